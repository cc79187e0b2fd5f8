// Stand-in for the Facebook Audience Network SDK (not served by any registry here): it reaches no ad server.
package com.facebook.ads;

public interface Ad {
}
