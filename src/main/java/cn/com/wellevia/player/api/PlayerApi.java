/*
 * Builds and sends the player screen's course requests through the API request builder. It covers
 * course detail, note pages, note create, edit and delete, and play-progress records. One lazily
 * created instance is shared, and every endpoint is a host-relative URL fixed at initialisation.
 * Most methods hand results to a BaseResponseListener; recordUpload and recordPlay are
 * fire-and-forget. recordUpload also sends a signed request to a tracking endpoint chosen by
 * ApiConfig.env, using an identifier read from OkGo's cookie store.
 */
package cn.com.wellevia.player.api;

import cn.com.wellevia.api.API;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.utils.Md5Utils;
import cn.com.wellevia.utils.QwkUtils;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.norrivio.baselib.api.ApiConfig;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.bean.SysConfigVo;
import com.norrivio.baselib.util.AppManager;

import okhttp3.Cookie;

import org.json.JSONObject;

/**
 * Describe: 视频播放 网络请求 类
 */
public class PlayerApi {

    /**
     * These URLs are concatenated once, when the singleton (instance fields) or the class (static
     * fields) is initialised, so a later change to ServiceUrl.hostUrl does not reach them.
     */
    public final String detail = ServiceUrl.hostUrl + "/appv2/course/detail";
    public final String recordPlay = ServiceUrl.hostUrl + "/appv2/course/recordPlay";
    public static final String mineNote = ServiceUrl.hostUrl + "/appv2/course/note/page";
    public static final String colNote = ServiceUrl.hostUrl + "/appv2/course/note/favorite_page";
    public static final String classMateNote = ServiceUrl.hostUrl + "/appv2/course/note/user_page";

    public final static String delNote = ServiceUrl.hostUrl + "/appv2/course/note/delete";
    public final static String addNote = ServiceUrl.hostUrl + "/appv2/course/note/add";
    public final static String modifyNote = ServiceUrl.hostUrl + "/appv2/course/note/edit";
    public final static String getNote = ServiceUrl.hostUrl + "/appv2/course/note/detail";

    /**
     * Holder class: the JVM initialises it on the first call to getInstance, so the instance is
     * created lazily and exactly once.
     */
    private static class Instance {
        private static final PlayerApi instance = new PlayerApi();
    }

    private PlayerApi() {
    }

    public static final PlayerApi getInstance() {
        return Instance.instance;
    }

    //同步播放记录
    public void recordUpload(String id, String userId, String position, boolean finish) {
        // Takes the value of the last cookie named ueid in the store; if there is none, an empty
        // string is both signed and sent.
        String ueid = "";
        for (Cookie cookie : OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie()) {
            if ("ueid".equals(cookie.name())) {
                ueid = cookie.value();
            }
        }
        String env;
        String track;
        // An env value of 2 selects the test tracking endpoint and labels the record test; every
        // other value goes to production.
        if (ApiConfig.env == 2) {
            env = "test";
            track = "http://logs-dev.example/logstores/course_period_record/track_ua.gif";
        } else {
            env = "prod";
            track = "http://logs.example/logstores/course_period_record/track_ua.gif";
        }

        // 准备随机数
        String nonce = QwkUtils.getRandomStr(6);
        long timestamp = System.currentTimeMillis();
        // The signed string fixes both field order and format, with finish printed by %b, e.g.
        // finish=true. userId, env, platform and APIVersion are sent but not signed, so changing
        // this order or field set changes the signature the receiver must reproduce.
        String arg = String.format("periodId=%s&ueid=%s&position=%s&finish=%b&nonce=%s&timestamp=%s&salt=%s",
                id, ueid, position, finish, nonce, timestamp, SysConfigVo.courseRecordSalt);
        // Sent with isPost(false) and no success or error handler, so the caller learns nothing of
        // the outcome.
        API.<String>newReq(track).param("APIVersion", "0.6.0").param("periodId", id).param("userId", userId)
                .param("ueid", ueid).param("position", position).param("finish", finish).param("nonce", nonce)
                .param("timestamp", timestamp).param("signature", Md5Utils.getStringMD5(arg))
                .param("env", env).param("platform", "android")
                .isPost(false).needException(false).converJson(false).send(String.class);
    }

