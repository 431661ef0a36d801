/*
 * Resolves resource ids from names at run time with getIdentifier, looking only in the app's own
 * package, so code can refer to layouts, views, strings, colors and drawables by name. Each typed
 * lookup passes its resource type to one private helper.
 */
package com.talnora.core.tools;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class EfunResourceUtil {

    private static int find(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource has that name and type, so callers must check
        // for 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int findLayoutIdByName(Context context, String name) {
        return find(context, name, "layout");
    }

    public static int findViewIdByName(Context context, String name) {
        return find(context, name, "id");
    }

    public static int findStringIdByName(Context context, String name) {
        return find(context, name, "string");
    }

    public static int findColorIdByName(Context context, String name) {
        return find(context, name, "color");
    }

    public static int findDrawableIdByName(Context context, String name) {
        return find(context, name, "drawable");
    }

    /**
     * The string's text, or "" when there is no string by that name.
     */
    public static String findStringByName(Context context, String name) {
        int id = findStringIdByName(context, name);
        // Checks for 0 first because getString throws for an id that does not exist.
        return id == 0 ? "" : context.getString(id);
    }
}
