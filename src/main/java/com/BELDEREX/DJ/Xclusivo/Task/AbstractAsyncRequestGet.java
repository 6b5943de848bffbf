/*
 * Base for background GET requests. doInBackground unpacks the context, operation type and url
 * from its positional params and stores them in protected fields for subclasses. It then reads the
 * whole body over HttpURLConnection and decodes it as UTF-8, handing the string to the usual
 * AsyncTask result callbacks.
 */
package com.BELDEREX.DJ.Xclusivo.Task;

import android.content.Context;
import android.os.AsyncTask;

import com.BELDEREX.DJ.Xclusivo.Utils.Constants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET request run as execute(context, TYPE_GET_OPERATION, url). The result is the response body,
 * or null on any failure or a non-2xx status.
 */
public abstract class AbstractAsyncRequestGet extends AsyncTask<Object, Void, String> {

	public enum TYPE_GET_OPERATION {
		NONE;
	}

	protected Context context;
	protected TYPE_GET_OPERATION typeOperation;
	protected String url;

	@Override
	protected String doInBackground(Object... params) {
		// Params must come in exactly this order and with these types. A mismatch fails a cast
		// before the try block, so it throws instead of giving a null result.
		context = (Context) params[0];
		typeOperation = (TYPE_GET_OPERATION) params[1];
		url = (String) params[2];

		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(Constants.CONNECTION_TIMEOUT);
			connection.setReadTimeout(Constants.CONNECTION_TIMEOUT);
			connection.setRequestMethod("GET");
			int code = connection.getResponseCode();
			if (code < 200 || code > 299)
				return null;
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
