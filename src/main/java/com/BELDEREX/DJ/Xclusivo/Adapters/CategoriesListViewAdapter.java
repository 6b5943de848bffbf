/*
 * Feeds a ListView one row per SongsCategories entry, showing only its title. getCount, getItem
 * and getView all read the same list, held by reference. getView recycles rows by keeping the
 * title TextView in a holder stored as the row's tag, so findViewById runs once per inflated row.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Data.SongsCategories;
import com.torroza.djxclusivo.R;

import java.util.ArrayList;

/**
 * List of music categories. Each row shows the category title.
 */
public class CategoriesListViewAdapter extends BaseAdapter {

	/**
	 * The constructor must get a non-null list, because getCount calls size() on it.
	 */
	private ArrayList<SongsCategories> categories = new ArrayList<SongsCategories>();
	private LayoutInflater inflater = null;
	protected Context context;

	public CategoriesListViewAdapter(Context context, ArrayList<SongsCategories> categories) 
	{
		// The list is kept by reference, so the caller's changes show after
		// notifyDataSetChanged().
		this.categories = categories;
		this.context=context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	 
	public int getCount() {
		return categories.size();
	}
 
	public Object getItem(int position) {
		return categories.get(position);
	}
 
	public long getItemId(int position) {
		return position;
	}
 
	public View getView(int position, View convertView, ViewGroup parent)
	{		
		ViewHolderCategories holder;
		
		// A null convertView means the ListView has no row to recycle, so a new row is inflated
		// and its holder attached. Otherwise the holder from an earlier call is reused.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.categories_list_item, null);
            holder = new ViewHolderCategories();
            holder.name = (TextView)convertView.findViewById(R.id.name);
            convertView.setTag(holder);
		}
		else
		{
			holder=(ViewHolderCategories)convertView.getTag();
		}
		try
		{
			holder.name.setText(this.categories.get(position).getTitle());
		}
		catch(Exception ex)
		{
			Log.e("AAAAAAAAAAAAAAAAAAAA", "BEDA");
			ex.printStackTrace();
		}
		return convertView;
	}
}
