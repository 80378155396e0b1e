/*
 * Click handler that passes a like tap to the adapter, with the row's position and the binding's
 * count text and animation views.
 */
package cn.com.wellevia.module.dynamics.ui.adapter

import android.view.View
import cn.com.wellevia.databinding.CommonDynamicObserveBinding
import cn.com.wellevia.module.dynamics.bean.WorksBean

private class LikeClickListener(
    private val binding: CommonDynamicObserveBinding,
    private val adapter: MyObserveAdapter,
    private val position: Int,
    private val bean: WorksBean
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.like(position, binding.tvGood, binding.lottie)
    }
}
