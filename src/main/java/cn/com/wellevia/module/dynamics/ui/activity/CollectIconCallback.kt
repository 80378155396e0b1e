/*
 * Data-binding callback that keeps the collect button's icon in step with an observed boolean,
 * showing the collected icon when true and the plain one when false.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivityQuestionInfoBinding

class CollectIconCallback(private val binding: ActivityQuestionInfoBinding) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // The cast is unchecked, so this only works when registered on an ObservableBoolean.
        val ob = (sender as ObservableBoolean)
        if (ob.get()) {
            binding.ivCollect.setImageResource(R.mipmap.have_collect)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.dynamic_collect)
        }
    }

}
