// Stand-in for the Google Mobile Ads banner view, which no registry here serves: it loads and
// shows no ad and takes no space.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Fetches nothing, where the SDK would request an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
