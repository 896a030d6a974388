/*
 * Kicks off the posterization effect: after resetting activity state and incrementing mode, it
 * shows a progress dialog and hands the work to PosterizationTask on a background thread.
 */
package com.elvabex.cartoonyourself;

import android.app.ProgressDialog;
import android.view.View;

class PosterizationListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;

	PosterizationListener(CartoonYourselfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View p1) {
		activity.resetState();
		activity.mode++;
		activity.progressDialog = ProgressDialog.show(activity, "Loading ... ",
				"Please wait ...", true);
		PosterizationTask worker = new PosterizationTask(this);
		new Thread(worker).start();
	}
}
