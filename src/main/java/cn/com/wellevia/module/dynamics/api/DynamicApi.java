/*
 * Wraps the app's HTTP endpoints for feeds, works, class questions, comments, likes, follows,
 * rewards, rankings and a content check behind one shared instance. Most public methods build a
 * request with API.newReq on one URL field, add their arguments as named parameters and send it.
 * Each result goes to the caller's BaseResponseListener: success straight to onSuccess, and any
 * error to onFail as the exception's message. The URL fields are read from ServiceUrl.hostNew
 * once, when the single instance is created. Three rank methods (bestRang, hardRang, groupRang)
 * choose between a class-level and a school-level endpoint. When a group id is given, they hand
 * the call to another method of this class.
 */
package cn.com.wellevia.module.dynamics.api;

import cn.com.wellevia.api.API;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.module.dynamics.bean.BannerAndRecommBean;
import cn.com.wellevia.module.dynamics.bean.ScoreBean;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.cache.CacheMode;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.util.AppManager;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no mutable state besides the URL strings, so one instance serves every caller. The
 * constructor is private, so the instance can only be obtained through getInstance.
 */
public class DynamicApi {
    /**
     * Each URL field is built once, when the single instance is constructed, by prefixing
     * ServiceUrl.hostNew. If hostNew is reassigned later, these strings keep the host read at
     * construction.
     */
    final String followListUrl = ServiceUrl.hostNew+"/appv2/dynamic/follow/list";//关注的人
    final String recommendLayoutUrl = ServiceUrl.hostNew+"/appv2/dynamic/recommend/layout";//banner
    final String recommendListUrl = ServiceUrl.hostNew+"/appv2/dynamic/recommend/list";//推荐的人
    final String schoolClassListUrl = ServiceUrl.hostNew+"/appv2/school/class/list";//班级列表
    final String classQuestionsUrl = ServiceUrl.hostNew+"/appv2/coach/query_class_questions";//班级问题列表
    final String questionDetailUrl = ServiceUrl.hostNew+"/appv2/coach/question/detail";//班级问题详情
    /**
     * This is the only public URL field, so callers can pass it to getWorks, which takes its
     * endpoint as an argument instead of reading a field.
     */
    public final String works = ServiceUrl.hostNew+"/appv2/userwork/query_page";//作品列表
    final String workDetailUrl = ServiceUrl.hostNew+"/appv2/userwork/detail";//作品详情
    final String evaluationUrl = ServiceUrl.hostNew + "/appv2/coach/question/get_evaluation";//教练评分
    final String likeUrl = ServiceUrl.hostNew+"/appv2/resource/like";//作品点赞
    final String informUrl = ServiceUrl.hostNew+"/appv2/resource/inform";//作品举报
    final String isLikesUrl = ServiceUrl.hostNew+"/appv2/resource/get_is_likes";//是否点赞
    final String checkFollowUrl = ServiceUrl.hostNew+"/appv2/social/user/checkFollow";//是否关注用户
    final String unfollowUrl = ServiceUrl.hostNew+"/appv2/social/user/unfollow";//取消关注用户
    final String followUrl = ServiceUrl.hostNew+"/appv2/social/user/follow";//关注用户
    final String getLikeUrl = ServiceUrl.hostNew+"/appv2/resource/get_like";//点赞有赏列表
    final String replyPageUrl = ServiceUrl.hostNew+"/appv2/resource/reply/page";//评论列表获取
    final String replyCreateUrl = ServiceUrl.hostNew+"/appv2/resource/reply/create";//发表评论
    final String replyDeleteUrl = ServiceUrl.hostNew+"/appv2/resource/reply/delete";//删除评论
    final String underReplyPageUrl = ServiceUrl.hostNew + "/appv2/resource/reply/under_reply_page";//查看回复
    final String replyCountUrl = ServiceUrl.hostNew + "/appv2/resource/reply/count";//评论数
    final String ranksUrl = ServiceUrl.hostNew + "/appv2/dynamic/ranks";//查询最新的榜单周期
    final String rankListUrl = ServiceUrl.hostNew +"/appv2/dynamic/rank/list";//获取榜单

