/*
 * Static helpers that start an activity by class from a context, optionally adding extras, a
 * new-task flag or a request code, and that finish the caller when isFinish is true. Finishing
 * casts the context to Activity. With isFinish true, a non-Activity context throws
 * ClassCastException after the new activity has already been started.
 */
package com.norrivio.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

public class ActivityJumpUtils {

    public static void toActivity(Context context, Class<?> desk, boolean isFinish) {
        context.startActivity(new Intent(context, desk));
        if (isFinish){
            ((Activity)context).finish();
        }
    }

    public static void toActivity(Context context, Class<?> desk, boolean isFinish, Bundle bundle) {
        // Only this overload tolerates a null context; it returns without doing anything.
        if (context == null){
            return;
        }
        Intent intent = new Intent(context, desk);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (isFinish){
            ((Activity)context).finish();
        }
    }
    
    public static void toActivityTask(Context context, Class<?> desk, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(context, desk);
        intent.putExtras(bundle);
        // Lets a non-Activity context, such as an application context, start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (isFinish){
            ((Activity)context).finish();
        }
    }

    public static void toActivity(Context startActivity, Class<?> desk, boolean isFinish, String key, String value) {
        Intent intent = new Intent();
        intent.setClass(startActivity, desk);
        // The extra is added only when both key and value are non-empty; otherwise the activity
        // starts without it.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key))
            intent.putExtra(key, value);

        startActivity.startActivity(intent);
        if (isFinish) {
            ((Activity) startActivity).finish();
        }
    }


    public static void toActivityForResult(Fragment fragment, Activity startActivity, Class<?> desk, boolean isFinish, int code, Bundle bundle) {
        Intent intent = new Intent(startActivity, desk);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result goes to the fragment's onActivityResult with this code, while isFinish
        // finishes the separate startActivity argument.
        fragment.startActivityForResult(intent, code);
        if (isFinish) {
            startActivity.finish();
        }
    }
}
