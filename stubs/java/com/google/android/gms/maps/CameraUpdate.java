// Stand-in for the Google Maps camera update, which no registry here serves: a target and a zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
