/*
 * Covers start-up: the home screen after the splash and what the application and activity
 * initialise, the dialog shown when requests get no answer and its two buttons, the toast for an
 * error answer, and exiting with two backs. Failures are produced before the activity is built,
 * either through the http.proxyPort system property or through the helper server's API key.
 */
package com.BELDEREX.DJ.Xclusivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;
import com.torroza.djxclusivo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

public class StartTest extends AppRun {

    @Test
    public void splashGivesWayToHomeWithMenuAndThemeColour() {
        startApp();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs_bottom_menu).getVisibility());
        assertEquals("No song selected", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        // The theme colour from the loaded settings is compared as an ARGB int with full alpha.
        assertEquals(0xFF1E88E5, activity.getSetting().getTheme_color_rgb());
        // The application started push and the activity crash reports (both stand-ins).
        assertEquals("YOUR_PARSE_APPLICATION_ID", Parse.getApplicationId());
        assertEquals(MainActivity.class, PushService.getDefaultPushCallback());
        assertTrue(ParseInstallation.getCurrentInstallation().isSaved());
        assertTrue(Crashlytics.isStarted());
    }

    /** Starts the app while its requests reach a closed port, and waits for the dialog. */
    private void startWithNoAnswer() throws Exception {
        // Binding port 0 gets a free port from the OS. Closing the socket at once leaves that port
        // refusing connections, so requests sent through the proxy setting fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", Integer.toString(closed.getLocalPort()));
        }
        // The activity is set up only after the proxy change, so its very first requests already
        // fail.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void noAnswerShowsNoAccessDialogAndTryAgainReachesHome() throws Exception {
        startWithNoAnswer();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // While the dialog is up the bottom menu stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tabs_bottom_menu).getVisibility());

        // Requests are pointed back at the helper server before Try again is pressed, so the retry
        // is answered.
        server.useAsProxy();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs_bottom_menu).getVisibility());
    }

    @Test
    public void closeAppInTheNoAccessDialogFinishes() throws Exception {
        startWithNoAnswer();
        // The negative button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> activity.isFinishing());
    }

    @Test
    public void errorAnswerShowsItsToast() {
        // With a different key set on the server, the answer is an error whose message shows as a
        // toast.
        server.setApiKey("ANOTHER_KEY");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid API key", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAtRootAsksOnceThenExits() {
        startApp();
        // At the root the first back only shows a toast; the second finishes the activity.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
