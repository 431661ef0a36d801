/*
 * Reports whether the device counts as a phone, based on the screen size class in its
 * configuration.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Tells phones from tablets by the screen size class.
 */
public class EfunScreenUtil {
    private static final EfunScreenUtil INSTANCE = new EfunScreenUtil();

    /**
     * Ignores the context and returns the same shared instance every time.
     */
    public static EfunScreenUtil getInStance(Context context) {
        return INSTANCE;
    }

    public boolean isPhone(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Small and normal screens, and an undefined size, count as phones; large and xlarge
        // screens do not.
        return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
