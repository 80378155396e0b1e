/*
 * Click handler that sends every click to the activity's onBackPressed, ignoring the view and the
 * stored model.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel

class BackClickListener(private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
