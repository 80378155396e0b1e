/*
 * Lists homework items page by page in a RecyclerView with pull-to-refresh. initListener reads
 * userId from the arguments and loads page 1, and loadPage requests myHomeWorkUrl for an empty id
 * or userHomeWorkUrl with the id otherwise. Scrolling to the last item while more pages remain
 * shows a loading footer and, after 500 ms, loads the next page, while a refresh reloads page 1
 * with isRefresh set. handleResponse stores pageCount and tells the adapter whether more pages
 * follow, and isLoadingMore blocks another scroll-triggered load until handleResponse runs.
 */
package cn.com.wellevia.module.personalcenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.net.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.HomeWork;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.personalcenter.adapter.HomeWorkAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 自己和他人的作业页面
 */
public class PersonHomeWorkFragment extends BaseFreeFragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private HomeWorkAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<HomeWork> homeWorks;
    /**
     * Last visible adapter position, updated in onScrolled and compared with getItemCount when
     * scrolling stops.
     */
    private int lastVisiblePosition;
    private Handler handler = new Handler();
    private boolean isLoadingMore;
    /**
     * Page numbers start at 1; this is incremented just before each next-page load and reset to 1
     * on refresh.
     */
    private int currentPage = 1;
    /**
     * Total page count from the last response, or 1 if the key is absent; it stays 0 until the
     * first response arrives.
     */
    private int pageCount;
    private String userId;

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_homework, container, false);
    }

    @Override
    protected void initViews() {
        recyclerView = findView(R.id.rv_homework);
        refreshLayout = findView(R.id.sr_homework);
    }

    private void handleResponse(boolean isRefresh, JSONObject response) {
        // Cleared first, even when the response is null, so a later scroll can try again.
        isLoadingMore = false;
        if (response != null) {
            pageCount = response.optInt("pageCount", 1);
            homeWorks = (List<HomeWork>) JsonUtils.parseByType(response.optJSONArray("datas").toString(),
                    new TypeToken<ArrayList<HomeWork>>() {
                    }.getType());
            // The second argument tells the adapter whether more pages follow: with pageCount 3,
            // pages 1 and 2 pass true and page 3 passes false.
            if (currentPage == pageCount) {
                adapter.updateData(homeWorks, false, isRefresh);
            } else {
                adapter.updateData(homeWorks, true, isRefresh);
            }
        }
    }

    public void loadPage(int page, String userId, boolean isRefresh) {
        String url = ApiClient.myHomeWorkUrl;
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            url = ApiClient.userHomeWorkUrl;
            params.put("userId", "" + userId);
        }
        // The page number is sent as the "index" parameter.
        params.put("index", "" + page);
        ApiClient.request(url)
                .params(params)
                .callback(response -> handleResponse(isRefresh, response))
                .execute(JSONObject.class);
    }

    @Override
    protected void initData() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All four conditions must hold: scrolling has stopped, the last item is visible,
                // the current page is not the last one, and no load is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (lastVisiblePosition + 1) == adapter.getItemCount()
                        && currentPage != pageCount && !isLoadingMore) {
                    isLoadingMore = true;
                    adapter.showLoadingFooter(1);
                    // currentPage is only incremented inside the delayed task, so it changes at
                    // the moment the request is sent.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            currentPage++;
                            loadPage(currentPage, userId, false);
                        }
                    }, 500);
                }
                // Every scroll state change is passed on to ImageLoader, whether or not a page
                // load starts.
                ImageLoader.onScrollStateChanged(mContext, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadPage(currentPage, userId, true);
                // The refresh spinner is hidden straight away, not when the response arrives.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initListener() {
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.color_2eb8d0);
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        Bundle bundle = getArguments();
        // A missing userId defaults to an empty string, which makes loadPage use myHomeWorkUrl.
        userId = bundle.getString("userId", "");
        adapter = new HomeWorkAdapter(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter and layout manager must be set up before this first load, because
        // handleResponse and the scroll listener both use them.
        loadPage(currentPage, userId, false);
    }
}
