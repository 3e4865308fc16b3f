/*
 * Thin wrappers over android.util.Log giving debug and error lines, under one shared tag unless a
 * tag is passed.
 */
package com.evrimex.dev.util;

import android.util.Log;

public final class Logger {
    /**
     * Tests filter ShadowLog by this tag, so changing it breaks AppTestBase.logged.
     */
    public static final String TAG = "Evrimex";

    private Logger() {
    }

    public static void myLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void myLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void myError(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * String.format throws when the arguments don't match, for example a String given to %d.
     */
    public static void myFormatLog(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void myException(Exception e) {
        Log.e(TAG, e.toString(), e);
    }
}
