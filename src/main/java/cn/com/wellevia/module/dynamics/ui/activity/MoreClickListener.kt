/*
 * Click handler that opens the more-options window, anchored on the title's more button, for the
 * current work.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel
import cn.com.wellevia.databinding.ActivityQuestionInfoBinding
import cn.com.wellevia.module.login.LoginManager

class MoreClickListener(private val binding: ActivityQuestionInfoBinding, private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing while the work is null.
        model.work?.run {
            // The fourth argument is true only when logged in and the work's user id equals the
            // account id as a string; the last two flags are always false.
            activity.showMoreWindow(
                binding.imTitleMores, resourceId, this.resourceType,
                if (!LoginManager.needLogin()) user.id == LoginManager.getAccountInfo()?.id?.toString() else false,
                false, false
            )
        }
    }

}
