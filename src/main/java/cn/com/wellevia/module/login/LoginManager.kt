/*
 * Wraps one lazily built LoginInfo and a persisted login flag, and forwards the account, ad, IM
 * and identity calls to LoginInfo. A loginStatus of true means the user must log in, and only
 * updateLoginStatus changes it.
 */
package cn.com.wellevia.module.login

import cn.com.wellevia.api.bean.event.AccountChangeEvent
import cn.com.wellevia.api.listener.BaseResponseListener
import com.norrivio.baselib.util.SPUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

object LoginManager {

    private val loginInfo by lazy { LoginInfo() }

    /**
     * Read once when the object initializes, with true passed as the default; every later change
     * is made in memory and also written under the same key.
     */
    private var loginStatus: Boolean = SPUtils.get("login_status", true) as Boolean

    /***
     * 是否需要登录
     */
    fun needLogin() = loginStatus

    /*** 获取邀请码 */
    fun inviteCode(clear: Boolean = false): String {
        if (clear) {
            loginInfo.inviteCode = ""
        }
        return loginInfo.inviteCode
    }

    fun updateLoginStatus(needLogin: Boolean) {
        // Passing the current value returns at once, so the flag is not rewritten and no reload or
        // event is repeated.
        if (loginStatus == needLogin) return
        loginStatus = needLogin
        SPUtils.put("login_status", needLogin)
        // Becoming logged in reloads account info without the cache and with updateConfig set;
        // becoming logged out signs off the analytics profile and posts AccountChangeEvent.
        if (!needLogin) {
            loadAccountInfo(false, true)
        } else {
            MobclickAgent.onProfileSignOff()
            EventBus.getDefault().post(AccountChangeEvent())
        }
    }

    /**
     * 获取登录信息
     */
    fun getAccountInfo() = loginInfo.accountInfo

    /**
     * 更新用户信息
     */
    fun loadAccountInfo(useCache: Boolean, updateConfig: Boolean = false) {
        loginInfo.loadAccountInfo(useCache, updateConfig)
    }

    /**
     * 检测广告
     */
    fun checkAdv() {
        loginInfo.checkAdv()
    }

    /**
     * 是否vip
     */
    fun isVip() = loginInfo.accountInfo?.vip ?: false

    /**
     * 登录IM
     */
    fun loginIm(listener: BaseResponseListener<String>? = null) {
        loginInfo.loginIm(listener)
    }

    /**
     * 获取用户分身身份
     */
    fun getIdentity(listener: BaseResponseListener<String>? = null) {
        loginInfo.getIdentity(listener)
    }
}
