// Stand-in for the Google Maps support fragment, which no registry here serves: it draws no map;
// its view is an empty frame and getMap() gives the one GoogleMap record of this fragment.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Never null here; the SDK's getMap gives null until the map is ready.
     */
    public GoogleMap getMap() {
        return map;
    }
}
