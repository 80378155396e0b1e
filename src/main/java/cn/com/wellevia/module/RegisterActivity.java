/*
 * Registers a new account from a phone number, password, QQ and an SMS verification code. Tapping
 * the verify button validates the number and requests a code; on success a Handler-driven
 * countdown relabels the button every second and re-enables it at the end. Tapping register
 * validates each field in turn and posts them together with a source value. Success marks the
 * session logged in and opens MainActivity, while an error re-enables whichever button was
 * disabled. onDestroy removes the pending countdown tick.
 */
package cn.com.wellevia.module;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.api.UserSession;
import cn.com.wellevia.databinding.RegisterBinding;
import cn.com.wellevia.base.BaseActivity;
import cn.com.wellevia.common.DeviceInfo;
import cn.com.wellevia.common.ToastUtils;
import cn.com.wellevia.module.main.MainActivity;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private RegisterBinding binding;

    private View iv_app_com_back;
    private TextView tv_app_com_title;
    /**
     * Seconds left in the countdown; onSendCodeSuccess sets it to 59 and each tick lowers it by
     * one.
     */
    private int time = 0;
    private Handler handler;
    /**
     * Created lazily on the first successful code request and reused after that; onDestroy removes
     * it from handler.
     */
    private CountdownRunnable runnable;

    class CountdownRunnable implements Runnable {
        @Override
        public void run() {
            // The value is shown before it is decremented. Starting from 59 the labels run from
            // 59s down to 1s; after the 1s tick time reaches 0, rescheduling stops and the button
            // is restored, about 59 seconds in all.
            binding.verifyButton.setText(String.valueOf(time) + "s");
            time--;
            if (time > 0) {
                handler.postDelayed(runnable, 1000);
            } else {
                binding.verifyButton.setClickable(true);
                binding.setVerifyText("获取验证码");
            }
        }
    }

    /**
     * Success callback for the code request; the returned Integer is not read here.
     */
    final void onSendCodeSuccess(final Integer result) {
        time = 59;
        if (runnable == null) {
            runnable = new CountdownRunnable();
        }
        // Posting instead of calling run() directly keeps every tick on the handler's thread.
        handler.post(runnable);
    }

    final void enableVerifyButton() {
        binding.verifyButton.setClickable(true);
    }

    final void onRegisterSuccess(final JSONObject result) {
        UserSession.setLoggedIn(true);
        MainActivity.toActivity(this, true);
    }

    final void enableRegButton() {
        binding.regButton.setClickable(true);
    }

    public static void toActivity(Activity context, boolean finish) {
        Intent i = new Intent(context, RegisterActivity.class);
        context.startActivity(i);
        if (finish) context.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.qvk_activity_register);
        binding.setClickHandler(this);

        iv_app_com_back = findViewById(R.id.iv_app_com_back);
        tv_app_com_title = findViewById(R.id.tv_app_com_title);
        tv_app_com_title.setText("");
        // The back arrow is wired by hand because it is found with findViewById and not through
        // the binding's click handler.
        iv_app_com_back.setOnClickListener(this);
        // Created in onCreate on the main thread, so countdown ticks run on the UI thread, where
        // views may be changed.
        handler = new Handler();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.loginBt:
                // Passing true finishes this screen once the login screen has started.
                LoginActivity.toActivity(this, true);
                break;
            case R.id.verify_tv:
                if (DeviceInfo.isEmpty(binding.getMobile())) {
                    ToastUtils.show("请输入手机号码!");
                    return;
                } else if (!DeviceInfo.isPhoneNumber(binding.getMobile())) {
                    ToastUtils.show("手机号码格式错误!");
                    return;
                }
                // Stays disabled while the request runs and, after success, for the whole
                // countdown; only enableVerifyButton or the end of the countdown re-enable it.
                binding.verifyButton.setClickable(false);
                ApiClient.post(ApiClient.SEND_CODE_URL)
                        .param("mobileNo", binding.getMobile())
                        .onSuccess(this::onSendCodeSuccess)
                        .onError(this::enableVerifyButton)
                        .execute(Integer.class);
                break;
            case R.id.regBt:
                // Each failed check shows one toast and returns, so fields are checked in this
                // order and later ones are skipped: number, number format, password, password
                // rule, QQ, code.
                if (DeviceInfo.isEmpty(binding.getMobile())) {
                    ToastUtils.show("请输入手机号码!");
                    return;
                } else if (!DeviceInfo.isPhoneNumber(binding.getMobile())) {
                    ToastUtils.show("手机号码格式错误!");
                    return;
                } else if (DeviceInfo.isEmpty(binding.getPassword())) {
                    ToastUtils.show("请输入密码!");
                    return;
                } else if (!DeviceInfo.isValidPassword(binding.getPassword())) {
                    ToastUtils.show("密码必须由6~20位数字+字母混合组成!");
                    return;
                } else if (DeviceInfo.isEmpty(binding.getQq())) {
                    ToastUtils.show("请输入QQ!");
                    return;
                } else if (DeviceInfo.isEmpty(binding.getVerifyCode())) {
                    ToastUtils.show("请输入验证码!");
                    return;
                }

                // Blocks repeat submissions; enableRegButton restores it on error, while success
                // moves on to MainActivity.
                binding.regButton.setClickable(false);
                // utmSource is taken from com.e.a.a.i.a with the application context.
                ApiClient.post(ApiClient.REGISTER_URL)
                        .param("mobileNo", binding.getMobile())
                        .param("pwd", binding.getPassword())
                        .param("qq", binding.getQq())
                        .param("verify", binding.getVerifyCode())
                        .param("utmSource", com.e.a.a.i.a(getApplicationContext()))
                        .loading(this, true)
                        .onSuccess(this::onRegisterSuccess)
                        .onError(this::enableRegButton)
                        .execute(JSONObject.class);
                break;
        }
    }
}
