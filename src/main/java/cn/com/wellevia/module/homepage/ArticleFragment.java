/*
 * A paged article list for one category, with pull-to-refresh and loading of more rows at the end
 * of the list. initListener reads categoryId from the arguments, sets up the list and requests
 * page 1. The scroll listener tracks the last visible row. When scrolling stops on the last row,
 * it either marks the end or asks for the next page. loadArticles sends results to onLoadSuccess,
 * which appends or replaces adapter data, or to onLoadError, which undoes the page step of a
 * failed load-more. currentPage, pageCount and loadingMore are shared by all these paths.
 */
package cn.com.wellevia.module.homepage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.Article;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.homepage.adapter.ArticleAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ArticleFragment extends BaseFreeFragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ArticleAdapter adapter;
    private List<Article> articles;
    private LinearLayoutManager layoutManager;
    /**
     * Updated on every scroll event and read only when scrolling becomes idle.
     */
    private int lastVisiblePosition;
    private int currentPage;//当前的页码
    private int pageCount;//共有多少页
    private int categoryId;
    /**
     * True while a next-page request is pending, so later idle events cannot start another one.
     */
    private boolean loadingMore;

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_article, container, false);
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.rl_article);
        refreshLayout = findView(R.id.sr_article);
    }

    @Override
    protected void initData() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.handleScrollState(activity, newState); // 根据滚动状态控制图片加载
                // The adapter count includes one row besides the articles (see the count-of-1
                // check in onLoadSuccess). With 10 articles the count is 11, and loading starts
                // when lastVisiblePosition is 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && (lastVisiblePosition + 1 == adapter.getItemCount())) {
                    // On the last page the adapter gets state 2 and no request is made. Otherwise
                    // it gets state 1, and the page number goes up before the call so that
                    // onLoadSuccess compares the new page with pageCount.
                    if (currentPage == pageCount) {
                        adapter.setLoadState(2);
                    } else {
                        adapter.setLoadState(1);
                        currentPage = currentPage + 1;
                        loadingMore = true;
                        loadArticles(categoryId, currentPage, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initListener() {
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.color_2eb8d0);
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // categoryId defaults to 1 when missing. getArguments() must not be null, so the fragment
        // needs an arguments bundle.
        categoryId = getArguments().getInt("categoryId", 1);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.b(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleAdapter(activity);
        recyclerView.setAdapter(adapter);
        currentPage = 1;
        exceptionView.showLoading();
        loadArticles(categoryId, currentPage, false);
    }

    private void loadArticles(int categoryId, int index, boolean isRefresh) {
        // The loading dialog appears only for page 1 of a load that is not a refresh. The first
        // load shows it. A scroll load of page 2, or a pull-to-refresh of page 1, does not.
        ApiClient.request(ApiClient.ARTICLE_LIST).param("categoryId", categoryId).param("index", index)
                .withLoading(activity, !isRefresh && index == 1).onSuccess(data -> onLoadSuccess(isRefresh, data))
                .onError(this::onLoadError).execute(JSONObject.class);
    }

    private void onLoadError(Throwable e) {
        // Only a failed load-more undoes its page step. If page 3 fails, currentPage drops back to
        // 2, so the next scroll asks for page 3 again.
        if (loadingMore) {
            currentPage = currentPage - 1;
            loadingMore = false;
        }
        exceptionView.endloading();
        exceptionView.showNetError();
    }

    private void onLoadSuccess(boolean isRefresh, JSONObject data) {
        loadingMore = false;
        exceptionView.endloading();
        if (null != data) {
            articles = JsonUtils.fromJson(data.optJSONArray("datas").toString(), new TypeToken<ArrayList<Article>>() {
            }.getType());
            // A missing pageCount counts as 1. The adapter is told the list is complete when
            // pageCount equals currentPage, for example 3 == 3.
            pageCount = data.optInt("pageCount", 1);
            if (isRefresh) {
                adapter.refreshData(articles, pageCount == currentPage);
            } else {
                adapter.appendData(articles, pageCount == currentPage);
            }
        }
        // A count of 1 means only the extra row is present and there are no articles, so the
        // no-more state is shown.
        if (adapter.getItemCount() == 1) {
            exceptionView.showNoMore();
        }
    }

    /**
     * Resets to page 1 and replaces the list. The spinner is hidden as soon as the request starts,
     * not when it finishes.
     */
    final void onRefresh() {
        currentPage = 1;
        loadArticles(categoryId, currentPage, true);
        refreshLayout.setRefreshing(false);
    }
}
