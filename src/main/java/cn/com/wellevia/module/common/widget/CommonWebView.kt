/*
 * Wraps a WebView in a FrameLayout by inflating a bound layout that also holds an error view, and
 * configures it once at construction: settings first, then the client callbacks. loadUrl adds
 * device and channel headers and copies the same values, plus the HTTP client's cookies for the
 * service host, into the WebView cookie store before loading. shouldOverrideUrlLoading sends links
 * to QwkProtocol, except http links when openNew is false. Page start and finish toggle a loading
 * flag that also swallows touches. Callers add behavior through the listener fields and
 * openBridge.
 */
package cn.com.wellevia.module.common.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cn.com.wellevia.R
import cn.com.wellevia.databinding.CommonWebBinding
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.module.common.ui.activity.WebActivity
import com.norrivio.baselib.util.LogUtil
import cn.com.wellevia.utils.QwkProtocol
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.norrivio.baselib.api.ApiConfig
import com.norrivio.baselib.api.ServiceUrl
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.extend.start
import okhttp3.HttpUrl.Companion.toHttpUrl

class CommonWebView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context,
    attributeSet, defStyleAttr) {
    var webView: WebView? = null
    var activity: Activity? = null
    var binding: CommonWebBinding? = null
    /**
     * When false, links that url.start("http") accepts load inside this WebView; otherwise they go
     * to QwkProtocol.handleUrl like any other link.
     */
    var openNew: Boolean = true
    /**
     * Single-Uri file callback; fileCallBacks below is the array form, and
     * FileChooserPermissionCallback answers whichever of the two is set.
     */
    var fileCallBack: ValueCallback<Uri>? = null

    companion object {
        val QWK_BRIDGE = "qwkBridge"
        /**
         * Kept in the companion, so it is shared by every instance and holds the URL last passed
         * to loadUrl by any of them.
         */
        var currentUrl: String? = null
    }

    /**
     * Request code that FileChooserPermissionCallback passes to startActivityForResult; the host
     * activity's result handling must match against it.
     */
    val FILECHOOSER_RESULTCODE = 1

    init {
        // Runs during construction, before callers can set activity or any listener, so the
        // configuration cannot depend on them.
        init(context)
    }

    fun openBridge(listener: IBaseBridge) {
        // A JavaScript interface added this way becomes visible to page scripts only after the
        // next page load, so call this before loadUrl.
        webView?.addJavascriptInterface(QwkBridge(listener), QWK_BRIDGE)
    }

    var titleCallBack: TitleCallBack? = null

    fun setIntercept(intercept: Boolean) {
        // true stops parent views from intercepting the WebView's touch events.
        webView?.requestDisallowInterceptTouchEvent(intercept)
    }

    private fun init(context: Context) {
        (inflate(context, R.layout.common_web, null)).apply {
            // The layout is inflated without a root, bound, and then added to this FrameLayout as
            // its only child.
            binding = DataBindingUtil.bind(this)
            webView = binding?.webView
            addView(this)
            initConfig()
        }
    }

    private fun initConfig() {
        initSetting()
        initEvent()
    }

    interface OnLoadFinishListener {
        fun loadFinish()
    }

    var loadListener: OnLoadFinishListener? = null

    var fullScreenListener: OnFullScreenListener? = null

    var fileCallBacks: ValueCallback<Array<Uri>>? = null

    /**
     * Starts as true, so touches are consumed until the first page finishes.
     */
    private var mIsPageLoading = true

    private fun initEvent() {
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtil.d("shouldOverrideUrlLoading url=${url} ")
                // goPan is checked first, and a true result consumes the link before any other
                // rule runs.
                if (QwkProtocol.goPan(url)) {
                    return true
                }
                if (url.start("http") && !openNew) {
                    return false
                }
                // handleUrl gets a "webView-" tag built from title, which defaults to the text
                // "null", plus whether a page is still loading.
                val value = title?.let {
                    QwkProtocol.handleUrl(context, url, false, "webView-$it",
                        mIsPageLoading)
                }
                if (value!!) {
                    try {
                        val uri = Uri.parse(url)
                        val boolean = uri.getBooleanQueryParameter("closeCurrent", false)
                        if (boolean) {
                            fullScreenListener?.goBack()
                        }
                    } catch (e: Exception) {
                    }
                    return true
                }
                return false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only a main-frame failure swaps in the error view; failed images or scripts
                // leave the page visible.
                if (request.isForMainFrame) {
                    showErrorView(false)
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                mIsPageLoading = false
                view.minimumHeight = view.contentHeight
                loadListener?.loadFinish()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mIsPageLoading = true
            }
        }
        webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            downloadByBrowser(url)
        }
        webView?.webChromeClient = CommonWebChromeClient(this)
        // Returning mIsPageLoading consumes every touch while a page loads, between onPageStarted
        // and onPageFinished.
        webView?.setOnTouchListener { v, event ->
            mIsPageLoading
        }
    }

    var title: String? = "null"
    /**
     * 使用浏览器打开网页
     */
    private fun downloadByBrowser(url: String?) {
        url?.let {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse(it)
            }
            // A null result means no installed activity handles the VIEW intent, so a toast is
            // shown instead of the chooser.
            if (intent.resolveActivity(context.packageManager) != null) {
                val componentName = intent.resolveActivity(context.packageManager)
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                ToastUtils.showShort("链接错误或无浏览器")
            }
        }
    }


    /**
     * Opens http or https URLs in a new WebActivity under the "web_url" extra and returns true;
     * any other URL returns false.
     */
    private fun handlerUrl(view: WebView, url: String?): Boolean {
        var isOpen = false
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            val bundle = Bundle().apply {
                putString("web_url", url)
            }
            ActivityUtils.startActivity(bundle, WebActivity::class.java)
            isOpen = true
        }
        return isOpen
    }

    fun loadUrl(url: String?) {
        if (StringUtils.isEmpty(url)) {
            return
        }
        webView?.settings?.javaScriptEnabled = url == null || !url.startsWith("file://")
        mIsPageLoading = true
        currentUrl = url
        val header = hashMapOf<String, String>()
        header["X-App-Platform"] = "ANDROID"
        header["X-Device-Name"] = AppUtils.getSystemModel()
        header["X-Device-ID"] = ""
        header["X-App-Channel"] = AppUtils.getChannel()
        // Cookies are written before loadUrl so that the first request already carries them.
        syncCookie(url ?: "")
        if (url != null) {
            webView?.apply {
                loadUrl(url, header)
            }
        }
    }

    /**
     * 清除缓存
     */
    fun cleanCache() {
        // CookieManager is process-wide, so this clears cookies for every WebView in the app, not
        // just this one.
        CookieManager.getInstance().removeSessionCookie()
        CookieSyncManager.createInstance(context)
        CookieManager.getInstance().removeAllCookie()
        webView?.apply {
            clearHistory()
            clearFormData()
            clearCache(true)
        }
    }

    fun goBack() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        }
    }

    fun reload() {
        // A null current URL syncs cookies for "", and loadUrl then returns early without loading
        // anything.
        val url = webView?.url ?: ""
        syncCookie(url)
        loadUrl(webView?.url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only while there is history; otherwise the key goes to the normal view
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * true shows the page and hides the error view; false does the reverse.
     */
    fun showErrorView(flag: Boolean) {
        if (flag) {
            webView?.visibility = VISIBLE
            binding?.errorView?.visibility = GONE
        } else {
            webView?.visibility = GONE
            binding?.errorView?.visibility = VISIBLE
        }
    }

    /**
     * 同步一下cookie
     */
    private fun syncCookie(url: String) {
        val cookieManager: CookieManager? = CookieManager.getInstance()
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true)
            // Each setCookie call stores one name=value pair for the URL, so the device values
            // also reach the page as cookies.
            cookieManager.setCookie(url,
                "X-App-Platform=ANDROID")
            cookieManager.setCookie(url,
                "X-Device-Name=${AppUtils.getSystemModel()}")
            cookieManager.setCookie(url,
                "X-Device-ID=${AppUtils.getDeviceId()}")
            cookieManager.setCookie(url,
                "X-App-Channel=${AppUtils.getChannel()}")
            cookieManager.setCookie(url,
                "User-Agent=${AppUtils.getUA()}")
            LogUtil.d("User-Agent=${AppUtils.getUA()}")
            // Copies the OkGo cookies for ServiceUrl.hostUrl with path "/" so the web session
            // matches the native client's. flush then writes them to storage.
            val cookies = OkGo.getInstance().cookieJar.loadForRequest(ServiceUrl.hostUrl.toHttpUrl())
            cookies?.forEach {
                cookieManager.setCookie(url, "${it.name}=${it.value};domain=${it.domain};path=/;")
            }
            CookieManager.getInstance().flush()
            Log.i("syncCookie", "保存的:" + url)
        }
    }

    /**
     * 初始化webview支持的属性
     */
    private fun initSetting() {
        val settings = webView?.settings
        if (ApiConfig.env == 2) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val cacheDirPath = QwkApplication.appInstance?.cacheDir?.absolutePath
        settings?.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE //设置缓存模式
            setAppCachePath(cacheDirPath) //设置App缓存的路径
            domStorageEnabled = true //开启DOM storage API 功能
            setAppCacheEnabled(true) //开启Application Caches 功能
            // AppUtils.getUA receives the WebView's default agent string and returns the one to
            // use.
            userAgentString = AppUtils.getUA(userAgentString)
            javaScriptEnabled = true//支持JS
            useWideViewPort = true//宽视图
            loadWithOverviewMode = true//显示完整的页面
            setSupportZoom(true)//支持缩放
            builtInZoomControls = true//启用内置缩放装置
            setDisplayZoomControls(false)//关闭WebView中缩放按钮
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true //支持打开新窗口
            loadsImagesAutomatically = true//支持自动加载图片
            defaultTextEncodingName = "utf-8"//设置编码格式
            blockNetworkImage = false
        }
        initHttps(settings)
    }

    private fun initHttps(settings: WebSettings?) {
        //在5.0版本开始处理5.0以上不能同时加载Https和Http的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content, such as images,
            // instead of blocking all of it.
            settings?.mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //兼容模式(仅允许图片等被动内容)
        }
    }

    interface OnFullScreenListener {
        fun enterFullScreen(view: View)
        fun exitFullScreen()
        /**
         * Called when a handled link carries closeCurrent=true.
         */
        fun goBack()
        fun fullScreen()
    }

    interface TitleCallBack {
        fun showTitle(title: String)
    }
}
