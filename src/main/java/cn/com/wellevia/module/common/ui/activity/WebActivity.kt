/*
 * Hosts a CommonWebView page whose URL, title and layout flags come from intent extras. initView
 * must run before initData, because initData writes into tvTitle. initEvent then attaches this
 * activity as the web view's listeners and script bridge, and only after that loads the URL. From
 * then on the page drives the screen through the bridge overrides: sharing, titles, closing, swipe
 * interception and new-user routing. Video full screen works by flipping the requested orientation
 * and restyling the bars in onConfigurationChanged; file chooser results come back through
 * onActivityResult; EventBus registration lasts from initEvent to onDestroy.
 */
package cn.com.wellevia.module.common.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.wellevia.R
import cn.com.wellevia.api.bean.event.AccountChangeEvent
import cn.com.wellevia.api.bean.event.ShowConsultWindowEvent
import cn.com.wellevia.databinding.ActivityWebBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.framework.service.AdvertisingService
import cn.com.wellevia.manage.NewUserRegisterManager
import cn.com.wellevia.module.common.bean.NewUserExclusiveBean
import cn.com.wellevia.module.common.bean.WebShareBean
import cn.com.wellevia.module.common.widget.CommonWebView
import cn.com.wellevia.module.common.widget.IBaseBridge
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.tencentim.event.ShowMsgEvent
import cn.com.wellevia.ui.MainActivity
import com.norrivio.baselib.util.BitmapUtil
import com.norrivio.baselib.util.LogUtil
import cn.com.wellevia.utils.share.Share
import cn.com.wellevia.utils.share.ShareUtil

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.glide.GlideImageLoader
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.util.extend.start
import com.norrivio.baselib.widget.NormalDialog
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as its own full-screen, load-finish and title listener, and as the IBaseBridge passed to
 * openBridge, so the web view's callbacks land on the overrides below.
 */
