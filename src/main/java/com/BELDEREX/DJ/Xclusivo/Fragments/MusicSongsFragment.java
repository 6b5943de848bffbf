/*
 * Song list for one category. The category name comes in through the argument Bundle and is used
 * only as the screen title. The rows come from the activity's songs adapter and songs list, which
 * must already hold this category's songs when the view is built. A tap copies that list into the
 * activity's play queue, sets the queue position and calls play_pause(true), so the activity owns
 * all playback state.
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
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

/**
 * Lists the songs of one category, held by the activity. Tapping a row plays that list from the
 * row's song.
 */
public class MusicSongsFragment extends Fragment {
    static final String TAG = "MusicSongsFragment:";
    private MainActivity activity;
    private Resources res;

    private String category_name;

    // newInstance constructor for creating fragment with arguments
    public static MusicSongsFragment newInstance(String category_name) {
        // The arguments keep the category name across fragment recreation; onCreate reads it back.
        MusicSongsFragment fragment = new MusicSongsFragment();
        Bundle args = new Bundle();
        args.putString("category_name", category_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, category_name stays null and the title is set to null text.
        if (args != null) {
            category_name = args.getString("category_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.music_songs_fragment, container, false);
        activity = (MainActivity) getActivity();
        res = activity.getResources();

        RelativeLayout titleLL = (RelativeLayout) view.findViewById(R.id.titleLL);
        titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(category_name);

        ListView songs_list = (ListView) view.findViewById(R.id.songs_list);
        songs_list.setAdapter(activity.getSongs_adapter());
        songs_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The play queue is replaced with this category's songs in the same order, so
                // position picks the same song in current_songs_list.
                activity.current_songs_list.clear();
                activity.current_songs_list.addAll(activity.getSongs_list());
                activity.current_song_position = position;
                // This is called only after the queue and position are set, so it sees the new
                // selection.
                activity.play_pause(true);
            }
        });

        RelativeLayout back = (RelativeLayout) view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        return view;
    }

}