    /**
     * Class-scoped best-student and hard-student rankings; both are sent with a groupId and are
     * reached directly or through bestRang and hardRang.
     */
    final String schoolGroupBestStudentsUrl = ServiceUrl.hostNew +"/appv2/school/group/rank/best_students";//班内学霸学渣榜
    final String schoolGroupHardStudentsUrl = ServiceUrl.hostNew +"/appv2/school/group/rank/hard_students";
    /**
     * School-wide counterparts, used by bestRang and hardRang when groupId is null or empty; these
     * requests carry no groupId parameter.
     */
    final String coachBestStudentsUrl = ServiceUrl.hostNew +"/appv2/coach/rank/best_students";//全校学霸学渣榜
    final String coachHardStudentsUrl = ServiceUrl.hostNew +"/appv2/coach/rank/hard_students";
    /**
     * Requested by groupRang only when groupId is null or empty, and sent without any parameters.
     */
    final String coachHardGroupUrl = ServiceUrl.hostNew +"/appv2/coach/rank/hard_group";//查询全校辛苦群
    final String schoolGroupHardClassUrl = ServiceUrl.hostNew +"/appv2/school/group/rank/hard_class";//班级排行榜

    final String replyHottestPageUrl = ServiceUrl.hostNew +"/appv2/resource/reply/hottest_page";//分页查询最热评论

    final String isFavoritesUrl = ServiceUrl.hostNew +"/appv2/resource/get_is_favorites";//判断是否收藏
    final String isCoinUrl = ServiceUrl.hostNew +"/appv2/resource/coin/is_coin";//是否打赏过
    final String coinUrl = ServiceUrl.hostNew +"/appv2/resource/coin";//打赏
    final String userCoinInfoUrl = ServiceUrl.hostNew +"/appv2/user/coin/info";//我的赏币
    final String replyTopDetailUrl = ServiceUrl.hostNew +"/appv2/resource/reply/get_top_detail";//根据ID获取点评详情
    final String riskControlUrl = ServiceUrl.hostNew +"/appv2/common/riskControl";//风控接口

    /**
     * Private, so the holder class below creates the only instance.
     */
    private DynamicApi() {
    }

    /**
     * Returns the holder's instance. The JVM initializes Instance on the first call, so the
     * instance and its URL strings are built lazily.
     */
    public static final DynamicApi getInstance() {
        return Instance.instance;
    }

    /**
     * Holder idiom: the static field is set during class initialization, which the JVM runs at
     * most once even with concurrent first callers.
     */
    private static class Instance {
        private static final DynamicApi instance = new DynamicApi();
    }

