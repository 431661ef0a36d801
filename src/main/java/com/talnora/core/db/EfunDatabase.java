package com.talnora.core.db;

import android.content.Context;

/**
 * Small values kept on the device, in the preferences file named db.
 */
public class EfunDatabase {
    public static long getSimpleLong(Context context, String db, String key) {
        return context.getSharedPreferences(db, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void saveSimpleInfo(Context context, String db, String key, long value) {
        context.getSharedPreferences(db, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
