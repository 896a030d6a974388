/*
 * Checks the ad wiring without any real ad loading. If no native ad loads, the open button must
 * send the user to the store page. Loaded ads are faked by subclasses that give fixed texts, note
 * when the interstitial is shown and record which view is registered. The second test passes these
 * fakes to AdLoadListener and NativeAdListener by calling onAdLoaded directly.
 */
package com.elvabex.cartoonyourself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.photo.sketch.karikatur.R;

import org.junit.Test;

public class AdsTest extends AppTest {
    /** A native ad as a loaded one would be, with texts the test supplies. */
    static class LoadedAd extends NativeAd {
        /**
         * Holds the view the listener registers for interaction, so the test can compare it with
         * the native ad panel.
         */
        View registered;

        LoadedAd(CartoonYourselfActivity activity) {
            super(activity, "test");
        }

        @Override public String getAdTitle() { return "Title"; }
        @Override public String getAdBody() { return "Body text"; }
        @Override public String getAdCallToAction() { return "Install"; }
        @Override public void registerViewForInteraction(View view) { registered = view; }
    }

    static class LoadedInterstitial extends InterstitialAd {
        boolean shown;

        LoadedInterstitial(CartoonYourselfActivity activity) {
            super(activity, "test");
        }

        /**
         * Records the call and reports success without displaying anything.
         */
        @Override public boolean show() { return shown = true; }
    }

    @Test
    public void failedNativeAdLoadMakesOpenButtonShowStorePage() {
        CartoonYourselfActivity activity = start();
        // With no native ad loaded after start, the open button is expected to carry the
        // store-page listener, whose intent is read back below.
        activity.findViewById(R.id.button_open).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("details?id=com.elvabex.cartoonyourself"));
    }

    @Test
    public void loadedAdsFillThePanelAndShowTheInterstitial() {
        CartoonYourselfActivity activity = start();
        LoadedInterstitial interstitial = new LoadedInterstitial(activity);
        new AdLoadListener(activity, interstitial).onAdLoaded(interstitial);
        assertTrue(interstitial.shown);

        LoadedAd ad = new LoadedAd(activity);
        NativeAdListener listener = new NativeAdListener(activity, ad);
        // A loaded ad other than the one the listener was built for is expected to be ignored,
        // which leaves the description empty.
        listener.onAdLoaded(new LoadedAd(activity));
        TextView description = activity.findViewById(R.id.description);
        assertEquals("", description.getText().toString());

        // For its own ad, the listener is expected to do four things. It upper-cases the title and
        // joins it to the body with a period and a space. It puts the call to action on the open
        // button and starts an animation on the icon. It registers the whole native panel.
        listener.onAdLoaded(ad);
        assertEquals("TITLE. Body text", description.getText().toString());
        assertEquals("Install", ((Button) activity.findViewById(R.id.button_open)).getText().toString());
        ImageView icon = activity.findViewById(R.id.appnext_ad_image);
        assertNotNull(icon.getAnimation());
        assertEquals(activity.findViewById(R.id.ad_native), ad.registered);
    }
}
