/*
 * Silences the music stream during phone calls and restores it afterward. start saves the current
 * music volume and registers a PhoneStateListener for call state plus a receiver for outgoing
 * calls. A ringing call or an outgoing call saves the volume, mutes the stream and sets it to
 * zero; the idle state restores the saved level and unmutes. stop unregisters both, using the
 * TelephonyManager that start fetched, so it is meant to follow a start.
 */
package com.BELDEREX.DJ.Xclusivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallHelper {
    /**
     * The last music volume saved before muting. The listener and the receiver both write it, and
     * the idle state restores it.
     */
    public  int currentVolume;

    public AudioManager manager;

    private CallStateListener callStateListener;
    private OutgoingReceiver outgoingReceiver;

    private TelephonyManager tm;

    private Context ctx;

    public CallHelper(Context ctx) {
        this.ctx = ctx;

        manager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        Log.e("manager","manager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)");


        callStateListener = new CallStateListener();
        outgoingReceiver = new OutgoingReceiver();
    }

    public void start() {
        // Saved here so that an idle state reported before any call restores the level present at
        // start.
        currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);

        tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        ctx.registerReceiver(outgoingReceiver, intentFilter);
    }

    public void stop() {
        // LISTEN_NONE ends call-state callbacks for this listener.
        tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        ctx.unregisterReceiver(outgoingReceiver);

    }

    private class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e("fsdfsd","stop call" + incomingNumber );
                   // Restores the saved level and then unmutes. For example, if the volume was 7
                   // when ringing began, idle sets it back to 7.
                   manager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    manager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e("fsdfsd","Incoming: " + incomingNumber );
                    // The level kept for restoring is read before muting, since a muted stream
                    // reports 0.
                    currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    manager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    break;
                // Answering an incoming call keeps the stream muted from the ringing case.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.e("fsdfsd","offhok" );
                    break;
                default:
            }
        }
    }

    public class OutgoingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("OutgoingReceiver", "onReceive");
            // Outgoing calls are muted here because the OFFHOOK case leaves the stream unchanged.
            // The level is read before muting, since a muted stream reports 0.
            currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
            manager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
    }

}
