/*
 * Walks each entry of the More tab against the stub server: photos, social links, contacts,
 * biography, videos, sharing and support. openMore starts the app, opens the fifth tab and taps a
 * menu row, so each test begins on the screen under test. Outgoing actions are checked on the
 * intents the activity starts, read in order from Robolectric's queue. Parts of the device are
 * played by the AddressBook provider and by package manager entries. The Facebook sharing tests
 * reset the session and the communicator before and after, because both outlive a single test.
 */
package com.BELDEREX.DJ.Xclusivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.BELDEREX.fb_sdk.FBCommunicator;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.torroza.djxclusivo.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MoreTest extends AppRun {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens More and taps the given row of its menu. */
    private void openMore(int row) {
        startApp();
        clickTab(4);
        clickItem(list(R.id.more_list), row);
    }

    private void backTo(int id) {
        // Goes through the activity's own back handling, so fragment pops follow the same path as
        // the hardware button, then waits for the earlier screen's view.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(id) != null);
    }

    private String browserUrl() {
        // The in-app browser is a fragment holding a WebView, and the WebView's shadow reports the
        // last address it loaded.
        waitFor(() -> activity.findViewById(R.id.webView) != null);
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private Intent chooserTarget() {
        // Each share opens a chooser, and the real intent sits inside it under EXTRA_INTENT. The
        // assert fails if the next started intent is anything else.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void photosGridThenBigPhotoThenBack() {
        openMore(1);
        waitFor(() -> activity.findViewById(R.id.gallery) != null);
        GridView gallery = (GridView) activity.findViewById(R.id.gallery);
        // The server serves three photos. Cell 0 is built fresh, and its progress bar hides once
        // its image is set.
        assertEquals(3, gallery.getAdapter().getCount());
        View cell = gallery.getAdapter().getView(0, null, gallery);
        waitFor(() -> cell.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) cell.findViewById(R.id.imageGallery)).getDrawable());

        // Tapping the thumbnail opens the large view. Its progress bar is a sibling under the same
        // parent, so it is found through big_image's parent.
        cell.findViewById(R.id.imageGallery).performClick();
        waitFor(() -> activity.findViewById(R.id.big_image) != null && ((View) activity.findViewById(R.id.big_image)
                .getParent()).findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) activity.findViewById(R.id.big_image)).getDrawable());

        activity.onBackPressed();
        // Back must drop the large view and show the grid again.
        waitFor(() -> activity.findViewById(R.id.big_image) == null && activity.findViewById(R.id.gallery) != null);
    }

    @Test
    public void socialLinksShowTheirIconsAndOpenInTheBrowser() {
        openMore(2);
        ListView links = list(R.id.social_links_list);
        int[] icons = {R.drawable.twitter, R.drawable.facebook, R.drawable.url};
        for (int i = 0; i < icons.length; i++) {
            ImageView ico = (ImageView) row(links, i).findViewById(R.id.ico);
            // getCreatedFromResId tells which drawable resource each icon came from. The expected
            // order follows the server's link order.
            assertEquals(icons[i], shadowOf(ico.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Fan page", text(row(links, 1), R.id.label));

        clickItem(links, 1);
        assertEquals("http://fans.example/djsample", browserUrl());
        // The browser screen titles itself with the link's label.
        assertEquals("Fan page", text(activity.getWindow().getDecorView(), R.id.title));
        backTo(R.id.social_links_list);
    }

    /** The address book's part of the device: records the rows it is given. */
    public static class AddressBook extends ContentProvider {
        /**
         * Static and shared by all tests, which is why the contacts test clears it first.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Returns the table address with the row count appended, so the first insert yields id
            // 1.
            return ContentUris.withAppendedId(uri, rows.size());
        }
        /**
         * The app is only expected to insert, so the other operations return null or 0.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void contactsEmailCallAndSaveAfterYes() {
        // Set up before the app starts, so the save resolves to this provider.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        AddressBook.rows.clear();
        openMore(3);
        ListView contacts = list(R.id.contacts_list);
        View row = row(contacts, 0);
        assertEquals("Alex Doe", text(row, R.id.name));
        assertEquals("Booking", text(row, R.id.title));

        row.findViewById(R.id.email_LL).performClick();
        Intent email = chooserTarget();
        assertEquals("booking@dj.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        row.findViewById(R.id.phone_LL).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call uses a tel: address built from the contact's phone number.
        assertEquals("tel:+1 555 0100", call.getData().toString());

        row.findViewById(R.id.save_to_address_book).performClick();
        // Saving asks for confirmation first, and nothing is written until the positive button is
        // pressed.
        assertTrue(AddressBook.rows.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One save is expected to insert four rows, which together hold the name, the phone number
        // and the email.
        waitFor(() -> AddressBook.rows.size() == 4);
        String saved = AddressBook.rows.toString();
        assertTrue(saved, saved.contains("Alex Doe") && saved.contains("+1 555 0100") && saved.contains("booking@dj.example"));
    }

    @Test
    public void biographyShowsTextWithoutMarkupAndItsImage() {
        openMore(4);
        waitFor(() -> activity.findViewById(R.id.biography) != null);
        String bio = text(activity.getWindow().getDecorView(), R.id.biography);
        assertTrue(bio, bio.startsWith("DJ Sample has played clubs"));
        // The displayed text must keep no markup from the server's biography.
        assertTrue(bio, !bio.contains("<"));
        // The image loads in the background, so the test waits for the drawable instead of
        // asserting it at once.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.bio_image)).getDrawable() != null);
    }

    @Test
    public void videosListOpensAVideo() {
        openMore(5);
        ListView videos = list(R.id.video_list);
        assertEquals(2, videos.getAdapter().getCount());
        assertEquals("Studio session", text(row(videos, 1), R.id.name));
        clickItem(videos, 1);
        // Videos open in the in-app browser at the file's address.
        assertEquals("http://media.example/cms/uploads/videos/studio_session.mp4", browserUrl());
        backTo(R.id.video_list);
    }

    @Test
    public void shareByEmailAndTweetWithoutAClient() throws Exception {
        openMore(0);
        waitFor(() -> activity.findViewById(R.id.email_share) != null);
        activity.findViewById(R.id.email_share).performClick();
        // The email share carries the app's share text.
        assertEquals(activity.getString(R.string.text_share), chooserTarget().getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.tw_share).performClick();
        // With no activity registered for a text/plain ACTION_SEND in that package, the app shows
        // a toast instead of a chooser.
        assertEquals("No Twitter app installed", ShadowToast.getTextOfLatestToast());

        // With a Twitter client installed, the text is sent to it.
        ComponentName client = new ComponentName("com.twitter.android", "com.twitter.android.Compose");
        // Registering the activity together with a matching filter makes the package manager
        // resolve text/plain sends to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(client);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(client, send);
        activity.findViewById(R.id.tw_share).performClick();
        Intent tweet = chooserTarget();
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        // The send is pinned to the client's package, so the chooser offers only that app.
        assertEquals("com.twitter.android", tweet.getPackage());
        assertEquals(activity.getString(R.string.text_share), tweet.getStringExtra(Intent.EXTRA_TEXT));
        backTo(R.id.more_list);
    }

    @Test
    public void shareToFacebookEndsInCancelWithNoSignIn() {
        FBCommunicator.close();
        Session.setActiveSession(null);
        openMore(0);
        waitFor(() -> activity.findViewById(R.id.fb_share) != null);
        activity.findViewById(R.id.fb_share).performClick();
        // A waiting dialog shows while the login runs, and it must close once the login ends.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        Intent login = shadowOf(activity).getNextStartedActivity();
        // There is no sign-in service here, so AuthActivity cancels. The dialog closing with no
        // feed dialog parameters shows that the post was skipped.
        Robolectric.buildActivity(com.BELDEREX.fb_sdk.AuthActivity.class, login).setup();
        waitFor(() -> !wait.isShowing());
        assertNull(WebDialog.getLastParameters());
    }

    @Test
    public void shareToFacebookWithAnOpenSessionReachesTheFeedPost() throws Exception {
        FBCommunicator.close();
        // The user id given here reappears as the feed's "to" parameter, and TOKEN as its access
        // token.
        Session.openForTest("TOKEN", new GraphUser(new JSONObject("{\"id\":\"4321\",\"name\":\"Test User\",\"gender\":\"female\"}")));
        // Makes the feed dialog report this post id as if the post had been made. It is cleared at
        // the end so later tests see none.
        WebDialog.setPostIdForTest("4321_1");
        openMore(0);
        waitFor(() -> activity.findViewById(R.id.fb_share) != null);
        activity.findViewById(R.id.fb_share).performClick();
        waitFor(() -> WebDialog.getLastParameters() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("4321", WebDialog.getLastParameters().getString("to"));
        assertEquals("TOKEN", WebDialog.getLastParameters().getString("access_token"));
        assertEquals(activity.getString(R.string.text_share), WebDialog.getLastParameters().getString("name"));
        WebDialog.setPostIdForTest(null);
        Session.setActiveSession(null);
        FBCommunicator.close();
    }

    @Test
    public void supportEmailAndWebsite() {
        openMore(6);
        waitFor(() -> activity.findViewById(R.id.support_email) != null);
        activity.findViewById(R.id.support_email).performClick();
        Intent email = chooserTarget();
        assertEquals("support@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("DJ Xclusivo support", email.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.support_website).performClick();
        assertEquals("http://www.example.com/support", browserUrl());
        // Reload disables itself and shows the progress bar while the page loads again.
        activity.findViewById(R.id.web_reload).performClick();
        assertFalse(activity.findViewById(R.id.web_reload).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // Back returns to the support screen, whose Twitter link opens in the same in-app browser.
        backTo(R.id.support_email);
        activity.findViewById(R.id.support_twitter).performClick();
        assertEquals("http://twitter.example/dj", browserUrl());
    }
}
