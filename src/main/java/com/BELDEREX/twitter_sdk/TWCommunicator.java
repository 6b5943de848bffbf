/*
 * Keeps one shared instance holding the app's Twitter consumer key, secret, callback and callback
 * scheme, and starts the login flow from it. login launches PrepareRequestTokenActivity with those
 * values and a ResultReceiver. The activity reports back through the receiver, which turns the
 * result into onComplete with a TwitterKey or into onCancel.
 */
package com.BELDEREX.twitter_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;

public class TWCommunicator {

	public static final String TW_TOKEN = "com.BELDEREX.twitter.TW_TOKEN";
	public static final String TW_TOKEN_SECRET = "com.BELDEREX.twitter.TW_TOKEN_SECRET";

	/**
	 * Double-checked locking on a volatile field. Only the first getInstance call's arguments are
	 * used, and later arguments are ignored.
	 */
	private static volatile TWCommunicator instance = null;
	private SharedPreferences prefs;
	private Context context;
	private String CONSUMER_KEY;
	private String CONSUMER_SECRET;
	private String CALLBACK;
	private String CALLBACK_SCHEME;

	public static TWCommunicator getInstance(Context context, String consumerKey, String consumerSecret, String callback, String callbackScheme) {
		if (instance == null) {
			synchronized (TWCommunicator.class) {
				if (instance == null)
					instance = new TWCommunicator(context.getApplicationContext(), consumerKey, consumerSecret, callback, callbackScheme);
			}
		}
		return instance;
	}

	public void login(Activity activity, final OnOperationFinishTW<TwitterKey> onOperationFinish) {
		// The Handler binds to the calling thread's Looper, so the callbacks run on the thread
		// that called login.
		ActivityResult resultReceiver = new ActivityResult(new Handler(), onOperationFinish);
		Intent i = new Intent(context, PrepareRequestTokenActivity.class);
		i.putExtra(PrepareRequestTokenActivity.RESULT_RECEIVER, resultReceiver);
		i.putExtra(PrepareRequestTokenActivity.CONSUMER_KEY, CONSUMER_KEY);
		i.putExtra(PrepareRequestTokenActivity.CONSUMER_SECRET, CONSUMER_SECRET);
		i.putExtra(PrepareRequestTokenActivity.CALLBACK, CALLBACK);
		i.putExtra(PrepareRequestTokenActivity.CALLBACK_SCHEME, CALLBACK_SCHEME);
		activity.startActivity(i);

	}

	// --------------------------------------------------------------------------------------------------
	// --------------------------------------------- PRIVATE ----------------------------------------------
	// --------------------------------------------------------------------------------------------------

	private TWCommunicator(Context context, String consumerKey, String consumerSecret, String callback, String callbackScheme) {
		this.context = context;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.CONSUMER_KEY = consumerKey;
		this.CONSUMER_SECRET = consumerSecret;
		this.CALLBACK = callback;
		this.CALLBACK_SCHEME = callbackScheme;
	}

	/**
	 * Only RESULT_OK with a non-null bundle counts as success. Any other code or a null bundle
	 * becomes onCancel.
	 */
	private class ActivityResult extends ResultReceiver {
		private final OnOperationFinishTW<TwitterKey> onOperationFinish;

		public ActivityResult(Handler handler, final OnOperationFinishTW<TwitterKey> onOperationFinish) {
			super(handler);
			this.onOperationFinish = onOperationFinish;
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			super.onReceiveResult(resultCode, resultData);
			if (resultCode == Activity.RESULT_OK && resultData != null) {
				if (onOperationFinish != null) {
					final String access_token = resultData.getString(TW_TOKEN);
					final String access_token_secret = resultData.getString(TW_TOKEN_SECRET);
					onOperationFinish.onComplete(new TwitterKey(access_token, access_token_secret));
				}
			} else {
				if (onOperationFinish != null) {
					onOperationFinish.onCancel();
				}
			}
		}
	}

	/**
	 * Missing preference entries become empty strings, which TwitterKey.isValid reports as not
	 * valid.
	 */
	private TwitterKey getToken() {
		TwitterKey twToken = new TwitterKey(prefs.getString(TW_TOKEN, ""), prefs.getString(TW_TOKEN_SECRET, ""));
		return twToken;
	}

}
