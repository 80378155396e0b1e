/*
 * Holds the endpoint URLs for the personal-centre screens (collections, coupons, works, notes,
 * follow relations, messages, login and registration) and one request method per endpoint, reached
 * through a lazily created singleton. Each method builds a request with API.newReq, adds its
 * parameters and sends it, naming in send the type the response is decoded to. Optional filters
 * are added only when non-empty or in range, so a builder is kept in a variable before send. Each
 * method that takes a callback forwards success to callback.onSuccess and turns an error into its
 * message string for callback.onFail. The only state carried between calls is the last mobile
 * number that crmRecord stores in SPUtils.
 */
package cn.com.wellevia.module.mine.api;

import cn.com.wellevia.api.API;
import cn.com.wellevia.api.listener.BaseResponseListener;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.cache.CacheMode;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.SPUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人中心、我
 */

public class MineApi {
    /**
     * Each endpoint constant from here down is built once, when the class is initialized, by
     * appending a path to a ServiceUrl host, so a host value assigned after that point is not seen
     * by these strings.
     */
    public static final String myCollectionCourse = ServiceUrl.hostNew +
            "/appv2/user/favorite";
    public static final String myCollectionArticle = ServiceUrl.hostNew +
            "/appv2/user/favorite/article";
    public static final String myCollectionQuestion = ServiceUrl.hostNew +
            "/appv2/user/favorite/question";
    public static final String myCollectionWork = ServiceUrl.hostNew +
            "/appv2/user/favorite/work";
    public static final String myCouponList = ServiceUrl.hostNew +
            "/appv2/user/coupon/list";
    public static final String rangCourse = ServiceUrl.hostNew +
            "/appv2/user/coupon/template/products";
    public static final String exchangeCoupon = ServiceUrl.hostNew +
            "/appv2/user/coupon/activate";
    public static final String workList = ServiceUrl.hostNew +
            "/appv2/user/userwork/page";
    public static final String workOtherList = ServiceUrl.hostNew +
            "/appv2/user/userwork/user_page";
    public static final String deleteMyWork = ServiceUrl.hostNew +
            "/appv2/user/userwork/delete";
    /**
     * Read by shareWorks rather than by a method sharing this field's name.
     */
    public static final String questionWorks = ServiceUrl.hostNew +
            "/appv2/user/share/question_works";
    //签到
    public static final String shareSignIn = ServiceUrl.hostNew +
            "/appv2/user/share/check_in";
    //一键登录
    public static final String quickLogin = ServiceUrl.hostNew + "/appv2/user/quick_login";
    //注册
    public static final String registerByToken = ServiceUrl.hostNew + "/appv2/user/register_by_token";
    //接收的QQ
    public static final String getQQNumber = ServiceUrl.hostNew + "/appv2/user/getReceiveQq";

    //注册检查code
    public static final String checkCode = ServiceUrl.hostNew + "/appv2/user/check_code";
    //我的界面数据，新版头部
    public static final String tab = ServiceUrl.hostNew + "/appv2/common/layout/mine";

    //----------------------------个人主页元交互修改接口-------------------------
    public static String otherUserInfo = ServiceUrl.hostNew + "/appv2/user/info";

    /**
     * These profile URLs are static but not final, so any code can reassign them and every later
     * request built from them goes to the new address.
     */
    public static String getUserHomeWork = ServiceUrl.hostNew + "/appv2/user/questions";

    public static String getOuterUserHomeWork = ServiceUrl.hostNew + "/appv2/coach/user/questions";

    public static String getReleaseWork = ServiceUrl.hostNew + "/appv2/user/home/publish_page";

    public static String getMyClass = ServiceUrl.hostNew + "/appv2/user/home/classes";

    public static String getDynamic = ServiceUrl.hostNew + "/appv2/user/home/dynamic";

    public static String myFans = ServiceUrl.hostNew + "/appv2/social/user/relations";

    //----------------------------消息中心添加接口-------------------------

    public static final String message = ServiceUrl.hostNew + "/appv2/user/message";

    /**
     * Used by login; smsLogin below goes to its own endpoint and sends a verify code instead of a
     * password.
     */
    public static final String login = ServiceUrl.hostNew + "/appv2/user/loginv2";

    public static final String smsLogin = ServiceUrl.hostNew + "/appv2/user/smsLogin";

    //未读消息全部设置已读
    public static final String readAll = ServiceUrl.hostNew + "/appv2/user/message/readAll";

