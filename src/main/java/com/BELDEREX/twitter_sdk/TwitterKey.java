/*
 * Holds an OAuth access token and token secret. isValid returns true only when both are non-null
 * and non-empty, so the empty-string defaults from preferences count as not valid.
 */
package com.BELDEREX.twitter_sdk;

public class TwitterKey {

	private String token;
	private String token_sekret;

	public TwitterKey(String token, String token_sekret) {
		this.token = token;
		this.token_sekret = token_sekret;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken_sekret() {
		return token_sekret;
	}

	public void setToken_sekret(String token_sekret) {
		this.token_sekret = token_sekret;
	}

	public boolean isValid() {
		return (token != null && token.length() > 0 && token_sekret != null && token_sekret.length() > 0);
	}

}
