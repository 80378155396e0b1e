/*
 * Closes the consultation advert on click by hiding its view and clearing the shared
 * AdvertisingService open flag, which other code can read.
 */
package cn.com.wellevia.player.ui

import android.view.View
import cn.com.wellevia.databinding.ActivityPlayerBinding
import cn.com.wellevia.framework.service.AdvertisingService

internal class ConsultAdvCloseListener(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.consultAdv.visibility = View.GONE
        AdvertisingService.isOpen = false
    }
}
