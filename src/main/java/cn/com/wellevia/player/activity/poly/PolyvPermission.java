/*
 * Requests storage read and write permissions before video playback or download, asking only for
 * those not yet granted.
 */
package cn.com.wellevia.player.activity.poly;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放、缓存视频前申请需要的权限
 */
public class PolyvPermission {

    /**
     * The activity's onRequestPermissionsResult receives this code for the requests made here.
     */
    public static final int REQUEST_CODE = 10001;

    public enum OperationType {
        /** 播放与下载：读写存储 */
        playAndDownload
    }

    /**
     * 申请操作需要而还没有的权限，结果回到 activity 的 onRequestPermissionsResult
     */
    public void applyPermission(Activity activity, OperationType type) {
        String[] needed = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When both permissions are already granted, no request is made and no result callback
        // follows.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
