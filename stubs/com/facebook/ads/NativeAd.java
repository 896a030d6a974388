// Stand-in for the ad SDK (not rebuilt): a native ad that never loads, so it has no texts or icon.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    /** An ad's image, as the ad server names it. */
    public static class Image {
    }

    private AdListener listener;

    /**
     * Both arguments are ignored here, unlike the SDK, which keeps the placement ID for its ad
     * requests.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: the load fails, so the listener hears of the error. */
    public void loadAd() {
        AdLoad.fail(this, listener);
    }

    /** The title. */
    public String getAdTitle() {
        return null;
    }

    /** The body. */
    public String getAdBody() {
        return null;
    }

    /** The call to action. */
    public String getAdCallToAction() {
        return null;
    }

    /** The icon. */
    public Image getAdIcon() {
        return null;
    }

    /** Shows an ad's image in the view; there is no ad server to download it from. */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
    }

    /** Registers the view for the ad's clicks; an ad that never loads gets none. */
    public void registerViewForInteraction(View view) {
    }
}
