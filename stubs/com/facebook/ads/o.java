// Stand-in for the ad SDK (not rebuilt): the listener of an interstitial ad.
package com.facebook.ads;

public interface o extends d {
    /** The interstitial was shown. */
    void c(a_2 ad);

    /** The interstitial was closed. */
    void d(a_2 ad);
}
