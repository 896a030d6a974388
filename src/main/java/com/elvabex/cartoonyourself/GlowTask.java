/*
 * Worker body for the glow button: a grayscale sketch of sourceBitmap becomes resultBitmap, tagged
 * laplaceandglow (save type 4), before the UI handler is signalled.
 */
package com.elvabex.cartoonyourself;

class GlowTask implements Runnable {
	final GlowListener listener;

	GlowTask(GlowListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.resultBitmap = ImageFilters.applyGrayscaleSketch(listener.activity.sourceBitmap, 2);
		listener.activity.effectName = "laplaceandglow";
		listener.activity.uiHandler.sendEmptyMessage(0);
	}
}
