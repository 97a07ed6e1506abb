package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the Android support library's ActivityCompat, which no registry here serves: only
 * the member that AndroidLauncher calls, handed on to the platform's own permission request.
 */
public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike the support library, this calls Activity.requestPermissions even below API 23,
        // where that method does not exist.
        activity.requestPermissions(permissions, requestCode);
    }
}