    //检验内容是否符合规则
    public void commonRiskControl(final BaseResponseListener<Boolean> l) {
        // The fixed type value 2 is the only parameter, and the Boolean result is handed to
        // onSuccess unchanged.
        API.<Boolean>newReq(riskControlUrl)
                .param("type",2)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleRiskControlError(l,e))
                .send(Boolean.class);
    }

    /**
     * Same shape as every error handler here: the Throwable is reduced to its message for onFail.
     * An exception without a message therefore reaches the listener as null.
     */
    private static void handleRiskControlError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //获取点评回复详情
    public void getMainComment(long id, final BaseResponseListener<String> l) {
        // The comment id is sent under key id, and the response is passed on as a raw String for
        // the caller to parse.
        API.<String>newReq(replyTopDetailUrl)
                .param("id",id)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleMainCommentError(l,e))
                .send(String.class);
    }

    private static void handleMainCommentError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }


    //班级排行榜
    public void userClassRang(String groupId,final BaseResponseListener<String> l){
        // Called directly, or by groupRang when its groupId is non-empty; groupId is forwarded as
        // a string without checks.
        API.<String>newReq(schoolGroupHardClassUrl)
                .param("groupId",groupId)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleUserClassRangError(l,e))
                .send(String.class);
    }

    private static void handleUserClassRangError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //班级学霸榜
    public void groupRangBest(boolean lastWeek,String groupId,final BaseResponseListener<String> l){
        // lastWeek is sent as a boolean parameter, so bestRang's flag reaches this class-level
        // request unchanged along with the groupId it tested.
        API.<String>newReq(schoolGroupBestStudentsUrl)
                .param("lastWeek",lastWeek)
                .param("groupId",groupId)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleGroupRangBestError(l,e))
                .send(String.class);
    }

    /**
     * Failures here reach bestRang's caller too, because bestRang passes its listener through when
     * it delegates.
     */
    private static void handleGroupRangBestError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }


    //班级学渣榜
    public void groupRangHard(boolean lastWeek,String groupId,final BaseResponseListener<String> l){
        // Reached from hardRang whenever its groupId is non-empty; the parameters match
        // groupRangBest, and only the endpoint differs.
        API.<String>newReq(schoolGroupHardStudentsUrl)
                .param("lastWeek",lastWeek)
                .param("groupId",groupId)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleGroupRangHardError(l,e))
                .send(String.class);
    }

    private static void handleGroupRangHardError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }


    //我的剩余赏币数量
    public void surplusCoinNum(final BaseResponseListener<JSONObject> l){
        // Takes no parameters; the caller reads the coin balance from the returned JSONObject.
        API.<JSONObject>newReq(userCoinInfoUrl)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleSurplusCoinError(l,e))
                .send(JSONObject.class);
    }

    private static void handleSurplusCoinError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }


    //打赏
    public void coin(long objectId,int type,int coin, final BaseResponseListener<JSONObject> l){
        // objectId, type and coin are sent as given, with no range check here, so a zero or
        // negative amount is left to the server. The current activity from AppManager is attached
        // with flag true. The follow, unfollow, report, comment and delete requests do the same,
        // while like does not.
        API.<JSONObject>newReq(coinUrl)
                .param("objectId",objectId)
                .param("type",type)
                .param("coin",coin)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleCoinError(l,e))
                .send(JSONObject.class);
    }

    private static void handleCoinError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }


    //是否打赏过
    public void isCoin(long objectId,int type,final BaseResponseListener<JSONObject> l){
        // Uses the same objectId and type keys as coin, so a check and a later reward name the
        // resource the same way.
        API.<JSONObject>newReq(isCoinUrl)
                .param("objectId",objectId)
                .param("type",type)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleIsCoinError(l,e))
                .send(JSONObject.class);
    }

    private static void handleIsCoinError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }


    //判断是否收藏
    public void getIsFavorite(Map<String, Object> param, final BaseResponseListener<JSONObject> l) {

        // The caller-built map is added whole as parameters, so its keys must already match what
        // the server expects. Nothing is added or validated here.
        API.<JSONObject>newReq(isFavoritesUrl)
                .param(param)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleIsFavoriteError(l,e))
                .send(JSONObject.class);

    }

    private static void handleIsFavoriteError(final BaseResponseListener listener, final Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }



    //查询最热评论
    public void hotComment(String objectId,int type, final BaseResponseListener<JSONObject> l){
        // The objectId string goes out under key id, not objectId as in replyPage, so the two
        // comment queries name the resource differently.
        API.<JSONObject>newReq(replyHottestPageUrl)
                .param("id",objectId)
                .param("type",type)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleHotCommentError(l,e))
                .send(JSONObject.class);
    }


    private static void handleHotCommentError(final BaseResponseListener listener, final Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }


    //获取校霸排行榜
    public void bestRang(boolean lastWeek,String groupId,final BaseResponseListener<String> l){
        // StringUtils.isEmpty treats null and an empty string alike. For example, groupId "12"
        // delegates to groupRangBest with lastWeek and "12". A null groupId sends lastWeek alone
        // to the school-wide endpoint. The return keeps the second request from also firing.
        if (!StringUtils.isEmpty(groupId)){
            groupRangBest(lastWeek,groupId,l);
            return;
        }
        API.<String>newReq(coachBestStudentsUrl)
                .param("lastWeek",lastWeek)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleBestRangError(l,e))
                .send(String.class);
    }

    private static void handleBestRangError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //获取校渣排行榜
    public void hardRang(boolean lastWeek,String groupId,final BaseResponseListener<String> l){
        // Mirrors bestRang: a non-empty groupId goes to groupRangHard. Otherwise the school-wide
        // hard-student list is requested with lastWeek only, and its own error handler is used.
        if (!StringUtils.isEmpty(groupId)){
            groupRangHard(lastWeek,groupId,l);
            return;
        }
        API.<String>newReq(coachHardStudentsUrl)
                .param("lastWeek",lastWeek)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleHardRangError(l,e))
                .send(String.class);
    }

    private static void handleHardRangError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //有班级时查班级排行榜，否则查全校辛苦群
    public void groupRang(String groupId,final BaseResponseListener<String> l){
        // A non-empty groupId routes to userClassRang. Null or empty requests the school-wide
        // group list instead. Unlike the other two rank selectors, this one takes no lastWeek
        // flag.
        if (!StringUtils.isEmpty(groupId)){
            userClassRang(groupId,l);
            return;
        }
        API.<String>newReq(coachHardGroupUrl)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleGroupRangError(l,e))
                .send(String.class);
    }

    private static void handleGroupRangError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }



    public void getMyObserve(int index, final BaseResponseListener<JSONObject> l){
        // This method and questions are the only ones that forward onDisposed, so only their
        // listeners get that callback from this class.
        API.<JSONObject>newReq(followListUrl)
                .param("index",index)
                .onDisposed(l::onDisposed)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleMyObserveError(l,e))
                .send(JSONObject.class);

    }

    private static void handleMyObserveError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }


    public void recomBanner(final BaseResponseListener<BannerAndRecommBean> l){
        // The response is mapped straight to BannerAndRecommBean rather than left as raw JSON.
        API.<BannerAndRecommBean>newReq(recommendLayoutUrl)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleRecomBannerError(l,e))
                .send(BannerAndRecommBean.class);
    }

    private static void handleRecomBannerError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //班级列表
    public void classList(final BaseResponseListener<JSONArray> l){
        // Sends no parameters; the class list arrives as a JSONArray.
        API.<JSONArray>newReq(schoolClassListUrl)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleClassListError(l,e))
                .send(JSONArray.class);
    }

    private static void handleClassListError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //问题列表
    public void questions(int classId,int index, final BaseResponseListener<JSONObject> l){
        // Page size is fixed at 20 and callers cannot change it. With OkGo's
        // REQUEST_FAILED_READ_CACHE mode, a failed request falls back to a cached copy of this
        // response if one exists.
        API.<JSONObject>newReq(classQuestionsUrl)
                .param("classId",classId)
                .param("index",index)
                .param("size",20)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onDisposed(l::onDisposed)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleQuestionsError(l,e))
                .send(JSONObject.class);
    }

    private static void handleQuestionsError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    public void getWorks(String url,String userId,int index, final BaseResponseListener<JSONObject> l){
        // The builder is kept in a variable so userId can be added conditionally before sending.
        // url comes from the caller, such as the public works field.
        final API.RequestBuilder builder = API.<JSONObject>newReq(url)
                .param("index", index)
                .param("size", 20)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleWorksError(l,e));
        // A null or empty userId is left out of the request entirely rather than sent as an empty
        // value.
        if (!StringUtils.isEmpty(userId)) {
            builder.param("userId", userId);
        }
        // send must come last, after every optional parameter has been attached to the builder.
        builder.send(JSONObject.class);
    }

    private static void handleWorksError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //问题详情
    public void quesDetail(String id, final BaseResponseListener<String> l){
        // The question id is a String here, while questions takes its classId as an int.
        API.<String>newReq(questionDetailUrl)
                .param("id",id)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleQuesDetailError(l,e))
                .send(String.class);
    }

    private static void handleQuesDetailError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //获取老师评分
    public void teacherScore(String id, final BaseResponseListener<ScoreBean> l){
        // The evaluation result is parsed into ScoreBean rather than returned as raw JSON.
        API.<ScoreBean>newReq(evaluationUrl)
                .param("id",id)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleTeacherScoreError(l,e))
                .send(ScoreBean.class);
    }

    private static void handleTeacherScoreError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //是否关注用户
    public void isObservable(String userId, final BaseResponseListener<JSONObject> l){
        // Only reads the follow state for userId; the actual change goes through observaUser or
        // unObservable.
        API.<JSONObject>newReq(checkFollowUrl)
                .param("userId",userId)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleIsObservableError(l,e))
                .send(JSONObject.class);
    }

    private static void handleIsObservableError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //关注用户
    public void observaUser(String userId, final BaseResponseListener<JSONObject> l){
        // Writes the follow, with the current activity attached as in the other write requests.
        API.<JSONObject>newReq(followUrl)
                .param("userId",userId)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleObservaUserError(l,e))
                .send(JSONObject.class);

    }

    private static void handleObservaUserError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }


    //取消关注
    public void unObservable(String userId, final BaseResponseListener<JSONObject> l){
        // Same parameters and activity attachment as observaUser, against the unfollow endpoint.
        API.<JSONObject>newReq(unfollowUrl)
                .param("userId",userId)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleUnObservableError(l,e))
                .send(JSONObject.class);

    }

    private static void handleUnObservableError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //作品详情
    public void worksDetail(String id, final BaseResponseListener<String> l){
        // The work detail comes back as a raw String for the caller to parse.
        API.<String>newReq(workDetailUrl)
                .param("id",id)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleWorksDetailError(l,e))
                .send(String.class);
    }

    private static void handleWorksDetailError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //获取评论列表
    public void replyPage(int offset, long objectId, int type, final BaseResponseListener<JSONObject> l){
        // offset is sent under key index, the same key the other paged calls use.
        API.<JSONObject>newReq(replyPageUrl)
                .param("objectId",objectId)
                .param("type",type)
                .param("index",offset)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleReplyPageError(l,e))
                .send(JSONObject.class);
    }

    private static void handleReplyPageError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //点赞
    public void like(long objectId,int type,boolean isLike, final BaseResponseListener<JSONObject> l){
        // The isLike flag is sent as like, so one call can send either state. This write attaches
        // no activity, unlike coin or follow.
        API.<JSONObject>newReq(likeUrl)
                .param("objectId",objectId)
                .param("type",type)
                .param("like",isLike)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleLikeError(l,e))
                .send(JSONObject.class);
    }

    private static void handleLikeError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //举报
    public void inform(long resourceId,int resourceType, String content, final BaseResponseListener<JSONObject> l){
        // The report uses resourceId and resourceType keys rather than objectId and type, and the
        // content text is sent as given.
        API.<JSONObject>newReq(informUrl)
                .param("resourceId",resourceId)
                .param("resourceType",resourceType)
                .param("content",content)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleInformError(l,e))
                .send(JSONObject.class);

    }

    private static void handleInformError(final BaseResponseListener listener, final Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //是否点赞
    public void isLike(Map<String, Object> param, final BaseResponseListener<JSONObject> l) {

        // Like getIsFavorite, the caller's map is added whole with no keys of its own.
        API.<JSONObject>newReq(isLikesUrl)
                .param(param)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleIsLikeError(l,e))
                .send(JSONObject.class);

    }

    private static void handleIsLikeError(final BaseResponseListener listener, final Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //点赞有赏列表
    public void getIsLike(long nid,int type, final BaseResponseListener<JSONObject> l) {
        // nid is sent under key objectId alongside type.
        API.<JSONObject>newReq(getLikeUrl)
                .param("objectId",nid)
                .param("type",type)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleGetIsLikeError(l,e))
                .send(JSONObject.class);

    }

    private static void handleGetIsLikeError(final BaseResponseListener listener, final Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //发表评论
    public void commitComment(String randstr, String ticket, long id, long replyToUserId, String content, long objectId, int type, final BaseResponseListener<JSONObject> l){
        // The required fields are set first. Optional ones are appended below only when they hold
        // a value, so blank strings and non-positive ids are never sent.
        final API.RequestBuilder builder = API.<JSONObject>newReq(replyCreateUrl)
                .param("objectId", objectId)
                .param("type", type)
                .param("content", content)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleCommitCommentError(l,e));
        // randstr and ticket are each added only if non-empty, so a comment without them carries
        // neither key.
        if (!StringUtils.isEmpty(randstr)) {
            builder.param("randstr", randstr);
        }
        if (!StringUtils.isEmpty(ticket)) {
            builder.param("ticket", ticket);
        }
        // An id of 0 or less is omitted. For example, id 0 and replyToUserId 0 send just objectId,
        // type and content, while id 55 and replyToUserId 7 add both keys.
        if (id > 0) {
            builder.param("id", id);
        }
        if (replyToUserId > 0) {
            builder.param("replyToUserId", replyToUserId);
        }
        builder.send(JSONObject.class);
    }

    private static void handleCommitCommentError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //删除评论
    public void deleteComment(long id, final BaseResponseListener<JSONObject> l){
        // Deletes by comment id only, with the current activity attached as for other writes.
        API.<JSONObject>newReq(replyDeleteUrl)
                .param("id", id)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleDeleteCommentError(l,e))
                .send(JSONObject.class);

    }

    private static void handleDeleteCommentError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //查看点评回复
    public void getReply(long id,int type, int offset,final BaseResponseListener<JSONObject> l){
        // id is the comment whose replies are paged, and offset goes out under key index.
        API.<JSONObject>newReq(underReplyPageUrl)
                .param("id",id)
                .param("type",type)
                .param("index", offset)
                .onSuccess(l::onSuccess)
                .onError((e)-> handleReplyError(l,e))
                .send(JSONObject.class);

    }

    private static void handleReplyError(final BaseResponseListener listener, Throwable e) throws Exception {
        listener.onFail(e.getMessage());
    }

    //删除作品
    public void deleteWork(int id, final BaseResponseListener<JSONObject> l){
        // Uses ServiceUrl.deleteWork rather than a field of this class, and handles errors inline.
        // It calls send with no response class, unlike the typed sends elsewhere.
        API.<JSONObject>newReq(ServiceUrl.deleteWork)
                .param("id", id)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(l::onSuccess)
                .onError((e)-> l.onFail(e.getMessage()))
                .send();

    }

    //获取评论数
    public void getCommentCount(long resourceId,int resourceType, final BaseResponseListener<String> l){
        // resourceId and resourceType go out as objectId and type; the count comes back as a
        // String.
        API.<String>newReq(replyCountUrl)
                .param("objectId",resourceId)
                .param("type",resourceType)
                .onSuccess(l::onSuccess)
                .onError((e)-> l.onFail(e.getMessage()))
                .send(String.class);

    }

    public void rangTitle(final BaseResponseListener<JSONArray> l){
        // Takes no parameters and returns the rank periods as a JSONArray.
        API.<JSONArray>newReq(ranksUrl)
                .onSuccess(l::onSuccess)
                .onError((e)-> l.onFail(e.getMessage()))
                .send(JSONArray.class);
    }

    public void rangs(String type,final BaseResponseListener<JSONArray> l){
        // type is passed as a String here, unlike the int type used by the resource calls.
        API.<JSONArray>newReq(rankListUrl)
                .param("type",type)
                .onSuccess(l::onSuccess)
                .onError((e)-> l.onFail(e.getMessage()))
                .send(JSONArray.class);
    }
}
