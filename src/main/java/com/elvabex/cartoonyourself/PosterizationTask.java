/*
 * Background step of posterization: applies the tone filter with argument 2 to sourceBitmap,
 * stores the result as resultBitmap tagged posterization (save type 1), then signals the UI.
 */
package com.elvabex.cartoonyourself;

class PosterizationTask implements Runnable {
	final PosterizationListener listener;

	PosterizationTask(PosterizationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.resultBitmap = ImageFilters.applyTone(listener.activity.sourceBitmap, 2);
		listener.activity.effectName = "posterization";
		listener.activity.uiHandler.sendEmptyMessage(0);
	}
}
