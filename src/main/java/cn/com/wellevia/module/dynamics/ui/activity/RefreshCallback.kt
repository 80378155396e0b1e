/*
 * Pull-to-refresh handler that runs the model's request again and then calls the utility that
 * closes the header or footer of the load layout.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import cn.com.wellevia.databinding.ActivityQuestionInfoBinding
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel
import cn.com.wellevia.utils.QwkUtils

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RefreshCallback(private val binding: ActivityQuestionInfoBinding, private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // The RefreshLayout passed in is ignored; binding.load is closed instead.
        model.request()
        QwkUtils.closeHeadOrFooter(binding.load, true)
    }

}
