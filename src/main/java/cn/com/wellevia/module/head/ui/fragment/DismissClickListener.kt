/*
 * Click listener that only dismisses its dialog, whichever view was clicked.
 */
package cn.com.wellevia.module.head.ui.fragment

import android.app.Dialog
import android.view.View

internal class DismissClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
