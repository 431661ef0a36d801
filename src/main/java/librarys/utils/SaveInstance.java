package librarys.utils;

import android.content.Context;

/**
 * The platform's URLs, saved on the device by key (a setting: the SDK saves them at login).
 */
public class SaveInstance {
    private static final String FILE = "platform_urls";
    private static final SaveInstance INSTANCE = new SaveInstance();

    public static SaveInstance get() {
        return INSTANCE;
    }

    public String getPlatUrlByKey(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public void savePlatUrlByKey(Context context, String key, String url) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, url).apply();
    }
}
