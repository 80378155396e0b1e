/*
 * Runs a phone sign-up screen with two routes into an account: one-key carrier login through the
 * JVerification SDK, set up in initView when the channel allows it, and a manual route where the
 * user requests an SMS code and then submits the number and code. Both routes post to a login
 * endpoint, and its retCode picks the next step. Success goes straight to loginSuccess, while a
 * not-registered result starts a registration call, by code or by carrier token, that also ends in
 * loginSuccess. The registering flag blocks repeat manual submits until a response arrives, and
 * codeEnable with rxTimer keeps the code button locked through a countdown.
 */
package cn.com.wellevia.module.common.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import cn.com.wellevia.R
import cn.com.wellevia.api.API
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityTalentTestBinding
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.framework.base.BasesActivity
import cn.com.wellevia.manage.NewUserRegisterManager
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.module.im.ImActivity
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.login.api.LoginApi
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.widget.guide.util.ScreenUtils
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig

import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.meituan.android.walle.WalleChannelReader
import com.qiniu.android.utils.StringUtils
import com.norrivio.baselib.api.ApiConfig
import com.norrivio.baselib.api.ServiceUrl
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.base.BaseViewModel
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import com.umeng.analytics.MobclickAgent

import io.reactivex.functions.Consumer

import org.json.JSONObject

/**
 * Uses the plain BaseViewModel; the screen's state lives in the fields below and in the
 * NewUserRegisterManager.newUser flag.
 */
class TalentTestActivity : BasesActivity<ActivityTalentTestBinding, BaseViewModel<*>>() {

    /**
     * Built once in configVerifyUI, which also hands it to
     * JVerificationInterface.setCustomUIWithConfig; the field only keeps a reference.
     */
    private var jVerifyUIConfig: JVerifyUIConfig? = null
    /**
     * Set from the server's newUser field, or forced to true on a not-registered result, and
     * copied into NewUserRegisterManager.newUser each time it changes.
     */
    private var newUser: Boolean = false

    /**
     * A single timer drives the code-button countdown. It is cancelled before each restart and in
     * onDestroy, so only one interval updates tvCode at a time.
     */
    private val rxTimer = RxTimer()
    /**
     * Holds the number captured when the code button is tapped; register reads edtPhone again, so
     * the two can differ if the user edits the field after requesting a code.
     */
    private var phone: String = ""
    /**
     * False from the moment a code request is sent until it fails or the countdown reaches zero,
     * so taps in between are ignored.
     */
    private var codeEnable = true

