/*
 * Stores and reads favorite songs in a local SQLite table. open() takes a writable or readable
 * handle from the helper and keeps it in the shared database field, which the add, get and delete
 * methods all use, so open must be called first. Every method locks on the helper instance, so
 * calls through one BDWork run one at a time. An insert runs in a transaction, a read turns rows
 * back into Song objects, and a delete matches on the song id.
 */
package com.BELDEREX.DJ.Xclusivo.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.BELDEREX.DJ.Xclusivo.Data.Song;

import java.util.ArrayList;

public class BDWork {
	private static final String TAG="BDWork";
    /**
     * Null until open runs; replaced on each later open.
     */
    private SQLiteDatabase database;
    private DJSQLiteHelper dbHelper;
 
    public SQLiteDatabase getDatabase() {
		return database;
	}

	public BDWork(Context context) {
        dbHelper = new DJSQLiteHelper(context);
    }
 
    /**
     * When write is true it asks the helper for getWritableDatabase, otherwise for
     * getReadableDatabase.
     */
    public void open(boolean write) throws SQLException {
    	synchronized (dbHelper) {
    		if(write) database = dbHelper.getWritableDatabase();
    		else database = dbHelper.getReadableDatabase();
    	}
    }
 
    /**
     * Closes the helper's database but keeps the field's reference, so open must be called again
     * before the other methods are used.
     */
    public void close() {
    	synchronized (dbHelper) {
    		dbHelper.close();
		}
    }
    
    /**
     * Copies five Song fields into a new row; the _id column is filled by autoincrement. Returns
     * true only when the insert produced a row id.
     */
    public boolean addFavoriteSong(Song item){    	
    	boolean isSuccess = false;
    	synchronized (dbHelper) {
    		database.beginTransaction();
    		try{
    			long id = -1;
    			ContentValues values = new ContentValues();
    			
    			values.put(DJSQLiteHelper.COLUMN_ID_SONG, item.getId_song());
    			values.put(DJSQLiteHelper.COLUMN_ID_CAT, item.getId_cat());
    			values.put(DJSQLiteHelper.COLUMN_TITLE, item.getTitle());
    			values.put(DJSQLiteHelper.COLUMN_SONG_URL, item.getSong_url());
    			values.put(DJSQLiteHelper.COLUMN_CAT_TITLE, item.getCat_title());

    			
    			id = database.insert(DJSQLiteHelper.TABLE_FAVORITES, null, values);
    			
    			// insert reports failure as -1 rather than throwing. The throw skips
    			// setTransactionSuccessful, so endTransaction rolls back.
    			if(id == -1){
    				throw new Exception();
    			}
    			database.setTransactionSuccessful();
    			isSuccess = true;
	    		Log.v(TAG, "isSuccess = true");
    		}
    		catch(Exception e){
    			e.printStackTrace();
	    		Log.v(TAG, "isSuccess = false");
    		} finally{
    			database.endTransaction();
    		}
    	}
		return isSuccess;
    }

    /**
     * Returns all rows in _id order, which is insertion order. Gives an empty list when the table
     * is empty and null if the query or a read throws.
     */
    public ArrayList<Song> getFavoriteSongs() {
    	Cursor cursor = null;
    	ArrayList<Song>songs = new ArrayList<Song>();
    	synchronized (dbHelper) {
    		try{
    			// column order: _id, _id_song, _id_cat, _title, _song_url, _cat_title
	    		cursor = database.query(DJSQLiteHelper.TABLE_FAVORITES, null, null, null, null, null, DJSQLiteHelper.COLUMN_ID);
	    		// The do-while reads the current row before it moves, so the cursor is placed on
	    		// the first row here, and an empty result returns before the loop.
	    		if(cursor.getCount()>0){
	    			cursor.moveToFirst();
	    		}
	    		else return songs;
				do {
					// The query passes a null projection, so every column comes back in table
					// order and index 0 (_id) is skipped.
					int id_song = cursor.getInt(1);
					int id_cat = cursor.getInt(2);
					String single_title = cursor.getString(3);
					String song_url = cursor.getString(4);
					String cat_title = cursor.getString(5);

					// Fields the table does not keep are set to 0 or "", and favorite is set to
					// true.
					songs.add(new Song(id_song, 0, id_cat, single_title, song_url, "", "", "", "", 0, cat_title, true));
				}
				while (cursor.moveToNext());
			} 
    		catch (Exception e) {
    			e.printStackTrace();
    			return null;
    		}
    		finally{
    			// Runs on every path, including the early empty-list return.
    			if(cursor != null && !cursor.isClosed())cursor.close();
    		}
    	}
		return songs;
    }
    
    /**
     * Removes every row with this song id, so repeated adds of one song go together. Returns true
     * whenever delete does not throw, even if no row matched.
     */
    public boolean deleteFavoriteSong(int _id_song){
    	boolean isSuccess = false;
    	synchronized (dbHelper) {
        	String whereClause = DJSQLiteHelper.COLUMN_ID_SONG + "= ?";
        	String[] whereArgs = new String[] { Integer.toString(_id_song) };
    		try{
    			
    			database.delete(DJSQLiteHelper.TABLE_FAVORITES, whereClause, whereArgs);
    			isSuccess = true;
	    		Log.v(TAG, "isSuccess = true");
    		}
    		catch(Exception e){
    			e.printStackTrace();
	    		Log.v(TAG, "isSuccess = false");
    		}
    	}
		return isSuccess;
    }

}
