/*
 * Singleton facade over course-related endpoints. Each method builds a request with API.newReq,
 * adds ids and flags as parameters, and routes the reply into a BaseResponseListener. The class
 * passed to send fixes the listener's payload type. Some calls pass the current activity so a
 * loading dialog appears. Only some wire errors to onFail; the rest rely on API's default handling
 * and never call onFail. The nested holder class creates the single instance on first use of
 * getInstance.
 */
package cn.com.wellevia.api;

import cn.com.wellevia.api.bean.CourseDetailVo;
import cn.com.wellevia.api.bean.DevilExpiryTime;
import cn.com.wellevia.api.listener.BaseResponseListener;

import com.lzy.okgo.cache.CacheMode;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.util.AppManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseApi {

    /**
     * These URLs are built once from ServiceUrl.hostNew when the class loads.
     */
    public static final String getSpecialId      = ServiceUrl.hostNew + "/appv2/course/package/getIdByCourse";
    public static final String getSpecialArc      = ServiceUrl.hostNew + "/appv2/topic/user/archive"; // 档案信息
    public static final String selfCourseExpiryAt = ServiceUrl.hostNew + "/appv2/course/getCourseExpiryAt";

    /**
     * Unlike the URLs above, this one is an instance field, reached through the singleton.
     */
    public final String getSpecialIds = ServiceUrl.hostNew + "/appv2/course/package/queryByCourse"; // 专题包 id

    /**
     * A private constructor leaves getInstance as the only way to get an instance.
     */
    private CourseApi() {  }

    public static final CourseApi getInstance() {
        return Instance.instance;
    }

    /**
     * Errors reach onFail with the exception message, after API has done its own handling, such as
     * a toast.
     */
    public void selfCourseExpiryAt(long courseId, BaseResponseListener<JSONObject> onSuccess) {
        API.<JSONObject>newReq(selfCourseExpiryAt)
                .param("id", courseId)
                .onSuccess(onSuccess::onSuccess)
                .onError(e -> handleSelfCourseExpiryError(onSuccess, e))
                .send(JSONObject.class);
    }

    private static void handleSelfCourseExpiryError(BaseResponseListener<JSONObject> onSuccess, Throwable e) throws Exception {
        onSuccess.onFail(e.getMessage());
    }

    public void getCourseDetail(String id, BaseResponseListener<CourseDetailVo> onSuccess) {

        // A null or empty id returns before any request, so the listener gets no callback at all.
        if(StringUtils.isNullOrEmpty(id)) {
            return;
        }

        // Uses REQUEST_FAILED_READ_CACHE under a per-id key. For id "42" the key is
        // "/course/detail?id=42", so a failed request can fall back to the cached reply for that
        // id.
        API.<CourseDetailVo>newReq(ServiceUrl.detail)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("/course/detail?id=" + id)
                .param("id", id)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(onSuccess::onSuccess)
                .onError(e -> handleCourseDetailError(onSuccess, e))
                .send(CourseDetailVo.class);
    }

    private static void handleCourseDetailError(BaseResponseListener<CourseDetailVo> onSuccess, Throwable e) throws Exception {
        onSuccess.onFail(e.getMessage());
    }

    public void getDevilExpiryTime(String courseId, BaseResponseListener<DevilExpiryTime> onSuccess) {
        API.<DevilExpiryTime>newReq(ServiceUrl.devilExpiryTime)
                .param("courseId", courseId)
                .onSuccess(onSuccess::onSuccess)
                .onError(e -> handleDevilExpiryError(onSuccess, e))
                .send(DevilExpiryTime.class);
    }

    private static void handleDevilExpiryError(BaseResponseListener<DevilExpiryTime> onSuccess, Throwable e) throws Exception {
        onSuccess.onFail(e.getMessage());
    }

    public void getCourseHomeWork(String courseId, BaseResponseListener<JSONArray> onSuccess) {
        API.<JSONArray>newReq(ServiceUrl.courseHomeWork)
                .param("courseId", courseId)
                .onSuccess(onSuccess::onSuccess)
                .onError(e -> handleHomeWorkError(onSuccess, e))
                .send(JSONArray.class);
    }

    private static void handleHomeWorkError(BaseResponseListener<JSONArray> onSuccess, Throwable e) throws Exception {
        onSuccess.onFail(e.getMessage());
    }

    /**
     * Shows a loading dialog on the current activity. On failure, onFail gets an empty string, not
     * the exception text.
     */
    public void collectCourse(long courseId, boolean isCollect, BaseResponseListener<JSONObject> onSuccess) {
        API.<JSONObject>newReq(ServiceUrl.collectChange)
                .param("courseId", courseId)
                .param("collect", isCollect)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(onSuccess::onSuccess)
                .onError(e -> handleCollectCourseError(onSuccess, e))
                .send(JSONObject.class);
    }

    private static void handleCollectCourseError(BaseResponseListener<JSONObject> onSuccess, Throwable e) throws Exception {
        onSuccess.onFail("");
    }

    /**
     * Uses the same endpoint as collectCourse, but sends objectId and type where collectCourse
     * sends courseId.
     */
    public void collectHomework(long chapterId, boolean isCollect, int type, BaseResponseListener<JSONObject> onSuccess) {
        API.<JSONObject>newReq(ServiceUrl.collectChange)
                .param("objectId", chapterId)
                .param("collect", isCollect)
                .param("type", type)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(onSuccess::onSuccess)
                .onError(e -> handleCollectHomeworkError(onSuccess, e))
                .send(JSONObject.class);
    }

    private static void handleCollectHomeworkError(BaseResponseListener<JSONObject> onSuccess, Throwable e) throws Exception {
        onSuccess.onFail("");
    }

    /**
     * There is no error callback here, so on failure the listener is never called, while API's
     * toast and crash reporting still run.
     */
    public void checkIsFavorite(long courseId, BaseResponseListener<Boolean> onSuccess) {
        API.<Boolean>newReq(ServiceUrl.isFavorite)
                .param("courseId", courseId)
                .onSuccess(onSuccess::onSuccess)
                .send(Boolean.class);
    }

    /**
     * Overload that identifies the item by objectId plus a numeric type instead of a course id.
     */
    public void checkIsFavorite(long objectId, long type, BaseResponseListener<Boolean> onSuccess) {
        API.<Boolean>newReq(ServiceUrl.isFavorite)
                .param("objectId", objectId)
                .param("type", type)
                .onSuccess(onSuccess::onSuccess)
                .send(Boolean.class);
    }

    public void damuList(long periodId, BaseResponseListener<JSONArray> onSuccess) {
        API.<JSONArray>newReq(ServiceUrl.danmuList)
                .param("periodId", periodId)
                .onSuccess(onSuccess::onSuccess)
                .send(JSONArray.class);
    }

    /**
     * Posts content with its playback position timeAt for the given period; failures do not reach
     * the listener.
     */
    public void addDamu(long periodId, String content, long timeAt, BaseResponseListener<JSONArray> onSuccess) {
        API.<JSONArray>newReq(ServiceUrl.addDamu)
                .param("periodId", periodId)
                .param("content", content)
                .param("timeAt", timeAt)
                .onSuccess(onSuccess::onSuccess)
                .send(JSONArray.class);
    }

    /**
     * Sends no parameters of its own, only the requestId that API adds to every POST, and shows a
     * loading dialog.
     */
    public void mqToken(BaseResponseListener<String> onSuccess) {
        API.<String>newReq(ServiceUrl.mqToken)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(onSuccess::onSuccess)
                .send(String.class);
    }

    public void checkCourseAvailable(String courseId, BaseResponseListener<JSONObject> onSuccess) {
        API.<JSONObject>newReq(ServiceUrl.checkCourseAvailable)
                .param("courseId", courseId)
                .onSuccess(onSuccess::onSuccess)
                .send(JSONObject.class);
    }

    public void getDevilList(long courseId, BaseResponseListener<JSONArray> onSuccess) {
        API.<JSONArray>newReq(ServiceUrl.devilList)
                .param("id", courseId)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(onSuccess::onSuccess)
                .send(JSONArray.class);
    }

    /**
     * groupId and index always go. date, type and title are added only when set. For example, type
     * 0 with an empty word and periodId sends just groupId, index and requestId. word travels as
     * date and periodId as title.
     */
    public void getExplainList(String optionalCourseId, int type, String word, int index, String periodId, BaseResponseListener<JSONObject> onSuccess) {
        API.RequestBuilder<JSONObject> builder = API.<JSONObject>newReq(ServiceUrl.explainsList)
                .param("groupId", optionalCourseId)
                .param("index", index)
                .onSuccess(onSuccess::onSuccess)
                .onError(e -> onSuccess.onFail(e.getMessage()));
        if(!StringUtils.isNullOrEmpty(word))
            builder.param("date", word);
        if(type != 0)
            builder.param("type", type);
        if(!StringUtils.isNullOrEmpty(periodId))
            builder.param("title", periodId);
        builder.send(JSONObject.class);
    }

    public void getExplainHomeWorkList(String expainId, BaseResponseListener<JSONArray> onSuccess) {
        API.<JSONArray>newReq(ServiceUrl.explainsHomeWorkList)
                .param("explainId", expainId)
                .onSuccess(onSuccess::onSuccess)
                .send(JSONArray.class);
    }

    public void getExplain(long explainId, BaseResponseListener<String> onSuccess) {
        API.<String>newReq(ServiceUrl.explains)
                .param("explainId", explainId)
                .onSuccess(onSuccess::onSuccess)
                .send(String.class);
    }

    public void getSpecialIds(String id, BaseResponseListener<String> onSuccess) {
        API.<String>newReq(getSpecialIds)
                .param("id", id)
                .onSuccess(ids -> deliverSpecialId(onSuccess, ids))
                .send(String.class);
    }

    /**
     * Unlike the other calls, this checks the listener for null before delivery, so a null
     * listener is allowed here.
     */
    private static void deliverSpecialId(BaseResponseListener<String> onSuccess, String ids) throws Exception {
        if(null != onSuccess) onSuccess.onSuccess(ids);
    }

    public void getSpecialCourseId(String courseId, BaseResponseListener<Long> onSuccess) {
        API.<Long>newReq(getSpecialId)
                .param("id", courseId)
                .onSuccess(onSuccess::onSuccess)
                .send(Long.class);
    }

    public void getSpecialArc(long specialId, BaseResponseListener<JSONObject> onSuccess) {
        API.<JSONObject>newReq(getSpecialArc)
                .param("packageId", specialId)
                .onSuccess(onSuccess::onSuccess)
                .send(JSONObject.class);
    }

    /**
     * The holder class is loaded on the first getInstance call. The JVM's class initialization
     * then builds exactly one CourseApi.
     */
    private static class Instance {
        private static final CourseApi instance = new CourseApi();

    }
}
