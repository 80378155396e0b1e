/*
 * Holds small shared helpers whose only common state is one Random. They end SmartRefreshLayout
 * refresh or load-more, silence RecyclerView item animations, dim an activity's window behind a
 * popup, grade a score and compare dotted version strings. Others measure the navigation bar, make
 * random strings and hold image loads back from finished activities. findActivity, shared by the
 * window helpers and the image check, unwraps a context down to its activity.
 */
package cn.com.wellevia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.Random;

/**
 * 项目通用工具
 */
public class QwkUtils {

    private static final String LETTERS_AND_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String DIGITS = "0123456789";
    private static final Random RANDOM = new Random();

    /**
     * 结束刷新或加载更多
     *
     * @param hasMore 是否还有更多数据，没有时底部显示没有更多数据
     */
    public static void closeHeadOrFooter(SmartRefreshLayout layout, boolean hasMore) {
        closeHeadOrFooter(layout, hasMore, 0);
    }

    /**
     * delayed is in milliseconds and goes to the layout's finish call. A null layout is ignored.
     */
    public static void closeHeadOrFooter(SmartRefreshLayout layout, boolean hasMore, int delayed) {
        if (layout == null) {
            return;
        }
        RefreshState state = layout.getState();
        // While the footer is loading, finishLoadMore both stops it and sets the no-more-data
        // state, so the method returns without touching the header.
        if (state.isFooter) {
            layout.finishLoadMore(delayed, true, !hasMore);
            return;
        }
        if (state.isHeader) {
            layout.finishRefresh(delayed);
        }
        // A first page or a refresh decides whether the footer may load more.
        layout.setNoMoreData(!hasMore);
    }

    /**
     * 关闭默认的item刷新动画，避免局部刷新时闪烁
     */
    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getItemAnimator() == null) {
            return;
        }
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Zero durations make added, moved and removed items jump straight into place.
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        // Without change animations, notifyItemChanged rebinds the same holder in place instead of
        // cross-fading a copy.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * 弹窗显示时窗口背景变暗
     */
    public static void showWindowBg(Context context) {
        setWindowAlpha(context, 0.5f);
    }

    /**
     * 弹窗消失时恢复窗口背景
     */
    public static void hideWindowBg(Context context) {
        setWindowAlpha(context, 1f);
    }

    private static void setWindowAlpha(Context context, float alpha) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // lp.alpha is the opacity of the whole window. The dim flag is added only while alpha is
        // below 1 and is cleared on restore, and setAttributes applies both.
        lp.alpha = alpha;
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    private static Activity findActivity(Context context) {
        // Walks the ContextWrapper chain, for example from a themed wrapper down to its activity.
        // An application context, whose base is not a wrapper, ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 老师平均评分转等级文字，没有评分时返回空串
     */
    public static String getScoreDra(double score) {
        // Grades by lower bound: 4.5 is A, 3.0 is B, 2.9 is C and 0.5 is D. Zero, negative values
        // and NaN all give the empty string.
        if (score >= 4) {
            return "A分";
        } else if (score >= 3) {
            return "B分";
        } else if (score >= 2) {
            return "C分";
        } else if (score > 0) {
            return "D分";
        }
        return "";
    }

    public static String getScoreDra(float score) {
        return getScoreDra((double) score);
    }

    /**
     * 比较版本号
     *
     * @return newVersion 比 oldVersion 新时返回true
     */
    public static boolean compareVersion(String newVersion, String oldVersion) {
        if (newVersion == null || oldVersion == null) {
            return false;
        }
        // Parts are compared as numbers from left to right, and a missing part counts as 0.
        // "1.10.0" against "1.9" is true because 10 > 9, while "1.0" against "1" is false because
        // they are equal.
        String[] news = newVersion.trim().split("\\.");
        String[] olds = oldVersion.trim().split("\\.");
        int length = Math.max(news.length, olds.length);
        for (int i = 0; i < length; i++) {
            int n = i < news.length ? parseNumber(news[i]) : 0;
            int o = i < olds.length ? parseNumber(olds[i]) : 0;
            if (n != o) {
                return n > o;
            }
        }
        return false;
    }

    private static int parseNumber(String part) {
        // Non-digit characters are dropped, so "2-beta" reads as 2 and "rc" reads as 0. A run of
        // digits too large for an int also reads as 0.
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 底部导航栏高度，没有导航栏时为0
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // A device without this system dimension returns 0.
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (id <= 0) {
            return 0;
        }
        // Only a navigation bar really shown takes room: the window's visible part then ends above the screen's bottom.
        android.graphics.Rect rect = new android.graphics.Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        android.util.DisplayMetrics real = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels > rect.bottom ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 随机字母数字串
     */
    public static String getRandomString(int length) {
        return random(LETTERS_AND_DIGITS, length);
    }

    /**
     * 随机数字串
     */
    public static String getRandomStr(int length) {
        return random(DIGITS, length);
    }

    /**
     * length must not be negative, since it also sets the builder's capacity; 0 gives "".
     */
    private static String random(String chars, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * 页面已销毁时不能再用Glide加载图片
     */
    public static boolean canLoadImage(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = findActivity(context);
        // An application context or any other non-activity context is allowed, since no activity
        // can be finishing under it. Only a finishing or destroyed activity blocks loading.
        return activity == null || !(activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * 从旧图片渐变到新图片
     */
    public static TransitionDrawable getTransitionDrawble(Drawable from, Drawable to) {
        // A transparent ColorDrawable takes the place of a missing old image, so the new one fades
        // in from nothing.
        Drawable start = from != null ? from : new ColorDrawable(0x00000000);
        TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{start, to});
        // With cross-fade the first layer fades out while the second fades in. Nothing animates
        // until startTransition is called on the result.
        drawable.setCrossFadeEnabled(true);
        return drawable;
    }
}
