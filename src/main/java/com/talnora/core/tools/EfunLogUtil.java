/*
 * Writes error messages to the Android log under the tag efun.
 */
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {
    public static void logE(String msg) {
        Log.e("efun", msg);
    }
}
