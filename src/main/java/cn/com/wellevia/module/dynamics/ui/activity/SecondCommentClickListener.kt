/*
 * Click handler that opens the comment window with 0L for both arguments, the same call that
 * FirstCommentClickListener makes.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel

class SecondCommentClickListener(private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.commentWindow(0L, 0L)
    }

}
