/*
 * Shows a map for one venue. The venue's name, address and full address arrive as intent extras,
 * along with a theme color for the title bar. onCreate sets up the map and its info window
 * adapter, then starts a geocode request built from the full address. When the response arrives,
 * AsyncGetGeoCodeRequest parses the coordinates, replaces the venue list with one Venue and calls
 * addAllMarkers, which draws a marker for each venue and moves the camera to it. Map calls are
 * skipped while mMap is null.
 */
package com.BELDEREX.DJ.Xclusivo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.Adapters.MyInfoWindowAdapter;
import com.BELDEREX.DJ.Xclusivo.Data.Venue;
import com.BELDEREX.DJ.Xclusivo.Task.AbstractAsyncRequestGet;
import com.BELDEREX.DJ.Xclusivo.Utils.Constants;
import com.BELDEREX.DJ.Xclusivo.Utils.DialogUtility;
import com.BELDEREX.DJ.Xclusivo.Utils.JsonParser;
import com.BELDEREX.DJ.Xclusivo.Utils.Utility;
import com.torroza.djxclusivo.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class MapActivity  extends FragmentActivity {


    protected MainActivity act;
    private SupportMapFragment mMapFragment;
    private GoogleMap mMap;

    /**
     * The same list is given to MyInfoWindowAdapter; onPostExecute refills it before markers are
     * added.
     */
    private ArrayList<Venue> items = new ArrayList<Venue>();
    private MyInfoWindowAdapter myInfoWindowAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




        setContentView(R.layout.map_activity);

        mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapSupportMapFragment);
        // getMap can return null when the map is not ready, which is why the later map calls check
        // mMap.
        mMap = mMapFragment.getMap();


        // get input data
        int color_theme = getIntent().getIntExtra("color_theme", 0);

        TextView title = (TextView) findViewById(R.id.title);
        RelativeLayout titleLL = (RelativeLayout) findViewById(R.id.titleLL);
        // The title bar takes the theme color extra, which defaults to 0, a fully transparent
        // color, when the caller passes none.
        titleLL.setBackgroundColor(color_theme);

        if (mMap != null)
            mMap.setMyLocationEnabled(true);

        String venue_name = getIntent().getStringExtra("venue_name");
        title.setText(venue_name);

        String address = getIntent().getStringExtra("address");

        String full_address = getIntent().getStringExtra("full_address");

        myInfoWindowAdapter = new MyInfoWindowAdapter(MapActivity.this, items);
        if (mMap != null)
            mMap.setInfoWindowAdapter(myInfoWindowAdapter);


        // TYPE_GOOGLE_GEOCODE selects the geocode branch in onPostExecute. Only full_address is geocoded;
        // venue_name and address just fill the Venue built from the result.
        new AsyncGetGeoCodeRequest(MapActivity.this, venue_name, address, Constants.TYPE_GOOGLE_GEOCODE).execute(MapActivity.this, AbstractAsyncRequestGet.TYPE_GET_OPERATION.NONE, Constants.API_GOOGLE_GEOCODE + Utility.generateGeocodeAddress(full_address, false));


        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MapActivity.this.finish();
                MapActivity.this.onBackPressed();
            }
        });

    }

    /**
     * Builds one marker drawable from marker_icon by rendering an ImageView through
     * Utility.getViewDrawable, and reuses it for every venue.
     */
    private void addAllMarkers(Context context){
        if(mMap != null) {
            ImageView img = new ImageView(context);
            img.setImageResource(R.drawable.marker_icon);

            Drawable d = Utility.getViewDrawable(context, img);
            for (final Venue item : items) {
                addMarker(d, item);
            }
        }
    }

    /**
     * Marker work is posted to the UI thread, so this may be called from a callback on another
     * thread.
     */
    private void addMarker(final Drawable d, final Venue item){
        if(mMap != null && MapActivity.this != null){
            MapActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(d!= null){
                        // The drawable is cast to BitmapDrawable so its bitmap can become the
                        // marker icon.
                        Bitmap bmp = ((BitmapDrawable)d).getBitmap();

                        // The venue id goes into the snippet as text; for example, id 1 becomes
                        // "1".
                        mMap.addMarker(new MarkerOptions().position(item.getLatLng()).snippet(Long.toString(item.getId_venue())).icon(BitmapDescriptorFactory.fromBitmap(bmp)));

                        // The camera zooms to level 12 on the venue over 2000 ms. With several
                        // venues, each call retargets the camera, so it ends on the last one.
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getLatLng(), 12f), 2000, null);
                    }
                }
            });
        }
    }

    /**
     * Geocode request that shows a wait dialog while it runs. type chooses how onPostExecute
     * handles the response body, and venue_name and address are only carried into the resulting
     * Venue.
     */
    private class AsyncGetGeoCodeRequest extends AbstractAsyncRequestGet
    {
        Context context;
        int type;
        Dialog dialog;
        String venue_name;
        String address;

        public AsyncGetGeoCodeRequest(Context context,String venue_name, String address, int type)
        {
            this.context = context;
            this.venue_name = venue_name;
            this.address = address;
            this.type = type;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The wait dialog opened here is closed first thing in onPostExecute.
            dialog = DialogUtility.getWaitDialog(context, context.getString(R.string.wait_loading), true);
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(dialog != null && dialog.isShowing())
                dialog.dismiss();
            // A null or empty response shows error_00. A non-empty error parsed from the body is
            // shown as a toast and ends handling; otherwise the result is handled by type.
            if(result != null && result.length() != 0) {
                String error  = JsonParser.parseJsonError(result);
                if(error != null && error.length()>0) {
                    Utility.showToast(context, error);
                    return;
                }
                switch(type) {
                    case Constants.TYPE_GOOGLE_GEOCODE:
                        if(result != null){
                            LatLng latLng = JsonParser.parseLatLng(result);
                            items.clear();
                            // The list is cleared first, so exactly one Venue is drawn: id 1, the
                            // given name and address, empty extra fields and the parsed position.
                            items.add(new Venue(1, venue_name, address, "", "", "", latLng));
                            addAllMarkers(context);
                        }
                        break;
                    default:
                        break;
                }
            }
            else Utility.showToast(context, R.string.error_00);
        }

    }
}
