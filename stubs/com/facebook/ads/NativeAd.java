// Stand-in for the Facebook Audience Network SDK (not served by any registry here): it reaches no ad server.
// Never loaded, so it has no texts to give.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    public String getAdvertiserName() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }
}
