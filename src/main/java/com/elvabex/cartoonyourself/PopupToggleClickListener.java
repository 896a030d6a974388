/*
 * Passes each tap to the activity's toggleGalleryPopup, so repeated taps alternate between the
 * popup and the grid, as HomeScreenTest checks.
 */
package com.elvabex.cartoonyourself;

import android.view.View;

/**
 * Opens or closes the gallery popup on each tap.
 */
class PopupToggleClickListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;
	PopupToggleClickListener(CartoonYourselfActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(View p1) {
		activity.toggleGalleryPopup();
	}
}
