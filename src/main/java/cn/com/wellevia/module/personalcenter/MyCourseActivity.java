/*
 * Shows the user's courses in a two-column grid that starts from course records read from the
 * local database and then pages in results from the MY_COURSE request. loadData sends a page
 * index. Its success or error callback lands in onDataLoaded or onDataError with the refresh flag
 * it was called with. currentIndex, maxPage, isLoadingMore and loadMoreFailed are shared by the
 * scroll listener, the pull-to-refresh listener and those callbacks to decide which page to ask
 * for next. The edit button toggles isEdit, which drives both the button's look and the adapter's
 * edit mode.
 */
package cn.com.wellevia.module.personalcenter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.AppApplication;
import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreedomActivity;
import cn.com.wellevia.bean.CourseDetailVo;
import cn.com.wellevia.bean.MyCourseVo;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.module.personalcenter.adapter.CourseRecyclerAdapter;

import com.doris.sample.greendao.CourseDetailVoDao;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCourseActivity extends BaseFreedomActivity implements View.OnClickListener {

    private TextView back;
    private TextView edit;
    private RecyclerView recyclerView;
    private TextView title;
    /**
     * Page index of the most recent request, starting at 1. Pull-to-refresh resets it to 1 and the
     * scroll listener advances it.
     */
    private int currentIndex = 1;
    /**
     * isLoadingMore blocks a second load-more while one is pending. loadMoreFailed makes the next
     * load-more retry the same page instead of advancing.
     */
    private boolean isLoadingMore;
    private boolean loadMoreFailed;
    private GridLayoutManager gridLayoutManager;
    private CourseRecyclerAdapter courseRecyclerAdapter;
    private List<MyCourseVo> courseVos;
    private boolean isEdit;
    private int lastVisibleItem;
    /**
     * Total pages reported by the last response; 0 until the first response arrives.
     */
    private int maxPage;
    /**
     * Local course records read once in init. The adapter is built on them, and the span lookup
     * checks whether the list is empty.
     */
    private List<CourseDetailVo> local;
    private CourseDetailVoDao cdao;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 数据加载完成时
     */
    final void onDataLoaded(boolean refresh, JSONObject object) {
        if (object != null) {
            // Parses the "datas" array into MyCourseVo items. The second updateData argument is
            // true unless the page just loaded is the last one reported: currentIndex 2 with
            // pageCount 3 passes true, and a missing pageCount defaults to 1.
            courseVos = JsonUtils.fromJson(object.optJSONArray("datas").toString(), new TypeToken<ArrayList<MyCourseVo>>() {}.getType());
            maxPage = object.optInt("pageCount", 1);
            courseRecyclerAdapter.updateData(courseVos, currentIndex != maxPage, refresh);
        }

        // Only the flag matching the kind of request is cleared: a refresh stops the spinner, and
        // a load-more frees the scroll listener to request again.
        if (refresh) swipeRefreshLayout.setRefreshing(false);
        else isLoadingMore = false;
        loadMoreFailed = false;
        getExceptionView().hide();

        // When the adapter reports exactly two items, the no-more view is shown in place of the
        // hidden exception view.
        if (courseRecyclerAdapter.getItemCount() == 2) {
            getExceptionView().showNoMore();
        }
    }

    /**
     * 数据加载失败时
     */
    final void onDataError(boolean refresh, Throwable error) {
        // A failed load-more sets loadMoreFailed, so the next scroll to the bottom retries the
        // same currentIndex. A failed refresh leaves that flag unchanged.
        if (refresh) swipeRefreshLayout.setRefreshing(false);
        else { isLoadingMore = false; loadMoreFailed = true; }
        getExceptionView().showNetError();
    }

    /**
     * 重试回调
     */
    final void onRetry(View view) {
        // Reloads the page last requested, not page 1, flagged as a refresh only for the first page.
        loadData(currentIndex, currentIndex == 1);
    }

    /**
     * Switches the edit button between its cancel and edit text and icon. API 21 and above use the
     * theme-aware getDrawable overload and older versions the one-argument form; the button is
     * made visible either way.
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
        recyclerView = findViewById(R.id.rv_my_course);
        swipeRefreshLayout = findViewById(R.id.sr_course);

    }

    @Override
    protected void init() {
        title.setText("我的课程");
        setEdit(isEdit);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white); // 背景色
        swipeRefreshLayout.setColorSchemeResources(R.color.color_2eb8d0); // 进度条颜色
        // Places the refresh spinner's end position 24dp down, converted to pixels for the screen,
        // e.g. 48px at density 2.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        cdao = AppApplication.getInstance().getDaoSession().getCourseDetailVoDao();
        // The local records are read before the adapter is created because both the adapter and
        // the span lookup below use this list.
        local = cdao.queryBuilder().g();
        courseRecyclerAdapter = new CourseRecyclerAdapter(this, local);
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions listed in the adapter's span indexes take both columns and all others
                // take one. With local records the first three indexes are checked, without them
                // only the first two; spanIndexes {0, 3, 7} with local records makes positions 0,
                // 3 and 7 full width.
                int[] spanIndexs = courseRecyclerAdapter.getSpanIndexes();
                if (local.size() > 0) {
                    return position == spanIndexs[0] || position == spanIndexs[1] || position == spanIndexs[2]
                            ? 2
                            : 1;
                } else {
                    return position == spanIndexs[0] || position == spanIndexs[1]
                            ? 2
                            : 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(courseRecyclerAdapter);
        // The first page is requested as a non-refresh load, so its success clears isLoadingMore
        // rather than the refresh spinner.
        loadData(currentIndex, false);
    }

    public void loadData(int index, boolean isRefresh) {
        // The lambdas capture isRefresh, so each response is handled as the kind of request that
        // started it, even if another request is sent in the meantime.
        ApiClient.request(ApiClient.MY_COURSE).param("index", index)
                .onSuccess(json -> onDataLoaded(isRefresh, json))
                .onError(error -> onDataError(isRefresh, error))
                .execute(JSONObject.class);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_course);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.iv_app_com_right:
                // Flips edit mode and applies it to both the button and the adapter.
                if (isEdit) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
                setEdit(isEdit);
                courseRecyclerAdapter.setEditMode(isEdit);
                break;
        }
    }

    @Override
    protected void setListener() {
        edit.setOnClickListener(this);
        back.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load-more starts only when scrolling stops with the last adapter position
                // visible, e.g. 10 items and lastVisibleItem 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == courseRecyclerAdapter.getItemCount()) {
                    // With currentIndex 1 and maxPage 3, page 2 is loaded. After a failed
                    // load-more, currentIndex stays put and the same page is requested again, even
                    // if it is the last.
                    boolean shouldLoadMore = currentIndex != maxPage || loadMoreFailed;
                    if (shouldLoadMore && !isLoadingMore) {
                        courseRecyclerAdapter.setLoadMoreState(1);
                        if (!loadMoreFailed) currentIndex++;
                        isLoadingMore = true;
                        loadData(currentIndex, false);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle-state check above sees the latest last
                // visible position.
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and marks the request as a refresh so the callbacks
                // stop the spinner.
                currentIndex = 1;
                loadData(currentIndex, true);
            }
        });
        getExceptionView().setRetryClickListener(view -> onRetry(view));
    }

}
