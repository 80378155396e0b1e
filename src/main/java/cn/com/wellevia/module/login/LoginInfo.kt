/*
 * Keeps the current account and runs the work that follows a profile load. loadAccountInfo fetches
 * the user record, optionally serving a cached copy first, stores it, and hands it to update. When
 * the config flag is set, update logs into IM, tags crash reports, analytics and the video SDK
 * with the account id, and fetches an invite code; it then broadcasts an AccountChangeEvent.
 * checkAdv preloads splash images only when the server's layout string has changed. loginIm
 * chooses a status label from server flags before the IM login, which uses the ueid cookie as
 * identity.
 */
package cn.com.wellevia.module.login

import cn.com.wellevia.api.bean.TabInfo
import cn.com.wellevia.api.bean.event.AccountChangeEvent
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.manage.SPManager
import cn.com.wellevia.module.common.api.CommonApi
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.easefun.polyvsdk.PolyvSDKClient
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.norrivio.baselib.box.ApiCacheEntity_
import com.norrivio.baselib.box.BoxManager
import com.norrivio.baselib.net.ApiListener
import com.norrivio.baselib.net.asyncRequest
import com.norrivio.baselib.util.GsonUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.ImKit
import com.tencent.qcloud.base.IUIKitCallBack
import com.umeng.analytics.MobclickAgent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LoginInfo {
        /**
         * The getter returns null whenever LoginManager.needLogin() is true, even if a stale model
         * is still stored in the backing field.
         */
        var accountInfo: AccountInfoModel? = null
        get() {
            return if (LoginManager.needLogin()) {
                null
            } else {
                field
            }
        }
    @Inject
    lateinit var service: LoginService

    var inviteCode = ""

    init {
        // Fills the lateinit service, so every request method depends on this injection having run
        // during construction.
        DaggerLoginManagerComponent.builder().build().inject(this)

    }

    /**
     * updateConfig is passed to update as isLogin, so it gates both the splash check and all
     * sign-in side effects.
     */
    fun loadAccountInfo(useCache: Boolean, updateConfig: Boolean) {
        if (useCache) {
            val call = service.loadUserInfo()
            val box = BoxManager.apiCacheBox
            // One listener is shared by the cached and network paths, so both apply the same
            // store, checkAdv and update steps.
            val apiListener = ApiListener<AccountInfoModel>()
            apiListener.onSuccess {
                this.accountInfo = it
                if(updateConfig){
                    checkAdv()
                }
                if (null != it) {
                    update(it, updateConfig)
                }
            }
            // Looks up the cached response saved under the current-user endpoint key. Only text
            // starting with "{" is parsed, and its "data" field holds the serialized model.
            var data: String? =
                box.query().equal(ApiCacheEntity_.cacheKey, "/appv2/user/current").build()
                    .findFirst()?.data
            var cacheData = ""
            if (!data.isNullOrEmpty() && data.startsWith("{")){
                cacheData = JSONObject(data).optString("data")
            }
            // With a cached model, the listener runs on the main thread first and the network
            // request is then issued with async set to false. The listener can therefore run
            // twice: once with cached data and once with the fresh response.
            var async = true
            if (cacheData.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    apiListener.onSuccess?.invoke(
                        GsonUtils.jsonToBean<AccountInfoModel>(
                            cacheData,
                            object : TypeToken<AccountInfoModel>() {}.type)
                    )
                }
                async = false
            }
            GlobalScope.asyncRequest(call, async) {
                onSuccess {
                    apiListener.onSuccess?.invoke(it)
                }
            }
        } else {
            GlobalScope.asyncRequest(service.loadUserInfo()) {
                onSuccess {
                    this@LoginInfo.accountInfo = it
                    if(updateConfig){
                        checkAdv()
                    }
                    if (null != it) {
                        update(it, updateConfig)
                    }
                }
            }
        }
    }


    /**
     * The event at the end is posted on every call; the IM login, tracking ids and invite code
     * fetch happen only when isLogin is true.
     */
    private fun update(account: AccountInfoModel, isLogin: Boolean) {
        if (isLogin) {
            loginIm()
            CrashReport.setUserId(account.id.toString())
            MobclickAgent.onProfileSignIn(account.id.toString())
            val sdkClient = PolyvSDKClient.getInstance()
            sdkClient.setViewerId(account.id.toString())

            GlobalScope.asyncRequest(service.loadInviteCode()) {
                onSuccess {
                    if (null != it) {
                        // The invite code changes only when "code" is present and not JSON null;
                        // otherwise the previous value, initially empty, is kept.
                        it["code"]?.takeUnless { c -> c.isJsonNull }?.let { c -> inviteCode = c.asString }
                    }
                }
            }
        }
        EventBus.getDefault().post(AccountChangeEvent())
    }


    /**
     * 检查闪屏广告是否有更新
     */
    fun checkAdv() {
        CommonApi.getInstance().launchLayouts(object : BaseResponseListener<String> {
            override fun onFail(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun onSuccess(data: String) {
                try {
                    val spManager = SPManager.getInstance()
                    // The stored string is replaced before parsing. A later parse failure still
                    // records it, so the next identical response returns here without preloading.
                    if (data == spManager.launchAdvertise) {
                        return
                    }
                    spManager.launchAdvertise = data
                    val listType = object : TypeToken<ArrayList<TabInfo>>() {

                    }.type
                    val infoList: ArrayList<TabInfo> = GsonUtils.jsonToBean(data, listType)
                    for (tabInfo in infoList) {
                        val context = QwkApplication.context
                        // Preloading is skipped for every item when there is no application
                        // context.
                        if (context != null) {
                            //预加载
                            Glide.with(context).load(tabInfo.imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).preload()
                        }
                    }
                } catch (e: Exception) {
                    // Bad JSON or preload errors are only logged and never reach the caller.
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Returns the value of the first cookie named ueid in the OkGo store, or an empty string when
     * there is none.
     */
    private fun getUeid(): String {
        val cookieStore = OkGo.getInstance().cookieJar.cookieStore
        for (cookie in cookieStore.allCookie) {
            if ("ueid" == cookie.name) return cookie.value
        }
        return ""
    }

    fun loginIm(listener: BaseResponseListener<String>? = null) {
        if(LoginManager.needLogin()){
            executeLogin(listener = listener)
        }else {
            // Status priority is classStudent, then vip, then hasTransaction or course. For
            // example, {"vip":true,"course":true} yields "已登录-VIP". A non-object response keeps
            // "已登录-未购买". A null response skips the login and the listener entirely. A failed
            // request falls back to the default status.
            GlobalScope.asyncRequest(service.getDevilInfo()) {
                onSuccess {
                    it?.let {
                        var status = "已登录-未购买"
                        if (it.toString().startsWith("{")) {
                            val jso = JSONObject(it.toString())
                            if (jso.optBoolean("classStudent")) {
                                status = "已登录-魔鬼班"
                            } else if (jso.optBoolean("vip")) {
                                status = "已登录-VIP"
                            } else if (jso.optBoolean("hasTransaction") || jso.optBoolean("course")) {
                                status = "已登录-课程"
                            }
                        }
                        executeLogin(status, listener)
                    }
                }
                onFailed { _, _ -> executeLogin(listener = listener) }
            }
        }
    }

    private fun executeLogin(
            status: String = "未登录-APP",
            listener: BaseResponseListener<String>? = null
    ) {
        // Any state other than logged out skips a new IM login and reports the status at once.
        if (ImKit.getLoginStatus() != TIMManager.TIM_STATUS_LOGOUT) {
            listener?.apply { onSuccess(status) }
            return
        }
        ImKit.login(getUeid(), object : IUIKitCallBack {
            override fun onError(module: String, errCode: Int, errMsg: String) {
                // The module, code and message are dropped; the listener gets a fixed text.
                listener?.apply { onFail("遇到错误了,请再试一下吧~ ") }
            }

            override fun onSuccess(data: Any?) {
                listener?.apply { onSuccess(status) }
            }
        })
    }
    /**
     * The listener receives the response's toString output, so a null response arrives as "null".
     */
    fun getIdentity(listener: BaseResponseListener<String>? = null){
        GlobalScope.asyncRequest(service.getIdentity()) {
            onSuccess { listener?.onSuccess(it.toString()) }
            // Failures report a fixed message to the listener.
            onFailed { _, _ -> listener?.onFail("遇到错误了,请再试一下吧~ ") }
        }
    }

}
