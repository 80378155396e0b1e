/*
 * Binding action that starts LoginActivity through ActivityUtils each time call runs; it holds no
 * state.
 */
package cn.com.wellevia.player.ui

import cn.com.wellevia.module.common.viewadapter.command.BindingAction
import cn.com.wellevia.module.login.LoginActivity
import com.blankj.utilcode.util.ActivityUtils

internal class LoginAction : BindingAction
 {
    override fun call() {
        ActivityUtils.startActivity(LoginActivity::class.java)
    }
}
