/*
 * A draggable floating badge, added as its own window through WindowManager, showing a message
 * count and calling a listener when tapped. The window is anchored top-right, so wmParams.x is
 * measured from the right edge; drags move the window with updateViewLayout. On release, the
 * window snaps to the nearer side edge and to a top or bottom margin. onTouch decides whether a
 * release counts as a tap, and only taps reach the container's click handler, which opens the
 * listener and hides the badge. destroy hides the badge, removes the window and unregisters from
 * the default EventBus.
 */
package com.norrivio.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrivio.baselib.R;

import org.greenrobot.eventbus.EventBus;

public class SuspendView extends ConstraintLayout implements View.OnTouchListener {

    // 底-顶-左-右坐标常量
    private static final int TOP = 3;
    /**
     * These ids are handled one at a time by updateViewPosition.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int BOTTOM = 4;

    //视图控件
    private TextView count;
    private ImageView icon;
    /**
     * The layout is inflated into this view and attached to it, so this field refers to the
     * SuspendView itself.
     */
    private View view;
    private RelativeLayout container;

    //定义浮动窗口布局
    private WindowManager wm;
    /**
     * Holds the live window position: onTouch and updateViewPosition both change x and y here and
     * then push them with updateViewLayout.
     */
    private WindowManager.LayoutParams wmParams;
    private int screenHeight;
    private int screenWidth;
    private int ivCatWidth;
    //是否为全面屏设备
    private boolean isAllScreenDevice;

    /**
     * ACTION_DOWN and ACTION_UP timestamps, used to measure the press duration.
     */
    private long startTime = 0;
    private long endTime = 0;
    public boolean isShowChild = true;    // 是否显示浮动图标
    public boolean isFirstShow = true;
    /**
     * True means the gesture is being consumed as a drag or long press, so the click listener
     * should not fire.
     */
    private boolean isClick;

    private int statusBarHeight = 0;

    /**
     * The finger position at ACTION_DOWN, in raw screen coordinates.
     */
    private double initialTouchX;
    private double initialTouchY;

    /**
     * The window position at ACTION_DOWN; move offsets are added to these values, not accumulated
     * per event.
     */
    private int initialX;
    private int initialY;

    private OnOpenCustonServerListener listener;
    private Activity mActivity;

    public void setListener(OnOpenCustonServerListener listener) {
        this.listener = listener;
    }

    public SuspendView(Activity activity) {
        super(activity);
        mActivity = activity;

        // Inflating into this view with it as the root attaches the layout to this view and
        // returns this view.
        view = LayoutInflater.from(activity).inflate(R.layout.view_msg_susper, this);
        container = view.findViewById(R.id.msgContainer);
        count = view.findViewById(R.id.msgCount);
        icon = view.findViewById(R.id.msgIm);
        // If the activity is finishing, construction stops here, so wm and wmParams stay null and
        // nothing is added to a window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        wmParams = new WindowManager.LayoutParams();
        // An application-level window, owned by the activity's window token instead of the system
        // overlay.
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        // Anchored top-right: x grows leftward from the right edge and y grows downward from the
        // top.
        wmParams.gravity = Gravity.TOP | Gravity.RIGHT;

        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        // 设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Starts halfway down; for example, screenHeight 2000 gives y = 1000.
        wmParams.y = screenHeight >> 1;

        wm.addView(SuspendView.this, wmParams);

        // The window is added hidden, so it stays invisible until show is called.
        this.hide();

        initView();

        initEvent();
    }

    private void initView() {
        //浮动窗口可触摸移动
        view.setOnTouchListener(this);
        // Both the root and the container route touches to onTouch, which returns false for a tap
        // so the container's click can run.
        container.setOnTouchListener(this);
    }

    private void initEvent() {
        // A tap hides the badge after notifying the listener.
        container.setOnClickListener(v -> {
            if (listener != null) {
                listener.open();
            }
            hide();
        });

    }


