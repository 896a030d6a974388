// Stand-in for the ad SDK (not rebuilt): an interstitial ad that never loads and shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * Both arguments are ignored here, unlike the SDK, which keeps the placement ID for its ad
     * requests.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: the load fails, so the listener hears of the error. */
    public void loadAd() {
        AdLoad.fail(this, listener);
    }

    /** Shows the ad: no ad is ever loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }
}
