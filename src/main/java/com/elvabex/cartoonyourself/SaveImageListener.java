/*
 * Saves the current result as a JPEG under Cartoons on external storage. On success it starts a
 * media scan, whose completion returns to the home screen, and shows a dialog naming the picture.
 * A failed write stops with a toast before either happens.
 */
package com.elvabex.cartoonyourself;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.photo.sketch.karikatur.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveImageListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;
	SaveImageListener(CartoonYourselfActivity activity){ this.activity = activity;}

	public void onClick(View arg0) {
		// Maps effectName to the type number used in the dialog text; unknown names fall back to
		// 0, the same as classic. effectName must be non-null here.
		int typeInt = activity.effectName.equals("classic") ? 0
				: activity.effectName.equals("posterization") ? 1
						: activity.effectName.equals("gaussedgedetect") ? 2
								: activity.effectName.equals("quantizing") ? 3
										: activity.effectName.equals("laplaceandglow") ? 4
												: activity.effectName.equals("glowcolor") ? 5
														: 0;
		File baseDir = new File(Environment.getExternalStorageDirectory(),
				"Cartoons");
		baseDir.mkdirs();
		// The millisecond timestamp gives each save a new file name.
		File photoPath = new File(baseDir, "cartoon" + String.valueOf(System.currentTimeMillis())
				+ ".jpg");
		try {
			// A failed createNewFile is only logged; the stream below still tries to open the
			// file.
			photoPath.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try (FileOutputStream out = new FileOutputStream(photoPath.getPath())) {
			// compress reports a failed write by returning false.
			if (!activity.resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
				throw new IOException("The picture could not be written");
			}
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// A failed write keeps the source and shows no success dialog.
			Toast.makeText(activity, "The picture could not be saved.", Toast.LENGTH_LONG).show();
			return;
		}

		CartoonYourselfActivity.scanMediaFile(activity, photoPath.getPath(),
				new SaveScanCompletedListener(this));

		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		alertDialog.setTitle("Saving");
		// The name shown drops imagePath's last four characters and adds -toon plus the type: for
		// example, a.jpg after quantizing becomes a-toon3.jpg.
		alertDialog
				.setMessage("The picture was successfuly saved into the same directory as the original one.\n"
						+ activity.imagePath.substring(0, activity.imagePath.length() - 4) + "-toon"
						+ String.valueOf(typeInt) + ".jpg");
		alertDialog.setButton("OK", new SaveDialogOkListener(this));
		alertDialog.setIcon(R.drawable.icon);
		alertDialog.show();
		activity.loading = true;
		activity.sourceBitmap = null;
	}
}