    /**
     * 显示浮动图标
     *
     * @param text 消息数量
     */
    public void show(String text) {
        // The count is updated every time, including when the badge is already visible.
        count.setText(text);
        // isShown also requires the view to be attached with visible ancestors.
        if (this.isShown()) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    public Activity getActivity() {
        return this.mActivity;
    }

    /**
     * Because view is this window's root, GONE hides the whole floating window without removing
     * it.
     */
    public void hide() {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁浮于窗口
     */
    public void destroy() {
        hide();
        // Removing only when attached lets destroy be called more than once without a second
        // remove.
        if (view.isAttachedToWindow()) {
            if (wm == null) {
                wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            }
            // The immediate variant removes the window synchronously.
            wm.removeViewImmediate(view);
        }
        EventBus.getDefault().unregister(SuspendView.this);

    }

    /**
     * The return value decides whether the click listener fires. DOWN returns false, and MOVE
     * consumes the event. UP returns true for presses longer than 130 ms or drags beyond the touch
     * slop, so only short taps reach the click.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on each press, so a new gesture starts as a possible tap.
                isClick = false;
                startTime = System.currentTimeMillis();
                initialX = wmParams.x;
                initialY = wmParams.y;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 贴边判断
                this.autoView();
                endTime = System.currentTimeMillis();
                // Example: a 200 ms press gives true, which suppresses the click; an 80 ms press
                // that moved 3 px with an 8 px slop gives false, so the click fires.
                isClick = endTime - startTime > 130 || Math.hypot(event.getRawX() - initialTouchX,
                        event.getRawY() - initialTouchY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                break;
            case MotionEvent.ACTION_MOVE:
                isClick = true;

                // X is reversed because the window is anchored on the right: dragging the finger
                // 50 px right gives deltaX -50, which lowers x and moves the window toward the
                // right edge.
                int deltaX = (int) (initialTouchX - event.getRawX());
                int deltaY = (int) (event.getRawY() - initialTouchY);

                wmParams.x = initialX + deltaX;
                wmParams.y = initialY + deltaY;

                // A small x means the window is near the right edge, so this branch logs "right".
                if (wmParams.x < (screenWidth / 2 - getWidth() / 2)) {
                    Log.i("onTouch:", "right");
                } else {
                    Log.i("onTouch:", "left");
                }

                //更新浮动窗口位置参数
                wm.updateViewLayout(SuspendView.this, wmParams);
                break;

        }

        return isClick;
    }

    private void autoView() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // getLocationOnScreen measures from the left; for example, with screenWidth 1080 and width
        // 100, any x under 490 snaps to the left edge.
        if (location[0] < (screenWidth / 2 - getWidth() / 2)) {
            updateViewPosition(LEFT);
        } else {
            updateViewPosition(RIGHT);
        }

        // Example with screenHeight 2000: a top at or above 100 px snaps to y = 100.
        if (location[1] <= (int) (screenHeight * 0.05)) {
            updateViewPosition(TOP);
        } else if (location[1] >= (int) (screenHeight - container.getHeight() - (screenHeight * 0.07))
                && isAllScreenDevice) {
            // With container height 100 on an all-screen device, the threshold and the snapped y
            // are both 2000 - 100 - 140 = 1760; otherwise the status bar height and 8% are
            // subtracted instead, giving 1740 when the status bar height is 0.
            updateViewPosition(BOTTOM);
        } else if (location[1] >= (int) (screenHeight - container.getHeight() - statusBarHeight - (screenHeight * 0.08))
                && !isAllScreenDevice) {
            updateViewPosition(BOTTOM);
        }
    }

    /**
     * Each call moves one axis and pushes the layout, so autoView may update the window twice per
     * release.
     */
    private void updateViewPosition(int position) {
        switch (position) {
            case LEFT:
                // Because x is measured from the right, screenWidth minus the width places the
                // window on the left edge, while 0 places it on the right.
                wmParams.x = screenWidth - container.getWidth();
                break;
            case RIGHT:
                wmParams.x = 0;
                break;
            case TOP:
                wmParams.y = (int) (screenHeight * 0.05);
                break;
            case BOTTOM:
                if (isAllScreenDevice) {
                    wmParams.y = (int) (screenHeight - container.getHeight() - (screenHeight * 0.07));
                } else {
                    wmParams.y = (int) (screenHeight - container.getHeight() - statusBarHeight - (screenHeight * 0.08));
                }
                break;
        }
        wm.updateViewLayout(SuspendView.this, wmParams);
    }


    public interface OnOpenCustonServerListener {
        void open();
    }

    /**
     * Places the window two container heights above the bottom, for example 2000 - 2 × 100 = 1900,
     * and clears isFirstShow.
     */
    private void setViewInBottom() {
        isFirstShow = false;
        if (isAllScreenDevice) {
            wmParams.y = screenHeight - container.getHeight() * 2;
        } else {
            wmParams.y = screenHeight - container.getHeight() * 2 - statusBarHeight;
        }
        wm.updateViewLayout(SuspendView.this, wmParams);
    }

}
