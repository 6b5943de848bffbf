/*
 * First leg of the Twitter login. It asks the OAuth provider for a request token off the main
 * thread, then, back on the main thread, hands the returned authorize address to the browser.
 * doInBackground turns every failure into null, and onPostExecute branches on that null. A
 * successful url opens the browser; null closes the hosting activity.
 */
package com.BELDEREX.twitter_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

/**
 * Fetches the request token in the background, then opens the authorize page in the browser. The
 * browser's callback comes back to PrepareRequestTokenActivity.onNewIntent. On failure the
 * activity is finished, so that its onDestroy reports the cancel.
 */
public class OAuthRequestTokenTask extends AsyncTask<Void, Void, String> {

	final String TAG = getClass().getName();
	private Context context;
	private OAuthConsumer consumer;
	private OAuthProvider provider;
	/**
	 * Passed to the provider as the OAuth callback address, which the authorize page returns to.
	 */
	private String callback;

	public OAuthRequestTokenTask(Context context, OAuthConsumer consumer, OAuthProvider provider, String callback) {
		this.context = context;
		this.consumer = consumer;
		this.provider = provider;
		this.callback = callback;
	}

	/**
	 * Returns the authorize url, or null when the request token could not be had.
	 */
	@Override
	protected String doInBackground(Void... params) {
		try {
			Log.i(TAG, "Retrieving request token");
			// Any exception, whether from the network or from OAuth, is logged and becomes null,
			// so the task never throws to its caller.
			return provider.retrieveRequestToken(consumer, callback);
		} catch (Exception e) {
			Log.e(TAG, "Error during OAuth retrieve request token", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String url) {
		super.onPostExecute(url);
		if (url != null) {
			Log.i(TAG, "Popping a browser with the authorize URL : " + url);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
					.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_FROM_BACKGROUND);
			context.startActivity(intent);
		} else if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
