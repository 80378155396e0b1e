/*
 * Exposes the IBaseBridge actions to WebView JavaScript: each override carries
 * @JavascriptInterface and passes its arguments unchanged to listener, a var that can be replaced.
 * WebView calls these methods on a background thread, so listener code that touches views must
 * post to the main thread.
 */
package cn.com.wellevia.module.common.widget

import android.webkit.JavascriptInterface

class QwkBridge(var listener: IBaseBridge) : IBaseBridge {
    @JavascriptInterface
    override fun onShareImage(imageData: String?) {
        listener.onShareImage(imageData)
    }

    @JavascriptInterface
    override fun onShareUrl(json: String) {
        listener.onShareUrl(json)
    }

    @JavascriptInterface
    override fun slideIntercept(intercept: String?) {
        listener.slideIntercept(intercept)
    }

    @JavascriptInterface
    override fun onCloseCurrent() {
        listener.onCloseCurrent()
    }

    @JavascriptInterface
    override fun destroyAccount() {
        listener.destroyAccount()
    }

    @JavascriptInterface
    override fun aptitudeTest() {
        listener.aptitudeTest()
    }

    /**
     * 的到新用户专属优惠信息
     */
    @JavascriptInterface
    override fun newUserExclusive(json: String) {
        listener.newUserExclusive(json)
    }

}
