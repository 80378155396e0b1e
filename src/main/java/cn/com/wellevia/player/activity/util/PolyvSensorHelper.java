/*
 * Follows the orientation sensor and asks a PolyvPlayerMediaController to switch between portrait
 * and the two landscape sides. The listener built in the constructor runs only between enable()
 * and disable(), and the controller must be set before enable(), since each callback reads its
 * lock before anything else. Callbacks do nothing while the controller is locked, once the
 * activity is gone, or while system auto-rotate is off. toggle seeds the two flags the callback
 * reads, and the callback sets wasLandscape itself once landscape is sensed on a screen that is
 * already landscape.
 */
package cn.com.wellevia.player.activity.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.OrientationEventListener;

import cn.com.wellevia.player.activity.poly.PolyvPlayerMediaController;

import java.lang.ref.WeakReference;

public class PolyvSensorHelper {
    private OrientationEventListener orientationListener;
    private boolean wasLandscape;
    private boolean autoRotateEnabled;

    private PolyvPlayerMediaController mediaController;

    public PolyvPlayerMediaController getPolyvPlayerMediaController() {
        return mediaController;
    }

    public void setPolyvPlayerMediaController(PolyvPlayerMediaController mediaController) {
        this.mediaController = mediaController;
    }

    public PolyvSensorHelper(final Activity activity) {
        // Held weakly so the sensor listener, built on the application context, does not keep the
        // activity alive; callbacks stop acting once the activity is collected.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);

        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (mediaController.isLock()) return;

                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }

				/* 检测屏幕是否支持自动旋转 **/
                if (android.provider.Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
                    return;
                }

                boolean isPortrait = PolyvScreenUtils.isPortrait(activity);

                // Near-upright bands are 0–10, 350–359 and 170–190 degrees, and -1 (device lying
                // flat) falls in neither band. Past the early return the screen is never portrait,
                // so it goes back to portrait only when autoRotateEnabled and wasLandscape are
                // both set.
                if (orientation > -1 && orientation <= 10 || orientation >= 350 || orientation <= 190 && orientation >= 170) {
                    if (isPortrait) {
                        return;
                    }

                    if (!isPortrait && autoRotateEnabled && wasLandscape) {
                        mediaController.changeToPortrait();
                    }

                    if (isPortrait && wasLandscape) {
                        wasLandscape = false;
                    }
                } else if (orientation <= 120 && orientation >= 40 || orientation <= 280 && orientation >= 260) {
                    if (isPortrait && autoRotateEnabled && wasLandscape) {
                        if (!mediaController.isShowing()) {
                            mediaController.show();
                        }
                    }

                    /*上边朝上的横屏**/
                    if (orientation <= 120) {
                        mediaController.changeToLandscape(true);
                    } else {   /* 下边朝上的横屏 **/
                        mediaController.changeToLandscape(false);
                    }

                    if (!isPortrait && !wasLandscape) {
                        wasLandscape = true;
                    }
                }
            }
        };
    }

    public void enable() {
        orientationListener.enable();
    }

    public void disable() {
        orientationListener.disable();
    }

    public void toggle(boolean autoRotateEnabled, boolean wasLandscape) {
        this.autoRotateEnabled = autoRotateEnabled;
        this.wasLandscape = wasLandscape;
    }
}
