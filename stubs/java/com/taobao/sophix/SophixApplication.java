// Stand-in for Sophix's SophixApplication (com.taobao.sophix, not served): starts the application named by a nested @SophixEntry class.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

/**
 * The manifest names the subclass; once it is created, the entry application is made, given the
 * same base context and handed onCreate and onTerminate.
 */
public class SophixApplication extends Application {
    private Application entry;

    @Override
    public void onCreate() {
        super.onCreate();
        entry = createEntry();
        if (entry != null) {
            entry.onCreate();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (entry != null) {
            entry.onTerminate();
        }
    }

    private Application createEntry() {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry mark = nested.getAnnotation(SophixEntry.class);
            if (mark == null) {
                continue;
            }
            try {
                Application app = (Application) mark.value().getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(app, getBaseContext());
                return app;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start " + mark.value().getName(), e);
            }
        }
        return null;
    }
}
