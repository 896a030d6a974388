package com.elvabex.cartoonyourself;

/**
 * Sets resultBitmap and effectName before sending the message, so the handler sees both.
 */
class ClassicFilterTask implements Runnable {
	final ClassicFilterListener listener;

	ClassicFilterTask(ClassicFilterListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.resultBitmap = ImageFilters.applyColorDodge(listener.activity.sourceBitmap, 20);
		// SaveImageListener maps this name to type 0.
		listener.activity.effectName = "classic";
		listener.activity.uiHandler.sendEmptyMessage(0);
	}
}
