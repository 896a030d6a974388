// Stand-in for the ad SDK (not rebuilt): the listener of an ad's load.
package com.facebook.ads;

public interface d {
    /** The ad was loaded. */
    void a(a_2 ad);

    /** The ad could not be loaded. */
    void a(a_2 ad, c error);

    /** The ad was clicked. */
    void b(a_2 ad);
}
