// Stand-in for RxPermissions 0.12 (com.tbruyelle.rxpermissions3, not served): checks grants and asks the activity for missing ones.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

/**
 * request() answers with the grant state at the time of the call (true when every permission is
 * held). Missing ones are asked of the activity, whose onRequestPermissionsResult hears the user.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    new Handler(Looper.getMainLooper()).post(
                            () -> ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE));
                    return false;
                }
            }
            return true;
        });
    }
}
