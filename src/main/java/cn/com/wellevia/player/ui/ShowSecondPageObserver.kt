/*
 * Switches the activity's view pager to its second page, index 1, on every change of the observed
 * value, and ignores the value itself.
 */
package cn.com.wellevia.player.ui

import androidx.lifecycle.Observer
import cn.com.wellevia.databinding.ActivityPlayerBinding

internal class ShowSecondPageObserver(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        binding.vp.currentItem = 1
    }
}
