package com.telbeza.buzzcontinuum.utils;

import android.util.Log;

/**
 * Static logging front for android.util.Log. A null message is logged as "null".
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
