/*
 * Shows the song list, and each row has a 1-based number, a title, a category title and a
 * favourite toggle. Backgrounds alternate between two drawables. Tapping the toggle starts an
 * AddDelFavoriteSongsTask, whose callback sets the song's favourite flag from the task's result
 * and then refreshes the activity's songs adapter. That refresh redraws each icon from its flag.
 * Both icon bitmaps are decoded once in the constructor and shared by every row.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Data.Song;
import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Task.AddDelFavoriteSongsTask;
import com.BELDEREX.DJ.Xclusivo.Utils.OnAddDelCompleteInterface;
import com.torroza.djxclusivo.R;

import java.util.ArrayList;

public class SongsListViewAdapter extends BaseAdapter {

	private ArrayList<Song> songs = new ArrayList<Song>();
	private LayoutInflater inflater = null;
	/**
	 * Decoded once in the constructor and reused for every row, so binding a row never decodes a
	 * drawable.
	 */
	private Bitmap favorite;
	private Bitmap not_favorite;
	protected MainActivity activity;	
	
	public SongsListViewAdapter(MainActivity activity,ArrayList<Song> songs) 
	{
		this.songs = songs;
		this.activity=activity;
				
		this.favorite= BitmapFactory.decodeResource(activity.getResources(), R.drawable.favoriteon);
		this.not_favorite = BitmapFactory.decodeResource(activity.getResources(), R.drawable.favoriteoff);
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	 
	public int getCount() 
	{
		return songs.size();
	}
 
	public Object getItem(int position) 
	{
		return songs.get(position);
	}
 
	public long getItemId(int position) 
	{
		return position;
	}
 
	/**
	 * position is final so that the click listener and the task callbacks can capture it.
	 */
	public View getView(final int position, View convertView, ViewGroup parent)
	{		
		ViewHolderSongs holder;
		
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.songs_list_item, null);
            holder = new ViewHolderSongs();
            holder.SongLL = (LinearLayout)convertView.findViewById(R.id.SongLL);
            holder.number = (TextView)convertView.findViewById(R.id.number);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.cat_title = (TextView)convertView.findViewById(R.id.cat_title);
            holder.favorite = (ImageView)convertView.findViewById(R.id.favorite);
            convertView.setTag(holder);
            
		}
		else
		{
			holder=(ViewHolderSongs)convertView.getTag();
		}
		try
		{
			// Shifts to 1-based numbering: position 0 displays "1".
			int number = position + 1;
			holder.number.setText(Integer.toString(number));
			
			String title = this.songs.get(position).getTitle();
			holder.title.setText(title);
			
			String cat_title = this.songs.get(position).getCat_title();
			holder.cat_title.setText(cat_title);
            
			// A new listener replaces the old one each time a row is bound, so a recycled row acts
			// on its current song.
			holder.favorite.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//Add to or delete from favorites
					AddDelFavoriteSongsTask ad = new AddDelFavoriteSongsTask(activity);
				
					// The flag is read when the tap happens, not when the row was bound, so the
					// choice follows the latest state.
					if (!songs.get(position).getFavorite())
					{ 
						// ADD receives the whole Song object, while DEL below receives only its
						// id.
						ad.execute(activity, new OnAddDelCompleteInterface() {
							
							@Override
							public void OnLoadComplete(boolean isSuccess) {
								// Success sets the flag; failure sets it false, so the icon stays
								// off.
								if (isSuccess)
									songs.get(position).setFavorite(true);
								else
									songs.get(position).setFavorite(false);
								// The refresh goes through activity.getSongs_adapter(), so the
								// redraw reaches whichever adapter the activity currently holds.
								activity.getSongs_adapter().notifyDataSetChanged();
							}
						}, AddDelFavoriteSongsTask.TYPE_ADD_DEL_OPERATION.ADD, songs.get(position));
					}
					else
					{
						ad.execute(activity, new OnAddDelCompleteInterface() {
							
							@Override
							public void OnLoadComplete(boolean isSuccess) {	
								
								// Success clears the flag; failure keeps it set, so the icon stays
								// on.
								if (isSuccess)
									songs.get(position).setFavorite(false);
								else
									songs.get(position).setFavorite(true);
								
								activity.getSongs_adapter().notifyDataSetChanged();
							}
						}, AddDelFavoriteSongsTask.TYPE_ADD_DEL_OPERATION.DEL, songs.get(position).getId_song());	
					}	
				}
			});
			
			if (!songs.get(position).getFavorite())
			{	
				holder.favorite.setImageBitmap(not_favorite);
			}
			else
			{
				holder.favorite.setImageBitmap(favorite);
		 	} 			
		 	
			// Even positions (0, 2, 4, …) get row_bg1 and odd positions get row_bg2, which gives
			// striped rows.
			if (position % 2 == 0)
			{	
				holder.SongLL.setBackgroundResource(R.drawable.row_bg1);
			}
			else
			{	
				holder.SongLL.setBackgroundResource(R.drawable.row_bg2);
			}
		}
		catch(Exception ex)
		{
			Log.e("AAAAAAAAAAAAAAAAAAAA", "BEDA");
			ex.printStackTrace();
		}
		return convertView;
	}

}
