/*
 * The home tab. One request returns banners, course tags, middle ads, top ads and articles, and
 * the adapter shows them in a vertical list. Scrolling changes the header's opacity and the status
 * bar colour. onCreateView builds everything once through initAll and reuses rootView after that.
 * initListener makes the first load. The swipe gesture calls refreshAll, and the MainTabPage hook
 * calls scrollToTopAndRefresh. Both refresh paths post IndexRefreshEvent so that its subscribers
 * can reload as well. The adapter's search box reports to onSearch, which opens the search screen
 * with the entered text.
 */
package cn.com.wellevia.module.homepage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.base.BaseVictorFragment;
import cn.com.wellevia.bean.Article;
import cn.com.wellevia.bean.BannerVo;
import cn.com.wellevia.bean.CourseTag;
import cn.com.wellevia.bean.HomePageTopAd;
import cn.com.wellevia.bean.event.IndexRefreshEvent;
import cn.com.wellevia.common.JsonUtils;
import cn.com.wellevia.common.glideimageloader.ImageLoader;
import cn.com.wellevia.module.homepage.adapter.HomePageAdapter;
import cn.com.wellevia.module.main.MainTabPage;
import cn.com.wellevia.module.search.SearchActivity;
import cn.com.wellevia.util.StatusBarHelper;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomePageFragment extends BaseVictorFragment implements View.OnClickListener, HomePageAdapter.OnSearchListener, MainTabPage {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private View headerView;
    private HomePageAdapter adapter;
    private List<BannerVo> focusList;
    private List<CourseTag> courseTags;
    private List<BannerVo> middleAds;
    private List<HomePageTopAd> topAds;
    private List<Article> articles;
    /**
     * Scroll tracker kept between 0 and 1000. It starts at 1000, which makes the header fully
     * opaque. It drops by the pixels scrolled down and rises by the pixels scrolled up.
     */
    private int scrollOffset = 1000;
    /**
     * Set when the offset has been clamped at either end, so that later events at that end skip
     * setting the alpha and colours again.
     */
    private boolean atScrollLimit = false;//是否处于滚动限制范围内


    /**
     * Only stops the refresh spinner. A failed first load changes nothing here.
     */
    private void onRefreshError(boolean isRefresh, Throwable e) {

        if (isRefresh) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Each of the five keys is read as an array and parsed before the adapter receives the data. A
     * refresh uses refreshData and stops the spinner, and the first load uses setData.
     */
    private void onDataLoaded(boolean isRefresh, JSONObject data) {
        if (null != data) {
            focusList = JsonUtils.fromJson(data.optJSONArray("focusList").toString(), new TypeToken<ArrayList<BannerVo>>() {
            }.getType());
            courseTags = JsonUtils.fromJson(data.optJSONArray("courseTags").toString(), new TypeToken<ArrayList<CourseTag>>() {
            }.getType());
            middleAds = JsonUtils.fromJson(data.optJSONArray("middleAds").toString(), new TypeToken<ArrayList<BannerVo>>() {
            }.getType());
            articles = JsonUtils.fromJson(data.optJSONArray("articles").toString(), new TypeToken<ArrayList<Article>>() {
            }.getType());
            topAds = JsonUtils.fromJson(data.optJSONArray("topAds").toString(), new TypeToken<ArrayList<HomePageTopAd>>() {
            }.getType());
            if (isRefresh) {
                adapter.refreshData(articles, focusList, courseTags, middleAds, topAds);
                refreshLayout.setRefreshing(false);
            } else {
                adapter.setData(articles, focusList, courseTags, middleAds, topAds);
            }
        }
    }

    // 用 factor 替换颜色的 alpha 通道
    private static int blendColor(@ColorInt int color, int factor) {
        // Only the low 8 bits of factor survive the shift. Factor 128 on 0xFF3366CC gives
        // 0x803366CC, while 256 would give alpha 0. Callers pass values from 0 to 255.
        int a = factor << 24;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return a | (r << 16) | (g << 8) | b;
    }

    @Override
    public void onHeaderClick(View header) {
    }

    @Override
    public void onSearch(String content) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("searchContent", content);
        startActivity(intent);
    }

    /**
     * The order matters: views must be found before initData attaches the scroll listener, and the
     * adapter and first request come last.
     */
    private void initAll(LayoutInflater inflater, ViewGroup container) {
        initLayout(inflater, container);
        initViews();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*刷新页面*/
    final void refreshAll() {
        // Called by the swipe gesture, so the spinner is already showing. The refresh path of
        // loadHomeData stops it on success or on error.
        loadHomeData(true);
        EventBus.getDefault().post(new IndexRefreshEvent());
    }

    public void loadHomeData(boolean isRefresh) {
        // REQUEST_FAILED_READ_CACHE supplies the cached response when the network request fails.
        // The loading dialog appears only when this is not a refresh.
        ApiClient.request(ApiClient.HOME_PAGE).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).withLoading(getContext(), !isRefresh)
                .onSuccess(data -> onDataLoaded(isRefresh, data))
                .onError(e -> onRefreshError(isRefresh, e))
                .execute(JSONObject.class);
    }

    @Override
    protected void initLayout(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.sr_home_page);
        recyclerView = findView(R.id.rv_home_page);
        headerView = findView(R.id.v_header);
    }

    @Override
    protected void initData() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ImageLoader.handleScrollState(activity, newState); // 根据滚动状态控制图片加载
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: from 1000, scrolling down 300 px gives 700, so the header alpha is 0.7
                // and the status bar alpha is 700 * 255 / 1000 = 178 after integer division.
                scrollOffset = scrollOffset - dy;
                // Moving back inside the range clears the flag, so the next time an end is reached
                // the values are applied once more.
                if (scrollOffset > 0 && scrollOffset <= 1000) {
                    atScrollLimit = false;
                }
                // The first arrival at an end clamps the offset and still falls through to apply
                // alpha and colour. Later events at the same end return early.
                if (scrollOffset < 0) {//滚动范围已经小于0
                    scrollOffset = 0;//滚动值修改为 0
                    if (atScrollLimit) {//已经处于滚动限制
                        return;
                    }
                    atScrollLimit = true;//进入滚动限制
                } else if (scrollOffset > 1000) {//滚动范围大于不透明范围
                    scrollOffset = 1000;//滚动值修改为 1000
                    if (atScrollLimit) {//已经处于滚动限制
                        return;
                    }
                    atScrollLimit = true;//进入滚动限制
                }
                headerView.setAlpha(((float) scrollOffset) / 1000);
                // setStatusBarColor is available only from API 21.
                if (Build.VERSION.SDK_INT >= 21) {
                    int top = getResources().getColor(R.color.colorPrimaryDarks);
                    int barColor = blendColor(top, scrollOffset * 255 / 1000);
                    activity.getWindow().setStatusBarColor(barColor);
                    // The light status bar flag changes only at the two ends, true at 0 and false
                    // at 1000, and not in between.
                    if (scrollOffset == 0) {
                        StatusBarHelper.setLightStatusBar(true, activity);
                    } else if (scrollOffset == 1000) {
                        StatusBarHelper.setLightStatusBar(false, activity);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(this::refreshAll);
    }

    @Override
    protected void initListener() {
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.color_2eb8d0);
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.b(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomePageAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setOnSearchListener(this);
        // The first load is not a refresh, so it shows the loading dialog and fills the adapter
        // through setData.
        loadHomeData(false);
    }

    @Override
    public void scrollToTopAndRefresh() {
        recyclerView.scrollToPosition(0);
        // Unlike the swipe gesture, nothing else has shown the spinner on this path, so it is
        // turned on here before loading.
        refreshLayout.setRefreshing(true);
        EventBus.getDefault().post(new IndexRefreshEvent());
        loadHomeData(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so setup runs only once. On reuse it is
        // detached from its old parent first; a view that still has a parent cannot be added
        // again.
        if (rootView == null) {
            initAll(inflater, container);
        } else {
            //缓存的rootView需要判断是否已经被加入到parent中，如果有则需要移除，避免重复加入的错误
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
}
