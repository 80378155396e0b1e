// Stand-in for azhon AppUpdate's DownloadManager (com.azhon.appupdate, not served): download() asks in a dialog (version, description; no way to decline a forced upgrade), then fetches the apk into the cache folder, with no notification or install.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String TAG = "AppUpdate";
    private final File target;
    private final String apkUrl;
    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.builder = builder;
        File dir = builder.activity.getExternalCacheDir() != null
                ? builder.activity.getExternalCacheDir() : builder.activity.getCacheDir();
        target = new File(dir, builder.apkName);
        apkUrl = builder.apkUrl;
    }

    public void download() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setTitle("发现新版本 " + builder.versionName)
                .setMessage(builder.description)
                .setCancelable(!builder.forced)
                .setPositiveButton("立即升级", (d, which) -> fetch());
        if (!builder.forced) {
            dialog.setNegativeButton("以后再说", null);
        }
        dialog.show();
    }

    private void fetch() {
        new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "download failed: " + apkUrl, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response; InputStream in = r.body().byteStream()) {
                    if (!r.isSuccessful()) {
                        Log.w(TAG, "download failed: HTTP " + r.code() + " " + apkUrl);
                        return;
                    }
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    Log.i(TAG, "downloaded " + target);
                }
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private String apkName = "update.apk";
        private String apkUrl;
        private String versionName = "";
        private String description = "";
        private boolean forced;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder apkDescription(String description) {
            this.description = description;
            return this;
        }

        /** For the notification, which this stand-in doesn't show. */
        public Builder smallIcon(int icon) {
            return this;
        }

        public Builder forcedUpgrade(boolean forced) {
            this.forced = forced;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
