/*
 * Shows a paged feed of Dynamic items with pull-to-refresh and load-more on scroll.
 * requestDynamics picks the endpoint from userId and routes the reply to onDynamicsLoaded, which
 * replaces the adapter's data on a refresh and appends otherwise. currentPage and pageCount are
 * shared by the request, the scroll listener and both refresh paths, and decide when the last page
 * is reached. initListener sets both to 1 before the first request; refreshFirstPage and
 * scrollToTopAndRefresh reset currentPage to 1 and request a refresh.
 */
package cn.com.wellevia.module.dynamic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 *最新动态
 */

public class NewDynamicFragment extends BaseFreeFragment implements MainTabPage {

    private SwipeRefreshLayout srl_dynamic_new;
    private RecyclerView rl_dynamic_new;
    private DynamicListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int lastVisiblePosition;
    private int currentPage;
    private int pageCount;
    private String userId;
    private List<Dynamic> dynamics;

    /**
     * The index is sent as a string. A non-empty userId switches to USER_DYNAMIC_LIST_URL and adds
     * the id; an empty one uses DYNAMIC_LIST_URL with the index alone. The loading indicator shows
     * only for a non-refresh request of page 1: the first load gives true, a refresh of page 1 and
     * a load-more of page 3 both give false.
     */
    private void requestDynamics(int index, String userId, boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("index", "" + index);
        String url = ApiClient.DYNAMIC_LIST_URL;
        if (!TextUtils.isEmpty(userId)) {
            url = ApiClient.USER_DYNAMIC_LIST_URL;
            params.put("userId", "" + userId);
        }
        ApiClient.request(url)
                .params(params)
                .showLoading(activity, (isRefresh) ? false : (index == 1))
                .onSuccess(json -> onDynamicsLoaded(isRefresh, json))
                .onError(throwable -> onRequestError(isRefresh, throwable))
                .execute(JSONObject.class);
    }

    private void onRequestError(boolean isRefresh, Throwable throwable) {
        // Only a refresh has a spinner to stop; the net error view is shown on every failure.
        if (isRefresh) {
            srl_dynamic_new.setRefreshing(false);
        }
        exceptionView.showNetError();
    }

    private void onDynamicsLoaded(boolean isRefresh, JSONObject json) {
        if (json != null) {
            dynamics = JsonUtils.fromJson(json.optJSONArray("datas").toString(), new TypeToken<ArrayList<Dynamic>>() {
            }.getType());
            // pageCount defaults to 1 when absent. The flag passed to the adapter is true only on
            // the last page, e.g. pageCount 3 with currentPage 3.
            pageCount = json.optInt("pageCount", 1);
            if (isRefresh) {
                adapter.setNewData(dynamics, (pageCount == currentPage));
                srl_dynamic_new.setRefreshing(false);
            } else {
                adapter.addData(dynamics, (pageCount == currentPage));
            }
        }
        // The exception view is hidden even when json is null; an item count of exactly one then
        // brings back the no-more state.
        exceptionView.hide();
        if (adapter.getItemCount() == 1) {
            exceptionView.showNoMore();
        }
    }

    final void refreshFirstPage() {
        currentPage = 1;
        requestDynamics(currentPage, userId, true);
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
                // Load-more fires only when scrolling stops with the last row visible and no load
                // running. On the last page state 2 is set with no request; otherwise state 1 is
                // set and currentPage moves from, say, 1 to 2 before page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()
                        && !adapter.isLoading()) {
                    if (currentPage == pageCount) {
                        adapter.setLoadState(2);
                    } else {
                        adapter.setLoadState(1);
                        currentPage++;
                        requestDynamics(currentPage, userId, false);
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
        // A swipe resets to page 1; the spinner is stopped in onDynamicsLoaded or onRequestError,
        // when the request ends.
        srl_dynamic_new.setOnRefreshListener(this::refreshFirstPage);
    }

    @Override
    protected void initListener() {
        srl_dynamic_new.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl_dynamic_new.setColorSchemeResources(R.color.color_2eb8d0);
        // The spinner ends 24 dp below its start, converted to pixels with the display metrics.
        srl_dynamic_new.setProgressViewOffset(false, 0, (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, getResources().getDisplayMetrics()));
        adapter = new DynamicListAdapter(activity);
        layoutManager = new LinearLayoutManager(activity);
        rl_dynamic_new.setLayoutManager(layoutManager);
        rl_dynamic_new.setAdapter(adapter);
        // Both counters start at 1, so the feed counts as a single page until a response supplies
        // pageCount.
        currentPage = 1;
        pageCount = 1;

        // Arguments must have been set; an empty userId selects the general feed.
        userId = getArguments().getString("userId", "");
        requestDynamics(currentPage, userId, false);
    }

    @Override
    public void scrollToTopAndRefresh() {
        rl_dynamic_new.scrollToPosition(0);
        // setRefreshing does not call the refresh listener, so the spinner is shown here and the
        // request made directly; the refresh reply or error turns it off.
        srl_dynamic_new.setRefreshing(true);
        currentPage = 1;
        requestDynamics(currentPage, userId, true);
    }
}
