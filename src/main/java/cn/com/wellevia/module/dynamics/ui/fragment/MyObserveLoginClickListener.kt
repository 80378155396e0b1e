/*
 * Opens LoginActivity when a view is clicked; the fragment uses it for both its login and register
 * buttons.
 */
package cn.com.wellevia.module.dynamics.ui.fragment

import android.view.View

import cn.com.wellevia.module.login.LoginActivity

import com.blankj.utilcode.util.ActivityUtils

internal object MyObserveLoginClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ActivityUtils.startActivity(LoginActivity::class.java)
    }
}
