/*
 * Shows one user's fans or followed accounts as a paged list, chosen by the isFans extra, with
 * isMine picking the "我的" or "TA的" wording. initView reads the extras and builds the list,
 * initData loads page 1, and the refresh layout's listener moves the page counter before calling
 * getData again. Each response goes to dealData, which replaces the list on page 1 or appends to
 * it on later pages, then updates the load-more state and the placeholder. The fans list and index
 * are shared by all these steps.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityHisFansBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.bean.Fans;
import cn.com.wellevia.module.mine.ui.adapter.MyFansOrObserveAdapter;
import cn.com.wellevia.utils.QwkUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HisFansActivity extends BasesActivity<ActivityHisFansBinding, BaseViewModel> {
    private String userId;
    private boolean isFans;
    private boolean isMine;
    private List<Fans> fans = new ArrayList<>();
    private MyFansOrObserveAdapter adapter;
    /**
     * Page number sent with each request; it starts at 1, is reset to 1 on refresh and is raised
     * by one on each load-more.
     */
    private int index = 1;

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        isFans = getIntent().getBooleanExtra("isFans", false);
        isMine = getIntent().getBooleanExtra("isMine", false);
        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyFansOrObserveAdapter(this, fans);
        binding.listView.setAdapter(adapter);
        TextView comTitle = binding.getRoot().findViewById(R.id.tv_app_com_title);
        // The two flags give four titles, e.g. isFans false and isMine true gives "我的关注".
        if (isFans) {
            if (isMine) {
                comTitle.setText("我的粉丝");
            } else {
                comTitle.setText("TA的粉丝");
            }
        } else {
            if (isMine) {
                comTitle.setText("我的关注");
            } else {
                comTitle.setText("TA的关注");
            }
        }
        binding.getRoot().findViewById(R.id.iv_app_com_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Load-more is switched on again at every call because the offline path and the
        // empty-result path turn it off.
        binding.load.setEnableLoadMore(true);
        if (StringUtils.isBlank(userId)) {
            finish();
            ToastUtils.showShort("参数异常,请重试");
            return;
        }
        // The request is sent only when the network is up.
        if (AppUtils.isNetworkAvailable(this)) {
            if (isFans) {
                MineApi.getInstance().fansPage(index, userId, object -> dealData(object));
            } else {
                MineApi.getInstance().followPage(index, userId, object -> dealData(object));
            }
        } else {
            // The no-network placeholder only covers an empty list; its retry calls getData again
            // with the current index.
            if (fans.isEmpty()) {
                showNoNet(binding.container, view -> getData());
            }
            binding.load.setEnableLoadMore(false);
            QwkUtils.closeHeadOrFooter(binding.load, true);
        }
    }

    @Override
    public void initEvent() {
        binding.load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                index++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                index = 1;
                getData();
            }
        });

    }

    private void dealData(JSONObject object) {
        List<Fans> list = GsonUtils.jsonToBean(object.optString("datas"), new TypeToken<ArrayList<Fans>>() {
        }.getType());
        // Every entry in the user's own following list is someone the user follows, so each is
        // marked followed; inside the loop the variable fans shadows the field.
        if (isMine && !isFans) {
            for (Fans fans : list) {
                fans.setFollow(true);
            }
        }
        // Passes whether more pages remain: pageCount 3 and index 1 gives true, pageCount 1 and
        // index 1 gives false.
        QwkUtils.closeHeadOrFooter(binding.load, object.optInt("pageCount") > object.optInt("index"));
        if (index == 1) {
            if (object.optInt("pageCount") == object.optInt("index")) {
                binding.load.setNoMoreData(true);
            }
            this.fans = list;
            adapter.setData(list);
        } else {
            fans.addAll(list);
            // The inserted range starts at the old size: 20 items plus 10 new ones gives size 30,
            // so 10 rows are inserted from position 20.
            adapter.notifyItemRangeInserted(this.fans.size() - list.size(), list.size());
        }
        if (this.fans.isEmpty()) {
            binding.load.setEnableLoadMore(false);
            showNoMore(binding.container, isFans ? "暂无粉丝" : "暂无关注");
        } else {
            //隐藏占位图
            hideErrorView();
        }
        // Only the newly parsed page is passed here, not the whole list.
        adapter.getIsFollow(list);
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_his_fans;
    }

}
