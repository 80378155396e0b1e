/*
 * Handles the result of the file-chooser permission request. When granted, it opens an image
 * picker whose result goes to the host activity under FILECHOOSER_RESULTCODE. When denied, it
 * answers the pending WebView file callback with null and clears it, so the page can ask again.
 */
package cn.com.wellevia.module.common.widget

import android.content.Intent

class FileChooserPermissionCallback(private val commonWebView: CommonWebView) {
    operator fun invoke(granted: Boolean) {
        if (granted) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
                commonWebView.activity?.startActivityForResult(Intent.createChooser(this, "选择图片"),
                    commonWebView.FILECHOOSER_RESULTCODE)
            }
        } else {
            // The array callback is checked first, and at most one callback is answered per
            // denial.
            if (commonWebView.fileCallBacks != null) {
                commonWebView.fileCallBacks?.onReceiveValue(null)
                commonWebView.fileCallBacks = null
            } else if (commonWebView.fileCallBack != null) {
                commonWebView.fileCallBack?.onReceiveValue(null)
                commonWebView.fileCallBack = null
            }
        }

    }
}
