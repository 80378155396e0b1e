// Stands in for the Polyv SDK's PolyvSDKClient (polyvPlayer 2.15.2), whose settings and signing are native (libpolyvModule, not loadable on the JVM): the account is decrypted and kept in Java, signs are MD5 digests, no video key is fetched.
package com.easefun.polyvsdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.easefun.polyvsdk.database.question.QuestionDatabaseService;
import com.easefun.polyvsdk.database.video.VideoDatabaseService;
import com.easefun.polyvsdk.database.videoProgress.VideoProgressDatabaseService;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.po.PolyvViewerInfo;
import com.easefun.polyvsdk.server.AndroidService;
import com.easefun.polyvsdk.util.PolyvDnsUtil;
import com.easefun.polyvsdk.vo.PolyvLogVideoLable;
import com.plv.httpdns.IPLVHttpDnsService;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PolyvSDKClient {
    private static final String TAG = "PolyvSDKClient";
    public static final String POLYV_ANDROID_SDK_NAME = "polyv-android-sdk";
    public static final String POLYV_ANDROID_VERSION = "2.15.2";
    private static PolyvSDKClient instance;
    private static Context context;
    public boolean mutilAccount;
    private String userId = "", secretKey = "", readToken = "", writeToken = "", childAppId = "";
    private final PolyvViewerInfo viewerInfo = new PolyvViewerInfo();
    private PolyvLogVideoLable logVideoLable;
    private File downloadDir;
    private final ArrayList<File> subDirList = new ArrayList<>();
    private int port;
    private boolean serviceStart;
    private VideoDatabaseService videoDBService;
    private VideoProgressDatabaseService videoProgressService;
    private QuestionDatabaseService questionDBService;

    private PolyvSDKClient() {
    }

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) instance = new PolyvSDKClient();
        return instance;
    }

    /** The config is "userId,secretKey,readToken,writeToken" encrypted by AES/CBC with the given key and iv, Base64 coded. */
    public void setConfig(String config, String aesKey, String iv, Context context) {
        PolyvSDKClient.context = context.getApplicationContext();
        settingsWithConfigString(config, aesKey, iv);
    }

    public boolean settingsWithConfigString(String config, String aesKey, String iv) {
        if (TextUtils.isEmpty(config) || TextUtils.isEmpty(aesKey) || TextUtils.isEmpty(iv)) {
            Log.e(TAG, "config, aeskey or iv is empty");
            return false;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
            String[] parts = new String(cipher.doFinal(Base64.decode(config, Base64.DEFAULT)), StandardCharsets.UTF_8).split(",");
            if (parts.length < 4) return false;
            userId = parts[0];
            secretKey = parts[1];
            readToken = parts[2];
            writeToken = parts[3];
            return true;
        } catch (Exception e) {
            Log.d(TAG, "config decode failed: " + e);
            return false;
        }
    }

    public void initSetting(Context context) {
        PolyvSDKClient.context = context.getApplicationContext();
        initDatabaseService(context);
        startService(context);
        PolyvLogFile.setContext(context);
        PolyvCommonLog.setDebug(true);
        PolyvCommonLog.init(context.getPackageName());
        enableHttpDns(true);
    }

    public void initCrashReport(Context context) {
        // The SDK's own crash reporting account is not joined; the app reports its crashes itself.
    }

    public synchronized void initDatabaseService(Context context) {
        if (videoDBService == null) videoDBService = new VideoDatabaseService(context);
        if (videoProgressService == null) videoProgressService = new VideoProgressDatabaseService(context);
        if (questionDBService == null) questionDBService = new QuestionDatabaseService(context);
    }

    public void startService(Context context) {
        startService(context, AndroidService.class);
    }

    public void startService(Context context, Class<? extends AndroidService> service) {
        context.startService(new Intent(context, service));
    }

    public void enableHttpDns(boolean enable) {
        PolyvDnsUtil.setEnable(enable);
    }

    public IPLVHttpDnsService getHttpDnsService() {
        return null;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    public ArrayList<File> getSubDirList() {
        return subDirList;
    }

    public void setDownloadDir(File dir) {
        if (!dir.exists()) dir.mkdirs();
        downloadDir = dir;
    }

    public File getVideoDownloadExtraResourceDir(String vid) {
        return new File(downloadDir, vid);
    }

    public VideoDatabaseService getVideoDBService() {
        return videoDBService;
    }

    public VideoProgressDatabaseService getVideoProgressService() {
        return videoProgressService;
    }

    public QuestionDatabaseService getQuestionDBService() {
        return questionDBService;
    }

    public String getUserId() {
        return userId;
    }

    public String getReadtoken() {
        return readToken;
    }

    public String getWritetoken() {
        return writeToken;
    }

    public String getViewerId() {
        return viewerInfo.getViewerId();
    }

    public void setViewerId(String viewerId) {
        viewerInfo.setViewerId(viewerId);
    }

    public PolyvViewerInfo getViewerInfo() {
        return viewerInfo;
    }

    public int getSDKStrategy() {
        return 0;
    }

    public int getAbiStrategy() {
        return 0;
    }

    public PolyvLogVideoLable getPolyvLogVideoLable() {
        return logVideoLable;
    }

    public void setPolyvLogVideoLable(PolyvLogVideoLable lable) {
        logVideoLable = lable;
    }

    public static String getSdkName() {
        return POLYV_ANDROID_SDK_NAME;
    }

    public static String getSdkVersion() {
        return POLYV_ANDROID_VERSION;
    }

    public static String getSdkNameVersion() {
        return POLYV_ANDROID_SDK_NAME + "-" + POLYV_ANDROID_VERSION;
    }

    public boolean isChildAccount() {
        return !TextUtils.isEmpty(childAppId);
    }

    public String getChildAppId() {
        return childAppId;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public void setServiceStart(boolean serviceStart) {
        this.serviceStart = serviceStart;
    }

    public String getWebSignToString(String a, String b) {
        return md5(a + b + secretKey);
    }

    public String getTokenSignToString(String a) {
        return md5(a + secretKey);
    }

    public String getVideoPoolIdSignToString(String vid) {
        return md5(vid + secretKey);
    }

    public String getSignForAccount(String a) {
        return md5(a + secretKey);
    }

    /** Without the native key no video info is decoded: the body is handed on as it came. */
    public String getDataToString(String vid, String body) {
        return body;
    }

    /** The playback keys of encrypted videos come from the native library: none is fetched (0 keys written). */
    public synchronized int downloadKeyToPath(String vid, String path, int bitrate) {
        return 0;
    }

    public synchronized int download15xKeyToPath(String vid, String path, int bitrate) {
        return 0;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return "";
        }
    }
}
