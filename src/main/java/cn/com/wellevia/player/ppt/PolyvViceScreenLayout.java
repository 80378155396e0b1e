package cn.com.wellevia.player.ppt;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * The second screen of a course video (its slides), laid over the player. It stays hidden while the
 * video has no slides; the controllers hide it in picture-in-picture.
 */
public class PolyvViceScreenLayout extends FrameLayout {
    private PolyvVideoView videoView;

    public PolyvViceScreenLayout(Context context) {
        this(context, null);
    }

    public PolyvViceScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Adds a layout to the activity's content, from top (the bottom of the video) down. */
    public static PolyvViceScreenLayout addViceLayoutInWindow(Activity activity, int top) {
        PolyvViceScreenLayout layout = new PolyvViceScreenLayout(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        content.addView(layout, params);
        return layout;
    }

    public void bindView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void bindPolyvVideoView(PolyvVideoView videoView) {
        bindView(videoView);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isVisibible() {
        return getVisibility() == VISIBLE;
    }
}
