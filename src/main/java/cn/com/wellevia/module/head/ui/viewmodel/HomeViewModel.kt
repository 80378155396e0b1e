/*
 * Backs the home screen by loading a layout, a trial-course list, two course lists and a question
 * count. Each result is stored in a field or an adapter, and the caller's Consumer then gets one
 * of the companion string keys naming what changed. The requests run independently, so keys can
 * arrive in any order, and the view should read only the data that matches each key. The layout
 * response also uses values saved in SPUtils to decide whether the floating ad is shown.
 * clickAction builds binding commands for search, the top ad, the trial list and the VIP entry,
 * and a signature check may post a message event within a day of first launch.
 */
package cn.com.wellevia.module.head.ui.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.module.common.ui.activity.SearchActivity
import cn.com.wellevia.module.common.ui.activity.SelfCourseActivity
import cn.com.wellevia.module.common.ui.activity.WebActivity
import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand
import cn.com.wellevia.module.head.api.HeadApi
import cn.com.wellevia.module.head.api.HomeRepositoryImpl
import cn.com.wellevia.module.head.bean.BannerInfo
import cn.com.wellevia.module.head.bean.ClassModel
import cn.com.wellevia.module.head.bean.HeadDataModel
import cn.com.wellevia.module.head.ui.activity.DevilActivity
import cn.com.wellevia.module.head.ui.adapter.DevilClassAdapter
import cn.com.wellevia.module.head.ui.adapter.HeadNavAdapter
import cn.com.wellevia.module.head.ui.adapter.HomeAdvAdapter
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.tencentim.event.ShowMsgEvent
import cn.com.wellevia.utils.QwkProtocol
import com.blankj.utilcode.util.ActivityUtils
import com.qiniu.android.utils.StringUtils
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseModel
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.SPUtils
import io.reactivex.rxjava3.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class HomeViewModel(val repository: HomeRepositoryImpl, application: Application) : BaseViewModel<BaseModel>(application) {
    companion object {
        /**
         * Keys passed to the consumer from loadData and handleHomeData; each tells the view which
         * field or list to read again.
         */
        const val SHOW_ADV = "show_adv"
        const val START_BANNER = "start_banner"  //轮播图特殊处理
        const val QUESTION_COUNT = "question_count"
        const val EXCELLENT_UPDATE = "excellent_update"
        const val PROFESSIONAL_UPDATE = "professional_update"

        /**
         * Values for clickAction's type argument; any other value gives a command whose call does
         * nothing.
         */
        const val CLICK_TAD = 0
        const val CLICK_SEARCH = 1
        const val CLICK_DEVIL_MORE = 2
        const val CLICK_VIP_BOX = 3 //VIP宝箱
    }

    /**
     * Stays 0 until the question-count request succeeds with non-null data.
     */
    var questionCount = 0
    var layoutData: HeadDataModel? = null
    val event = MutableLiveData<String>()
    var advBg: ObservableField<String> = ObservableField() //广告图
    var bgColor: ObservableField<String> = ObservableField() //顶部背景色
    var topModel: HeadDataModel.TopAdsBean? = null //点击跳转的广告模型数据
    /**
     * Refilled only when a layout response carries a banner list; a null list keeps the previous
     * banners.
     */
    val banners = arrayListOf<BannerInfo>()//轮播图数据
    val excellentData: ArrayList<ClassModel> = ArrayList() //优品
    val professionalData: ArrayList<ClassModel> = ArrayList() //备考

    /**
     * Handed to devilClassAdapter when that lazy adapter is first created.
     */
    private val devilData: ArrayList<ClassModel> = ArrayList()// 宝藏恶魔(全部试课)
    private val navList: ArrayList<HeadDataModel.NavListBean> = arrayListOf()//首页导航条

    //试听课列表
    val devilClassAdapter: DevilClassAdapter by lazy {
        DevilClassAdapter(application, devilData)
    }

    //首页选项卡adapter
    val navAdapter: HeadNavAdapter by lazy {
        HeadNavAdapter(application, navList)
    }

    //推荐广告位
    val recAdapter: HomeAdvAdapter by lazy {
        HomeAdvAdapter(application)
    }

    /**
     * Set by the repeat rules in handleHomeData and cleared as soon as SHOW_ADV is sent, so it
     * never carries over to the next response.
     */
    private var showAdFlag: Boolean = false //是否显示悬浮窗
    /**
     * Formats times to the calendar day only, so two times on the same day give equal strings;
     * REPEAT_DAILY depends on this.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * 接口请求，接收响应数据
     * @param consumer Consumer<String> 用于刷新视图
     */
    fun loadData(consumer: Consumer<String>) {
        // Runs alongside the other requests; its result only affects the message event and never
        // reaches the consumer.
        checkSignature() //检查签名

        //头部数据
        repository.loadHomeLayout {
            onSuccess { data ->
                data?.let {
                    handleHomeData(it, consumer) //处理响应数据
                }
            }
        }

        //试课列表
        repository.loadDevilList {
            // The result goes straight to the adapter, and no key is sent to the consumer for this
            // list.
            onSuccess { data ->
                devilClassAdapter.updateData(data)
            }
        }

        //优品课程列表
        repository.loadExcellentList {
            onSuccess { list ->
                if (list == null) {
                    return@onSuccess
                }
                // Clearing before adding replaces the list instead of appending duplicates when
                // loadData runs again.
                excellentData.clear()
                excellentData.addAll(list)
                consumer.accept(EXCELLENT_UPDATE)
            }
        }

        //备考课程列表
        repository.loadProfessionalList {
            onSuccess { list ->
                if (list == null) {
                    return@onSuccess
                }
                professionalData.clear()
                professionalData.addAll(list)
                consumer.accept(PROFESSIONAL_UPDATE)
            }
        }

        //题库数量
        GlobalScope.asyncRequest(repository.questionCount()) {
            onSuccess { data ->
                data?.let {
                    questionCount = it
                    consumer.accept(QUESTION_COUNT)
                }
            }
        }

    }

    /**
     * 处理响应成功的数据
     * @param model HeadDataModel
     * @param consumer Consumer<String>
     */
    internal fun handleHomeData(model: HeadDataModel, consumer: Consumer<String>) {
        // The whole model is kept so the view can read parts that are not copied into fields here.
        layoutData = model
        model.banner?.let {
            banners.clear()
            banners.addAll(it)
            // Adds ff in front of the first banner's ave value; as the alpha byte of an #AARRGGBB
            // string, this makes the color fully opaque.
            banners.firstOrNull()?.let { first -> bgColor.set("#ff" + first.ave) }
            consumer.accept(START_BANNER)
        }

        model.courseArticles?.let {
            recAdapter.updateItemData(it)
        }

        model.navList?.let {
            navAdapter.updateItemData(it)
        }

        // Only the first top ad is kept; openTopAd later reads it when the ad is clicked.
        if (!model.topAds.isNullOrEmpty()) { //广告位
            topModel = model.topAds[0]
            advBg.set(topModel?.imageUrl.toString())
        }

        //悬浮窗广告设置
        if (model.showAd == null || model.showAd.isEmpty()) {
            return
        }
        // Only the first entry decides. A repeatType outside 1 to 3 leaves the flag false.
        val showAdData = model.showAd[0]
        when (showAdData.repeatType) {
            AdsRepeatType.REPEAT_BY_URL -> {
                val url = showAdData.url
                //如果与本地url不同，则显示广告位，否则不显示
                val localUrl = SPUtils.get("adsHead", "") as String
                // For example, with "a" stored and the new url "b", the ad shows and "b" is saved;
                // the next response that carries "b" does not show it.
                if (StringUtils.isNullOrEmpty(localUrl) || localUrl != url) {
                    showAdFlag = true
                    SPUtils.put("adsHead", url)
                }
            }
            AdsRepeatType.REPEAT_ALWAYS -> {
                //repeatType: 2永远有效
                showAdFlag = true
            }
            AdsRepeatType.REPEAT_DAILY -> {
                //显示一天
                val date = dateFormat.format(System.currentTimeMillis())
                val localDate = SPUtils.get("adsHeadDay", "") as String
                if (StringUtils.isNullOrEmpty(localDate) || localDate != date) {
                    showAdFlag = true
                    SPUtils.put("adsHeadDay", date)
                }
            }
        }
        // Resetting the flag before notifying means each response raises SHOW_ADV at most once.
        if (showAdFlag) {
            showAdFlag = false
            consumer.accept(SHOW_ADV)
        }
    }

    /**
     * 跳转操作
     * @param type Int CLICK_TAD or CLICK_SEARCH or CLICK_DEVIL_MORE or CLICK_VIP_BOX
     * @return BindingCommand<Any>
     */
    fun clickAction(type: Int): BindingCommand<Any> {
        return BindingCommand(object : BindingAction {
            override fun call() {
                when (type) {
                    CLICK_SEARCH -> {
                        ActivityUtils.startActivity(Bundle().apply {
                            // Opens search with an empty query.
                            putString("searchContent", "")
                        }, SearchActivity::class.java)
                    }
                    CLICK_TAD -> {
                        openTopAd() //顶部广告
                    }
                    CLICK_DEVIL_MORE -> {
                        ActivityUtils.startActivity(DevilActivity::class.java)
                    }
                    CLICK_VIP_BOX -> {
                        // VIP users go to their own course page; everyone else goes to the VIP web
                        // page.
                        if (LoginManager.isVip()) {
                            ActivityUtils.startActivity(SelfCourseActivity::class.java)
                        } else {
                            openWebPage(WebUrl.vipPage)
                        }
                    }
                }
            }
        })
    }

    private fun openWebPage(url: String) {
        ActivityUtils.startActivity(Bundle().apply {
            putString("web_url", url)
            // The url is also used as the page title.
            putString("web_title", url)
        }, WebActivity::class.java)
    }

    private fun openTopAd() {
        topModel?.let {
            var url = it.url
            // Without a url the click does nothing.
            if (url.isNullOrEmpty()) {
                return
            }
            val tabTitle = it.title
            if (!tabTitle.isNullOrEmpty()) { //在url后追加tab_title
                // For example, url "p.html" with title "VIP" becomes "p.html?tab_title=VIP", and
                // "p.html?x=1" becomes "p.html?x=1&tab_title=VIP"; the title is encoded by
                // Uri.encode.
                url += if (url.contains("?")) "&tab_title=${Uri.encode(tabTitle)}" else "?tab_title=${Uri.encode(tabTitle)}"
            }
            // The url is handed to QwkProtocol together with the fixed source label "首页".
            QwkProtocol.handleUrl(getApplication(), url, false, "首页")
        }
    }

    /**
     * 功能：检查是否签名
     */
    private fun checkSignature() {
        HeadApi.getInstance().signatureChek(object : BaseResponseListener<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                // The response is passed on for the install-time check.
                checkInstallTime(result as JSONObject)
            }
        })
    }

    private fun checkInstallTime(result: JSONObject) {
        val lastGroupId = result.optString("lastGroupId")
        // Users with a non-empty lastGroupId and VIP users get no message.
        if (!StringUtils.isNullOrEmpty(lastGroupId) || LoginManager.isVip()) {
            return
        }

        //安装一天内显示
        var installTime = SPUtils.get("installTimes", "") as String
        // On the first check the current time is saved as the install time, so the one-day window
        // starts then.
        if (StringUtils.isNullOrEmpty(installTime)) {
            installTime = "" + System.currentTimeMillis()
            SPUtils.put("installTimes", installTime)
        }
        // 24*60*60*1000 is 86,400,000 ms; an install saved at T with a check at T+90,000,000 falls
        // outside the window and posts nothing.
        val showDay = System.currentTimeMillis() - installTime.toLong() < 24 * 60 * 60 * 1000
        if (showDay) {
            EventBus.getDefault().post(ShowMsgEvent("1"))
        }


    }

    /**
     * 头部广告重复显示方式
     */
    private object AdsRepeatType {
        /**
         * Matched against showAdData.repeatType in handleHomeData.
         */
        const val REPEAT_BY_URL = 1 //根据url重复显示
        const val REPEAT_ALWAYS = 2 //一直显示
        const val REPEAT_DAILY = 3 //显示一天
    }
}
