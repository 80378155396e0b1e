/*
 * Runs the SMS-code login screen, and reuses it as a password-recovery flow when started with the
 * findPage extra set to true. Binding commands read the phone, code and password fields and
 * validate them locally. They then hand off to LoginViewModel for code requests, login or password
 * reset. Observers set up in initEvent change the title, rebuild the clickable text or show a risk
 * dialog when the view model signals them. Ticking the agreement box can start one-tap login once;
 * intent extras show warnings, an AccountChangeEvent closes the screen, and onDestroy undoes the
 * setup.
 */
package cn.com.wellevia.module.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;

import cn.com.wellevia.BR;
import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.event.AccountChangeEvent;
import cn.com.wellevia.databinding.ActivityLoginBinding;
import cn.com.wellevia.framework.application.QwkApplication;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.im.ImActivity;
import cn.com.wellevia.module.login.viewmodel.LoginViewModel;
import cn.com.wellevia.module.mine.ui.activity.AccountLoginActivity;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.norrivio.baselib.api.ApiConfig;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.listener.OnDialogClickListener;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.widget.NormalDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BasesActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * Built by the view model in initView; its custom views are cleared in onDestroy.
     */
    private JVerifyUIConfig jVerifyUIConfig;
    /**
     * Only showLoginJump assigns it, so that onDestroy can dismiss a dialog that is still on
     * screen.
     */
    private NormalDialog reDialog;

    /**
     * 一键登录只自动触发一次
     */
    private boolean hasTriedQuickLogin = false;

    @Override
    public LoginViewModel initViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The guard prevents a second registration, because EventBus throws if the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // findPage defaults to false, so a plain launch shows the login form; only an explicit
        // true switches the title to the recovery text.
        viewModel.findPage.set(getIntent().getBooleanExtra("findPage", false));
        if (viewModel.findPage.get()) {
            binding.tvTitle.setText("找回密码");
        }
        jVerifyUIConfig = viewModel.configVerifyUI(this);
        binding.setPresent(this);
        // The channel is read once here and captured by the checkbox listener below.
        String channel = WalleChannelReader.getChannel(this);
        initSpan();
        binding.cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking the box does nothing; only a tick can start quick login.
            if (!isChecked) {
                return;
            }
            // Quick login is offered when env equals 2 or this build's channel is in the
            // application's quick-login list, and tryAutoQuickLogin still limits it to a single
            // attempt.
            if (ApiConfig.env == 2 || QwkApplication.Companion.getMQuickLoginChannels().contains(channel)) {
                tryAutoQuickLogin();
            }

        });


    }


    @Override
    public void initData() {
        // The content extra chooses which warning dialog to show on arrival; a missing, empty or
        // unmatched value shows none.
        String content = getIntent().getStringExtra("content");
        if (!StringUtils.isEmpty(content)) {
            switch (content) {
                case "changePwdForceLogout":
                    showLoginUnable();
                    break;
                case "forceLogout":
                    showForceLogoutPwd();
                    break;
            }
        }


    }


    /**
     * 获取验证码
     */
    public BindingCommand<Object> getCode = new BindingCommand<>(() -> {
        // Passing false requests a text code; the voice link passes true instead.
        checkPhone(false);
    });

    /**
     * 清空
     */
    public BindingCommand<Object> clear = new BindingCommand<>(() -> {
        binding.etCode.setText("");
        binding.etPhone.setText("");
    });

    /**
     * 登录/注册，找回密码时校验验证码
     */
    public BindingCommand<Object> login = new BindingCommand<>(() -> {
        // The agreement tick is required for login but skipped in recovery mode, where findPage is
        // true.
        if (!binding.cbAgreement.isChecked() && !viewModel.findPage.get()) {
            ToastUtils.showShort("登录需要您勾选同意用户及隐私协议");
            return;
        }
        String phone = binding.etPhone.getText().toString();
        if (!viewModel.checkPhone(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        // The first valid press, with no code requested yet, sets getCode and sends a code instead
        // of logging in. Only a later press with getCode already set reaches the code check.
        if (!viewModel.getCode.get()) {
            viewModel.getCode.set(true);
            checkPhone(false);
            return;
        }
        String code = binding.etCode.getText().toString();
        if (!viewModel.checkCode(code)) {
            ToastUtils.showShort("验证码为空或者格式错误");
            return;
        }
        // In login mode, both analytics services record the same event before the login request;
        // in recovery mode the code is only verified.
        if (!viewModel.findPage.get()) {
            MobclickAgent.onEvent(this, "finish_SMS_verification_login");
            StatService.onEvent(this, "finish_SMS_verification_login", "短信验证下一步登录/注册按钮");
            viewModel.loginOrRst(phone, code);
        } else {
            viewModel.resetPwdCheckCode(phone, code);
        }
    });

    /**
     * 设置新密码
     */
    public BindingCommand<Object> toPwdLogin = new BindingCommand<>(() -> {
        String pwd = binding.etOne.getText().toString().trim();
        String pwdAgain = binding.etTwo.getText().toString().trim();
        // The strength and phone checks run only when the first field is non-empty and equals the
        // second after trimming. In every other case, including both fields empty, the mismatch
        // toast at the end is shown.
        if (!StringUtils.isEmpty(pwd) && Objects.equals(pwd, pwdAgain)) {
            if (!AppUtils.checkPwd(pwd)) {
                ToastUtils.showShort("密码必须由6~20位数字+字母混合组成!");
                return;
            }
            String phone = binding.etPhone.getText().toString();
            if (!viewModel.checkPhone(phone)) {
                ToastUtils.showShort("请输入正确的手机号码");
                return;
            }
            // The return keeps the mismatch toast from also showing after a reset request.
            viewModel.resetPwd(phone, pwd);
            return;
        }
        ToastUtils.showShort("密码不一致");
    });


    /**
     * 初始化富文本
     */
    private void initSpan() {
        // Span offsets are character indexes into this literal, with the end excluded. For
        // example, 7 to 11 covers the four characters of the user agreement, 12 to 16 covers the
        // privacy agreement, and 17 to 25 covers the eight-character children's privacy statement.
        // Editing the text therefore means updating all three ranges.
        SpannableString stringBuilder = new SpannableString("登录即表明同意用户协议、隐私协议、儿童隐私保护声明");
        stringBuilder.setSpan(clickAgreement("用户协议", WebUrl.INSTANCE.getAgreementPlatform()), 7, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(clickAgreement("隐私协议", WebUrl.INSTANCE.getAgreementPrivacy()), 12, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(clickAgreement("儿童隐私保护声明", WebUrl.INSTANCE.getAgreementChildren()), 17, 25, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvPrivacy.setText(stringBuilder);
        // LinkMovementMethod routes taps on the spans to their onClick; without it the text is
        // shown but cannot be clicked.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString stringBuilder3 = new SpannableString("没收到短信？获取语音验证码");
        // Offsets 6 to 13 cover the last seven characters, the voice-code request, which calls
        // checkPhone with true.
        stringBuilder3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                checkPhone(true);
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ff3a3a"));
                ds.setUnderlineText(true);
                ds.setColorFilter(null);
            }
        }, 6, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvVoiceCode.setText(stringBuilder3);
        binding.tvVoiceCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 点击进入
     */
    private ClickableSpan clickAgreement(String content, String url) {
        // Each span opens WebActivity with the given URL and uses the link text as the page title.
        return new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("web_url", url);
                bundle.putString("web_title", content);
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2D87E2"));
                // Agreement links are blue with no underline, while the voice-code link is red and
                // underlined.
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * 满足条件后 自动拉起一键登录
     */
    private void tryAutoQuickLogin() {
        // The flag is set before availability is checked, so even when one-tap verification is
        // unavailable, a later tick does not retry.
        if (hasTriedQuickLogin) {
            return;
        }
        hasTriedQuickLogin = true;
        if (JVerificationInterface.checkVerifyEnable(this)) {
            viewModel.showJPLogin(this);
        }
    }


    @Override
    public void initEvent() {

        /**
         * 找回密码 设置新密码
         */
        viewModel.setPwd.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // sender is the setPwd ObservableBoolean. When it turns false, the title returns
                // to the recovery text only in recovery mode, and the login title is left
                // unchanged.
                if (((ObservableBoolean) sender).get()) {
                    binding.tvTitle.setText("设置新密码");
                } else {
                    if (viewModel.findPage.get()) {
                        binding.tvTitle.setText("找回密码");
                    }
                }
            }
        });
        //获取语音验证码  修改富文本
        viewModel.showGetVoiceTxt.observe(this, unused -> initSpan());
        //修改密码提示
        viewModel.showModifyPwd.observe(this, unused -> showModifyPwd());
        // Switching to account login also requires the agreement tick. This screen finishes before
        // the account login screen starts, so it does not stay behind it.
        binding.tvAccountLogin.setOnClickListener(v -> {
            if (!binding.cbAgreement.isChecked()) {
                ToastUtils.showShort("登录需要您勾选同意用户及隐私协议");
                return;
            }
            MobclickAgent.onEvent(AppManager.getAppManager().currentActivity(), "Account_password_login_2");
            StatService.onEvent(AppManager.getAppManager().currentActivity(), "Account_password_login_2", "账号密码登录");
            finish();
            ActivityUtils.startActivity(AccountLoginActivity.class);
        });


    }


    /**
     * 客服沟通
     */
    public BindingCommand<Object> consult = new BindingCommand<>(this::showConsult);

    /**
     * 显示隐藏密码
     */
    public BindingCommand<Object> showOneEye = new BindingCommand<>(() -> {
        // The eye icon is shown only while the first password field has text.
        viewModel.showOneEye.set(binding.etOne.length() > 0);
    });
    public BindingCommand<Object> showTwoEye = new BindingCommand<>(() -> {
        viewModel.showTwoEye.set(binding.etTwo.length() > 0);
    });
    public BindingCommand<Object> showOnePassword = new BindingCommand<>(() -> {
        // The flag holds the current state: when true, the field goes back to masked password
        // input, otherwise to visible password input. The flag flips at the end so the next tap
        // reverses the change.
        if (viewModel.showOnePassword) {
            binding.imEye.setImageResource(R.mipmap.icon_login_see);
            binding.etOne.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            binding.imEye.setImageResource(R.mipmap.eye_close);
            binding.etOne.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        binding.etOne.setSelection(binding.etOne.length());
        viewModel.showOnePassword = !viewModel.showOnePassword;
    });
    public BindingCommand<Object> showTwoPassword = new BindingCommand<>(() -> {
        // The same toggle as above, applied to the second password field with its own flag and
        // icon.
        if (viewModel.showTwoPassword) {


            binding.imEyeTwo.setImageResource(R.mipmap.icon_login_see);
            binding.etTwo.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            binding.imEyeTwo.setImageResource(R.mipmap.eye_close);
            binding.etTwo.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        binding.etTwo.setSelection(binding.etTwo.length());
        viewModel.showTwoPassword = !viewModel.showTwoPassword;
    });

    public BindingCommand<Object> showClear = new BindingCommand<>(() -> {
        // The clear button is shown only while the phone field is non-empty.
        viewModel.showClear.set(binding.etPhone.length() > 0);
    });

    /**
     * 修改密码 提醒
     */
    private void showModifyPwd() {
        NormalDialog.Builder builder = new NormalDialog.Builder(this);
        builder.setMessage("风险提示");
        builder.setDetail("本账号存在风险。请不要泄露密码给外人！为避免你的损失，如安全风险升级，账号可能会被冻结。建议定期更换密码保护账号！");
        builder.warm();
        builder.setCancelText("下次再说");
        builder.setCancelColor(R.color.color_999990);
        builder.setComfirmText("修改密码");
        builder.setComfirmColor(R.color.color_08dce9);
        // Both buttons call loginSuccess, so this warning never stops the login from completing;
        // the confirm button does not open any other screen itself.
        showNormalDialog(builder, new OnDialogClickListener() {
            @Override
            public void confirm(View btn) {
                viewModel.loginSuccess();
            }

            @Override
            public void cancel(View btn) {
                viewModel.loginSuccess();
            }
        });
    }

    /**
     * 强制退出 风险提醒
     */
    private void showForceLogoutPwd() {
        NormalDialog.Builder builder = new NormalDialog.Builder(this);
        builder.setTitle("风险提示");
        String detail = "本账号存在风险，已经退出登录。请不要泄露密码给外人！为避免你的损失，如安全风险升级，" +
                "账号可能会被冻结。建议定期更换密码保护账号！";
        builder.setMessage(detail);
        builder.error();
        // No listener is passed, so this dialog only informs and triggers no action.
        showNormalDialog(builder, null);
    }

    /**
     * 登录授权失效 提醒
     */
    private void showLoginUnable() {
        // Shown when initData receives the password-change logout reason; like the dialog above,
        // it has no listener.
        NormalDialog.Builder builder = new NormalDialog.Builder(this);
        String detail = "本设备的登录授权已失效,请重新登录";
        builder.setMessage(detail);
        builder.error();
        showNormalDialog(builder, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountChange(AccountChangeEvent event) {
        // Any account change closes this screen; the MAIN thread mode delivers the event on the UI
        // thread.
        finish();
    }


    /**
     * 显示客服沟通
     */
    private void showConsult() {
        NormalDialog.Builder builder = new NormalDialog.Builder(this);
        builder.setMessage("如果你不在中国大陆，可以联系客服帮你完成注册哦！")
                .setComfirmColor(R.color.color_2EB8D0)
                .setCancelText("我知道了").setComfirmText("联系客服")
                .warm();
        // Only the confirm button navigates; it opens the chat screen with the login screen named
        // as the source.
        showNormalDialog(builder, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("SOURCE_URL", "登录");
            ActivityUtils.startActivity(bundle, ImActivity.class);
        });
    }

    /**
     * 检测手机号是否正确
     */
    private void checkPhone(boolean isVoice) {
        String phone = binding.etPhone.getText().toString();
        // Empty and malformed numbers get separate toasts, and neither case reaches the view
        // model.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码!");
            return;
        }
        if (!AppUtils.isMobile(phone)) {
            ToastUtils.showShort("手机号码格式错误!");
            return;
        }
        // The checked number is stored on the view model and recorded through crmRecord before any
        // code is requested.
        viewModel.phone = phone;
        viewModel.crmRecord(phone);
        // When the application's verifyCode flag is on, the request goes through the view model's
        // dialog, which receives isVoice; otherwise a code is requested immediately with two empty
        // arguments.
        if (QwkApplication.Companion.getVerifyCode()) {
            viewModel.showTencentDialog(this, isVoice);
        } else {
            viewModel.getCode("", "");
        }
    }

    /**
     * 跳转注册
     */
    private void showLoginJump() {
        String phone = binding.etPhone.getText().toString();
        // The message includes the typed number. Confirm starts a new LoginActivity, while cancel
        // does nothing, leaving the user free to edit the number.
        reDialog = new NormalDialog.Builder(this).setMessage("手机号" + phone + "尚未注册请核对号码是否正确")
                .setComfirmColor(R.color.color_2EB8D0)
                .setCancelText("修改手机号").setComfirmText("立即注册").warm()
                .setListener(new OnDialogClickListener() {
                    @Override
                    public void confirm(View btn) {
                        ActivityUtils.startActivity(LoginActivity.class);
                    }

                    @Override
                    public void cancel(View btn) {
                    }
                }).create();
        reDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so that it does not outlive this activity's window.
        if (null != reDialog) {
            if (reDialog.isShowing()) {
                reDialog.dismiss();
            }
            reDialog = null;
        }
        // This pairs with the registration in initView, so the destroyed activity no longer
        // receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Custom views are cleared only when some exist, and the config reference is dropped only
        // in that case.
        if (jVerifyUIConfig != null && !jVerifyUIConfig.getCustomViews().isEmpty()) {
            jVerifyUIConfig.getCustomViews().clear();
            jVerifyUIConfig = null;
        }

    }
}
