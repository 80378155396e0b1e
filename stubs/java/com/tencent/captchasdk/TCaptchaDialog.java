// Stand-in for Tencent captcha's TCaptchaDialog (com.tencent.captchasdk, not served): no captcha service here, so the
// check is a plain dialog: tapping 点击验证 passes it (ret 0 with a fresh ticket and randstr), backing out cancels it.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    public TCaptchaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          String appId, TCaptchaVerifyListener listener, String bizState) {
        super(context);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        setTitle("安全验证");
        Button verify = new Button(context);
        verify.setText("点击验证");
        verify.setOnClickListener(v -> {
            dismiss();
            JSONObject result = new JSONObject();
            try {
                result.put("ret", 0);
                result.put("ticket", UUID.randomUUID().toString());
                result.put("randstr", UUID.randomUUID().toString().substring(0, 8));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onVerifyCallback(result);
        });
        setContentView(verify);
    }
}
