/*
 * Gathers device, network and package facts for request headers and checks, validates phone
 * numbers and passwords, and launches other apps or settings screens. The calls read from
 * AppGlobals.getApplication() or a passed context and keep no mutable state; the one shared value
 * is the compiled URL pattern that handleUrl uses. The QQ and view jumps go through startView,
 * which turns a failed launch into false.
 */
package com.norrivio.baselib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lzy.okgo.model.HttpHeaders;
import com.norrivio.baselib.util.global.AppGlobals;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device, network and app facts, and small jumps to other apps.
 */
public class AppUtils {
    private static final Pattern URL = Pattern.compile("(https?|mqingwk)://[\\w\\-./?%&=:#@+~]+");

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which counts as offline, as
        // does a missing service.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Mobile data or any other connected type gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getVersionName() {
        Context context = AppGlobals.getApplication();
        try {
            // Read on each call; an unknown package gives an empty name instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceId() {
        // ANDROID_ID from the system settings, sent as X-Device-ID.
        return Settings.Secure.getString(AppGlobals.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The channel the package was published on, saved at start; empty when none was found.
     */
    public static String getChannel() {
        return (String) SPUtils.get("channel", "");
    }

    public static String getRequestId() {
        return UUID.randomUUID().toString();
    }

    public static String getUA() {
        return getUA(System.getProperty("http.agent"));
    }

    /**
     * The given user agent with the app's name and version added.
     */
    public static String getUA(String userAgent) {
        // For a system agent "Dalvik/2.1.0" and version 1.2.0 this gives "Dalvik/2.1.0
        // qingwk/1.2.0".
        return userAgent + " qingwk/" + getVersionName();
    }

    /**
     * The headers that every request to the app's server carries.
     */
    public static HttpHeaders getHttpHeaders() {
        // A fresh set on each call, so a changed channel or version is picked up; each value comes
        // from the getters above.
        HttpHeaders headers = new HttpHeaders();
        headers.put("X-App-Platform", "ANDROID");
        headers.put("X-App-Version", getVersionName());
        headers.put("X-Device-Name", getSystemModel());
        headers.put("X-Device-ID", getDeviceId());
        headers.put("X-App-Channel", getChannel());
        headers.put("User-Agent", getUA());
        return headers;
    }

    /**
     * The url with the app's version code as a query parameter, unless it already has one.
     */
    public static String addVersionCodeParameter(String url) {
        // A plain substring test, so a url that holds versionCode= anywhere is returned as it is.
        if (url.contains("versionCode=")) {
            return url;
        }
        Context context = AppGlobals.getApplication();
        long code;
        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return url;
        }
        // With version code 12, /p becomes /p?versionCode=12 and /p?a=1 becomes
        // /p?a=1&versionCode=12.
        return url + (url.contains("?") ? "&" : "?") + "versionCode=" + code;
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String number) {
        // matches needs the whole string to fit, so "12345678901" passes while "+8612345678901" or
        // a 12-digit string fails; null gives false.
        return number != null && number.matches("1\\d{10}");
    }

    /**
     * 6 to 20 characters, letters and digits, with at least one of each.
     */
    public static boolean checkPwd(String pwd) {
        // The lookaheads require a digit and a letter somewhere, and the class then allows only
        // ASCII letters and digits: "abc123" passes, "abcdef" lacks a digit and "abc_123" has an
        // underscore.
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}$");
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Any attached view of the window gives a usable token; flags 0 hide the keyboard
            // however it was opened.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copyToClip(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever was on the clipboard.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static boolean checkApkExist(Context context, String packageName) {
        try {
            // Installed means getApplicationInfo finds the package; on Android 11 and later the
            // package must also be visible to this app.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The app's page in the system settings, where permissions are granted.
     */
    public static void goIntentSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A chat with the consult QQ number from the remote config.
     */
    public static void goToQQ(Context context) {
        goToQQ(context, (String) SPUtils.get("consultQq", ""));
    }

    public static void goToQQ(Context context, String qq) {
        // The number goes into the uin parameter as given, without encoding.
        startView(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    /**
     * Joins the QQ group of the given key.
     */
    public static boolean joinQQGroup(String key) {
        // key is appended as the last parameter of an already percent-encoded inner url; false
        // when no installed app opens the link.
        return startView(AppGlobals.getApplication(), "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key);
    }

    public static boolean joinQQGroupForUri(String uri) {
        return startView(AppGlobals.getApplication(), uri);
    }

    private static boolean startView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Any launch error, above all no activity for the link, is caught and reported as
            // false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Makes each link in text a span that hands its url to listener; true when there was one.
     */
    public static boolean handleUrl(SpannableStringBuilder text, OnUrlClickListener listener) {
        Matcher matcher = URL.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            final String url = matcher.group();
            // Each match gets its own span holding that match's url; for clicks to reach it, the
            // TextView needs a movement method such as LinkMovementMethod.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.click(url);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        return found;
    }

    public interface OnUrlClickListener {
        void click(String url);
    }
}
