/*
 * Shows self-study courses as a banner over a tab strip and a pager, with one SelfCourseFragment
 * per course tag. initData reads the intent's tag ids, banner code and starting position, binds
 * three placeholder banner slots, then requests the tags and the banner images. The tag reply
 * builds the pages and, after a short delay, opens the requested page. categoryBeans, fragments
 * and names share indexes, so the pager position selects both the tag id given by getCurrentType
 * and the fragment that receives refresh and load-more.
 */
package cn.com.wellevia.module.common.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.CourseTag;
import cn.com.wellevia.databinding.ActivityFreeClassBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.framework.common.MyStatePagerAdapter;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.ui.fragment.SelfCourseFragment;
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

import java.util.ArrayList;
import java.util.List;

public class SelfCourseActivity extends
        BasesActivity<ActivityFreeClassBinding, BaseViewModel> implements ViewPager.OnPageChangeListener {
    private List<CourseTag> categoryBeans = new ArrayList<>();
    /**
     * Tag ids as strings from the intent's "ids" extra, compared with each tag's id rendered as
     * text.
     */
    private String[] ids;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<BannerInfo> banners = new ArrayList<>();
    private ScaleInOutTransformer mTransformer = new ScaleInOutTransformer();
    private String code = "";
    private  ArrayList<String> names = new ArrayList<>();
    /**
     * Page to open once the pages exist, from the "position" extra with a default of 0. It is
     * reset to 0 after it is applied.
     */
    private int pos;

    @Override
    public void initView() {
        TextView tvTitle = (TextView) binding.getRoot().findViewById(R.id.tv_app_com_title);
        // Default title, replaced only by a non-empty "title" extra.
        tvTitle.setText("自学课");
        String title = getIntent().getStringExtra("title");
        if (!StringUtils.isNullOrEmpty(title)) {
            tvTitle.setText(title);
        }
        binding.getRoot().findViewById(R.id.iv_app_com_back).setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        ids = getIntent().getStringArrayExtra("ids");
        code = getIntent().getStringExtra("code");
        pos = getIntent().getIntExtra("position", 0);
        initBanner();
        startBanner();
        getCategory();
        getBanner();
    }

    private void getBanner() {
        CommonApi.getInstance().selfCourseBanner(code, s -> {
            List<BannerInfo> list = (List<BannerInfo>) GsonUtils.jsonToBean(s, new TypeToken<ArrayList<BannerInfo>>() {
            }.getType());
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.banner.getLayoutParams();
            // Real banner items replace the placeholders at 123dp high with 10dp margins. No items
            // shrink the banner to 1dp with no margins, and the placeholders stay in the list.
            if (list != null && !list.isEmpty()) {
                layoutParams.height = DisplayUtils.dp2px(this, 123);
                layoutParams.topMargin = DisplayUtils.dp2px(this, 10);
                layoutParams.bottomMargin = DisplayUtils.dp2px(this, 10);
                banners.clear();
                banners.addAll(list);
                startBanner();
            } else {
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                layoutParams.height = DisplayUtils.dp2px(this, 1);
            }
            binding.banner.setLayoutParams(layoutParams);
        });
    }

    private void initBanner() {
        // Three blank entries so the banner has slots before the reply; entries with no image URL
        // are drawn as a placeholder color.
        for (int i = 0; i < 3; i++) {
            banners.add(new BannerInfo());
        }
        binding.banner.setIsClipChildrenMode(true);
        binding.banner.setCustomPageTransformer(mTransformer);
        binding.banner.setAutoPalyTime(2000);
        binding.banner.setHandLoop(true);

        binding.banner.loadImage((banner, model, view, position) -> {
            BannerInfo info = (BannerInfo) model;
            if (StringUtils.isNullOrEmpty(info.getImageUrl())) {
                view.setBackgroundResource(R.color.color_placeholder);
                return;
            }
            ImageView img = null;
            if (view != null) {
                img = view.findViewById(R.id.iv_icon);
            }
            GlideImageLoader.getInstance().loadRoundImage(this,
                    img, info.getImageUrl());
        });
        binding.banner.setOnItemClickListener((xBanner, obj, view, i) -> {

            // The click index reads the same banners list that startBanner binds. WebActivity
            // opens only for a non-empty URL, which is also passed as the title.
            if (!banners.isEmpty()) {
                String url = banners.get(i).getUrl();
                if (!StringUtils.isNullOrEmpty(url)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("web_url", url);
                    mBundle.putString("web_title", url);
                    ActivityUtils.startActivity(mBundle, WebActivity.class);
                }
            }

        });
    }

    private void startBanner() {
        binding.banner.setBannerData(R.layout.layout_banner, banners);
    }

    @Override
    public void initEvent() {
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

    private void flushData(boolean isRefresh) {
        int nowPos = binding.viewpager.getCurrentItem();

        // Skipped while no pages exist; the cast holds because initPage adds only
        // SelfCourseFragment instances.
        if (fragments.size() > 0 && fragments.size() > nowPos) {
            SelfCourseFragment freeCourseFragment = (SelfCourseFragment) fragments.get(nowPos);
            if (freeCourseFragment != null && !freeCourseFragment.isDetached()) {
                if (isRefresh) {
                    freeCourseFragment.fresh();
                } else {
                    freeCourseFragment.load();
                }
            }

        }
        // Runs whether or not a fragment was found, so even a pull made before the pages exist
        // hands the layout to QwkUtils.closeHeadOrFooter with these arguments.
        QwkUtils.closeHeadOrFooter(binding.load, true, 1000);
    }

    /**
     * Returns the current tag's id as text, or "0" while no tags are loaded.
     */
    public String getCurrentType() {
        int nowPos = binding.viewpager.getCurrentItem();
        if (categoryBeans.size() > nowPos) {
            return categoryBeans.get(nowPos).getId() + "";
        }
        return "0";
    }

    public SmartRefreshLayout getLoad() {
        return binding.load;
    }

    private void getCategory() {
        CommonApi.getInstance().categorieSelfCourse(s -> {
            if (StringUtils.isBlank(s)) {
                return;
            }
            List<CourseTag> list = (List<CourseTag>) GsonUtils.jsonToBean(s, new TypeToken<ArrayList<CourseTag>>() {
            }.getType());
            List<CourseTag> temp = new ArrayList<>();
            // Matches follow the ids array. For example, ids ["12","5"] against tags 5, 7, 12
            // gives pages 12 then 5, and a repeated id gives a repeated page.
            if (ids != null) {
                for (String type : ids) {
                    for (CourseTag item : list) {
                        if (("" + item.getId()).equals(type)) {
                            temp.add(item);
                        }
                    }
                }
            }
            // All tags are shown only when no ids were given; ids that match nothing leave zero
            // pages.
            if (temp.isEmpty()) {
                if (ids == null || ids.length == 0) {
                    temp.addAll(list);
                }
            }
            categoryBeans.addAll(temp);
            initPage();
        });
    }

    private void initPage() {
        names.clear();
        for (CourseTag bean : categoryBeans) {
            // Each fragment is created with its tag id as a string, and the tag name becomes the
            // tab title at the same index.
            fragments.add(SelfCourseFragment.newInstance(bean.getId() + ""));
            names.add(bean.getName());
        }
        binding.viewpager.setAdapter(new MyStatePagerAdapter(getSupportFragmentManager(), fragments, names));
        binding.viewpager.addOnPageChangeListener(this);
        binding.viewpager.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(binding.viewpager);
        // The jump is posted 500 ms later, after the adapter and tab strip are set. A position
        // past the last page is ignored, so pos 4 with three pages stays on page 0.
        if (fragments.size() > pos) {
            binding.viewpager.postDelayed(() -> {
                binding.viewpager.setCurrentItem(pos);
                pos = 0;
            }, 500);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Closes any open header or footer and clears the no-more-data flag, so load-more works
        // afresh on the new page.
        binding.load.closeHeaderOrFooter();
        binding.load.resetNoMoreData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_free_class;
    }
}
