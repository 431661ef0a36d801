/*
 * Two Android helpers. download hands a URL to whatever activity handles ACTION_VIEW, and shows
 * the given string resource through ToastUtils when no such activity exists. isAppInstalled
 * reports whether the package manager knows a package name.
 */
package librarys.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtils {
    /**
     * Opens the download link; toasts noStoreStringId when nothing can open it.
     */
    public static void download(Context context, String url, int noStoreStringId) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start work from a Context that is not an activity,
            // such as the application.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast(context, noStoreStringId);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
