/*
 * Connects WebView browser events back to the hosting CommonWebView. Page progress drives its
 * progress bar, titles go to its title callback, and full-screen video goes to its full-screen
 * listener. For file selection, the page's callback is stored on the CommonWebView and an image
 * picker is started from its activity with FILECHOOSER_RESULTCODE. The activity's result handling
 * must then pass the picked Uri back through that stored callback. onShowFileChooser first checks
 * for storage permission, while the openFileChooser overloads start the picker directly.
 */
package cn.com.wellevia.module.common.widget

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import cn.com.wellevia.manage.ReadAndWritePermissionManage

/**
 * 描述:WebChromeClient
 */
class CommonWebChromeClient(private val webView: CommonWebView) :
    WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webView.binding?.apply {
            // At 100 the bar is hidden and reset to 0, so the next page load starts from an empty
            // bar.
            if (newProgress == 100) {
                pbWeb.visibility = View.GONE
                pbWeb.progress = 0
            } else {
                if (pbWeb.visibility == View.GONE)
                    pbWeb.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // coerceAtLeast keeps the bar from moving backward: if it shows 60 and a late
                    // report of 40 arrives, it stays at 60. The animated setProgress overload
                    // needs API 24.
                    pbWeb.setProgress(pbWeb.progress.coerceAtLeast(newProgress), true)
                } else {
                    pbWeb.progress = pbWeb.progress.coerceAtLeast(newProgress)
                }
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
        // Any title containing "404" shows the error view, and the title is still forwarded below.
        if (title.contains("404")) {
            webView.showErrorView(false)
        }
        webView.titleCallBack?.showTitle(title)
    }


    /**
     * 调用系统文件选择
     */
    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The callback is stored before the permission check so that either the activity result or
        // the refusal branch can answer it.
        webView.fileCallBacks = filePathCallback
        //获取读写权限
        ReadAndWritePermissionManage.checkPermission(
            webView.context,
            "该功能需要读写存储权限用于获取图片，请在稍后的权限请求中允许"
        ) { granted: Boolean ->
            if (granted && webView.activity != null) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                webView.activity?.startActivityForResult(
                    Intent.createChooser(intent, "选择图片"),
                    webView.FILECHOOSER_RESULTCODE
                )
            } else {
                // If permission is refused or there is no activity, the page receives null, which
                // ends the pending request, and the stored reference is cleared.
                webView.fileCallBacks?.onReceiveValue(null)
                webView.fileCallBacks = null
            }
        }
        // Returning true tells WebView that this client will answer filePathCallback.
        return true
    }

    /**
     * 调用系统文件选择
     */
    fun openFileChooser(valueCallback: ValueCallback<Uri>) {
        openFileChooser(valueCallback, null, null)
    }

    /**
     * 调用系统文件选择
     */
    fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String?) {
        openFileChooser(valueCallback, acceptType, null)
    }

    override fun openFileChooser(
        valueCallback: ValueCallback<Uri>,
        acceptType: String?, /* 能够选择文件的类型 */
        capture: String?
    ) {
        // Kept in the single-Uri field, apart from fileCallBacks. acceptType and capture are not
        // used, and the picker always asks for images.
        webView.fileCallBack = valueCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        webView.activity?.startActivityForResult(
            Intent.createChooser(intent, "选择图片"),
            webView.FILECHOOSER_RESULTCODE
        )
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // Full-screen starts only when a view is supplied.
        if (view != null)
            webView.fullScreenListener?.enterFullScreen(view)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        webView.fullScreenListener?.exitFullScreen()
    }
}
