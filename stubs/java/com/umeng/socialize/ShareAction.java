// Stand-in for Umeng Share's ShareAction (com.umeng.socialize, not served): the platform's app takes the share when it is installed (onStart, onResult), else onError.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reports the outcome on the main thread, as callers may share from a worker thread. */
    public void share() {
        if (listener == null) {
            return;
        }
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (p == null) {
                l.onError(null, new IllegalArgumentException("no share platform set"));
            } else if (!UMShareAPI.get(activity).isInstall(activity, p)) {
                l.onStart(p);
                l.onError(p, new IllegalStateException(p.getName() + " is not installed"));
            } else {
                l.onStart(p);
                l.onResult(p);
            }
        });
    }
}
