// Stand-in for the ad SDK (not rebuilt): there is no ad server here, so every load fails.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

class AdLoad {
    /** Reports the listener's error callback on the main looper, as a failed load does. */
    static void fail(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onError(ad, new AdError());
            }
        });
    }
}
