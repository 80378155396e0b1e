// Stand-in for JVerification's JVerificationInterface (cn.jiguang.verifysdk, not served): one-click login is not available here.
package cn.jiguang.verifysdk.api;

import android.content.Context;

/** No carrier gateway answers here, so every one-click request fails and the app keeps to SMS login. */
public class JVerificationInterface {
    /** Reported by preLogin and loginAuth: the number can't be taken from the carrier. */
    static final int CODE_PRE_LOGIN_FAILED = 7001;
    static final int CODE_LOGIN_FAILED = 6001;
    static final String NOT_AVAILABLE = "one-click login is not available";

    /** Nothing to set up: no carrier gateway is reached. */
    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** The auth page never opens here, so its look is not kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_PRE_LOGIN_FAILED, NOT_AVAILABLE, null);
    }

    /** No auth page opens: the listener hears at once that no token was had. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        listener.onResult(CODE_LOGIN_FAILED, NOT_AVAILABLE, null, null);
    }

    /** No auth page is ever open, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
