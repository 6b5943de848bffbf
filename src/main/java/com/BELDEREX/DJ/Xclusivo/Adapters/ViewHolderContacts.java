/*
 * Caches one row's views (four TextViews, a Button and two LinearLayouts) so that an adapter can
 * keep them in the row tag.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolderContacts 
{
	public TextView title;
	public TextView name;
	public TextView phone;
	public TextView email;
	
	public Button save_to_address_book;
	public LinearLayout phone_LL;
	public LinearLayout email_LL;	
}
