package com.elvabex.cartoonyourself;

import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.photo.sketch.karikatur.R;

class NativeAdListener implements com.facebook.ads.d {
	final  CartoonYourselfActivity activity;
	final  com.facebook.ads.q ad;
	NativeAdListener(CartoonYourselfActivity activity, com.facebook.ads.q ad){ this.activity = activity; this.ad = ad;}
	
	public void a(com.facebook.ads.a_2 ad0) {
		// Callbacks for any other ad object are ignored; the check compares references.
		if (ad0 != ad) {return;}
		// Update UI
		TextView textView = (TextView) activity.findViewById(R.id.description);
		textView.setText(Html.fromHtml("<b>" + ad.g().toUpperCase() + "</b>.  <font color=" + "#555000" +">" + ad.e() + "</font>"));
		Button myButton = (Button) activity.findViewById(R.id.button_open);
		myButton.setText(ad.f());
		// Show the ad icon
		com.facebook.ads.q.a(ad.c(), (ImageView) activity.findViewById(R.id.appnext_ad_image));
		// The three animations loop forever: translatein, then rotate, then fadeout, then
		// translatein again. Each listener starts the next animation when the current one ends.
		final Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.rotate);
		final Animation translateleft = AnimationUtils.loadAnimation(activity, R.anim.translatein);
		final Animation translateright = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
		((ImageView) activity.findViewById(R.id.appnext_ad_image)).startAnimation(translateleft);
		rotate.setAnimationListener(new FadeOutChainListener(this, translateright));
		translateright.setAnimationListener(new TranslateInChainListener(this, translateleft));
		translateleft.setAnimationListener(new RotateChainListener(this, rotate));
		
		ad.a((View) activity.findViewById(R.id.ad_native));

	}

	/**
	 * On error the open button gets its own click listener instead.
	 */
	public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c adError) {
		// On error, give the open button its own click listener
		Button myButton = (Button) activity.findViewById(R.id.button_open);
		myButton.setOnClickListener(new NativeAdClickListener(this));
	}

	public void b(com.facebook.ads.a_2 v0) {}
}
