package permissions;

import android.app.Activity;

/**
 * Runtime permission calls on an Activity, as NGEAPIAccess uses them.
 */
public class PermissionHelper {

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
