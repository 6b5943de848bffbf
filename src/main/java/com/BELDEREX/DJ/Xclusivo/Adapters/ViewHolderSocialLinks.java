/*
 * SocialLinksListViewAdapter fills this in on inflation and reads it from the row tag when the row
 * is recycled.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolderSocialLinks 
{
	public TextView label;
	public ImageView ico;
}
