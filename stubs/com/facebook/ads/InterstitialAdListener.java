// Stand-in for the ad SDK (not rebuilt): the listener of an interstitial ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    /** The interstitial was shown. */
    void onInterstitialDisplayed(Ad ad);

    /** The interstitial was closed. */
    void onInterstitialDismissed(Ad ad);
}
