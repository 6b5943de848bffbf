/*
 * Binds a list of Event records to rows of events_list_item, showing each event's date, title and
 * venue name. getView uses the holder pattern: a new row is inflated once with its three TextViews
 * cached in a ViewHolderEvents tag, and recycled rows reuse that tag and are refilled. The date
 * cell is tinted with the activity's theme color on each bind.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Data.Event;
import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

import java.util.ArrayList;

public class EventsListViewAdapter extends BaseAdapter {

    protected MainActivity activity;
    /**
     * Held by reference and read directly by getCount and getView, so the caller must notify the
     * adapter after changing it.
     */
    private ArrayList<Event> events;
    private LayoutInflater inflater = null;



    public EventsListViewAdapter(MainActivity activity, ArrayList<Event> events) {
        this.events = events;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return events.size();
    }

    public Object getItem(int position) {

        return events.get(position);

    }

    public long getItemId(int position) {
        // The position is used as the item id.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderEvents holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.events_list_item, null);
            holder = new ViewHolderEvents();

            holder.date_event = (TextView) convertView.findViewById(R.id.date_event);
            holder.name_event = (TextView) convertView.findViewById(R.id.name_event);
            holder.venue_event = (TextView) convertView.findViewById(R.id.venue_event);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderEvents) convertView.getTag();
        }

        // Exceptions during binding are logged and swallowed, which leaves the row with whatever
        // it showed before.
        try {

            final String date_event = events.get(position).getEvent_date();
            final String name_event = events.get(position).getTitle();
            // An event without a venue shows an empty venue, so a recycled row keeps no old text.
            final String venue_event = events.get(position).getVenue() != null ? events.get(position).getVenue().getVenue_name() : "";



            holder.date_event.setText(date_event);
            holder.name_event.setText(name_event);
            holder.venue_event.setText(venue_event);
            // The theme color is read from settings on each bind, so a changed theme shows as rows
            // are redrawn.
            holder.date_event.setBackgroundColor(activity.getSetting().getTheme_color_rgb());


        } catch (Exception e) {
            Log.e("AAAAAAAAAAAAAAAAAAAA", "BEDA");
            e.printStackTrace();
        }


        return convertView;
    }


}
