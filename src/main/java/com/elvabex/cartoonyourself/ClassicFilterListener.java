/*
 * Starts the classic filter: it clears activity state, increments mode and shows an indeterminate
 * progress dialog, then runs ClassicFilterTask on a fresh thread so the image work stays off the
 * UI thread.
 */
package com.elvabex.cartoonyourself;

import android.app.ProgressDialog;
import android.view.View;

class ClassicFilterListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;

	ClassicFilterListener(CartoonYourselfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View p1) {
		activity.resetState();
		activity.mode++;
		activity.progressDialog = ProgressDialog.show(activity, "Loading ... ",
				"Please wait ... ", true);
		ClassicFilterTask worker = new ClassicFilterTask(this);
		new Thread(worker).start();
	}
}
