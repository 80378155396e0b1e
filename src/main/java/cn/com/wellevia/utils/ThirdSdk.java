/*
 * Starts the app's third-party SDKs in one pass: Umeng analytics, JPush push and one-tap
 * verification, Bugly crash reporting, Baidu statistics, the WeChat API and the customer-service
 * IM kit. Each one that takes a channel gets the stored channel. wxApi is set only by
 * initThirdSdk, so getWxApi returns null before the SDKs have started.
 */
package cn.com.wellevia.utils;

import android.app.Application;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.Utils;
import com.norrivio.baselib.BuildConfig;
import com.norrivio.baselib.util.SPUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.ImKit;
import com.tencent.qcloud.utils.TencentConfig;
import com.umeng.commonsdk.UMConfigure;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * 三方sdk初始化
 * The SDKs start only after the user agreed to the privacy notice (UseInfoWindow stores "agreeInfo"),
 * and only once per process: the application, MainActivity and the notice all call initThirdSdk.
 */
public class ThirdSdk {
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APPKEY";
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APPID";
    private static final String BAIDU_APP_KEY = "YOUR_BAIDU_MTJ_APPKEY";
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int IM_SDK_APP_ID = 0; // the IM console's SDKAppID, a placeholder like the keys above
    private static final String IM_PROJECT_NAME = "wellevia";

    public static IWXAPI wxApi;

    private static boolean inited = false;

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public static synchronized void initThirdSdk() {
        // Until the agreement flag is stored, calls return without setting inited, so a later call
        // after agreement still runs. synchronized stops two threads from both passing the check.
        if (inited || !(Boolean) SPUtils.get("agreeInfo", false)) {
            return;
        }
        // inited is set before any SDK starts, so later calls do not retry after an exception part
        // way through.
        inited = true;
        Application app = Utils.getApp();
        // An empty stored channel becomes "default", and the same value goes to Umeng, Bugly and
        // Baidu.
        String channel = (String) SPUtils.get("channel", "");
        if (channel.isEmpty()) {
            channel = "default";
        }
        //友盟统计
        UMConfigure.init(app, UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        //极光推送与一键登录
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(app);
        JVerificationInterface.init(app);
        //腾讯bugly(崩溃与升级)
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
        strategy.setAppChannel(channel);
        Bugly.init(app, BUGLY_APP_ID, BuildConfig.DEBUG, strategy);
        //百度统计
        StatService.setAppKey(BAIDU_APP_KEY);
        StatService.setAppChannel(app, channel, true);
        StatService.setAuthorizedState(app, true);
        StatService.start(app);
        //微信
        wxApi = WXAPIFactory.createWXAPI(app, WX_APP_ID, true);
        // registerApp registers the app ID with WeChat; it must come before any share or login
        // call through wxApi.
        wxApi.registerApp(WX_APP_ID);
        //客服IM
        ImKit.INSTANCE.init(app, IM_SDK_APP_ID, null, Integer.parseInt(TencentConfig.TEAM_ID),
                BuildConfig.env, IM_PROJECT_NAME);
    }
}
