/*
 * Caches one row's three TextViews so that an adapter can keep them in the row tag.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.widget.TextView;

class ViewHolderEvents 
{
	public TextView name_event;
	public TextView date_event;
	public TextView venue_event;
}
