/*
 * Sits as a gesture overlay on top of a PolyvVideoView. It inflates its own data-bound layout,
 * hands itself to that layout as the presenter, and forwards gestures from the attached video
 * view. Left-side vertical drags change screen brightness, right-side ones change volume, and
 * horizontal swipes move a pending seek position. Each gesture writes its value into one shared
 * label and sets the showView flag. setVideoView must run while the binding exists, otherwise no
 * listeners are registered. clear() drops the binding, after which the binding-guarded methods do
 * nothing.
 */
package cn.com.wellevia.player.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.com.wellevia.R;
import cn.com.wellevia.databinding.ViewPlayerFunctionBinding;
import cn.com.wellevia.player.activity.util.PolyvTimeUtils;
import cn.com.wellevia.player.ppt.PolyvViceScreenLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.norrivio.baselib.glide.GlideImageLoader;

/**
 * 亮度 音量 进度 加载， 默认加载动画
 *
 * <pre class="prettype">
 *      <cn.com.wellevia.player.widget.PlayerFunctionView
 *          android:layout_width="match_parent"
 *          android:layout_height="200dp" />
 *
 *</pre>
 */

public class PlayerFunctionView extends FrameLayout {
    /**
     * Observable flags read by the bound layout through setPresent; showView is set to true in the
     * constructor and then takes each gesture's isVerticalDirection argument.
     */
    public ObservableBoolean showView = new ObservableBoolean();
    public ObservableBoolean showPreview = new ObservableBoolean();
    /**
     * Seek target in the video's time units; it is built up across swipe callbacks and written to
     * the player only when a swipe call passes true as its first argument.
     */
    private int position;
    /**
     * When true, the next swipe reloads position from the player's current position instead of
     * continuing from the cached value.
     */
    private boolean getPosition = true;
    private PolyvVideoView videoView;
    private PolyvViceScreenLayout viceScreenLayout = null;
    private final String TAG = PlayerFunctionView.class.getSimpleName();
    private ViewPlayerFunctionBinding binding;

    public PlayerFunctionView(Context context) {
        this(context, null);
    }

