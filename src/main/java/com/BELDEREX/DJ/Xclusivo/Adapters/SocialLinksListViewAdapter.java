/*
 * Lists social links, and each row shows a link's label and an icon chosen from the link's type.
 * All data comes from the list handed to the constructor, which is held by reference and read each
 * time a row is drawn. Rows are recycled through a ViewHolderSocialLinks stored in the row tag, so
 * their views are searched only when a row is first inflated.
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

import com.BELDEREX.DJ.Xclusivo.Data.DJ_Social;
import com.torroza.djxclusivo.R;

import java.util.ArrayList;

public class SocialLinksListViewAdapter extends BaseAdapter {

	/**
	 * This empty list is replaced by the one the constructor receives.
	 */
	private ArrayList<DJ_Social> social_links = new ArrayList<DJ_Social>();
	private LayoutInflater inflater = null;
	protected Context context;	
	private Resources res;
	
	public SocialLinksListViewAdapter(Context context, ArrayList<DJ_Social> social_links) 
	{
		this.social_links = social_links;
		this.context=context; 
		res = context.getResources();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	 
	public int getCount() {
		return social_links.size();
	}
 
	public Object getItem(int position) {
		return social_links.get(position);
	}
 
	public long getItemId(int position) {
		return position;
	}
 
	public View getView(int position, View convertView, ViewGroup parent)
	{		
		ViewHolderSocialLinks holder;
		
		// A new row is inflated and tagged with its holder; a recycled row gives its holder back
		// through getTag.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.social_link_list_item, null);
            holder = new ViewHolderSocialLinks();
            
            holder.label = (TextView)convertView.findViewById(R.id.label);
            holder.ico = (ImageView)convertView.findViewById(R.id.ico);
            convertView.setTag(holder);
            
		}
		else
		{
			holder=(ViewHolderSocialLinks)convertView.getTag();
		}
		try
		{
			String label = this.social_links.get(position).getLabel();
			String type = this.social_links.get(position).getType();
			
			// The match is exact and case-sensitive, so "twitter" and "facebook" get their own
			// icons, while any other type, such as "Twitter" or "web", gets the generic url icon.
			// A null type throws here and is caught below, which leaves the row's previous icon
			// and label in place.
			if (type.equals("twitter"))
			{
				holder.ico.setImageResource(R.drawable.twitter);
			}
			else if (type.equals("facebook"))
			{
				holder.ico.setImageResource(R.drawable.facebook);
			}
			else
			{
				holder.ico.setImageResource(R.drawable.url);
			}
			holder.label.setText(label);
		}
		catch(Exception ex)
		{
			Log.e("AAAAAAAAAAAAAAAAAAAA", "BEDA");
			ex.printStackTrace();
		}
		return convertView;
	}
}
