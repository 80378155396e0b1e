/*
 * Gathers the app's server calls behind one singleton; most methods build a request for a single
 * endpoint with API.newReq, add parameters, and send the parsed result to a BaseResponseListener's
 * onSuccess or the error message to onFail. The counter methods instead fire tracking hits with no
 * listener, read user ids from OkGo's cookie store, and switch static URL fields to the test host
 * when ApiConfig.env is 2. Phone-number login goes through the JVerification SDK, with a stored
 * preference that remembers a successful pre-login. Reply likes are looked up through DynamicApi
 * and handed back as a list of ids.
 */
package cn.com.wellevia.module.common.api;

import android.content.Context;
import android.util.Log;

import cn.com.wellevia.api.API;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.module.common.bean.CheckVersionBean;
import cn.com.wellevia.module.common.bean.FollowAdminBean;
import cn.com.wellevia.module.common.bean.LaunchCounter;
import cn.com.wellevia.module.dynamics.api.DynamicApi;
import cn.com.wellevia.module.dynamics.bean.CommentBean;
import cn.com.wellevia.utils.QwkUtils;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.norrivio.baselib.api.ApiConfig;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.config.BaseConstant;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.util.GsonUtils;
import com.norrivio.baselib.util.SPUtils;
import com.taobao.sophix.SophixManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonApi {
    /**
     * Not final: couter overwrites this field with the test address when env is 2, and it then
     * stays switched for every later call in the process.
     */
    public static String couter = "http://counter-sys.log.example/logstores/web-uv/track_ua.gif";
    /**
     * Shared by couterSearch, counterClick and counterEntry; any of them can switch it to the test
     * address, which then holds for all three.
     */
    public static String couterSearch = "http://counter-sys.log.example/logstores/action_data/track_ua.gif";
    public final String couterTest = "http://counter-sys-dev.log.example/logstores/web-uv/track_ua.gif";
    public final String couterSearchTest = "http://counter-sys-dev.log.example/logstores/action_data/track_ua.gif";
    /**
     * Each URL is built from ServiceUrl.hostNew once, when the class is loaded or the single
     * instance is created, so a later change to hostNew does not reach these fields.
     */
    public static String courseSearch = ServiceUrl.hostNew + "/appv2/course/search";
    public static String articleSearch = ServiceUrl.hostNew + "/appv2/article/search";
    public final String emojs = ServiceUrl.hostNew + "/appv2/common/emojiList";
    private final String courseTagsUrl = ServiceUrl.hostNew + "/appv2/course/tags";
    private final String courseListUrl = ServiceUrl.hostNew + "/appv2/course/list";
    public final String articleList = ServiceUrl.hostNew + "/appv2/article/categories";
    public final String aritcle = ServiceUrl.hostNew + "/appv2/article/list";
    public final String selfCourseBanner = ServiceUrl.hostNew + "/appv2/course/layout/banner";
    public final String articleBanner = ServiceUrl.hostNew + "/appv2/article/layout/banner";
    public final String categories = ServiceUrl.hostNew + "/appv2/course/free/categories";
    public final String freeCourse = ServiceUrl.hostNew + "/appv2/course/free/page";
    public final String getInviteCode = ServiceUrl.hostNew + "/appv2/user/invite/code";
    public final String commonLayout = ServiceUrl.hostNew + "/appv2/common/layouts";
    public final String evaluationList = ServiceUrl.hostNew+"/appv2/common/evaluation/list";
    public final String evaluationSubmit = ServiceUrl.hostNew+"/appv2/common/evaluation/submit";
    final String hasNewUrl = ServiceUrl.hostNew + "/appv2/common/has_new";
    final String checkInUrl = ServiceUrl.hostNew + "/appv2/user/check_in/auto";
    final String checkInDetailUrl = ServiceUrl.hostNew + "/appv2/user/check_in/detail";
    final String managerQrCodePopUpsUrl = ServiceUrl.hostNew + "/appv2/school/group/managerQrCodePopUps";
    final String managerQrCodeRecordUrl = ServiceUrl.hostNew + "/appv2/school/managerQrCodePopUps/record";
    final String miniCodeUrl = ServiceUrl.hostNew + "/appv2/marketing/getMiniCode";
    final String checkVersionUrl = ServiceUrl.hostNew + "/appv2/common/checkVersion";
    final String launchLayoutsUrl = ServiceUrl.hostNew + "/appv2/common/launchLayouts";
    final String constantConfigUrl = ServiceUrl.hostNew + "/appv2/common/getConstantConfig";
    final String followAdminUrl = ServiceUrl.hostNew + "/appv2/user/getFollowAdmin";
    public final String setImSDK = ServiceUrl.hostNew + "/appv2/common/setServiceSdk";
    public final String dynamicRedNum = ServiceUrl.hostNew + "/appv2/index/dynamic/unread";
    public final String systemRedNum = ServiceUrl.hostNew + "/appv2/index/message/unread";
    public final String featureCodeUpload = ServiceUrl.hostNew + "/appv2/common/channel/verify";//上报特征码

    /**
     * Private, so the only instance is the one created by the Instance holder.
     */
    private CommonApi() {
    }

    /**
     * The nested holder class is initialized on the first call, so the instance is created once
     * even if several threads call at the same time, with no locking here.
     */
    public static final CommonApi getInstance() {
        return CommonApi.Instance.instance;
    }

    public void getFollowAdmin(BaseResponseListener<FollowAdminBean> listener) {
        // Like the other short wrappers, this sends no parameters, passes the parsed body straight
        // to onSuccess and turns any error into its message for onFail.
        API.<FollowAdminBean>newReq(followAdminUrl).onSuccess(listener::onSuccess).onError(e -> listener.onFail(e.getMessage())).send(FollowAdminBean.class);
    }

    public void getConstantConfig(BaseResponseListener <JSONObject> listener) {
        API.<JSONObject>newReq(constantConfigUrl).onSuccess(listener::onSuccess).onError(e -> listener.onFail(e.getMessage())).send(JSONObject.class);
    }

    public void launchLayouts(BaseResponseListener <String> listener) {
        API.<String>newReq(launchLayoutsUrl).onSuccess(listener::onSuccess).onError(e -> listener.onFail(e.getMessage())).send(String.class);
    }

    public void checkVersion(BaseResponseListener <CheckVersionBean> listener) {
        API.<CheckVersionBean>newReq(checkVersionUrl).onSuccess(listener::onSuccess).onError(e -> listener.onFail(e.getMessage())).send(CheckVersionBean.class);
    }

    public void getMiniCode(BaseResponseListener <String> listener) {
        API.<String>newReq(miniCodeUrl).onSuccess(listener::onSuccess).onError(e -> listener.onFail(e.getMessage())).send(String.class);
    }

    /**
     * stateId goes to the server as given; nothing checks its value here.
     */
    public void managerQrCodeRecord(long stateId, BaseResponseListener <String> listener) {
        API.<String>newReq(managerQrCodeRecordUrl)
                .param("stateId", stateId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    public void managerQrCodePopUps(BaseResponseListener <JSONArray> listener) {
        API.<JSONArray>newReq(managerQrCodePopUpsUrl)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);
    }

    public void checkSignature(BaseResponseListener <JSONObject> listener) {
        API.<JSONObject>newReq(checkInUrl).onSuccess(listener::onSuccess).onError(e -> listener.onFail(e.getMessage())).send(JSONObject.class);
    }

    public void signatureDetail(BaseResponseListener <JSONObject> listener) {
        API.<JSONObject>newReq(checkInDetailUrl).onSuccess(listener::onSuccess).onError(e -> listener.onFail(e.getMessage())).send(JSONObject.class);
    }

    /**
     * 有新补丁时查询并加载热修复补丁
     */
    public void hotPatchQuery() {
        // Only a true response makes Sophix query and load a new patch; there is no error handler
        // and no caller callback, so a failure or a false result does nothing.
        API.<Boolean>newReq(hasNewUrl).onSuccess(s -> {
            if (s) {
                SophixManager.getInstance().queryAndLoadNewPatch();
            }
        }).send(Boolean.class);
    }

    /**
     * 评价列表
     *
     * @param code      code
     * @param listener  监听
     */
    public void evaluationList(String code, BaseResponseListener<JSONObject> listener) {
        API.<JSONObject>newReq(evaluationList)
                .param("code",code)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    /**
     * 评价提交
     * @param taskId    任务Id
     * @param score     评分
     * @param content   评论内容
     * @param listener  监听
     */
    public void evaluationSubmit(int taskId, int score, String content, BaseResponseListener<String> listener) {
        // taskId and score are always sent; the builder is kept in a variable so that content can
        // be added conditionally.
        API.RequestBuilder<String> builder = API.<String>newReq(evaluationSubmit)
                .param("taskId", taskId)
                .param("score", score);
        // Null or empty content is left out entirely, so the rating is submitted without text
        // rather than with an empty value.
        if(!StringUtils.isEmpty(content)){
            builder.param("content", content);
        }
        builder.onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    /**
     * 通用布局
     *
     * @param code
     * @param listener
     */
    public void commonLayout(String[] code, BaseResponseListener<JSONObject> listener) {
        // The whole array goes under the single "codes" parameter; how it is encoded is decided by
        // API's param.
        API.<JSONObject>newReq(commonLayout)
                .param("codes", code)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    public void getInviteCode(BaseResponseListener<JSONObject> listener) {
        API.<JSONObject>newReq(getInviteCode)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    public void courseSearch(int index, String word, BaseResponseListener<JSONObject> listener) {
        // Unlike the other listing calls, both searches pass the activity that AppManager reports
        // as current to at(..., true).
        API.<JSONObject>newReq(courseSearch)
                .param("index", index)
                .param("word", word)
                .onSuccess(listener::onSuccess)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    public void articleSearch(int index, String word, BaseResponseListener<JSONObject> listener) {
        API.<JSONObject>newReq(articleSearch)
                .param("index", index)
                .param("word", word)
                .onSuccess(listener::onSuccess)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    public void selfCourseBanner(String code, BaseResponseListener<String> listener) {
        API.<String>newReq(selfCourseBanner)
                .param("code", code)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    public void articleBanner(String code, BaseResponseListener<String> listener) {
        API.<String>newReq(articleBanner)
                .param("code", code)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    public void aritcle(int index, String categoryId, BaseResponseListener<JSONObject> listener) {
        // categoryId is sent as a string exactly as passed in, together with the page index.
        API.<JSONObject>newReq(aritcle)
                .param("index", index)
                .param("categoryId", categoryId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);

    }

    public void articleList(int platform, BaseResponseListener<String> listener) {
        // onSuccess and onError are attached before the optional parameter, so the builder is
        // stored first and sent only after the platform check.
        API.RequestBuilder builder = API.<String>newReq(articleList)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()));
        // Only a positive platform is sent; with 0 or a negative value the request carries no
        // platform parameter at all.
        if (platform > 0) {
            builder.param("platform", platform);
        }
        builder.send(String.class);
    }

    public void emojs(BaseResponseListener<String> listener) {
        // With OkGo's REQUEST_FAILED_READ_CACHE mode, a failed request falls back to the cached
        // response, so the emoji list can still load when the network is down.
        API.<String>newReq(emojs)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    /**
     * Reports a page view to the counter endpoint and attaches no listener, so the response goes
     * nowhere.
     */
    public void couter(String uri) {
        LaunchCounter data = new LaunchCounter();
        // Both start empty; a later cookie with the same name overwrites an earlier one, so the
        // last match in the store wins.
        String ueid = "", uvid = "";
        List <Cookie> cookieList = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
        for (Cookie cookie : cookieList) {
            if ("ueid".equals(cookie.name())) {
                ueid = cookie.value();
            }
            if ("uvid".equals(cookie.name())) {
                uvid = cookie.value();
            }
        }
        // A non-empty ueid marks a known user: newUser becomes "0" and the uvid cookie is used.
        // Without ueid, newUser and uvid are left unset here even if a uvid cookie exists.
        if (!StringUtils.isEmpty(ueid)) {
            data.setUeid(ueid);
            data.setNewUser("0");
            data.setUvid(uvid);
        }
        // newUV is "0" unless no uvid was set above; then a 10-character random id is generated
        // and newUV becomes "1". Example: ueid present but no uvid cookie gives a fresh random
        // uvid with newUV "1".
        data.setNewUV("0");
        if (StringUtils.isEmpty(data.getUvid())) {
            data.setUvid(QwkUtils.getRandomString(10));
            data.setNewUV("1");
        }
        // This reassigns the static field, so the switch also covers every later call.
        if (ApiConfig.env == 2) {//开发环境
            couter = couterTest;
        }
        // isPost(false) and converJson(false) send it as a plain hit; t is the current time in
        // milliseconds.
        API.<String>newReq(couter)
                .param("l", uri)
                .param("u", data.getUvid())
                .param("nv", data.getNewUV())
                .param("nu", data.getNewUser())
                .param("e", data.getUeid())
                .param("t", System.currentTimeMillis())
                .param("APIVersion", "0.6.0")
                .param("p", "android")
                .param("s", "demo-app")
                .param("__userAgent__", AppUtils.getUA())
                .isPost(false)
                .converJson(false)
                .send(String.class);
    }

    /**
     * Reports one search event; only the ueid cookie is read, and e stays unset when it is missing
     * or empty.
     */
    public void couterSearch(String uri, String name) {
        LaunchCounter data = new LaunchCounter();
        List <Cookie> cookieList = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
        for (Cookie cookie : cookieList) {
            if ("ueid".equals(cookie.name())) {
                String ueid = cookie.value();
                if (!StringUtils.isEmpty(ueid)) {
                    data.setUeid(ueid);
                }
            }
        }
        if (ApiConfig.env == 2) {//开发环境
            couterSearch = couterSearchTest;
        }
        // errToast(false) is set here and in the two event methods below, but not in couter.
        API.<String>newReq(couterSearch)
                .param("e", data.getUeid())
                .param("t", System.currentTimeMillis())
                .param("p", "webview")
                .param("l", uri)
                .param("eventName", "app搜索")
                .param("actionType", 10)
                .param("name", name)
                .param("eventType", "search")
                .param("APIVersion", "0.6.0")
                .isPost(false)
                .errToast(false)
                .converJson(false)
                .send(String.class);
    }


    /**
     * Same cookie lookup and endpoint as couterSearch, but p carries "android" plus the version
     * name, and actionType 1 is sent with eventType "click".
     */
    public void counterClick(String name, String eventName, String url) {
        LaunchCounter data = new LaunchCounter();
        List <Cookie> cookieList = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
        for (Cookie cookie : cookieList) {
            if ("ueid".equals(cookie.name())) {
                String ueid = cookie.value();
                if (!StringUtils.isEmpty(ueid)) {
                    data.setUeid(ueid);
                }
            }
        }
        if (ApiConfig.env == 2) {//开发环境
            couterSearch = couterSearchTest;
        }
        API.<String>newReq(couterSearch)
                .param("e", data.getUeid())
                .param("t", System.currentTimeMillis())
                .param("p", "android" + AppUtils.getVersionName())
                .param("l", url)//页面
                .param("eventName", eventName)
                .param("actionType", 1)//点击
                .param("name", name)
                .param("eventType", "click")
                .param("APIVersion", "0.6.0")
                .isPost(false)
                .errToast(false)
                .converJson(false)
                .send(String.class);
    }

    /**
     * Differs from counterClick only in eventType "entry"; actionType is also 1 here.
     */
    public void counterEntry(String name, String eventName, String url) {
        LaunchCounter data = new LaunchCounter();
        List <Cookie> cookieList = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
        for (Cookie cookie : cookieList) {
            if ("ueid".equals(cookie.name())) {
                String ueid = cookie.value();
                if (!StringUtils.isEmpty(ueid)) {
                    data.setUeid(ueid);
                }
            }
        }
        if (ApiConfig.env == 2) {//开发环境
            couterSearch = couterSearchTest;
        }
        API.<String>newReq(couterSearch)
                .param("e", data.getUeid())
                .param("t", System.currentTimeMillis())
                .param("p", "android" + AppUtils.getVersionName())
                .param("l", url)//页面
                .param("eventName", eventName)
                .param("actionType", 1)
                .param("name", name)
                .param("eventType", "entry")
                .param("APIVersion", "0.6.0")
                .isPost(false)
                .errToast(false)
                .converJson(false)
                .send(String.class);
    }

    /**
     * The feature code goes out with a fixed version parameter of 2, and the response is parsed
     * into a LaunchCounter for the listener.
     */
    public void featureCodeUpload(String featureCode, BaseResponseListener<LaunchCounter> listener) {
        API.<LaunchCounter>newReq(featureCodeUpload)
                .param("code", featureCode)
                .param("version", 2)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(LaunchCounter.class);
    }

    public void systemRedNum(BaseResponseListener <JSONObject> listener) {
        API.<JSONObject>newReq(systemRedNum)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    public void dynamicRedNum(BaseResponseListener <JSONObject> listener) {
        API.<JSONObject>newReq(dynamicRedNum)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    public void setImSDK(BaseResponseListener <String> listener) {
        API.<String>newReq(setImSDK).onSuccess(listener::onSuccess).onError(e -> listener.onFail(e.getMessage())).send(String.class);
    }

    /**
     * Once a pre-login has succeeded, the isPre preference short-circuits every later call: the
     * listener gets an empty string at once and the SDK is not called again.
     */
    public void preLogin(Context context, BaseResponseListener <String> listener) {
        boolean pre = (boolean) SPUtils.get("isPre", false);
        if (pre) {
            listener.onSuccess("");
            return;
        }
        JVerificationInterface.preLogin(context, 5000, (code, content, jsonObject) -> {
            // Only code 7000 stores the flag and passes the SDK's content on; any other code sends
            // that content to onFail and leaves the flag unset, so the next call tries the SDK
            // again.
            if (code == 7000) {
                SPUtils.put("isPre", true);
                listener.onSuccess(content);
            } else {
                listener.onFail(content);
            }
        });
    }

    /**
     * Results come back through OnLoginCodeListener rather than BaseResponseListener, so no
     * failure message reaches the caller, only the numeric code.
     */
    public void quickLogin(Context context, OnLoginCodeListener listener) {
        //调用一键登录，开启授权页
        JVerificationInterface.loginAuth(context, true, (code, content, operator, jsonObject) -> {
            Log.i("quickLogin: ", code + "---" + operator);
            // Only code 6000 passes the SDK's string to result(); every other code goes to code().
            // Only the code and operator are written to the log here.
            if (code == 6000) {
                listener.result(content);
            } else {
                listener.code(code);
            }
        });
    }

    public void categorieSelfCourse(BaseResponseListener <String> listener) {
        API.<String>newReq(courseTagsUrl)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    /**
     * The id goes to the server as tagId, together with the page index.
     */
    public void courseList(int index, String id, BaseResponseListener<JSONObject> listener) {

        API.<JSONObject>newReq(courseListUrl)
                .param("index", index)
                .param("tagId", id)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    public void categories(BaseResponseListener <String> listener) {
        API.<String>newReq(categories)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    /**
     * The id parameter is sent as "type", not as an id field.
     */
    public void freeCourse(int index, String id, BaseResponseListener<JSONObject> listener) {
        API.<JSONObject>newReq(freeCourse)
                .param("index", index)
                .param("type", id)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    /**
     * 回复的点赞信息请求
     *
     * @param comments
     * @param callback
     */
    public void getIsLikeComm(List <CommentBean> comments, Consumer <List <Long>> callback) {
        // Every comment is grouped under this single resource-type key, and the response is read
        // back under the same key.
        String key = BaseConstant.ResType.COACH_REPLY + "";
        //回复点赞
        Map <String, List <Long>> likePars = new HashMap <>();
        // All ids land in one list under one key, so the map never has more than one entry; an
        // empty comments list leaves the map empty, and isLike is still called.
        List <Long> data;
        for (CommentBean comment : comments) {
            data = likePars.get(key);
            if (data == null) {
                data = new ArrayList <>();
                likePars.put(key, data);
            }
            data.add(comment.getId());
        }
        // A new HashMap is passed, but it holds the same list objects as likePars.
        DynamicApi.getInstance().isLike(new HashMap <>(likePars), jobj -> {
            String json = jobj.optString(key);
            // The value stored under the key is parsed as a JSON array of longs; whatever
            // jsonToBean returns goes straight to the callback.
            List <Long> longs = GsonUtils.jsonToBean(json, new TypeToken <ArrayList <Long>>() {}.getType());
            // Consumer.accept declares Exception, so any failure inside the callback is caught and
            // printed here instead of reaching the isLike handler.
            try {
                callback.accept(longs);
            } catch (Exception e) {e.printStackTrace();}
        });
    }

    /**
     * Only code() must be implemented; result() defaults to doing nothing, so a caller that
     * overrides just code() ignores a successful login string.
     */
    public interface OnLoginCodeListener {
        void code(int code);

        default void result(String result) {}
    }

    /**
     * Holder for the singleton; it is loaded only when getInstance first reads it.
     */
    private static class Instance {
        private static final CommonApi instance = new CommonApi();
    }
}
