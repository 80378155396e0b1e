/*
 * Signs a user in by phone number and password. onCreate prefills both fields from saved
 * preferences, onClick validates the input and sends the login request, and that request's
 * callbacks either leave the screen or re-enable the login button. The "from" intent extra, read
 * once in onCreate, decides how the screen exits: 1 opens MainActivity, and any other value
 * returns a result code to the caller and finishes. A successful login and the skip button make
 * the same exit choice and differ only in the result code. The static toActivity helpers build the
 * launching Intent, which can carry a message shown as a toast on arrival.
 */
package cn.com.wellevia.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.api.AppPaths;
import cn.com.wellevia.api.UserSession;
import cn.com.wellevia.databinding.LoginBinding;
import cn.com.wellevia.base.BaseActivity;
import cn.com.wellevia.util.ActivityNavigator;
import cn.com.wellevia.util.StatusBarHelper;
import cn.com.wellevia.common.DeviceInfo;
import cn.com.wellevia.common.PreferenceUtils;
import cn.com.wellevia.common.ToastUtils;
import cn.com.wellevia.module.main.MainActivity;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key shared by toActivity, which writes the message, and onCreate, which reads
     * it back and shows it.
     */
    private static final String LOGIN_MSG = "LOGIN_MSG";
    private LoginBinding binding;
    /**
     * Password visibility state toggled by the eye icon: 0 means masked and 1 means plain text,
     * starting at 0.
     */
    private int pwdType;

    /**
     * Prefilled from preferences in onCreate and left as an empty string when nothing was saved.
     */
    private String account = "";
    private String pwd = "";
    /**
     * Copied from the "from" intent extra in onCreate and 0 when that extra is absent; only the
     * value 1 sends the user on to MainActivity.
     */
    private int from;


    /**
     * RESULT_OK means the user logged in. The skip button returns 1 and back 0 (cancelled), so a
     * caller waiting for a result can tell the three apart.
     */
    final void onLoginSuccess(final Object result) {
        // The session is marked logged in before either exit path, so both routes leave it set.
        UserSession.setLoggedIn(true);
        if(from==1){
            ActivityNavigator.navigate(this, MainActivity.class, true);
        }else{
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Error callback for login(): restores the button that login() disabled so the user can try
     * again.
     */
    final void enableLoginButton() {
        binding.loginButton.setClickable(true);
    }


    private void login() {
        // Disabled first so repeated taps cannot send duplicate requests while one is running;
        // only the error path turns it back on, because success leaves the screen.
        binding.loginButton.setClickable(false);
        // Posts mobileNo and password from the bound fields with a loading indicator; a result
        // goes to onLoginSuccess and a failure to enableLoginButton.
        ApiClient.post(ApiClient.LOGIN_URL)
                .param("mobileNo", binding.getMobile())
                .param("password", binding.getPassword())
                .loading(this, true)
                .onSuccess(this::onLoginSuccess)
                .onError(this::enableLoginButton).execute();
    }

    /**
     * Starts the login screen and attaches msg only when com.f.a.f.i.b(msg) returns false. When
     * finish is true, context must be an Activity or the cast throws ClassCastException.
     */
    public static void toActivity(Context context, String msg, boolean finish) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!com.f.a.f.i.b(msg)) intent.putExtra(LOGIN_MSG, msg);
        context.startActivity(intent);
        if (finish) ((Activity) context).finish();
    }

    /**
     * Same as the other overload but with no message; the Activity cast on finish applies here
     * too.
     */
    public static void toActivity(Context context, boolean finish) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        if (finish) ((Activity) context).finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This follows the same route as onLoginSuccess, but with result code 1 instead of RESULT_OK.
            case R.id.noLoginBt:
                if(from==1){
                    ActivityNavigator.navigate(this, MainActivity.class, true);
                }
                else{
                    setResult(1);
                    finish();
                }
                break;
            case R.id.loginBt:
                // The checks run in order and stop at the first failure, so only one toast shows:
                // empty number, then bad number format, then empty password.
                if (DeviceInfo.isEmpty(binding.getMobile())) {
                    ToastUtils.show("请输入手机号码!");
                } else if (!DeviceInfo.isPhoneNumber(binding.getMobile())) {
                    ToastUtils.show("请输入手机号码格式错误!");
                } else if (DeviceInfo.isEmpty(binding.getPassword())) {
                    ToastUtils.show("请输入密码!");
                } else {
                    login();
                }
                break;
            case R.id.quickBt:
                RegisterActivity.toActivity(this, false);
                break;
            case R.id.iv_login_clear_phone:   //清除手机号码
                // The clear-phone icon resets the password as well as the number.
                binding.setMobile("");
                binding.setPassword("");
                break;
            case R.id.iv_login_show_password:  //显示隐藏密码
                // Changing the input type redraws the field masked or in plain text, and pwdType
                // records which one is active.
                if (pwdType == 0) {
                    pwdType = 1;
                    binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pwdType = 0;
                    binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.forgetPwd:
                ForgetPwdActivity.toActivity(LoginActivity.this, true);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor needs API 21, hence the guard; the static StatusBarHelper flag is set
        // in the same branch.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarHelper.transparentStatusBar = true;
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparents));
        }
        // Read before the layout is set up; onLoginSuccess and the skip button both branch on it.
        from = getIntent().getIntExtra("from", 0);
        binding = DataBindingUtil.setContentView(this, R.layout.qvk_activity_login);
        binding.setClickHandler(this);
        binding.rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // contains is checked first so a missing key keeps the empty default; a stored value must
        // be a String or the cast throws.
        if (PreferenceUtils.contains(AppPaths.KEY_ACCOUNT))
            account = (String) PreferenceUtils.get(AppPaths.KEY_ACCOUNT, "");
        if (PreferenceUtils.contains(AppPaths.KEY_PASSWORD))
            pwd = (String) PreferenceUtils.get(AppPaths.KEY_PASSWORD, "");
        binding.setMobile(account);
        binding.setPassword(pwd);
        String msg = getIntent().getStringExtra(LOGIN_MSG);
        // The toast shows only when com.f.a.f.i.b(msg) is false, the same check toActivity made
        // before attaching the message.
        if (!com.f.a.f.i.b(msg))
            ToastUtils.show(msg);

        binding.mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon follows the bound mobile text after each edit; INVISIBLE rather
                // than GONE keeps the icon's space, so the field does not shift.
                if (binding.getMobile().length() > 0) {
                    binding.clearPhoneIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPhoneIcon.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the password clear icon, driven by the bound password.
                if (binding.getPassword().length() > 0) {
                    binding.clearPwdIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.clearPwdIcon.setVisibility(View.INVISIBLE);
                }
            }
        });

    }
}
