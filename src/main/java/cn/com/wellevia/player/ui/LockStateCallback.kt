/*
 * On any observed property change, sets the activity's control flag to the opposite of the control
 * view's lock state, so a locked view keeps the controls hidden.
 */
package cn.com.wellevia.player.ui

import androidx.databinding.Observable
import cn.com.wellevia.player.widget.PolyvControlView

/**
 * 属性变化时根据锁屏状态更新控制栏显示
 */
class LockStateCallback internal constructor(private val controlView: PolyvControlView, private val activity: LocalPlayActivity) : Observable.OnPropertyChangedCallback() {
    /**
     * Ignores sender and propertyId and rereads isLock each time.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // 处理锁屏事件
        activity.control.set(!controlView.isLock)
    }
}
