/*
 * Builds each cell of a photo grid from a list of Gallery items. Each cell shows its thumbnail,
 * loaded through LoadImageUtility with a progress bar until the load reports back. A tap hands the
 * cell's full-size photo url to the activity's moreFragment. The activity is kept so that both its
 * inflater and that fragment can be reached.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.BELDEREX.DJ.Xclusivo.Data.Gallery;
import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.BELDEREX.DJ.Xclusivo.Utils.LoadImageUtility;
import com.torroza.djxclusivo.R;

import java.util.ArrayList;

public class GalleryGridAdapter extends ArrayAdapter<Gallery> 
{
    MainActivity activity;
    ArrayList<Gallery> gallery;
 
    public GalleryGridAdapter(MainActivity activity, ArrayList<Gallery> gallery)
    {
        super(activity, R.layout.gallery_grid_item, gallery);
        this.activity=activity;
        this.gallery=gallery;
    }
@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new cell is inflated on every call and convertView is not used, so each cell gets its
		// own listener and progress bar.
		View view = layoutInflater.inflate(R.layout.gallery_grid_item,parent,false);
        final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        ImageView imageview = (ImageView) view.findViewById(R.id.imageGallery);
        
        String url = getItem(position).getThumb_url();
        final String big_url = getItem(position).getPhoto_url(); 
        	        	
        // An empty url or the literal text "null" skips the load, which leaves the progress bar
        // showing.
        if (!url.equals("") && !url.equals("null"))
        {
        	LoadImageUtility.LoadImage(activity, imageview, new LoadImageUtility.OnCalc() {
      
        		@Override
        		public void OnComplete(Bitmap bitmap) {
        			// Hides the spinner once the load reports completion; the bitmap passed in is
        			// not used here.
        			progressBar.setVisibility(View.GONE);
        		}
        	}, url);
        }
        
		imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// big_url is captured per cell, so a tap opens that cell's own photo even when its
				// thumbnail load was skipped.
				activity.moreFragment.ShowBigPhotoFragment(big_url);	
			}
		});
        return view;
	}
}
