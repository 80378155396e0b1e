/*
 * Builds the full endpoint URLs the app calls. It picks host bases from BuildConfig.env and
 * appends fixed paths to them. The static block sets hostNew and hostUrl first, and every later
 * field joins one of them with a path during class initialization, so each URL is fixed once the
 * class loads. Most endpoints use hostNew, while the two password-reset endpoints and the last
 * four fields use hostUrl.
 */
package com.norrivio.baselib.api;

import com.norrivio.baselib.BuildConfig;

public class ServiceUrl {
    public static String hostUrl;
    public static String hostNew;
    static {
        // These are the defaults used when no branch below replaces them; hostUrl keeps this value
        // in the final else branch.
        hostNew = "https://appapi.lesson-app.example";
        hostUrl = "https://appapi.lesson-app.example";
        // Env 3 assigns the same hosts as the defaults, and env 2 points both bases at the test
        // host.
        if (Integer.valueOf(BuildConfig.env) == 3) {
            hostNew = "https://appapi.lesson-app.example";
            hostUrl = "https://appapi.lesson-app.example";
        } else if (Integer.valueOf(BuildConfig.env) == 2) {
            hostNew = "http://test-rt.lesson-app.example";
            hostUrl = "http://test-rt.lesson-app.example";
        } else { //PERSION
            // Any env other than 2 or 3 lands here. For example, env 1 sends hostNew calls to the
            // dev mock path while hostUrl stays on the production default.
            hostNew = "http://yapi.dev.lesson-app.example/mock/16";
        }
    }

    public static String pushTags = hostNew + "/appv2/user/pushTags";

    //首页
    public static String homePage = hostNew + "/appv2/index/data";
    public static String articleList = hostNew + "/appv2/article/category/list";
    public static String aritcle = hostNew + "/appv2/article/list";
    public static String courseList = hostNew + "/appv2/course/list";
    public static String courseTagList = hostNew + "/appv2/course/tags";
    public static String collectChange = hostNew + "/appv2/user/favorite/change";
    public static String detail = hostNew + "/appv2/course/detail";
    public static String courseSearch = hostNew + "/appv2/course/search";
    public static String articleSearch = hostNew + "/appv2/article/search";
    public static String dynamicRedNum = hostNew + "/appv2/index/dynamic/unread";
    public static String systemRedNum = hostNew + "/appv2/index/message/unread";

    //登录
    public static String newLogin = hostNew + "/appv2/user/loginv2";
    public static String userInfo = hostNew + "/appv2/user/current";
    public static String loginOut = hostNew + "/appv2/user/logout";
    public static String verifySms = hostNew + "/appv2/common/verify";
    public static String voiceVerifySms = hostNew + "/appv2/user/voice";
    public static String resetVerifySms = hostNew + "/appv2/common/reset/verify";
    public static String register = hostNew + "/appv2/user/register";
    /**
     * The reset-password pair builds on hostUrl, so under env 1 these two keep the production
     * default instead of the mock path.
     */
    public static String startResetPwd = hostUrl + "/appv2/user/startReset";
    public static String resetPwd = hostUrl + "/appv2/user/reset";

    //discuss
    public static String mySchoolList = hostNew + "/appv2/school/user/groups";
    public static String workFilters = hostNew + "/appv2/coach/question/filters";
    public static String workAlbums = hostNew + "/appv2/coach/set/get";
    public static String worklist = hostNew + "/appv2/coach/question/list";
    public static String getPraise = hostNew + "/appv2/coach/question/likes";
    public static String praise = hostNew + "/appv2/coach/question/like";
    public static String deleteWork = hostNew + "/appv2/coach/question/delete";
    public static String myClassDetail = hostNew + "/appv2/school/group/info";
    public static String studentArchives = hostNew + "/appv2/school/group/state";
    public static String studentFlag = hostNew + "/appv2/school/group/student/tags";
    public static String updateFlag = hostNew + "/appv2/school/group/student/update_tag";
    public static String leave = hostNew + "/appv2/school/group/leave";
    public static String rebuild = hostNew + "/appv2/school/group/rebuild";
    public static String invalid_leave = hostNew + "/appv2/school/group/invalid_leave";
    public static String leaveRecoders = hostNew + "/appv2/school/group/leaveRecords";
    public static String rebuildRecords = hostNew + "/appv2/school/group/rebuildRecords";
    public static String devilExpiryTime = hostNew + "/appv2/school/learnclass/state";
    public static String isFavorite = hostNew + "/appv2/user/favorite/is_favorite";
    public static String danmuList = hostNew + "/appv2/course/danmu/list";
    public static String addDamu = hostNew + "/appv2/course/danmu/send";
    public static String mqToken = hostNew + "/appv2/common/meiqia_token";
    public static String checkCourseAvailable = hostNew + "/appv2/course/checkCourseAvailable";
    public static String devilList = hostNew + "/appv2/course/queryClassByCourse";
    public static String explainsList = hostNew + "/appv2/school/group/explain/list";
    public static String explainsHomeWorkList = hostNew + "/appv2/school/group/explain/questions";
    public static String explains = hostNew + "/appv2/school/group/explain/detail";
    public static String courseHomeWork = hostNew + "/appv2/coach/subject/list";

    //动态
    public static String dynamic = hostNew + "/appv2/social/dynamics";
    public static String dynamicRec = hostNew + "/appv2/social/recommend/dynamics";
    public static String fans = hostNew + "/appv2/social/user/relations";
    public static String otherDynamic = hostNew + "/appv2/social/user/dynamics";
    public static String myHomeWork = hostNew + "/appv2/user/questions";
    public static String userHomeWork = hostNew + "/appv2/coach/user/questions";
    public static String myHistory = hostNew + "/appv2/user/learnHistory";
    public static String myCourseHome = hostNew + "/appv2/index/user/course";
    public static String updateInfo = hostNew + "/appv2/user/update";
    public static String changePassword = hostNew + "/appv2/user/changePwd";
    public static String systemConfig = hostNew + "/appv2/common/config";

    //关注
    public static String attention = hostNew + "/appv2/social/user/follow";
    public static String unAttention = hostNew + "/appv2/social/user/unfollow";
    public static String isAttention = hostNew + "/appv2/social/user/checkFollow";
    public static String otherUserInfo = hostNew + "/appv2/user/info";

    //广告
    public static String advCongig = hostNew + "/appv2/common/adConfig";

    /**
     * These four fields also build on hostUrl rather than hostNew, so they share the
     * reset-password pair's host choice in every env.
     */
    public static String getAvailable = hostUrl + "/appv2/course/checkAvailable";
    public static String batchAvailable = hostUrl + "/appv2/course/batchCheckAvailable";
    public static String uploadToken = hostUrl + "/appv2/common/uploadToken";
    public static String recordPlay = hostUrl + "/appv2/course/recordPlay";
}
