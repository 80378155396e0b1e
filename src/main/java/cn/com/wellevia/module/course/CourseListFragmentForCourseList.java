/*
 * Shows a paged, two-column course grid for one tag. initListener reads tagId, builds a grid whose
 * last item spans both columns, and requests page 1. When scrolling stops on the last item and
 * more pages remain, the next page is requested and appended. Pull-to-refresh resets to page 1 and
 * replaces the data, and errors show a network error view whose retry repeats the current page.
 * The fields page, pageCount and lastVisiblePosition are shared by the scroll listener and the
 * response handlers.
 */
package cn.com.wellevia.module.course;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.search.adapter.SearchCourseAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc: 课程列表
 */
public class CourseListFragmentForCourseList extends BaseFreeFragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SearchCourseAdapter courseAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Total page count from the last response, defaulting to 1. The next-page request stops once
     * page equals this value.
     */
    private int pageCount;
    /**
     * 1-based page number. It is incremented before the request is sent, so after a failed load it
     * already names the page that failed.
     */
    private int page = 1;
    private int tagId;
    /**
     * Updated on every scroll callback and read when scrolling goes idle.
     */
    private int lastVisiblePosition;
    private List<CourseVo> courses;

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_home_page_course_list, container, false);
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.rv_course_list);
        swipeRefreshLayout = findView(R.id.sr_course);
    }

    @Override
    protected void initData() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.handleScrollState(context, newState);
                // 滚动到底部且还有下一页时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == courseAdapter
                        .getItemCount() && page != pageCount) {
                    // Sets the adapter's load state before the next request goes out.
                    courseAdapter.setLoadState(1);
                    page++;
                    requestCourses(page, tagId,false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            }
        });


        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        exceptionView.setRetryClickListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        // Retrying page 1 counts as a refresh and replaces the data, while any later page is
        // re-requested and appended.
        requestCourses(page, tagId,page == 1);
    }

    final void refresh() {
        // Resetting to page 1 also re-arms paging, because page != pageCount holds again whenever
        // more than one page exists.
        page = 1;
        requestCourses(page, tagId,true);
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_2eb8d0);
        swipeRefreshLayout.setProgressViewOffset(false,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24,getResources().getDisplayMetrics()));
        // tagId defaults to 1 when the arguments lack it, but getArguments() itself must not be
        // null.
        tagId = getArguments().getInt("tagId", 1);
        layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only the adapter's last position takes both spans, while every other item takes
                // one of two. With 5 items, positions 0–3 sit in pairs and position 4 fills a row.
                boolean isLastElementInList = position == courseAdapter.getItemCount() - 1;
                return isLastElementInList ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        courseAdapter = new SearchCourseAdapter(context,0);
        recyclerView.setAdapter(courseAdapter);

        // The first load is not a refresh, so it shows the loading indicator and appends to the
        // empty adapter.
        requestCourses(page, tagId,false);
    }

    public void requestCourses(int page, int tagId,final boolean isRefresh) {
        // The loading indicator is requested only for non-refresh calls. A refresh is already
        // showing the swipe layout's spinner, which the handlers below stop.
        ApiClient.create(ApiClient.COURSE_LIST).param("index",page).param("tagId",tagId)
                .loading(context,!isRefresh).onSuccess(json -> onCoursesLoaded(isRefresh, json))
                .onError(e -> onLoadError(isRefresh, e)).execute(JSONObject.class);
    }

    private void onCoursesLoaded(boolean isRefresh,JSONObject json){
        if (json != null) {
            courses = JsonUtils.fromJson(json.optJSONArray("datas").toString(),
                    new TypeToken<ArrayList<CourseVo>>() {}.getType());
            // Reading pageCount on every response keeps the more-pages flags below current.
            pageCount = json.optInt("pageCount", 1);

            if (isRefresh) {
                // The flag pageCount != page tells the adapter whether more pages follow. For
                // example, page 1 of 1 passes false.
                courseAdapter.setData(courses, pageCount != page, isRefresh);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                courseAdapter.appendData(courses,pageCount != page);
            }
        }
        // The error view is hidden even when the response was null. An adapter count of exactly 1
        // is taken as "no courses" and shows the no-more notice.
        exceptionView.hide();
        if(courseAdapter.getItemCount() == 1){
            exceptionView.showNoMore();
        }
    }

    private void onLoadError(boolean isRefresh,Throwable e){
        // Only a refresh has a spinner to stop. A failed next-page load keeps its incremented page
        // number for the retry.
        exceptionView.showNetError();
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
