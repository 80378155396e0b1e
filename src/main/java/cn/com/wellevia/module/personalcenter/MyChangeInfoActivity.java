/*
 * Serves two editing modes chosen by the "type" intent extra: changing the nickname or changing
 * the password. init shapes the shared layout for the chosen mode. The confirm button dispatches
 * on the same stored type: it sends the nickname as "name" through the user-info update, or sends
 * the old and new passwords through the password-change call. Each success shows a toast and
 * closes the screen; only a nickname change also flags the session info as changed.
 */
package cn.com.wellevia.module.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.api.UserSession;
import cn.com.wellevia.base.BaseFreedomActivity;

public class MyChangeInfoActivity extends BaseFreedomActivity implements View.OnClickListener {
    private TextView one, two, back, title, comfirm;
    private EditText contentOne, contentTwo;

    /**
     * Values for the "type" extra. A missing extra falls back to NICKNAME, and any value other
     * than NICKNAME is handled as a password change.
     */
    public static final int NICKNAME = 1;
    public static final int PASSWORD = 2;
    private int type;

    /**
     * Password success does not touch UserSession, unlike onNameUpdated.
     */
    final void onPasswordChanged(Object result) {
        Toast.makeText(mContext, "修改密码成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    final void onNameUpdated(Object result) {
        Toast.makeText(mContext, "修改昵称成功", Toast.LENGTH_SHORT).show();
        UserSession.setInfoChanged(true);
        finish();
    }


    /**
     * The two values are sent as "oldPwd" and "pwd" while a loading indicator shows.
     */
    public void changePassword(String oldPwd, String pwd) {
        ApiClient.create(ApiClient.CHANGE_PASSWORD)
                .param("oldPwd", oldPwd)
                .param("pwd", pwd)
                .showLoading(this, true).onSuccess(result -> onPasswordChanged(result)).execute();
    }

    @Override
    protected void findViewById() {
        contentOne = findViewById(R.id.et_change_one);
        contentTwo = findViewById(R.id.et_change_two);
        one = findViewById(R.id.tv_one);
        two = findViewById(R.id.tv_two);
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
        comfirm = findViewById(R.id.iv_app_com_right);
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type", NICKNAME);
        // Nickname mode hides the second field and its label entirely and relabels the confirm
        // button. Password mode keeps both fields and uses the first one for the old password. It
        // makes the first label INVISIBLE, so that label's space stays in the layout.
        if (type == NICKNAME) {
            contentTwo.setVisibility(View.GONE);
            title.setText("修改昵称");
            two.setVisibility(View.GONE);
            comfirm.setText("保存");
            contentOne.setHint("请输入新昵称");
        } else {
            title.setText("修改密码");
            one.setVisibility(View.INVISIBLE);
            contentOne.setHint("旧密码");
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting_change);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.iv_app_com_right:
                // The stored type, not which fields are visible, decides which request is made.
                // Inputs are trimmed before sending.
                if (type == NICKNAME) {
                    title.setText("修改昵称");
                    updateInfo(contentOne.getText().toString().trim());
                } else {
                    title.setText("修改密码");
                    changePassword(contentOne.getText().toString().trim(), contentTwo.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        comfirm.setOnClickListener(this);
        back.setOnClickListener(this);
    }


    /**
     * This update sends only the "name" field.
     */
    public void updateInfo(String content) {
        ApiClient.create(ApiClient.UPDATE_USER_INFO)
                .param("name", content)
                .showLoading(this, true).onSuccess(result -> onNameUpdated(result)).execute();
    }
}
