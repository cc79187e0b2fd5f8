// Stand-in for the Facebook Audience Network SDK (not served by any registry here): it reaches no ad server.
package com.facebook.ads;

public class AdError {
    /** The answer to every load: no server, so no ad. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
