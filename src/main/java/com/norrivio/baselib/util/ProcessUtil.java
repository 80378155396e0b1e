/*
 * Finds the current process's name by matching Process.myPid() against the pid of each running app
 * process the ActivityManager reports.
 */
package com.norrivio.baselib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * The name of the process this code runs in.
 */
public class ProcessUtil {

    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        // Reached when the list is null or no entry has this pid.
        return null;
    }
}
