// Stand-in for the Crashlytics SDK, which no registry here serves: start() only remembers that it
// was called; no crash is reported anywhere.
package com.crashlytics.android;

import android.content.Context;

public class Crashlytics {

    private static boolean started = false;

    /**
     * The context is never read or kept here, whereas the SDK's start uses it to set up reporting.
     */
    public static void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
