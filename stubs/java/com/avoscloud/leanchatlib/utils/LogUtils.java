// Stand-in for the LeanChat lib's LogUtils: writes exceptions to the Android log.
package com.avoscloud.leanchatlib.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "leanchatlib";

    public static void logException(Throwable e) {
        Log.e(TAG, "", e);
    }
}