    //全部笔记
    public static final String myNote = ServiceUrl.hostUrl + "/appv2/user/note/mine";

    //收藏笔记
    public static final String colNote = ServiceUrl.hostUrl + "/appv2/user/note/favorite";

    //收藏笔记筛选
    public static final String colAll = ServiceUrl.hostUrl + "/appv2/user/note/all";

    //笔记筛选
    public static final String coursesNote = ServiceUrl.hostUrl + "/appv2/user/note/courses";

    //我的足迹
    public static String footPrint = ServiceUrl.hostUrl + "/appv2/user/learnHistory";

    //我的粉丝
    public static String fansPage = ServiceUrl.hostUrl + "/appv2/social/user/fans_page";

    //我的关注
    public static String followPage = ServiceUrl.hostUrl + "/appv2/social/user/follow_page";

    //是否粉丝
    public static String isFollows = ServiceUrl.hostUrl + "/appv2/social/user/get_is_follows";

    //是否开启消息免打扰
    public final String isDisturb = ServiceUrl.hostNew + "/appv2/user/isDoNotDisturb";

    //修改消息免打扰
    public final String updateDisturb = ServiceUrl.hostNew + "/appv2/user/updateDoNotDisturb";

    //crm埋点
    public final String crmRecord = ServiceUrl.hostUrl + "/appv2/common/login/verify/check";

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single MineApi, only
     * when getInstance first reads its field, and class initialization is thread-safe.
     */
    private static class Instance {
        private static final MineApi instance = new MineApi();
    }

    /**
     * Private so that getInstance is the only way to get an instance; the non-static URL fields
     * and all request methods are reached through it.
     */
    private MineApi() {
    }

    public static final MineApi getInstance() {
        return Instance.instance;
    }

    /**
     * Package-private and built on hostUrl, unlike most constants above, which use hostNew;
     * couponCombine is the only method here that reads it.
     */
    final String couponMergeUrl = ServiceUrl.hostUrl + "/appv2/user/coupon/merge";

    //优惠券合并
    public void couponCombine(long templateId, BaseResponseListener<JSONObject> callback) {
        // Sends only the coupon template id; a failure reaches the listener as the exception's
        // message, not the exception itself.
        API.<JSONObject>newReq(couponMergeUrl)
                .param("templateId", templateId)
                .onSuccess(callback::onSuccess)
                .onError(e -> callback.onFail(e.getMessage()))
                .send(JSONObject.class);
    }

    //埋点接口
    public void crmRecord(String mobileNo) {
        // When nothing has been stored yet, the default is returned, so the first call reports
        // that default as the old number.
        String oldNumber = (String) SPUtils.get("crm_old_number", "");
        // The new number is saved before the request is sent, so it becomes the next call's old
        // number even if this request fails. Example: calling with A and then with B sends (A,
        // default) and then (B, A).
        SPUtils.put("crm_old_number", mobileNo);
        // No success or error handler is attached, so the outcome is never reported to the caller.
        API.<Object>newReq(crmRecord)
                .param("mobileNo", mobileNo)
                .param("oldMobileNo", oldNumber)
                .send(Object.class);
    }

