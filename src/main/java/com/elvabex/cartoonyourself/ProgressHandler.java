/*
 * Turns any incoming message, whatever its content, into dismissing the activity's progress dialog
 * and showing the result screen on the handler's thread.
 */
package com.elvabex.cartoonyourself;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final CartoonYourselfActivity activity;

	ProgressHandler(CartoonYourselfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.progressDialog.dismiss();
		activity.showResultScreen();
	}
}
