/*
 * Routes in-app scheme links and web links to screens or actions. handleUrl checks the url against
 * the scheme head, then walks an ordered list of fixed path strings; the first branch that passes
 * wins. That branch copies query parameters into a Bundle and opens an Activity through go, or it
 * sends a request, posts an EventBus event or shows a confirm dialog. Links without the scheme
 * head go to handleWebUrl, which lets openThirdApp pass non-http links to other apps and opens
 * http links in WebActivity when isInWhiteList allows the host. Everything lives in the companion
 * object, so greeting and domainWhiteList are shared by every caller.
 */
package cn.com.wellevia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import cn.com.wellevia.api.API
import cn.com.wellevia.api.bean.event.DownloadEvent
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.module.common.ui.activity.ArticleActivity
import cn.com.wellevia.module.common.ui.activity.FreeCourseActivity
import cn.com.wellevia.module.common.ui.activity.SelfCourseActivity
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.common.widget.CommonWebView
import cn.com.wellevia.module.dynamics.ui.activity.QuestionInfoActivity
import cn.com.wellevia.module.dynamics.ui.activity.RangDetailActivity
import cn.com.wellevia.module.dynamics.ui.activity.RangKingDetailActivity
import cn.com.wellevia.module.head.ui.activity.DevilActivity
import cn.com.wellevia.module.im.ImActivity
import cn.com.wellevia.module.learnspace.ui.activity.QuestionActivity
import cn.com.wellevia.module.learnspace.ui.activity.StudyDetailActivity
import cn.com.wellevia.module.learnspace.ui.activity.explain.activity.ExplainVideoActivity
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.module.mine.collection.ui.activity.MyCollectActivity
import cn.com.wellevia.module.mine.coupons.ui.activity.MyCouponsActivity
import cn.com.wellevia.module.mine.ui.activity.AboutUsActivity
import cn.com.wellevia.module.mine.ui.activity.CacheManagerActivity
import cn.com.wellevia.module.mine.ui.activity.MyCourseActivity
import cn.com.wellevia.module.mine.ui.activity.MyHomeWorkActivity
import cn.com.wellevia.module.mine.ui.activity.MyNoteActivity
import cn.com.wellevia.module.mine.ui.activity.SettingActivity
import cn.com.wellevia.module.mine.ui.activity.UserInfoActivity
import cn.com.wellevia.module.mine.ui.activity.VideoFootPrintActivity
import cn.com.wellevia.module.mine.work.WorkActivity
import cn.com.wellevia.module.tencentim.event.ShowMsgEvent
import cn.com.wellevia.player.ui.PlayerActivity
import cn.com.wellevia.ui.MainActivity
import cn.com.wellevia.utils.share.Share

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.qiniu.android.utils.StringUtils
import com.norrivio.baselib.api.ServiceUrl
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.bean.Constant
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.AppMarketUtils
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.extend.build
import com.norrivio.baselib.util.extend.start
import com.norrivio.baselib.widget.NormalDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import io.reactivex.functions.Consumer

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 处理应用内协议跳转
 *
 */

class QwkProtocol {


