package app.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Runtime permission requests of an activity, through {@link ActivityCompat}. */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** The answer reaches the activity's onRequestPermissionsResult with {@code requestCode}. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
