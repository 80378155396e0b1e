/*
 * Wraps the login-related HTTP endpoints behind one shared instance, and each method builds a
 * request with the API builder against a URL formed from ServiceUrl.hostNew. Every call binds its
 * request to AppManager's current activity and adapts the builder's callbacks to a
 * BaseResponseListener: the response body goes to onSuccess and an error's message goes to onFail.
 * loginOrRst expects a JSONObject reply, while the code, check and reset calls expect a String.
 */
package cn.com.wellevia.module.login.api;

import cn.com.wellevia.api.API;
import cn.com.wellevia.api.listener.BaseResponseListener;

import com.blankj.utilcode.util.StringUtils;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.util.AppManager;

import org.json.JSONObject;

public class LoginApi {
    /**
     * The endpoint URLs are built once, when the class initializes, so a later change to
     * ServiceUrl.hostNew does not reach them.
     */
    public static String loginOrRst = ServiceUrl.hostNew + "/appv2/user/verifyByToken";
    public static String getCode = ServiceUrl.hostNew + "/appv2/common/verifyV2";
    public static String checkCode = ServiceUrl.hostNew + "/appv2/user/startReset";
    private final String resetUrl = ServiceUrl.hostNew + "/appv2/user/reset";

    private LoginApi() {

    }

    /**
     * Returns the instance held by the nested holder class, which the JVM creates on the first
     * call and only once, even when the first calls run concurrently.
     */
    public static final LoginApi getInstance() {
        return LoginApi.Instance.instance;
    }

    private static class Instance {
        private static final LoginApi instance = new LoginApi();
    }

    /**
     * 快捷登录/注册
     *
     * @param mobileNo mobileNo
     * @param token    verify
     */
    public void loginOrRst(String mobileNo, String token, BaseResponseListener<JSONObject> listener) {
        API.<JSONObject>newReq(loginOrRst)
                .param("mobileNo", mobileNo)
                .param("verify", token)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(data -> {
                    listener.onSuccess(data);
                })
                .onError(e -> {
                    listener.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    /**
     * 修改密码
     *
     * @param mobileNo   mobileNo
     * @param token      token
     * @param newPwd     newPwd
     * @param onResetPwd 回调
     */
    public void resetPwd(String mobileNo, String token, String newPwd, BaseResponseListener<String> onResetPwd) {
        API.<String>newReq(resetUrl)
                .param("mobileNo", mobileNo)
                .param("token", token)
                .param("newPwd", newPwd)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(msg -> onResetPwd.onSuccess(msg))
                .onError(e -> {
                    onResetPwd.onFail(e.getMessage());
                })
                .send(String.class);
    }

    /**
     * 校验验证码
     *
     * @param mobileNo  mobileNo
     * @param token     verify
     * @param onChecked 回调
     */
    public void checkCode(String mobileNo, String token, BaseResponseListener<String> onChecked) {
        // The endpoint answers a verified code with a String, which LoginViewModel keeps as the
        // token that resetPwd later sends.
        API.<String>newReq(checkCode)
                .param("mobileNo", mobileNo)
                .param("verify", token)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(data -> onChecked.onSuccess(data))
                .onError(e -> {
                    onChecked.onFail(e.getMessage());
                })
                .send(String.class);
    }

    /**
     * 获取验证码
     *
     * @param phone   phone
     * @param ticket  ticket
     * @param randstr randstr
     * @param type    type
     */
    public void getCode(String phone, String ticket, String randstr, int type, BaseResponseListener<String> listener) {
        // mobileNo and type are always sent. The captcha pair is added only when a ticket exists,
        // so a call with an empty ticket requests the code with just those two fields.
        API.RequestBuilder<String> builder = API.<String>newReq(getCode)
                .param("mobileNo", phone)
                .param("type", type);
        if (!StringUtils.isEmpty(ticket))
            builder.param("ticket", ticket).param("randstr", randstr);
        builder.at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(msg -> {
                    listener.onSuccess(msg);
                })
                .onError(e -> {
                    listener.onFail(e.getMessage());
                })
                .send(String.class);
    }
}
