/*
 * Base for the app's end-to-end tests: one stub CMS server shared by all test classes, a
 * Robolectric-built MainActivity per test, and helpers to reach tabs, lists and rows. Tests call
 * startApp first and then drive the UI through clickTab, list, clickItem and row. Those helpers
 * read activity, which is null until startApp runs. Requests and image loads finish off the main
 * thread, so waitFor polls by idling the main looper until a condition holds. closeApp tears the
 * activity down after each test so that none leaks into the next.
 */
package com.BELDEREX.DJ.Xclusivo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torroza.djxclusivo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import stubserver.CmsServer;

/**
 * Runs the app from its start against the stub server, as Android (here Robolectric) would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    /**
     * Static and created lazily, so one server is started once and reused by every test in the
     * run.
     */
    protected static CmsServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() {
        if (server == null) {
            server = CmsServer.start(0);
        }
        // Runs before every test, not only when the server is first made, so each test starts with
        // the same proxy and key settings.
        server.useAsProxy();
        server.setApiKey("YOUR_API_KEY");
        // The device's part: every song URL plays for 200 s and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200000, 0));
    }

    @After
    public void closeApp() {
        if (controller != null) {
            // Steps through pause, stop and destroy in lifecycle order. controller is still null
            // when a test never called startApp.
            controller.pause().stop().destroy();
        }
    }

    /** Launches MainActivity and waits until the splash has given way to Home. */
    protected MainActivity startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("HomeFragment") != null
                && activity.findViewById(R.id.status) != null);
        return activity;
    }

    /** Idles the main looper while background work (requests, image loads) goes on. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s. Each pass idles the looper, checks the condition, then sleeps 10
        // ms so background threads can progress, which allows roughly 1500 passes before timing
        // out.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void clickTab(int index) {
        ((ViewGroup) activity.findViewById(R.id.tabs_bottom_menu)).getChildAt(index).performClick();
    }

    protected ListView list(int id) {
        // Waits for the list to appear, since a tab's fragment may still be loading its data.
        waitFor(() -> activity.findViewById(id) != null);
        return (ListView) activity.findViewById(id);
    }

    protected static void clickItem(ListView list, int position) {
        // Builds a fresh row view for the click and passes the position as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A row as the list's adapter builds it, for clicks on the views inside it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
