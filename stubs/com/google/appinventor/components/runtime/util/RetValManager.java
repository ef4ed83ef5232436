// Stand-in for part of the App Inventor runtime: the companion's link to the blocks editor,
// which here writes to the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    private static final String TAG = "RetValManager";

    public static void sendError(String error) {
        Log.e(TAG, String.valueOf(error));
    }
}
