/*
 * Decodes the chosen gallery image into sourceBitmap on a background thread, because Picasso's
 * get() blocks, then switches to the effect screen on the UI thread.
 */
package com.elvabex.cartoonyourself;

import com.squareup.picasso.Picasso;

import java.io.IOException;

class PreviewImageLoader implements Runnable {
	final GalleryItemClickListener parent;
	final int index;

	PreviewImageLoader(GalleryItemClickListener parent, int index) {
		this.parent = parent;
		this.index = index;
	}

	public void run() {
		try {
			parent.activity.sourceBitmap = Picasso.with(parent.activity).load(
					"file://" + parent.activity.imageUris.get(index).getPath()).resize(1024, 1024)
					.skipMemoryCache().noFade().centerInside().get();

			parent.activity.runOnUiThread(new PreviewDisplayTask(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
