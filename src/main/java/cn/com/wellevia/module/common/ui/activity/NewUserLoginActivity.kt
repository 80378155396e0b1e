/*
 * Runs a new-user sign-up screen where the user logs in with a phone number and SMS code, or with
 * JVerification one-tap login once the agreement box is checked. initView builds the agreement and
 * title text and wires the checkbox, initData fills the identity list that the grid adapter
 * shares, and initEvent wires the buttons. Both login paths end in loginSuccess, which reads the
 * newUser and identityId fields set from the server reply to open the main screen, open the gift
 * screen or show the identity panel with a countdown. The registering flag blocks repeated submits
 * until a reply or failure clears it.
 */
package cn.com.wellevia.module.common.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.com.wellevia.R
import cn.com.wellevia.api.API
import cn.com.wellevia.api.listener.BaseResponseListener
import cn.com.wellevia.databinding.ActivityNewUserLoginBinding
import cn.com.wellevia.framework.application.QwkApplication
import cn.com.wellevia.manage.NewUserRegisterManager
import cn.com.wellevia.module.common.api.CommonApi
import cn.com.wellevia.module.common.bean.ConstantConfigBeanItem
import cn.com.wellevia.module.common.ui.adapter.NewUserLoginAdapter
import cn.com.wellevia.module.login.LoginManager
import cn.com.wellevia.module.login.api.LoginApi
import cn.com.wellevia.module.mine.api.MineApi
import cn.com.wellevia.module.mine.api.MineService
import cn.com.wellevia.ui.MainActivity
import cn.com.wellevia.widget.guide.util.ScreenUtils
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig

import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.meituan.android.walle.WalleChannelReader
import com.qiniu.android.utils.StringUtils
import com.norrivio.baselib.api.ApiConfig
import com.norrivio.baselib.api.ServiceUrl
import com.norrivio.baselib.api.WebUrl
import com.norrivio.baselib.listener.OnDialogClickListener
import com.norrivio.baselib.util.AppManager
import com.norrivio.baselib.util.AppUtils
import com.norrivio.baselib.util.DisplayUtils
import com.norrivio.baselib.util.GsonUtils
import com.norrivio.baselib.util.RxTimer
import com.norrivio.baselib.util.extend.delayClick
import com.norrivio.baselib.widget.NormalDialog
import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.functions.Consumer

import java.util.ArrayList

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import org.json.JSONObject

@AndroidEntryPoint
class NewUserLoginActivity : Hilt_NewUserLoginActivity<ActivityNewUserLoginBinding, com.norrivio.baselib.base.BaseViewModel<*>>() {
    // 标记上次按键时间
    private var exitTime = 0L
    // 已尝试过极光一键登录
    private var hasTriedQuickLogin = false

    //记录当前是否优惠流程
    private var newUser: Boolean = false
    /**
     * Keeps the config built by configVerifyUI so onDestroy can clear its custom views, which hold
     * a TextView created with this activity as context.
     */
    private var jVerifyUIConfig: JVerifyUIConfig? = null

    /**
     * 防止同一次点击事件，多次出发登录操作
     */
    private var registering = false

