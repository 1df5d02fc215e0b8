/*
 * Wraps Log.d with a fixed tag, so callers pass only the message.
 */
package com.ralnevio.zhangshangshouzhou.core.util;

import android.util.Log;

/** Debug log of the app, under one tag. */
public class Logger {
    private static final String TAG = "zhangshangshouzhou";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
