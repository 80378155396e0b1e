/*
 * Shows a titled web page: the back button closes the screen, and both the title text and the page
 * address come from the launching intent's extras.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.module.common.widget.CommonWebView;

import com.blankj.utilcode.util.StringUtils;

public class UserAgreementActivity extends BaseActivity {

    private TextView title;
    private CommonWebView webView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_app_com_back).setOnClickListener(v -> finish());
        title = findViewById(R.id.tv_app_com_title);
        webView = findViewById(R.id.web_view);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras the layout's default title stays and nothing loads; "title" and "url" are
        // each applied only when non-empty, so either may be left out.
        if (extras != null) {
            String data = extras.getString("title");
            if (!StringUtils.isEmpty(data))
                title.setText(data);
            data = extras.getString("url");
            if (!StringUtils.isEmpty(data))
                webView.loadUrl(data);
        }
    }
}