    /**
     * 我的粉丝页面
     *
     * @param index    页码
     * @param id       用户的id
     * @param callback 回调
     */
    public void fansPage(int index, String id, BaseResponseListener<JSONObject> callback) {
        // Page number and user id are sent as given; neither is checked here for null or range.
        API.<JSONObject>newReq(fansPage)
                .param("index", index)
                .param("userId", id)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //我的关注页面
    public void followPage(int index, String id, BaseResponseListener<JSONObject> callback) {
        // Same parameters and handling as fansPage, only the URL differs.
        API.<JSONObject>newReq(followPage)
                .param("index", index)
                .param("userId", id)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //检查是否关注
    public void isFollows(Integer[] users, BaseResponseListener<String> callback) {
        // The whole Integer array is passed to param as one value under userIds, and the reply
        // reaches the listener as an undecoded String for the caller to parse.
        API.<String>newReq(isFollows)
                .param("userIds", users)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(String.class);
    }

    //获取我的足迹数据
    public void footPrint(int index, BaseResponseListener<JSONObject> callback) {
        // Only the page index is sent; no user id is passed to this endpoint.
        API.<JSONObject>newReq(footPrint)
                .param("index", index)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //课程笔记
    public void coursesNote(String learnClassId, BaseResponseListener<String> callback) {
        // The builder is held in a variable so the optional parameter can be added after the
        // handlers and before send.
        API.RequestBuilder builder = API.<String>newReq(coursesNote)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                });
        // StringUtils.isEmpty is true for both null and the empty string, so either one leaves
        // learnClassId out of the request.
        if (!StringUtils.isEmpty(learnClassId)) {
            builder.param("learnClassId", learnClassId);
        }
        builder.send(String.class);
    }

    //是否开启消息免打扰
    public void isDisturb(BaseResponseListener<Boolean> callback) {
        // The decoded Boolean goes straight to the listener; the URL is an instance field, so this
        // must be called through getInstance.
        API.<Boolean>newReq(isDisturb)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(Boolean.class);
    }

    //我的笔记，运营笔记
    public void myNote(String url, int index, String questionId,
                       String search, String courseId, BaseResponseListener<JSONObject> callback) {
        // The caller supplies the URL, so one method serves any note list that takes these
        // filters; index is always sent.
        API.RequestBuilder builder = API.<JSONObject>newReq(url)
                .param("index", index)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                });
        // The questionId argument travels under the key learnClassId, not questionId.
        if (!StringUtils.isEmpty(questionId)) {
            builder.param("learnClassId", questionId);
        }
        // search and courseId are each added only when non-null and non-empty, so any combination
        // of the three filters can be present.
        if (!StringUtils.isEmpty(search)) {
            builder.param("search", search);
        }
        if (!StringUtils.isEmpty(courseId)) {
            builder.param("courseId", courseId);
        }
        builder.send(JSONObject.class);
    }

    /**
     * Same filters as myNote with the URL fixed to colNote; courseId is added before search here,
     * with the same keys.
     */
    public void colNote(int index, String questionId, String search, String courseId, BaseResponseListener<JSONObject> callback) {
        API.RequestBuilder builder = API.<JSONObject>newReq(colNote)
                .param("index", index)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                });
        // As in myNote, questionId is sent under learnClassId.
        if (!StringUtils.isEmpty(questionId)) {
            builder.param("learnClassId", questionId);
        }
        if (!StringUtils.isEmpty(courseId)) {
            builder.param("courseId", courseId);
        }
        if (!StringUtils.isEmpty(search)) {
            builder.param("search", search);
        }
        builder.send(JSONObject.class);
    }

    //修改免打扰消息状态
    public void updateDisturb(boolean bol, BaseResponseListener<JSONObject> callback) {
        // The flag is sent unchanged under doNotDisturb; like isDisturb, the URL is an instance
        // field.
        API.<JSONObject>newReq(updateDisturb)
                .param("doNotDisturb", bol)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //未读消息一键已读
    public void readAll() {
        // Sent with no handlers, so neither success nor failure reaches the caller.
        API.<String>newReq(readAll)
                .send(String.class);
    }

    //获取消息列表
    public void getMessage(int index, String type, int targetObjectId,
                           BaseResponseListener<JSONObject> callback) {
        API.RequestBuilder builder = API.<JSONObject>newReq(message)
                .param("index", index)
                .param("type", type)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                });
        // Zero and negative ids are left out. Example: getMessage(1, type, 0, cb) sends only index
        // and type, while passing 42 adds targetObjectId=42.
        if (targetObjectId > 0)
            builder.param("targetObjectId", targetObjectId);
        builder.send(JSONObject.class);
    }

    //验证码登录
    public void smsLogin(String ticket, String randstr, String mobileNo, String verifyCode, BaseResponseListener<JSONObject> callback) {
        // All four values are sent unconditionally, unlike login, which drops ticket and randstr
        // when ticket is empty; the request is bound to the activity AppManager reports as
        // current.
        API.<JSONObject>newReq(smsLogin)
                .param("mobileNo", mobileNo)
                .param("verify", verifyCode)
                .param("ticket", ticket)
                .param("randstr", randstr)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //密码登录
    public void login(String ticket, String randstr, String mobileNo, String password, BaseResponseListener<JSONObject> callback) {
        // Declared with the generic builder type so the chain continued after the optional
        // parameters keeps its JSONObject typing.
        API.RequestBuilder<JSONObject> builder = API.<JSONObject>newReq(login)
                .param("mobileNo", mobileNo)
                .param("password", password);
        // Only ticket is tested: a non-empty ticket sends randstr too, even when randstr is null
        // or empty, and an empty ticket sends neither.
        if (!StringUtils.isEmpty(ticket)) {
            builder.param("ticket", ticket)
                    .param("randstr", randstr);
        }
        // The activity binding and handlers are added after the branch, so they apply whether or
        // not ticket and randstr were included.
        builder.at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //-------------------------个人主页元交互修改接口--------------------------

    //我的班级
    public void getMyClass(String uid, BaseResponseListener<String> callback) {
        // The reply reaches the listener as a String rather than a decoded JSONObject.
        API.<String>newReq(getMyClass)
                .param("userId", uid)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(String.class);
    }

    //我的动态
    public void getDynamic(int index, String uid, BaseResponseListener<JSONObject> callback) {
        API.<JSONObject>newReq(getDynamic)
                .param("index", index)
                .param("userId", uid)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //获取作业和提问的数据
    public void mineLoadWork(String url, int index, String userId, BaseResponseListener<JSONObject> callback) {
        // The caller picks the URL; page size is fixed at 10, so index steps through pages of ten
        // items. OkGo's REQUEST_FAILED_READ_CACHE mode falls back to cached data when the network
        // request fails.
        API.<JSONObject>newReq(url)
                .param("userId", userId)
                .param("index", index)
                .param("size", 10)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //查看个人头部信息接口
    public void loadPersonInfo(String id, BaseResponseListener<String> callback) {
        // Same cache fallback as mineLoadWork; here the user goes under the key id, not userId as
        // in the other profile calls.
        API.<String>newReq(otherUserInfo)
                .param("id", id)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(String.class);
    }

    //我的粉丝
    public void myFans(String id, BaseResponseListener<JSONObject> callback) {
        // Unlike fansPage, sends no page index, and falls back to cached data when the network
        // request fails.
        API.<JSONObject>newReq(myFans)
                .param("userId", id)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //获取我的界面数据，新版头部
    public void tab(BaseResponseListener<JSONObject> callback) {
        // Takes no parameters: the layout is chosen by the URL alone, with the same cache
        // fallback.
        API.<JSONObject>newReq(tab)
                .cache(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //注册检查code
    public void checkCode(String mobileNo, String verifyCode, BaseResponseListener<Boolean> callback) {
        // The code goes under the key verify, the same key smsLogin uses, and the server's answer
        // is decoded as a Boolean.
        API.<Boolean>newReq(checkCode)
                .param("mobileNo", mobileNo)
                .param("verify", verifyCode)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(Boolean.class);
    }

    //一键登录
    public void quickLogin(String token, BaseResponseListener<JSONObject> callback) {
        // The token is sent as is, with the request bound to the current activity.
        API.<JSONObject>newReq(quickLogin)
                .param("token", token)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //发送注册
    public void registerByToken(String token, String appChannel, BaseResponseListener<JSONObject> callback) {
        // Sends the same kind of token as quickLogin plus the app channel.
        API.<JSONObject>newReq(registerByToken)
                .param("token", token)
                .param("appChannel", appChannel)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //获取接收的QQ
    public void getQQNumber(BaseResponseListener<String> callback) {
        // No parameters; the reply is handed over as a plain String.
        API.<String>newReq(getQQNumber)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(String.class);
    }

    //签到接口
    public void shareSignIn(BaseResponseListener<JSONObject> callback) {
        // Not bound to an activity, unlike the login, verify-code and coupon-exchange calls.
        API.<JSONObject>newReq(shareSignIn)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //获取分享作业和回答问题的奖学金
    public void shareWorks(BaseResponseListener<String> callback) {
        // Reads the questionWorks URL, whose name differs from this method's.
        API.<String>newReq(questionWorks)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(String.class);
    }

    //获取验证码接口
    public void getVerifyCode(String mobileNo, BaseResponseListener<Integer> callback) {
        // The URL comes from ServiceUrl rather than this class, and the result is decoded as an
        // Integer; unlike the voice and reset variants, no ticket or randstr is sent.
        API.<Integer>newReq(ServiceUrl.verifySms)
                .param("mobileNo", mobileNo)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(Integer.class);
    }

    //获取语音验证码
    public void getVoiceVerifyCode(String mobileNo, String ticket, String randstr,
                                   BaseResponseListener<JSONObject> callback) {
        // Sends ticket and randstr with the number, all unconditionally.
        API.<JSONObject>newReq(ServiceUrl.voiceVerifySms)
                .param("mobileNo", mobileNo)
                .param("ticket", ticket)
                .param("randstr", randstr)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //忘记密码获取验证码接口
    public void getResetVerifyCode(String mobileNo, String ticket, String randstr,
                                   BaseResponseListener<JSONObject> callback) {
        // Same parameters as getVoiceVerifyCode, sent to ServiceUrl's reset endpoint instead.
        API.<JSONObject>newReq(ServiceUrl.resetVerifySms)
                .param("mobileNo", mobileNo)
                .param("ticket", ticket)
                .param("randstr", randstr)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    /**
     * 我的收藏
     */

    //获取我的收藏->课程
    public void myCollectionCourse(int index, int type, BaseResponseListener<JSONObject> callback) {
        // The builder is kept in a variable so type can be added conditionally.
        API.RequestBuilder builder = API.<JSONObject>newReq(myCollectionCourse)
                .param("index", index)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                });
        // A type of 11 is left out entirely, and any other value, including zero or negatives, is
        // sent. Example: type 11 sends only index, while type 3 sends index and type=3.
        if (type != 11) {
            builder.param("type", type);
        }
        builder.send(JSONObject.class);
    }

    //获取我的收藏->文章
    public void myCollectionArticle(int index, BaseResponseListener<JSONObject> callback) {
        API.<JSONObject>newReq(myCollectionArticle)
                .param("index", index)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //获取我的收藏->问答
    public void myCollectionQuestion(int index, BaseResponseListener<JSONObject> callback) {
        API.<JSONObject>newReq(myCollectionQuestion)
                .param("index", index)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    /**
     * Generic paged fetch: the caller chooses the URL and only index is added.
     */
    public void getWorkOrQuetions(String url, int index, BaseResponseListener<JSONObject> callback) {
        API.<JSONObject>newReq(url)
                .param("index", index)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //获取我的收藏->作业
    public void myCollectionWork(int index, BaseResponseListener<JSONObject> callback) {
        API.<JSONObject>newReq(myCollectionWork)
                .param("index", index)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //取消收藏
    public void cancelCollection(long oid, int type, BaseResponseListener<JSONObject> callback) {
        // The collect flag is sent as the string false, not a boolean, to
        // ServiceUrl.collectChange, which is defined outside this class.
        API.<JSONObject>newReq(ServiceUrl.collectChange)
                .param("objectId", oid)
                .param("type", type)
                .param("collect", "false")
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    /**
     * 优惠券
     */

    //优惠券列表
    public void getCouponList(int index, String status, BaseResponseListener<JSONObject> callback) {
        // status is passed without the emptiness check the note filters get.
        API.<JSONObject>newReq(myCouponList)
                .param("index", index)
                .param("status", status)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //全部适用课程
    public void getRangCourse(int objectType, long templateId, BaseResponseListener<JSONArray> callback) {
        // The response is parsed as a JSON array, not an object.
        API.<JSONArray>newReq(rangCourse)
                .param("templateId", templateId)
                .param("objectType", objectType)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONArray.class);
    }

    //兑换优惠券
    public void exchangeCoupon(String code, BaseResponseListener<JSONObject> callback) {
        // The redeem code is sent as entered, with the request bound to the current activity.
        API.<JSONObject>newReq(exchangeCoupon)
                .param("code", code)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    /**
     * 作业
     */
    //获取我的作业列表
    public void getWorkList(int index, BaseResponseListener<JSONObject> callback) {
        // No user id is sent, in contrast to getOtherWorkList, which adds one.
        API.<JSONObject>newReq(workList)
                .param("index", index)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    //获取别人的作业列表
    public void getOtherWorkList(String userId, int index, BaseResponseListener<JSONObject> callback) {
        // Same as getWorkList plus the id of the user whose works are listed.
        API.<JSONObject>newReq(workOtherList)
                .param("index", index)
                .param("userId", userId)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }

    /**
     * The ids array is passed as a single value under ids; its element type is not checked here.
     */
    public void deleteMyWork(Object[] objects, BaseResponseListener<JSONObject> callback) {
        API.<JSONObject>newReq(deleteMyWork)
                .param("ids", objects)
                .at(AppManager.getAppManager().currentActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError(e -> {
                    callback.onFail(e.getMessage());
                })
                .send(JSONObject.class);
    }
}
