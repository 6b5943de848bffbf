/*
 * Exercises the Home player controls: the status and time texts, the seek bar, backward, forward,
 * play/pause and stop, advancing at a track's end, shuffle kept across restarts, the volume panel
 * and keys, and the number of scheduled progress updates. Time moves only when the paused main
 * looper is idled, which also drives the shadow MediaPlayer, so idling 201 s plays a 200 s track
 * to its end. The first category holds three tracks in this order: Sunrise Groove, Warehouse
 * Nights, Bassline Drive.
 */
package com.BELDEREX.DJ.Xclusivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torroza.djxclusivo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.TimeZone;

public class PlayerTest extends AppRun {

    private String status() {
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    /** Reads an mm:ss text as seconds. */
    private int seconds(int id) {
        // Splits on ':', so "03:15" gives 3*60+15 = 195. A text without a colon throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = ((TextView) activity.findViewById(id)).getText().toString().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private int icon(int id) {
        // Returns the drawable resource id that the ImageView's current image was created from, as
        // recorded by Robolectric's shadow.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Plays the first category's songs from the given row, then goes back to Home. */
    private void playFromMusic(int position) {
        clickTab(1);
        clickItem(list(R.id.categories_list), 0);
        // Waiting for isPlaying before leaving the tab makes sure playback has started before the
        // Home checks run.
        clickItem(list(R.id.songs_list), position);
        waitFor(() -> activity.mediaPlayer != null && activity.mediaPlayer.isPlaying());
        clickTab(0);
        waitFor(() -> activity.findViewById(R.id.status) != null);
    }

    @Test
    public void queuePlaysWithProgressAndWrapsAndMovesOnAtTheEnd() {
        startApp();
        // Before anything plays the button shows the play icon; once a song plays it shows pause.
        assertEquals(R.drawable.play, icon(R.id.play_pause));
        playFromMusic(0);
        assertEquals("Sunrise Groove", status());
        assertEquals(R.drawable.pause, icon(R.id.play_pause));

        // Times are durations: a zone with a half-hour offset shows the same ones.
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30. If the times were formatted as clock times in the default
        // zone, the minutes would be 30 off and the checks below would fail.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int passed = seconds(R.id.time_passed);
        // After 5 s of looper time the passed text reads 5 or 6. Passed plus left stays within 1
        // of the 200 s length, for example 5 + 195.
        assertTrue(passed >= 5 && passed <= 6);
        assertTrue(Math.abs(200 - passed - seconds(R.id.time_left)) <= 1);
        TimeZone.setDefault(zone);
        // Progress is the position in 2 s units, so 5000 ms gives 2. A 200 s track spans 0 to 100.
        assertEquals(activity.mediaPlayer.getCurrentPosition() / 2000, ((SeekBar) activity.findViewById(R.id.seekBar_time)).getProgress());

        // Backward from the first track wraps to the last, Bassline Drive. Forward from there
        // wraps back to the first.
        activity.findViewById(R.id.backward).performClick();
        assertEquals("Bassline Drive", status());
        activity.findViewById(R.id.forward).performClick();
        assertEquals("Sunrise Groove", status());

        // Forward has just started a new track, so the test waits after this click until it plays.
        // The next two clicks then pause and resume.
        activity.findViewById(R.id.play_pause).performClick();
        waitFor(() -> activity.mediaPlayer.isPlaying());
        activity.findViewById(R.id.play_pause).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, icon(R.id.play_pause));
        activity.findViewById(R.id.play_pause).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        // The track ends: the next one starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(201));
        waitFor(() -> status().equals("Warehouse Nights"));
    }

    /** How many progress runs are waiting in the main looper's queue. */
    private int progressLoops() throws Exception {
        // Walks the main looper's pending messages through the private MessageQueue.mMessages and
        // Message.next fields, and counts those whose callback is the activity's mRunnable. If the
        // framework classes lack these fields, NoSuchFieldException is thrown.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int count = 0;
        for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            if (m.getCallback() == activity.mRunnable) count++;
        }
        return count;
    }

