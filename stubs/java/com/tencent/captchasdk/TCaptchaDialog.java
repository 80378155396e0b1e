// Stand-in for Tencent captcha's TCaptchaDialog (com.tencent.captchasdk, not served): no captcha service here, so the check ends as cancelled.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class TCaptchaDialog extends Dialog {
    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          String appId, TCaptchaVerifyListener listener, String bizState) {
        super(context);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    /** With no captcha page to load, the dialog is cancelled at once: the cancel listener hears it. */
    @Override
    public void show() {
        cancel();
    }
}
