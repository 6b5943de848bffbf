/*
 * Video list screen that shows activity.video_gallery through the shared video_gallery_adapter. On
 * a tap, the parent MoreFragment opens the chosen video's url in its browser fragment, titled with
 * the video's title. The listener indexes video_gallery by row position, so that list and the
 * adapter's rows must stay in the same order. This fragment must also be hosted inside
 * MoreFragment.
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
 * Lists the videos held by the activity. A tap opens the video in the in-app browser.
 */
public class MoreVideosFragment extends Fragment {
    static final String TAG = "MoreVideosFragment:";
    private MainActivity activity;
    private Resources res;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.more_videos_fragment, container, false);
        activity = (MainActivity) getActivity();
        res = activity.getResources();

        RelativeLayout titleLL = (RelativeLayout) view.findViewById(R.id.titleLL);
        titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

        ListView video_list = (ListView) view.findViewById(R.id.video_list);
        video_list.setAdapter(activity.video_gallery_adapter);
        video_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // For position 0, the first video's getTitle() becomes the browser title and its
            // getVideo_url() the page loaded. Only ShowBrowserFragment is called here.
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Opens in the browser child of the parent MoreFragment, so back returns here.
                ((MoreFragment) getParentFragment()).ShowBrowserFragment(
                        activity.video_gallery.get(position).getTitle(), activity.video_gallery.get(position).getVideo_url());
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
