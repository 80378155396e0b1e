/*
 * Shows one tab of search results: courses in a two-column grid when the "type" argument is 0,
 * otherwise articles in a single-column list. initListener creates the layout manager and adapter
 * from that argument, so it must have run before search or scrolling use them. search restarts at
 * page 1, and reaching the last item while the list is idle requests the next page until page
 * equals pageCount. Each reply is applied only if the page and keyword it was sent for are still
 * the current ones. handleResponse passes the data to the adapter with a last-page flag and
 * switches the empty-state view.
 */
package cn.com.wellevia.module.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.Article;
import cn.com.wellevia.bean.CourseVo;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.module.search.adapter.SearchCourseAdapter;
import cn.com.wellevia.widget.ExceptionView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 搜索的课程列表类
 */
public class SearchCourseListFragment extends BaseFreeFragment {
    private RecyclerView recyclerView;
    private SearchCourseAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the arguments in initListener: 0 selects courses and the grid, any other value
     * articles and the list.
     */
    private int type;
    private String keyword;
    /**
     * 1-based number of the page last requested; pageCount holds the total reported by the latest
     * reply.
     */
    private int page = 1;
    private int pageCount;
    /**
     * Updated on every scroll and read once scrolling becomes idle.
     */
    private int lastVisiblePosition;
    private List<CourseVo> courses;
    private List<Article> articles;
    private ExceptionView noDataView;

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_home_page_course_list, container, false);
    }

    /**
     * 搜索api
     */
    public void search(String search) {
        keyword = search;
        page = 1;
        requestPage(page, search);
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.rv_course_list);
        noDataView = findView(R.id.ev_home_work);
    }

    @Override
    protected void initData() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when the list has stopped on the adapter's last item and no load
                // is already running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && !adapter.isLoading()) {
                    // 做上拉刷新
                    if (page != pageCount) {
                        adapter.setLoadState(1);
                        // page is advanced before the request, so the reply's currentPage matches
                        // it in the stale check.
                        page++;
                        requestPage(page, keyword);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void initListener() {
        type = getArguments().getInt("type", 0);

        if (type == 0) {
            layoutManager = new GridLayoutManager(mContext, 2);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 最后一项占满整行
                    return position == adapter.getItemCount() - 1 ? 2 : 1;
                }
            });
        } else {
            layoutManager = new LinearLayoutManager(mContext);
        }
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchCourseAdapter(mContext, type);
        recyclerView.setAdapter(adapter);
    }

    /* ================================================ 网络访问 ================================================ */

    public void requestPage(int currentPage, String keyword) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as the "index" parameter in string form.
        params.put("index", currentPage + "");
        params.put("word", keyword);
        ApiClient.request(type == 0 ? ApiClient.SEARCH_COURSE : ApiClient.SEARCH_ARTICLE).params(params).with(mContext, true).
                onSuccess(object -> {
                    // Here the parameter keyword is the one this request was sent with, and
                    // this.keyword is the current query. After searching "a" and then "b", a late
                    // reply for "a" fails the check and is dropped.
                    if (currentPage == page && TextUtils.equals(keyword, this.keyword)) {
                        handleResponse(object);
                    }
                }).onError(throwable -> {
                    logError(throwable);
                    if (currentPage == page && TextUtils.equals(keyword, this.keyword)) {
                        // Steps back, so reaching the end again retries the same page: a failed
                        // page 3 sets page to 2, and the next load requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                        adapter.setLoadState(0);
                    }
                }).execute(JSONObject.class);
    }

    /**
     * 访问完成后回掉处理
     */
    private void handleResponse(JSONObject object) {
        if (object != null) {
            // Defaults to 1 when the reply has no "pageCount", so a page-1 reply then counts as
            // the last page.
            pageCount = object.optInt("pageCount", 1);
            if (type == 0) {// 课程
                Type listType = new TypeToken<ArrayList<CourseVo>>() {
                }.getType();

                courses = JsonUtils.fromJson(object.optJSONArray("datas").toString(), listType);
                // The second argument is true when this reply carried the last page.
                adapter.setCourseData(courses, pageCount == page);
            } else {
                Type listType = new TypeToken<ArrayList<Article>>() {
                }.getType();

                articles = JsonUtils.fromJson(object.optJSONArray("datas").toString(), listType);
                adapter.setArticleData(articles, pageCount == page);
            }
            // A count of 1 is treated as no results, so the adapter's single remaining item is not
            // result data.
            if (adapter.getItemCount() == 1) {
                // 没有数据时显示空状态
                noDataView.setVisibility(View.VISIBLE);
                noDataView.showNoMore();
            } else {
                noDataView.setVisibility(View.GONE);
            }
        }

        // Runs for a null reply too, so the loading state never stays on after a reply arrives.
        adapter.setLoadState(0);
    }

    private static void logError(Throwable throwable) {
    }
}
