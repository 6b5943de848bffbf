/*
 * Lists videos, and each row shows a title and a thumbnail. Rows are recycled through a
 * ViewHolderVideos kept in the row tag. Each thumbnail is fetched by
 * LoadImageUtility.LoadImageAutoReSize into the row's image view. The completion callback is
 * empty, so nothing else happens when a thumbnail arrives.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Data.VideoGallery;
import com.BELDEREX.DJ.Xclusivo.Utils.LoadImageUtility;
import com.torroza.djxclusivo.R;

import java.util.ArrayList;

public class VideosListViewAdapter extends BaseAdapter {

	private ArrayList<VideoGallery> gallery;

	private LayoutInflater inflater = null;
	protected Context context;	
		
	public VideosListViewAdapter(Context context, ArrayList<VideoGallery> gallery) 
	{
		this.gallery = gallery;
		this.context=context;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	 
	public int getCount() 
	{
		return gallery.size();
	}
 
	public Object getItem(int position) 
	{
		return gallery.get(position);
	}
 
	public long getItemId(int position) 
	{
		return position;
	}
 
	public View getView(int position, View convertView, ViewGroup parent)
	{		
		ViewHolderVideos holder;
		
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.videos_list_item, null);
            holder = new ViewHolderVideos();
            
            holder.name = (TextView)convertView.findViewById(R.id.name);
            
            holder.video_image = (ImageView)convertView.findViewById(R.id.video_image);
            convertView.setTag(holder);
            
		}
		else
		{
			holder=(ViewHolderVideos)convertView.getTag();
		}
		try
		{
			String name = this.gallery.get(position).getTitle();
			// A null url makes the check below throw; the catch logs it, and the row keeps its new
			// title and a cleared image.
			String url = this.gallery.get(position).getThumb_url();
			
			holder.name.setText(name);
			// Cleared first: an empty url or the text "null" skips the load, and a recycled row
			// shows no other video's image.
			holder.video_image.setImageDrawable(null);
			if (!url.equals("") && !url.equals("null"))
	        {		
			// Each bind starts a fresh load, including a bind of a recycled row.
			LoadImageUtility.LoadImageAutoReSize(context, holder.video_image, new LoadImageUtility.OnCalc() {
				
				@Override
				public void OnComplete(Bitmap bitmap) {
				}
			}, url);
	        }
		}
		catch(Exception ex)
		{
			// Errors are only logged, and the row is still returned.
			Log.e("AAAAAAAAAAAAAAAAAAAA", "BEDA");
			ex.printStackTrace();
		}
		return convertView;
	}
}
