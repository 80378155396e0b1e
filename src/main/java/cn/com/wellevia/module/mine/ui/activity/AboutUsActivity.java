/*
 * About screen that shows the installed version and wires taps to several actions. These are an
 * update check, a feedback web page, three agreement pages, the registration record site and going
 * back. The update check asks the server for the latest version. It starts a download when that
 * version compares as newer than the installed one, and otherwise shows a toast saying the app is
 * already current. Web pages open in WebActivity with "web_url"/"web_title" extras, while
 * agreements open in UserAgreementActivity with "url"/"title" extras.
 */
package cn.com.wellevia.module.mine.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.wellevia.R;
import cn.com.wellevia.framework.base.BaseActivity;
import cn.com.wellevia.module.common.api.CommonApi;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.module.login.AccountInfoModel;
import cn.com.wellevia.module.login.LoginManager;
import cn.com.wellevia.utils.QwkUtils;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norrivio.baselib.api.WebUrl;
import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.AppUtils;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends BaseActivity {
    final String METHOD_CLOSE = "close";//取消
    final String METHOD_CHECK_UPDATE = "check_update";//检测更新
    final String METHOD_USER_PRIVACY = "user_privacy";//用户隐私权条款
    final String METHOD_PLATFORM_AGREEMENT = "platform_agreement";//平台管理协议
    final String METHOD_CHILDREN_AGREEMENT = "children_agreement";//未成年人保护协议

    private TextView version_name;
    private TextView app_name;
    private TextView tvAppComTitle;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initView() {
        // initData and initEvent use these fields and ids, so the lookups have to happen before
        // those methods run.
        version_name = findViewById(R.id.version);
        app_name = findViewById(R.id.app_name);
        tvAppComTitle = findViewById(R.id.tv_app_com_title);
    }

    @Override
    public void initData() {
        tvAppComTitle.setText("关于我们");
        // The version name is shown after the fixed word "versions ".
        version_name.setText("versions " + AppUtils.getVersionName());
    }

    @Override
    public void initEvent() {
        findViewById(R.id.tv_upgrade).setOnClickListener(view -> {
            checkVersion();
        });
        findViewById(R.id.tv_unlike).setOnClickListener(view -> {
            // With no signed-in account, the feedback page opens without any user parameters.
            AccountInfoModel model = LoginManager.INSTANCE.getAccountInfo();
            String url = "https://support.qq.com/products/YOUR_PRODUCT_ID";
            if (model != null) {
                String userId = model.getId() + "";
                // Name, avatar URL and device model are percent-encoded because they can contain
                // characters that would break the query. The numeric id and version name are
                // appended as they are.
                String userName = Uri.encode(model.getName());
                //用户头像
                String faceUrl = Uri.encode(model.getFaceUrl());
                //产品端：android
                String produceClient = "android";
                //app版本号
                String appVersion = AppUtils.getVersionName();
                //设备型号
                String deviceName = Uri.encode(AppUtils.getSystemModel());
                // The client version and device model are joined by a slash into one clientVersion
                // value.
                url = "https://support.qq.com/products/YOUR_PRODUCT_ID?openid=" + userId + "&nickname=" + userName + "&avatar=" + faceUrl + "&os=" +
                        produceClient + "&clientVersion=" + appVersion + "/" + deviceName;
            }
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putString("web_title", "吐个槽");
            ActivityUtils.startActivity(bundle, WebActivity.class);
        });
        findViewById(R.id.iv_app_com_back).setOnClickListener(view -> finish());
        findViewById(R.id.agreement_privacy).setOnClickListener(view -> {
            toAgreement(WebUrl.INSTANCE.getAgreementPrivacy(), getResources().getString(R.string.agreement_privacy));
        });
        findViewById(R.id.agreement_platform).setOnClickListener(view -> {
            toAgreement(WebUrl.INSTANCE.getAgreementPlatform(), getResources().getString(R.string.agreement_platform));
        });
        findViewById(R.id.agreement_children).setOnClickListener(view -> {
            toAgreement(WebUrl.INSTANCE.getAgreementChildren(), getResources().getString(R.string.agreement_children));
        });
        // The registration record page opens with a URL only and no title extra.
        findViewById(R.id.tv_icp).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", "https://beian.miit.gov.cn/#/home");
            ActivityUtils.startActivity(bundle, WebActivity.class);
        });
    }


    /**
     * Uses the keys "url" and "title", which differ from the "web_url"/"web_title" keys used for
     * WebActivity.
     */
    private void toAgreement(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        ActivityJumpUtils.toActivity(this, UserAgreementActivity.class, false, bundle);
    }

    /**
     * 版本更新
     */
    private void checkVersion() {
        CommonApi.getInstance().checkVersion((bean) -> {
            // A download starts only when a bean arrives and QwkUtils.compareVersion returns true
            // for the server version against the installed one. A null bean falls through to the
            // up-to-date toast.
            if (null != bean && QwkUtils.compareVersion(bean.getVersion(), AppUtils.getVersionName())) {
                DownloadManager.Builder builder = new DownloadManager.Builder(AboutUsActivity.this);
                builder.apkName(getResources().getString(R.string.app_name));
                builder.apkVersionName(bean.getVersion());
                builder.apkUrl(bean.getUrl());
                builder.smallIcon(R.mipmap.ic_launcher);
                // The server's force flag decides whether the download manager treats this as a
                // mandatory upgrade.
                builder.forcedUpgrade(bean.getForce());
                builder.apkName("qwk.apk");
                builder.apkDescription(bean.getDescription());
                builder.build().download();
            } else {
                ToastUtils.showShort("当前已是最新版本");
            }
        });
    }

}
