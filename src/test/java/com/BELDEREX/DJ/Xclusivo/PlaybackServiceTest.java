/*
 * Plays a Chill Out track and then checks the ServicePlayer that the activity started: its ongoing
 * notification, muting of the music stream during phone calls, and cleanup when the service is
 * destroyed. Robolectric builds the service from the exact intent the activity started, and the
 * phone state is driven through the shadow TelephonyManager.
 */
package com.BELDEREX.DJ.Xclusivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.torroza.djxclusivo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class PlaybackServiceTest extends AppRun {

    @Test
    public void preparedTrackPostsTheNotificationAndCallsMuteMusic() {
        startApp();
        clickTab(1);
        clickItem(list(R.id.categories_list), 1);
        clickItem(list(R.id.songs_list), 0);
        waitFor(() -> activity.mediaPlayer != null && activity.mediaPlayer.isPlaying());
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ServicePlayer.class.getName(), started.getComponent().getClassName());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // 7 is the level the stream is expected to return to each time a call ends.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        ServiceController<ServicePlayer> service = Robolectric.buildService(ServicePlayer.class, started)
                .create().startCommand(0, 1).startCommand(0, 2);
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 1. It carries the song title and category name, and
        // FLAG_NO_CLEAR keeps it from being swiped away.
        Notification notification = shadowOf(nm).getNotification(1);
        assertEquals("Ocean Breeze", shadowOf(notification).getContentTitle().toString());
        assertEquals("Chill Out", shadowOf(notification).getContentText().toString());
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        // Tapping the notification opens MainActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing drops the music stream to 0 and mutes it. Going idle restores 7 and unmutes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "5550100");
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        // A dialled call mutes too.
        activity.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        // The outgoing-call broadcast is handled asynchronously, hence the wait. The idle state
        // that follows restores the volume.
        waitFor(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        service.destroy();
        // Destroying the service removes its notification.
        assertEquals(0, shadowOf(nm).size());
        // Stopped with the service, however often it was started: a call no longer mutes.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }
}
