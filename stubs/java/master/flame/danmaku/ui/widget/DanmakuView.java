// Stand-in for DanmakuFlameMaster's DanmakuView: keeps danmaku with their times and draws those due at the current time.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private Danmakus mDanmakus = new Danmakus();
    /** Lane of each danmaku that has been shown; an absent one is shown when due, a -1 one was dropped. */
    private final Map<BaseDanmaku, Integer> mLanes = new IdentityHashMap<>();
    private DanmakuContext mConfig;
    private DrawHandler.Callback mCallback;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mDanmakuVisible = true;
    private boolean mShowFps;
    private long mPosition;
    private long mPositionUptime;
    private long mLastFrameUptime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    /** Reads all danmaku from the parser; the callback hears prepared() on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        // Parses on the calling thread before returning, whereas the library's prepare hands the
        // parsing to its own drawing thread.
        mConfig = config;
        float density = getResources().getDisplayMetrics().density;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        config.getDisplayer().setSize(width, height, density);
        parser.setConfig(config).setDisplayer(config.getDisplayer()).setTimer(mTimer);
        Danmakus danmakus = new Danmakus();
        if (parser.getDanmakus() != null) {
            for (BaseDanmaku item : parser.getDanmakus().getCollection()) {
                danmakus.addItem(item);
            }
        }
        synchronized (this) {
            mDanmakus = danmakus;
            mLanes.clear();
        }
        mPrepared = true;
        mMainHandler.post(() -> {
            if (mPrepared && mCallback != null) {
                mCallback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    /** Plays from this video position, in milliseconds. */
    public void start(long position) {
        seekTo(position);
        mPlaying = true;
        postInvalidateOnAnimation();
    }

    public void pause() {
        mPosition = getCurrentTime();
        mPositionUptime = SystemClock.uptimeMillis();
        mPlaying = false;
    }

    public void resume() {
        mPositionUptime = SystemClock.uptimeMillis();
        mPlaying = true;
        postInvalidateOnAnimation();
    }

    /** Moves to this video position; danmaku due from there on are shown again. */
    public void seekTo(Long ms) {
        mPosition = ms == null ? 0 : ms;
        mPositionUptime = SystemClock.uptimeMillis();
        synchronized (this) {
            mLanes.clear();
        }
        invalidate();
    }

    public long getCurrentTime() {
        return mPlaying ? mPosition + SystemClock.uptimeMillis() - mPositionUptime : mPosition;
    }

    public void show() {
        mDanmakuVisible = true;
        invalidate();
    }

    public void hide() {
        mDanmakuVisible = false;
        invalidate();
    }

    /** Stops and forgets all danmaku; prepare must run again before the next start. */
    public void release() {
        mPlaying = false;
        mPrepared = false;
        mMainHandler.removeCallbacksAndMessages(null);
        synchronized (this) {
            mDanmakus = new Danmakus();
            mLanes.clear();
        }
        invalidate();
    }

    public void addDanmaku(BaseDanmaku item) {
        synchronized (this) {
            mDanmakus.addItem(item);
        }
        invalidate();
    }

    public void showFPS(boolean show) {
        mShowFps = show;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // Switches the view's hardware layer, whereas in the library this flag chooses whether
        // danmaku are drawn from its own bitmap cache.
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = getCurrentTime();
        mTimer.update(now);
        if (mCallback != null) {
            mCallback.updateTimer(mTimer);
        }
        if (mDanmakuVisible && mConfig != null) {
            List<BaseDanmaku> due = new ArrayList<>();
            synchronized (this) {
                for (BaseDanmaku item : mDanmakus.getCollection()) {
                    if (item.getTime() > now) {
                        break;
                    }
                    if (item.duration != null && now < item.getTime() + item.duration.value) {
                        due.add(item);
                    }
                }
            }
            for (BaseDanmaku item : due) {
                draw(canvas, item, now);
            }
        }
        if (mShowFps) {
            long frameUptime = SystemClock.uptimeMillis();
            long frame = Math.max(1, frameUptime - mLastFrameUptime);
            mLastFrameUptime = frameUptime;
            mPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
            mPaint.setColor(Color.RED);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText("fps " + (1000 / frame), 10, getHeight() - 10, mPaint);
        }
        if (mPlaying) {
            postInvalidateOnAnimation();
        }
    }

    private void draw(Canvas canvas, BaseDanmaku item, long now) {
        String text = item.text == null ? "" : item.text.toString();
        float size = (item.textSize > 0 ? item.textSize : 18 * getResources().getDisplayMetrics().density)
                * mConfig.scaleTextSize;
        mPaint.setTextSize(size);
        float textWidth = mPaint.measureText(text) + 2 * item.padding;
        float lineHeight = size + 2 * item.padding + 4;
        Integer lane = mLanes.get(item);
        if (lane == null) {
            lane = chooseLane(item, now, lineHeight);
            mLanes.put(item, lane);
            if (lane >= 0 && mCallback != null) {
                mCallback.danmakuShown(item);
            }
        }
        if (lane < 0) {
            return;
        }
        float progress = (now - item.getTime()) / (float) item.duration.value;
        float x;
        float y;
        switch (item.getType()) {
            case BaseDanmaku.TYPE_SCROLL_LR:
                x = -textWidth + progress * (getWidth() + textWidth);
                y = lane * lineHeight;
                break;
            case BaseDanmaku.TYPE_FIX_TOP:
                x = (getWidth() - textWidth) / 2;
                y = lane * lineHeight;
                break;
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                x = (getWidth() - textWidth) / 2;
                y = getHeight() - (lane + 1) * lineHeight;
                break;
            default:
                x = getWidth() - progress * (getWidth() + textWidth);
                y = lane * lineHeight;
                break;
        }
        float baseline = y + item.padding + size;
        float left = x + item.padding;
        if (mConfig.danmakuStyle == DanmakuContext.DANMAKU_STYLE_STROKEN) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mConfig.styleWidth);
            mPaint.setColor(item.textShadowColor);
            canvas.drawText(text, left, baseline, mPaint);
            mPaint.clearShadowLayer();
        } else if (mConfig.danmakuStyle == DanmakuContext.DANMAKU_STYLE_SHADOW) {
            mPaint.setShadowLayer(mConfig.styleWidth, 0, 0, item.textShadowColor);
        } else {
            mPaint.clearShadowLayer();
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(item.textColor);
        canvas.drawText(text, left, baseline, mPaint);
        mPaint.clearShadowLayer();
    }

    /**
     * The first lane whose last danmaku of this type leaves room; when all are taken, the next lane in turn,
     * or -1 (not shown) where the context prevents overlapping for this type, or a duplicate is on screen and
     * merging is on.
     */
    private int chooseLane(BaseDanmaku item, long now, float lineHeight) {
        int type = item.getType();
        int lanes = Math.max(1, (int) (getHeight() / lineHeight));
        Integer max = mConfig.maximumLines.get(type);
        if (max != null && max > 0) {
            lanes = Math.min(lanes, max);
        }
        BaseDanmaku[] lastInLane = new BaseDanmaku[lanes];
        int shown = 0;
        for (Map.Entry<BaseDanmaku, Integer> entry : mLanes.entrySet()) {
            BaseDanmaku other = entry.getKey();
            int otherLane = entry.getValue();
            if (otherLane < 0 || otherLane >= lanes || other.getType() != type
                    || now >= other.getTime() + other.duration.value) {
                continue;
            }
            if (mConfig.duplicateMergingEnabled && other.text != null && item.text != null
                    && other.text.toString().equals(item.text.toString())) {
                return -1;
            }
            shown++;
            if (lastInLane[otherLane] == null || lastInLane[otherLane].getTime() < other.getTime()) {
                lastInLane[otherLane] = other;
            }
        }
        for (int lane = 0; lane < lanes; lane++) {
            if (lastInLane[lane] == null || leavesRoom(lastInLane[lane], now)) {
                return lane;
            }
        }
        return Boolean.TRUE.equals(mConfig.preventOverlapping.get(type)) ? -1 : shown % lanes;
    }

    /** A scrolling danmaku leaves room once it has moved fully onto the screen; a fixed one when it is gone. */
    private boolean leavesRoom(BaseDanmaku last, long now) {
        if (last.getType() != BaseDanmaku.TYPE_SCROLL_RL && last.getType() != BaseDanmaku.TYPE_SCROLL_LR) {
            return false;
        }
        String text = last.text == null ? "" : last.text.toString();
        float textWidth = mPaint.measureText(text) + 2 * last.padding;
        float moved = (now - last.getTime()) / (float) last.duration.value * (getWidth() + textWidth);
        return moved >= textWidth + 10;
    }
}
