/*
 * Keeps a notification for the current stream and mutes music during calls. The first start
 * command creates and starts a CallHelper. Each start command reads the title, name, stream URL
 * and logo URL extras and posts them as notification 1, whose tap reopens MainActivity with the
 * same extras. onDestroy cancels the notifications and stops the CallHelper.
 */
package com.BELDEREX.DJ.Xclusivo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.torroza.djxclusivo.R;

import java.util.concurrent.ExecutorService;

public class ServicePlayer extends Service {
 
     NotificationManager nm;
     ExecutorService es;
     private CallHelper callHelper;

    @Override
    public void onCreate() {
        super.onCreate();
         nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Log.i("Servies:", "onCreate");
    }
        
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One CallHelper for the service's life, made on the first start command. onDestroy stops it.
        if (callHelper == null) {
            callHelper = new CallHelper(this);
            callHelper.start();
        }

        // Any exception here is swallowed, including one from a null intent on a sticky restart,
        // and then no notification is posted.
        try {
           
            String title = intent.getStringExtra("title");
            String name = intent.getStringExtra("name");
            String StreamURL = intent.getStringExtra("StreamURL");
            String LargeLogoURL = intent.getStringExtra("LargeLogoURL");
            sendNotif(title, name, StreamURL, LargeLogoURL);

        } catch (Exception e){

        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }



@Override
    public IBinder onBind(Intent intent) {
    Log.i("dd","onBind");
         // Returning null means clients cannot bind; the service is only started.
         return null;
}

    @Override
    public void onDestroy() {
        super.onDestroy();
        nm.cancelAll();
        callHelper.stop();
        Log.i("Servies:", "onDestroy");
    }

             void sendNotif(String title,String name, String StreamURL, String LargeLogoURL) {
                 Notification notif = new Notification(R.drawable.ic_launcher, getResources().getString(
                        R.string.app_name), System.currentTimeMillis());
                          Log.i("Servies:", "onStartCommand");
                 Intent intent = new Intent(this, MainActivity.class);

                 intent.putExtra("title", title).putExtra("name", name).putExtra("StreamURL", StreamURL).putExtra("LargeLogoURL", LargeLogoURL);

                 Log.i("Servies return:", " " + title+ " "+ name+ " "+ StreamURL);
                 // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent,
                 // so a tap opens the latest stream's data.
                 PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                 notif.setLatestEventInfo(this, title,            name,pIntent);

                 // FLAG_NO_CLEAR keeps the notification from being removed when the user clears
                 // all notifications.
                 notif.flags |= Notification.FLAG_NO_CLEAR;


                 // The id is fixed at 1, so each new notification replaces the previous one.
                 nm.notify(1, notif);

             }
}
