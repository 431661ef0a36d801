package librarys.utils;

import android.util.Log;

/**
 * Writes tracking events to the log; the analytics service is not part of this program.
 */
public class TrackingUtils {
    public static void track(String category, String action, String label) {
        Log.i("Tracking", category + "|" + action + "|" + label);
    }
}
