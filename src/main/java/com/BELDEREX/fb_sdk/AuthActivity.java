/*
 * Runs the Facebook login as its own activity and hands the outcome back to the caller's
 * ResultReceiver. onCreate reads the receiver from the launching intent and opens the active
 * session with a status callback. The login screens answer through onActivityResult, which passes
 * their result on to the active session so that the callback can fire. The resultSent flag lets
 * only the first of the callback or onDestroy reach the receiver, so each login gets exactly one
 * answer.
 */
package com.BELDEREX.fb_sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.facebook.Session;
import com.facebook.SessionState;

/**
 * Opens the Facebook session for FBCommunicator.login and reports the outcome once through the
 * ResultReceiver from RESULT_RECEIVER_EXTRA: RESULT_OK with the access token under
 * RESULT_KEY_EXTRA, or RESULT_CANCELED with an empty Bundle.
 */
public class AuthActivity extends Activity {

    private ResultReceiver resultReceiver;
    /**
     * Set by the first sendResult call. After that, later calls return at once, so finish()
     * followed by onDestroy does not send a second result.
     */
    private boolean resultSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReceiver = getIntent().getParcelableExtra(FBCommunicator.RESULT_RECEIVER_EXTRA);

        Session.openActiveSession(this, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
                // OPENING and CREATED are intermediate; only an opened or closed state ends login.
                if (state.isOpened()) {
                    sendResult(session.getAccessToken());
                    finish();
                }
                else if (state.isClosed()) {
                    sendResult(null);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The session needs the login screen's result before it can reach an opened or closed
        // state and call back.
        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the session answered counts as a cancel.
        sendResult(null);
        super.onDestroy();
    }

    /** Sends the first result only. A null or empty token is sent as RESULT_CANCELED. */
    private void sendResult(String token) {
        if (resultSent) {
            return;
        }
        resultSent = true;
        Bundle resultData = new Bundle();
        // Example: a token of "" takes the else branch, so the caller sees RESULT_CANCELED with no
        // key, the same as for null.
        if (token != null && token.length() != 0) {
            resultData.putString(FBCommunicator.RESULT_KEY_EXTRA, token);
            resultReceiver.send(RESULT_OK, resultData);
        }
        else {
            resultReceiver.send(RESULT_CANCELED, resultData);
        }
    }
}
