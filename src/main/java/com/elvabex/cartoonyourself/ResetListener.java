/*
 * Discards the current result by recycling its bitmap and returns to the effect screen;
 * resultBitmap must not be drawn again after this.
 */
package com.elvabex.cartoonyourself;

import android.view.View;

class ResetListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;

	ResetListener(CartoonYourselfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View p1) {
		activity.resultBitmap.recycle();
		activity.showEffectScreen();
	}
}
