/*
 * Called when the media scan of a saved picture finishes; it posts SaveScanCompletedTask to the UI
 * thread so the home screen is shown from there.
 */
package com.elvabex.cartoonyourself;

import android.media.MediaScannerConnection;
import android.net.Uri;

class SaveScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	final SaveImageListener saveAction;
	SaveScanCompletedListener(SaveImageListener saveAction){ this.saveAction = saveAction; }
	
	public void onScanCompleted(String path, Uri uri) {
		saveAction.activity.runOnUiThread(new SaveScanCompletedTask(this));
	}
}
