package com.BELDEREX.twitter_sdk;

/**
 * Implemented to inform owner about ends of some operation.
 */
public interface OnOperationFinishTW<Resp> {
	void onComplete(final Resp resp);

	/**
	 * TWCommunicator also calls this when login fails, not only when it is cancelled.
	 */
	void onCancel();
}
