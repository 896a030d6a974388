/*
 * Handles picking a gallery image. It records the file path and starts PreviewImageLoader to
 * decode the source bitmap in the background, while Picasso shows the same file in imageView1; it
 * also enables the next button and hides the grid.
 */
package com.elvabex.cartoonyourself;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.photo.sketch.karikatur.R;
import com.squareup.picasso.Picasso;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final CartoonYourselfActivity activity;
	final GridView grid;
	GalleryItemClickListener(CartoonYourselfActivity activity, GridView grid) {
		this.activity = activity;
		this.grid = grid;
	}
	public void onItemClick(AdapterView<?> parent, View v, int position, long id){
		activity.findViewById(R.id.next).setVisibility(View.VISIBLE);

		activity.imagePath = "file://" + activity.imageUris.get(position).getPath();
		new Thread(new PreviewImageLoader(this, position)).start();

		((Button)activity.findViewById(R.id.next)).setEnabled(true);

		// Uses the same 1024 box and centerInside as PreviewImageLoader, so the preview shown
		// matches the bitmap the filters later process.
		Picasso.with(activity)
				.load("file://" + activity.imageUris.get(position).getPath())
				.resize(1024, 1024)
				.skipMemoryCache()
				.noFade()
				.centerInside()
				.into((ImageView)activity.findViewById(R.id.imageView1));

		grid.setVisibility(View.GONE);
	}
}
