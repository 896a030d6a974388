// Stand-in for the ad SDK (not rebuilt): an ad, as the listeners receive it.
package com.facebook.ads;

public interface Ad {
}
