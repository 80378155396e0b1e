/*
 * Pull-to-refresh header for a SmartRefreshLayout that plays a frame animation once the user has
 * dragged the header to its full height. onMoving drives the animation from the drag percentage:
 * it starts at percent 1 and pauses when the header returns to 0. onStateChanged and onFinish
 * pause it and set or clear the header background. The single pullDownAnim object is created
 * lazily, is never released in this class, and is restarted on later pulls. hasSetPullDownAnim
 * keeps it from starting more than once each time the drag crosses full height.
 */
package cn.com.wellevia.widget.swipefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.RefreshHeaderBinding;

import com.norrivio.baselib.util.FrameAnimation;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CustomHeader extends LinearLayout implements RefreshHeader {

    /**
     * Returned from onFinish as the finish duration, 100 ms.
     */
    private int duration = 100;
    private FrameAnimation pullDownAnim;
    private boolean hasSetPullDownAnim = false;
    private Context mContext;
    private RefreshHeaderBinding binding;


    public CustomHeader(Context context) {
        this(context, null);
    }

    public CustomHeader(Context context, /*@Nullable*/ AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomHeader(Context context, /*@Nullable*/ AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching to this view; the refresh layout gets it through getView.
        View view = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
        binding = DataBindingUtil.bind(view);
        mContext = context;
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    //必须 返回拖动样式，这里使用默认的拖动，所以返回Translate
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }


    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                // Pauses any animation left from an earlier pull, so the static refresh_0 frame
                // shows while the user is still dragging.
                if (pullDownAnim != null) {
                    pullDownAnim.pauseAnimation();
                }
                binding.header.setBackgroundResource(R.drawable.refresh_0);
                Log.i("PullDownToRefresh", "PullDownToRefresh");
                break;
            case Refreshing:
                Log.i("Refreshing", "Refreshing");
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        Log.i("percent: ", "percent:" + percent);
        if (percent == 0) { //回到顶部时停止动画
            if (pullDownAnim != null && !pullDownAnim.isPause()) {
                pullDownAnim.pauseAnimation();
            }
            hasSetPullDownAnim = false;
            binding.header.setBackgroundResource(0);
        }
        // Clearing the flag below full height means that dragging back past 1 starts the animation
        // again.
        if (percent < 1 && hasSetPullDownAnim) {
            hasSetPullDownAnim = false;
        }
        //拖动100%时播放动画
        if (percent >= 1.0 && !hasSetPullDownAnim) {
            hasSetPullDownAnim = true;
            // Example: the drag reaches percent 1.1 and a new animation is created and played.
            // Falling back to 0.8 clears the flag, and reaching 1.05 again calls restartAnimation
            // on the same object.
            if (pullDownAnim == null) {
                //判断一下当前内存是否太小
                long usableSpace = (int) Runtime.getRuntime().freeMemory();
                // Under 2 MB free, the method returns with no animation and the flag still set.
                // Once percent drops below 1 the flag clears, so the next full drag tries again.
                if (usableSpace > 0) {
                    if (usableSpace / 1048576L < 2 /* 2 MB */) {
                        //当前可用内存太小时,动画直接不加载了
                        return;
                    }
                }
                pullDownAnim = new FrameAnimation(mContext, binding.header, R.array.refresh, 15, true);
                pullDownAnim.play(0);
            } else {
                pullDownAnim.restartAnimation();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Only a running animation is paused. The object is kept for reuse on the next pull.
        if (pullDownAnim != null && !pullDownAnim.isPause()) {//暂停加载中的动画
            pullDownAnim.pauseAnimation();
        }
        hasSetPullDownAnim = false;
        binding.header.setBackgroundResource(0);
        return duration;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headHeight, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int headHeight, int extendHeight) {
    }

    /**
     * Reports that horizontal drag is not supported; onHorizontalDrag below does nothing.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}
