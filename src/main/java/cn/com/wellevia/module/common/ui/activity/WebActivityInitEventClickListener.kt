/*
 * Back-button handler for WebActivity: steps back through the web view's history when it can,
 * otherwise closes the activity.
 */
package cn.com.wellevia.module.common.ui.activity

import android.view.View
import cn.com.wellevia.databinding.ActivityWebBinding

class WebActivityInitEventClickListener(val binding: ActivityWebBinding, val activity: WebActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {

        val webView = binding.web.webView
        if (webView != null && webView.canGoBack()) {
            binding.web.goBack()
            return
        }
        activity.finish()
    }
}
