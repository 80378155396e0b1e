/*
 * Drives the SMS login/registration, password-recovery and one-tap login screens. Sending a code
 * starts at showTencentDialog, whose captcha result flows through handleCaptchaResult into
 * getCode. getCode picks sendVoiceCode or getVerifyCode by voiceCode and reads the phone field, so
 * the view must set phone first. A successful send starts a 60-second countdown: RxTimer calls
 * action once a second, and action rewrites the button labels and enable flags. Verified codes
 * then go to loginOrRst, or in recovery to resetPwdCheckCode, whose token resetPwd later sends.
 * showJPLogin and configVerifyUI handle the JVerify one-tap path, and the retCode constants route
 * the login replies.
 */
package cn.com.wellevia.module.login.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.com.wellevia.R;
import cn.com.wellevia.api.API;
import cn.com.wellevia.api.listener.BaseResponseListener;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.login.api.LoginApi;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.module.mine.ui.activity.AccountLoginActivity;
import cn.com.wellevia.module.mine.ui.activity.RegisterSuccessActivity;
import cn.com.wellevia.ui.MainActivity;
import cn.com.wellevia.widget.guide.util.ScreenUtils;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.qiniu.android.utils.StringUtils;
import com.norrivio.baselib.api.ApiConfig;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.base.SingleLiveEvent;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.DisplayUtils;
import com.norrivio.baselib.util.RxTimer;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class LoginViewModel extends BaseViewModel implements RxTimer.RxAction {
    /**
     * In recovery mode this turns true once the code is verified, which moves the screen to the
     * new-password stage; goBack clears it instead of closing the screen.
     */
    public ObservableBoolean setPwd = new ObservableBoolean();
    public ObservableBoolean showClear = new ObservableBoolean();
    public ObservableBoolean codeEnable = new ObservableBoolean();
    public ObservableBoolean showOneEye = new ObservableBoolean();
    public ObservableBoolean showTwoEye = new ObservableBoolean();
    public boolean showOnePassword;
    public boolean showTwoPassword;
    public ObservableBoolean loginEnable = new ObservableBoolean();
    /**
     * Label of the code button; action writes the countdown text here and resets it to the default
     * prompt when the countdown reaches zero.
     */
    public ObservableField<String> codeTxt = new ObservableField<>();
    /**
     * Phone number that getCode sends the code to; the view must set it, because nothing in this
     * class assigns it.
     */
    public String phone;
    /**
     * Token returned by resetPwdCheckCode; resetPwd sends whatever this holds, so the check must
     * succeed first.
     */
    public String token;
    public ObservableBoolean voiceCodeEnable = new ObservableBoolean();
    public ObservableField<String> voiceCodeTxt = new ObservableField<>();
    public BindingCommand<Object> back;
    public SingleLiveEvent<Object> showModifyPwd = new SingleLiveEvent<>();
    /**
     * Fired when sending a code fails with a message containing "未注册".
     */
    public SingleLiveEvent<Object> showLoginJump = new SingleLiveEvent<>();
    /**
     * Fired when the countdown reaches 30 seconds, unless a voice code is in use, and fired again
     * when it reaches zero.
     */
    public SingleLiveEvent<Object> showGetVoiceTxt = new SingleLiveEvent<>();
    /**
     * false：表示找回密码界面 true：登录界面
     */
    public ObservableField<Boolean> codeLogin = new ObservableField<>();
    public ObservableBoolean getCode = new ObservableBoolean();
    /**
     * Turns true at the 30-second mark and is never set back to false in this class, so the voice
     * option stays visible afterwards.
     */
    public ObservableBoolean showVoice = new ObservableBoolean();
    /**
     * 是否是找回密码界面
     */
    public ObservableField<Boolean> findPage = new ObservableField<>();
    /**
     * Seconds left on the countdown: set to 60 when a code is sent and decremented once per tick
     * by action.
     */
    private int countdownSeconds;
    /**
     * Set to null in onCleared, which is why every use checks it first; a send callback that
     * arrives after that starts no countdown.
     */
    public RxTimer rxTimer = new RxTimer();
    /**
     * 发送验证码参数type：3 找回密码，4 登录/注册
     */
    private final int typeFindPage = 3;
    private final int typeRegister = 4;
    /**
     * Code purpose that getVerifyCode sends: typeFindPage (3) on the recovery page, typeRegister
     * (4) otherwise.
     */
    public int type;
    private TCaptchaDialog captchaDialog;
    private TCaptchaVerifyListener captchaListener;//所有dialog产生的结果通过该回调返回
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * retCode values in login replies: 6 means logged in, 7 (handled only on the one-tap path)
     * closes the JVerify auth page, and 8 means the number must be registered.
     */
    private final int retCodeLogin = 6;
    private final int retCodeOther = 7;
    private final int retCodeRegister = 8;
    /**
     * 语音验证码
     */
    public boolean voiceCode;

    /**
     * The captcha result and cancel listeners are created once here and reused by every dialog
     * that showTencentDialog builds.
     */
    public LoginViewModel(Application application) {
        super(application);
        back = new BindingCommand<>(this::goBack);
        captchaListener = this::handleCaptchaResult;
        codeTxt.set("获取验证码");
        codeEnable.set(true);
        codeLogin.set(true);
        showOneEye.set(false);
        showTwoEye.set(false);
        voiceCodeEnable.set(true);
        cancelListener = dialog -> onCaptchaCancel(application, dialog);
    }

    private static void onCaptchaCancel(Application application, DialogInterface dialog) {
        Toast.makeText(application, "已取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * On the recovery page's new-password stage, back returns to the code stage; anywhere else it
     * closes the screen.
     */
    private void goBack() {
        if (findPage.get() && setPwd.get()) {
            setPwd.set(false);
        } else {
            finish();
        }
    }

    public void loginSuccess() {
        loginSuccess(false);
    }

    /**
     * MainActivity is started, carrying the changePwd flag, only when it is not already in the
     * activity stack; this screen finishes either way.
     */
    public void loginSuccess(boolean changePwd) {
        loginEnable.set(true);
        LoginManager.INSTANCE.updateLoginStatus(false);
        if (!AppManager.getAppManager().isContain(MainActivity.class)) {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("changePwd", changePwd);
            ActivityUtils.startActivity(bundle, MainActivity.class);
        }
        finish();
    }

    /**
     * 快捷登录/注册（验证码验证）
     *
     * @param userEt 手机号
     * @param codeEt 验证码
     */
    public void loginOrRst(String userEt, String codeEt) {
        LoginApi.getInstance().loginOrRst(userEt, codeEt, jsonObject -> handleLoginOrRst(codeEt, userEt, jsonObject));
    }

    private void handleLoginOrRst(String codeEt, String userEt, JSONObject jsonObject) {
        // A reply that is null or lacks retCode counts as a login (6). Codes other than 6 and 8
        // fall through with no action.
        int retCode = retCodeLogin;
        if (jsonObject != null && jsonObject.has("retCode")) {
            retCode = jsonObject.optInt("retCode");
        }
        if (retCode == retCodeLogin) {
            //登录
            MobclickAgent.onEvent(AppManager.getAppManager().currentActivity(), "SMS_verification_login");
            StatService.onEvent(AppManager.getAppManager().currentActivity(), "SMS_verification_login", "短信验证登录");
            loginSuccess();
        } else if (retCode == retCodeRegister) {
            //注册
            MobclickAgent.onEvent(AppManager.getAppManager().currentActivity(), "SMS_verification_register");
            StatService.onEvent(AppManager.getAppManager().currentActivity(), "SMS_verification_register", "短信验证注册");
            final Bundle bundle = new Bundle();
            bundle.putString("verifyCode", codeEt);
            bundle.putString("number", userEt);
            registerByCode(userEt, codeEt);
        }
    }

    /**
     * 获取验证码
     *
     * @param userEt  手机号
     * @param ticket  ticket
     * @param randstr randstr
     */
    public void getVerifyCode(String userEt, String ticket, String randstr) {
        // The code button is disabled before the request and re-enabled on failure or when the
        // countdown reaches zero.
        if (findPage.get()) {
            this.type = typeFindPage;
        } else {
            this.type = typeRegister;
        }
        codeEnable.set(false);
        LoginApi.getInstance().getCode(userEt, ticket, randstr, type, new BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                onCodeSent((String) data);
            }

            public void onCodeSent(String msg) {
                // Starts the countdown at 60 with a 1000 ms tick; action shows 60 down to 1 and
                // resets the labels on the tick after that.
                countdownSeconds = 60;
                if (rxTimer != null) {
                    rxTimer.interval(1000, LoginViewModel.this);
                }
                if (ApiConfig.env == 2) {
                    ToastUtils.showShort(msg);
                }
            }

            @Override
            public void onFail(String message) {
                codeEnable.set(true);
                if (!StringUtils.isNullOrEmpty(message) && message.contains("未注册")) {
                    showLoginJump.call();
                }
            }
        });
    }

    /**
     * 发送语音验证码
     *
     * @param userEt  userEt
     * @param ticket  ticket
     * @param randstr randstr
     */
    private void sendVoiceCode(String userEt, String ticket, String randstr) {
        // Both buttons stay disabled until the send fails or the countdown ends.
        voiceCodeEnable.set(false);
        codeEnable.set(false);
        MineApi.getInstance().getVoiceVerifyCode(userEt, ticket, randstr, new BaseResponseListener() {
            @Override
            public void onSuccess(Object data) {
                onVoiceCodeSent((JSONObject) data);
            }

            public void onVoiceCodeSent(JSONObject jsonObject) {
                // The running countdown is cancelled before restarting at 60, so only one interval
                // drives action.
                if (rxTimer != null) {
                    rxTimer.cancel();
                    countdownSeconds = 60;
                    rxTimer.interval(1000, LoginViewModel.this);
                }
                if (ApiConfig.env == 2) {
                    ToastUtils.showShort(jsonObject.toString());
                }
                // With voiceCode true and the voice button disabled, action writes the countdown
                // to voiceCodeTxt, so the SMS label is reset to its default here.
                codeTxt.set("获取验证码");
                ToastUtils.showShort("验证码已下发,请留意来电");
            }

            @Override
            public void onFail(String message) {
                voiceCodeEnable.set(true);
                codeEnable.set(true);
            }
        });
    }

    /**
     * 找回密码校验验证码
     *
     * @param userEt
     * @param codeEt
     */
    public void resetPwdCheckCode(String userEt, String codeEt) {
        // The server answers a valid code with a token string, which onTokenChecked stores.
        LoginApi.getInstance().checkCode(userEt, codeEt, this::onTokenChecked);
    }

    private void onTokenChecked(String checkedToken) {
        // A blank token keeps the user on the code stage with an error toast and leaves the stored
        // token unchanged.
        if (StringUtils.isBlank(checkedToken)) {
            ToastUtils.showShort("服务器错误请重试");
            return;
        }
        token = checkedToken;
        // setPwd mirrors findPage: on the recovery page it moves the screen to the new-password
        // stage, and a null findPage leaves setPwd as it was.
        Boolean value = findPage.get();
        if (value != null) {
            setPwd.set(value);
        }
    }

    /**
     * 重置密码
     *
     * @param userEt             userEt
     * @param pwdEt_forget_pwd_1 pwdEt_forget_pwd_1
     */
    public void resetPwd(String userEt, String pwdEt_forget_pwd_1) {
        LoginApi.getInstance().resetPwd(userEt, token, pwdEt_forget_pwd_1, this::onPasswordReset);
    }

    /**
     * After a successful reset the screen closes and the account-password login opens; the server
     * message is not shown.
     */
    private void onPasswordReset(String msg) {
        ToastUtils.showShort("修改成功");
        finish();
        ActivityUtils.startActivity(AccountLoginActivity.class);
    }

    /**
     * 校验手机号
     *
     * @param phone
     * @return
     */
    public boolean checkPhone(String phone) {
        // Passes only when the trimmed text is exactly 11 characters long; it does not check for
        // digits, so 11 letters pass and 10 digits fail.
        return !(StringUtils.isBlank(phone)
                || phone.trim().length() != 11);
    }

    /**
     * 校验验证码
     *
     * @param code
     * @return
     */
    public boolean checkCode(String code) {
        // Passes when the trimmed code has at least 4 characters, e.g. " 12 " trims to 2
        // characters and fails; there is no upper limit.
        return !(StringUtils.isBlank(code)
                || code.trim().length() < 4);
    }


    /**
     * Called by rxTimer once per tick. At 30 seconds left it reveals the voice option. The
     * remaining seconds go to codeTxt, unless a voice code was requested and its button is
     * disabled, in which case they go to voiceCodeTxt. At 0 it stops the timer and re-enables both
     * buttons.
     */
    @Override
    public void action(long number) {
        /**
         * 计时器
         */
        if (countdownSeconds == 0) {
            if (rxTimer != null) {
                rxTimer.cancel();
            }
            codeTxt.set("获取验证码");
            showGetVoiceTxt.call();
            codeEnable.set(true);
            voiceCodeEnable.set(true);
        } else {
            if (countdownSeconds == 30) {
                if (!voiceCode) {
                    showGetVoiceTxt.call();
                }
                showVoice.set(true);

            }
            if (!voiceCode || voiceCodeEnable.get()) {
                codeTxt.set(countdownSeconds + "s重新获取");
            } else {
                voiceCodeTxt.set(countdownSeconds + "s重新获取");
            }
            countdownSeconds--;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
    }

    /**
     * voiceCode is recorded before the dialog opens, so the later captcha result is routed to the
     * right send path. Any earlier dialog is dismissed first, and the app id passed depends on
     * voiceCode. Any exception while building or showing the dialog is only printed.
     */
    public void showTencentDialog(Context context, boolean isVoice) {
        voiceCode = isVoice;
        try {
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
            captchaDialog = new TCaptchaDialog(context, true,
                    cancelListener,
                    /*CaptchaAppId*/voiceCode ? "YOUR_VOICE_CAPTCHA_APP_ID" : "YOUR_CAPTCHA_APP_ID",
                    /*验证结果回调*/captchaListener,
                    null);
            captchaDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ret 0 carries the ticket and randstr, which getCode forwards to the send request. -1001 and
     * every other value only show a toast, so no code is sent. Exceptions are printed and dropped.
     */
    private void handleCaptchaResult(JSONObject jsonObject) {
        try {
            int ret = jsonObject.optInt("ret");
            String ticket = "";
            String errorDesc = "";
            if (ret == 0) {
                // 验证成功，请求调用获取验证码接口
                ticket = jsonObject.optString("ticket");
                String randstr = jsonObject.optString("randstr");
                // 发送请求
                getCode(ticket, randstr);
            } else if (ret == -1001) {
                errorDesc = "验证码加载错误";
            } else {
                errorDesc = "验证失败";
            }
            if (ret != 0) {
                ToastUtils.showShort(errorDesc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends to the phone field rather than to an argument, after recording the matching event in
     * both analytics SDKs.
     */
    public void getCode(String ticket, String randstr) {
        if (voiceCode) {
            MobclickAgent.onEvent(AppManager.getAppManager().currentActivity(), "Get_voice_verification_code");
            StatService.onEvent(AppManager.getAppManager().currentActivity(), "Get_voice_verification_code", "获取语音验证码");
            sendVoiceCode(phone, ticket, randstr);
        } else {
            MobclickAgent.onEvent(AppManager.getAppManager().currentActivity(), "get_verification_code");
            StatService.onEvent(AppManager.getAppManager().currentActivity(), "get_verification_code", "获取验证码");
            getVerifyCode(phone, ticket, randstr);
        }
    }

    /**
     * 极光一键登录键
     */
    public void showJPLogin(Context context) {
        // code only echoes the result number as a toast when ApiConfig.env is 2. result hides the
        // dialog and trades the SDK's login token with the server through MineApi.quickLogin.
        CommonApi.getInstance().quickLogin(context, new CommonApi.OnLoginCodeListener() {
            @Override
            public void code(int result) {
                if (ApiConfig.env == 2) {
                    ToastUtils.showShort(result + "");
                }
            }

            @Override
            public void result(String loginToken) {
                MobclickAgent.onEvent(AppManager.getAppManager().currentActivity(), "onekey_login");
                StatService.onEvent(AppManager.getAppManager().currentActivity(), "onekey_login", "一键登录按钮");
                LoginViewModel.this.hideDialog();
                MineApi.getInstance().quickLogin(loginToken, this::onQuickLoginResult);
            }

            private void onQuickLoginResult(JSONObject jsonObject) {
                // On 8, the token to register with comes from the reply, not from the SDK token;
                // any retCode other than 6, 7 or 8 does nothing.
                int retCode = jsonObject.optInt("retCode");
                //登录成功
                if (retCode == retCodeLogin) {
                    loginSuccess();
                    //登录失败
                } else if (retCode == retCodeOther) {
                    JVerificationInterface.dismissLoginAuthActivity();
                    //注册
                } else if (retCode == retCodeRegister) {
                    String loginToken = jsonObject.optString("token");
                    final Bundle bundle = new Bundle();
                    bundle.putString("token", loginToken);
                    registerByToken(loginToken);
                }
            }
        });
    }

    /**
     * Registers with the code just verified plus the install channel read by Walle; only success
     * is handled, and it opens RegisterSuccessActivity.
     */
    private void registerByCode(String mobileNo, String verify) {
        final String channel = WalleChannelReader.getChannel(AppManager.getAppManager().currentActivity());
        API.<JSONObject>newReq(ServiceUrl.register)
                .param("mobileNo", mobileNo)
                .param("verify", verify)
                .param("channel", channel)
                .onSuccess(data -> {
                    ActivityUtils.startActivity(RegisterSuccessActivity.class);
                })
                .send(JSONObject.class);
    }

    /**
     * Same as registerByCode, but with the token from a one-tap reply instead of a phone number
     * and code.
     */
    private void registerByToken(String loginToken) {
        final String channel = WalleChannelReader.getChannel(AppManager.getAppManager().currentActivity());
        MineApi.getInstance().registerByToken(loginToken, channel, this::onRegisterByTokenSuccess);
    }

    private void onRegisterByTokenSuccess(JSONObject jsonObject) {
        ActivityUtils.startActivity(RegisterSuccessActivity.class);
    }

    /**
     * Builds the JVerify authorization-page config, adds two custom TextViews, installs the config
     * globally through setCustomUIWithConfig and also returns it.
     */
    public JVerifyUIConfig configVerifyUI(Context context) {
        // height and width are raw pixels. heightDp and widthDp hold the px2dp results, and the
        // JVerify button sizes use those. If they are 780 and 360, the button is 290 wide and
        // offset 302 down.
        int height = ScreenUtils.getScreenHeight(context);
        int width = ScreenUtils.getScreenWidth(context);
        int heightDp = DisplayUtils.px2dp(context, height);
        int widthDp = DisplayUtils.px2dp(context, width);
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder()
                .setStatusBarTransparent(true)//设置状态栏透明
                .setStatusBarDarkMode(true)
                //授权页logo
                .setLogoHidden(true)
                //隐藏导航栏
                .setNavHidden(true)
                //手机号字体颜色
                .setNumberColor(context.getResources().getColor(R.color.color_333333))
                //手机号字体大小
                .setNumberSize(34)
                //手机号底部Y偏移
                .setNumFieldOffsetY(134)
                //描述信息位置向下偏移量
                .setSloganOffsetY(191)
                //描述信息字体颜色
                .setSloganTextColor(context.getResources().getColor(R.color.color_999999))
                //描述信息字体大小
                .setSloganTextSize(12)
                .setPrivacyOffsetY(31)
                //隐私协议默认字体颜色
                .setAppPrivacyColor(context.getResources().getColor(R.color.color_999999), context.getResources().getColor(R.color.color_2d87e2))
                //勾选框是否隐藏
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxSize(10)
                //未勾选协议时，登录点击时Toast提示的内容
                .enableHintToast(true, Toast.makeText(context, "请先勾选同意应用协议", Toast.LENGTH_SHORT))
                //隐私栏 协议文字
                .setPrivacyText("登录即表明同意", "并使用本机号码登录")
                //隐私栏 协议中的书名号内容是否被标记
                .setPrivacyWithBookTitleMark(false)
                //隐私栏 协议文字1
                .setAppPrivacyOne("用户协议", WebUrl.INSTANCE.getAgreementPlatform())
                //隐私栏 协议文字2
                .setAppPrivacyTwo("隐私协议", WebUrl.INSTANCE.getAgreementPrivacy())
                //隐私层文字大小
                .setPrivacyTextSize(11)
                //隐私第一次默认状态
                .setPrivacyState(false)
                //隐私文字居中
                .setPrivacyTextCenterGravity(true);
        // The account-login link sits centred at the bottom, lifted by 9% of the raw pixel height,
        // e.g. 180 px on a 2000 px screen.
        final RelativeLayout.LayoutParams accountLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        accountLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        accountLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        TextView mAccountLoginTv = new TextView(context);
        mAccountLoginTv.setTextSize(13);
        mAccountLoginTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        accountLp.setMargins(0, 0, 0, (int) (height * 0.09));
        mAccountLoginTv.setLayoutParams(accountLp);
        mAccountLoginTv.setText("账号密码登录");

        configBuilder.setLogBtnImgPath("bt_login");
        //登录按钮字体颜色
        configBuilder.setLogBtnTextColor(context.getResources().getColor(R.color.white));
        //登录按钮字体大小
        configBuilder.setLogBtnTextSize(16);
        //登录按钮高度
        configBuilder.setLogBtnHeight(46);
        //登录按钮宽度
        configBuilder.setLogBtnWidth((int) (widthDp * 0.808));
        //登录按钮偏移量
        configBuilder.setLogBtnOffsetY((int) (heightDp * 0.388));
        //登录按钮文字
        configBuilder.setLogBtnText("一键登录");
        // Clicking it records analytics, closes this screen and opens AccountLoginActivity.
        configBuilder.addCustomView(mAccountLoginTv, true, this::onAccountLoginClick);

        RelativeLayout.LayoutParams otherLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The bar is 46 dp tall. Its side margins are 5.39% and its top margin is 48% of the pixel
        // height, e.g. 107 px and 960 px at 2000 px.
        otherLp.height = DisplayUtils.dp2px(context, 46);
        otherLp.setMargins((int) (0.0539 * height), (int) (height * 0.48), (int) (0.0539 * height), 0);
        otherLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        TextView mOtherNumberLoginTv = new TextView(context);
        mOtherNumberLoginTv.setGravity(Gravity.CENTER);
        mOtherNumberLoginTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        mOtherNumberLoginTv.setBackground(ContextCompat.getDrawable(context, R.drawable.app_button_23_cccccc));
        mOtherNumberLoginTv.setLayoutParams(otherLp);
        mOtherNumberLoginTv.setText("其他号码登录");
        mOtherNumberLoginTv.setTextSize(16);
        // Its click handler only records analytics events.
        configBuilder.addCustomView(mOtherNumberLoginTv, true, LoginViewModel::onOtherNumberClick);
        JVerifyUIConfig jVerifyUIConfig = configBuilder.build();
        JVerificationInterface.setCustomUIWithConfig(jVerifyUIConfig);
        return jVerifyUIConfig;
    }

    private void onAccountLoginClick(Context context, View view) {
        MobclickAgent.onEvent(AppManager.getAppManager().currentActivity(), "Account_password_login");
        StatService.onEvent(AppManager.getAppManager().currentActivity(), "Account_password_login", "账号密码登录");
        finish();
        ActivityUtils.startActivity(AccountLoginActivity.class);
    }

    private static void onOtherNumberClick(Context context, View view) {
        MobclickAgent.onEvent(AppManager.getAppManager().currentActivity(), "Other_number_login");
        StatService.onEvent(AppManager.getAppManager().currentActivity(), "Other_number_login", "登录其他号码");
    }

    /**
     * Passes the action name straight to MineApi.crmRecord.
     */
    public void crmRecord(String action) {
        MineApi.getInstance().crmRecord(action);
    }
}
