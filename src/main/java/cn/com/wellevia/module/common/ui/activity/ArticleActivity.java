/*
 * Shows an article screen with a banner strip above tabs that page through one ArticleFragment per
 * article category. initData reads the intent extras, fills the banner with three placeholders,
 * then asks CommonApi for categories and for banner entries. The category callback filters the
 * list and builds the pager, and the banner callback either swaps in real banners or shrinks the
 * banner to 1dp. Pull-to-refresh and load-more on the shared refresh layout are routed to the
 * fragment on screen. getCurrentType and getLoad expose the current category id and that layout to
 * callers.
 */
package cn.com.wellevia.module.common.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.ArticleTag;
import cn.com.wellevia.databinding.ActivityFreeClassBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.framework.common.MyStatePagerAdapter;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.ui.fragment.ArticleFragment;
import cn.com.wellevia.module.head.bean.BannerInfo;
import cn.com.wellevia.utils.QwkUtils;
import cn.com.wellevia.widget.ScaleInOutTransformer;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.base.BaseFragment;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.glide.GlideImageLoader;
import com.norrivio.baselib.util.DisplayUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关文章列表
 */
public class ArticleActivity extends BasesActivity<ActivityFreeClassBinding, BaseViewModel> implements ViewPager.OnPageChangeListener {
    /**
     * Starts with three placeholders from initBanner, which getBanner later replaces.
     */
    private List<BannerInfo> banners = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Categories after filtering, index-aligned with fragments and tab names.
     */
    private List<ArticleTag> categoryBeans = new ArrayList<>();
    private ScaleInOutTransformer mTransformer = new ScaleInOutTransformer();
    private String[] ids;
    /**
     * Tab to open once the pages exist; initPage resets it to 0 after using it.
     */
    private int pos;
    /**
     * Sent to articleBanner; initData overwrites it from the intent.
     */
    private String code = "";
    private ArrayList<String> names = new ArrayList<>();

