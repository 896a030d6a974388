// Stand-in for the crash-reporting SDK (not rebuilt): it takes the kits and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * This stub does nothing, unlike the SDK's Fabric.with, which initializes the given kits.
     */
    public static void with(Context context, Object... kits) {
    }
}
