// Stand-in for the Facebook SDK 3.x web dialog, which no registry here serves: no page is shown.
// show() completes with no values (nothing posted) unless a test set a post id.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;

public class WebDialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private static String postIdForTest;
    private static Bundle lastParameters;

    private final OnCompleteListener listener;

    public WebDialog(Context context, String action, Bundle parameters, int theme, OnCompleteListener listener) {
        this.listener = listener;
        lastParameters = parameters;
    }

    /** The parameters of the last dialog made, so a run can read what would have been posted. */
    public static Bundle getLastParameters() {
        return lastParameters;
    }

    /** Test hook: later dialogs complete with this post_id; null means nothing is posted. */
    public static void setPostIdForTest(String postId) {
        postIdForTest = postId;
    }

    /**
     * Unlike the SDK, no FacebookOperationCanceledException is ever reported: error is always
     * null, even when nothing was posted.
     */
    public void show() {
        final String postId = postIdForTest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Bundle values = null;
                if (postId != null) {
                    values = new Bundle();
                    values.putString("post_id", postId);
                }
                listener.onComplete(values, null);
            }
        });
    }
}
