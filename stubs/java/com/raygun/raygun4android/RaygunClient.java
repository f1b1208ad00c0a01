// Stand-in for the unserved raygun4android library: the crash-reporting service is outside this
// machine, so the client sends nothing and both calls do nothing.
package com.raygun.raygun4android;

import android.content.Context;

public final class RaygunClient {

    private RaygunClient() {
    }

    public static void init(Context context) {
    }

    public static void enableCrashReporting() {
    }
}
