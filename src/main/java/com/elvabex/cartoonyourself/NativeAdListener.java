/*
 * Fills the native ad panel once its ad loads. The title, body and call-to-action text go into the
 * views, the icon is downloaded into the ad image, and three animations are chained so the icon
 * keeps sliding in, rotating and fading out in a loop. If loading fails, the open button gets its
 * own click handler instead.
 */
package com.elvabex.cartoonyourself;

import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.photo.sketch.karikatur.R;

class NativeAdListener implements AdListener {
	final  CartoonYourselfActivity activity;
	final  NativeAd ad;
	NativeAdListener(CartoonYourselfActivity activity, NativeAd ad){ this.activity = activity; this.ad = ad;}
	
	public void onAdLoaded(Ad loadedAd) {
		// Callbacks for any other ad object are ignored, so only the ad this listener was built
		// for updates the panel.
		if (loadedAd != ad) {return;}
		// Update UI
		TextView textView = (TextView) activity.findViewById(R.id.description);
		textView.setText(Html.fromHtml("<b>" + ad.getAdTitle().toUpperCase() + "</b>.  <font color=" + "#555000" +">" + ad.getAdBody() + "</font>"));
		Button myButton = (Button) activity.findViewById(R.id.button_open);
		myButton.setText(ad.getAdCallToAction());
		// Show the ad icon
		NativeAd.downloadAndDisplayImage(ad.getAdIcon(), (ImageView) activity.findViewById(R.id.appnext_ad_image));
		final Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.rotate);
		final Animation translateleft = AnimationUtils.loadAnimation(activity, R.anim.translatein);
		final Animation fadeout = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
		((ImageView) activity.findViewById(R.id.appnext_ad_image)).startAnimation(translateleft);
		// Each listener starts the next animation when the current one ends: translate, rotate,
		// fade, then translate again, repeating with no end.
		rotate.setAnimationListener(new FadeOutChainListener(this, fadeout));
		fadeout.setAnimationListener(new TranslateInChainListener(this, translateleft));
		translateleft.setAnimationListener(new RotateChainListener(this, rotate));
		
		// Hands the ad_native container to the ad so it can handle interaction on that view.
		ad.registerViewForInteraction(activity.findViewById(R.id.ad_native));

	}

	public void onError(Ad failedAd, AdError adError) {
		// On error, give the open button its own click listener
		Button myButton = (Button) activity.findViewById(R.id.button_open);
		myButton.setOnClickListener(new NativeAdClickListener(this));
	}

	public void onAdClicked(Ad clickedAd) {}
}