    @Inject
    lateinit var api: MineService

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_new_user_login
    }

    override fun initView() {
        super.initView()
        // fitsSystemWindows(false) lets the layout draw under the status bar instead of being
        // pushed below it.
        ImmersionBar.with(this).fitsSystemWindows(false).init()
        binding?.apply {
            // Reading `adapter` here creates the lazy adapter; it holds the same `list` instance
            // that getConstantConfig later refills.
            rv.adapter = adapter
            rv.layoutManager = GridLayoutManager(this@NewUserLoginActivity, 2)
            val privacy = SpannableString("我已阅读并同意《示范堂用户服务协议》、《示范堂用户隐私政策》并使用本机号码登录")
            // Offsets are character indices with an exclusive end. "我已阅读并同意" is 7 characters and
            // each bracketed title is 11, so the first title spans 7..18, "、" sits at 18 and the
            // second spans 19..30. Changing the wording means recounting these.
            privacy.setSpan(clickAgreement("《示范堂用户服务协议》", WebUrl.agreementPlatform), 7, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            privacy.setSpan(clickAgreement("《示范堂用户隐私政策》", WebUrl.agreementPrivacy), 19, 30, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            tvPrivacy.text = privacy
            // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
            tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
            //CRM统计
            CommonApi.getInstance().counterEntry("新人专享", "新用户注册页", "新用户注册页");
            val title = SpannableString("首次使用手机号码注册【示范堂】，\n可获得新人福利大礼包哦~")
            // "首次使用手机号码注册" is 10 characters, so 10..15 colours the five characters of the
            // bracketed name "【示范堂】".
            title.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_2EB8D0)), 10, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            tvTitle.text = title
            // Only checking the box reacts; unchecking does nothing, and a quick-login already
            // shown is not withdrawn.
            cb.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                val channel = WalleChannelReader.getChannel(this@NewUserLoginActivity);
                // One-tap login is offered when env is 2, when the package channel is in the
                // application's quick-login channel set, or when no channel is present.
                // tryAutoQuickLogin then limits it to one attempt per activity instance.
                if (ApiConfig.env == 2 || QwkApplication.mQuickLoginChannels.contains(channel) || StringUtils.isNullOrEmpty(channel)) {
                    tryAutoQuickLogin();
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        getConstantConfig()
    }

    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            //返回
            ivBack.delayClick { finish() }
            //获取验证码
            tvCode.delayClick(2L) { checkPhone() }
            //选择国家代号
            tvAreaCode.delayClick {
                showNormalDialog(NormalDialog.Builder(this@NewUserLoginActivity).setMessage("如果你不在中国大陆，可以联系客服帮你完成注册哦！")
                        .setComfirmColor(R.color.color_2EB8D0).setCancelText("我知道了").setComfirmText("联系客服").warm(), OnDialogClickListener { _ -> })
            }
            //手机号码注册
            rlRegister.delayClick {
                // Drops taps while a loginOrRst or register request is in flight; loginOrRst sets
                // the flag and every reply path clears it.
                if (registering) return@delayClick
                //CRM统计
                CommonApi.getInstance().counterClick("新人专享", "立即注册", "新用户注册页");
                register()
            }
            //完成按钮
            rlComplete.delayClick {
                // selectPosition stays -1 until the adapter callback reports a tapped identity
                // item.
                if (selectPosition < 0) {
                    ToastUtils.showShort("请选择身份")
                    return@delayClick
                }
                startActivity(NewUserGiftActivity::class.java)
            }
        }
    }

    /**
     * Each span opens its URL through a chooser titled with the agreement name, using the clicked
     * view's context.
     */
    private fun clickAgreement(name: String, url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                widget.context.startActivity(Intent.createChooser(intent, name))
            }
        }
    }

    //获取拉新配置内容
    private fun getConstantConfig() {
        CommonApi.getInstance().getConstantConfig(object : BaseResponseListener<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                // The list is replaced only when the reply has "identityList"; otherwise the grid
                // keeps its current contents.
                if (result.has("identityList")) {
                    val list: MutableList<ConstantConfigBeanItem> = GsonUtils.jsonToList(result.getString("identityList"), ConstantConfigBeanItem::class.java)
                    this@NewUserLoginActivity.list.clear()
                    this@NewUserLoginActivity.list.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    private val FIND_PWD = 3

    /**
     * Passed to LoginApi.getCode as the purpose of the SMS code, tying it to login-or-register.
     */
    private val REGISTER_AND_LOGIN = 4

    /**
     * Set by checkPhone and read by getCode, so a later getCode(ticket, randstr) call sends the
     * number last checked.
     */
    private var phone = ""

    private var codeEnable = true

    //一键登录成功
    private val LOGIN_SUCCESS = 6

    //一键登录失败
    private val AUTH_ERROR = 7

    //该账号未注册
    private val NO_REGISTER = 8

    //记录当前选中的身份功能
    private var selectPosition = -1

    /**
     * One timer drives the identity-panel countdown; it is cancelled before each restart and in
     * onDestroy.
     */
    private val rxTimer = RxTimer()

    /**
     * The callback stores the index the adapter reports, which the complete button checks before
     * moving on.
     */
    private val adapter by lazy { NewUserLoginAdapter(this, this@NewUserLoginActivity.list) { selectPosition = it } }

    /**
     * Owned by the activity and shared by reference with the adapter, so it is mutated in place
     * rather than reassigned.
     */
    private val list: MutableList<ConstantConfigBeanItem> = ArrayList()

    /**
     * 校验手机号码并获取验证码
     */
    internal fun checkPhone() {
        // Checks run in order: empty number, then format via AppUtils.isMobile. Either failure
        // shows a toast and sends nothing; otherwise the number is logged to CRM and a code is
        // requested with empty ticket and randstr.
        phone = binding?.edtPhone?.text?.toString() ?: ""
        if (com.blankj.utilcode.util.StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码!")
            return
        }
        if (!AppUtils.isMobile(phone)) {
            ToastUtils.showShort("手机号码格式错误!")
            return
        }
        crmRecord(phone)
        getCode("", "")
    }

    /**
     * 二次验证回调
     *
     * @param ticket
     * @param randstr
     */
    fun getCode(ticket: String, randstr: String) {
        // Public entry that resends using the stored `phone` field with the given ticket and
        // randstr, so checkPhone must have run first.
        getVerifyCode(phone, ticket, randstr)
    }

    /**
     * 获取验证码
     *
     * @param ticket
     * @param randstr
     */
    private fun getVerifyCode(phone: String, ticket: String, randstr: String) {
        // If binding is null, no request is sent. Both callbacks re-enable tvCode and reset its
        // text, and skip this when the activity is finishing so a closing screen's views are not
        // touched.
        binding?.apply {
            codeEnable = false
            LoginApi.getInstance().getCode(phone, ticket, randstr, REGISTER_AND_LOGIN, object : BaseResponseListener<String> {
                override fun onSuccess(result: String?) {
                    if (this@NewUserLoginActivity.isFinishing) return
                    tvCode.isEnabled = true
                    tvCode.text = "获取验证码"
                }

                override fun onFail(msg: String?) {
                    if (this@NewUserLoginActivity.isFinishing) return
                    tvCode.isEnabled = true
                    tvCode.text = "获取验证码"
                }
            })
        }
    }

    private fun crmRecord(mobileNo: String) {
        // Sends the number to MineApi's crmRecord before any code is requested.
        MineApi.getInstance().crmRecord(mobileNo)
    }

    /**
     * 手机号码注册
     */
    private fun register() {
        binding?.apply {
            // Checks run in order: agreement box, phone format, code. A failure toasts and returns
            // without setting `registering`. A null binding falls through to the agreement toast.
            if (cb?.isChecked == true) {
                val number = edtPhone.text.toString()
                if (!AppUtils.isMobile(number)) {
                    ToastUtils.showShort("请输入正确的手机号码")
                    return
                }
                val code = edtCode.text.toString()
                if (!checkCode(code)) {
                    ToastUtils.showShort("验证码为空或者格式错误")
                    return
                }
                loginOrRst(number, code)
                return
            }
        }
        ToastUtils.showShort("登录需要您勾选同意用户及隐私协议")
    }

    //是否已经提交标识
    private var identityId = -1L

    private fun loginOrRst(number: String, verifyCode: String) {
        // Set before the request so the register button ignores taps until a callback clears it.
        registering = true
        LoginApi.getInstance().loginOrRst(number, verifyCode, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(data: JSONObject?) {
                // Defaults to LOGIN_SUCCESS, so a null reply or one without "retCode" is treated
                // as an existing account. For example {"retCode":8} goes to register(number,
                // verifyCode), and any other code such as 7 just clears `registering`.
                var retCode = LOGIN_SUCCESS
                if (data != null) {
                    if (data.has("retCode")) {
                        retCode = data.optInt("retCode")
                    }
                    if (data.has("newUser")) {
                        newUser = data.optBoolean("newUser")
                        NewUserRegisterManager.newUser = newUser
                    }
                    if (data.has("identityId")) {
                        identityId = data.optLong("identityId")
                    }
                }
                //账号已注册则直接进行登录操作
                if (retCode == LOGIN_SUCCESS) {
                    loginSuccess()
                } else if (retCode == NO_REGISTER) {//未注册信息
                    // An unregistered number is marked new even if the reply carried "newUser":
                    // false, and NewUserRegisterManager gets the same value.
                    newUser = true
                    NewUserRegisterManager.newUser = newUser
                    val bundle = Bundle()
                    bundle.putString("verifyCode", verifyCode)
                    bundle.putString("number", number)
                    register(number, verifyCode)
                } else {
                    registering = false
                }
            }

            override fun onFail(msg: String?) {
                // The base listener's onFail runs first; `registering` is then cleared so the user
                // can submit again.
                super.onFail(msg)
                registering = false
            }
        })
    }

    /**
     * 登录成功
     */
    fun loginSuccess() {
        // Decision order: an existing user goes to MainActivity. A new user with identityId of 0
        // or more goes to NewUserGiftActivity. A new user whose identityId is still the initial -1
        // stays here and sees the identity panel.
        registering = false
        LoginManager.updateLoginStatus(false)
        if (!newUser) {
            startActivity(MainActivity::class.java)
            return
        }
        if (newUser && identityId >= 0) {
            startActivity(NewUserGiftActivity::class.java)
            return
        }

        binding?.apply {
            //CRM统计
            CommonApi.getInstance().counterEntry("新人专享", "身份选择页", "身份选择页");
            // Hides the phone form and back arrow and shows the identity panel and skip text;
            // onKeyDown checks llContent2's visibility to tell which stage is showing.
            ivBack.visibility = View.INVISIBLE
            llContent1.visibility = View.GONE
            llContent2.visibility = View.VISIBLE
            tvSkip.visibility = View.VISIBLE
            tvTab1.textSize = 16F
            tvTab2.textSize = 21F
            tvTab1.setTextColor(ContextCompat.getColor(this@NewUserLoginActivity, R.color.color_666666))
            tvTab2.setTextColor(ContextCompat.getColor(this@NewUserLoginActivity, R.color.black))

            tvTab1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.new_user_icon1)

            tvTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.new_user_icon1)

            var params = tvTab1.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = DisplayUtils.dp2px(this@NewUserLoginActivity, 0f)
            tvTab1.layoutParams = params

            params = tvTab2.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = DisplayUtils.dp2px(this@NewUserLoginActivity, 0f)
            tvTab2.layoutParams = params

            tvTab1.compoundDrawablePadding = DisplayUtils.dp2px(this@NewUserLoginActivity, 8f)

            tvTab2.compoundDrawablePadding = DisplayUtils.dp2px(this@NewUserLoginActivity, 8f)

            // IntRef lets the timer callback change a captured counter. Starting at 3, ticks show
            // 3, 2 and 1 seconds. The fourth tick makes it -1, cancels the timer and simulates a
            // tap on tvSkip, about four seconds after loginSuccess.
            val countdown = Ref.IntRef()
            countdown.element = 3
            // Cancels any running countdown so a second loginSuccess call does not run two timers
            // on tvSkip.
            rxTimer.cancel()
            rxTimer.interval(1000, object : RxTimer.RxAction {
                override fun action(number: Long) {
                    countdown.element--
                    if (countdown.element >= 0) {
                        tvSkip.text = "跳过(${countdown.element + 1}秒)"
                    } else {
                        rxTimer.cancel()
                        tvSkip.performClick()
                    }
                }
            })
        }

    }

    /**
     * 注册
     *
     * @param number
     * @param verifyCode
     */
    private fun register(number: String, verifyCode: String) {
        // Registers the number with the SMS code and the Walle channel of the current foreground
        // activity. Success goes through loginSuccess, which sees newUser already set true; an
        // error only clears `registering`.
        API.newReq<JSONObject>(ServiceUrl.register)
                .param("mobileNo", number)
                .param("verify", verifyCode)
                .param("channel", WalleChannelReader.getChannel(AppManager.getAppManager().currentActivity()))
                .onSuccess(Consumer<JSONObject> {
                    this@NewUserLoginActivity.loginSuccess()
                })
                .onError(Consumer<Throwable> {
                    registering = false
                })
                .send(JSONObject::class.java)
    }

    /**
     * 验证是否有有效验证码
     *
     * @param code
     * @return
     */
    private fun checkCode(code: String?): Boolean {
        // Valid when non-blank and at least 4 characters after trimming spaces and control
        // characters. For example "12 " trims to "12" and fails, while "123456" passes.
        return !(StringUtils.isBlank(code) || code!!.trim { it <= ' ' }
                .length < 4)
    }

    /**
     * 初始化极光认证控件
     */
    private fun configVerifyUI() {
        // Screen size comes in pixels and is converted to dp below, because the JVerifyUIConfig
        // sizes and offsets here are set in dp.
        val screenHeight = ScreenUtils.getScreenHeight(this)
        val screenWidth = ScreenUtils.getScreenWidth(this)

        // screenHeightDp and screenWidthDp are the screen height and width in dp. The login button uses
        // 80.8% of the width and sits 38.8% of the height down. On a 360dp-wide screen that gives
        // a width of 290.
        val screenHeightDp: Int = DisplayUtils.px2dp(this, screenHeight)
        val screenWidthDp: Int = DisplayUtils.px2dp(this, screenWidth)
        val uiConfigBuilder = JVerifyUIConfig.Builder()

        uiConfigBuilder.setStatusBarTransparent(true)

        uiConfigBuilder.setStatusBarDarkMode(true)

        // The privacy checkbox starts unchecked; tapping login without it shows the given toast
        // instead of logging in.
        uiConfigBuilder.setLogoHidden(true)
                .setNavHidden(true)
                .setNumberColor(resources.getColor(R.color.color_333333))
                .setNumberSize(34)
                .setNumFieldOffsetY(134)
                .setSloganOffsetY(191)
                .setSloganTextColor(resources.getColor(R.color.color_999999))
                .setSloganTextSize(12)
                .setPrivacyOffsetY(31)
                .setAppPrivacyColor(resources.getColor(R.color.color_999999), resources.getColor(R.color.color_2d87e2))
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxSize(10)
                .enableHintToast(true, Toast.makeText(this, "请先勾选同意应用协议", Toast.LENGTH_SHORT))
                .setPrivacyText("登录即表明同意", "并使用本机号码登录")
                .setPrivacyWithBookTitleMark(false)
                .setAppPrivacyOne("用户协议", WebUrl.agreementPlatform)
                .setAppPrivacyTwo("隐私协议", WebUrl.agreementPrivacy)
                .setPrivacyTextSize(11)
                .setPrivacyState(false)
                .setPrivacyTextCenterGravity(true)


        uiConfigBuilder.setLogBtnImgPath("bt_login")
        uiConfigBuilder.setLogBtnTextColor(resources.getColor(R.color.white))
        uiConfigBuilder.setLogBtnTextSize(16)
        uiConfigBuilder.setLogBtnHeight(46)
        uiConfigBuilder.setLogBtnWidth((screenWidthDp * 0.808).toInt())
        uiConfigBuilder.setLogBtnOffsetY((screenHeightDp * 0.388).toInt())
        uiConfigBuilder.setLogBtnText("一键登录")

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.height = DisplayUtils.dp2px(this, 46f)

        // Unlike the dp values above, these margins are pixels taken from the screen height. On a
        // 2000px-tall screen, the side margins are 107px and the top margin is 960px.
        params.setMargins((screenHeight * 0.0539).toInt(), (screenHeight * 0.48).toInt(), (screenHeight * 0.0539).toInt(), 0)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        val tvView = TextView(this)
        tvView.gravity = Gravity.CENTER
        tvView.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        tvView.background = ContextCompat.getDrawable(this, R.drawable.app_button_23_cccccc)
        tvView.layoutParams = params
        tvView.text = "其他号码登录"
        tvView.textSize = 16f
        // Tapping "其他号码登录" closes the one-tap page and returns the user to this activity's SMS
        // form.
        uiConfigBuilder.addCustomView(tvView, true, JVerifyUIClickCallback { _, _ ->
            JVerificationInterface.dismissLoginAuthActivity()
        })

        val uiConfig = uiConfigBuilder.build()
        jVerifyUIConfig = uiConfig
        // Installs the config globally in JVerificationInterface so later one-tap pages use this
        // layout.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
    }

    /**
     * 极光一键登录
     */
    private fun showJPLogin() {
        // The code callback only toasts the raw code when env is 2. The result callback records
        // analytics, hides the loading dialog and exchanges the operator data with the server.
        CommonApi.getInstance().quickLogin(this, object : CommonApi.OnLoginCodeListener {
            override fun code(code: Int) {
                if (ApiConfig.env == 2) {
                    ToastUtils.showShort("" + code.toString())
                }
            }

            override fun result(data: String) {
                MobclickAgent.onEvent(AppManager.getAppManager().currentActivity(), "onekey_login")
                StatService.onEvent(AppManager.getAppManager().currentActivity(), "onekey_login", "一键登录按钮")
                hideLoadingDialog()
                MineApi.getInstance().quickLogin(data, object : BaseResponseListener<JSONObject> {
                    override fun onSuccess(data: JSONObject?) {
                        // retCode is null when the reply is null. 6 leads to loginSuccess, 7
                        // closes the one-tap page, and 8 registers with the returned token. Null
                        // or any other code leaves the screen as it is, and this path never
                        // touches `registering`.
                        val retCode = data?.optInt("retCode")
                        if (data != null && data.has("newUser")) {
                            newUser = data.optBoolean("newUser")
                            NewUserRegisterManager.newUser = newUser
                        }
                        if (data != null && data.has("identityId")) {
                            identityId = data.optLong("identityId")
                        }
                        if (retCode != null && retCode == LOGIN_SUCCESS) {
                            loginSuccess()
                        } else if (retCode != null && retCode == AUTH_ERROR) {
                            JVerificationInterface.dismissLoginAuthActivity()
                        } else if (retCode != null && retCode == NO_REGISTER) {
                            newUser = true
                            NewUserRegisterManager.newUser = newUser
                            // data is non-null here because retCode was only non-null when data
                            // was non-null.
                            val token = data!!.optString("token")
                            val bundle = Bundle()
                            bundle.putString("token", token)
                            // 此处一键登录未注册,去自动注册
                            registerByToken(token)
                        }
                    }
                })
            }
        })
    }

    /**
     * 通过极光token登录
     */
    private fun registerByToken(token: String) {
        // The channel is read from the activity AppManager reports as current, not from `this`.
        val channel = WalleChannelReader.getChannel(AppManager.getAppManager().currentActivity())
        // Only success is handled and it goes through loginSuccess; newUser was set true before
        // this call, so the user ends on the gift screen or the identity panel.
        MineApi.getInstance().registerByToken(token, channel, object : BaseResponseListener<JSONObject> {
            override fun onSuccess(data: JSONObject?) {
                loginSuccess()
            }
        })
    }

    private fun quicklyLogin() {
        // Shows one-tap login only when JVerificationInterface reports it available on this device
        // and network.
        val checkVerifyEnable = JVerificationInterface.checkVerifyEnable(this)
        if (checkVerifyEnable) {
            showJPLogin()
        }
    }

    private fun tryAutoQuickLogin() {
        // The flag is set before showJPLogin, so checking the box again later does not reopen
        // one-tap login even if the first attempt fails.
        if (hasTriedQuickLogin) {
            return
        }
        hasTriedQuickLogin = true
        showJPLogin()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so ticks cannot touch tvSkip or call performClick after destruction.
        rxTimer.cancel()
        jVerifyUIConfig?.apply {
            // The config reference is released only after a non-empty custom-view list is cleared;
            // when the list is null or empty, the reference is kept.
            if (this.customViews.isNullOrEmpty()) {
                return@apply
            }
            this.customViews.clear()
            jVerifyUIConfig = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        binding?.apply {
            // On the identity panel, Back clears the pending new-user data and opens MainActivity,
            // consuming the key. On the phone form, the default handling applies.
            if (llContent2?.visibility == View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                NewUserRegisterManager.cleanData()
                startActivity(MainActivity::class.java)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
