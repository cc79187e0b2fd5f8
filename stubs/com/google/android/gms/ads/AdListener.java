// Stand-in for the AdMob SDK (not served by any registry here): it reaches no ad server.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
