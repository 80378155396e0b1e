/*
 * Click handler that starts sharing through the activity, always with the same fixed argument; the
 * model is unused.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel

class ShareClickListener(private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.share("")
    }

}