class WebActivity : BasesActivity<ActivityWebBinding, BaseViewModel<*>>(), CommonWebView.OnFullScreenListener,
    CommonWebView.OnLoadFinishListener, CommonWebView.TitleCallBack, IBaseBridge {
    /**
     * Filled from the WEB_URL extra and stays null if it is absent; showConsultWindow and goBack
     * compare against this starting URL, not the page currently shown.
     */
    var url: String? = null
    /**
     * A non-empty value here pins the header, so showTitle ignores titles reported by the page.
     */
    var title: String? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvShare: TextView
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private var exitTime: Long = 0
    private lateinit var frClose: FrameLayout
    /**
     * Both defaults match the defaults initData passes to getBooleanExtra.
     */
    var fitsSystemWindows = false
    var showFitsWindowsBack = true

    override fun initView() {
        frClose = binding.root.findViewById(R.id.fr_close)
        tvTitle = binding.root.findViewById(R.id.tv_app_com_title)
        tvShare = binding.root.findViewById(R.id.tv_app_com_right)
        tvShare.visibility = View.VISIBLE
        tvShare.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.share_more, 0, 0, 0)
    }

    override fun initData() {
        url = intent.getStringExtra(WEB_URL)
        title = intent.getStringExtra(WEB_New_TITLE)
        fitsSystemWindows = intent.getBooleanExtra(FITS_SYSTEM_WINDOWS, false)
        showFitsWindowsBack = intent.getBooleanExtra(SHOW_FITS_WINDOWS_BACK, true)
        // A null or empty title extra falls back to the fixed app title.
        tvTitle.text = if (StringUtils.isEmpty(title)) "学画坊" else title
        binding.web.title = tvTitle.text.toString()
        // In this mode the status bar is transparent over the page, the standard top bar is hidden
        // and an optional floating back button finishes the activity.
        if (fitsSystemWindows) {
            ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false).init()
            if (showFitsWindowsBack) {
                binding.ivFitsWindowsBack.visibility = View.VISIBLE
                binding.ivFitsWindowsBack.delayClick { finish() }
            }
            binding.appComTop.visibility = View.GONE
        }
    }

    override fun initEvent() {
        EventBus.getDefault().post(ShowMsgEvent(MainActivity.msgCount.toString()))
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        binding?.let { binding ->
            binding.web.openNew = false
            binding.web.activity = this
            binding.web.loadListener = this
            binding.web.titleCallBack = this
            binding.web.openBridge(this)
            binding.web.fullScreenListener = this
            // Listeners, title callback and bridge are all attached before this call.
            binding.web.loadUrl(url)
            binding.root.findViewById<TextView>(R.id.iv_app_com_back).setOnClickListener { goBack() }
            // Returning true consumes the long press only for images; any other hit type returns
            // false so the default long-press handling still runs.
            binding.web.webView?.setOnLongClickListener {
                val hitTestResult = binding.web.webView?.hitTestResult
                // 图片类型时弹出保存图片的对话框
                if (hitTestResult?.type == WebView.HitTestResult.IMAGE_TYPE) {
                    showDialog(hitTestResult?.extra)
                    true
                } else {
                    false
                }
            }
            tvShare.setOnClickListener { share() }
            // Soft-input resize mode makes the content shrink above the keyboard instead of being
            // covered by it.
            ImmersionBar.with(this).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init()
        }
        frClose.setOnClickListener { finish() }
    }

    /**
     * The image is saved only after the user confirms. A data URL is decoded locally, any other
     * URL is fetched as a bitmap through Glide, and a null imageUrl does nothing.
     */
    internal fun showDialog(imageUrl: String?) {
        showNormalDialog(
            NormalDialog.Builder(this).setMessage("是否保存图片"),
            object : OnDialogClickListener {
                override fun confirm(view: View) {
                    imageUrl?.let {
                        if (it.start("data:image")) {
                            val index = it.indexOf("base64,")
                            // "base64," is seven characters long. For "data:image/png;base64,AAAA"
                            // it starts at index 15, so the substring begins at 22 and yields
                            // "AAAA".
                            val str = it.substring(index + 7)
                            saveIm(BitmapUtil.base64ToBitmap(str))
                        } else {
                            GlideImageLoader.getInstance().loadBitmap(this@WebActivity, imageUrl, object :
                                GlideImageLoader.OnLoadBitmapListener {
                                override fun loadSuccess(bitmap: Bitmap?) {
                                    saveIm(bitmap)
                                }
                            })
                        }
                    }
                }
            })
    }

    private fun saveIm(bitmap: Bitmap?) {
        // A bitmap that failed to decode or load arrives as null and is dropped silently.
        if (bitmap == null) return
        // Using the current milliseconds as the name gives each saved picture its own file name.
        ShareUtil.saveLocal(this, System.currentTimeMillis().toString(), bitmap)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showConsultWindow(event: ShowConsultWindowEvent) {
        // Only the foreground activity reacts. Because the check compares classes, any WebActivity
        // instance on top passes it.
        if (AppManager.getAppManager().currentActivity()::class.java != this::class.java) return
        // The banner appears only when the starting URL contains one of the two path fragments
        // checked here.
        if (url == null || (!url!!.contains("school/class") && !url!!.contains("article/detail"))) return
        // Nothing is shown until AdvertisingService holds vipNoSchool data.
        val vipNoSchool = AdvertisingService.vipNoSchool ?: return
        val vb = binding ?: return
        val adversitinsContainer: View = vb.root.findViewById(R.id.adversitinsContainer)
        val params: RelativeLayout.LayoutParams = adversitinsContainer.layoutParams as RelativeLayout.LayoutParams
        // The margin is converted from dp to pixels for the current density; 47dp becomes 141px at
        // density 3.
        params.bottomMargin = DisplayUtils.dp2px(this, 47f)
        adversitinsContainer.layoutParams = params
        adversitinsContainer.visibility = View.VISIBLE
        val desc: TextView = vb.root.findViewById(R.id.tv_desc)
        // The view with id tv_desc gets the bean's title, and tv_title on the next lines gets
        // btnText.
        desc.text = vipNoSchool.title
        val title: TextView = vb.root.findViewById(R.id.tv_title)
        title.text = vipNoSchool.btnText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChange(event: AccountChangeEvent) {
        // The cache is cleared before the reload, so the page loads again after an account change.
        binding.web.cleanCache()
        binding.web.reload()
    }

    //<editor-fold desc="视频全屏">
    /**
     * 是否全屏后的View
     */
    var screenView: View? = null
    /**
     * Restores the page and top bar and empties the video container, then fullScreen flips the
     * orientation back.
     */
    override fun exitFullScreen() {
        binding?.let {
            it.web.visibility = View.VISIBLE
            it.appComTop.visibility = View.VISIBLE
            if (screenView != null) {
                it.videoContainer.removeView(screenView)
            }
            it.videoContainer.visibility = View.GONE
        }
        fullScreen()
    }

    /**
     * The orientation flip is requested first, then the page is hidden and the video view is added
     * to the container. The layout params are read after addView, so they are the ones the
     * container assigned, and they are stretched to fill it.
     */
    override fun enterFullScreen(view: View) {
        screenView = view
        fullScreen()
        binding?.let {
            it.web.visibility = View.GONE
            it.appComTop.visibility = View.GONE
            it.videoContainer.visibility = View.VISIBLE
            it.videoContainer.addView(screenView)
        }
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = params
    }

    /**
     * A pure toggle: portrait requests landscape, and any other orientation requests portrait.
     * Enter and exit each flip it exactly once.
     */
    override fun fullScreen() {
        this.requestedOrientation = if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换为横屏状态
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
//</editor-fold>

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    /**
     * Reacts only to the web view's file chooser request code; any other request code only reaches
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The file lookup runs on the IO dispatcher, while the chooser callbacks are invoked on the
        // main thread.
        GlobalScope.launch(Dispatchers.Main) {
            binding?.let { binding ->
                if (requestCode == binding.web.FILECHOOSER_RESULTCODE) {
                    // A cancelled chooser or a missing intent both count as no selection.
                    val result = if (data == null || resultCode != RESULT_OK) null else data.data
                    // 5.0及以上
                    val fileCallBacks = binding.web.fileCallBacks
                    // 普通（5.0之前使用）
                    val fileCallBack = binding.web.fileCallBack
                    // Each chooser request is answered even when nothing was picked; a WebView
                    // file chooser that never gets onReceiveValue will not open again.
                    if (result == null) {
                        if (fileCallBacks != null) {
                            fileCallBacks.onReceiveValue(null)
                        } else if (fileCallBack != null) {
                            fileCallBack.onReceiveValue(null)
                        }
                        binding.web.fileCallBack = null
                        binding.web.fileCallBacks = null
                        return@launch
                    }
                    // The content URI is resolved to a real file path. If uri2File returns null or
                    // an empty path, uris stays null and the callback receives null.
                    var uris: Array<Uri>? = null
                    var filePath = ""
                    val file: File? = withContext(Dispatchers.IO) { UriUtils.uri2File(result) }
                    file?.apply {
                        filePath = this.path
                    }
                    if (!StringUtils.isEmpty(filePath)) {
                        uris = arrayOf(Uri.fromFile(File(filePath)))
                    }
                    if (uris != null) {
                        // The array callback is preferred when both are set; the single-value
                        // callback gets only the first URI.
                        if (fileCallBacks != null) {
                            fileCallBacks.onReceiveValue(uris)
                        } else if (fileCallBack != null) {
                            fileCallBack.onReceiveValue(uris[0])
                        }
                    } else if (fileCallBacks != null) {
                        fileCallBacks.onReceiveValue(null)
                    } else if (fileCallBack != null) {
                        fileCallBack.onReceiveValue(null)
                    }
                    // Both callbacks are cleared so a later result can't answer a request that is
                    // already finished.
                    binding.web.fileCallBack = null
                    binding.web.fileCallBacks = null
                }
            }
        }
    }

    private fun share() {
        // Shares the URL the web view currently shows, which may differ from the starting url,
        // with the header text as the title.
        val url = binding.web.webView?.url ?: ""
        val builder = Share.builder(this)
            .setResType(3)
            .setTitle(tvTitle.text.toString())
            .setDescription("送你一个学画画大礼包，快来领取吧")
            .setUrl(url)
            .setCopy(true)
            .setFlush(true)
            .setFunctionListener(object : Share.FunctionListener {
                // The share window's refresh action reloads the page through flush.
                override fun flush() {
                    this@WebActivity.flush()
                }
            })

        if (StringUtils.isEmpty(url) && !url.contains("m.drawclass.example/splitpay")
            && !url.contains("www.drawclass.example/splitpay")
            && !url.contains("mschool.drawclass.example")
            && !url.contains("school.drawclass.example")
            && !url.contains("www.drawclass.example/pay") && !url.contains("m.drawclass.example/pay") && !url.contains("www.drawclass.example/order/")
            && !url.contains("m.drawclass.example/order/")
        ) {
            builder.setBan(true)
        }
        builder.build().showShareWindow()
    }

    /**
     * Expects JSON with imgData and platform keys. getString throws when either key is missing,
     * and any failure ends in the catch below, so nothing is shared.
     */
    override fun onShareImage(imageData: String?) {
        if (StringUtils.isEmpty(imageData)) return
        try {
            val jsonObject = JSONObject(imageData)
            val imgData = jsonObject.getString("imgData")
            val platform = jsonObject.getString("platform")

            val base64Pattern = Regex("([data:image/png;base64,]{22}).*\$")
            if (!StringUtils.isEmpty(imgData) && base64Pattern.matches(imgData)) {
                // Only the part after "base64," is passed on, as setImgData takes the raw encoded
                // data.
                val s = imgData.substring(imgData.indexOf("base64,") + 7)
                val share = Share.builder(this)
                    .setResType(2)
                    .setImgData(s)
                    .setShareType(0)
                    .build()
                share.setShareListener(WebActivityShareImageListener())
                // An empty platform opens the share picker. Otherwise the four short codes map to
                // SHARE_MEDIA names and any other value is passed through unchanged.
                if (StringUtils.isEmpty(platform)) {
                    share.showShareWindow()
                } else {  //直接平台分享
                    val result = when (platform) {
                        "wxfriend" -> SHARE_MEDIA.WEIXIN_CIRCLE.getName()
                        "qq" -> SHARE_MEDIA.QQ.getName()
                        "wx" -> SHARE_MEDIA.WEIXIN.getName()
                        "weibo" -> SHARE_MEDIA.SINA.getName()
                        else -> platform
                    }
                    share.toShare(result)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun slideIntercept(intercept: String?) {
        // A null value is ignored, "0" turns interception off and any other string, such as "1",
        // turns it on.
        intercept?.let { binding.web.setIntercept("0" != intercept) }
    }

    // 设置标题
    override fun showTitle(title: String) {
        // Page titles are applied only when no title extra was given.
        if (StringUtils.isEmpty(this.title)) {
            tvTitle.text = title ?: ""
            binding.web.title = tvTitle.text.toString()
        }
    }

    // 刷新页面
    fun flush() {
        // Reload entry point used by the share window's refresh action.
        binding.web.reload()
    }

    override fun loadFinish() {
        // The close button appears once the web view has history, so the user can leave in one tap
        // instead of stepping back through every page.
        frClose.visibility = if (binding.web.webView != null && binding.web.webView!!.canGoBack()) View.VISIBLE else View.GONE
    }

    /**
     * Back first steps through web history. When there is none, the new-user page opened by a
     * logged-in user goes to MainActivity. When this is the only activity, a second press within
     * 2000 ms closes the app: presses 1.5 s apart exit, presses 2.5 s apart only show the toast
     * again. In every other case only this screen finishes.
     */
    override fun goBack() {
        if (binding.web.webView != null && binding.web.webView!!.canGoBack()) {
            binding.web.goBack()
        } else if (WebUrl.newUserQuestion == url && !LoginManager.needLogin()) {
            //新人专享页跳到首页
            NewUserRegisterManager.cleanData()
            startActivity(MainActivity::class.java)
            finish()
        } else {
            if (AppManager.getAppManager().activitysCount() == 1 && AppManager.getAppManager().isContain(WebActivity::class.java)) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtils.showShort("再按一次退出程序!")
                    exitTime = System.currentTimeMillis()
                } else {
                    AppManager.getAppManager().finishAllActivity()
                }
            } else {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every back key-down goes to goBack and is consumed, so the default finish never runs for
        // it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_DOWN)) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initEvent so the bus holds no reference to the destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 当屏幕方向发生变化的时候
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Android calls this only when the activity declares orientation changes in configChanges;
        // otherwise it is recreated instead.
        super.onConfigurationChanged(newConfig)
        // The bar starts from portrait-style defaults. Landscape overrides them to hide the
        // navigation bar and go full screen, and init is applied once after the branch.
        val bar = ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                bar.fullScreen(true)
                bar.fitsSystemWindows(false)
                bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                //如果当前是全屏,则将他退出
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
        bar.init()
    }

    companion object {
        /**
         * Extra keys that callers put on the starting intent; initData reads all of them except
         * WEB_TITLE.
         */
        const val WEB_URL = "web_url"
        const val WEB_TITLE = "web_title"
        const val WEB_New_TITLE = "WEB_New_TITLE"
        const val FITS_SYSTEM_WINDOWS =
            "FITS_SYSTEM_WINDOWS" //是否fitsSystemWindows
        const val SHOW_FITS_WINDOWS_BACK =
            "SHOW_FITS_WINDOWS_BACK" // 设置fitsSystemWindows后是否显示返回按钮
    }

    override fun onCloseCurrent() {
        // Lets the page close this screen directly, without going through goBack.
        finish()
    }

    override fun destroyAccount() {
        // The screen is finished before updateLoginStatus is called with true.
        finish()
        LoginManager.updateLoginStatus(true)
    }

    override fun onShareUrl(json: String) {
        super.onShareUrl(json)
        LogUtil.i("onShareUrl=$json")
        // A null parse result skips sharing; exceptions while building or sending the share are
        // caught and only printed.
        val parseJson = GsonUtils.jsonToBean(json, WebShareBean::class.java)
        if (parseJson != null) {
            try {
                var img = parseJson.img
                if (img.startsWith("//")) {
                    img = "http:$img"
                }
                val share = Share.builder(this)
                    .setResType(3)
                    .setUrl(parseJson.link)
                    .setDescription(parseJson.desc)
                    .setImgUrl(img)
                    .setTitle(parseJson.title)
                    .setShareType(1)
                    .build()
                share.setShareListener(WebActivityShareUrlListener())
                if (StringUtils.isEmpty(parseJson.platform)) {
                    share.showShareWindow()
                } else {  //直接平台分享
                    val platform = parseJson.platform
                    // Unlike onShareImage, an unknown platform maps to an empty name here rather
                    // than being passed through.
                    val result = when (platform) {
                        "wxfriend" -> SHARE_MEDIA.WEIXIN_CIRCLE.getName()
                        "qq" -> SHARE_MEDIA.QQ.getName()
                        "wx" -> SHARE_MEDIA.WEIXIN.getName()
                        "weibo" -> SHARE_MEDIA.SINA.getName()
                        else -> ""
                    }
                    share.toShare(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun aptitudeTest() {
        // Runs the bridge's default handling and then opens TalentTestActivity.
        super.aptitudeTest()
        //适龙测试
        startActivity(TalentTestActivity::class.java)
    }

    // 新用户专享
    override fun newUserExclusive(json: String) {
        super.newUserExclusive(json)
        // The id and source are stored in NewUserRegisterManager, where they remain after this
        // screen closes and are cleared by goBack's new-user branch.
        val parseJson = GsonUtils.jsonToBean(json, NewUserExclusiveBean::class.java)
        if (parseJson != null) {
            NewUserRegisterManager.id = parseJson.id
            NewUserRegisterManager.source = parseJson.source
            // Source 2 opens the main screen, source 10 opens login, sources 1 and 3 to 9 open the
            // new-user login, and any other source stores the data without navigating.
            when (NewUserRegisterManager.source) {
                1, 3, 4, 5, 6, 7, 8, 9 -> {
                    startActivity(NewUserLoginActivity::class.java)
                }
                2 -> {
                    startActivity(MainActivity::class.java)
                }
                10 -> {
                    startActivity(LoginActivity::class.java)
                }
            }
        }
    }
}
