/*
 * Builds the glow-color result off the UI thread by layering two filter outputs of sourceBitmap on
 * a new ARGB canvas sized like the outline image.
 */
package com.elvabex.cartoonyourself;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

class GlowColorTask implements Runnable {
	final GlowColorListener listener;

	GlowColorTask(GlowColorListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Bitmap outline = ImageFilters.applyOutline(listener.activity.sourceBitmap, true);
		Bitmap edges = ImageFilters.applyCartoonEdge(listener.activity.sourceBitmap, 14);
		listener.activity.resultBitmap = Bitmap.createBitmap(outline.getWidth(), outline.getHeight(), Bitmap.Config.ARGB_8888);
		listener.activity.effectName = "glowcolor";
		Canvas canvas = new Canvas(listener.activity.resultBitmap); 
		// The edges go down first and the outline is painted over them; each intermediate is
		// recycled right after it is drawn, so only the composite remains.
		canvas.drawBitmap(edges, new Matrix(), null);
		edges.recycle();
		canvas.drawBitmap(outline, new Matrix(), null);
		outline.recycle();
		listener.activity.uiHandler.sendEmptyMessage(0);
	}
}
