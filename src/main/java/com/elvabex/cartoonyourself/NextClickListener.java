/*
 * Passes every tap on its view to the stored activity's showEffectScreen and keeps no other state.
 */
package com.elvabex.cartoonyourself;

import android.view.View;

/**
 * Shows the effect screen again, relying on sourceBitmap already being set.
 */
class NextClickListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;
	NextClickListener(CartoonYourselfActivity activity) {this.activity = activity;}
	
	@Override
	public void onClick(View p1) {
		activity.showEffectScreen();	
	}
}
