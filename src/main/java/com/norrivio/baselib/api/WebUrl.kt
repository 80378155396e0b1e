/*
 * Holds the app's web page URL templates, built from three hosts picked by BuildConfig.env, and
 * lets a server-sent PageUrls replace them at runtime. The hosts are lazy values read once while
 * the object's properties are first set up, so each template starts from the build's environment.
 * Callers read a template and replace its tokens, either "{id}" or ":id" style depending on the
 * field, with real values. update copies every non-null server value over the matching field and
 * keeps the built-in default otherwise.
 */
package com.norrivio.baselib.api

import com.norrivio.baselib.BuildConfig
import com.norrivio.baselib.bean.PageUrls
import com.norrivio.baselib.util.AppUtils

object WebUrl {

    // The base hosts are declared first so they are ready when the URLs below are built
    private val hostWeb: String by lazy {
        // Only env 3 and 2 get their own host. Every other value, 0 or negative included, falls
        // through to the mock address.
        when (BuildConfig.env) {
            3 -> {
                "https://m.eduportal.example"
            }
            2 -> {
                "http://mtest.eduportal.example"
            }
            else -> {
                //专用mock地址，勿动，勿使用个人mock地址
                "http://yapi.dev.eduportal.example/mock/16"
            }
        }
    }

    private val schoolWeb: String by lazy {
        // Only two cases here, so env 2 shares the test host with every value other than 3.
        when (BuildConfig.env) {
            3 -> {
                "http://mschool.eduportal.example"
            }
            else -> {
                "http://mschooltest.eduportal.example"
            }
        }
    }

    private val actWeb: String by lazy {
        // Env 2 and the fallback use the same test host and differ only in scheme, https against
        // http.
        when (BuildConfig.env) {
            3 -> {
                "https://act.eduportal.example"
            }
            2 -> {
                "https://test-act.eduportal.example"
            }
            else -> {
                "http://test-act.eduportal.example"
            }
        }
    }

    var articleUrl: String = "${hostWeb}/article/detail-{id}.html"
    var classDetail: String = "${hostWeb}/school/class-{id}.html"
    var courseSubject: String = "${hostWeb}/app/course/subject?id={id}"
    var courseInfo: String = "${hostWeb}/app/course/info?id={id}"
    var orderDetail: String = "${hostWeb}/order/detail?id={id}"
    var userOrder: String = "${hostWeb}/user/center/order"
    var systemMessage: String = "${hostWeb}/user/center/message"
    var questionSubmit: String = "${hostWeb}/coach/question/create"
    /**
     * Empty until update finds school.buyRebuild, so a read before that returns "".
     */
    var rebuildBuy: String = ""
    var groupInfo: String = "${hostWeb}/app/school/group/info?id={id}"
    /**
     * Built on schoolWeb and has two tokens. update never assigns it, so it always keeps this
     * value.
     */
    var explainVideo: String = "${schoolWeb}/group/explain/:id?inApp=:inApp"
    var groupExplain: String = "${hostWeb}/order/school/group/explain?id={id}"
    /**
     * Two tokens. With id 7 and type 2 the query becomes "objectId=7&objectType=2".
     */
    var confirmOrder: String = "${hostWeb}/order/confirm?objectId=:id&objectType=:type"
    var periodsNote: String = "${hostWeb}/app/course/note/:id"
    var vipPage: String = "${hostWeb}/vip/index.html"

    var courseDetail: String = "${hostWeb}/course/detail/:id"
    var courseSelf: String = "${hostWeb}/course/all"
    var courseIntroduce: String = "${hostWeb}/app/course/v2_info?id=:id"

    var excellent: String = "${hostWeb}/school/camp"

    //专题课
    var specialCourse: String = "${hostWeb}/special/course"
    var specialCourseDetail: String = "${hostWeb}/special/course/detail/:id"

    var commitWork: String = "${hostWeb}/user/center/work/create"
    var userWorkEdit: String = "${hostWeb}/user/center/work/create/:id"
    var editHomeWork: String = "${hostWeb}/coach/question/edit?id={id}"
    var coachSubjectDetail: String = "${hostWeb}/coach/subject/{id}-good-1.html"

