/*
 * View model for the account-and-password login screen. login sends the credentials, with ticket
 * and randstr, through MineApi, and the reply decides between asking the view to prompt a password
 * change via showModifyPwd and finishing the login. loginSuccess closes the one-tap login page,
 * updates the login status, makes sure MainActivity is on the stack and then closes this screen.
 * The forget command reports an analytics event and opens LoginActivity for password recovery.
 */
package cn.com.wellevia.module.mine.ui.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.com.wellevia.module.common.viewadapter.command.BindingCommand;
import cn.com.wellevia.module.login.LoginActivity;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.module.mine.api.MineApi;
import cn.com.wellevia.ui.MainActivity;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.norrivio.baselib.base.BaseViewModel;
import com.norrivio.baselib.base.SingleLiveEvent;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.global.AppGlobals;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class AccountLoginModel extends BaseViewModel {
    public boolean showPassword;//显示密码

    public AccountLoginModel(Application application) {
        super(application);
        // showEye starts false; showClear is never given a value here, so its get() returns null
        // until the view or a caller sets it.
        showEye.set(false);
    }

    /**
     * Fired only when the login reply carries changePwdNotice true; in that case loginSuccess is
     * not called, so the observer decides what happens next.
     */
    public SingleLiveEvent<Object> showModifyPwd = new SingleLiveEvent<>();//更改密码

    public ObservableField<Boolean> showClear = new ObservableField<>();
    public ObservableField<Boolean> showEye = new ObservableField<>();


    /**
     * 返回
     */
    public BindingCommand back = new BindingCommand<>(this::finish);

    /**
     * A static method reference, so the command uses no state of this view model.
     */
    public BindingCommand forget = new BindingCommand<>(AccountLoginModel::openForgotPassword);

    private static void openForgotPassword() {
        // The same event key goes to both analytics services; the Baidu call also carries a
        // readable label.
        MobclickAgent.onEvent(AppGlobals.getApplication(), "Forgot_password");
        StatService.onEvent(AppGlobals.getApplication(), "Forgot_password", "忘记密码");
        Bundle bundle = new Bundle();
        //找回密码
        bundle.putBoolean("findPage", true);
        ActivityUtils.startActivity(bundle, LoginActivity.class);
    }

    /**
     * 登录成功
     */
    public void loginSuccess() {
        //关闭一键登录页面
        JVerificationInterface.dismissLoginAuthActivity();
        LoginManager.INSTANCE.updateLoginStatus(false);
        // MainActivity is started only when the activity stack lacks it, so a login reached from
        // inside the app returns to the existing main screen rather than stacking a second one.
        if (!AppManager.getAppManager().isContain(MainActivity.class)) {
            ActivityUtils.startActivity(MainActivity.class);
        }
        finish();
    }

    public void login(String ticket, String randstr, String mobileNo, String password) {
        MineApi.getInstance().login(ticket, randstr, mobileNo, password, response -> {
            handleLoginResponse(response);
        });
    }

    /**
     * optBoolean gives false for a missing key. For example, {"changePwdNotice":true} fires
     * showModifyPwd, while {} or a null response both go straight to loginSuccess.
     */
    private void handleLoginResponse(JSONObject response) {
        if (response != null) {
            if (response.optBoolean("changePwdNotice")) {
                showModifyPwd.call();
            } else {
                loginSuccess();
            }
        } else {
            loginSuccess();
        }
    }
}
