// Stand-in for Tencent captcha's TCaptchaVerifyListener (com.tencent.captchasdk, not served).
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