    /**
     * True while a manual login or registration request is pending; every reply path in loginOrRst
     * and register(number, verifyCode) sets it back to false.
     */
    private var registering: Boolean = false

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).fitsSystemWindows(false).init()
        CommonApi.getInstance().counterEntry("新人专享", "绘画天赋测试页", "绘画天赋测试页")
        // The one-key UI must be configured before quicklyLogin can open the authorization page.
        configVerifyUI()
        // 按渠道决定是否启用一键登录
        val channel = WalleChannelReader.getChannel(this)
        // One-key login is tried when ApiConfig.env is 2, when the channel is listed in
        // QwkApplication.mQuickLoginChannels, or when the package has no channel; otherwise only
        // the SMS form is offered.
        if (ApiConfig.env == 2 || channel in QwkApplication.mQuickLoginChannels || StringUtils.isNullOrEmpty(
                channel
            )
        ) {
            quicklyLogin()
        }
    }

    override fun loadViewLayout(
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.activity_talent_test
    }


    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            // codeEnable blocks taps for the whole request and countdown, on top of any spacing
            // delayClick applies.
            tvCode.delayClick(2, View.OnClickListener {
                if (!codeEnable) return@OnClickListener
                // Stored in the field because checkPhone and getCode read the number from there
                // rather than from a parameter.
                phone = edtPhone.text.toString()
                checkPhone()
            })

            tvAreaCode.delayClick(listener = View.OnClickListener {
                // Tapping the area code only explains how to register from outside mainland China;
                // confirming opens ImActivity with SOURCE_URL set to 登录.
                val builder = NormalDialog.Builder(this@TalentTestActivity).setMessage("如果你不在中国大陆，可以联系客服帮你完成注册哦！")
                    .setComfirmColor(R.color.color_2EB8D0).setCancelText("我知道了").setComfirmText("联系客服").warm()
                showNormalDialog(builder, object : OnDialogClickListener {
                    override fun confirm(view: View?) {
                        val bundle = Bundle()
                        bundle.putString("SOURCE_URL", "登录")
                        ActivityUtils.startActivity(
                            bundle, ImActivity::class.java
                        )
                    }

                })
            })

            rlRegister.delayClick(listener = View.OnClickListener {
                // Ignored while an earlier submit is still waiting for a reply.
                if (registering) return@OnClickListener
                CommonApi.getInstance().counterClick("新人专享", "立即测试", "绘画天赋测试页")
                register()
            })

            ivBack.delayClick(listener = View.OnClickListener {
                finish()
            })
        }

    }

    /**
     * Checks the stored phone first for emptiness, then for format, with a separate toast for
     * each. Only a number that passes both is recorded through crmRecord and sent a code.
     */
    private fun checkPhone() {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码!")
            return
        }
        if (!AppUtils.isMobile(phone)) {
            ToastUtils.showShort("手机号码格式错误!")
            return
        }
        crmRecord(phone)
        // The first request passes empty ticket and randstr values.
        getCode("", "")
    }

    /**
     * Takes ticket and randstr as arguments, while the number always comes from the phone field
     * set by the last code-button tap.
     */
    fun getCode(ticket: String, randstr: String) {
        getVerifyCode(phone, ticket, randstr)
    }

    private fun getVerifyCode(phone: String, ticket: String, randstr: String) {
        binding?.apply {
            // Locked before the request so a second tap cannot send a duplicate; onFail unlocks
            // it, and on success the end of the countdown unlocks it.
            codeEnable = false
            LoginApi.getInstance()
                .getCode(phone, ticket, randstr, REGISTER_AND_LOGIN, object :
                    BaseResponseListener<String> {
                    override fun onSuccess(data: String?) {
                        // Countdown example: the first tick shows 60s重新获取 and lowers index to 59.
                        // After the tick that shows 1s, index is 0, so the 61st tick restores the
                        // button's colour and text.
                        var index = 60
                        //更改button的颜色
                        tvCode.setTextColor(
                            ContextCompat.getColor(
                                this@TalentTestActivity, R.color.color_cccccc
                            )
                        )
                        // Stops any countdown left from an earlier request before starting a new
                        // one.
                        rxTimer.cancel()
                        rxTimer.interval(1000, object : RxTimer.RxAction {
                            override fun action(l: Long) {
                                if (index > 0) {
                                    //倒计时期间
                                    tvCode.text =
                                        index.toString() + "s" + "重新获取"
                                    index--
                                    //倒计时完毕
                                } else {
                                    //更改button的颜色
                                    tvCode.setTextColor(
                                        ContextCompat.getColor(
                                            this@TalentTestActivity, R.color.black
                                        )
                                    )
                                    rxTimer.cancel()
                                    tvCode.text = "获取验证码"
                                    codeEnable = true
                                }
                            }
                        })
                        // The response body is shown as a toast only when ApiConfig.env is 2.
                        if (ApiConfig.env == 2)
                            ToastUtils.showShort(data)
                    }

                    override fun onFail(msg: String) {
                        codeEnable = true
                    }
                })
        }

    }

    override fun onDestroy() {
        // Cancelled here so no further tick writes to tvCode once the screen is destroyed.
        rxTimer.cancel()
        super.onDestroy()
    }

    private fun crmRecord(mobileNo: String) {
        MineApi.getInstance().crmRecord(mobileNo)
    }


    /**
     * Checks the typed number and code again at submit time; on either error it scrolls the form
     * to the bottom and shows a toast.
     */
    private fun register() {
        binding?.apply {
            val mobile = edtPhone.text.toString()
            if (!AppUtils.isMobile(mobile)) {
                scroll.fullScroll(ScrollView.FOCUS_DOWN)
                ToastUtils.showShort("请输入正确的手机号码")
                return
            }
            val code = edtCode.text.toString()
            if (!checkCode(code)) {
                scroll.fullScroll(ScrollView.FOCUS_DOWN)
                ToastUtils.showShort("验证码为空或者格式错误")
                return
            }
            loginOrRst(mobile, code)
        }

    }

    /**
     * Sets registering before sending the number and code; the reply's retCode then picks the
     * branch.
     */
    private fun loginOrRst(mobile: String, verifyCode: String) {
        registering = true
        LoginApi.getInstance().loginOrRst(mobile, verifyCode,
            object : BaseResponseListener<JSONObject> {
                override fun onSuccess(json: JSONObject?) {
                    var code = LOGIN_SUCCESS
                    json?.apply {
                        // A reply without retCode, or a null reply, keeps the default
                        // LOGIN_SUCCESS and is handled as a login.
                        if (has("retCode")) code = optInt("retCode")
                        if (has("newUser")) {
                            newUser = optBoolean("newUser")
                            NewUserRegisterManager.newUser = newUser
                        }
                        if (has("identityId")) {
                            identityId = optLong("identityId")
                        }
                    }
                    when (code) {
                        LOGIN_SUCCESS -> {
                            loginSuccess()
                        }
                        // Not registered: the user is marked as new, and the same number and code
                        // are sent to the register endpoint, which completes the flow.
                        NO_REGISTER -> {
                            newUser = true
                            NewUserRegisterManager.newUser = newUser
                            val bundle = Bundle()
                            bundle.putString("verifyCode", verifyCode)
                            bundle.putString("number", mobile)
                            register(mobile, verifyCode)
                        }
                        else -> registering = false
                    }
                }

                override fun onFail(msg: String?) {
                    super.onFail(msg)
                    registering = false
                }

            })
    }

    /**
     * Common end of all four success paths (manual login, code registration, one-key login, token
     * registration). It releases the submit guard, calls AppManager's clearAllNorCurrent with this
     * class, updates LoginManager with false, opens WebActivity on WebUrl.newUserQuestion and then
     * finishes.
     */
    fun loginSuccess() {
        registering = false
        AppManager.getAppManager().clearAllNorCurrent(TalentTestActivity::class.java)
        LoginManager.updateLoginStatus(false)
        val data = Bundle()
        data.putBoolean("FITS_SYSTEM_WINDOWS", true)
        data.putBoolean("SHOW_FITS_WINDOWS_BACK", false)
        data.putString("web_url", WebUrl.newUserQuestion)
        ActivityUtils.startActivity(
            data, WebActivity::class.java
        )
        finish()
    }

    /**
     * Registers with a direct request instead of LoginApi and attaches the install channel read
     * from the current activity. Success ends in loginSuccess; an error only releases the submit
     * guard.
     */
    private fun register(number: String, verifyCode: String) {
        API.newReq<JSONObject>(ServiceUrl.register).param("mobileNo", number).param(
            "verify", verifyCode
        ).param(
            "channel", WalleChannelReader.getChannel(
                AppManager.getAppManager().currentActivity()
            )
        )
            .onSuccess(Consumer { loginSuccess() })
            .onError(Consumer {
                registering = false
            })
            .send(JSONObject::class.java)
    }

    private fun checkCode(code: String): Boolean {
        // Accepts at least four characters after trimming and does not check for digits. For
        // example, " 12345 " passes and "123" fails.
        return !StringUtils.isBlank(code) && code.trim { it <= ' ' }.length >= 4
    }

    /**
     * Sizes the one-key authorization page against the screen in dp and registers the built config
     * with JVerificationInterface. The privacy checkbox starts unchecked, and a toast asks the
     * user to tick it before logging in.
     */
    private fun configVerifyUI() {
        // 适配手机尺寸
        val height = ScreenUtils.getScreenHeight(this)
        val width = ScreenUtils.getScreenWidth(this)
        val height_dp = DisplayUtils.px2dp(this, height)
        val width_dp = DisplayUtils.px2dp(this, width)

        // 状态栏配置
        val uiConfig = JVerifyUIConfig.Builder().setStatusBarTransparent(true)
            .setStatusBarDarkMode(true)
            .setLogoHidden(true)
            .setNavHidden(true)

            .setNumberColor(resources.getColor(R.color.color_333333))
            .setNumberSize(34)
            .setNumFieldOffsetY(134)

            .setSloganOffsetY(191)
            .setSloganTextColor(resources.getColor(R.color.color_999999))
            .setSloganTextSize(12)

            .setPrivacyOffsetY(31)
            .setAppPrivacyColor(
                resources.getColor(R.color.color_999999), resources.getColor(R.color.color_2d87e2)
            )
            .setPrivacyCheckboxHidden(false)
            .setPrivacyCheckboxSize(10)
            .enableHintToast(
                true, Toast.makeText(this, "请先勾选同意应用协议", Toast.LENGTH_SHORT)
            )
            .setPrivacyText(
                "登录即表明同意", "并使用本机号码登录"
            )
            .setPrivacyWithBookTitleMark(false)
            .setAppPrivacyOne("用户协议", WebUrl.agreementPlatform)
            .setAppPrivacyTwo("隐私协议", WebUrl.agreementPrivacy)
            .setPrivacyTextSize(11)
            .setPrivacyState(false)
            .setPrivacyTextCenterGravity(true)

        // 一键登录按钮
        uiConfig.setLogBtnImgPath("bt_login")
        uiConfig.setLogBtnTextColor(resources.getColor(R.color.white))
        uiConfig.setLogBtnTextSize(16)
        uiConfig.setLogBtnHeight(46)
        uiConfig.setLogBtnWidth((width_dp * 0.808).toInt())
        // Width and offset are fractions of the dp screen size. On a 360 x 640 dp screen the
        // button is (360 * 0.808).toInt() = 290 wide, with a Y offset of (640 * 0.388).toInt() =
        // 248.
        uiConfig.setLogBtnOffsetY((height_dp * 0.388).toInt())
        uiConfig.setLogBtnText("一键登录")

        // 添加其他方式登录按钮
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = DisplayUtils.dp2px(this, 46F)
        // All three margins come from the pixel height. On a 2000 px tall screen this gives 107 px
        // on the left and right and 960 px at the top.
        layoutParams.setMargins(
            (0.0539 * height).toInt(), (0.48 * height).toInt(), (0.0539 * height).toInt(), 0
        )

        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // 添加 按钮
        val btnLogin = TextView(this)
        btnLogin.gravity = Gravity.CENTER
        btnLogin.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        btnLogin.background =
            ContextCompat.getDrawable(this, R.drawable.app_button_23_cccccc)
        btnLogin.layoutParams = layoutParams
        btnLogin.text = "其他号码登录"
        btnLogin.textSize = 16f
        // Passing true closes the authorization page when this view is tapped, which leaves the
        // SMS form in view. The callback only logs the event to the Umeng and Baidu statistics
        // services.
        uiConfig.addCustomView(
            btnLogin, true
        ) { _, _ ->
            MobclickAgent.onEvent(
                AppManager.getAppManager().currentActivity(), "Other_number_login"
            )
            StatService.onEvent(
                AppManager.getAppManager().currentActivity(), "Other_number_login", "登录其他号码"
            )
        }
        jVerifyUIConfig = uiConfig.build()
        jVerifyUIConfig?.apply {
            JVerificationInterface.setCustomUIWithConfig(this)
        }
    }


    /**
     * Opens the one-key page through CommonApi. code only shows the SDK status as a toast when env
     * is 2, while result receives the carrier token that MineApi.quickLogin exchanges for a
     * session.
     */
    private fun showJPLogin() {
        CommonApi.getInstance().quickLogin(this,
            object : CommonApi.OnLoginCodeListener {
                override fun code(code: Int) {
                    if (ApiConfig.env == 2) ToastUtils.showShort("" + code)
                }

                override fun result(token: String) {
                    MobclickAgent.onEvent(
                        AppManager.getAppManager().currentActivity(), "onekey_login"
                    )
                    StatService.onEvent(
                        AppManager.getAppManager().currentActivity(), "onekey_login", "一键登录按钮"
                    )
                    hideLoadingDialog()
                    MineApi.getInstance().quickLogin(token, object :
                        BaseResponseListener<JSONObject> {
                        override fun onSuccess(json: JSONObject?) {
                            // Starts as null rather than LOGIN_SUCCESS, so a null reply matches no
                            // branch and nothing happens.
                            var code: Int? = null
                            json?.apply {
                                code = optInt("retCode")
                                if (has("newUser")) {
                                    newUser = optBoolean("newUser")
                                    NewUserRegisterManager.newUser = newUser
                                }
                                if (has("identityId")) {
                                    identityId = optLong("identityId")
                                }
                            }
                            when (code) {
                                LOGIN_SUCCESS -> {
                                    loginSuccess()
                                }
                                // An auth error only closes the SDK page, leaving the SMS form
                                // available.
                                AUTH_ERROR -> JVerificationInterface.dismissLoginAuthActivity()
                                NO_REGISTER -> {
                                    newUser = true
                                    NewUserRegisterManager.newUser = newUser
                                    // The registration token comes from the same reply and is
                                    // passed on to registerByToken.
                                    val regToken = json?.optString("token")
                                    val bundle = Bundle()
                                    bundle.putString("token", regToken)
                                    regToken?.apply {
                                        registerByToken(regToken)
                                    }
                                }
                            }
                        }
                    })
                }

            })
    }

    /**
     * Completes one-key sign-up with the token and the install channel; only success is handled,
     * and it continues through loginSuccess.
     */
    private fun registerByToken(token: String) {
        val channel = WalleChannelReader.getChannel(
            AppManager.getAppManager().currentActivity()
        )
        MineApi.getInstance().registerByToken(
            token, channel, object : BaseResponseListener<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    loginSuccess()
                }

            })
    }

    private fun quicklyLogin() {
        // 判断是否能用JVerify验证
        if (JVerificationInterface.checkVerifyEnable(this)) {
            showJPLogin()
        }
    }

    private val FIND_PWD = 3
    /**
     * Passed to getCode as the request type for the combined register-and-login flow.
     */
    private val REGISTER_AND_LOGIN = 4
    /**
     * retCode values checked in both login replies. In the manual flow any other value just
     * releases the guard; in the one-key flow other values do nothing.
     */
    private val LOGIN_SUCCESS = 6
    private val AUTH_ERROR = 7
    private val NO_REGISTER = 8
    private var identityId = -1L
}
