/*
 * Keeps one process-wide list of waiting permission requests, each holding the permissions still
 * missing and the action to tell. A request first checks every permission. When all are held, the
 * action hears onGranted at once; otherwise an entry is queued and the system dialog is shown.
 * notifyPermissionsChange then settles entries from the grant results, so the activity must pass
 * its results on for queued actions to hear anything.
 */
package com.norrivio.baselib.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and tells each waiting action the result. The activity hands the
 * result on from onRequestPermissionsResult with notifyPermissionsChange.
 */
public class PermissionsManager {
    private static final PermissionsManager instance = new PermissionsManager();
    private final List<Pending> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public synchronized boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public synchronized boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Grants at once when all are held; otherwise asks for the missing ones.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pending.add(new Pending(missing, action));
        // Request code 1 is used for every request; results are matched to entries by permission
        // name, not by code.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // Walks a copy because entries are removed from pending inside the loop.
        for (Pending p : new ArrayList<>(pending)) {
            for (int i = 0; i < permissions.length; i++) {
                if (!p.permissions.contains(permissions[i])) {
                    continue;
                }
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    p.permissions.remove(permissions[i]);
                } else {
                    // Example: an entry missing CAMERA and RECORD_AUDIO gets CAMERA granted, then
                    // RECORD_AUDIO denied; it is dropped and hears onDenied for RECORD_AUDIO only.
                    // One result can settle several entries waiting on the same permission.
                    pending.remove(p);
                    p.action.onDenied(permissions[i]);
                    break;
                }
            }
            // remove returns false for an entry already dropped, so no action hears both onDenied
            // and onGranted.
            if (p.permissions.isEmpty() && pending.remove(p)) {
                p.action.onGranted();
            }
        }
    }

    private static class Pending {
        final List<String> permissions;
        final PermissionsResultAction action;

        Pending(List<String> permissions, PermissionsResultAction action) {
            this.permissions = new ArrayList<>(permissions);
            this.action = action;
        }
    }
}
