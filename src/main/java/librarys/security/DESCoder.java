package librarys.security;

import android.content.Context;

/**
 * Reads the platform's hidden strings (the epd_* resources). This build holds placeholders in
 * them, not hidden text, so each is handed back as it is.
 */
public class DESCoder {
    public static String deCode(Context context, String hidden) {
        return hidden;
    }

    public static String deCode(Context context, int hiddenId) {
        return deCode(context, context.getString(hiddenId));
    }
}