    @Test
    public void oneProgressLoopWhilePlayingNoneWhilePreparingOrAfterClosing() throws Exception {
        startApp();
        // The device's part here: each song takes 3 s to prepare.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200000, 3000));
        clickTab(1);
        clickItem(list(R.id.categories_list), 0);
        clickItem(list(R.id.songs_list), 0);
        // 4 s covers the 3 s preparation. The track is playing, and exactly one progress run is
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, progressLoops());
        clickTab(0);
        waitFor(() -> activity.findViewById(R.id.forward) != null);
        // Forward starts preparing the next track, and no progress run may be queued while it
        // prepares.
        activity.findViewById(R.id.forward).performClick();
        assertEquals(0, progressLoops());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Two forwards from row 0 reach row 2, Bassline Drive. After its preparation there is
        // again exactly one run, not one for each track started.
        activity.findViewById(R.id.forward).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Bassline Drive", status());
        assertEquals(1, progressLoops());

        closeApp();
        controller = null;
        // Closing the activity must remove the pending progress run.
        assertEquals(0, progressLoops());
    }

    @Test
    public void dragSeeksAndStopRewinds() {
        startApp();
        playFromMusic(1);
        SeekBar time = (SeekBar) activity.findViewById(R.id.seekBar_time);
        // Calls the listener directly as a user drag (fromUser true). Progress 25 in 2 s units
        // seeks to 50000 ms.
        shadowOf(time).getOnSeekBarChangeListener().onProgressChanged(time, 25, true);
        // idle() runs the posted work so the seek has landed before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50000, activity.mediaPlayer.getCurrentPosition());

        // Stop pauses, rewinds to 0 and puts back the play icon.
        activity.findViewById(R.id.stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(0, activity.mediaPlayer.getCurrentPosition());
        assertEquals(R.drawable.play, icon(R.id.play_pause));
    }

    @Test
    public void shuffleIsKeptAcrossRestartsAndPicksAnotherTrack() {
        startApp();
        // The shuffle icon means off and shuffle_up means on.
        assertEquals(R.drawable.shuffle, icon(R.id.shuffle));
        activity.findViewById(R.id.shuffle).performClick();
        assertEquals(R.drawable.shuffle_up, icon(R.id.shuffle));

        closeApp();
        startApp();
        // The on state survives a close and restart, so it is kept outside the activity instance.
        assertEquals(R.drawable.shuffle_up, icon(R.id.shuffle));
        playFromMusic(0);
        // In order the ends would go 0, 1, 2, 0, ...; shuffled, ten ends all in order are
        // next to impossible. Each end picks another track than the one that ended.
        boolean outOfOrder = false;
        for (int i = 0; i < 10; i++) {
            int before = activity.current_song_position;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(201));
            waitFor(() -> activity.mediaPlayer.isPlaying());
            assertTrue(activity.current_song_position != before);
            // Any end that lands somewhere other than (before+1) % 3 marks the run as shuffled. If
            // each end picks evenly between the two other tracks, ten in-order ends have odds of 1
            // in 2^10 = 1024.
            outOfOrder |= activity.current_song_position != (before + 1) % 3;
        }
        assertTrue(outOfOrder);
    }

    @Test
    public void volumePanelToggleAndVolumeKeys() {
        startApp();
        View panel = activity.findViewById(R.id.volumeLL);
        // The volume panel starts hidden. The volume button shows it and switches to the volume_up
        // icon.
        assertEquals(View.GONE, panel.getVisibility());
        activity.findViewById(R.id.volume).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(R.drawable.volume_up, icon(R.id.volume));

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // From max-1, the first press reaches max and the second leaves it there.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The volume bar shows level*100/(max+1). For example, with a max of 15, level 15 shows
        // 1500/16 = 93.
        assertEquals(max * 100 / (max + 1), ((SeekBar) activity.findViewById(R.id.seekBar_volume)).getProgress());

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ((SeekBar) activity.findViewById(R.id.seekBar_volume)).setProgress(0);
        // setProgress is not a user change, yet the stream volume follows it at once, with no
        // looper idle.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
