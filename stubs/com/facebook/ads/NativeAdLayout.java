// Stand-in for the Facebook Audience Network SDK (not served by any registry here): it reaches no ad server.
// A plain FrameLayout, so that layouts can inflate it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
