/*
 * Fills a fixed menu list from two constant arrays matched by position: names holds string
 * resource ids and drawable_ids holds image ids. The row count comes from names alone. Rows are
 * recycled through a ViewHolderMore kept in each row's tag.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Utils.Constants;
import com.torroza.djxclusivo.R;

public class MoreListViewAdapter extends BaseAdapter {

	protected Context context;	
	private LayoutInflater inflater = null;	
	/**
	 * Must be at least as long as names; if it is shorter, the lookup in getView throws, and the
	 * catch there logs it.
	 */
	private int [] drawable_ids = Constants.MORE_IMAGES;
	private int [] names = Constants.MORE_ITEMS;
	private Resources res;
	
	public MoreListViewAdapter(Context context) 
	{	
		this.context=context;
		res = context.getResources();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	 
	public int getCount() {
		return names.length;
	}
 
	public Object getItem(int position) {
		// Returns the string resource id, not the resolved text.
		return names[position];
	}
 
	public long getItemId(int position) {
		return position;
	}
 
	public View getView(int position, View convertView, ViewGroup parent)
	{		
		ViewHolderMore holder;
		
		// Only a fresh row is inflated and searched for its views; a recycled row brings its
		// holder in its tag.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.more_list_item, null);
            holder = new ViewHolderMore();
            holder.name = (TextView)convertView.findViewById(R.id.name);
            holder.more_image = (ImageView)convertView.findViewById(R.id.more_image);
            convertView.setTag(holder);
            
		}
		else
		{
			holder=(ViewHolderMore)convertView.getTag();
		}
		// A failure here is logged, and the row is returned still showing whatever it was last
		// given.
		try
		{
			String name = this.res.getString(names[position]);
			
			holder.name.setText(name);
			
			holder.more_image.setImageResource(drawable_ids[position]);	
		}
		catch(Exception ex)
		{
			Log.e("AAAAAAAAAAAAAAAAAAAA", "BEDA");
			ex.printStackTrace();
		}
		return convertView;
	}
}
