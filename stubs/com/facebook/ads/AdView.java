// Stand-in for the Facebook Audience Network SDK (not served by any registry here): it reaches no ad server.
// A plain FrameLayout that never shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
