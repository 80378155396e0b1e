/*
 * Dismiss handler for a popup window that marks the fragment's open-class popup as no longer
 * showing, then asks the fragment to executeWindow.
 */
package cn.com.wellevia.module.learnspace.ui.fragment

import android.widget.PopupWindow
import cn.com.wellevia.api.bean.StudentArchives

class OpenClassDismissListener(private val className: String,
                               private val archives: StudentArchives,
                               private val fragment: StudySpaceFragment
): PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.openClassShowing = false
        fragment.executeWindow()
    }
}
