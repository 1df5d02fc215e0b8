/*
 * Stand-in for ShareSDK's entry point, which no registry here serves. It keeps no state: starting
 * and stopping the SDK only log.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {
    private static final String TAG = "ShareSDK";

    public static void initSDK(Context context) {
        Log.d(TAG, "initSDK");
    }

    public static void stopSDK(Context context) {
        Log.d(TAG, "stopSDK");
    }
}
