/*
 * Shows the More tab's menu list and turns a tapped row into navigation. Rows 0 and 6 push screens
 * directly onto the parent MoreFragment's stack, while rows 1 to 5 are handed to MainActivity
 * methods. The fragment must be a child of MoreFragment, as ShowMoreRootFragment arranges.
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

import com.BELDEREX.DJ.Xclusivo.Adapters.MoreListViewAdapter;
import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

public class MoreRootFragment extends Fragment {
    static final String TAG = "MoreRootFragment:";
    private MainActivity activity;
    private Resources res;
    private MoreListViewAdapter more_adapter;
    private MoreFragment mFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.more_root_fragment, container, false);
        activity = (MainActivity) getActivity();
        res = activity.getResources();
        more_adapter = new MoreListViewAdapter(activity);
        // A parent that is not a MoreFragment throws ClassCastException here. With no parent,
        // mFragment is null and taps on rows 0 and 6 throw NullPointerException.
        mFragment = (MoreFragment) getParentFragment();

        RelativeLayout titleLL = (RelativeLayout) view.findViewById(R.id.titleLL);
        // The title bar color comes from the activity's settings, as on the other screens.
        titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

        ListView more_list = (ListView) view.findViewById(R.id.more_list);
        more_list.setAdapter(more_adapter);
        more_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // The positions are tied to the row order in MoreListViewAdapter, so reordering
                // that adapter without changing these cases sends taps to the wrong screen.
                // Positions outside 0 to 6 are ignored.
                switch (position) {
                    case 0:
                        mFragment.ShowMoreShareFragment();
                        break;
                    case 1:
                        activity.getPHOTOS();
                        break;
                    case 2:
                        activity.getSOCIAL();
                        break;
                    case 3:
                        activity.getCONTACTS();
                        break;
                    case 4:
                        activity.getBIOGRAPHY();
                        break;
                    case 5:
                        activity.getVIDEOS();
                        break;
                    case 6:
                        mFragment.ShowMoreSupportFragment();
                        break;

                }
            }

        });
        return view;
    }

}
