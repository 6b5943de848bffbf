// Stand-in for the Google Maps map object, which no registry here serves: it renders nothing and
// only keeps the markers, the camera target, the my-location flag and the info window adapter.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private boolean myLocationEnabled = false;
    private InfoWindowAdapter infoWindowAdapter;
    private LatLng cameraTarget;
    private float cameraZoom;

    GoogleMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Checks no location permission; the SDK throws SecurityException when the permission is
        // missing.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public Marker addMarker(MarkerOptions options) {
        // Only the position and snippet are kept; the icon set on the options is dropped, while
        // the SDK's marker keeps it.
        Marker marker = new Marker(options.getPosition(), options.getSnippet());
        markers.add(marker);
        return marker;
    }

    /**
     * The SDK's GoogleMap has no getMarkers; this returns the live list itself, not a copy.
     */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The camera lands at once; a given callback hears onFinish on the main looper. */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    /** Target of the last camera update, or null before any. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }
}
