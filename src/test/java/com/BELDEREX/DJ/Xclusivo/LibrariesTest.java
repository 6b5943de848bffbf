/*
 * Exercises the app's bundled libraries through the running app: the bottom tab bar, the Facebook
 * and Twitter wrappers, the tweet task and the image loaders. Outcome records each callback as a
 * text entry, so a test can assert the exact sequence of calls. waitFor covers callbacks that
 * arrive after background work. The Facebook tests reset FBCommunicator and the active session
 * before and after, because getInstance and the active session outlive a single test. Network
 * steps either hit the stub server or fail where no host answers, so both the success path and the
 * cancel path are checked.
 */
package com.BELDEREX.DJ.Xclusivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Task.TweetTask;
import com.BELDEREX.DJ.Xclusivo.Utils.LoadImageUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.MyImageLoader;
import com.BELDEREX.DJ.Xclusivo.Utils.OnLoadCompleteInterface;
import com.BELDEREX.fb_sdk.FBCommunicator;
import com.BELDEREX.fb_sdk.OnOperationFinishFB;
import com.BELDEREX.tabslinearlayoutlib.TabCustom;
import com.BELDEREX.tabslinearlayoutlib.TabsLinearLayout;
import com.BELDEREX.twitter_sdk.OnOperationFinishTW;
import com.BELDEREX.twitter_sdk.PrepareRequestTokenActivity;
import com.BELDEREX.twitter_sdk.TWCommunicator;
import com.BELDEREX.twitter_sdk.TwitterKey;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.torroza.djxclusivo.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LibrariesTest extends AppRun {

    /** Records what a library reports back. */
    static class Outcome<T> implements OnOperationFinishFB<T>, OnOperationFinishTW<T> {
        final List<String> calls = new ArrayList<>();
        /**
         * Holds the last value passed to either onComplete. A cancel leaves it unchanged.
         */
        T value;
        @Override public void onComplete(T resp, int requestCode) { value = resp; calls.add("complete " + requestCode); }
        @Override public void onComplete(T resp) { value = resp; calls.add("complete"); }
        @Override public void onCancel() { calls.add("cancel"); }
    }

    @Test
    public void tabsBarActivatesClickedTabAndRefusesADuplicateTag() {
        startApp();
        TabsLinearLayout tabs = (TabsLinearLayout) activity.findViewById(R.id.tabs_bottom_menu);
        // The colours are read from resources so the asserts compare the exact ints the tab bar
        // applies to the label text.
        int inactive = activity.getResources().getColor(R.color.menu_inactive);
        int active = activity.getResources().getColor(R.color.menu_active);
        // Child 1 of the bar is the Music tab, and TEXTVIEW_ID finds its label inside the custom
        // tab view.
        TextView music = (TextView) tabs.getChildAt(1).findViewById(TabCustom.TEXTVIEW_ID);
        assertEquals("Music", music.getText().toString());
        assertEquals(inactive, music.getCurrentTextColor());

        clickTab(1);
        assertEquals(1, tabs.getActiveTab());
        assertEquals(active, music.getCurrentTextColor());
        // Clicking a tab also switches the content, so the Music categories list must appear.
        waitFor(() -> activity.findViewById(R.id.categories_list) != null);

        // setActiveTab switches by index without a click, and the previously active label goes
        // back to the inactive colour.
        tabs.setActiveTab(2);
        assertEquals(inactive, music.getCurrentTextColor());

        // One of these arguments repeats the tag of a tab already in the bar, so addTab refuses it
        // with a toast and the child count stays at 5.
        tabs.addTab(-1, R.drawable.home_touch, R.drawable.home, R.string.home, R.string.home,
                R.color.menu_active, R.color.menu_inactive, 4, 0, 0, TabCustom.ICON_PLACE_ENUM.UNKNOWN, 3, null);
        assertEquals("A tab with this tag already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ((ViewGroup) tabs).getChildCount());
    }

    @Test
    public void facebookLibraryWithAnOpenSession() throws Exception {
        startApp();
        FBCommunicator.close();
        // openForTest creates an opened session with this token and user, so the library takes the
        // open-session path and never starts AuthActivity.
        Session.openForTest("TOKEN", new GraphUser(new JSONObject("{\"id\":\"7\",\"name\":\"Test User\"}")));
        FBCommunicator fb = FBCommunicator.getInstance(activity, false);

        Outcome<String> login = new Outcome<>();
        // With the session already open, login completes at once with the request code
        // PUBLISH_PERMISSION_REQUEST, before the next line runs.
        fb.login(activity, login);
        assertEquals("TOKEN", login.value);
        assertEquals("[complete " + FBCommunicator.PUBLISH_PERMISSION_REQUEST + "]", login.calls.toString());

        Outcome<String> post = new Outcome<>();
        // These four calls go out together. The two Outcome-based calls report with request code
        // -1, and the graph callbacks receive responses that carry no error.
        fb.postWall("Hello", "http://dj.example/", post);
        Outcome<List<GraphUser>> friends = new Outcome<>();
        fb.getFriendsList(activity, friends);
        List<String> graph = new ArrayList<>();
        fb.likeById("99", response -> graph.add("like " + response.getError()));
        fb.commentById("99", "Nice", response -> graph.add("comment " + response.getError()));
        // Waits for all four answers so the asserts below see every one, whatever order they
        // arrive in.
        waitFor(() -> post.calls.size() == 1 && friends.calls.size() == 1 && graph.size() == 2);
        assertEquals("[complete -1]", post.calls.toString());
        assertEquals("[complete -1]", friends.calls.toString());
        assertEquals("[like null, comment null]", graph.toString());

        // clearSession must leave the session closed. The active session and the singleton are
        // then reset for the next test.
        fb.clearSession();
        assertTrue(!fb.getSession().isOpened());
        Session.setActiveSession(null);
        FBCommunicator.close();
    }

    @Test
    public void facebookLoginWithoutSignInServiceCancels() {
        startApp();
        FBCommunicator.close();
        // With no active session, login has to go through AuthActivity.
        Session.setActiveSession(null);
        Outcome<String> login = new Outcome<>();
        FBCommunicator.getInstance(activity, true).login(activity, login);
        // login starts AuthActivity carrying the ResultReceiver, and the test builds that activity
        // by hand as the device would.
        Intent auth = shadowOf(activity).getNextStartedActivity();
        assertNotNull(auth.getParcelableExtra(FBCommunicator.RESULT_RECEIVER_EXTRA));
        // Without a sign-in service the session ends closed, so AuthActivity sends a cancel and
        // finishes.
        ActivityController<com.BELDEREX.fb_sdk.AuthActivity> controller =
                Robolectric.buildActivity(com.BELDEREX.fb_sdk.AuthActivity.class, auth).setup();
        waitFor(() -> login.calls.size() == 1);
        assertEquals("[cancel]", login.calls.toString());
        assertTrue(controller.get().isFinishing());

        // With no open session, getMe and getFriendsList wait for the login: one cancel each.
        Outcome<String> me = new Outcome<>();
        Outcome<List<GraphUser>> friends = new Outcome<>();
        FBCommunicator.getInstance(activity, true).getMe(activity, me);
        FBCommunicator.getInstance(activity, true).getFriendsList(activity, friends);
        // After idling, both lists are still empty, which proves neither call answers before its
        // own login does.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[][]", me.calls.toString() + friends.calls);
        // Each call started its own AuthActivity, and those intents are taken from the
        // started-activity queue in order. Building both lets each one send its cancel.
        Robolectric.buildActivity(com.BELDEREX.fb_sdk.AuthActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        Robolectric.buildActivity(com.BELDEREX.fb_sdk.AuthActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        waitFor(() -> me.calls.size() == 1 && friends.calls.size() == 1);
        assertEquals("[cancel][cancel]", me.calls.toString() + friends.calls);
        FBCommunicator.close();
    }

    @Test
    public void twitterLoginCancelsWithoutTwitterAndTheCallbackReachesTheAccessTokenStep() {
        startApp();
        // The address the browser returns to. resolveActivity proves that the manifest routes this
        // scheme to PrepareRequestTokenActivity.
        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse("djxclusivo-tw://callback?oauth_verifier=V1"));
        assertEquals(PrepareRequestTokenActivity.class.getName(),
                activity.getPackageManager().resolveActivity(callback, 0).activityInfo.name);

        // The callback and scheme come from the app's resources, the same values the manifest
        // filter matches.
        TWCommunicator tw = TWCommunicator.getInstance(activity, "KEY", "SECRET",
                activity.getString(R.string.tw_callback), activity.getString(R.string.tw_callback_scheme));
        Outcome<TwitterKey> first = new Outcome<>();
        tw.login(activity, first);
        Intent login = shadowOf(activity).getNextStartedActivity();
        ActivityController<PrepareRequestTokenActivity> controller =
                Robolectric.buildActivity(PrepareRequestTokenActivity.class, login).setup();
        // No Twitter host here: the request token step fails and the activity reports a cancel.
        waitFor(() -> controller.get().isFinishing());
        // Destroying the activity is what delivers the cancel, so the Outcome is checked only
        // after destroy.
        controller.pause().stop().destroy();
        waitFor(() -> first.calls.size() == 1);
        assertEquals("[cancel]", first.calls.toString());

        // A second login on the same communicator must get its own answer, and first must not be
        // called again.
        Outcome<TwitterKey> second = new Outcome<>();
        tw.login(activity, second);
        ActivityController<PrepareRequestTokenActivity> again = Robolectric.buildActivity(
                PrepareRequestTokenActivity.class, shadowOf(activity).getNextStartedActivity()).create();
        // Delivers the browser callback through onNewIntent, which skips the request-token step
        // and goes straight to the access-token step.
        again.newIntent(callback);
        // The activity finishes at once; only the access-token step reports.
        again.destroy();
        // This marker is queued on the AsyncTask serial executor, so it runs only after tasks
        // queued there earlier. Waiting for it drains that queue before the log is checked.
        AtomicBoolean stepDone = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> stepDone.set(true));
        waitFor(stepDone::get);
        shadowOf(Looper.getMainLooper()).idle();
        // With no Twitter host available, the access-token request fails and logs this error under
        // the activity's class name.
        assertTrue(ShadowLog.getLogsForTag(PrepareRequestTokenActivity.class.getName()).stream()
                .anyMatch(log -> log.msg.startsWith("OAuth - Access Token Retrieval Error")));
        assertEquals("[cancel]", second.calls.toString());
    }

    @Test
    public void tweetTaskPostsTheStatus() {
        startApp();
        // The arguments are the context, token, token secret and status text. The stub server
        // records the status it receives.
        new TweetTask(activity).execute(activity, "TOKEN", "TOKEN_SECRET", "Now playing: Ocean Breeze");
        waitFor(() -> server.getTweets().contains("Now playing: Ocean Breeze"));
    }

    @Test
    public void imageLoadingReportsTheBitmapOrAnError() {
        startApp();
        ImageView view = new ImageView(activity);
        Bitmap[] loaded = new Bitmap[1];
        // The callback receives the decoded bitmap. 128 is the width of the image the stub server
        // serves at that address.
        LoadImageUtility.LoadImage(activity, view, bitmap -> loaded[0] = bitmap,
                "http://media.example/cms/uploads/photos/photo.png");
        waitFor(() -> loaded[0] != null);
        assertEquals(128, loaded[0].getWidth());

        List<String> errors = new ArrayList<>();
        OnLoadCompleteInterface report = new OnLoadCompleteInterface() {
            @Override public void OnLoadComplete(Bitmap bitmap) { errors.add("loaded"); }
            @Override public void OnLoadError() { errors.add("error"); }
        };
        // Three failing inputs: null, the literal text "null", and an address the server does not
        // have. Each must reach OnLoadError and never OnLoadComplete.
        MyImageLoader.loadImage(activity, view, null, report);
        MyImageLoader.loadImage(activity, view, "null", report);
        MyImageLoader.loadImage(activity, view, "http://media.example/cms/uploads/1/missing.png", report);
        waitFor(() -> errors.size() == 3);
        assertEquals("[error, error, error]", errors.toString());
    }
}
