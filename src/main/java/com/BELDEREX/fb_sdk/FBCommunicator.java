/*
 * Wraps the Facebook SDK session for login, profile and friends queries, wall posts, likes and
 * comments. One lazily created instance holds the context, a session and whether publish
 * permission is wanted, and the values from the first getInstance call stay until close clears the
 * instance. login either returns the current token at once or starts AuthActivity with a
 * ResultReceiver that gets the token back and may then ask for publish_actions. getMe and
 * getFriendsList log in first when the session is not opened and then call themselves again.
 * Results reach OnOperationFinishFB callbacks with a request code that differs from call to call.
 */
package com.BELDEREX.fb_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class FBCommunicator {

    public static final String RESULT_RECEIVER_EXTRA = "com.BELDEREX.fbsdk.RESULT_RECEIVER_EXTRA";
    public static final String RESULT_KEY_EXTRA =  "com.BELDEREX.fbsdk.RESULT_KEY_EXTRA";

    /**
     * 0x009F = 159; serves both as the request code of the publish-permission request and as the
     * code passed to many onComplete calls.
     */
    public static final int PUBLISH_PERMISSION_REQUEST = 0x009F;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FBCommunicator instance = null;

    private Session session;
    private Context context;

    private boolean withPublishPermission = false;

    /**
     * The context and flag are used only when the instance is first created; later calls ignore
     * them and return the existing instance.
     */
    public static FBCommunicator getInstance(final Context context, boolean withPublishPermission){
        if (instance == null){
            synchronized (FBCommunicator.class) {
                if (instance == null) {
                    instance = new FBCommunicator(context,withPublishPermission);
                }
            }
        }
        return instance;
    }

    public static void close (){
        // Only drops the reference; the session is not closed, so the next instance's
        // createSession reuses it while it stays open.
        instance = null;
    }

    private FBCommunicator(final Context context, boolean withPublishPermission){
        this.context = context;
        this.session = createSession(this.context);
        this.withPublishPermission = withPublishPermission;
    }

    public void login(Activity startingActivity, final OnOperationFinishFB<String> onOperationFinish) {
        // An opened session with a non-empty token skips the login screen.
        if (session.isOpened() && session.getAccessToken()!=null && !session.getAccessToken().equalsIgnoreCase(""))
            {
            // The current token goes straight to the callback, always with
            // PUBLISH_PERMISSION_REQUEST as the code, whatever withPublishPermission says.
            onOperationFinish.onComplete(session.getAccessToken(), PUBLISH_PERMISSION_REQUEST);
            }
        else {
            Intent authIntent = new Intent(startingActivity,AuthActivity.class);
            ResultReceiver fbActivityResult = new FBActivityResult(new Handler(), onOperationFinish);
            // The receiver travels inside the intent so the started activity can send the token
            // back to onReceiveResult below.
            authIntent.putExtra(RESULT_RECEIVER_EXTRA,fbActivityResult);
            startingActivity.startActivity(authIntent);
        }
    }

    public void clearSession(){
        session.closeAndClearTokenInformation();
    }

    public Session getSession() {
        // Returns the SDK's active session, which can differ from the session field that login and
        // postWall read.
        return Session.getActiveSession();
    }

    /** Receives the login result sent back by AuthActivity. */
    public class FBActivityResult extends ResultReceiver {

        private final OnOperationFinishFB<String> onOperationFinish;

        public FBActivityResult(Handler handler, final OnOperationFinishFB<String> onOperationFinish) {
            super(handler);
            this.onOperationFinish = onOperationFinish;
        }

        @Override
        protected void onReceiveResult(int resultCode, final Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // The token is read under RESULT_KEY_EXTRA; a null token is treated like a cancelled
            // login.
            String token = resultData.getString(RESULT_KEY_EXTRA);

            if (resultCode == Activity.RESULT_OK && token!=null){
                if (onOperationFinish !=null) {
                    // With publish permission wanted, the code is DEFAULT_AUTHORIZE_ACTIVITY_CODE
                    // and a second onComplete follows from the permission callback; otherwise
                    // PUBLISH_PERMISSION_REQUEST is passed and no second call happens.
                    onOperationFinish.onComplete(token,(withPublishPermission)?Session.DEFAULT_AUTHORIZE_ACTIVITY_CODE:PUBLISH_PERMISSION_REQUEST);
                }
                try {
                    Log.e("TEST", "withPublishPermission = " + withPublishPermission);
                    if(withPublishPermission) {
                        // The stored context must be an Activity for this cast; a failed cast or
                        // request is caught below and only printed, so the callback gets no second
                        // result.
                        Session.getActiveSession().requestNewPublishPermissions(
                                new Session.NewPermissionsRequest((Activity) context, Arrays.asList("publish_actions"))
                                        .setRequestCode(PUBLISH_PERMISSION_REQUEST)
                                        .setCallback(new Session.StatusCallback() {
                                            @Override
                                            public void call(Session session, SessionState state, Exception exception) {
                                                if (onOperationFinish != null) {
                                                    // On success the callback gets the session's token
                                                    // after the permission change; any exception turns
                                                    // into onCancel.
                                                    if (exception == null)
                                                        onOperationFinish.onComplete(session.getAccessToken(), PUBLISH_PERMISSION_REQUEST);
                                                    else
                                                        onOperationFinish.onCancel();
                                                }
                                            }
                                        }));
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            else
            if(onOperationFinish != null) {
                // A fresh session replaces the old one so the next login starts clean; this reset
                // happens only when a callback was supplied.
                session = createSession(context);
                onOperationFinish.onCancel();
            }
        }
    }

    public void postWall(final String text, final String imagesLink, final OnOperationFinishFB<String> onFinishFB) {
        try {
            Log.e("TEST","text: "+text);
            // Success gives onComplete("", -1); an API error gives onComplete(errorMessage,
            // DEFAULT_AUTHORIZE_ACTIVITY_CODE), so callers must check the code to tell them apart.
            Request.Callback callback = new Request.Callback() {
                @Override
                public void onCompleted(Response response) {
                    Log.e("FB","RESP postWall: "+response.toString());
                    if(onFinishFB != null) {
                        FacebookRequestError error = response.getError();
                        if(error == null)
                            onFinishFB.onComplete("", -1);
                        else
                            onFinishFB.onComplete(error.getErrorMessage(), Session.DEFAULT_AUTHORIZE_ACTIVITY_CODE);
                    }
                }
            };

            Request request = Request.newStatusUpdateRequest(Session.getActiveSession(), text+"\n"+imagesLink, callback);
            request.executeAsync();
        }
        catch (Exception e) {
            e.printStackTrace();
            if (onFinishFB != null) {
                onFinishFB.onCancel();
            }
        }
    }

    public void postWall(Activity activity, String userId, String text, final String link, String name, String description, String caption, final OnOperationFinishFB<String> onFinishFB) {
        try {
            Log.e("TEST","text: "+text);
            Bundle params = new Bundle();
            params.putString("to", userId);
            // Token and app id come from the session field, while the dialog itself runs on the
            // given activity.
            params.putString("access_token", session.getAccessToken());
            params.putString("app_id", session.getApplicationId());
            params.putString("redirect_uri", "fbconnect://success");
            params.putString("link", link);
            params.putString("caption", caption);
            params.putString("description", description);
            params.putString("name", name);
            params.putString("text", text);

            WebDialog dialog = new WebDialog(activity, "feed", params, android.R.style.Theme_Translucent_NoTitleBar,
                    new WebDialog.OnCompleteListener() {
                        @Override
                        public void onComplete(Bundle values, FacebookException error) {
                            if (onFinishFB != null) {
                                // Null values means the dialog closed without a result and is
                                // reported as a cancel.
                                if (values == null) {
                                    onFinishFB.onCancel();
                                    return;
                                }
                                String postId = values.getString("post_id");
                                // Only a non-empty post_id with no error counts as success; the id
                                // then reaches the callback with DEFAULT_AUTHORIZE_ACTIVITY_CODE.
                                if (postId != null && postId.length() != 0 && error == null) {
                                    onFinishFB.onComplete(""+postId, Session.DEFAULT_AUTHORIZE_ACTIVITY_CODE);
                                }
                                else{
                                    onFinishFB.onCancel();
                                }
                            }
                        }
                    });
            dialog.show();
        }
        catch (Exception e) {
            e.printStackTrace();
            if (onFinishFB != null) {
                onFinishFB.onCancel();
            }
        }
    }


    /**
     * When the session is closed, only login runs, and a successful login calls getMe again.
     */
    public void getMe(final Activity activity, final OnOperationFinishFB<String> onFinishFB) {
        try {
            if(session.isOpened() == false) {
                login(activity, new OnOperationFinishFB<String>() {
                    @Override
                    public void onComplete(String s, int i) {
                        getMe(activity,onFinishFB);
                        return;
                     }
                    @Override
                    public void onCancel() {
                        if(onFinishFB != null) onFinishFB.onCancel();
                     }
                });
                return;
            }
            Request request = Request.newMeRequest(Session.getActiveSession(), new Request.GraphUserCallback() {
                @Override
                public void onCompleted(GraphUser user, Response response) {
                    if (onFinishFB != null) {
                        if (user != null) {
                            Log.i("XAXAXAXA", "User:" + user.getInnerJSONObject());
                            String gener = null;
                            try {
                                // A missing gender field throws JSONException, which is printed,
                                // and gender stays null.
                                gener = user.getInnerJSONObject().getString("gender");
                            } catch(JSONException e){
                                e.printStackTrace();
                            }
                            // Missing properties come back as null and end up as the text "null"
                            // in the joined string.
                            String email = (String)user.getProperty("email");
                            String firstName = (String)user.getProperty("name");
                             Log.e("gener:", gener+"");
                            // token/id/email/name/gender, separated by '/'
                            String userData = session.getAccessToken()+"/"+user.getId()+"/"+email+"/"+firstName+"/"+gener;
                            // For example token T, id 42, no email, name N and gender male give
                            // "T/42/null/N/male".
                            onFinishFB.onComplete(userData, PUBLISH_PERMISSION_REQUEST);
                        }
                        else{
                            onFinishFB.onCancel();
                        }
                    }
                }
            });
            request.executeAsync();
        }
        catch (Exception e) {
            e.printStackTrace();
            if (onFinishFB != null) {
                onFinishFB.onCancel();
            }
        }
    }

    public void getFriendsList(final Activity activity, final OnOperationFinishFB<List<GraphUser>> onFinishFB) {
        try {
            // When the session is closed, only login runs, and a successful login calls
            // getFriendsList again.
            if(session.isOpened() == false) {
                login(activity, new OnOperationFinishFB<String>() {
                    @Override
                    public void onComplete(String s, int i) {
                        getFriendsList(activity,onFinishFB);
                        return;
                    }
                    @Override
                    public void onCancel() {
                        if(onFinishFB != null) onFinishFB.onCancel();
                    }
                });
                return;
            }
            Request request = Request.newMyFriendsRequest(Session.getActiveSession(), new Request.GraphUserListCallback() {
                @Override
                public void onCompleted(List<GraphUser> users, Response response) {
                    if (onFinishFB != null) {
                        // A non-null list succeeds with code -1; a null list is reported as a
                        // cancel.
                        if(users != null)
                            onFinishFB.onComplete(users, -1);
                        else
                            onFinishFB.onCancel();
                    }
                }
            } );
            request.executeAsync();
        }
        catch (Exception e) {
            e.printStackTrace();
            if (onFinishFB != null) {
                onFinishFB.onCancel();
            }
        }
    }

    /**
     * Reuses the SDK's active session unless it is missing or closed; otherwise builds a new one
     * and makes it the active session.
     */
    public static Session createSession(Context context){
        Session session = Session.getActiveSession();
        if (session == null || session.getState().isClosed()) {
            session = new Session.Builder(context).build();
            Session.setActiveSession(session);
        }
        return  session;
    }

    public void likeById(String id, Request.Callback requestCallback){

        // POSTs to "<id>/likes" with no parameters using the active session; the result and any
        // error go only to requestCallback.
        Request like = new Request(Session.getActiveSession(),
                id + "/likes",
                null,
                HttpMethod.POST,
                requestCallback);
        Request.executeBatchAsync(like);

    }

    public void commentById(String id, String comment, Request.Callback requestCallback){

        Bundle params = new Bundle();
        // String concatenation turns a null comment into the text "null".
        params.putString("message", ""+comment);

        Request request = new Request(Session.getActiveSession(),
            id + "/comments",
            params,
            HttpMethod.POST,
            requestCallback);

        Request.executeBatchAsync(request);
    }

}
