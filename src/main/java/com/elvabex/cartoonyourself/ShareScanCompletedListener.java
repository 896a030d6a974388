/*
 * Completion callback for a share's media scan; it does nothing, so the end of the scan leaves the
 * screen as it is.
 */
package com.elvabex.cartoonyourself;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ShareScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

	final ShareImageListener shareAction;
	ShareScanCompletedListener(ShareImageListener shareAction) {
		this.shareAction = shareAction;
	}

	public void onScanCompleted(String path, Uri uri) {
		
	}

}
