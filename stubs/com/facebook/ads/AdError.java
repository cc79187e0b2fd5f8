// Stand-in for the Facebook Audience Network SDK (not served by any registry here): it reaches no ad server.
package com.facebook.ads;

public class AdError {
    /** The answer to every load: no server, so no ad. */
    public static final AdError NO_FILL = new AdError();
}
