// Stand-in for the Parse SDK's push service, which no registry here serves: it keeps the default
// callback class; no push ever arrives.
package com.parse;

import android.content.Context;

public class PushService {

    private static Class<?> defaultPushCallback;

    public static void setDefaultPushCallback(Context context, Class<?> cls) {
        defaultPushCallback = cls;
    }

    public static Class<?> getDefaultPushCallback() {
        return defaultPushCallback;
    }
}
