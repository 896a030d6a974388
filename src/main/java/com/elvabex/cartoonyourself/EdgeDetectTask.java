/*
 * Runs on the worker thread: computes the outline image from sourceBitmap, tags it gaussedgedetect
 * (saved as type 2), then notifies the UI handler.
 */
package com.elvabex.cartoonyourself;

class EdgeDetectTask implements Runnable {
	final EdgeDetectListener listener;

	EdgeDetectTask(EdgeDetectListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.resultBitmap = ImageFilters.applyOutline(listener.activity.sourceBitmap, false);
		listener.activity.effectName = "gaussedgedetect";
		listener.activity.uiHandler.sendEmptyMessage(0);
	}
}
