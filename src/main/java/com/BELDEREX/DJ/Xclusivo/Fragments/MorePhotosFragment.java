/*
 * Photo gallery screen: a GridView bound to the activity's shared gallery_adapter, under a title
 * bar coloured from the settings. The fragment keeps no photos itself. The grid shows whatever
 * that adapter holds when the view is made, and changes only when the activity notifies the
 * adapter.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

/**
 * Grid of the photo thumbnails held by the activity. GalleryGridAdapter opens the big photo on a tap.
 */
public class MorePhotosFragment extends Fragment {
    static final String TAG = "MorePhotosFragment:";
    private MainActivity activity;
    private Resources res;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.more_photos_fragment, container, false);
        activity = (MainActivity) getActivity();
        res = activity.getResources();

        RelativeLayout titleLL = (RelativeLayout) view.findViewById(R.id.titleLL);
        titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

        GridView gallery = (GridView) view.findViewById(R.id.gallery);
        gallery.setAdapter(activity.gallery_adapter);

        RelativeLayout back = (RelativeLayout) view.findViewById(R.id.back);
        // The back row forwards to the activity's onBackPressed, matching the hardware back key.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        return view;
    }

}