    companion object {

        /**
         * Customer-service greeting shared by all calls. It is read from a consult link only while
         * it is still empty. Once a link fills it, later consult links neither read their own
         * greeting nor put any greeting in the bundle. For example, a first link with greeting=hi
         * stores and forwards hi, and a second link with greeting=bye forwards nothing.
         */
        private var greeting: String? = null

        @JvmField
        var domainWhiteList: String? = null

        /**
         * Returns false when nothing was done: a null context or url, a scheme link Uri.parse
         * rejects, an unknown path, a missing required parameter, or a login redirect in the
         * branches that return false after it. Every other matched branch returns true, including
         * those that only start an asynchronous request or show a dialog, so true means consumed
         * rather than navigated. newStack is passed to go. title reaches the IM screen as
         * SOURCE_URL, and its default is the literal text null. mIsPageLoading only affects web
         * links.
         */
        fun handleUrl(
            context: Context?,
            url: String?,
            newStack: Boolean = false,
            title: String = "null",
            mIsPageLoading: Boolean = false
        ): Boolean {
            // A null context stops at once; a null url skips both branches and falls to the final
            // return false.
            if (context == null) return false
            if (url != null) {
                // One fresh Bundle per call. Whichever branch matches fills it and hands it to go;
                // branches that need no extras pass it on empty.
                val bundle = Bundle()
                // Links that start with the scheme head go through the when below. Everything else
                // is treated as a web or third-party link.
                if (url.start(Constant.SCHEME_HEAD)) {
                    // The parsed Uri is used only to read query parameters. Branch selection still
                    // tests the raw url string, top to bottom.
                    val uri: Uri = try {
                        Uri.parse(url)
                    } catch (e: Exception) {
                        return false
                    }
                    when {

                        //首页
                        url.start("mqingwk://index") ->
                            go(context, bundle, MainActivity::class.java, newStack)

                        //首页学习标签
                        url.start("mqingwk://school-index") ->
                            //首先查询是否存在已存在首页activity，如果有则跳转到首页
                            AppManager.getAppManager().getActivity(MainActivity::class.java)?.let {
                                (it as MainActivity).jumpToPage(MainActivity.CLASS, 0, 0)
                            } ?: let {
                                // No live MainActivity exists, so the tab index travels as
                                // position in the bundle. A fresh MainActivity can then open the
                                // same tab that jumpToPage would select on a live one; the two
                                // branches below work the same way.
                                bundle.putInt("position", MainActivity.CLASS)
                                go(context, bundle, MainActivity::class.java, newStack)
                            }

                        //社交页面
                        url.start("mqingwk://social-index") ->
                            //首先查询是否存在已存在首页activity，如果有则跳转到首页
                            AppManager.getAppManager().getActivity(MainActivity::class.java)?.let {
                                (it as MainActivity).jumpToPage(MainActivity.DYNAMIC, 0, 0)
                            } ?: let {
                                bundle.putInt("position", MainActivity.DYNAMIC)
                                go(context, bundle, MainActivity::class.java, newStack)
                            }

                        //个人空间
                        url.start("mqingwk://user/home") ->
                            //首先查询是否存在已存在首页activity，如果有则跳转到首页
                            AppManager.getAppManager().getActivity(MainActivity::class.java)?.let {
                                (it as MainActivity).jumpToPage(MainActivity.MINE, 0, 0)
                            } ?: let {
                                bundle.putInt("position", MainActivity.MINE)
                                go(context, bundle, MainActivity::class.java, newStack)
                            }

                        //用户登录
                        url.start("mqingwk://user/login") ->
                            go(context, bundle, LoginActivity::class.java, newStack)

                        //用户注册
                        url.start("mqingwk://user/register") ->
                            go(context, bundle, LoginActivity::class.java, newStack)

                        //课程列表
                        url.start("mqingwk://course/list") -> {
                            // tags, code and tab_title are all optional, and a missing one is left
                            // out of the bundle. tab_title is stored under the key title. This
                            // local title shadows the title parameter of handleUrl inside this
                            // branch.
                            val tags = uri.getQueryParameter("tags")
                            val code = uri.getQueryParameter("code")
                            val title = uri.getQueryParameter("tab_title")
                            if (tags != null) {
                                // tags is split on commas without trimming. tags=3,7 becomes [3,
                                // 7], while "3, 7" keeps a leading space on the second id. An
                                // empty tags value yields a one-element array holding an empty
                                // string.
                                bundle.putStringArray("ids", tags.split(",").toTypedArray())
                            }
                            if (code != null) {
                                bundle.putString("code", code)
                            }
                            if (title != null) {
                                bundle.putString("title", title)
                            }
                            go(context, bundle, SelfCourseActivity::class.java, newStack)
                        }

                        //课程详情
                        url.start("mqingwk://course/detail") -> {
                            val id = uri.getQueryParameter("id")
                            val periodId = uri.getQueryParameter("periodId")
                            val position = uri.getQueryParameter("position")
                            // id is stored even when it is absent, so the player receives null.
                            bundle.putString("id", id)
                            if (!periodId.isNullOrEmpty()) {
                                // periodId is stored as a Long only when it is non-empty. toLong
                                // throws on non-numeric text, and nothing in this method catches
                                // that.
                                bundle.putLong("periodId", periodId.toLong())
                            }
                            if (position != null) {
                                bundle.putString("position", position)
                            }
                            go(context, bundle, PlayerActivity::class.java, newStack)
                        }

                        //文章详情
                        url.start("mqingwk://article/detail") -> {
                            // This branch must stay above the article list branch, because the
                            // first branch that passes wins and this string begins with that one.
                            // A missing id becomes an empty string rather than null.
                            val id = uri.getQueryParameter("id") ?: ""
                            // Every {id} in WebUrl.articleUrl is replaced. The braces are escaped
                            // because { opens a quantifier in a regex. With id=42, a template
                            // ending in /{id} ends in /42; a template without the placeholder is
                            // passed on unchanged.
                            bundle.putString(
                                "web_url",
                                WebUrl.articleUrl.replace(("\\{id\\}").toRegex(), id)
                            )
                            go(context, bundle, WebActivity::class.java, newStack)
                        }

                        //文章列表
                        url.start("mqingwk://article") -> {
                            // Same parameter handling as the course list, but it opens
                            // ArticleActivity. It catches every link starting with this string
                            // that article/detail above did not take.
                            val tags = uri.getQueryParameter("tags")
                            val code = uri.getQueryParameter("code")
                            val title = uri.getQueryParameter("tab_title")
                            if (tags != null) {
                                bundle.putStringArray("ids", tags.split(",").toTypedArray())
                            }
                            if (code != null) {
                                bundle.putString("code", code)
                            }
                            if (title != null) {
                                bundle.putString("title", title)
                            }
                            go(context, bundle, ArticleActivity::class.java, newStack)
                        }

                        //班组
                        url.start("mqingwk://school/group") -> {
                            val id = uri.getQueryParameter("id")
                            // Always starts MainActivity on the class tab, even when one is
                            // already live, unlike the school-index branch. toInt throws on a
                            // non-numeric id.
                            bundle.putInt("position", MainActivity.CLASS)
                            if (id != null) {
                                bundle.putInt("groupClassId", id.toInt())
                            }
                            go(context, bundle, MainActivity::class.java, newStack)
                        }

                        //用户详情
                        url.start("mqingwk://social/user") -> {
                            // A missing userId is stored as null.
                            bundle.putString(
                                "userId",
                                uri.getQueryParameter("userId")
                            )
                            go(context, bundle, UserInfoActivity::class.java, newStack)
                        }

                        //订单详情
                        url.start("mqingwk://order/detail") -> {
                            val id = uri.getQueryParameter("id")
                            // Without an id no web_url is set, yet WebActivity still opens with
                            // the order title.
                            if (id != null) {
                                bundle.putString(
                                    "web_url",
                                    WebUrl.orderDetail.replace(("\\{id\\}").toRegex(), id)
                                )
                            }
                            bundle.putString("web_title", "我的订单")
                            go(context, bundle, WebActivity::class.java, newStack)
                        }

                        //解析详情
                        url.start("mqingwk://school/explain/detail") -> {
                            val explainId = uri.getQueryParameter("id")
                            // explainId is stored even when it is null.
                            bundle.putString("explainId", explainId)
                            val offset = uri.getQueryParameter("offset")
                            if (!offset.isNullOrEmpty()) {
                                // offset is multiplied by 1000 before it is stored as a Long:
                                // offset=90 gives 90000. An empty offset is skipped; non-numeric
                                // text makes toLong throw.
                                bundle.putLong("offset", offset.toLong() * 1000)
                            }
                            go(context, bundle, ExplainVideoActivity::class.java, newStack)

                        }

                        //魔鬼班列表
                        url.start("mqingwk://devil-class/list") ->
                            go(context, bundle, DevilActivity::class.java, newStack)

                        //社群
                        url.start("mqingwk://group/schedule") -> {
                            // type selects the action, and the android parameter carries its
                            // payload: a group key for qqgroup or a nested link for link.
                            val type = uri.getQueryParameter("type")
                            val androidJump = uri.getQueryParameter("android")
                            // Only a missing type returns false. An unrecognised type does nothing
                            // but still reaches the shared return true.
                            if (StringUtils.isNullOrEmpty(type)) return false
                            // The link case re-enters handleUrl with the default newStack, title
                            // and loading flag. Its result is ignored, so this branch returns true
                            // even when the nested link is rejected.
                            when (type) {
                                "qqgroup" -> AppUtils.joinQQGroup(androidJump)
                                "link" -> handleUrl(context, androidJump)
                            }
                        }

                        //课程学习页
                        url.start("mqingwk://main/learnSpace") -> {
                            val position = uri.getQueryParameter("position")
                            val subIndex = uri.getQueryParameter("subIndex")
                            // position is required; subIndex falls back to 0 when it is absent.
                            // Both pass through toInt, which throws on non-numeric text.
                            if (StringUtils.isNullOrEmpty(position)) return false
                            val iPosition = position?.toInt() ?: 0
                            val iSubIndex = subIndex?.toInt() ?: 0
                            //首先查询是否存在已存在首页activity，如果有则跳转到首页
                            AppManager.getAppManager().getActivity(MainActivity::class.java)?.let {
                                (it as MainActivity).jumpToPage(MainActivity.CLASS, iPosition, iSubIndex)
                            } ?: let {
                                // A fresh MainActivity gets the tab and both inner indexes, the
                                // same three values jumpToPage takes on a live one.
                                bundle.putInt("position", MainActivity.CLASS)
                                bundle.putInt("pagePosition", iPosition)
                                bundle.putInt("childPosition", iSubIndex)
                                go(context, bundle, MainActivity::class.java, newStack)
                            }
                        }

                        //学习详情
                        url.start("mqingwk://learnSpace/info/detail") -> {
                            // Login gate: a logged-out user sees a toast and is sent to
                            // LoginActivity. The call then returns false, the same result as an
                            // unmatched link.
                            if (LoginManager.needLogin()) {
                                ToastUtils.showShort("请先登录!")
                                go(context, bundle, LoginActivity::class.java, newStack)
                                return false
                            } else {
                                bundle.putString("classId", uri.getQueryParameter("id"))
                                go(context, bundle, StudyDetailActivity::class.java, newStack)
                            }
                        }

                        //动态主页
                        url.start("mqingwk://main/dynamic") -> {
                            val position = uri.getQueryParameter("position")
                            // position is required. Unlike the learnSpace branch, this one always
                            // starts MainActivity instead of reusing a live one.
                            if (StringUtils.isNullOrEmpty(position)) return false
                            bundle.putInt("position", MainActivity.DYNAMIC)
                            position?.let {
                                bundle.putInt("pagePosition", it.toInt())
                            }
                            go(context, bundle, MainActivity::class.java, newStack)
                        }

                        //问题详情
                        url.start("mqingwk://dynamic/work/detail") -> {
                            val workId = uri.getQueryParameter("workId")
                            val type = uri.getQueryParameter("resType")
                            val replyId = uri.getQueryParameter("replyId")
                            // workId and resType must both be present, and workId may not be the
                            // text 0. replyId is optional and is stored under mainCommentId.
                            if (StringUtils.isNullOrEmpty(workId) || StringUtils.isNullOrEmpty(type) || "0" == workId) {
                                return false
                            }
                            // The check above already guarantees that workId and type are non-null
                            // here, so these let blocks always run for them. Only replyId can be
                            // skipped.
                            workId?.let {
                                bundle.putLong("workId", workId.toLong())
                            }
                            type?.let {
                                bundle.putInt("resType", type.toInt())
                            }
                            replyId?.let {
                                bundle.putLong("mainCommentId", replyId.toLong())
                            }
                            go(context, bundle, QuestionInfoActivity::class.java, newStack)
                        }

                        //热门列表详情
                        url.start("mqingwk://dynamic/rang/detail") -> {
                            val type = uri.getQueryParameter("type")
                            val name = uri.getQueryParameter("name")
                            // Both type and name are required; when either is missing, nothing
                            // opens and the call returns false.
                            if (StringUtils.isNullOrEmpty(type) || StringUtils.isNullOrEmpty(name)) return false
                            bundle.putString("type", type)
                            bundle.putString("name", name)
                            go(context, bundle, RangDetailActivity::class.java, newStack)
                        }

                        //普通用户首页
                        url.start("mqingwk://mine/userInfo") ->
                            if (LoginManager.needLogin()) {
                                ToastUtils.showShort("请先登录!")
                                go(context, bundle, LoginActivity::class.java, newStack)
                                return false
                            } else {
                                // Uses the logged-in account's id, or an empty string when there
                                // is no account info.
                                val userId = LoginManager.getAccountInfo()?.id?.toString() ?: ""
                                bundle.putString("userId", userId)
                                go(context, bundle, UserInfoActivity::class.java, newStack)
                            }

                        //我的课程
                        url.start("mqingwk://mine/selfCourse") ->
                            if (LoginManager.needLogin()) {
                                ToastUtils.showShort("请先登录!")
                                go(context, bundle, LoginActivity::class.java, newStack)
                                return false
                            } else {
                                go(context, bundle, MyCourseActivity::class.java, newStack)
                            }

                        // The work, homework, collection, coupon and footprint gates send a
                        // logged-out user to login without the toast used above. They still return
                        // false.
                        url.start("mqingwk://mine/work") ->
                            if (LoginManager.needLogin()) {
                                go(context, bundle, LoginActivity::class.java, newStack)
                                return false
                            } else {
                                go(context, bundle, WorkActivity::class.java, newStack)
                            }

                        //我的作业
                        url.start("mqingwk://mine/homework") ->
                            if (LoginManager.needLogin()) {
                                go(context, bundle, LoginActivity::class.java, newStack)
                                return false
                            } else {
                                go(context, bundle, MyHomeWorkActivity::class.java, newStack)
                            }

                        //我的缓存
                        url.start("mqingwk://mine/courseCache") ->
                            go(context, bundle, CacheManagerActivity::class.java, newStack)

                        //我的收藏
                        url.start("mqingwk://mine/collection") ->
                            if (LoginManager.needLogin()) {
                                go(context, bundle, LoginActivity::class.java, newStack)
                                return false
                            } else {
                                go(context, bundle, MyCollectActivity::class.java, newStack)
                            }

                        //我的优惠券
                        url.start("mqingwk://mine/coupon") ->
                            if (LoginManager.needLogin()) {
                                go(context, bundle, LoginActivity::class.java, newStack)
                                return false
                            } else {
                                go(context, bundle, MyCouponsActivity::class.java, newStack)
                            }

                        //我的足迹
                        url.start("mqingwk://mine/learnTrail") ->
                            if (LoginManager.needLogin()) {
                                go(context, bundle, LoginActivity::class.java, newStack)
                                return false
                            } else {
                                go(context, bundle, VideoFootPrintActivity::class.java, newStack)
                            }

                        //关于我们
                        url.start("mqingwk://mine/aboutUs") ->
                            go(context, bundle, AboutUsActivity::class.java, newStack)

                        //分享给朋友
                        url.start("mqingwk://mine/shareFrieng") -> {
                            val shareTitle = uri.getQueryParameter("title")
                            val shareDescription = uri.getQueryParameter("desc")
                            // The share window is built on AppManager's current activity, not on
                            // the context passed in. title and desc are passed on even when null.
                            val act = AppManager.getAppManager().currentActivity()
                            val builder = Share.builder(act)
                                .setResType(5)
                                .setTitle(shareTitle)
                                .setDescription(shareDescription)
                                .setCopy(true)
                                .setUrl("https://www.app-site.example/app")
                            builder.build().showShareWindow()

                        }

                        //去打分
                        url.start("mqingwk://mine/goScore") ->
                            AppMarketUtils.gotoMarket(context)

                        //免费资源
                        url.start("mqingwk://common/freeCourse") -> {
                            // Same as the course list but opens FreeCourseActivity. The local is
                            // named titles, so the title parameter of handleUrl is not shadowed
                            // here.
                            val tags = uri.getQueryParameter("tags")
                            val code = uri.getQueryParameter("code")
                            val titles = uri.getQueryParameter("tab_title")
                            if (tags != null) {
                                bundle.putStringArray("ids", tags.split(",").toTypedArray())
                            }
                            if (code != null) {
                                bundle.putString("code", code)
                            }
                            if (titles != null) {
                                bundle.putString("title", titles)
                            }
                            go(context, bundle, FreeCourseActivity::class.java, newStack)
                        }

                        //提问提示问题页
                        url.start("mqingwk://common/classQuestionArea") -> {
                            var groupId = uri.getQueryParameter("id")
                            // groupId falls back to classId when id is missing or blank.
                            if (groupId.isNullOrBlank()) groupId = uri.getQueryParameter("classId")
                            val subjectId = uri.getQueryParameter("subjectId")
                            val mark = uri.getQueryParameter("mark")
                            bundle.putString("groupId", groupId)
                            bundle.putString("subjectId", subjectId)
                            bundle.putString("mark", mark)
                            // When both ids are blank nothing opens, but the branch still ends in
                            // return true.
                            if (!StringUtils.isBlank(groupId)) go(
                                context,
                                bundle,
                                QuestionActivity::class.java,
                                newStack
                            )
                        }

                        //设置页面
                        url.start("mqingwk://mine/setting") -> {
                            if (LoginManager.needLogin()) {
                                go(context, bundle, LoginActivity::class.java, newStack)
                                // Here a logged-out user is sent to login and the call returns
                                // true, unlike the gated branches above, which return false.
                                return true
                            }
                            // When account info is null, the settings screen does not open, yet
                            // the call still returns true.
                            LoginManager.getAccountInfo()?.let {
                                bundle.putString("head", it.faceUrl)
                                bundle.putInt("sex", it.sex)
                                bundle.putString("qq", it.qq)
                                bundle.putString("id", it.mobileNo)
                                bundle.putString("nick", it.name)
                                bundle.putBoolean("vip", it.vip)
                                go(context, bundle, SettingActivity::class.java, newStack)
                            }
                        }

                        //收藏
                        url.start("mqingwk://course/collect") -> {
                            val id = uri.getQueryParameter("id")
                            // Fire-and-forget: handleUrl returns true before the server answers,
                            // and only success shows a toast. id is sent even when null.
                            API.newReq<JSONObject>(ServiceUrl.collectChange)
                                .param("courseId", id)
                                .param("collect", true)
                                .onSuccess {
                                    ToastUtils.showShort("收藏成功")
                                }
                                .send(JSONObject::class.java)
                        }

                        //取消收藏
                        url.start("mqingwk://course/uncollect") -> {
                            val id = uri.getQueryParameter("id")
                            // Same request with collect set to false; it also returns before the
                            // answer arrives.
                            API.newReq<JSONObject>(ServiceUrl.collectChange)
                                .param("courseId", id)
                                .param("collect", false)
                                .onSuccess {
                                    ToastUtils.showShort("取消成功")
                                }
                                .send(JSONObject::class.java)
                        }

                        //美洽客服
                        url.start("mqingwk://consult/openMeiqia") -> {
                            //展示客服之前先发送消息事件
                            EventBus.getDefault().post(ShowMsgEvent(""))
                            // Reads greeting only while the shared field is empty, so the bundle
                            // carries it only on the call that first fills the field.
                            if (StringUtils.isNullOrEmpty(greeting)) {
                                greeting = uri.getQueryParameter("greeting")
                                if (!StringUtils.isNullOrEmpty(greeting)) {
                                    bundle.putString("greeting", greeting)
                                }
                            }
                            // title here is the parameter of handleUrl, not a query value.
                            bundle.putString("SOURCE_URL", title)
                            go(context, bundle, ImActivity::class.java, newStack)
                        }

                        //跳转客服QQ
                        url.start("mqingwk://consult/open") ->
                            AppUtils.goToQQ(context)

                        //下载课程
                        url.start("mqingwk://course/download") -> {
                            val periodId = uri.getQueryParameter("periodId")
                            // periodId may be null. The event is posted, and the call returns true
                            // without waiting on whoever receives it.
                            EventBus.getDefault().post(DownloadEvent(periodId))
                        }

                        //笔记
                        url.start("mqingwk://common/note") -> {
                            if (LoginManager.needLogin()) {
                                go(context, bundle, LoginActivity::class.java, newStack)
                                // Same login handling as settings: redirect to login and return
                                // true.
                                return true
                            }
                            bundle.putString("classId", uri.getQueryParameter("id"))
                            go(context, bundle, MyNoteActivity::class.java, newStack)
                        }

                        //班组热门
                        url.start("mqingwk://common/groupRank") -> {
                            // groupId is null when the link has no id.
                            bundle.putString("groupId", uri.getQueryParameter("id"))
                            go(context, bundle, RangKingDetailActivity::class.java, newStack)

                        }

                        //分享
                        url.start("mqingwk://share/open") -> {
                            val link = uri.getQueryParameter("link")
                            // The server checks the current page from CommonWebView against the
                            // target link. Sharing happens only if it answers true, after
                            // handleUrl has already returned true.
                            API.newReq<Boolean>("${ServiceUrl.hostNew}/appv2/common/checkShare")
                                .param("from",CommonWebView.currentUrl)
                                .param("to",link)
                                .onSuccess(Consumer<Boolean> {
                                    if (it == true) {
                                        // These parameters are read from the captured uri only
                                        // after the check succeeds. This title shadows the
                                        // handleUrl parameter.
                                        val image = uri.getQueryParameter("img")
                                        val content = uri.getQueryParameter("desc")
                                        val title = uri.getQueryParameter("title")
                                        val platform = uri.getQueryParameter("platform") ?: ""
                                        val act = AppManager.getAppManager().currentActivity()
                                        val builder = Share.builder(act)
                                            .setResType(1)
                                            .setTitle(title)
                                            .setDescription(content)
                                            .setImgUrl(image)
                                            .setUrl(link)
                                        val build = builder.build()
                                        // An empty platform shows the share picker; otherwise
                                        // toShare goes straight to the named platform.
                                        if (StringUtils.isNullOrEmpty(platform)) {
                                            build.showShareWindow()
                                        } else {
                                            build.toShare(platform)
                                        }
                                    }
                                })
                                .send(Boolean::class.java)
                        }

                        //联系老师
                        url.start("mqingwk://contact/qq_or_im") -> {
                            // run only adds a scope. The QQ-number request picks the channel, and
                            // handleUrl returns true before the answer arrives.
                            kotlin.run {
                                MineApi.getInstance()
                                    .getQQNumber(object : BaseResponseListener<String> {
                                        override fun onSuccess(data: String?) {
                                            // An empty answer opens the IM screen with the
                                            // caller's title as SOURCE_URL; a non-empty answer
                                            // opens QQ with that number.
                                            if (StringUtils.isNullOrEmpty(data)) {
                                                bundle.putString("SOURCE_URL", title)
                                                go(context, bundle, ImActivity::class.java, newStack)
                                            } else {
                                                AppUtils.goToQQ(context, data)
                                            }
                                        }
                                    })
                            }
                        }

                        //作业答疑
                        url.start("mqingwk://homework/conversation") -> {
                            // The click is counted before the IM screen opens with a fixed source
                            // label instead of the title parameter.
                            CommonApi.getInstance().counterClick(
                                "安卓现在就咨询跳转客服",
                                "安卓现在就咨询跳转客服",
                                "安卓留资页"
                            )
                            bundle.putString("SOURCE_URL", "我的-留资页")
                            go(context, bundle, ImActivity::class.java, newStack)
                        }

                        //添加老师微信
                        url.start("mqingwk://wechat/add") -> {
                            // The click is counted even when WeChat later proves not to be
                            // installed.
                            CommonApi.getInstance().counterClick(
                                "安卓添加老师微信跳转小程序",
                                "安卓添加老师微信跳转小程序",
                                "安卓留资页"
                            )
                            val wxApi = ThirdSdk.getWxApi()
                            // The API object and an installed WeChat app are both required for the
                            // dialog. Either way this branch returns true on its own instead of
                            // reaching the shared return.
                            if (wxApi != null && wxApi.isWXAppInstalled) {
                                NormalDialog.Builder(context)
                                    .setMessage("即将离开示例课堂，前往微信")
                                    .setCancelText("取消")
                                    .setComfirmText("前往")
                                    .warm()
                                    .setListener(object : OnDialogClickListener {
                                        override fun confirm(v: View?) {
                                            // Runs only when the user confirms. The API is fetched
                                            // again, and a null API at that moment sends nothing.
                                            val req = WXLaunchMiniProgram.Req().apply {
                                                userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
                                                path =
                                                    "/pages/sale/index?receiveScene=appworkresouce&utm_source=APP" //拉起小程序页面的可带参路径
                                                miniprogramType = 0 // 可选打开 开发版，体验版和正式版
                                            }
                                            ThirdSdk.getWxApi()?.sendReq(req)
                                        }
                                    }).create().show()
                                return true
                            }
                            ToastUtils.showShort("未安装微信")
                            return true
                        }

                        //打开微信小程序
                        url.start("mqingwk://miniProgram/open") -> {
                            val wxApi = ThirdSdk.getWxApi()
                            if (wxApi != null && wxApi.isWXAppInstalled) {
                                NormalDialog.Builder(context)
                                    .setMessage("即将离开示例课堂，前往微信")
                                    .setCancelText("取消")
                                    .setComfirmText("前往")
                                    .warm()
                                    .setListener(object : OnDialogClickListener {
                                        override fun confirm(v: View?) {
                                            // path is read when the user confirms; a link without
                                            // one sends a null path.
                                            val path = uri.getQueryParameter("path")
                                            val req = WXLaunchMiniProgram.Req().apply {
                                                userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
                                                this.path = path  //拉起小程序页面的可带参路径
                                                miniprogramType = 0 // 可选打开 开发版，体验版和正式版
                                            }
                                            ThirdSdk.getWxApi()?.sendReq(req)
                                        }
                                    }).create().show()
                                return true
                            }
                            ToastUtils.showShort("未安装微信")
                            return true

                        }

                        //无标题外部web页面
                        url.start("mqingwk://noTitleWeb") -> {
                            val web_url = uri.getQueryParameter("url")
                            // OkHttp yields a host only for a well-formed http or https URL, and a
                            // missing url parameter gives a null host.
                            val webHost = web_url?.toHttpUrlOrNull()?.host
                            // With a list set, a page without a parseable host or outside the list
                            // is dropped without notice, and the call still returns true.
                            if (domainWhiteList != null && (webHost == null || !isInWhiteList(webHost))) {
                                return true
                            }
                            bundle.apply {
                                putBoolean("FITS_SYSTEM_WINDOWS", true)
                                putBoolean("SHOW_FITS_WINDOWS_BACK", false)
                                putString("web_url", web_url)
                            }
                            // Only pages that pass the list check reach WebActivity, along with
                            // the two window flags set just above.
                            go(context, bundle, WebActivity::class.java, newStack)
                        }
                        else -> return false
                    }
                    // Reached by every matched branch that did not return earlier, so a branch
                    // that ran, even one that did nothing, counts as handled.
                    return true
                } else {
                    // Non-scheme links reuse the empty bundle, which handleWebUrl fills with the
                    // web url.
                    return handleWebUrl(url, context, newStack, bundle, mIsPageLoading)
                }
            }
            // Reached only when url is null.
            return false
        }


        /**
         * 跳转界面
         *
         * @param context
         * @param bundle
         * @param classes
         * @param newStack 是否在新任务栈中打开
         */
        fun go(context: Context, bundle: Bundle, classes: Class<out Activity>, newStack: Boolean = false) {
            // Without newStack, the screen starts through ActivityUtils and the context argument
            // is not used.
            if (!newStack) {
                ActivityUtils.startActivity(bundle, classes)
            } else { // 开启新堆栈
                // With newStack, an explicit Intent carries the bundle as extras plus
                // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an Activity from a
                // non-Activity context. Assigning flags replaces any flags already on the intent.
                val i = Intent(context, classes).apply {
                    putExtras(bundle)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(i)
            }
        }


        /**
         * A URL containing the fixed host text anywhere is opened through an app chooser, and the
         * method returns true. Any other URL returns false and nothing happens.
         */
        fun goPan(url: String): Boolean {
            if (url.contains("pan.baidu.com")) {
                // Inside build the new Intent is the receiver, so action and data are set on it,
                // and this is the intent wrapped by createChooser.
                Intent().build {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url)
                    ActivityUtils.startActivity(Intent.createChooser(this, "请选择浏览器"))
                }
                return true
            }
            return false
        }

        /**
         * The order matters. Non-http links go to other apps first. Then a page that is still
         * loading returns false without opening anything. Only after that is the host checked and
         * WebActivity opened.
         */
        private fun handleWebUrl(
            url: String,
            context: Context,
            newStack: Boolean = false,
            bundle: Bundle = Bundle(),
            mIsPageLoading: Boolean = false
        ): Boolean {
            // openThirdApp returns false only for http-prefixed links, so every other link ends
            // here with true.
            if (openThirdApp(context, url)) {
                return true
            }
            if (mIsPageLoading) {
                return false
            }
            bundle.putString("web_url", url)

            url.toHttpUrlOrNull()?.run {
                //未设置白名单时全部放行，否则只打开白名单内的域名
                val inWhiteList = isInWhiteList(host)
                // A host outside the list is consumed: the method returns true without opening a
                // page.
                if (!inWhiteList) return true
            }

            //正常url
            go(context, bundle, WebActivity::class.java, newStack)
            return true
        }

        /**
         * A null or blank list allows every host. Otherwise each comma-separated entry is trimmed
         * and loses one leading dot. The host matches when it equals the entry or ends with a dot
         * plus the entry, ignoring case. For example, the list ".example.com, shop.test" accepts
         * a.example.com and example.com but rejects badexample.com, because only a whole-label
         * suffix counts. Entries that are empty after trimming never match.
         */
        private fun isInWhiteList(host: String): Boolean =
            domainWhiteList?.takeIf { it.isNotBlank() }?.split(",")?.any {
                val d = it.trim().removePrefix(".")
                d.isNotEmpty() && (host.equals(d, true) || host.endsWith(".$d", true))
            } ?: true

        private fun openThirdApp(context: Context, url: String): Boolean {
            // Only http-prefixed links return false and continue to the web path. Every other link
            // is consumed here with true, whether it opened an app, asked for confirmation or
            // showed a toast.
            return if (url.start("http") || url.start("https")) {
                false
            } else if (url.start("mqqopen")) {
                // mqqopen links ask first. The method returns true at once, and the QQ join runs
                // only if the user confirms.
                NormalDialog.Builder(context)
                    .setMessage("即将离开示例课堂，前往QQ")
                    .setCancelText("取消")
                    .setComfirmText("前往")
                    .warm()
                    .setListener(object : OnDialogClickListener {
                        override fun confirm(v: View?) {
                            AppUtils.joinQQGroupForUri(url)
                        }
                    }).create().show()
                true
            } else {
                val uri = Uri.parse(url)
                // A URL with no scheme is checked as an empty scheme. Some installed app must
                // claim the scheme before the view intent is sent, and a failure in startActivity
                // still becomes a toast rather than an exception.
                if (!isSchemeHandled(context, uri?.scheme ?: "")) {
                    ToastUtils.showShort("您没有安装这个应用")
                    return true
                }
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showShort("未找到应用")
                }
                true
            }
        }

        private fun isSchemeHandled(context: Context, scheme: String): Boolean {
            val packageManager = context.packageManager
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("$scheme://")
            val activities =
                packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            return null != activities && !activities.isEmpty()
        }

    }

}
