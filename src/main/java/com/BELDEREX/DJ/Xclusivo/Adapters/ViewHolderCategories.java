/*
 * Holds a row's name TextView so that an adapter can cache it in a row tag.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.widget.TextView;

class ViewHolderCategories 
{
	public TextView name;
}
