package com.elvabex.cartoonyourself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.photo.sketch.karikatur.R;

import org.junit.Test;

public class AdsTest extends AppTest {
    /** A native ad as a loaded one would be, with texts the test supplies. */
    static class LoadedAd extends com.facebook.ads.q {
        final Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        View registered;

        LoadedAd(CartoonYourselfActivity activity) {
            super(activity, "test");
        }

        @Override public String g() { return "Title"; }
        @Override public String e() { return "Body text"; }
        @Override public String f() { return "Install"; }
        @Override public Bitmap c() { return icon; }
        @Override public void a(View view) { registered = view; }
    }

    static class LoadedInterstitial extends com.facebook.ads.h {
        boolean shown;

        LoadedInterstitial(CartoonYourselfActivity activity) {
            super(activity, "test");
        }

        @Override public void b() { shown = true; }
    }

    @Test
    public void failedNativeAdLoadMakesOpenButtonShowStorePage() {
        CartoonYourselfActivity activity = start();
        activity.findViewById(R.id.button_open).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("details?id=com.elvabex.cartoonyourself"));
    }

    @Test
    public void loadedAdsFillThePanelAndShowTheInterstitial() {
        CartoonYourselfActivity activity = start();
        LoadedInterstitial interstitial = new LoadedInterstitial(activity);
        new AdLoadListener(activity, interstitial).a(interstitial);
        assertTrue(interstitial.shown);

        LoadedAd ad = new LoadedAd(activity);
        NativeAdListener listener = new NativeAdListener(activity, ad);
        listener.a(new LoadedAd(activity));
        TextView description = activity.findViewById(R.id.description);
        assertEquals("", description.getText().toString());

        listener.a(ad);
        assertEquals("TITLE. Body text", description.getText().toString());
        assertEquals("Install", ((Button) activity.findViewById(R.id.button_open)).getText().toString());
        ImageView icon = activity.findViewById(R.id.appnext_ad_image);
        assertEquals(ad.icon, ((BitmapDrawable) icon.getDrawable()).getBitmap());
        assertNotNull(icon.getAnimation());
        assertEquals(activity.findViewById(R.id.ad_native), ad.registered);
    }
}
