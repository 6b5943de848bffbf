/*
 * Shows a biography screen. The HTML text given to newInstance is stored in the fragment arguments
 * and read back in onCreate. onCreateView renders it as plain text under a themed title bar and an
 * image taken from the activity's settings. The back control hands navigation to
 * MainActivity.onBackPressed.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Utils.LoadImageUtility;
import com.torroza.djxclusivo.R;

public class MoreBiographyFragment extends Fragment {
    static final String TAG = "MoreBiographyFragment:";
    private MainActivity activity;
    private Resources res;

    /**
     * Filled from the arguments in onCreate; stays null if the fragment was created without
     * arguments.
     */
    private String biographyString;


    // newInstance constructor for creating fragment with arguments
    public static MoreBiographyFragment newInstance(String biographyString) {
        // Passing the text through setArguments rather than a field keeps it in the Bundle that
        // the framework hands back when it recreates the fragment.
        MoreBiographyFragment fragment = new MoreBiographyFragment();
        Bundle args = new Bundle();
        args.putString("biographyString", biographyString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            biographyString = args.getString("biographyString");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.more_biography_fragment, container, false);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        activity = (MainActivity) getActivity();
        res = activity.getResources();

        RelativeLayout titleLL = (RelativeLayout) view.findViewById(R.id.titleLL);
        titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());
        ImageView bio_image = (ImageView) view.findViewById(R.id.bio_image);
        // The completion callback is empty, so nothing here reacts when loading finishes; the
        // ImageView itself is passed to the loader.
        LoadImageUtility.LoadImage(activity, bio_image, new LoadImageUtility.OnCalc() {

            @Override
            public void OnComplete(Bitmap result) {
            }
        }, activity.getSetting().getBio_image());

        TextView biography = (TextView) view.findViewById(R.id.biography);
        biography.setText(Html.fromHtml(biographyString));
        // Rendering first and then calling toString drops any styling spans, which leaves plain
        // text. The replace then removes literal "<p>" sequences still present in that text: for
        // example, "&lt;p&gt;Hi" renders to "<p>Hi" and ends up as "Hi".
        biography.setText(biography.getText().toString().replace("<p>", ""));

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
