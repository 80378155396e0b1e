/*
 * Lists the user's learning history in a vertical list filled page by page from the LEARN_HISTORY
 * request. loadData marks loading and sends a page index. Its callbacks, onDataLoaded and
 * onDataError, clear loading and record whether a load-more failed. The scroll listener reads
 * loading, loadFailed, currentIndex and maxPage to decide whether to request the next page or
 * retry the current one, while pull-to-refresh resets to page 1.
 */
package cn.com.wellevia.module.personalcenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.UserCourseLearnVo;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.personalcenter.adapter.HistoryRecyclerAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyHistoryActivity extends BaseFreedomActivity implements
        View.OnClickListener {

    private TextView back;
    private RecyclerView recyclerView;
    private TextView title;
    private int currentIndex = 1;
    /**
     * A linear manager despite its name, used to find the last visible position while scrolling.
     */
    private LinearLayoutManager gridLayoutManager;
    private HistoryRecyclerAdapter historyRecyclerAdapter;
    private List<UserCourseLearnVo> courseVos;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int lastVisibleItem;
    private int maxPage;
    /**
     * loading is true from the moment a request is sent until either callback runs. loadFailed is
     * set only by a failed load-more.
     */
    private boolean loading;
    private boolean loadFailed;

    /**
     * 数据加载完成时
     */
    final void onDataLoaded(boolean refresh, JSONObject object) {
        // Both flags are cleared first so scrolling can trigger a new load even when the response
        // carries no data.
        loading = false;
        loadFailed = false;
        if (object != null) {
            courseVos = JsonUtils.fromJson(object.optJSONArray("datas").toString(), new TypeToken<ArrayList<UserCourseLearnVo>>() {}.getType());
            // pageCount defaults to 0 here, so a response without it makes currentIndex < maxPage
            // false and stops further load-more. The adapter is told more pages exist unless
            // currentIndex equals maxPage.
            maxPage = object.optInt("pageCount");
            if (currentIndex == maxPage) {
                historyRecyclerAdapter.updateData(courseVos, false, refresh);
            } else {
                historyRecyclerAdapter.updateData(courseVos, true, refresh);
            }
        }
        getExceptionView().hide();
        if (refresh) swipeRefreshLayout.setRefreshing(false);
        // The list is made visible again after every successful response.
        recyclerView.setVisibility(View.VISIBLE);

        // With exactly one item in the adapter, the no-more view replaces the hidden exception
        // view.
        if (historyRecyclerAdapter.getItemCount() == 1) {
            getExceptionView().showNoMore();
        }
    }

    /**
     * 数据加载失败时
     */
    final void onDataError(boolean refresh, Throwable error) {
        loading = false;
        // A failed refresh does not set loadFailed, so only a failed load-more makes the next
        // scroll to the bottom retry the same page.
        loadFailed = !refresh;
        getExceptionView().showNetError();
        if (refresh) swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 重试回调
     */
    final void onRetry(View view) {
        // Reloads the page last requested, flagged as a refresh only for the first page.
        loadData(currentIndex, currentIndex == 1);

    }

    @Override
    protected void findViewById() {
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
        recyclerView = findViewById(R.id.rv_my_history);
        swipeRefreshLayout = findViewById(R.id.sr_my_history);
    }

    @Override
    protected void init() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white); // 背景色
        swipeRefreshLayout.setColorSchemeResources(R.color.color_2eb8d0); // 进度条颜色
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        title.setText("学习历史");
        historyRecyclerAdapter = new HistoryRecyclerAdapter(this);
        gridLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(historyRecyclerAdapter);
        // Resets to page 1 before the first request, which is sent as a non-refresh load.
        currentIndex = 1;
        loadData(currentIndex, false);
    }

    public void loadData(int index, boolean isRefresh) {
        // Set before the request goes out so a scroll arriving while it is pending cannot start
        // another.
        loading = true;
        ApiClient.request(ApiClient.LEARN_HISTORY).param("index", index)
                .onSuccess(json -> onDataLoaded(isRefresh, json))
                .onError(error -> onDataError(isRefresh, error))
                .execute(JSONObject.class);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_history);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;

        }
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.handleScrollState(mContext, newState);
                // Load-more needs the adapter's last position on screen when scrolling stops. The
                // index advances before the request unless the last load-more failed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == historyRecyclerAdapter.getItemCount()) {
                    // With currentIndex 2, maxPage 3 and nothing loading, page 3 is requested. If
                    // that fails, loadFailed keeps currentIndex at 3 and the next attempt retries
                    // page 3.
                    boolean shouldLoadMore = !loading && (loadFailed || currentIndex < maxPage);
                    if (shouldLoadMore) {
                        historyRecyclerAdapter.setLoadMoreState(1);
                        if (!loadFailed) currentIndex++;
                        loadData(currentIndex, false);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle-state check can compare it with the item
                // count.
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and is flagged so the callbacks stop the spinner.
                currentIndex = 1;
                loadData(currentIndex, true);
            }
        });
        getExceptionView().setRetryClickListener(view -> onRetry(view));
    }

}
