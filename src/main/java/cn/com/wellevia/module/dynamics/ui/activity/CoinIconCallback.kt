/*
 * Data-binding callback that switches the coin image on the question screen each time an observed
 * boolean changes.
 */
package cn.com.wellevia.module.dynamics.ui.activity

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivityQuestionInfoBinding

class CoinIconCallback(private val binding: ActivityQuestionInfoBinding) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // The cast is unchecked, so registering this on anything but an ObservableBoolean throws
        // ClassCastException.
        val ob = (sender as ObservableBoolean)
        binding.ivCoin.setImageResource(if (ob.get()) R.mipmap.icon_gold02 else R.mipmap.icon_gold01)
    }

}
