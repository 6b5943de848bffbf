/*
 * Application subclass that keeps a static reference to itself for getContext. On creation it
 * initializes Parse, routes push notifications to MainActivity and saves the device installation
 * in the background.
 */
package com.BELDEREX.DJ.Xclusivo;

import android.app.Application;
import android.content.Context;

import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;

public class DJXclusivoApplication extends Application {

	/**
	 * The field initializer builds one extra instance; the framework's instance replaces it when
	 * its own constructor runs.
	 */
	private static DJXclusivoApplication instance = new DJXclusivoApplication();

	public DJXclusivoApplication() {
	    instance = this;
	}

	public static Context getContext() {
	    return instance;
	}
    @Override
    public void onCreate() {
        super.onCreate();


        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");


        PushService.setDefaultPushCallback(this,
                MainActivity.class);

        ParseInstallation.getCurrentInstallation().saveInBackground();
    }
    
}
