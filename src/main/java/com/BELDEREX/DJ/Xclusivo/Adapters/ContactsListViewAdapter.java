/*
 * Binds a list of DJ_Contact records to rows of contacts_list_item for the MainActivity that owns
 * it. getView inflates a row once, caches its views in a ViewHolderContacts tag, then fills the
 * row and wires three click targets on each bind. The email area starts a send-email flow through
 * SendUtility, the phone area starts a call, and the save button opens ShareDialog, which saves
 * the contact only after the user confirms. The list is held by reference, so changes the caller
 * makes show once the adapter is notified.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Data.DJ_Contact;
import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Utils.SendUtility;
import com.torroza.djxclusivo.R;

import java.util.ArrayList;

public class ContactsListViewAdapter extends BaseAdapter {

    protected MainActivity activity;
    /**
     * The constructor always replaces this empty list with its argument.
     */
    private ArrayList<DJ_Contact> contacts = new ArrayList<DJ_Contact>();
    private LayoutInflater inflater = null;

    public ContactsListViewAdapter(MainActivity activity, ArrayList<DJ_Contact> contacts) {
        this.contacts = contacts;
        this.activity = activity;
        // The inflater is fetched from the activity once and reused for every new row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public int getCount() {
        return contacts.size();
    }
    public Object getItem(int position) {

        return contacts.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift when items are added or removed.
        return position;
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderContacts holder;
        // A null convertView means there is no row to recycle, so a row is inflated and its child
        // views are cached in a holder stored as the view's tag. Otherwise the tag from an earlier
        // inflate is reused, which relies on every recycled row having been built by this branch.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.contacts_list_item, null);
            holder = new ViewHolderContacts();

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.email = (TextView) convertView.findViewById(R.id.email);
            holder.phone = (TextView) convertView.findViewById(R.id.phone);


            holder.email_LL = (LinearLayout) convertView.findViewById(R.id.email_LL);
            holder.phone_LL = (LinearLayout) convertView.findViewById(R.id.phone_LL);


            holder.save_to_address_book = (Button) convertView.findViewById(R.id.save_to_address_book);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolderContacts) convertView.getTag();
        }

        // Any exception while binding is logged, and the row is returned as it stands, possibly
        // still showing the data it held before recycling.
        try {
            final String name = contacts.get(position).getName();
            final String title = contacts.get(position).getTitle();
            final String email = contacts.get(position).getEmail();
            final String phone = contacts.get(position).getPhone();


            holder.name.setText(name);
            holder.title.setText(title);
            holder.email.setText(email);
            holder.phone.setText(phone);


            // Listeners are set again on each bind so that the captured email, phone and name
            // belong to this position, not to the one the recycled row showed last.
            holder.email_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendUtility.ShareEmail(activity, email, R.string.text_subject_email, R.string.text_send_email, R.string.text_chooser_email);
                }
            });

            holder.phone_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SendUtility.CallPhone(activity, phone);

                }
            });

            // The button background follows the theme color from the activity's settings, read
            // again on each bind.
            holder.save_to_address_book.setBackgroundColor(activity.getSetting().getTheme_color_rgb());
            holder.save_to_address_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShareDialog(activity, name, phone, email);

                }
            });

        }  catch (Exception e) {
            Log.e("AAAAAAAAAAAAAAAAAAAA", "ERROR adapter");
            e.printStackTrace();
        }

        return convertView;
    }


    /**
     * Asks for confirmation before passing name, phone and email to SendUtility.save_contact. It
     * works with any Context, not only the owning activity.
     */
    public  void ShareDialog(final Context context, final String name, final String phone, final String email) {

        final Resources res = context.getResources();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(R.string.save_to_address_book);

        alertDialog.setMessage(res.getString(R.string.save_to_message));


        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                    // The dialog is closed before the save call runs.
                    dialog.cancel();
                    SendUtility.save_contact(context, name, phone, email);

            }

        });

        // Setting Negative button
        alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // The dialog is not cancelable, so back or an outside tap leaves it open and only yes or
        // no closes it.
        alertDialog.setCancelable(false);

        // Showing Alert Message
        alertDialog.show();

    }

}
