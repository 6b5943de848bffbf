/*
 * Hosts the events screens as child fragments and keeps its own back stack in events_fragments,
 * where the last entry is the one on screen. The Show methods replace the frame content and push
 * the new fragment, and onBackPressed pops an entry and shows the previous one again. If the
 * activity has no events yet, creation asks it to load them instead of showing anything.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class EventsFragment extends Fragment{

	  /** EventsFragment*/
	  static final String TAG="EventsFragment:";

	  /** MainActivity*/
	  private MainActivity activity;

	  private Resources res;
	  
		FragmentManager currentFragmentManager;
		/**
		 * Order is display order, and the last element is the fragment currently shown.
		 */
		public ArrayList<Fragment> events_fragments = new ArrayList<Fragment>();
		
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		  //inflate the layout
		  View view= inflater.inflate(R.layout.events_fragment, container, false);
		  activity=(MainActivity) getActivity();
		  res = activity.getResources();
		  
		  currentFragmentManager = getChildFragmentManager();
		  // With no events, loading is requested from the activity; otherwise the top of the stack
		  // is shown again after the view is re-created.
		  if (activity.events.size()==0) {
			  activity.getEVENTS();
		  } else {
			  getfragment();

		  }
		  
		  return view;
	  }  	    	
	  
	  public void getfragment() {
		  // Nothing is shown when the stack is empty.
		  if (events_fragments.size()>0) {
			  show_fragment(events_fragments.get(events_fragments.size()-1));

		  }
	  }
	  
	  
	  public void show_fragment(Fragment fragment) { 
		  try {
			  FragmentTransaction ft=currentFragmentManager.beginTransaction();
				ft.replace(R.id.events_frame,fragment);
				// commitAllowingStateLoss lets the replace go through even after the host's state
				// has been saved.
				ft.commitAllowingStateLoss();
		  }
		  catch (Exception e) {}
	  }

	  @Override
	  public void onDetach() {
	      super.onDetach();

	          try {
	              // Clears the support Fragment's private child manager field by reflection; if
	              // the field is missing or not accessible, the failure is rethrown as an
	              // unchecked exception.
	              Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
	              childFragmentManager.setAccessible(true);
	              childFragmentManager.set(this, null);

	          } catch (NoSuchFieldException e) {
	              throw new RuntimeException(e);
	          } catch (IllegalAccessException e) {
	              throw new RuntimeException(e);
	          }
	      
	  }
	  
	  public boolean onBackPressed() {
			Log.v(TAG,"onBackPressed");
			Log.v(TAG,"events_fragments.size()="+events_fragments.size());
		// Example: with [list, info] the info entry is removed, list is shown again, and false is
		// returned; with only [list] nothing changes and true is returned.
		if (events_fragments.size()>1) {
			events_fragments.remove(events_fragments.size()-1);
			show_fragment(events_fragments.get(events_fragments.size()-1));
			return false;
		}
		return true;
	  }
	  
	  public void ShowEventsListFragment() {
		  // Each call creates a new instance, so repeated calls push separate entries.
		  EventsListFragment fragment=new EventsListFragment();
		  show_fragment(fragment);
		  events_fragments.add(fragment);
	  }
	  
	  public void ShowEventInfoFragment() {
		  EventInfoFragment fragment=new EventInfoFragment();
		  show_fragment(fragment);
		  events_fragments.add(fragment);
	  }

}
