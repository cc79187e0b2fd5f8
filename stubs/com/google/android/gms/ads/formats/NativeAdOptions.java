// Stand-in for the AdMob SDK (not served by any registry here): it reaches no ad server.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
