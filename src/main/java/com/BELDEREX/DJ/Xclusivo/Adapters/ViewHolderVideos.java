/*
 * VideosListViewAdapter fills these in on inflation and reads them from the row tag when the row
 * is reused.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolderVideos 
{
	public TextView name;
	public ImageView video_image;
}
