/*
 * Phone and password login screen whose layout calls the public BindingCommand fields through
 * binding.setPresent(this). The login command runs checkPhone, which stops with a toast on an
 * empty or malformed phone number or an empty password. When the app-wide verify flag is set, it
 * first shows a captcha, and only a result with ret 0 goes on to viewModel.login with its ticket
 * and randstr. Otherwise it logs in with empty strings. A showModifyPwd signal from the view model
 * opens a risk dialog. Any AccountChangeEvent from the EventBus closes the screen.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.com.wellevia.BR;
import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.event.AccountChangeEvent;
import cn.com.wellevia.databinding.ActivityAccountLoginBinding;
import cn.com.wellevia.framework.application.QwkApplication;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.mine.ui.viewmodel.AccountLoginModel;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norrivio.baselib.listener.OnDialogClickListener;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.AppUtils;
import com.norrivio.baselib.widget.NormalDialog;
import com.tencent.captchasdk.TCaptchaDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 账号密码登录页面
 */
public class AccountLoginActivity extends BasesActivity<ActivityAccountLoginBinding, AccountLoginModel> {


    /**
     * Held so that a captcha still on screen is dismissed before a new one replaces it.
     */
    private TCaptchaDialog dialog;

    @Override
    public AccountLoginModel initViewModel() {
        return ViewModelProviders.of(this).get(AccountLoginModel.class);
    }

    @Override
    public void initEvent() {
        // Registered here and unregistered in onDestroy. A second registration of the same
        // instance would make EventBus throw.
        EventBus.getDefault().register(this);
        viewModel.showModifyPwd.observe(this, o -> {
            showModifyPwd();
        });
    }

    private void showModifyPwd() {
        NormalDialog.Builder builder = new NormalDialog.Builder(this);
        builder.setMessage("风险提示");
        builder.setDetail("你的账号密码可能存在泄漏风险，请尽快修改密码。\n为了更好地保护你的账号，日后如果账号安全风险情况加剧，我们可能会冻结你的账号。");
        builder.warm();
        builder.setCancelText("下次再说");
        builder.setCancelColor(R.color.color_999990);
        builder.setComfirmText("修改密码");
        builder.setComfirmColor(R.color.color_08dce9);
        showNormalDialog(builder, new OnDialogClickListener() {
            @Override
            public void confirm(View v) {
                // Both buttons call loginSuccess, so login finishes whichever is chosen. Confirm
                // also opens the change-info screen in password mode.
                viewModel.loginSuccess();
                Bundle bundle = new Bundle();
                bundle.putInt("type", MyChangeInfoActivity.PASSWORD);
                ActivityJumpUtils.toActivity(AccountLoginActivity.this, MyChangeInfoActivity.class, false, bundle);
            }

            @Override
            public void cancel(View v) {
                viewModel.loginSuccess();
            }
        });
    }

    @Override
    public void initView() {
        // Exposes this activity to the layout so that it can reach the command fields below.
        binding.setPresent(this);
    }

    /**
     * 获取验证码的点击事件
     */
    public BindingCommand<Object> getCode = new BindingCommand<>(() -> {
        //校验手机号码
        checkPhone();
    });
    /**
     * 密文与明文的切换
     */
    public BindingCommand<Object> showPassword = new BindingCommand<>(() -> {
        // 129 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD (masked), and 144 is
        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. A true flag masks the field and the flag then
        // flips, so true means the password is currently visible.
        if (viewModel.showPassword) {
            binding.imEye.setImageResource(R.mipmap.icon_login_see);
            binding.etPassword.setInputType(129);
        } else {
            binding.imEye.setImageResource(R.mipmap.eye_close);
            binding.etPassword.setInputType(144);
        }
        // Changing the input type moves the cursor, so it is put back at the end of the text.
        binding.etPassword.setSelection(binding.etPassword.length());
        viewModel.showPassword = !viewModel.showPassword;
    });

    /**
     * 清空文本
     */
    public BindingCommand<Object> clear = new BindingCommand<>(() -> {
        binding.etPassword.setText("");
        binding.etPhone.setText("");
    });

    /**
     * 密码登录
     */
    public BindingCommand<Object> login = new BindingCommand<>(() -> {
        // The analytics events fire on every tap, even when checkPhone rejects the input and
        // returns early.
        checkPhone();
        MobclickAgent.onEvent(this, "Account_password_login_button");
        StatService.onEvent(this, "Account_password_login_button", "账号密码-登录按钮");
    });

    public BindingCommand<Object> showEye = new BindingCommand<>(() -> {
        // The eye icon is wanted only while the password has text, and the clear icon only while
        // the phone field has text.
        viewModel.showEye.set(binding.etPassword.length() > 0);
    });
    public BindingCommand<Object> showClear = new BindingCommand<>(() -> {
        viewModel.showClear.set(binding.etPhone.length() > 0);
    });

    /**
     * Despite its name, this runs the whole pre-login check, in this order: phone present, phone
     * format, password present. The first failure shows its toast and stops.
     */
    private void checkPhone() {
        String phone = binding.etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码!");
            return;
        }
        if (!AppUtils.isMobile(phone)) {
            ToastUtils.showShort("手机号码格式错误!");
            return;
        }
        if (AppUtils.isEmpty(binding.etPassword.getText().toString())) {
            ToastUtils.showShort("请输入密码!");
            return;
        }
        // An app-wide switch decides whether a captcha must be passed before login.
        if (QwkApplication.Companion.getVerifyCode()) {
            showTencentDialog();
        } else {
            // Without a captcha, empty ticket and randstr values are sent to the view model.
            login("", "");
        }
    }

    private void showTencentDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cancelling only shows a toast. A completed captcha goes to handleCallback.
            dialog = new TCaptchaDialog(this, true, dialogInterface -> ToastUtils.showShort("已取消"),
                    "YOUR_CAPTCHA_APP_ID", result -> handleCallback(result), null);
            dialog.show();
        } catch (Exception e) {
            // A failure to build or show the captcha is printed and swallowed, so no login is
            // attempted.
            e.printStackTrace();
        }
    }

    private void handleCallback(JSONObject result) {
        try {
            // Only ret 0 leads to login, and any other result is ignored without a message.
            // Missing keys throw JSONException, which is caught below.
            if (result.getInt("ret") == 0) {
                //验证成功
                login(result.getString("ticket"), result.getString("randstr"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    private void login(String ticket, String randstr) {
        // The fields are read again at this point, so text edited while the captcha was open is
        // what gets sent.
        String phone = binding.etPhone.getText().toString();
        String password = binding.etPassword.getText().toString();
        viewModel.login(ticket, randstr, phone, password);
    }

    @Override
    public int initVariableId() {
        // The binding variable id under which the view model is put into the layout.
        return BR.viewModel;
    }

    @Override
    protected int loadViewLayout(Bundle bundle) {
        return R.layout.activity_account_login;
    }

    /**
     * Runs on the main thread, and any account change, such as a completed login, closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountChange(AccountChangeEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
