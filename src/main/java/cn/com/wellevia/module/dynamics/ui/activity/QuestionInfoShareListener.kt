/*
 * Handles the share panel's actions for the question info screen: a flush request does nothing,
 * and an inform request opens an InformListWindow centred over the screen and stores it on the
 * activity.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.Gravity
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel
import cn.com.wellevia.module.dynamics.ui.window.InformListWindow
import cn.com.wellevia.utils.share.Share

class QuestionInfoShareListener(
    private val model: QuestionInfoModel,
    private val activity: QuestionInfoActivity,
    private val text: String
) : Share.FunctionListener {

    override fun flush() {
        //do nothing
    }

    override fun inform() {
        // The window is kept on the activity so the activity can reach it after it is shown.
        activity.informWindow =
            InformListWindow(activity, activity).apply {
                showAtLocation(
                    activity.binding?.tvTitleAttention,
                    Gravity.CENTER, 0, 0
                )
            }
    }
}
