// Stand-in for the ad SDK (not rebuilt): its settings.
package com.facebook.ads;

public class e {
    /** Adds a test device; there is no ad server here, so it changes nothing. */
    public static void a(String deviceHash) {
    }
}
