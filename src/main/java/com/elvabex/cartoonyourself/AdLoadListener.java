/*
 * Shows an interstitial ad as soon as it finishes loading. The listener holds the activity and the
 * ad it was built for, and every other callback, load errors included, does nothing.
 */
package com.elvabex.cartoonyourself;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class AdLoadListener implements InterstitialAdListener {
	final CartoonYourselfActivity activity;
	final InterstitialAd ad;
	AdLoadListener(CartoonYourselfActivity activity, InterstitialAd ad){ this.activity = activity; this.ad =ad; }
	
	/**
	 * Only the loaded callback acts; the others are empty.
	 */
	public void onAdLoaded(Ad loadedAd) {
		// Calls show on the stored interstitial, not on the callback's loadedAd argument.
		ad.show();
	}

	public void onError(Ad ad, AdError error) {}

	public void onAdClicked(Ad ad) {}

	public void onInterstitialDisplayed(Ad ad) {}

	public void onInterstitialDismissed(Ad ad) {}
}
