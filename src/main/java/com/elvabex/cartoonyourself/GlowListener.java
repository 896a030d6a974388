/*
 * Starts the laplace-and-glow effect: it resets state, increments mode and shows the progress
 * dialog, then runs GlowTask on a new thread.
 */
package com.elvabex.cartoonyourself;

import android.app.ProgressDialog;
import android.view.View;

class GlowListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;

	GlowListener(CartoonYourselfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View p1) {
		activity.resetState();
		activity.mode++;
		activity.progressDialog = ProgressDialog.show(activity, "Loading ... ",
				"Please wait ...", true);
		GlowTask worker = new GlowTask(this);
		new Thread(worker).start();
	}
}
