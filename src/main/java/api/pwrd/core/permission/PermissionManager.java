/*
 * Requests, in a single system dialog, only those permissions in a list that the activity does not
 * hold yet.
 */
package api.pwrd.core.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for the permissions that are not granted yet.
 */
public class PermissionManager {
    /**
     * The request code that the activity's onRequestPermissionsResult receives for this request.
     */
    public static final int REQUEST_CODE = 1;
    private final Activity activity;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Nothing is requested when every permission is already granted or the list is empty, so
        // no dialog appears.
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
