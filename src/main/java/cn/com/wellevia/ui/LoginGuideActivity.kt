/*
 * Shows a guide screen that leads to login, closing itself at once when LoginManager reports no
 * login is needed, and turns the back key into a two-press exit. A click opens the login screen,
 * while the key handler keeps the time of the last back press in exitTime to choose between a
 * toast and finishing every activity through AppManager.
 */
package cn.com.wellevia.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import cn.com.wellevia.R
import cn.com.wellevia.databinding.ActivityLoginGuideBinding
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.module.login.LoginActivity
import cn.com.wellevia.module.login.LoginManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.util.AppManager

class LoginGuideActivity : BasesActivity<ActivityLoginGuideBinding, BaseViewModel<*>>() {

    override fun initView() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
            transparentStatusBar()
            statusBarDarkFont(false)
        }.init()
        if (!LoginManager.needLogin()) {
            finish()
        }
    }

    fun onClick(view: View) {
        ActivityUtils.startActivity(LoginActivity::class.java)
    }

    /**
     * Time of the last back press that showed the toast; 0 means none yet, so the first press
     * always shows it.
     */
    private var exitTime: Long = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms finds a gap over 2000, shows the toast and stores
            // 10000; a second press at 11500 ms has a gap of 1500 and finishes all activities.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort("再按一次退出程序!")
                exitTime = System.currentTimeMillis()
            } else {
                AppManager.getAppManager().finishAllActivity()
            }
            // Consuming the key here stops the default back handling from finishing this screen on
            // the first press.
            true
        } else super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_guide
    }
}
