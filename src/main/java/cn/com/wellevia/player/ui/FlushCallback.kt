/*
 * Forwards every change of the observed property to the activity's flushView, whatever the sender
 * or property id.
 */
package cn.com.wellevia.player.ui

import androidx.databinding.Observable
import cn.com.wellevia.databinding.ActivityPlayerBinding

class FlushCallback(
    private val binding: ActivityPlayerBinding,
    private val activity: PlayerActivity
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(
        sender: Observable,
        propertyId: Int
    ) {
        activity.flushView()
    }
}
