/*
 * Starts the app process: onCreate brings up analytics, push, crash reporting, toast and
 * preference helpers, the OkGo HTTP stack and a greenDAO database, then requests the system
 * configuration. The config response goes to saveSysConfig. That method overrides page URLs held
 * in static ApiClient fields and stores the config as JSON. It also picks the nonce and timestamp
 * pair that signs the video player setup, reusing a stored pair whose data matches and is young
 * enough. initPolyvSdk then configures the player SDK, with setupDownloadDir choosing where
 * downloads go. initGreenDao runs before requestSysConfig, so the DAO session exists when the
 * config callback reads it.
 */
package cn.com.wellevia;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.com.wellevia.bean.PageUrls;
import cn.com.wellevia.bean.PlayerSecretVo;
import cn.com.wellevia.bean.SysConfigVo;
import cn.com.wellevia.common.DeviceInfo;
import cn.com.wellevia.common.PreferenceUtils;
import cn.com.wellevia.common.ToastUtils;
import cn.com.wellevia.core.ApiClient;
import cn.com.wellevia.core.AppPaths;
import cn.com.wellevia.core.DatabaseHelper;
import cn.com.wellevia.core.UserSession;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.doris.sample.greendao.DaoMaster;
import com.doris.sample.greendao.DaoSession;
import com.e.a.a.i;
import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class AppApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the platform has created the application.
     */
    private static AppApplication instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase database;
    /**
     * Shared serializer used to store the whole config object as JSON in preferences.
     */
    private Gson gson = new Gson();
    private DatabaseHelper dbHelper;

    /**
     * Returns the trimmed first line of /proc/<pid>/cmdline, or null on any failure such as a
     * missing entry. trim also strips the NUL characters that end cmdline arguments.
     */
    private String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            String processName;
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 每个字节与0x5d按位与后取摘要的前16位
    private String buildSign(String nonce, String timestamp) {
        // Uses the default charset. Example: nonce "a" and timestamp "1" give bytes 0x61 and 0x31,
        // which the mask turns into 0x41 and 0x11.
        byte[] bytes = (nonce + timestamp).getBytes();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] & 93);
        }
        // substring throws if the produced string is shorter than 16 characters.
        return org.apache.commons.a.b.a_2.b(bytes).substring(0, 16);
    }

    /**
     * temp is the device-derived key built in requestSysConfig. setConfig takes it before sign, so
     * the argument order differs from this method's.
     */
    private void initPolyvSdk(String polyvData, String sign, String temp) {
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.setConfig(polyvData, temp, sign, this.getApplicationContext());
        client.initSetting(this.getApplicationContext());
        client.initCrashReport(this.getApplicationContext());
        // setupDownloadDir is handed over as the callback of the mount-info init.
        PolyvDevMountInfo.getInstance().init(this, this::setupDownloadDir);
        PolyvDownloaderManager.setDownloadQueueCount(AppPaths.downloadQueueCount);
        // Queued downloads resume only when DeviceInfo allows downloading.
        if (DeviceInfo.isDownloadAllowed(this)) {
            PolyvDownloaderManager.startAll(this);
        }
        client.initCrashReport(this);
    }

    /**
     * Callback of the config request. sign, nonce and timestamp are the values generated for that
     * request, and sign is replaced when a stored pair is still valid. vo must be non-null, and
     * getDaoSession must already be set.
     */
    final void saveSysConfig(String sign, String nonce, String timestamp, String temp, SysConfigVo vo) {
        if (vo.getPageUrls() != null) {
            PageUrls pageUrls = vo.getPageUrls();
            // Each URL is replaced only when the server sends a non-null value; otherwise the
            // current static value stays.
            ApiClient.articleDetailUrl = (pageUrls.getArticleDetail() != null ? pageUrls.getArticleDetail() : ApiClient.articleDetailUrl);
            ApiClient.vipUrl = (pageUrls.getVip() != null ? pageUrls.getVip() : ApiClient.vipUrl);
            ApiClient.questionDetailUrl = (pageUrls.getQuestionDetail() != null ? pageUrls.getQuestionDetail() : ApiClient.questionDetailUrl);
            ApiClient.courseInfoUrl = (pageUrls.getCourseInfo() != null ? pageUrls.getCourseInfo() : ApiClient.courseInfoUrl);
            ApiClient.orderDetailUrl = (pageUrls.getOrderDetail() != null ? pageUrls.getOrderDetail() : ApiClient.orderDetailUrl);
            ApiClient.userOrderUrl = (pageUrls.getUserOrder() != null ? pageUrls.getUserOrder() : ApiClient.userOrderUrl);
            ApiClient.courseSubjectUrl = (pageUrls.getCourseSubject() != null ? pageUrls.getCourseSubject() : ApiClient.courseSubjectUrl);
            ApiClient.userMessageUrl = (pageUrls.getUserMessage() != null ? pageUrls.getUserMessage() : ApiClient.userMessageUrl);
            ApiClient.classDetailUrl = (pageUrls.getClassDetail() != null ? pageUrls.getClassDetail() : ApiClient.classDetailUrl);
            ApiClient.questionSubmitUrl = (pageUrls.getQuestionSubmit() != null ? pageUrls.getQuestionSubmit() : ApiClient.questionSubmitUrl);
            ApiClient.groupInfoUrl = (pageUrls.getGroupInfo() != null ? pageUrls.getGroupInfo() : ApiClient.groupInfoUrl);
            ApiClient.groupExplainUrl = (pageUrls.getGroupExplain() != null ? pageUrls.getGroupExplain() : ApiClient.groupExplainUrl);
        }

        List<PlayerSecretVo> secretList = getDaoSession().getPlayerSecretVoDao().queryBuilder().g();
        // The config JSON is saved whatever the outcome of the secret check below.
        PreferenceUtils.put(SysConfigVo.SYSCONFIG_KEY, gson.toJson(vo));
        String polyvData = vo.getPolyvData();
        boolean found = false;
        // Only the first record whose data equals polyvData is examined, and the loop breaks after
        // it whether it is valid or expired. Objects.equals also matches two nulls.
        for (PlayerSecretVo secretVo : secretList) {
            if (!Objects.equals(secretVo.getData(), polyvData)) {
                continue;
            }

            // 保存的播放器密钥超过30天则失效
            if (System.currentTimeMillis() - Long.parseLong(secretVo.getTimestamp()) > 2592000000L) {
                getDaoSession().getPlayerSecretVoDao().queryBuilder().e().c();
                // found stays false on this branch, so the block after the loop also runs and
                // saves the current pair.
                ToastUtils.show("\u7531\u4e8e\u592a\u957f\u65f6\u95f4\u672a\u8fde\u63a5\u7f51\u7edc\uff0c\u64ad\u653e\u5668\u5c06\u65e0\u6cd5\u6b63\u5e38\u64ad\u653e\uff0c\u8bf7\u5c1d\u8bd5\u8fde\u63a5\u7f51\u7edc\u540e\u91cd\u542fAPP");
            } else {
                found = true;
                // Rebuilds the sign from the stored pair so it matches that pair. The new nonce
                // and timestamp are then not saved, and temp is left unchanged.
                sign = buildSign(secretVo.getNonce(), secretVo.getTimestamp());
            }
            break;
        }

        // Reached when nothing matched or the match had expired. The saved pair is the one sent
        // with this request, so the sign from requestSysConfig still fits it.
        if (!found) {
            if (!secretList.isEmpty()) {
                getDaoSession().getPlayerSecretVoDao().queryBuilder().e().c();
            }
            PlayerSecretVo newSecretVo = new PlayerSecretVo();
            newSecretVo.setData(polyvData);
            newSecretVo.setNonce(nonce);
            newSecretVo.setTimestamp(timestamp);
            getDaoSession().getPlayerSecretVoDao().save(newSecretVo);
        }
        // Runs on every config callback, with either the stored or the fresh sign.
        initPolyvSdk(polyvData, sign, temp);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * The nonce is the device UUID without dashes and the timestamp is the current milliseconds.
     * Nonce, timestamp and sign go to the server, while the 16-character device key reaches only
     * the callback.
     */
    private void requestSysConfig() {
        Map<String, Object> params = new HashMap<>();
        String nonce = DeviceInfo.getUuid().replace("-", "");
        String timestamp = System.currentTimeMillis() + "";
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        String sign = buildSign(nonce, timestamp);
        String deviceKey = org.apache.commons.a.b.a_2.c(DeviceInfo.getDeviceId()).substring(0, 16);
        params.put("sign", sign);
        // With this cache mode a failed request falls back to a cached response. That response
        // still reaches saveSysConfig together with this call's new nonce and timestamp.
        ApiClient.request(ApiClient.sysConfigUrl).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(params)
                .callback((SysConfigVo vo) -> saveSysConfig(sign, nonce, timestamp, deviceKey, vo))
                .execute(SysConfigVo.class);
    }

    /**
     * Opens the qvk_download database and builds the DAO session. createAllTables with true
     * creates only missing tables, and a failure is reported to crash reporting instead of
     * stopping startup.
     */
    private void initGreenDao() {
        this.dbHelper = new DatabaseHelper(this, "qvk_download", null);
        this.database = this.dbHelper.getWritableDatabase();
        this.daoMaster = new DaoMaster(this.database);
        this.daoSession = daoMaster.newSession();
        try {
            DaoMaster.createAllTables(this.dbHelper.getWritableDb(), true);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * When an external SD card path exists, uses Android/data/<package>/qvkdownload on it;
     * otherwise uses qvkdownload under the internal path. Nothing is set when no SD card is
     * available.
     */
    final void setupDownloadDir() {
        if (PolyvDevMountInfo.getInstance().isSDCardAvaiable()) {
            File downloadDir;
            String externalSDCardPath = PolyvDevMountInfo.getInstance().getExternalSDCardPath();
            if (!TextUtils.isEmpty(externalSDCardPath)) {
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(externalSDCardPath).append(File.separator).append("Android").append(File.separator).append("data").append(File.separator).append(getPackageName()).append(File.separator).append("qvkdownload");
                downloadDir = new File(pathBuilder.toString());
                if (!downloadDir.exists()) {
                    // Makes the system create the app's own external files directory before
                    // mkdirs. Both results are ignored.
                    getExternalFilesDir(null);
                    downloadDir.mkdirs();
                }
                PolyvSDKClient.getInstance().setDownloadDir(downloadDir);
            } else {
                downloadDir = new File(PolyvDevMountInfo.getInstance().getInternalSDCardPath() + File.separator + "qvkdownload");
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                PolyvSDKClient.getInstance().setDownloadDir(downloadDir);
            }
        }
    }

    /**
     * Sets 60-second read, write and connect timeouts, body-level logging, common device headers,
     * a never-expiring cache and one retry for every OkGo request.
     */
    public void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("qvkClient");       //log打印拦截器
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);              //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                              //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);  //读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS); //写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);//连接超时时间
        OkGo.getInstance().init(this)                       //必须调用初始化
                .setOkHttpClient(builder.build())
                .addCommonHeaders(DeviceInfo.getCommonHeaders())
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)               //全局统一缓存模式
                .setCacheTime(-1)   //全局统一缓存时间，永不过期
                .setRetryCount(1);                                                               //全局统一超时重连次数
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Has to run here, before code from secondary dex files is loaded.
        MultiDex.install(this);
    }

    /**
     * Null until initGreenDao has run in onCreate.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Falls back to "default" when no channel is found. The same value is passed to analytics
        // and crash reporting.
        String channel = i.a(getApplicationContext());
        if (channel == null) {
            channel = "default";
        }
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        Utils.init(this);
        Context ctx = getApplicationContext();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(ctx);
        strategy.setAppChannel(channel);
        CrashReport.initCrashReport(ctx, "YOUR_BUGLY_APPID", false, strategy);
        ToastUtils.init(this);
        PreferenceUtils.init(this);
        // OkGo must be set up before requestSysConfig sends its request, and the DAO before the
        // callback reads it.
        initOkGo();
        initGreenDao();
        requestSysConfig();

        UserSession.setEnabled(false);

        try {
            // Returns early when the directory already exists. Otherwise it is created, and any
            // exception is swallowed so startup continues.
            UserSession.cropDir = new File(Environment.getExternalStorageDirectory(), "qwk/cropfile");
            if (UserSession.cropDir.exists() && UserSession.cropDir.isDirectory()) {
                return;
            }
            UserSession.cropDir.deleteOnExit();
            UserSession.cropDir.mkdirs();
        } catch (Exception ignored) {
        }
    }
}
