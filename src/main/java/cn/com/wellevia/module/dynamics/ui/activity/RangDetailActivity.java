/*
 * Shows a ranking list of works chosen by the "type" extra, with the "name" extra as its title.
 * The list comes in one response with no paging, so only pull-to-refresh reloads it. Each loaded
 * work has resourceId copied from its id before the list replaces the adapter's data. Like states
 * are then requested for the whole list. Offline, a retry view calls getData again.
 */
package cn.com.wellevia.module.dynamics.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.wellevia.R;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.databinding.ActivityRangDetailBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.WorksBean;
import cn.com.wellevia.module.dynamics.ui.adapter.MyObserveAdapter;
import cn.com.wellevia.player.activity.aliplayer.OnClickListener;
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

import org.json.JSONArray;

public class RangDetailActivity extends BasesActivity<ActivityRangDetailBinding, BaseViewModel> {

    private MyObserveAdapter adapter;
    private List<WorksBean> mData = new ArrayList<>();
    /**
     * Ranking key from the intent. It is required and is sent unchanged to rangs.
     */
    private String type;

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_rang_detail;
    }

    @Override
    public void initView() {
        adapter = new MyObserveAdapter(mData);
        adapter.setRang(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(adapter);
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("name");
        TextView tvTitle = binding.getRoot().findViewById(R.id.tv_app_com_title);
        tvTitle.setText(title);
        // rangs takes no page argument, so load-more stays off and only refresh applies.
        binding.load.setEnableLoadMore(false);
        // A missing or empty type closes the screen with an error toast.
        if (StringUtils.isNullOrEmpty(type)){
            finish();
            ToastUtils.showShort("数据错误");
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initEvent() {
        binding.load.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData();
            }
        });
        binding.getRoot().findViewById(R.id.iv_app_com_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getData(){
        // Offline, the retry view calls getData again and the refresh header is closed.
        if(!AppUtils.isNetworkAvailable(this)){
            showNoNet(binding.exception,v -> getData());
            QwkUtils.closeHeadOrFooter(binding.load,true);
            return;
        }
        DynamicApi.getInstance().rangs(type, new BaseResponseListener() {
            @Override
            public void onSuccess(Object response) {
                loadRangs((JSONArray)response);
            }

            public void loadRangs(JSONArray array){
                List<WorksBean> beans = GsonUtils.jsonToBean(array.toString(), new TypeToken<ArrayList<WorksBean>>(){}.getType());
                // Each bean's resourceId is set to its own id, so code that reads resourceId sees
                // the work id.
                for (WorksBean workBean : beans) {
                    workBean.setResourceId(workBean.getId());
                }
                // The whole list is replaced on each load, never appended to.
                mData = beans;
                adapter.setData(mData);
                if(mData.isEmpty()){
                    showNoMore(binding.exception);
                }else {
                    hideErrorView();
                }
                // Passes true when the response had items and false for an empty list.
                QwkUtils.closeHeadOrFooter(binding.load,!beans.isEmpty());
                // Like states are requested for every bean just loaded.
                adapter.getIsLike(beans);
            }

            @Override
            public void onFail(String msg) {
                // On failure only the header is closed, and the previously shown list is kept.
                QwkUtils.closeHeadOrFooter(binding.load,true);
            }
        });
    }
}
