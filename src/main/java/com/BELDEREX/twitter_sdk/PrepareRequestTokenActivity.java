/*
 * Runs the OAuth login with Twitter's endpoints, using the consumer key, secret, callback,
 * callback scheme and ResultReceiver passed in the intent extras. onCreate builds the consumer and
 * provider and starts the request-token task. When the callback URI returns through onNewIntent,
 * RetrieveAccessTokenTask exchanges the verifier for an access token, stores it in the default
 * SharedPreferences and reports it through the receiver. The shared isLoginFinished flag decides
 * whether onDestroy reports a cancel.
 */
package com.BELDEREX.twitter_sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.util.Log;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;

public class PrepareRequestTokenActivity extends Activity {

	final String TAG = getClass().getName();
	private OAuthConsumer consumer;
	private OAuthProvider provider;
	private String callbackScheme;
	/**
	 * Guards onStart: the first start proceeds, and any later start finishes the activity.
	 */
	private boolean isLoginStarted = false;
	/**
	 * Set once the callback URI is accepted. onDestroy sends RESULT_CANCELED only while this is
	 * false.
	 */
	private boolean isLoginFinished = false;
	/**
	 * The caller's receiver. Every outcome, whether success or cancel, is reported through it.
	 */
	private ResultReceiver res;

	public static final String CONSUMER_KEY = "com.BELDEREX.tw_sdk.CONSUMER_KEY";

	public static final String CONSUMER_SECRET = "com.BELDEREX.tw_sdk.CONSUMER_SECRET";

	public static final String CALLBACK = "com.BELDEREX.tw_sdk.CALLBACK";

	public static final String CALLBACK_SCHEME = "com.BELDEREX.tw_sdk.CALLBACK_SCHEME";

	public static String RESULT_RECEIVER = "com.BELDEREX.tw_sdk.RESULT_RECEIVER";;

	public PrepareRequestTokenActivity() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		res = intent.getParcelableExtra(RESULT_RECEIVER);

		String CONSUMER_KEY = intent.getStringExtra(PrepareRequestTokenActivity.CONSUMER_KEY);
		String CONSUMER_SECRET = intent.getStringExtra(PrepareRequestTokenActivity.CONSUMER_SECRET);
		String callbak = intent.getStringExtra(PrepareRequestTokenActivity.CALLBACK);
		callbackScheme = intent.getStringExtra(PrepareRequestTokenActivity.CALLBACK_SCHEME);
		// If construction fails, the error is only logged, and the task below is still started
		// with whatever consumer and provider values were set.
		try {
			consumer = new CommonsHttpOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
			provider = new CommonsHttpOAuthProvider("https://api.twitter.com/oauth/request_token", "https://api.twitter.com/oauth/access_token",
					"https://api.twitter.com/oauth/authorize");
		} catch (Exception e) {
			Log.e(TAG, "Error creating consumer / provider", e);
		}

		Log.e(TAG, "Starting task to retrieve request token.");
		// The same consumer and provider instances are later used for the access-token exchange in
		// onNewIntent.
		new OAuthRequestTokenTask(this, consumer, provider, callbak).execute();
	}

	@Override
	protected void onStart() {
		// When the activity comes back to the foreground after the first start, for example
		// returning without a callback, it finishes, and onDestroy then reports a cancel.
		if (!isLoginStarted) {
			isLoginStarted = true;
		} else {
			finish();
		}
		super.onStart();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("TEST", "onNewIntent result !!!");
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		final Uri uri = intent.getData();
		Log.e("TEST", "Uri = " + uri);
		Log.e("TEST", "callbackScheme = " + callbackScheme);

		// URIs with another scheme are ignored, and the activity stays open.
		if (uri != null && uri.getScheme().equals(callbackScheme)) {
			Log.i(TAG, "Callback received : " + uri);
			Log.i(TAG, "Retrieving Access Token");
			// The same consumer and provider that fetched the request token are passed on, because
			// the access-token exchange needs them. The task sends the result from here on, so
			// onDestroy sends no cancel.
			isLoginFinished = true;
			new RetrieveAccessTokenTask(consumer, provider, prefs).execute(uri);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Reports a cancel when the activity is destroyed before the callback arrived. After it,
		// the access-token task sends the result.
		if (!isLoginFinished) {
			res.send(Activity.RESULT_CANCELED, new Bundle());
		}
		super.onDestroy();
	}

	/**
	 * Inner class, so it can reach the activity's receiver, its isLoginFinished flag and finish.
	 */
	public class RetrieveAccessTokenTask extends AsyncTask<Uri, Void, Void> {
		private OAuthConsumer consumer;
		private OAuthProvider provider;
		private SharedPreferences prefs;

		public RetrieveAccessTokenTask(OAuthConsumer consumer, OAuthProvider provider, SharedPreferences prefs) {
			this.consumer = consumer;
			this.provider = provider;
			this.prefs = prefs;
		}

		/**
		 * Retrieve the oauth_verifier, and store the oauth and
		 * oauth_token_secret for future API calls.
		 */
		@Override
		protected Void doInBackground(Uri... params) {
			final Uri uri = params[0];
			// The verifier comes from the callback URI's oauth_verifier query parameter.
			final String oauth_verifier = uri.getQueryParameter("oauth_verifier");

			try {
				provider.retrieveAccessToken(consumer, oauth_verifier);
				Log.e("TEST", "TOKEN received");
				// Stores the token pair under the TWCommunicator keys and commits synchronously,
				// so the read-back below sees the stored values.
				final SharedPreferences.Editor edit = prefs.edit();
				edit.putString(TWCommunicator.TW_TOKEN, consumer.getToken());
				edit.putString(TWCommunicator.TW_TOKEN_SECRET, consumer.getTokenSecret());
				edit.commit();

				String token = prefs.getString(TWCommunicator.TW_TOKEN, "");
				String secret = prefs.getString(TWCommunicator.TW_TOKEN_SECRET, "");
				isLoginFinished = true;
				Bundle sendBundle = new Bundle();
				// An empty stored token counts as a cancel. Otherwise both values go back in the
				// bundle with RESULT_OK.
				if (token == null || token.equalsIgnoreCase("")) {
					res.send(Activity.RESULT_CANCELED, sendBundle);
				} else {
					sendBundle.putString(TWCommunicator.TW_TOKEN, token);
					sendBundle.putString(TWCommunicator.TW_TOKEN_SECRET, secret);
					res.send(Activity.RESULT_OK, sendBundle);
				}
				consumer.setTokenWithSecret(token, secret);
				finish();

			} catch (Exception e) {
				Log.e(TAG, "OAuth - Access Token Retrieval Error: " + e.getMessage());
				// The null bundle makes the receiving side treat the result as a cancel, whatever
				// the code.
				res.send(Activity.RESULT_CANCELED, null);
			}
			return null;
		}
	}

}
