/*
 * Attached to the ad icon's translate-in animation; when that ends, it starts the rotate animation
 * on the same image view, continuing the translate, rotate, fade-out loop.
 */
package com.elvabex.cartoonyourself;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.photo.sketch.karikatur.R;

class RotateChainListener implements Animation.AnimationListener {
	final NativeAdListener parent;
	final Animation  finalRotate;

	RotateChainListener(NativeAdListener parent, Animation finalRotate) {
		this.parent = parent;
		this.finalRotate = finalRotate;
	}

	public void onAnimationStart(Animation p1) {}

	public void onAnimationRepeat(Animation p1) {	}

	public void onAnimationEnd(Animation p1) {
		((ImageView) parent.activity.findViewById(R.id.appnext_ad_image)).startAnimation(finalRotate);
	}
}
