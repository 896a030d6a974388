/*
 * Part of the ad-icon animation loop: when the rotate animation it is attached to ends, it starts
 * the fade-out on the same image view, whose own listener then restarts the translate-in.
 */
package com.elvabex.cartoonyourself;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.photo.sketch.karikatur.R;

class FadeOutChainListener implements Animation.AnimationListener {
	final NativeAdListener parent;
	final Animation fadeout;

	FadeOutChainListener(NativeAdListener parent, Animation fadeout) {
		this.parent = parent;
		this.fadeout = fadeout;
	}

	public void onAnimationEnd(Animation p1) {
		((ImageView) parent.activity.findViewById(R.id.appnext_ad_image)).startAnimation(fadeout);
	}

	public void onAnimationRepeat(Animation p1) {}

	public void onAnimationStart(Animation p1) {}

}
