/*
 * Builds a black frame with a center-cropped cover image and a centered play glyph. The frame
 * stays hidden until showBack makes it visible and loads the cover URL through Glide. A tap on the
 * glyph hides the frame before it calls the callback, so the cover is already gone when playback
 * starts.
 */
package cn.com.wellevia.player.activity.poly;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The cover shown over the video before it plays, with a start button. The button hands on to
 * the callback only while canPlay is set.
 */
public class PolyvPlayerPreviewView extends FrameLayout {
    /**
     * Public and never set inside this class, so it is false until a caller enables it, and taps
     * do nothing before then.
     */
    public boolean canPlay;
    private final ImageView coverImage;
    private Callback callback;

    public interface Callback {
        void onClickStart();
    }

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView startButton = new TextView(context);
        startButton.setText("▶");
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(36);
        startButton.setOnClickListener(v -> {
            // If either check fails, the tap is dropped and the cover stays visible.
            if (canPlay && callback != null) {
                hide();
                callback.onClickStart();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden, so the view appears only after showBack is called.
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showBack(String coverUrl) {
        setVisibility(VISIBLE);
        Glide.with(getContext()).load(coverUrl).into(coverImage);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
