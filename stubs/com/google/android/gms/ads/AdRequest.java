// Stand-in for the AdMob SDK (not served by any registry here): it reaches no ad server.
package com.google.android.gms.ads;

public class AdRequest {
    /** The answer to every request: no server, so no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
