package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel

class UserInfoClickListener(private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // No-op while the work or its user id is null.
        model.work?.run {
            user?.id?.let { activity.goUserInfo(it) }
        }
    }

}
