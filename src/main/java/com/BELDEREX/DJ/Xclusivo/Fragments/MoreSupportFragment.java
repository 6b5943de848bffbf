/*
 * Shows support contact options under a themed title bar. One row composes an email from string
 * resources through SendUtility. Two rows push a BrowserFragment onto the parent MoreFragment's
 * stack with a URL read from resources. Back is delegated to MainActivity, and the fragment must
 * be a child of MoreFragment.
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

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Utils.SendUtility;
import com.torroza.djxclusivo.R;

public class MoreSupportFragment extends Fragment {
    static final String TAG = "MoreSupportFragment:";
    private MainActivity activity;
    private Resources res;
    private MoreFragment moreFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.more_support_fragment, container, false);
        activity = (MainActivity) getActivity();
        res = activity.getResources();
        // A parent that is not a MoreFragment throws ClassCastException here. With no parent,
        // moreFragment is null and the website and twitter taps throw NullPointerException.
        moreFragment = (MoreFragment) getParentFragment();

        RelativeLayout titleLL = (RelativeLayout) view.findViewById(R.id.titleLL);
        titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

        LinearLayout support_email = (LinearLayout) view.findViewById(R.id.support_email);
        support_email.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This ShareEmail call passes resource ids for every argument, while the share
                // screen passes strings.
                SendUtility.ShareEmail(activity, R.string.support_email, R.string.support_subject, R.string.text_send_email, R.string.text_chooser_email);
            }
        });

        LinearLayout support_website = (LinearLayout) view.findViewById(R.id.support_website);
        support_website.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty title is passed as is; the address comes from R.string.support_website.
                moreFragment.ShowBrowserFragment("", res.getString(R.string.support_website));
            }
        });

        LinearLayout support_twitter = (LinearLayout) view.findViewById(R.id.support_twitter);
        support_twitter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                moreFragment.ShowBrowserFragment("", res.getString(R.string.support_twitter));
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
