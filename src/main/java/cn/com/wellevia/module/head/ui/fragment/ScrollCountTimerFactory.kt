/*
 * Function object that returns a new RxTimer on every call.
 */
package cn.com.wellevia.module.head.ui.fragment

import com.norrivio.baselib.util.RxTimer

internal object ScrollCountTimerFactory : () -> RxTimer {
    override fun invoke(): RxTimer = RxTimer()
}
