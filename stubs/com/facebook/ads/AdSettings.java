// Stand-in for the ad SDK (not rebuilt): its settings.
package com.facebook.ads;

public class AdSettings {
    /** Adds a test device; there is no ad server here, so it changes nothing. */
    public static void addTestDevice(String deviceHash) {
    }
}
