// Stand-in for the ad SDK (not rebuilt): an interstitial ad that never loads and shows nothing.
package com.facebook.ads;

import android.content.Context;

public class h implements a_2 {
    private o listener;

    public h(Context context, String placementId) {
    }

    public void a(o listener) {
        this.listener = listener;
    }

    /** Loads the ad: the load fails, so the listener hears of the error. */
    public void a() {
        AdLoad.fail(this, listener);
    }

    /** Shows the ad: no ad is ever loaded, so nothing is shown. */
    public void b() {
    }
}
