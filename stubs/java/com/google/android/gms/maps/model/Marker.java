// Stand-in for the Google Maps marker, which no registry here serves: a position and a snippet.
package com.google.android.gms.maps.model;

public class Marker {

    private final LatLng position;
    private final String snippet;

    public Marker(LatLng position, String snippet) {
        this.position = position;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }
}
