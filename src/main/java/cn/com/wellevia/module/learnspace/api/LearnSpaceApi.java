/*
 * Gathers the learn-space endpoints behind one lazily created instance. Each method builds a
 * request through API with the caller's arguments as parameters. Every method except
 * posterImgRecord hands the typed success body to a BaseResponseListener and maps errors to onFail
 * with the error message. Only worklist and questionAlbums leave out parameters whose values are
 * empty or not positive. Several calls also attach the current activity, and two read OkGo's cache
 * when the network request fails.
 */
package cn.com.wellevia.module.learnspace.api;

import android.text.TextUtils;

import cn.com.wellevia.api.API;
import cn.com.wellevia.api.bean.StudentArchives;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.module.learnspace.bean.QuestionAlbumBean;
import cn.com.wellevia.module.myclass.ui.bean.StateOverBean;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.cache.CacheMode;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.util.AppManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class LearnSpaceApi {
    /**
     * 自选首页的数据
     */
    public String recommendSelfCourse = ServiceUrl.hostNew + "/appv2/course/queryRecommendNormalCourse";
    /**
     * 自选首页的课表,使用自选首页的课表返回数据。
     */
    public String myCourse = ServiceUrl.hostNew + "/appv2/user/courses";

    /**
     * 检查该用户是否填过老师的评价
     */
    public final String check_teacher_evaluation = ServiceUrl.hostNew + "/appv2/school/group/check_teacher_evaluation";

    /**
     * 每日一洁
     */
    public final String questionAlbums = ServiceUrl.hostNew + "/appv2/coach/set/get";

    /**
     * 列出阅卷列表
     */
    public final String   worklist    = ServiceUrl.hostNew             + "/appv2/coach/question/group_class_question_list";

    /**
     * 列出当前用户阅卷所需要的条件
     */
    public final String   questionCondistion    = ServiceUrl.hostNew             + "/appv2/coach/question/query_course_and_subject";

    /**
     * learnFunction and posterImgRecord share their names with methods below. Java keeps field and
     * method names apart, so learnFunction() reads this field as its URL.
     */
    public final String learnFunction = ServiceUrl.hostNew + "/appv2/coach/layout/learn_zone";

    public final String posterImgRecord = ServiceUrl.hostNew + "/appv2/school/user/poster_record";


    /* 概况  */
    final String stateOverviewUrl 			= ServiceUrl.hostNew + "/appv2/school/group/stateOverview";

    /* 日程表  */
    final String scheduleTodayUrl 			= ServiceUrl.hostNew + "/appv2/school/group/schedule/today";

    /* 消息未读  */
    final String unreadUrl 					= ServiceUrl.hostNew + "/appv2/message/group/unread";

    /* 一键已读  */
    final String readAllUrl 				= ServiceUrl.hostNew + "/appv2/message/group/readAll";

    /* 学生列表 */
    final String studentListUrl		= ServiceUrl.hostNew + "/appv2/school/group/student/list";
    /**
     * 一键重建课表
     */
    final public String reBuildCourses = ServiceUrl.hostNew + "/appv2/school/group/rebuild/courses";



    /**
     * With the constructor private, code outside this class can obtain the object only through
     * getInstance, so every caller shares one set of URL fields.
     */
    private LearnSpaceApi() {

    }

    public static final LearnSpaceApi getInstance() {
        return Instance.instance;
    }

    /**
     * The holder is loaded on the first getInstance call, so the instance and its URL fields are
     * built once, reading ServiceUrl.hostNew at that moment.
     */
    private static class Instance {
        private static final LearnSpaceApi instance = new LearnSpaceApi();
    }
    public void studentList(String groupId, BaseResponseListener<String>listener){
        // groupId is sent as given, and the body reaches the listener as a raw String for the
        // caller to parse.
        API.<String>newReq(studentListUrl)
                .param("groupId",groupId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    /**
     * 一步已读
     * @param listener
     */
    public void  readAll(long stateId,BaseResponseListener<String>listener){
        // readAll and unread send stateId under the same key; readAll takes a primitive long and
        // unread takes a boxed Long.
        API.<String>newReq(readAllUrl)
                .param("stateId", stateId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }



    public void  unread(Long stateId, BaseResponseListener<Integer>listener){
        API.<Integer>newReq(unreadUrl)
                .param("stateId", stateId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(Integer.class);
    }

    /**
     * 学习空间 状态
     * @param groupId
     */
    public  void  scheduleToday(int groupId, BaseResponseListener<JSONArray>listener){
        API.<JSONArray>newReq(scheduleTodayUrl)
                .param("groupId", groupId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);

    }
    /**
     * 学习空间 状态 列表 以及考核信息
     * @param groupId
     */
    public  void  stateOverview(int groupId, BaseResponseListener<StateOverBean>listener){
        // The body is parsed straight into StateOverBean, so the listener receives a typed object
        // instead of raw JSON.
        API.<StateOverBean>newReq(stateOverviewUrl)
                .param("groupId", groupId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(StateOverBean.class);

    }

    /**
     * 用于记录是否展示过学习空间弹窗
     * @param stateId
     */
    public void posterImgRecord(int stateId){
        // No onSuccess or onError handler is attached, so the caller learns nothing of the
        // outcome; the method fires the request and returns.
        API.<String>newReq(posterImgRecord)
                .param("stateId",stateId)
                .send(String.class);
    }

    /**
     * 一键重建课表
     * @param stateId
     * @param listener
     */
    public void  reBuildCourses(String stateId  ,BaseResponseListener<String>listener){
        // Uses the field of the same name as its URL; stateId is a String here, unlike the int
        // taken by posterImgRecord.
        API.<String>newReq(reBuildCourses)
                .param("stateId", stateId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }


    /**
     * 获取当前学员的阅卷、请假、换课功能状态
     * @param listener
     */
    public void learnFunction(BaseResponseListener<String> listener){
        API.<String>newReq(this.learnFunction)
                .onSuccess(listener::onSuccess)
                .onError(e-> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    /**
     * 获取当前组班用户阅卷所需要的条件
     * 1.当前老师的阅卷 年级 科目 课程
     * 2.当前班委的阅卷 默认科目。
     * @param id
     * @param listener
     */
    public void  questionCondistion(String id ,BaseResponseListener<String>listener){
        // The activity is looked up when this method runs, so the request is tied to whatever
        // AppManager reports as current then, which may differ from the caller's own screen.
        API.<String>newReq(this.questionCondistion)
                .param("id",id)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(listener::onSuccess)
                .onError(e-> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    /**
     * 列出阅卷列表
     * 班委和老师使用同一个接口获取列表
     */
    public void worklist(long coachSetId,int index,String subjectId,String mark,String groupClassId,BaseResponseListener<JSONObject> listener){
        API.RequestBuilder requestBuilder = API.<JSONObject>newReq(this.worklist)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()));
        // Each filter is added only when it has a value. StringUtils.isEmpty treats null and "" as
        // empty, so worklist(0, 1, null, "", "12", l) sends only groupClassId=12 and index=1.
        if (!StringUtils.isEmpty(mark)){
            requestBuilder.param("mark",mark);
        }

        if (!StringUtils.isEmpty(groupClassId)){
            requestBuilder.param("groupClassId",groupClassId);
        }

        if (!StringUtils.isEmpty(subjectId)){
            requestBuilder.param("subjectId",subjectId);
        }
        // Zero and negative ids are left off; a positive id goes out as its decimal string, so 42
        // becomes "42".
        if (coachSetId > 0){
            requestBuilder.param("coachSetId",coachSetId+"");
        }
        // index is always sent, even when 0 or negative, as a string such as "0".
        requestBuilder.param("index",index+"");
        requestBuilder.send(JSONObject.class);

    }


    /**
     * 查询题集
     */
    public void questionAlbums(long id,String coachDate,BaseResponseListener<QuestionAlbumBean> listener){
        API.RequestBuilder requestBuilder = API.<QuestionAlbumBean>newReq(this.questionAlbums)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()));
        // As in worklist, an id of 0 or less is left off; 7 goes out as "7".
        if (id > 0){
            requestBuilder.param("id",""+id);
        }
        // This if has no braces, so it guards only the coachDate line. TextUtils.isEmpty treats
        // null and "" as empty, so questionAlbums(0, null, l) sends no parameters at all.
        if (!TextUtils.isEmpty(coachDate))
        requestBuilder.param("coachDate",coachDate);
        requestBuilder.send(QuestionAlbumBean.class);

    }
    /**
     * 检查该用户是否填过老师的评价
     */
    public void check_teacher_evaluation(String id,BaseResponseListener<Boolean> listener){
        // Like questionCondistion, this ties the request to the current activity and sends id
        // unchanged; the listener gets the body as a Boolean.
        API.<Boolean>newReq(this.check_teacher_evaluation)
                .param("id",id)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(listener::onSuccess)
                .onError(e-> listener.onFail(e.getMessage()))
                .send(Boolean.class);
    }
    /**
     * 返回我的组班列表
     *
     * @param listener
     */
    public void getMyClass(BaseResponseListener<JSONArray> listener) {
        // This call and the ones down to getRebuildRecords take their URLs from ServiceUrl
        // constants rather than the fields above, so those addresses are defined outside this
        // class.
        API.<JSONArray>newReq(ServiceUrl.mySchoolList)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);
    }

    /**
     * 返回我的组班详情
     *
     * @param classId
     * @param listener
     */
    public void getMyClassDetail(String classId, BaseResponseListener<String> listener) {
        // classId goes out under the key "id".
        API.<String>newReq(ServiceUrl.myClassDetail)
                .param("id", classId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(String.class);
    }

    /**
     * 返回学生的档案
     *
     * @param groupId
     * @param listener
     */
    public void getStudentArchives(String groupId, BaseResponseListener<StudentArchives> listener) {
        // A failed request reaches listener.onFail. The same holds for
        // getFlag, updateFlag, leave, reBuild, invalidLeave, getRebuildRecords, getSelfClassList
        // and getRecommendSelfCourse.
        API.<StudentArchives>newReq(ServiceUrl.studentArchives)
                .param("groupId", groupId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(StudentArchives.class);
    }

    /**
     * 获取标志
     *
     * @param listener
     */
    public void getFlag(BaseResponseListener<JSONArray> listener) {
        API.<JSONArray>newReq(ServiceUrl.studentFlag)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);
    }

    /**
     * 修改标志
     *
     * @param tagId
     * @param sateId
     * @param listener
     */
    public void updateFlag(String tagId, String sateId, BaseResponseListener<JSONArray> listener) {
        // The method takes tagId first, but it is the sateId argument that is sent as stateId;
        // swapping the two arguments at a call site sends the wrong values silently.
        API.<JSONArray>newReq(ServiceUrl.updateFlag)
                .param("stateId", sateId)
                .param("tagId", tagId)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);
    }

    /**
     * 请假
     *
     * @param stateId
     * @param sdate
     * @param edate
     * @param listener
     */
    public void leave(String stateId, String sdate, String edate, BaseResponseListener<JSONArray> listener) {
        // sdate and edate go out as startDate and endDate exactly as given; no date format is
        // checked here.
        API.<JSONArray>newReq(ServiceUrl.leave)
                .param("startDate", sdate)
                .param("endDate", edate)
                .param("stateId", stateId)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);
    }

    /**
     * 换课
     *
     * @param dayCount
     * @param stateId
     * @param courseStateId
     * @param listener
     */
    public void reBuild(String dayCount, String stateId, int courseStateId, BaseResponseListener<JSONArray> listener) {
        API.<JSONArray>newReq(ServiceUrl.rebuild)
                .param("stateId", stateId)
                .param("dayCount", dayCount)
                .param("courseStateId", courseStateId)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);
    }

    /**
     * 取消请假
     *
     * @param leaveCourseId
     * @param stateId
     * @param listener
     */
    public void invalidLeave(String leaveCourseId, String stateId, BaseResponseListener<JSONArray> listener) {
        // leaveCourseId is sent under the key "id", together with stateId.
        API.<JSONArray>newReq(ServiceUrl.invalid_leave)
                .param("id", leaveCourseId)
                .param("stateId", stateId)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);

    }

    /**
     * 请假记录
     *
     * @param stateId
     * @param listener
     */
    public void getLeaveRecoders(String stateId, BaseResponseListener<JSONArray> listener) {
        // With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and returns the cached copy
        // only if that request fails. Only this call and getRebuildRecords set a cache mode in
        // this class.
        API.<JSONArray>newReq(ServiceUrl.leaveRecoders)
                .param("stateId", stateId)
                .at(AppManager.getAppManager().currentActivity(), true)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);
    }

    /**
     * 换课记录
     *
     * @param stateId
     * @param listener
     */
    public void getRebuildRecords(String stateId, BaseResponseListener<JSONArray> listener) {
        // Falls back to the cached response on failure. Errors still reach onFail.
        API.<JSONArray>newReq(ServiceUrl.rebuildRecords)
                .param("stateId", stateId)
                .at(AppManager.getAppManager().currentActivity(), true)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);
    }
    /**
     * 自选首页的课表
     */
    public void getSelfClassList(int index, String days, BaseResponseListener<JSONObject> listener) {
        // The days argument goes out under the key "type", and index is sent as given.
        API.<JSONObject>newReq(myCourse)
                .param("index", index)
                .param("type", days)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    /**
     * 自选页面的显示
     * @param listener
     */
    public void getRecommendSelfCourse(BaseResponseListener<JSONArray> listener) {
        // The request carries no parameters; the body is parsed as a JSONArray.
        API.<JSONArray>newReq(recommendSelfCourse)
                .onSuccess(listener::onSuccess)
                .onError(e -> listener.onFail(e.getMessage()))
                .send(JSONArray.class);
    }
}
