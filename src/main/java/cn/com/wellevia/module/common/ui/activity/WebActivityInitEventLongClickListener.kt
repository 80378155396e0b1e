/*
 * Long-press handler for WebActivity's web view: when the press hits an image, Glide preloads it
 * and its URL goes to the activity's dialog. It returns true in every case, so the long press is
 * always consumed.
 */
package cn.com.wellevia.module.common.ui.activity

import android.view.View
import android.webkit.WebView
import cn.com.wellevia.databinding.ActivityWebBinding
import com.bumptech.glide.Glide

class WebActivityInitEventLongClickListener(
        val binding: ActivityWebBinding,
        val activity: WebActivity
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val webView = binding.web.webView
        val result = webView?.hitTestResult

        result?.apply {
            if (type == WebView.HitTestResult.IMAGE_TYPE ||
                    type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            ) {

                val picPath = extra
                Glide.with(activity).asBitmap().load(picPath).preload()

                activity.showDialog(picPath)
            }
        }

        return true
    }

}
