/*
 * Start screen with no data of its own. When its view is created, it hides the activity's menu and
 * starts the settings request, so both run again whenever this view is recreated.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

/**
 * First screen. It hides the bottom menu and asks the activity for the settings; their answer
 * shows the menu and Home.
 */
public class SplashFragment extends Fragment {
    static final String TAG = "SplashFragment:";
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.splash_fragment, container, false);
        activity = (MainActivity) getActivity();

        // The menu is hidden before getSETTING() is called, so it is not shown while the settings
        // load.
        activity.hide_menu(true);
        activity.getSETTING();
        return view;
    }

}
