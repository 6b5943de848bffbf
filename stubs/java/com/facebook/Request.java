// Stand-in for the Facebook SDK 3.x Graph request, which no registry here serves. Nothing is sent:
// on a session that is not open a request fails; on an open (test) session it succeeds, and the
// me request gives the session's test user. Callbacks come later on the main looper.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public class Request {

    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public interface GraphUserListCallback {
        void onCompleted(List<GraphUser> users, Response response);
    }

    private final Session session;
    private final String graphPath;
    private final Callback callback;

    /**
     * parameters and httpMethod are dropped and never stored, unlike the SDK, which sends them
     * with the request.
     */
    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static Request newStatusUpdateRequest(Session session, String message, Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putString("message", message);
        return new Request(session, "me/feed", parameters, HttpMethod.POST, callback);
    }

    public static Request newMeRequest(final Session session, final GraphUserCallback callback) {
        return new Request(session, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                if (callback != null) {
                    callback.onCompleted(response.getError() == null ? session.getUser() : null, response);
                }
            }
        });
    }

    public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
        return new Request(session, "me/friends", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                if (callback != null) {
                    // A successful friends request always gives an empty list in this stub,
                    // whereas the SDK returns the friends the Graph API sends back.
                    callback.onCompleted(response.getError() == null ? new ArrayList<GraphUser>() : null, response);
                }
            }
        });
    }

    public static void executeBatchAsync(Request... requests) {
        for (Request request : requests) {
            request.executeAsync();
        }
    }

    public void executeAsync() {
        Session.post(new Runnable() {
            @Override
            public void run() {
                FacebookRequestError error = null;
                if (session == null || !session.isOpened()) {
                    error = new FacebookRequestError("Session is not open");
                }
                if (callback != null) {
                    callback.onCompleted(new Response(Request.this, error));
                }
            }
        });
    }

    public String getGraphPath() {
        return graphPath;
    }
}
