/*
 * Loads the saved favourite songs from the local database on a worker thread and hands the list to
 * an OnGetFavoritesCompleteInterface on the UI thread. A wait dialog shows from onPreExecute until
 * the result arrives. execute expects the Context at index 0 and the listener at index 1. The
 * constructor's context is used only for the dialog.
 */
package com.BELDEREX.DJ.Xclusivo.Task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.BELDEREX.DJ.Xclusivo.DB.BDWork;
import com.BELDEREX.DJ.Xclusivo.Data.Song;
import com.BELDEREX.DJ.Xclusivo.Utils.DialogUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.OnGetFavoritesCompleteInterface;
import com.torroza.djxclusivo.R;

import java.util.ArrayList;

public class GetFavoriteSongsTask extends AsyncTask<Object, Void, ArrayList<Song>> {

	protected Context context;
	protected OnGetFavoritesCompleteInterface onget;

	Dialog dialog;

	public GetFavoriteSongsTask(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog = DialogUtility.getWaitDialog(context, context.getString(R.string.wait_loading), true);
	}

	@Override
	protected ArrayList<Song> doInBackground(Object... params) {
		context = (Context) params[0];
		onget = (OnGetFavoritesCompleteInterface) params[1];

		BDWork b = new BDWork(context);
		// Opened with false here, unlike the true passed by the add/delete task. The list is fully
		// read before close, so the returned list does not depend on the open database.
		b.open(false);
		ArrayList<Song> favorites = b.getFavoriteSongs();
		b.close();

		return favorites;
	}

	@Override
	protected void onPostExecute(ArrayList<Song> result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		onget.OnLoadComplete(result);
	}
}
