// Stand-in for azhon AppUpdate's DownloadManager (com.azhon.appupdate, not served): download() fetches the apk into the cache folder, with no dialog, notification or install.
package com.azhon.appupdate.manager;

import android.app.Activity;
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

    private DownloadManager(Builder builder) {
        File dir = builder.activity.getExternalCacheDir() != null
                ? builder.activity.getExternalCacheDir() : builder.activity.getCacheDir();
        target = new File(dir, builder.apkName);
        apkUrl = builder.apkUrl;
    }

    public void download() {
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

        /** The rest describe the update dialog and notification, which this stand-in doesn't show. */
        public Builder apkVersionName(String versionName) {
            return this;
        }

        public Builder apkDescription(String description) {
            return this;
        }

        public Builder smallIcon(int icon) {
            return this;
        }

        public Builder forcedUpgrade(boolean forced) {
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
