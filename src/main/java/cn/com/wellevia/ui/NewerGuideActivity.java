/*
 * Runs a four-page onboarding carousel, then sends the user to login or to the main screen.
 * initView sets a transparent status bar and builds the banner. A per-page loader picks each
 * page's picture and title image by position, four placeholder BannerInfo entries set the page
 * count, and startBanner hands them to the banner with a scale transformer. Both bottom buttons
 * call go, and the back key needs two presses within two seconds to close every activity.
 */
package cn.com.wellevia.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ActivityNewerGuideBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.head.bean.BannerInfo;
import cn.com.wellevia.module.login.LoginActivity;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.widget.ScaleInOutTransformer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.util.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页面
 */
public class NewerGuideActivity extends BasesActivity<ActivityNewerGuideBinding, BaseViewModel> {
    private List<BannerInfo> banners = new ArrayList<>();
    private ScaleInOutTransformer mTransformer = new ScaleInOutTransformer();
    /**
     * Time of the last back press that showed the exit hint; because it starts at 0, the first
     * press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        initBanner();
    }

    @Override
    public void initEvent() {
        binding.tvRegister.setOnClickListener(view -> go());
        binding.tvLearn.setOnClickListener(v -> go());
    }


    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_newer_guide;
    }

    //初始化banner视图
    private void initBanner() {
        int screenWidth = ScreenUtils.getScreenWidth();
        ScreenUtils.getScreenHeight();
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //轮播图  加载图片
        binding.banner.loadImage((banner, model, view, position) -> {
                    LinearLayout iView = (LinearLayout) view;
                    ImageView imageView = iView.findViewById(R.id.iv_bg);
                    ImageView titleImageView = iView.findViewById(R.id.iv_title);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // The picture's height follows the screen width at a factor of 0.784; on a
                    // 1080-pixel-wide screen it becomes (int) 846.72 = 846.
                    params.height = (int) (screenWidth * 0.784);
                    imageView.setLayoutParams(params);
                    int src = R.mipmap.img_guide_page_one;
                    int title = R.mipmap.title_guide_page_one;
                    // Position 0, and any position outside 1 to 3, keeps the page-one images set
                    // above.
                    switch (position) {
                        case 1:
                            title = R.mipmap.title_guide_page_two;
                            src = R.mipmap.img_guide_page_two;
                            break;
                        case 2:
                            title = R.mipmap.title_guide_page_third;
                            src = R.mipmap.img_guide_page_third;
                            break;
                        case 3:
                            title = R.mipmap.title_guide_page_four;
                            src = R.mipmap.img_guide_page_four;
                            break;
                    }
                    titleImageView.setImageResource(title);
                    imageView.setImageResource(src);
                }
        );
        // The loader reads only the position, so these empty entries matter only by their count,
        // which matches the four image cases.
        for (int i = 0; i < 4; i++) {
            BannerInfo bannerInfo = new BannerInfo();
            banners.add(bannerInfo);
        }
        // Runs after the list is filled, since setBannerData receives that list.
        startBanner();
    }

    private void updateBottom(int position) {
        int visible = View.INVISIBLE;
        if (position == 3) {
            visible = View.VISIBLE;
        }
        binding.tvLearn.setVisibility(visible);
        binding.tvRegister.setVisibility(visible);
    }

    //开启轮播
    private void startBanner() {
        binding.banner.setBannerData(R.layout.fragment_guide, banners);
        binding.banner.setCustomPageTransformer(mTransformer);
    }


    private void go() {
        // Opens the login screen when LoginManager reports that a login is needed, otherwise the
        // main screen; this activity is not finished here.
        if (LoginManager.INSTANCE.needLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            ActivityUtils.startActivity(MainActivity.class);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press at time t shows the toast and records t; a press at t+1500 ms then finishes
        // every activity, while one at t+2500 ms shows the toast again. Both branches return true,
        // so a back-key ACTION_DOWN never reaches the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序!");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
