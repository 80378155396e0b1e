/*
 * Opens a class list popup each time the observed value changes. The value is cast to a list and
 * given to a new DevilClassListWindow, which is stored on the activity and shown centred over the
 * buy label.
 */
package cn.com.wellevia.player.ui

import android.view.Gravity
import androidx.lifecycle.Observer
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.player.window.DevilClassListWindow

internal class DevilListObserver(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        activity.listWindow = DevilClassListWindow(
            activity, o as List<Nothing>?
        )
        activity.listWindow?.showAtLocation(
            binding.tvBuy,
            Gravity.CENTER, 0, 0
        )
    }
}
