/*
 * MoreListViewAdapter fills this in when a row is inflated and reads it back from the row tag when
 * the row is reused.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolderMore 
{
	public TextView name;
	public ImageView more_image;
	
}
