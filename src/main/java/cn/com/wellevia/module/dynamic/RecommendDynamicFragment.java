/*
 * Shows the recommended feed with the same paging, load-more and adapter handling as
 * NewDynamicFragment, but always from RECOMMEND_LIST_URL with no user filter. requestDynamics
 * passes the page index and a refresh flag, and onDynamicsLoaded replaces or appends data by that
 * flag. The swipe spinner is never stopped by the response or error callbacks: a swipe refresh
 * stops it right after sending the request, and scrollToTopAndRefresh stops it 500 ms later
 * through stopRefreshing.
 */
package cn.com.wellevia.module.dynamic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.base.BaseFreeFragment;
import cn.com.wellevia.bean.Dynamic;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.dynamic.adapter.DynamicListAdapter;
import cn.com.wellevia.module.main.MainTabPage;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *
 *推荐动态
 */

public class RecommendDynamicFragment extends BaseFreeFragment implements MainTabPage {

    private SwipeRefreshLayout srl_dynamic_new;
    private RecyclerView rl_dynamic_new;
    private DynamicListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int lastVisiblePosition;
    private int currentPage;
    private int pageCount;
    private List<Dynamic> dynamics;

    /**
     * Only an index is sent, with no user filter. A failure shows the net error view.
     */
    private void requestDynamics(int index, boolean isRefresh) {
        // The index goes through param as an int. The loading indicator appears only for a
        // non-refresh request of page 1, as in the first load from initListener.
        ApiClient.request(ApiClient.RECOMMEND_LIST_URL)
                .param("index", index)
                .showLoading(activity, (isRefresh) ? false : (index == 1))
                .onSuccess(json -> onDynamicsLoaded(isRefresh, json))
                .onError(throwable -> exceptionView.showNetError())
                .execute(JSONObject.class);
    }

    private void onDynamicsLoaded(boolean isRefresh, JSONObject json) {
        if (json != null) {
            dynamics = JsonUtils.fromJson(json.optJSONArray("datas").toString(), new TypeToken<ArrayList<Dynamic>>() {
            }.getType());
            // pageCount defaults to 1 when missing; the adapter is told it holds the last page
            // only when pageCount equals currentPage.
            pageCount = json.optInt("pageCount", 1);
            if (isRefresh) {
                // A refresh replaces the whole list, so after one the feed restarts from page 1.
                adapter.setNewData(dynamics, (pageCount == currentPage));
            } else {
                adapter.addData(dynamics, (pageCount == currentPage));
            }
        }
        // Runs even for a null json; a single item left in the adapter shows the no-more state.
        exceptionView.hide();
        if (adapter.getItemCount() == 1) {
            exceptionView.showNoMore();
        }
    }

    /**
     * Only hides the spinner; the request it follows may still be running.
     */
    final void stopRefreshing() {
        srl_dynamic_new.setRefreshing(false);
    }

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_dynamic_new, container, false);
    }

    @Override
    protected void initViews() {
        srl_dynamic_new = findView(R.id.sr_dynamic_new);
        rl_dynamic_new = findView(R.id.rl_dynamic_new);
    }

    @Override
    protected void initData() {
        rl_dynamic_new.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires when scrolling stops on the last row with no load running: on
                // the last page state 2 is set, otherwise state 1 is set and currentPage is
                // advanced before the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && !adapter.isLoading()) {
                    if (currentPage == pageCount) {
                        adapter.setLoadState(2);
                    } else {
                        adapter.setLoadState(1);
                        currentPage++;
                        requestDynamics(currentPage, false);
                    }
                }
                //加载图片
                ImageLoader.onScrollStateChanged(activity, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        srl_dynamic_new.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden as soon as the request is sent, so it does not track the
                // response.
                currentPage = 1;
                requestDynamics(currentPage, true);
                srl_dynamic_new.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initListener() {
        srl_dynamic_new.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl_dynamic_new.setColorSchemeResources(R.color.color_2eb8d0);
        srl_dynamic_new.setProgressViewOffset(false, 0, (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, getResources().getDisplayMetrics()));
        adapter = new DynamicListAdapter(activity);
        layoutManager = new LinearLayoutManager(activity);
        rl_dynamic_new.setLayoutManager(layoutManager);
        rl_dynamic_new.setAdapter(adapter);
        currentPage = 1;
        // Both counters start at 1, so the end of the feed is assumed until a response gives
        // pageCount.
        pageCount = 1;

        requestDynamics(currentPage, false);
    }

    @Override
    public void scrollToTopAndRefresh() {
        rl_dynamic_new.scrollToPosition(0);
        // setRefreshing does not trigger the refresh listener, so the request is sent here; the
        // delayed stopRefreshing hides the spinner after 500 ms whether or not a reply has come.
        srl_dynamic_new.setRefreshing(true);
        currentPage = 1;
        requestDynamics(1, true);
        srl_dynamic_new.postDelayed(this::stopRefreshing, 500);
    }
}
