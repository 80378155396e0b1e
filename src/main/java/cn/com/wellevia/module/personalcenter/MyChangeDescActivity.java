/*
 * Lets the user edit their personal introduction, capped at 200 characters. A text watcher keeps a
 * counter label in step with the input and trims anything past the limit. The confirm button sends
 * the trimmed, non-empty text as the "remark" field of the user-info update. On success the
 * session is flagged as changed and the screen closes.
 */
package cn.com.wellevia.module.personalcenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.wellevia.R;
import cn.com.wellevia.api.ApiClient;
import cn.com.wellevia.api.UserSession;
import cn.com.wellevia.base.BaseFreedomActivity;

public class MyChangeDescActivity extends BaseFreedomActivity implements View.OnClickListener {
    private TextView one, back, title, comfirm;
    private EditText contentOne;

    /**
     * Runs from the ApiClient success callback: marks the user info as changed in UserSession,
     * then closes the screen.
     */
    final void onUpdateSuccess(Object result) {
        Toast.makeText(mContext, "修改个人介绍成功", Toast.LENGTH_SHORT).show();
        UserSession.setInfoChanged(true);
        finish();
    }

    @Override
    protected void findViewById() {
        contentOne = findViewById(R.id.et_change_one);
        one = findViewById(R.id.tv_one);
        back = findViewById(R.id.iv_app_com_back);
        title = findViewById(R.id.tv_app_com_title);
        comfirm = findViewById(R.id.iv_app_com_right);
    }

    @Override
    protected void init() {
        title.setText("个人介绍");
        one.setVisibility(View.VISIBLE);
        // The counter shows 0/200 as a hint until the first edit sets real text.
        one.setHint("0/200");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting_desc_change);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                finish();
                break;
            case R.id.iv_app_com_right:
                // Surrounding whitespace is dropped, and an empty or all-blank entry sends
                // nothing.
                String val = contentOne.getText().toString().trim();
                if (!TextUtils.isEmpty(val)) {
                    updateInfo(val);
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        comfirm.setOnClickListener(this);
        back.setOnClickListener(this);
        contentOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over the limit, the text is cut to its first 200 characters and the cursor moves
                // to the end. The setText call fires this watcher again with exactly 200
                // characters, which takes the else branch and shows 200/200. Pasting text that
                // makes 205 characters ends the same way.
                if (s.toString().length() > 200) {
                    Toast.makeText(mContext, "最多输入200个字", Toast.LENGTH_SHORT).show();
                    contentOne.setText(s.toString().substring(0, 200));
                    contentOne.setSelection(contentOne.getText().length());
                } else {
                    one.setText(s.toString().length() + "/200");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Sends the text as "remark" while a loading indicator shows; only the success path is handled
     * here.
     */
    public void updateInfo(String desc) {
        ApiClient.create(ApiClient.UPDATE_USER_INFO)
                .param("remark", desc)
                .showLoading(this, true).onSuccess(result -> onUpdateSuccess(result)).execute();
    }
}
