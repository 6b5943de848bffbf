/*
 * Event list screen that shows the activity's shared events_adapter and owns no data. A tap stores
 * the row position in activity.current_event_position before calling the parent EventsFragment.
 * This fragment must therefore be hosted as a child of EventsFragment, or the cast in the click
 * listener fails.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

/**
 * Lists activity.events. Tapping a row keeps its position on the activity and asks the parent
 * EventsFragment for the event's info.
 */
public class EventsListFragment extends Fragment{

	  /** EventsListFragment*/
	  static final String TAG="EventsListFragment:";

	  /** MainActivity*/
	  private MainActivity activity;

	  private Resources res;

	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		  //inflate the layout
		  View view= inflater.inflate(R.layout.events_list_fragment, container, false);
		  activity=(MainActivity) getActivity();
		  res = activity.getResources();

		  RelativeLayout titleLL= (RelativeLayout)view.findViewById(R.id.titleLL);
		  // The title bar takes the theme colour from the activity's settings, so getSetting()
		  // must already return a loaded value when this view is created.
		  titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

		  ListView events_list= (ListView)view.findViewById(R.id.events_list);
		  events_list.setAdapter(activity.events_adapter);
		  events_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			  @Override
			  public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					  long arg3) {
				  // EventInfoFragment reads the event at this position.
				  activity.current_event_position=position;
				  ((EventsFragment)getParentFragment()).ShowEventInfoFragment();
			  }
		  });
		  return view;
	  }

}
