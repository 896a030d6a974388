/*
 * Starts a full-size camera capture. It first simulates a click on buttonPopupShadow and checks
 * camera permission, then creates a media store entry and asks the camera app to write the photo
 * into it, with the result returning under request code 2.
 */
package com.elvabex.cartoonyourself;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.photo.sketch.karikatur.R;

class CameraCaptureListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;
	CameraCaptureListener(CartoonYourselfActivity activity){ this.activity = activity; }
	public void onClick(View v) {
		activity.findViewById(R.id.buttonPopupShadow).performClick();
		// Camera Now
		if(activity.ensurePermission(Manifest.permission.CAMERA, 1)) {
			String newPicturePath = "temp" + String.valueOf(System.currentTimeMillis()) + ".jpg";
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.TITLE, newPicturePath);
			values.put(MediaStore.Images.Media.DESCRIPTION,"Image capture by camera");
			// The URI is kept on the activity because, with EXTRA_OUTPUT set, the camera writes
			// the photo there instead of returning it.
			activity.captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.captureUri);
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			activity.startActivityForResult(intent, 2);
		}
	}
}
