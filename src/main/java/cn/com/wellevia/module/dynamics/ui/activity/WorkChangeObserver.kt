/*
 * LiveData observer that sets the screen state from model.work. With no work it shows either a
 * no-network view with retry or a no-more view; otherwise it refreshes the page.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import android.view.View

import androidx.lifecycle.Observer

import cn.com.wellevia.databinding.ActivityQuestionInfoBinding
import cn.com.wellevia.module.dynamics.ui.viewmodel.QuestionInfoModel

import com.norrivio.baselib.util.AppUtils

class WorkChangeObserver(private val binding: ActivityQuestionInfoBinding, private val model: QuestionInfoModel, private val activity: QuestionInfoActivity) : Observer<Any> {
    override fun onChanged(t: Any) {
        // The emitted value is ignored, and only model.work decides the outcome.
        if (null == model.work) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                // The retry listener calls the activity's initData again.
                activity. showNoNet(binding.container, View.OnClickListener {
                    activity.initData()
                })
            } else {
                activity.showNoMore(binding.container)
            }
        } else {
            // Refreshes the views, redraws the adapter's first item, then hides any error view.
            activity.flushView()
            activity.questionInfoAdapter.notifyItemChanged(0)
            activity. hideErrorView()
        }
    }

}
