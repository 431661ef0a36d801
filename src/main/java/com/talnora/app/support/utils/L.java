/*
 * Writes debug messages to the Android log under the tag platform.
 */
package com.talnora.app.support.utils;

import android.util.Log;

public class L {
    public static void d(String msg) {
        Log.d("platform", msg);
    }
}
