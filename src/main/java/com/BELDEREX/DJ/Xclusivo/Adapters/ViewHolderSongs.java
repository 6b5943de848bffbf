/*
 * SongsListViewAdapter fills these in on inflation; SongLL gets the alternating background, and
 * favorite shows the toggle icon.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolderSongs 
{
	public LinearLayout SongLL;	
	public TextView number;
	public TextView title;
	public TextView cat_title;
	public ImageView favorite;
}