    var course: String = "${hostWeb}/school/group/:id/course"
    var homework: String = "${hostWeb}/school/group/:id/course/homework"
    var schedule: String = "${hostWeb}/school/group/:id/schedule"
    var rank: String = "${hostWeb}/school/group/:id/rank"
    var explain: String = "${hostWeb}/school/group/:id/explain"
    var classmates: String = "${hostWeb}/school/group/:id/classmates"
    var note: String = "${hostWeb}/school/group/:id/note"
    var feedback: String = "${hostWeb}/school/feedback"
    var solution: String = "${hostWeb}/school/group/:id/solution"
    var editSolution: String = "${hostWeb}/group/:id/solution-edit/create"
    var course_list: String = "${hostWeb}/school/group/:id/homeworks"

    /**
     * Besides :id this needs :lecture_id, while teacherEvaluation below uses :teacher_id for its
     * teacher.
     */
    var ratting: String = "${hostWeb}/school/group/:id/evaluation?teacherId=:lecture_id"

    var workDetail: String = "${hostWeb}/work/detail-{id}"
    var explainEvaluate: String = "${hostWeb}/app/explain/evaluate?id=:id"
    /**
     * Two tokens joined by a hyphen. With id 5 and oid 9 the path ends in
     * "/app/course/evaluate/5-9".
     */
    var evaluate: String = "${hostWeb}/app/course/evaluate/:id-:oid"


    var coach: String = "${hostWeb}/app/coach/:id-good-1.html"
    var signature: String = "${hostWeb}/goldcenter"
    /**
     * An absolute address, so it is the same in every environment unless update replaces it.
     */
    var help: String = "http://img.eduportal.example/school/app-guide.html"

    var questionDetail: String = "$hostWeb/coach/question/detail-{id}.html"


    // Every read stores the URL with the version code parameter added
    var agreementPrivacy: String = "https://img.eduportal.example/privacy-agreement-v3.html"
        get() {
            field = AppUtils.addVersionCodeParameter(field)
            return field
        }
    /**
     * Has no custom getter, so reads return the stored value unchanged.
     */
    var agreementPlatform: String = "http://img.eduportal.example/license_v2.html"
    /**
     * update never assigns this, so it keeps this address for the life of the process.
     */
    var agreementChildren: String = "https://img.eduportal.example/app_ertongyinsixinxibaohushengying.html"

    var homeWorkList: String = "$schoolWeb/group/:id/course/homework?id=:courseId"


    var inviteCode: String = "$actWeb/invite"

    var mySpecialWork: String = "$hostWeb/user/center/special"
    var solutionDetail: String = "$schoolWeb/group/:groupId/solution?id=:subjectId"

    var userPage: String = "$hostWeb/u/:id"

    /**
     * Hard-coded host rather than schoolWeb, so test builds also point here unless the server
     * sends school.learnZoneIntroduction.
     */
    var learnZoneIntroduction: String = "https://mschool.eduportal.example/app/school/learn/space"

    var goldRule: String = "$hostWeb/group/13/goldrule"

    var teacherEvaluation: String = "$hostWeb/school/group/:id/teach/evaluation?teacherId=:teacher_id"

    var checkInSetting: String = "$hostWeb/goldcenter?showSetting=true"

    var editCourseSolution: String =
        "$schoolWeb/solution-edit/create?imageUrl=:imageUrl&periodId=:periodId&position=:position&solutionType=:solutionType"

    var accountManager: String = "$hostWeb/user/center/accountV2"

    var userSpecial: String = "$hostWeb/user/center/special"

    var userMail: String = "$hostWeb/user/center/mail"

    var appCoach: String = "$hostWeb/app/coach"

    /**
     * Carries fixed query parameters and is never reassigned by update.
     */
    var appkf: String = "$hostWeb/app/kf?utm_source=android_app&utm_changjing=android_app"

    /**
     * Four brace tokens. A caller must fill group_id in the path and courseId, subjectName and
     * submit in the query.
     */
    var homeworkQuery: String =
        "$schoolWeb/group/{group_id}/course/homework-app?courseId={courseId}&subjectName={subjectName}&submit={submit}"

    var goldExchange: String = "$schoolWeb/goldexchange"

    var newUserIndex: String = "$actWeb/new-app/index"
    var newUserQuestion: String = "$actWeb/new-app/question"
    var newUserAct: String = "$actWeb/tz"
    var newUserCoach: String = "$hostWeb/coach"

