// Stand-in for the Parse SDK, which no registry here serves in this version: it keeps the ids it
// is given and talks to no server.
package com.parse;

import android.content.Context;

public class Parse {

    private static String applicationId;
    private static String clientKey;

    public static void initialize(Context context, String applicationId, String clientKey) {
        Parse.applicationId = applicationId;
        Parse.clientKey = clientKey;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static String getClientKey() {
        return clientKey;
    }
}