    @Override
    public void initView() {
        TextView titleView = binding.getRoot().findViewById(R.id.tv_app_com_title);
        titleView.setText("最新资讯");
        String title = getIntent().getStringExtra("title");
        if (!StringUtils.isNullOrEmpty(title)) {
            titleView.setText(title);
        }
        binding.getRoot().findViewById(R.id.iv_app_com_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // May be null; getCategory treats null and an empty array alike as no filter and shows
        // every category.
        ids = getIntent().getStringArrayExtra("ids");
        code = getIntent().getStringExtra("code");
        pos = getIntent().getIntExtra("position", 0);
        initBanner();
        // Shows the placeholders right away, before any network reply.
        startBanner();
        getCategory();
        getBanner();
    }

    private void getBanner() {
        CommonApi.getInstance().articleBanner(code, s -> {
            List<BannerInfo> bannerInfos = GsonUtils.jsonToBean(s, new TypeToken<ArrayList<BannerInfo>>() {
            }.getType());
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.banner.getLayoutParams();
            // With banner data the strip gets a 123dp height and 10dp margins; a null or empty
            // list collapses it to 1dp with no margins.
            if (null != bannerInfos && !bannerInfos.isEmpty()) {
                params.height = DisplayUtils.dp2px(this, 123);
                params.topMargin = DisplayUtils.dp2px(this, 10);
                params.bottomMargin = DisplayUtils.dp2px(this, 10);
                // Drops the three placeholders before adding the real entries.
                banners.clear();
                banners.addAll(bannerInfos);
                startBanner();
            } else {
                params.topMargin = 0;
                params.bottomMargin = 0;
                params.height = DisplayUtils.dp2px(this, 1);
            }
            binding.banner.setLayoutParams(params);
        });
    }

    private void initBanner() {
        for (int i = 0; i < 3; i++) {//兼容占位图
            banners.add(new BannerInfo());
        }
        binding.banner.setHandLoop(true);
        binding.banner.setAutoPalyTime(2000);
        binding.banner.setIsClipChildrenMode(true);
        binding.banner.loadImage((XBanner.XBannerAdapter) (banner, model, view, position) -> {
            BannerInfo bannerInfo = (BannerInfo) model;
            // Placeholders have no image URL, so they get the placeholder colour and skip image
            // loading.
            if (StringUtils.isNullOrEmpty(bannerInfo.getImageUrl())) {
                view.setBackgroundResource(R.color.color_placeholder);
                return;
            }
            ImageView imageView = null;
            if (view != null)
                imageView = view.findViewById(R.id.iv_icon);
            GlideImageLoader.getInstance().loadRoundImage(this, imageView, bannerInfo.getImageUrl());
        });
        binding.banner.setOnItemClickListener((banner, model, view, position) -> {
            if (!banners.isEmpty()) {
                // The position indexes this field, so it relies on the banner showing this same
                // list. The URL is passed as both the page address and its title.
                String url = banners.get(position).getUrl();
                if (!StringUtils.isNullOrEmpty(url)) {
                    Bundle data = new Bundle();
                    data.putString("web_url", url);
                    data.putString("web_title", url);
                    ActivityUtils.startActivity(data, WebActivity.class);
                }
            }
        });
    }

    private void startBanner() {
        binding.banner.setBannerData(R.layout.layout_banner, banners);
        binding.banner.setCustomPageTransformer(mTransformer);
    }

    /**
     * 初始化事件处理
     */
    @Override
    public void initEvent() {
        // Both gestures act only on the visible tab; true refreshes it and false loads its next
        // page.
        binding.load.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                flushData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                flushData(false);
            }
        });
    }

    /**
     * 刷新当前页面数据
     *
     * @param isRefresh
     */
    private void flushData(boolean isRefresh) {
        // This local pos shadows the field and holds the visible tab.
        int pos = binding.viewpager.getCurrentItem();
        // Guards the get, so nothing is forwarded before the categories load or when the index is
        // out of range.
        if (fragments.size() > 0 && fragments.size() > pos) {
            ArticleFragment fragment = (ArticleFragment) fragments.get(pos);
            if (fragment != null && !fragment.isDetached()) {
                if (isRefresh) {
                    fragment.fresh();
                } else {
                    fragment.load();
                }
            }
        }
        // Reached whether or not a fragment was found.
        QwkUtils.closeHeadOrFooter(binding.load, true, 1000);
    }

    /**
     * 获取分类信息
     */
    private void getCategory() {
        int type = 0;
        if (ids == null || ids.length <= 0) {
            type = 1;
        }
        CommonApi.getInstance().articleList(type, s -> {
            if (StringUtils.isBlank(s)) {
                return;
            }
            List<ArticleTag> beans = GsonUtils.jsonToBean(s, new TypeToken<ArrayList<ArticleTag>>() {
            }.getType());
            List<ArticleTag> newBeans = new ArrayList<>();
            if (null != ids) {//自定义ID列表
                for (String tmp : ids) {
                    for (ArticleTag bean : beans) {
                        // The outer loop over ids keeps their order, and each id is compared as
                        // text. For example, ids {"5","2"} against categories 2, 3, 5 yields tabs
                        // 5 then 2, and a repeated id gives a repeated tab.
                        if (("" + bean.getId()).equals(tmp)) {
                            newBeans.add(bean);
                        }
                    }
                }
            }
            if (newBeans.isEmpty() && (null == ids || ids.length == 0)) {//为空则需要显示所有项目类型显示
                newBeans.addAll(beans);
            }
            // If ids were given but none matched, newBeans stays empty and no tabs are built.
            categoryBeans.addAll(newBeans);
            initPage();
        });
    }

    private void initPage() {
        names.clear();
        for (ArticleTag bean : categoryBeans) {
            // Each page gets its category id as a string and is paired by index with its tab name.
            fragments.add(ArticleFragment.newInstance("" + bean.getId()));
            names.add(bean.getName());
        }
        binding.viewpager.setAdapter(new MyStatePagerAdapter(getSupportFragmentManager(), fragments, names));
        binding.viewpager.addOnPageChangeListener(this);
        // Keeps up to three pages alive on each side of the current one.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(binding.viewpager);
        if (fragments.size() > pos) {//延迟设置位置
            binding.viewpager.postDelayed(() -> {
                binding.viewpager.setCurrentItem(pos);
                // Cleared after the jump. A position equal to or beyond the tab count, for example
                // 4 with 3 tabs, never jumps, so the pager stays on the first tab.
                pos = 0;
            }, 500);
        }
    }

    /**
     * Returns the id of the visible tab's category as text, or an empty string before categories
     * load or when the index is out of range.
     */
    public String getCurrentType() {
        int pos = binding.viewpager.getCurrentItem();
        if (categoryBeans.size() > pos) {
            return "" + categoryBeans.get(pos).getId();
        }
        return "";
    }

    /**
     * Hands out the shared refresh layout whose pull gestures are routed through flushData.
     */
    public SmartRefreshLayout getLoad() {
        return binding.load;
    }

    /**
     * 当页面切换时，刷新控制显示
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Stops any running refresh or load and clears the no-more-data flag left by the previous
        // tab, so load-more works again on the new one.
        binding.load.closeHeaderOrFooter();
        binding.load.resetNoMoreData();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_free_class;
    }
}
