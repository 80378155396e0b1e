/*
 * Shows a full-screen bitrate picker with three quality options and a cancel action over a dimmed
 * screen. The constructor dims the screen through QwkUtils, registers a dismiss listener that
 * restores it, and marks the current bitrate in the highlight colour. Choosing an option posts a
 * ModifyBitrateEvent on the default EventBus, dismisses the window and moves the highlight; cancel
 * only dismisses. bitrateViews maps each PolyvBitRate number to its option view, and it is what
 * both the constructor and highlightBitrate recolour.
 */
package cn.com.wellevia.player.window;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.event.ModifyBitrateEvent;
import cn.com.wellevia.utils.QwkUtils;

import com.easefun.polyvsdk.PolyvBitRate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoBitrateWindow extends PopupWindow {
    Unbinder                 unbinder;
    @BindView(R.id.container)
    LinearLayout             container;
    private Context          context;
    /**
     * Filled only in the constructor's non-automatic branch, with three entries keyed by the
     * liuChang, gaoQing and chaoQing numbers.
     */
    private Map<Integer, TextView> bitrateViews = new HashMap<>();
    @BindView(R.id.super_definition)
    TextView superDefinition;
    @BindView(R.id.high_definition)
    TextView highDefinition;
    @BindView(R.id.fluency)
    TextView fluency;

    public VideoBitrateWindow(Context context, int bitrate) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.window_video_birnate, null);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // The dim is applied when the window is built and is removed only by the dismiss listener
        // registered below.
        QwkUtils.showWindowBg(context);
        setClippingEnabled(false);
        setAnimationStyle(R.style.window_animation);
        setOnDismissListener(() -> {
            hideWindowBackground(context);
        });
        view.setOnTouchListener((v, event) -> dismissOnOutsideTouch(v, event));
        if (bitrate == PolyvBitRate.ziDong.getNum()) {
            Iterator<Integer> iterator = bitrateViews.keySet().iterator();
            while (iterator.hasNext()) {
                bitrateViews.get(iterator.next()).setTextColor(this.context.getResources().getColor(R.color.color_222B30));
            }
        } else {
            bitrateViews.put(PolyvBitRate.liuChang.getNum(), fluency);
            bitrateViews.put(PolyvBitRate.gaoQing.getNum(), highDefinition);
            bitrateViews.put(PolyvBitRate.chaoQing.getNum(), superDefinition);
            // Any bitrate other than automatic must be one of the three mapped numbers, because
            // the looked-up view is used without a null check.
            bitrateViews.get(bitrate).setTextColor(this.context.getResources().getColor(R.color.color_2EB8D0));
        }
    }

    private static void hideWindowBackground(Context context) {
        QwkUtils.hideWindowBg(context);
    }

    /**
     * Dismisses on an ACTION_UP whose y falls above the container's top or below its bottom.
     * Touches inside the container leave the window open, and every touch is consumed.
     */
    private boolean dismissOnOutsideTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int top = container.getTop();
            int bottom = container.getBottom();
            int y = (int) event.getY();
            if (y < top || y > bottom) {
                dismiss();
            }
        }
        return true;
    }

    /**
     * For each quality option, the event is posted first, then the window closes, then the
     * highlight moves to the chosen option.
     */
    @OnClick({R.id.super_definition, R.id.high_definition, R.id.fluency, R.id.cacel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.super_definition:
                EventBus.getDefault().post(new ModifyBitrateEvent(PolyvBitRate.chaoQing.getNum()));
                dismiss();
                highlightBitrate(PolyvBitRate.chaoQing.getNum());
                break;
            case R.id.high_definition:
                EventBus.getDefault().post(new ModifyBitrateEvent(PolyvBitRate.gaoQing.getNum()));
                dismiss();
                highlightBitrate(PolyvBitRate.gaoQing.getNum());
                break;
            case R.id.fluency:
                EventBus.getDefault().post(new ModifyBitrateEvent(PolyvBitRate.liuChang.getNum()));
                dismiss();
                highlightBitrate(PolyvBitRate.liuChang.getNum());
                break;
            case R.id.cacel:
                dismiss();
                break;
        }
    }

    /**
     * Gives the entry whose key equals id the highlight colour and every other entry the normal
     * colour. An id not in the map leaves all entries normal, and an empty map changes nothing.
     */
    private void highlightBitrate(int id) {
        for (int key : bitrateViews.keySet()) {
            if (id == key) {
                bitrateViews.get(key).setTextColor(context.getResources().getColor(R.color.color_2EB8D0));
            } else {
                bitrateViews.get(key).setTextColor(context.getResources().getColor(R.color.color_222B30));
            }
        }
    }
}
