/*
 * Displays the details of one event chosen elsewhere in the app. It reads MainActivity.events at
 * current_event_position and fills the title, venue, address, city, date, time and description
 * views. The header takes the theme colour, tapping the address row opens the map activity for the
 * same event, and the back button defers to the activity. The position must be a valid index
 * before this view is created, because each lookup indexes the list directly.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

public class EventInfoFragment extends Fragment{
	
	  
	  /** EventInfoFragment*/
	  static final String TAG="EventInfoFragment:";

		/** MainActivity*/
		private MainActivity activity;

		private Resources res;

	  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		  //inflate the layout
		  View view= inflater.inflate(R.layout.event_info_fragment, container, false);
		  activity=(MainActivity) getActivity();
		  res = activity.getResources();

		  RelativeLayout titleLL= (RelativeLayout)view.findViewById(R.id.titleLL);
		  // The header colour follows the app theme setting, as in the other screens.
		  titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

		  LinearLayout event_address_LL= (LinearLayout)view.findViewById(R.id.event_address_LL);

		  TextView title= (TextView)view.findViewById(R.id.title);

		  TextView event_title= (TextView)view.findViewById(R.id.event_title);
		  TextView event_venue= (TextView)view.findViewById(R.id.event_venue);
		  TextView event_address= (TextView)view.findViewById(R.id.event_address);
		  TextView event_city= (TextView)view.findViewById(R.id.event_city);
		  TextView event_date= (TextView)view.findViewById(R.id.event_date);
		  TextView event_time= (TextView)view.findViewById(R.id.event_time);
		  TextView event_description= (TextView)view.findViewById(R.id.event_description);

		  // The event title appears twice: once in the header bar and once in the body.
		  title.setText(activity.events.get(activity.current_event_position).getTitle());

		  event_title.setText(activity.events.get(activity.current_event_position).getTitle());
		  // Venue name, address and city all come from the event's venue object.
		  event_venue.setText(activity.events.get(activity.current_event_position).getVenue().getVenue_name());
		  event_address.setText(activity.events.get(activity.current_event_position).getVenue().getAddress());
		  event_city.setText(activity.events.get(activity.current_event_position).getVenue().getCity());
		  event_date.setText(activity.events.get(activity.current_event_position).getEvent_date());
		  event_time.setText(activity.events.get(activity.current_event_position).getEvent_time());
		  event_description.setText(activity.events.get(activity.current_event_position).getDescription());

		  event_address_LL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the same position, so the map shows the event whose details are on
				// screen.
				activity.startMap_Activity(activity.current_event_position);
			}
		  });
		  		  
		  RelativeLayout back= (RelativeLayout)view.findViewById(R.id.back);
		  back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.onBackPressed();
			}
		  });
		  
		  return view;
	  }	  	  

}
