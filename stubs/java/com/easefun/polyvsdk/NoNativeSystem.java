// Stands in for java.lang.System in the Polyv SDK's classes (build/resources.py points their references here): its native libraries can't load on the JVM, so loadLibrary/load do nothing; the rest is java.lang.System's.
package com.easefun.polyvsdk;

import java.io.PrintStream;

public final class NoNativeSystem {
    public static final PrintStream err = System.err;
    public static final PrintStream out = System.out;

    private NoNativeSystem() {
    }

    public static void loadLibrary(String name) {
    }

    public static void load(String path) {
    }

    public static void arraycopy(Object src, int srcPos, Object dest, int destPos, int length) {
        System.arraycopy(src, srcPos, dest, destPos, length);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getProperty(String key) {
        return System.getProperty(key);
    }

    public static String setProperty(String key, String value) {
        return System.setProperty(key, value);
    }
}
