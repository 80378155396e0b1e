/*
 * Shows the user's homework in a vertical list paged from the MY_HOMEWORK request, with an edit
 * toggle and a button that opens the homework submission page in a web screen. loadData sends a
 * page index and also hands the request the screen's exception view. Results land in onDataLoaded
 * or onDataError according to the refresh flag each call captured. Scrolling to the bottom
 * schedules the next page through handler after a 500 ms delay, and onDestroy clears that handler
 * so no delayed load runs after the screen is gone. Pull-to-refresh and retry both reuse loadData.
 */
package cn.com.wellevia.module.personalcenter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.HomeWork;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.CommonWebActivity;
import cn.com.wellevia.module.personalcenter.adapter.HomeWorkAdapter;
import cn.com.wellevia.navigation.ActivityNavigator;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyHomeWorkActivity extends BaseFreedomActivity implements
        View.OnClickListener {

    private TextView back;
    private RecyclerView recyclerView;
    private TextView title;
    private ImageView submit;
    /**
     * Page index of the latest request. loadNextPage advances it and onRefresh resets it to 1.
     */
    int currentIndex = 1;
    LinearLayoutManager linearLayoutManager;
    HomeWorkAdapter homeWorkRecyclerAdapter;
    private List<HomeWork> homeWorks;
    private TextView edit;
    private boolean isEdit;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last pageCount received, defaulting to 1 when the response omits it; 0 until the first
     * response.
     */
    int maxPage;
    int lastVisibleItem;
    /**
     * Posts delayed load-more requests on the thread that created the activity. It is cleared
     * before each post and on destroy.
     */
    Handler handler = new Handler();

    /**
     * 重试回调
     */
    final void onRetry(View view) {
        // Repeats the request for currentIndex, treated as a refresh only when that is page 1.
        loadData(currentIndex, currentIndex == 1);
    }

    /**
     * 数据加载完成时
     */
    final void onDataLoaded(boolean refresh, JSONObject object) {
        if (object != null) {
            // pageCount 4 with currentIndex 4 tells the adapter no more pages follow; currentIndex
            // 2 tells it more do.
            maxPage = object.optInt("pageCount", 1);
            homeWorks = JsonUtils.fromJson(object.optJSONArray("datas").toString(), new TypeToken<ArrayList<HomeWork>>() {}.getType());
            if (currentIndex == maxPage) {
                homeWorkRecyclerAdapter.updateData(homeWorks, false, refresh);
            } else {
                homeWorkRecyclerAdapter.updateData(homeWorks, true, refresh);
            }
        }
        getExceptionView().hide();
        if (refresh) swipeRefreshLayout.setRefreshing(false);

        // With exactly one item in the adapter, the no-more view replaces the hidden exception
        // view.
        if (homeWorkRecyclerAdapter.getItemCount() == 1) {
            getExceptionView().showNoMore();
        }

    }

    /**
     * 数据加载失败时
     */
    final void onDataError(boolean refresh, Throwable error) {
        // currentIndex is left as it was, so a retry requests the same page that failed.
        getExceptionView().showNetError();
        if (refresh) swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * 下拉刷新回调
     */
    final void onRefresh() {
        currentIndex = 1;
        loadData(currentIndex, true);
    }

    /**
     * Switches the edit button's text and icon between its cancel and edit forms and makes the
     * button visible. It uses the theme-aware getDrawable overload on API 21 and above and the
     * one-argument form below that.
     */
    private void setEdit(boolean isEditor) {
        Drawable cancel;
        if (isEditor) {
            edit.setText("取消");
            if (Build.VERSION.SDK_INT >= 21) {
                cancel = getResources().getDrawable(R.mipmap.icon_cancel, null);
            } else {
                cancel = getResources().getDrawable(R.mipmap.icon_cancel);
            }
        } else {
            edit.setText("编辑");
            if (Build.VERSION.SDK_INT >= 21) {
                cancel = getResources().getDrawable(R.drawable.icon_edit, null);
            } else {
                cancel = getResources().getDrawable(R.drawable.icon_edit);
            }
        }
        edit.setCompoundDrawablesWithIntrinsicBounds(cancel, null, null, null);
        edit.setVisibility(View.VISIBLE);
    }


    @Override
    protected void findViewById() {
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
        edit = findViewById(R.id.iv_app_com_right);
        recyclerView = findViewById(R.id.rv_my_history);
        submit = findViewById(R.id.iv_submit);
        swipeRefreshLayout = findViewById(R.id.sr_my_homework);
    }

    @Override
    protected void init() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white); // 背景色
        swipeRefreshLayout.setColorSchemeResources(R.color.color_2eb8d0); // 进度条颜色
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        title.setText("我的作业");
        setEdit(isEdit);
        homeWorkRecyclerAdapter = new HomeWorkAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(homeWorkRecyclerAdapter);
        loadData(currentIndex, false);
        // The retry listener is attached here, after the first request has been sent.
        getExceptionView().setRetryClickListener(view -> onRetry(view));
    }

    public void loadData(int index, boolean isRefresh) {
        // exceptionView hands the request the same view that the callbacks show and hide.
        ApiClient.request(ApiClient.MY_HOMEWORK).param("index", index).exceptionView(getExceptionView())
                .onSuccess(json -> onDataLoaded(isRefresh, json))
                .onError(error -> onDataError(isRefresh, error))
                .execute(JSONObject.class);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_homework);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed page load so it cannot call loadData after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.iv_app_com_right:
                // Toggles edit mode and applies it to the button and the adapter together.
                if (isEdit) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
                setEdit(isEdit);
                homeWorkRecyclerAdapter.setEditMode(isEdit);
                break;
            case R.id.iv_submit:
                Bundle bundle = new Bundle();
                // The submission URL is passed under the key "CommonWebActivity_weburl" for the
                // web screen to read.
                bundle.putString("CommonWebActivity_weburl", ApiClient.SUBMIT_HOMEWORK);
                ActivityNavigator.navigate(mContext, CommonWebActivity.class, false, bundle);
                break;
        }
    }

    @Override
    protected void setListener() {
        edit.setOnClickListener(this);
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Advances the page before requesting it, so each delayed call loads the page after
            // the last one requested.
            void loadNextPage() {
                currentIndex++;
                loadData(currentIndex, false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs when scrolling stops with the last adapter position visible, e.g. 8 items
                // and lastVisibleItem 7.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == homeWorkRecyclerAdapter.getItemCount()) {
                    boolean hasMorePages = currentIndex != maxPage;
                    if (hasMorePages) {
                        homeWorkRecyclerAdapter.setLoadMoreState(1);
                        // Pending callbacks are cleared first, so repeated stops at the bottom
                        // within 500 ms schedule only one loadNextPage and the page advances once.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(() -> loadNextPage(), 500);
                    }
                }
                // Every scroll state change is passed to the image loader, whether or not a page
                // load is scheduled.
                ImageLoader.handleScrollState(mContext, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so the idle-state check compares against the latest
                // visible position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Refresh goes through onRefresh, which resets to page 1 before loading.
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
    }

}
