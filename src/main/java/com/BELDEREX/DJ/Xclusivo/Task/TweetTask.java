/*
 * Posts one status update through twitter4j on a worker thread. It authenticates with the app's
 * consumer key and secret from string resources, plus the access token and token secret passed to
 * execute. A wait dialog covers the request. A TwitterException sets failed, and onPostExecute,
 * after dismissing the dialog, shows the error_00 toast only in that case.
 */
package com.BELDEREX.DJ.Xclusivo.Task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.BELDEREX.DJ.Xclusivo.Utils.DialogUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.Utility;
import com.torroza.djxclusivo.R;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

public class TweetTask extends AsyncTask<Object, Void, Void> {

	protected Context context;
	protected String tw_token, token_sekret, text_tweet;

	Dialog dialog;
	/**
	 * Set in doInBackground and read in onPostExecute; AsyncTask runs the second only after the
	 * first returns, so the value is final when checked.
	 */
	boolean failed;

	public TweetTask(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog = DialogUtility.getWaitDialog(context, context.getString(R.string.wait_loading), true);
	}

	@Override
	protected Void doInBackground(Object... params) {
		// params layout is [0] Context, [1] access token, [2] token secret, [3] tweet text; all
		// four are cast without checks.
		context = (Context) params[0];
		tw_token = (String) params[1];
		token_sekret = (String) params[2];
		text_tweet = (String) params[3];

		TwitterFactory twitterFactory = new TwitterFactory();
		Twitter twitter = twitterFactory.getInstance();

		// Consumer credentials must be set before the access token, because the token is bound to
		// this consumer pair.
		twitter.setOAuthConsumer(context.getString(R.string.tw_consumer_key),
				context.getString(R.string.tw_consumer_secret));

		twitter.setOAuthAccessToken(new AccessToken(tw_token, token_sekret));
		StatusUpdate statusUpdate = new StatusUpdate(text_tweet);

		try {
			twitter4j.Status status = twitter.updateStatus(statusUpdate);
			System.out.println("status.getInReplyToScreenName() = " + status.getInReplyToScreenName());
		} catch (TwitterException e) {
			e.printStackTrace();
			failed = true;
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Success gives no feedback beyond the dialog closing; only a failure shows a toast.
		super.onPostExecute(null);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if (failed)
			Utility.showToast(context, R.string.error_00);
	}
}
