/*
 * Shows a full-screen, swipeable viewer for the image list passed in the "images" extra, starting
 * at the "position" extra and showing a "current/total" counter. The layout binds to this activity
 * through setPresent, and isShow starts true. setToolView fades a given view in or out. A static
 * LruCache of thumbnails is shared by all instances, and onDestroy evicts the entry keyed by the
 * first image's original.
 */
package cn.com.wellevia.module.common.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.util.LruCache;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.ViewPager;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.AppImages;
import cn.com.wellevia.databinding.ActivityBigImgBinding;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.module.common.ui.adapter.BigImAdapter;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片显示
 */
public class BigImageActivity extends BaseActivity {
    ActivityBigImgBinding binding;
    private List<AppImages> imgs = new ArrayList<>();
    private BigImAdapter adapter;
    public ObservableBoolean isShow = new ObservableBoolean();
    private Disposable disposable;
    private int currentPos;
    /**
     * Since sizeOf is not overridden, LruCache counts entries, so it holds at most 5 drawables and
     * evicts the least recently used.
     */
    public static LruCache<String, BitmapDrawable> thumbs = new LruCache<>(5);

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_big_img);
        binding.setPresent(this);
        ImmersionBar.with(this).fitsSystemWindows(false).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Clip, transform, bounds and fade transitions run together for 300ms on both enter and
        // exit.
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeClipBounds());
        set.addTransition(new ChangeTransform());
        set.addTransition(new ChangeBounds());
        set.addTransition(new Fade());
        set.setDuration(300);
        getWindow().setEnterTransition(set);
        getWindow().setExitTransition(set);
        isShow.set(true);
    }

    public void setToolView(View view, boolean isShow) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator;
        // Only a fully transparent view fades in and only a fully opaque one fades out. A view at
        // alpha 0.5, for example mid-animation, is left alone, so repeated calls never restart the
        // 100ms fade.
        if (isShow) {//显示
            if (view.getAlpha() != 0f) {
                return;
            }//如果当前不是透明状态则不处理
            animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        } else {//隐藏
            if (view.getAlpha() != 1f) {
                return;
            }//如果当前不是不透明状态则不处理
            animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        }
        animator.setDuration(100);
        animator.start();
    }

    @Override
    public void initView() {
        List<AppImages> srcImgs = (List<AppImages>) getIntent().getSerializableExtra("images");
        // Without images the screen closes, and the return keeps the adapter from being built on
        // an empty list.
        if (srcImgs == null || srcImgs.isEmpty()) {
            finish();
            return;
        }
        imgs.addAll(srcImgs);
        adapter = new BigImAdapter(this, imgs);
        binding.vpIm.setAdapter(adapter);
        currentPos = getIntent().getIntExtra("position", 0);
        if (currentPos > 0) {
            binding.vpIm.setCurrentItem(currentPos);
        }
        // Addition runs before concatenation, so position 2 of 5 images shows "3/5".
        binding.tvTitle.setText(currentPos + 1 + "/" + imgs.size());
    }

    @Override
    public void initEvent() {
        super.initEvent();
        binding.vpIm.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPos = i;
                binding.tvTitle.setText(i + 1 + "/" + imgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the pager from its adapter and pages.
        binding.vpIm.setAdapter(null);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (imgs.size() > 0) {
            // Evicts only the first image's thumbnail from the shared cache, keyed by its
            // original.
            thumbs.remove(imgs.get(0).getOriginal());
        }
    }
}
