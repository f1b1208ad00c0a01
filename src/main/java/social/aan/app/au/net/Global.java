/*
 * Posts runnables onto the main thread's looper so background code can update the UI.
 */
package social.aan.app.au.net;

import android.os.Handler;
import android.os.Looper;

public class Global {

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    static void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }
}
