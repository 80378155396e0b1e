/*
 * Relays keyboard show and hide changes from ImmersionBar to the default EventBus as an
 * OnKeyboardEvent, carrying isPopup and keyboardHeight to every registered subscriber.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.player.event.OnKeyboardEvent
import com.gyf.immersionbar.OnKeyboardListener
import org.greenrobot.eventbus.EventBus

internal class KeyboardChangeListener : OnKeyboardListener
 {
    override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
        EventBus.getDefault().post(OnKeyboardEvent(isPopup, keyboardHeight))
    }
}
