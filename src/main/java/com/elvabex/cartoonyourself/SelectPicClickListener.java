/*
 * Starts the system image picker for a result, after closing the popup by clicking its toggle
 * button, so the picker opens over the grid.
 */
package com.elvabex.cartoonyourself;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.photo.sketch.karikatur.R;

/**
 * Asks Android for a photo; onActivityResult loads it under request code 3.
 */
class SelectPicClickListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;
	SelectPicClickListener(CartoonYourselfActivity activity){ this.activity = activity; }

	public void onClick(View v) {
		// Closes the popup first, as the camera button does.
		activity.findViewById(R.id.buttonPopupShadow).performClick();
		// ACTION_PICK on the external images collection lets the user choose one row; its content
		// Uri comes back as the result intent's data.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 3);
	}
}
