// Stand-in for the AdMob SDK (not served by any registry here): it reaches no ad server.
// A plain FrameLayout that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No server answers, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
