/*
 * Load-more footer for a SmartRefreshLayout that plays a frame animation while the user pulls up,
 * and shows a random "no more data" hint once the list is exhausted. The layout reports state
 * changes to onStateChanged, which starts the animation on PullUpToLoad and tears it down on None.
 * setNoMoreData toggles the hint and also stops the animation, and mNoMoreData stops PullUpToLoad
 * from starting it again. pullDownAnim and hasSetPullDownAnim are shared by these two methods. The
 * visible footer is the data-bound layout returned by getView, not this view itself.
 */
package cn.com.wellevia.widget.swipefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.LoadFooterBinding;

import com.norrivio.baselib.util.FrameAnimation;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class CustomFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    /**
     * Returned from onFinish as the finish animation duration, 500 ms.
     */
    private int duration = 500;
    private FrameAnimation pullDownAnim;
    /**
     * Set once the animation has been started or restarted for the current pull. It is cleared
     * only on the None state, so each pull starts the animation at most once.
     */
    private boolean hasSetPullDownAnim = false;
    private Context mContext;
    private LoadFooterBinding binding;

    public CustomFooter(Context context) {
        this(context, null);
    }

    public CustomFooter(Context context, /*@Nullable*/ AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomFooter(Context context, /*@Nullable*/ AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching to this view; the refresh layout gets it through getView.
        View view = LayoutInflater.from(context).inflate(R.layout.load_footer, this, false);
        binding = DataBindingUtil.bind(view);
        mContext = context;
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    //必须 返回正确的拖动样式，这里使用默认的拖动，所以返回Translate
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }


    //收到结束刷新事件
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        //结束刷新的动画时长
        return duration;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Colors reach the base class only when the inherited spinner style is FixedBehind; with
        // any other style the call does nothing.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    /**
     * Shared with onStateChanged. While true, PullUpToLoad leaves the animation off.
     */
    protected boolean mNoMoreData = false;

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Repeating the current value changes nothing, and the method still returns true.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                int max = 8;  //提示语的数量
                int min = 0;
                // Math.random() is below 1, so hintIndex lands in 0..7, one of the eight bottomTv hints.
                // For example, 0.99 * 8 = 7.92 gives 7.
                int hintIndex = (int) (Math.random() * max + min);
                if (hintIndex > 7) hintIndex = 7;
                Log.i("setNoMoreData", "" + hintIndex);
                binding.tvFooter.setText(bottomTv[hintIndex]);
                binding.lnFooter.setVisibility(VISIBLE);//显示没有更多数据的提示
                // Only a running animation is stopped, released and dropped here; a paused one is
                // kept.
                if (pullDownAnim != null && !pullDownAnim.isPause()) {
                    pullDownAnim.pauseAnimation();
                    pullDownAnim.release();
                    pullDownAnim = null;
                }
                // Clears the first animation frame that PullUpToLoad sets as the footer
                // background.
                binding.footer.setBackgroundResource(0);

            } else {
                binding.lnFooter.setVisibility(GONE);//隐藏没有更多数据的提示
            }
        }
        Log.i("loadmore", mNoMoreData + "");
        return true;
    }

    //刷新的状态监听
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        Log.i("loadmore", "" + newState);
        switch (newState) {
            case None:
                if (pullDownAnim != null && !pullDownAnim.isPause()) {//暂停加载中的动画
                    pullDownAnim.pauseAnimation();
                    pullDownAnim.release();
                    pullDownAnim = null;
                }
                // Reset so that the next PullUpToLoad starts the animation again.
                hasSetPullDownAnim = false;
                break;
            case PullUpToLoad:
                if (mNoMoreData) break;//没有更多数据 退出
                if (!hasSetPullDownAnim) {
                    hasSetPullDownAnim = true;
                    if (pullDownAnim == null) {
                        binding.footer.setBackgroundResource(R.drawable.load_01);
                        //判断一下当前内存是否太小
                        long usableSpace = (int) Runtime.getRuntime().freeMemory();
                        // Example: with 1,500,000 bytes free, 1500000 / 1048576 is 1, which is
                        // under 2, so no animation is created. hasSetPullDownAnim is already true,
                        // so this pull does not retry, and the footer keeps the static load_01
                        // frame until the state returns to None.
                        if (usableSpace > 0) {
                            if (usableSpace / 1048576L < 2 /* 2 MB */) {
                                //当前可用内存太小时,动画直接不加载了
                                break;
                            }
                        }

                        pullDownAnim = new FrameAnimation(mContext, binding.footer, R.array.load, 50, true);
                        pullDownAnim.play(0);
                    } else {
                        // An existing animation object is restarted rather than rebuilt.
                        pullDownAnim.restartAnimation();
                    }
                }
                break;
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    /**
     * Eight hints, matching max in setNoMoreData. One is picked at random each time noMoreData
     * turns true.
     */
    private String[] bottomTv = {"不要再滑啦", "已经没有了哦", "已经到世界尽头了哦", "我可是很有底线的！",
            "已经被掏空了", "爆肝无底线，我有底线", "别摸鱼了快去肝作业", "鱼都被你摸光了，快回去肝作业！"};

}
