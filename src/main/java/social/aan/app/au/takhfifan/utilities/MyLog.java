package social.aan.app.au.takhfifan.utilities;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log, so all of the sub-app's logging goes through one place.
 */
public class MyLog {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
