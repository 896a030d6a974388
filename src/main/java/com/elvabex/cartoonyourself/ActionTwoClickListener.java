package com.elvabex.cartoonyourself;

import android.view.View;

/**
 * Returns to the home screen.
 */
class ActionTwoClickListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;

	ActionTwoClickListener(CartoonYourselfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View p1) {
		activity.showHomeScreen();
	}
}
