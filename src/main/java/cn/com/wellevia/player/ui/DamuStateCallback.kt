/*
 * Keeps the danmaku layer in step with the view model's showDamu flag. On each property change it
 * swaps the toggle icon between the open and closed images and shows or hides the danmaku view.
 */
package cn.com.wellevia.player.ui

import androidx.databinding.Observable
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.viewmodel.PlayerViewModel

class DamuStateCallback(
    private val model: PlayerViewModel,
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(
        sender: Observable,
        propertyId: Int
    ) {
        // The current flag is read directly and sender and propertyId are ignored, so any change
        // notice redraws from the latest value.
        val show = model.showDamu.get()
        binding.ivDamu.setBackgroundResource(if (show) R.mipmap.open_damu else R.mipmap.close_damu)
        if (show) binding.danmaku.show() else binding.danmaku.hide()
    }
}