    /**
     * Server values can only replace fields, never restore a default. explainVideo,
     * agreementChildren, mySpecialWork, userPage and appkf are not touched here.
     */
    fun update(urls: PageUrls?) {
        // A null argument leaves every field as it was.
        if (urls != null) {
            // The Elvis operator keeps the old value only for null, so an empty string from the
            // server still replaces the field.
            help = urls.help ?: help
            rank = urls.rank ?: rank
            note = urls.note ?: note
            coach = urls.coach ?: coach
            vipPage = urls.vip ?: vipPage
            course = urls.course ?: course
            explain = urls.explain ?: explain
            ratting = urls.ratting ?: ratting
            evaluate = urls.evaluate ?: evaluate
            solution = urls.solution ?: solution
            feedback = urls.feedback ?: feedback
            schedule = urls.schedule ?: schedule
            homework = urls.homework ?: homework
            groupInfo = urls.groupInfo ?: groupInfo
            userOrder = urls.userOrder ?: userOrder
            excellent = urls.excellent ?: excellent
            signature = urls.signature ?: signature
            classmates = urls.classmates ?: classmates
            courseSelf = urls.courseSelf ?: courseSelf
            courseInfo = urls.courseInfo ?: courseInfo
            commitWork = urls.commitWork ?: commitWork
            classDetail = urls.classDetail ?: classDetail
            orderDetail = urls.orderDetail ?: orderDetail
            // Several server keys differ from the field names, for example articleDetail feeds
            // articleUrl.
            articleUrl = urls.articleDetail ?: articleUrl
            periodsNote = urls.periodsNote ?: periodsNote
            course_list = urls.course_list ?: course_list
            // userWorkDetail from the server maps to workDetail.
            workDetail = urls.userWorkDetail ?: workDetail
            userWorkEdit = urls.userWorkEdit ?: userWorkEdit
            courseDetail = urls.courseDetail ?: courseDetail
            confirmOrder = urls.confirmOrder ?: confirmOrder
            groupExplain = urls.groupExplain ?: groupExplain
            editHomeWork = urls.editHomeWork ?: editHomeWork
            // userMessage from the server maps to systemMessage.
            systemMessage = urls.userMessage ?: systemMessage
            courseSubject = urls.courseSubject ?: courseSubject
            specialCourse = urls.specialCourse ?: specialCourse
            accountManager = urls.accountManager ?: accountManager
            questionDetail = urls.questionDetail ?: questionDetail
            questionSubmit = urls.questionSubmit ?: questionSubmit
            courseIntroduce = urls.courseIntroduce ?: courseIntroduce
            explainEvaluate = urls.explainEvaluate ?: explainEvaluate
            // "v=1" is appended to a value that comes from the server. When the server sends none,
            // the current value is read through the getter above and kept as it is.
            agreementPrivacy = urls.agreementPrivacy?.let { it + (if ("?" in it) "&" else "?") + "v=1" }
                ?: agreementPrivacy
            // Unlike agreementPrivacy, no parameter is added to the server value here.
            agreementPlatform = urls.agreementPlatform ?: agreementPlatform
            teacherEvaluation = urls.teacherEvaluation ?: teacherEvaluation
            coachSubjectDetail = urls.coachSubjectDetail ?: coachSubjectDetail
            specialCourseDetail = urls.specialCourseDetail ?: specialCourseDetail
            userSpecial = urls.userSpecial ?: userSpecial
            userMail = urls.userMail ?: userMail
            appCoach = urls.appCoach ?: appCoach
            // Every field in this block is updated only when the nested school object is present.
            // A null school leaves all of them unchanged.
            urls.school?.let { school ->
                goldRule = school.goldRule ?: goldRule
                // The only place rebuildBuy can get a non-empty value.
                rebuildBuy = school.buyRebuild ?: rebuildBuy
                editSolution = school.editSolution ?: editSolution
                homeWorkList = school.homeWorkList ?: homeWorkList
                // The server key solution maps to solutionDetail, not to the top-level solution
                // field.
                solutionDetail = school.solution ?: solutionDetail
                checkInSetting = school.checkInSetting ?: checkInSetting
                editCourseSolution = school.editCourseSolution ?: editCourseSolution
                learnZoneIntroduction = school.learnZoneIntroduction ?: learnZoneIntroduction
                homeworkQuery = school.homeworkQuery ?: homeworkQuery
                goldExchange = school.goldExchange ?: goldExchange
            }
            // The safe-call chain keeps the current value when either act or its inviteCode is
            // null.
            inviteCode = urls.act?.inviteCode ?: inviteCode
            newUserIndex = urls.newUserIndex ?: newUserIndex
            newUserQuestion = urls.newUserQuestion ?: newUserQuestion
            newUserAct = urls.newUserAct ?: newUserAct
            newUserCoach = urls.newUserCoach ?: newUserCoach
        }

    }

}
