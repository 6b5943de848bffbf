/*
 * Caches one row's layout, four TextViews and an ImageView so that an adapter can store them in
 * the row tag.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolderFavorites 
{
	public LinearLayout SongLL;
	public TextView number;
	public TextView title;
	public TextView text_margin;
	public TextView cat_title;
	public ImageView delete;
}
