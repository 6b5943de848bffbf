/*
 * Shows the music category list. The screen has a banner ad loaded into the adMob container, a
 * themed title bar, an image from settings, and a ListView fed by MainActivity's shared categories
 * adapter. A tap looks up the category at that position in MainActivity's categories list and asks
 * the activity to load its songs by id and title.
 */
package com.BELDEREX.DJ.Xclusivo.Fragments;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Utils.LoadImageUtility;
import com.torroza.djxclusivo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MusicCategoriesFragment extends Fragment {
    static final String TAG = "MusicCategoriesFragment:";
    private MainActivity activity;
    private Resources res;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.music_categories_fragment, container, false);
        activity = (MainActivity) getActivity();
        res = activity.getResources();

        AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        // The ad unit id is read from R.string.admob_publisher_id. The ad view is added to the
        // layout before loadAd starts the request.
        adView.setAdUnitId(getResources().getString(R.string.admob_publisher_id));

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.adMob);
        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        RelativeLayout titleLL = (RelativeLayout) view.findViewById(R.id.titleLL);
        titleLL.setBackgroundColor(activity.getSetting().getTheme_color_rgb());

        ImageView music_image = (ImageView) view.findViewById(R.id.music_image);
        LoadImageUtility.LoadImage(activity, music_image, new LoadImageUtility.OnCalc() {

            @Override
            public void OnComplete(Bitmap result) {
            }
        }, activity.getSetting().getMusic_image());

        ListView categories_list = (ListView) view.findViewById(R.id.categories_list);
        // The adapter and the list read in the click handler both come from the activity, so
        // positions line up only while the adapter shows that same list in the same order.
        categories_list.setAdapter(activity.getCategories_adapter());
        categories_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Example: a category with id_cat 12 at position 3 is passed on as the string
                // "12", together with its title.
                String id = Integer.toString(activity.getCategories_list().get(position).getId_cat());
                String title = activity.getCategories_list().get(position).getTitle();
                activity.getSONGS(id, title);
            }
        });
        return view;
    }

}
