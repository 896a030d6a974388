// Stand-in for the ad SDK (not rebuilt): the listener of an ad's load.
package com.facebook.ads;

public interface AdListener {
    /** The ad was loaded. */
    void onAdLoaded(Ad ad);

    /** The ad could not be loaded. */
    void onError(Ad ad, AdError error);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);
}
