/*
 * Edits the user's self-introduction, capping it at 200 characters with a live counter in tvOne.
 * Confirming sends the trimmed text as "remark" to the updateInfo service; on success the account
 * info is reloaded and the screen closes.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import cn.com.wellevia.R;
import cn.com.wellevia.api.API;
import cn.com.wellevia.databinding.ActivitySettingDescChangeBinding;
import cn.com.wellevia.framework.base.BasesActivity;
import cn.com.wellevia.module.login.AccountInfoModel;
import cn.com.wellevia.module.login.LoginManager;

import com.blankj.utilcode.util.ToastUtils;
import com.norrivio.baselib.api.ServiceUrl;
import com.norrivio.baselib.base.BaseViewModel;

public class MyChangeDescActivity extends BasesActivity<ActivitySettingDescChangeBinding, BaseViewModel> {

    @Override
    public void initEvent() {
        binding.etChangeOne.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts the UTF-16 chars of the whole field after the change, not just
                // the new input.
                int lengths = s.toString().length();
                if (lengths > 200) {
                    Toast.makeText(MyChangeDescActivity.this, "最多输入200个字", Toast.LENGTH_SHORT).show();
                    // Typing past 200 drops the extra part of the new input. The setText call runs this
                    // listener again with a length of 200, which then updates the counter.
                    String text = s.toString();
                    int end = start + count;
                    // Example: with 198 chars, 5 are pasted at the end (start 198, count 5), so
                    // lengths is 203, end is 203 and cut is min(3, 5) = 3; the text keeps chars 0
                    // to 199 plus nothing after 203, and the cursor goes to 200.
                    int cut = Math.min(lengths - 200, count);
                    binding.etChangeOne.setText(text.substring(0, end - cut) + text.substring(end));
                    // Clamped to the new length so the cursor is never set past the end of the
                    // field.
                    binding.etChangeOne.setSelection(Math.min(end - cut, binding.etChangeOne.length()));
                } else {
                    binding.tvOne.setText(lengths + "/200");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void initData() {
        binding.tvAppComTitle.setText("个人介绍");
        binding.tvOne.setVisibility(View.VISIBLE);
        binding.tvOne.setHint("0/200");
        AccountInfoModel info = LoginManager.INSTANCE.getAccountInfo();
        if (info != null) {
            // The hint depends only on whether a remark is already stored; the existing remark
            // itself is not put into the field.
            binding.etChangeOne.setHint(TextUtils.isEmpty(info.getRemark()) ? "向别人介绍一下你吧" : "请输入新的简称");
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String desc = binding.etChangeOne.getText().toString().trim();
                // The check runs after trimming, so a text made only of spaces is refused as well.
                if (TextUtils.isEmpty(desc)) {
                    ToastUtils.showShort("昵称不能为空");
                    return;
                }
                updateInfo(desc);
                break;
        }
    }

    public void updateInfo(final String desc) {
        API.newReq(ServiceUrl.updateInfo)
                .param("remark", desc)
                .at(this, true)
                .onSuccess(response -> {
                    Toast.makeText(this, "修改个人介绍成功", Toast.LENGTH_SHORT).show();
                    // Reloads the cached account info after the server accepts the change and
                    // before the screen closes.
                    LoginManager.INSTANCE.loadAccountInfo(false, false);
                    finish();
                }).send();
    }

    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_setting_desc_change;
    }

}
