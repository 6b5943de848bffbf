/*
 * Full-screen view of one image. The url travels through the fragment's argument Bundle:
 * newInstance stores it, onCreate reads it back into imageUrl, and onCreateView hands it to
 * LoadImageUtility.LoadImage with a callback that hides the progress bar. LoadImage calls back
 * only on success, so the bar stays visible if loading fails.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Utils.LoadImageUtility;
import com.torroza.djxclusivo.R;

/**
 * Shows the photo at the url passed to newInstance, with a progress bar until it is loaded.
 */
public class BigPhotoFragment extends Fragment {
    static final String TAG = "BigPhotoFragment:";
    private MainActivity activity;

    private String imageUrl;

    // newInstance constructor for creating fragment with arguments
    public static BigPhotoFragment newInstance(String imageUrl) {
        // The url goes in the arguments instead of a constructor, so the framework can rebuild the
        // fragment with the same url after recreation.
        BigPhotoFragment fragment = new BigPhotoFragment();
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, imageUrl stays null and is passed to the loader as is.
        if (args != null) {
            imageUrl = args.getString("imageUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.big_photo, container, false);
        activity = (MainActivity) getActivity();

        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ImageView big_image = (ImageView) view.findViewById(R.id.big_image);
        LoadImageUtility.LoadImage(activity, big_image, new LoadImageUtility.OnCalc() {

            @Override
            public void OnComplete(Bitmap result) {
                progressBar.setVisibility(View.GONE);
            }
        }, imageUrl);
        return view;
    }

}
