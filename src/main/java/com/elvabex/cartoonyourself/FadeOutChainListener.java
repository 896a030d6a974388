package com.elvabex.cartoonyourself;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.photo.sketch.karikatur.R;

/**
 * Starts the fadeout animation when rotate ends.
 */
class FadeOutChainListener implements Animation.AnimationListener {
	final NativeAdListener parent;
	final Animation translateright;

	FadeOutChainListener(NativeAdListener parent2, Animation translateright) {
		this.parent = parent2;
		this.translateright = translateright;
	}

	public void onAnimationEnd(Animation p1) {
		((ImageView) parent.activity.findViewById(R.id.appnext_ad_image)).startAnimation(translateright);
	}

	public void onAnimationRepeat(Animation p1) {}

	public void onAnimationStart(Animation p1) {}

}
