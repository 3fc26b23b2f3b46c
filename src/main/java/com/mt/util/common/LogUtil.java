package com.mt.util.common;

import android.util.Log;

/**
 * Writes the SDK's messages to the Android log under one tag.
 */
public final class LogUtil {

    private static final String TAG = "MtSdk";

    public static void i(String msg) {
        // One tag lets all SDK output be filtered in logcat.
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
