// Stand-in for the Facebook SDK 3.x session, which no registry here serves. Facebook sign-in is a
// service nobody can reach here: opening a session always fails. Only a test's own call to
// openForTest gives an open session. Callbacks come later on the main looper.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.List;

public class Session {

    public static final int DEFAULT_AUTHORIZE_ACTIVITY_CODE = 0xface;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession;

    private final String applicationId;
    private SessionState state = SessionState.CREATED;
    private String accessToken;
    private GraphUser user;

    private Session(String applicationId) {
        this.applicationId = applicationId;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /**
     * Makes the active session usable and reports through callback: an open active session is
     * reported as it is; otherwise a new one tries to open and fails.
     */
    public static Session openActiveSession(Activity activity, final StatusCallback callback) {
        Session session = activeSession;
        if (session == null || session.state.isClosed()) {
            session = new Builder(activity).build();
            setActiveSession(session);
        }
        final Session opening = session;
        if (!opening.state.isOpened()) {
            opening.state = SessionState.OPENING;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Exception exception = null;
                if (opening.state == SessionState.OPENING) {
                    opening.state = SessionState.CLOSED_LOGIN_FAILED;
                    exception = new FacebookException("No Facebook sign-in service is reachable");
                }
                if (callback != null) {
                    callback.call(opening, opening.state, exception);
                }
            }
        });
        return opening;
    }

    /** Test hook: makes a new open active session holding token and user, and returns it. */
    public static Session openForTest(String accessToken, GraphUser user) {
        Session session = new Session(null);
        session.state = SessionState.OPENED;
        session.accessToken = accessToken;
        session.user = user;
        setActiveSession(session);
        return session;
    }

    /** No login screen is ever started here, so no result belongs to this session. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public SessionState getState() {
        return state;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getApplicationId() {
        return applicationId;
    }

    GraphUser getUser() {
        return user;
    }

    /**
     * No status callback hears of the close in this stub, whereas the SDK notifies the session's
     * callbacks of the state change.
     */
    public void closeAndClearTokenInformation() {
        state = SessionState.CLOSED;
        accessToken = null;
        user = null;
    }

    /** Granted at once on an open session; otherwise the callback gets an exception. */
    public void requestNewPublishPermissions(final NewPermissionsRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (request.callback != null) {
                    Exception exception = isOpened() ? null : new FacebookException("Session is not open");
                    request.callback.call(Session.this, state, exception);
                }
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The application id comes from the manifest's com.facebook.sdk.ApplicationId, if any. */
        public Session build() {
            String applicationId = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    applicationId = info.metaData.getString("com.facebook.sdk.ApplicationId");
                }
            } catch (Exception e) {
                // no id known
            }
            return new Session(applicationId);
        }
    }

    public static class NewPermissionsRequest {

        private StatusCallback callback;

        /**
         * The activity and permissions are discarded, so no permission is ever asked for or
         * recorded, unlike the SDK, which keeps them for the login it starts.
         */
        public NewPermissionsRequest(Activity activity, List<String> permissions) {
        }

        /** No login screen is started here, so the code is not needed. */
        public NewPermissionsRequest setRequestCode(int requestCode) {
            return this;
        }

        public NewPermissionsRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
