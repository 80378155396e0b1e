/*
 * Shows a vertical list of leave records for the archive id passed in the launching intent's
 * extras, fetched through LearnSpaceApi and fetched again on pull-to-refresh. Tapping a row stores
 * its position and opens a confirmation dialog. Confirming sends a cancel request for that record,
 * and on success marks it invalid and redraws only that row. An empty result or a failed request
 * hides the refresh layout and shows the exception view, whose retry restores the list and fetches
 * again. The records list is shared by the adapter and both response callbacks, so it is changed
 * in place rather than replaced.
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
import cn.com.wellevia.api.bean.LeaveRecords;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.module.learnspace.api.LearnSpaceApi;
import cn.com.wellevia.module.learnspace.ui.adapter.LeaveRecoderAdapter;

import com.google.gson.reflect.TypeToken;
import com.norrivio.baselib.listener.OnItemClickListener;
import com.norrivio.baselib.util.GsonUtils;
import com.norrivio.baselib.widget.ExceptionView;
import com.norrivio.baselib.widget.NormalDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Desc:请假记录
 *
 */
public class LeaveRecorderActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.rest_list)
    RecyclerView restList;
    @BindView(R.id.exception)
    ExceptionView exception;
    @BindView(R.id.tv_app_com_title)
    TextView tvAppComTitle;
    @BindView(R.id.flush)
    SmartRefreshLayout flush;

    private LeaveRecoderAdapter adapter;
    /**
     * Handed to the adapter by reference, so it must be mutated in place (clear/addAll) for the
     * adapter to see new rows.
     */
    private List<LeaveRecords> recorders = new ArrayList();
    /**
     * Stays null when the intent carries no extras, and is then passed unchanged to both API
     * calls.
     */
    private String archiveId;
    /**
     * Position of the most recent tap; each tap overwrites it, and the dialog's confirm action
     * reads it.
     */
    private int mPosition;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_leave_recorder);
        // Binding needs the content view set first, because the binder searches the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            archiveId = bundle.getString("archiveId");
        }
        tvAppComTitle.setText("请假记录");
        adapter = new LeaveRecoderAdapter(this, recorders, this);
        restList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        restList.setAdapter(adapter);
        flush.setEnableRefresh(true);
        // Only pull-down refresh is offered, because one response carries the whole list.
        flush.setEnableLoadMore(false);
        flush.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getLeaveRecoders();
                // The indicator closes as soon as the request is issued; the list itself changes
                // later, when onSuccess runs.
                flush.finishRefresh();
            }
        });
        // Initial load when the screen opens.
        getLeaveRecoders();
    }

    @OnClick(R.id.iv_app_com_back)
    public void onClick(){
        finish();
    }

    @Override
    public void onItemClick(int position) {
        mPosition = position;
        showDialog();
    }
    private void showDialog(){
        NormalDialog.Builder dialog = new NormalDialog.Builder(this).setMessage("确认申请销假？（申请销假不会返还请假时间，但会根据请假时长延长课程总有效期）")
                .setComfirmColor(R.color.color_2EB8D0).setCancelText("取消").warm();
        // The confirm handler uses the stored position, not a value captured at tap time.
        showNormalDialog(dialog, (View v)-> {
            invalid_leave(mPosition);
        });
    }

    public void getLeaveRecoders(){
        LearnSpaceApi.getInstance().getLeaveRecoders(archiveId, new BaseResponseListener() {

            @Override
            public void onSuccess(Object response) {
                // The response is cast to JSONArray; any other type would throw
                // ClassCastException.
                onRecordsReceived((JSONArray) response);
            }

            private void onRecordsReceived(JSONArray response) {
                List<LeaveRecords> records = GsonUtils.jsonToBean(response.toString(), new TypeToken<List<LeaveRecords>>() {
                }.getType());
                // An empty result switches to the no-more state and leaves the previous contents
                // of recorders untouched.
                if (records.isEmpty()){
                    flush.setVisibility(View.GONE);
                    exception.setVisibility(View.VISIBLE);
                    exception.showNoMore();
                }else {
                    recorders.clear();
                    recorders.addAll(records);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFail(String error) {
                flush.setVisibility(View.GONE);
                exception.setVisibility(View.VISIBLE);
                exception.showNetError();
                // A new retry listener is installed on every failure.
                exception.setRetryClickListener((view) -> {
                    onRetry(view);
                });
            }
            private void onRetry(View view) {
                // Visibility is restored before the refetch, so a success shows the list; a second
                // failure hides it again through onFail.
                restList.setVisibility(View.VISIBLE);
                flush.setVisibility(View.VISIBLE);
                exception.setVisibility(View.GONE);
                getLeaveRecoders();
            }
        });
    }

    public void invalid_leave(int position){
        // The record object is kept rather than the index, because a refresh may rebuild recorders
        // before the reply arrives. The callback finds it again with indexOf and skips the update
        // on -1.
        final LeaveRecords record = recorders.get(position);
        LearnSpaceApi.getInstance().invalidLeave(String.valueOf(record.getId()), archiveId, new BaseResponseListener() {

            @Override
            public void onSuccess(Object response) {
                int index = recorders.indexOf(record);
                if (index >= 0) {
                    // Only the local flag changes; nothing is refetched, and only that row is
                    // redrawn.
                    recorders.get(index).setValid(false);
                    adapter.notifyItemChanged(index);
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
