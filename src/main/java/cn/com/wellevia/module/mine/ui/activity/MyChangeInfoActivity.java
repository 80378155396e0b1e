/*
 * Serves one screen for either a nickname change or a password change, chosen by the "type" extra.
 * initData sets the title, the hints and the visible fields for that mode. The right title button
 * then sends the first field as "name" to updateInfo, or both fields as oldPwd and pwd to
 * changePassword.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.com.wellevia.R;
import cn.com.wellevia.api.API;
import cn.com.wellevia.databinding.ActivitySettingChangeBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.login.AccountInfoModel;
import cn.com.wellevia.module.login.LoginManager;

import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.base.BaseViewModel;

/**
 * 昵称、密码修改
 */
public class MyChangeInfoActivity extends BasesActivity<ActivitySettingChangeBinding, BaseViewModel> {
    /**
     * 1.修改昵称
     * 2.修改密码
     */
    private int type;
    public static final int NICKNAME = 1;
    public static final int PASSWORD = 2;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key gives NICKNAME, but with no extras at all type stays 0, which is not
            // NICKNAME, so the password layout is shown.
            type = bundle.getInt("type", NICKNAME);
        }
        if (type == NICKNAME) {
            binding.etChangeTwo.setVisibility(View.GONE);
            binding.tvAppComTitle.setText("修改昵称");
            binding.tvTwo.setVisibility(View.GONE);
            binding.ivAppComRight.setText("保存");
            AccountInfoModel info = LoginManager.INSTANCE.getAccountInfo();
            if (info != null) {
                // The current nickname is shown only as the hint, so the field itself starts
                // empty.
                binding.etChangeOne.setHint(info.getName());
            } else {
                binding.etChangeOne.setHint("请输入新昵称");
            }
        } else {
            binding.tvAppComTitle.setText("修改密码");
            binding.tvOne.setVisibility(View.INVISIBLE);
            binding.etChangeOne.setHint("旧密码");
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.iv_app_com_right:
                // The same type field that initData used picks the request, so the layout and the
                // request sent always agree.
                if (type == NICKNAME) {
                    binding.tvAppComTitle.setText("修改昵称");
                    updateInfo(binding.etChangeOne.getText().toString().trim());
                } else {
                    binding.tvAppComTitle.setText("修改密码");
                    // The first field holds the old password and the second the new one, matching
                    // the "旧密码" hint set in initData.
                    changePassword(binding.etChangeOne.getText().toString().trim(), binding.etChangeTwo.getText().toString().trim());
                }
                break;
        }
    }

    public void updateInfo(final String nickName) {
        API.newReq(ServiceUrl.updateInfo)
                .param("name", nickName)
                .at(this, true)
                .onSuccess(response -> {
                    Toast.makeText(this, "修改昵称成功", Toast.LENGTH_SHORT).show();
                    // Reloads the account info after the new name is accepted and before closing.
                    LoginManager. INSTANCE.loadAccountInfo(false, false);
                    finish();
                }).send();
    }

    public void changePassword(final String oldPwd, final String pwd) {
        API.newReq(ServiceUrl.changePassword)
                .param("oldPwd", oldPwd)
                .param("pwd", pwd)
                .at(this, true)
                .onSuccess(response -> {
                    Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
                    // Unlike updateInfo, no account reload follows a password change.
                    finish();
                }).send();
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_setting_change;
    }

}
