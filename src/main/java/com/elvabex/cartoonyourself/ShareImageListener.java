/*
 * Shares the current result. It writes the image as a JPEG into Cartoons on external storage,
 * starts a media scan, and opens a chooser with an ACTION_SEND intent carrying the file plus a
 * title, subject and text. The outer try catches any exception along the way and shows a toast
 * instead of opening the chooser.
 */
package com.elvabex.cartoonyourself;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ShareImageListener implements View.OnClickListener {
	final CartoonYourselfActivity activity;
	ShareImageListener(CartoonYourselfActivity activity){ this.activity = activity; }

	public void onClick(View v) {
		try {
			File baseDir = new File(Environment.getExternalStorageDirectory(),
					"Cartoons");
			baseDir.mkdirs();
			File photoPath = new File(baseDir, "cartoon"
					+ String.valueOf(System.currentTimeMillis()) + ".jpg");
			try {
				// A failed createNewFile is only logged; opening the stream below is what decides
				// whether the write goes ahead.
				photoPath.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Any failure from here on skips the chooser and tells the user.
			try (FileOutputStream out = new FileOutputStream(photoPath)) {

				// compress reports a failed write by returning false.
				if (!activity.resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
					throw new IOException("The picture could not be written");
				}

				out.flush();
			}

			CartoonYourselfActivity.scanMediaFile(activity, photoPath.getPath(),
					new ShareScanCompletedListener(this));

			Intent viewIntent = new Intent(android.content.Intent.ACTION_SEND);
			viewIntent.setType("image/*");
			Uri uri = Uri.parse(photoPath.getPath());
			if (uri.toString().contains("file")) {
				viewIntent.putExtra(Intent.EXTRA_STREAM, uri);
			} else {
				viewIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.parse("file://" + uri.getPath()));
			}

			viewIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Sketch Camera : https://play.google.com/store/apps/details?id=com.elvabex.cartoonyourself");
			viewIntent.putExtra(Intent.EXTRA_TITLE, "Sketch Camera");
			viewIntent.putExtra(Intent.EXTRA_SUBJECT, "Sketch Camera");
			activity.startActivityForResult(
					Intent.createChooser(viewIntent, "Share image using"), 102);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "The picture could not be shared.", Toast.LENGTH_LONG).show();
		}
	}
}