    /**
     * 获取笔记详情信息
     */
    public void getNote(long id, BaseResponseListener<String> callBack) {
        // Success and errors are both forwarded to callBack.
        API.<String>newReq(getNote).param("id", id).onSuccess(callBack::onSuccess)
                .onError(throwable -> onNotesError(callBack, throwable)).send(String.class);
    }

    /**
     * 修改提交笔记信息
     */
    public void modifyNote(long id, String content, String imgUrlList, int position, BaseResponseListener<String> callBack) {
        // Only onSuccess is wired and no onError handler is attached here, so this code never
        // reports failures to callBack; AppManager's current activity is also passed to the
        // request.
        API.<String>newReq(modifyNote).param("id", id).param("content", content)
                .param("imageUrl", imgUrlList).param("position", position)
                .onSuccess(callBack::onSuccess)
                .at(AppManager.getAppManager().currentActivity(), true)
                .send(String.class);
    }

    /**
     * 添加笔记信息
     */
    public void addNote(long periodId, String content, String imgUrlList, int position, BaseResponseListener<Long> callBack) {
        // Same shape as modifyNote, but the reply is parsed as a Long before it reaches callBack.
        API.<Long>newReq(addNote).param("periodId", periodId).param("content", content)
                .param("imageUrl", imgUrlList).param("position", position)
                .onSuccess(callBack::onSuccess)
                .at(AppManager.getAppManager().currentActivity(), true)
                .send(Long.class);
    }

    /**
     * 删除笔记信息
     */
    public void delNote(long id, BaseResponseListener<String> callBack) {
        // As with modifyNote, only a successful reply reaches callBack.
        API.<String>newReq(delNote).param("id", id).onSuccess(callBack::onSuccess)
                .at(AppManager.getAppManager().currentActivity(), true)
                .send(String.class);
    }


    /**
     * 获取课程详情信息
     */
    public void getCourseDetail(String id, BaseResponseListener<String> callBack) {
        // A null or empty id returns without a request, and callBack is never called.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        // With REQUEST_FAILED_READ_CACHE the network is tried first and the cached reply is used
        // if that fails; the key embeds the id, e.g. id 42 gives /course/detail?id=42, so each
        // course has its own cache entry.
        API.<String>newReq(detail).cache(CacheMode.REQUEST_FAILED_READ_CACHE).cacheKey("/course/detail?id=" + id).param("id", id)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callBack::onSuccess)
                .onError(throwable -> onDetailError(callBack, throwable)).send(String.class);
    }

    private static void onDetailError(BaseResponseListener callBack, Throwable throwable) throws Exception {
        // getMessage may return null, and that null is passed to onFail unchanged.
        callBack.onFail(throwable.getMessage());
    }

    //播放记录
    public void recordPlay(long id, int position, boolean finish) {
        // Fire-and-forget: no handlers are attached and the JSON reply is discarded.
        API.<JSONObject>newReq(recordPlay).param("periodId", id).param("position", position)
                .param("finish", finish).send(JSONObject.class);

    }

    /**
     * type is the request URL itself, e.g. mineNote, colNote or classMateNote. Pages hold a fixed
     * 10 items, and index selects the page.
     */
    public void notes(String type, int index, String id, BaseResponseListener<JSONObject> callBack) {
        // A periodId of "0" skips the request and callBack is never called; any other value,
        // including null, is sent.
        if ("0".equals(id)) {
            return;
        }
        API.<JSONObject>newReq(type).param("periodId", id).param("index", index)
                .param("size", 10)
                .onSuccess(callBack::onSuccess)
                .onError(throwable -> onNotesError(callBack, throwable))
                .send(JSONObject.class);
    }

    private static void onNotesError(BaseResponseListener callBack, Throwable throwable) throws Exception {
        callBack.onFail(throwable.getMessage());
    }

}
