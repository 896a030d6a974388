/*
 * Reaches the activity through the NativeAdListener it was built with and starts a view intent on
 * the app's store page; the tapped view is ignored.
 */
package com.elvabex.cartoonyourself;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The open button's listener when no ad could be loaded: opens the app's store page.
 */
class NativeAdClickListener implements View.OnClickListener {
	final NativeAdListener parent;
	NativeAdClickListener(NativeAdListener parent){ this.parent = parent; }

	public void onClick(View v) {
		// AdsTest checks that this intent's action is ACTION_VIEW and that its data ends in the
		// app's details id.
		parent.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.elvabex.cartoonyourself")));
	}
}
