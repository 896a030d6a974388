/*
 * Attached to the ad icon's fade-out; when that ends, it restarts the translate-in animation on
 * the same image view, which closes the translate, rotate, fade-out loop.
 */
package com.elvabex.cartoonyourself;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.photo.sketch.karikatur.R;

class TranslateInChainListener implements Animation.AnimationListener {
	final NativeAdListener parent;
	final Animation finalTranslateleft;

	TranslateInChainListener(NativeAdListener parent, Animation finalTranslateleft) {
		this.parent = parent;
		this.finalTranslateleft = finalTranslateleft;
	}

	public void onAnimationStart(Animation p1) {}

	public void onAnimationRepeat(Animation p1) {}

	public void onAnimationEnd(Animation p1) {
		((ImageView) parent.activity.findViewById(R.id.appnext_ad_image)).startAnimation(finalTranslateleft);
	}

}
