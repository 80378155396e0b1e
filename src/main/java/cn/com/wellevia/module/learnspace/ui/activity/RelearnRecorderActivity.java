/*
 * Shows the list of coaching-day usage records for the archive id passed in the "archiveId" extra.
 * initData and pull-to-refresh both call getRebuildRecords, which replaces the shared recorders
 * list that the adapter shows. An empty result swaps the list for a "no more" view, and a failed
 * request shows a network error whose retry restores the list and fetches again.
 */
package cn.com.wellevia.module.learnspace.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.RebuildRecords;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi;
import cn.com.wellevia.module.learnspace.ui.adapter.RelearnRecordAdapter;

import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.util.GsonUtils;
import com.norrivio.baselib.widget.ExceptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RelearnRecorderActivity extends BaseActivity {
    @BindView(R.id.tv_app_com_title)
    TextView tvAppComTitle;
    @BindView(R.id.rest_list)
    RecyclerView restList;
    @BindView(R.id.exception)
    ExceptionView exception;
    @BindView(R.id.flush)
    SmartRefreshLayout flush;

    private RelearnRecordAdapter adapter;
    /**
     * The adapter keeps this same list, so it is changed in place and the adapter notified, never
     * reassigned.
     */
    private List<RebuildRecords> recorders = new ArrayList<>();
    private String archiveId;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_leave_recorder);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            archiveId = bundle.getString("archiveId");
        }
        tvAppComTitle.setText("使用记录");
        // The adapter is created before any request, so every response finds it ready.
        adapter = new RelearnRecordAdapter(this, recorders);
        restList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        restList.setAdapter(adapter);
        flush.setEnableRefresh(true);
        // Records are loaded as a single page, so load-more is off.
        flush.setEnableLoadMore(false);
        flush.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getRebuildRecords();
                // The refresh spinner is closed right after the request starts, without waiting
                // for the response.
                flush.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {
        getRebuildRecords();
    }

    @OnClick(R.id.iv_app_com_back)
    public void onClick() {//返回
        finish();
    }


    public void getRebuildRecords() {
        LearnSpaceApi.getInstance().getRebuildRecords(archiveId, new BaseResponseListener<JSONArray>() {
            @Override
            public void onSuccess(JSONArray entity) {
                showRecords(entity);
            }

            public void showRecords(JSONArray recordsArray) {
                // Clearing first makes each response replace the list instead of appending to it.
                recorders.clear();
                Type listType = new TypeToken<List<RebuildRecords>>() {
                }.getType();
                List<RebuildRecords> recordsList = GsonUtils.jsonToBean(recordsArray.toString(), listType);
                // On an empty result the old rows are already cleared, but the hidden list is not
                // notified.
                if (recordsList.isEmpty()) {
                    flush.setVisibility(View.GONE);
                    exception.setVisibility(View.VISIBLE);
                    exception.showNoMore();
                } else {
                    recorders.addAll(recordsList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String errorMessage) {
                flush.setVisibility(View.GONE);
                exception.setVisibility(View.VISIBLE);
                exception.showNetError();
                // The retry handler is set on each failure and lives in this listener, so it calls
                // the outer getRebuildRecords again.
                exception.setRetryClickListener(this::retryFetch);//加载失败点击重试
            }

            private void retryFetch(View v) {
                flush.setVisibility(View.VISIBLE);
                exception.setVisibility(View.GONE);
                getRebuildRecords();
            }
        });
    }
}
