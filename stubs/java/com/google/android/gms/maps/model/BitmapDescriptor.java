// Stand-in for the Google Maps marker image, which no registry here serves: it holds the bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The SDK's descriptor does not expose its bitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
