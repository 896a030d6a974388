/*
 * Worker for quantizing: the oil-paint filter with argument 14 produces resultBitmap, tagged
 * quantizing (save type 3), then the UI handler is signalled.
 */
package com.elvabex.cartoonyourself;

class QuantizeTask implements Runnable {
	final QuantizeListener listener;

	QuantizeTask(QuantizeListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.resultBitmap = ImageFilters.applyOilPaint(listener.activity.sourceBitmap, 14);
		listener.activity.effectName = "quantizing";
		listener.activity.uiHandler.sendEmptyMessage(0);
	}
}
