/*
 * Sends info and error lines to the Android log, all under the single tag yunma.
 */
package com.lormeria.yunma.util;

import android.util.Log;

/**
 * 日志
 */
public class L {

    private static final String TAG = "yunma";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
