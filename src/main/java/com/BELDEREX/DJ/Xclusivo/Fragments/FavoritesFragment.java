/*
 * Lists the activity's favourite songs and lets the user play one or switch into a delete mode.
 * The adapter receives the onDel flag when it is built, so the Edit/Done button flips the flag and
 * builds a fresh adapter instead of changing the existing one. The adapter is stored on the
 * activity. onResume chooses between the list and an empty-state layout based on the size of
 * favorites_table.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Adapters.FavoritesSongsListViewAdapter;
import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

public class FavoritesFragment extends Fragment{
	
	  
	  /** FavoritesFragment*/
	  static final String TAG="FavoritesFragment:";

	  /** MainActivity*/
	  private MainActivity activity;

	  /** instances*/
	  private ListView favorites_list;
	  /**
	   * True while the list is in delete mode, when the edit label reads Done.
	   */
	  private boolean onDel=false;

	  private LinearLayout no_favorites_LL;

	  private Resources res;

	  private TextView edit_text;
    
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		  //inflate the layout
		  View view= inflater.inflate(R.layout.favorites_fragment, container, false);
		  activity=(MainActivity) getActivity();
		  res = activity.getResources();

		  RelativeLayout titleLL= (RelativeLayout)view.findViewById(R.id.titleLL);
		  titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

		  
		  // Stored on the activity rather than in this fragment, so code there can reach the
		  // current adapter.
		  activity.favorites_adapter=new FavoritesSongsListViewAdapter(activity, activity.favorites_table,onDel);
		  
		  no_favorites_LL= (LinearLayout)view.findViewById(R.id.no_favorites_LL);
		  favorites_list= (ListView)view.findViewById(R.id.favorites_list);
		  favorites_list.setAdapter(activity.favorites_adapter);
		  favorites_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			  @Override
			  public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					  long arg3) {
				  // The play queue is replaced with the favorites in the same order, so position picks
				  // the same song in current_songs_list.
				  activity.current_songs_list.clear();
				  activity.current_songs_list.addAll(activity.favorites_table);
				  activity.current_song_position=position;
					activity.play_pause(true);
			  }
		  });
		  
			  edit_text= (TextView)view.findViewById(R.id.edit_text);
			  RelativeLayout edit= (RelativeLayout)view.findViewById(R.id.edit);
			  edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The toggle is ignored on an empty list, so delete mode can only start when
					// there is something to remove.
					if (activity.favorites_table.size()>0) {
						if (!onDel) {
							edit_text.setText(res.getString(R.string.done));
							onDel=true;	
						} else {
							edit_text.setText(res.getString(R.string.edit));
							onDel=false;
						}
						// A new adapter is needed because the mode is only passed at construction;
						// setting it redraws every row in the new mode.
						activity.favorites_adapter=new FavoritesSongsListViewAdapter(activity, activity.favorites_table,onDel);
						  favorites_list.setAdapter(activity.favorites_adapter);
					}
				}
			});
		return view;
	}	

	  /**
	   * Exactly one of the list and the empty-state layout is visible after each call.
	   */
	  public void set_no_favorites_screen(boolean no_favorites) {
			if (no_favorites) {
				favorites_list.setVisibility(View.GONE);
				no_favorites_LL.setVisibility(View.VISIBLE);
			} else {
				favorites_list.setVisibility(View.VISIBLE);
				no_favorites_LL.setVisibility(View.GONE);
			}			
	  }
	  
	   @Override
   	public void onResume() {
	   super.onResume();
	   // Checked on every resume, so favourites changed while away decide which view is shown.
	   if (activity.favorites_table.size()>0 ) {
		   set_no_favorites_screen(false);
		  } else {
			  set_no_favorites_screen(true);
		  }
	}
}
