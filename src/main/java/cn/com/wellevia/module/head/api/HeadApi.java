/*
 * Wraps two backend endpoints for the head module behind one shared instance. Each method builds a
 * request through API, hands the parsed success body to the caller's listener and passes any
 * error's message to listener.onFail.
 */
package cn.com.wellevia.module.head.api;

import cn.com.wellevia.api.API;
import cn.com.wellevia.api.listener.BaseResponseListener;

import com.lzy.okgo.cache.CacheMode;
import com.norrivio.baselib.api.ServiceUrl;

import org.json.JSONObject;

public class HeadApi {
    /**
     * 查询可参与的入门测试考场列表
     */
    public static final String devilClasses = ServiceUrl.hostNew + "/appv2/index/class/list";
    /**
     * 发送签章校验信息
     */
    public static final String signatureCheck = ServiceUrl.hostNew + "/appv2/user/profile";


    private HeadApi() {

    }

    public static final HeadApi getInstance() {
        return Instance.instance;
    }

    /**
     * The holder is initialized on the first getInstance call, giving one lazily created instance
     * without explicit locking.
     */
    private static class Instance {
        private static final HeadApi instance = new HeadApi();
    }

    /**
     * 查询可参与的入门测试考场列表
     *
     * @param listener
     */
    public void getDevilClasses(BaseResponseListener<String> listener) {
        API.<String>newReq(devilClasses)
                .isPost(false)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    /**
     * 发送签章校验信息
     *
     * @param listener
     */
    public void signatureChek(BaseResponseListener<JSONObject> listener) {
        API.<JSONObject>newReq(signatureCheck)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }
}
