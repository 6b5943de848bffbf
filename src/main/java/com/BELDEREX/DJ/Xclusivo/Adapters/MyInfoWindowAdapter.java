/*
 * Supplies the contents of a Google Maps marker info window from a list of venues. The marker's
 * snippet carries a venue id, which is matched against that list to fill in the name and address.
 * Returning null from getInfoWindow keeps the map's default frame around these contents.
 */
package com.BELDEREX.DJ.Xclusivo.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Data.Venue;
import com.torroza.djxclusivo.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

public class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	private ArrayList<Venue> items;
	private Context context;

	public MyInfoWindowAdapter(Context context, ArrayList<Venue> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// The context must be an Activity because its inflater is used; any other Context fails
		// the cast.
		View myContentsView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.map_custom_infowindow_contents, null);
		// The snippet must be the id as decimal text; for example, "12" selects the venue whose id
		// is 12.
		Venue item = getMatchPlaceByPlaceId(Integer.parseInt(marker.getSnippet()));
		TextView title = ((TextView) myContentsView
				.findViewById(R.id.venue_nameTextView));
		title.setText(item.getVenue_name());
		TextView address = ((TextView) myContentsView
				.findViewById(R.id.addressTextView));
		address.setText(item.getAddress());
		return myContentsView;
	}

	private Venue getMatchPlaceByPlaceId(int id) {
		// Linear scan in which the first venue with a matching id wins; null is returned when none
		// matches.
		for (Venue item : this.items) {
			if (item.getId_venue() == id) {
				return item;
			}
		}
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}
}
