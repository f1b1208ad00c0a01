// Stand-in for org.webrtc.ContextUtils (WebRTC Android SDK, unserved): hands out the running
// application's context.
package org.webrtc;

import android.content.Context;

public final class ContextUtils {

    private ContextUtils() {
    }

    /** The application of the running process, found through ActivityThread. */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