    public PlayerFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates without a parent and binds the view before adding it, so a failed bind leaves
     * binding null and the later null checks turn every binding-dependent method into a no-op.
     */
    public PlayerFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_player_function, null);
        binding = DataBindingUtil.bind(view);
        if (null != binding) binding.setPresent(this);
        addView(view);
        showView.set(true);
    }

    public boolean isLand() {
        // Reports false once clear() has released the binding.
        return null != binding && binding.controller.land.get();
    }

    public void showLight(boolean isVerticalDirection, boolean upDown) {
        if (binding == null) return;
        // The icon changes even while the controller is locked; only the brightness change itself
        // is skipped.
        binding.ivIcon.setImageResource(R.drawable.polyv_ic_light);
        if (!binding.controller.isLock() && videoView != null && videoView.getContext() instanceof Activity) {
            Activity activity = (Activity) videoView.getContext();
            int brightness = getBrightness(activity);
            // Steps in percent units of 2, clamped to 0..100; for example, a reading of 99 moved
            // up gives 101, which is stored as 100.
            if (upDown) {
                brightness += 2;
            } else {
                brightness -= 2;
            }
            if (brightness < 0) {
                brightness = 0;
            }
            if (brightness > 100) {
                brightness = 100;
            }
            videoView.setBrightness(activity, brightness);
            showView(brightness, isVerticalDirection);
        }
    }

    public int getBrightness(Activity mContext) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        int brightness;
        try {
            // With no window override, the system setting is scaled against the platform's
            // configured maximum, falling back to 255 when that resource is absent. For example,
            // 128 * 100 / 255 gives 50 by integer division. A window override in 0..1 is simply
            // multiplied by 100. Any exception yields 0.
            if (lp.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
                brightness = Settings.System.getInt(mContext.getContentResolver(), "screen_brightness");
                Resources system = Resources.getSystem();
                int id = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
                int max;
                if (id != 0) {
                    max = system.getInteger(id);
                } else {
                    max = 255;
                }
                brightness = brightness * 100 / max;
            } else {
                brightness = (int) (lp.screenBrightness * 100.0F);
            }
            return brightness;
        } catch (Exception e) {
        }
        return 0;
    }

    public void showVolume(boolean isVerticalDirection, boolean upDown) {
        if (binding == null) return;
        // Same pattern as showLight, but volume moves in steps of 10 within 0..100.
        binding.ivIcon.setImageResource(R.drawable.polyv_ic_volume);
        if (!binding.controller.isLock() && videoView != null && videoView.getContext() instanceof Activity) {
            int volume = videoView.getVolume();
            if (upDown) {
                volume += 10;
            } else {
                volume -= 10;
            }
            if (volume < 0) {
                volume = 0;
            }
            if (volume > 100) {
                volume = 100;
            }
            videoView.setVolume(volume);
            showView(volume, isVerticalDirection);
        }
    }

    /**
     * Shared by brightness and volume to show a percentage such as "40%".
     */
    private void showView(int value, boolean isVerticalDirection) {
        showView.set(isVerticalDirection);
        if (null != binding) binding.tvValue.setText(value + "%");
    }

    /**
     * 快进
     */
    public void showProgressView(boolean isVerticalDirection, boolean upDown, int forwardMinute) {
        // Through the swipe listeners, the first argument carries the SDK's upDown value and the
        // second carries the swipe direction, right meaning forward.
        if (videoView != null && binding != null) {
            binding.ivIcon.setImageResource(upDown ? R.drawable.polyv_ic_right : R.drawable.polyv_ic_left);
            if (!binding.controller.isLock() && videoView != null) {
                if (getPosition) {
                    position = videoView.getCurrentPosition();
                    getPosition = false;
                }

                // Offsets add up from the cached position. Starting at 60000 with forwardMinute 5,
                // two forward calls give 65000 and then 70000, and a final call with true gives
                // 75000 and seeks there.
                if (!upDown) {
                    position -= forwardMinute * 1000;
                } else {
                    position += forwardMinute * 1000;
                }
                Log.i(TAG, "showProgressView " + position);
                if (isVerticalDirection) {
                    getPosition = true;
                }
                int videoDuration = videoView.getDuration();
                // Clamping writes back into the cached position, so further accumulation continues
                // from 0 or from the duration rather than from an out-of-range value.
                if (position < 0) {
                    position = 0;
                }
                if (position > videoDuration) {
                    position = videoDuration;
                }
                showView(PolyvTimeUtils.generateTime(position) + " / " + PolyvTimeUtils.generateTime(videoDuration), isVerticalDirection);
                if (isVerticalDirection) {
                    videoView.seekTo(position);
                    // A seek alone does not restart a finished video, so playback is started again
                    // explicitly.
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                }
            }
        }
    }

    private void showView(String value, boolean isVerticalDirection) {
        showView.set(isVerticalDirection);
        if (null != binding) binding.tvValue.setText(value);
    }

    public void showPreview() {
        showPreview.set(true);
    }

    /**
     * Loads the image into the preview view; the flag is set even when the binding is gone.
     */
    public void showPreview(String pic) {
        showPreview.set(true);
        if (null != binding) {
            GlideImageLoader.getInstance().loadImage(binding.getRoot().getContext(), binding.ivPreview, pic);
        }
    }

    public void hidePreview() {
        showPreview.set(false);
    }

    public void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
        // Enables preload, auto-continue, the gesture detector and marquee on the player before
        // the controller and gesture listeners are attached.
        this.videoView.setOpenPreload(true, 2);
        this.videoView.setAutoContinue(true);
        this.videoView.setNeedGestureDetector(true);
        this.videoView.setOpenMarquee(true);
        // Without a binding, only the player settings are applied and no gestures reach this view.
        if (null != binding) {
            binding.controller.setVideoView(videoView);
            initVideoView(videoView);
        }
    }

    public void changeToPortrait() {
        if (null != binding) binding.controller.changeToPortrait();
    }

    private void initVideoView(PolyvVideoView videoView) {
        // The same loading view serves as both buffering indicators.
        videoView.setPlayerBufferingIndicator(binding.loading);
        videoView.setMediaBufferingIndicator(binding.loading);
        // Vertical drags route to brightness on the left and volume on the right, with up or down
        // chosen by which listener fires.
        videoView.setOnGestureLeftUpListener((event, isVerticalDirection) -> showLight(isVerticalDirection, true));
        videoView.setOnGestureLeftDownListener((event, isVerticalDirection) -> showLight(isVerticalDirection, false));
        videoView.setOnGestureRightUpListener((event, isVerticalDirection) -> showVolume(isVerticalDirection, true));
        videoView.setOnGestureRightDownListener((event, isVerticalDirection) -> showVolume(isVerticalDirection, false));
        // The SDK's isVerticalDirection is dropped here; its upDown value decides whether the seek
        // is applied.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isVerticalDirection, int forwardMinute, boolean upDown) {
                showProgressView(upDown, false, forwardMinute);
            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isVerticalDirection, int forwardMinute, boolean upDown) {
                showProgressView(upDown, true, forwardMinute);
            }
        });
    }


    /**
     * Releases the controller before unbinding. Afterwards getControlView returns null and isLand
     * returns false.
     */
    public void clear() {
        if (null != binding) {
            binding.controller.clear();
            binding.unbind();
            binding = null;
        }
        videoView = null;
    }

    /**
     * Returns null after clear() or when binding failed.
     */
    public PolyvControlView getControlView() {
        return null != binding ? binding.controller : null;
    }

    public void setQN(boolean run) {
        if (null != binding) binding.controller.setQN(run);
    }
}
