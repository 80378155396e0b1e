/*
 * On any property change, whatever its id, sets the model's control flag to the opposite of the
 * control view's lock, so locking turns the flag off.
 */
package cn.com.wellevia.player.ui

import androidx.databinding.Observable
import cn.com.wellevia.player.viewmodel.PlayerViewModel
import cn.com.wellevia.player.widget.PolyvControlView

class PolyvControlLockCallback internal constructor(
    private val model: PlayerViewModel,
    private val controlView: PolyvControlView
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        model.control.set(!controlView.isLock)
    }
}
