/*
 * Runs one add or remove of a favourite song against the local database on a worker thread, with a
 * wait dialog shown from onPreExecute until onPostExecute dismisses it. The boolean outcome goes
 * to the caller's OnAddDelCompleteInterface. The constructor's context only builds the dialog.
 * execute must receive the context, listener, operation and payload in a fixed order.
 */
package com.BELDEREX.DJ.Xclusivo.Task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.BELDEREX.DJ.Xclusivo.DB.BDWork;
import com.BELDEREX.DJ.Xclusivo.Data.Song;
import com.BELDEREX.DJ.Xclusivo.Utils.DialogUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.OnAddDelCompleteInterface;
import com.torroza.djxclusivo.R;

public class AddDelFavoriteSongsTask extends AsyncTask<Object, Void, Boolean> {

	protected Context context;
	protected OnAddDelCompleteInterface onAddDel;

	protected TYPE_ADD_DEL_OPERATION typeOperation;

	Dialog dialog;

	public AddDelFavoriteSongsTask(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog = DialogUtility.getWaitDialog(context, context.getString(R.string.wait_loading), true);
	}

	@Override
	protected Boolean doInBackground(Object... params) {

		// params layout is [0] Context, [1] listener, [2] TYPE_ADD_DEL_OPERATION, [3] a Song for
		// ADD or an Integer song id for DEL; any other type at an index throws ClassCastException
		// on the worker thread.
		context = (Context) params[0];
		onAddDel = (OnAddDelCompleteInterface) params[1];
		typeOperation = (TYPE_ADD_DEL_OPERATION) params[2];

		BDWork bdWork = new BDWork(context);
		// Stays false when the operation is neither ADD nor DEL, for example null, so the listener
		// still gets a result.
		boolean isSuccess = false;

		// The database is opened just before the single call and closed right after, so it is held
		// only for this one operation.
		bdWork.open(true);
		if (typeOperation == TYPE_ADD_DEL_OPERATION.ADD) {
			Song item = (Song) params[3];
			isSuccess = bdWork.addFavoriteSong(item);
		} else if (typeOperation == TYPE_ADD_DEL_OPERATION.DEL) {
			int _id_song = (Integer) params[3];
			isSuccess = bdWork.deleteFavoriteSong(_id_song);
		}
		bdWork.close();
		return isSuccess;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		onAddDel.OnLoadComplete(result);
	}

	public enum TYPE_ADD_DEL_OPERATION {
		ADD, DEL;
	}
}
