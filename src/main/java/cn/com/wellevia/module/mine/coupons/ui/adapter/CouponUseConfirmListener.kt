/*
 * Opens MainActivity when the coupon-use dialog is confirmed. One shared instance serves every
 * dialog the adapter builds.
 */
package cn.com.wellevia.module.mine.coupons.ui.adapter

import android.view.View
import cn.com.wellevia.ui.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.norrivio.baselib.listener.OnDialogClickListener

/**
 * Describe: 使用确认
 *
 */
internal class CouponUseConfirmListener : OnDialogClickListener {
    override fun confirm(view: View) {
        ActivityUtils.startActivity(MainActivity::class.java)
    }

    companion object {
        val instance = CouponUseConfirmListener()
    }
}
