/*
 * Keeps the activity it was built with and, whichever view was tapped, switches that activity to
 * its home screen through showHomeScreen.
 */
package com.elvabex.cartoonyourself;

import android.view.View;

/**
 * Returns to the home screen.
 */
class BackToHomeClickListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;

	BackToHomeClickListener(CartoonYourselfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View p1) {
		activity.showHomeScreen();
	}
}
