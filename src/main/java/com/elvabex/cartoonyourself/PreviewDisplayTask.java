/*
 * Posted to the UI thread once the source bitmap is decoded, to open the effect screen.
 */
package com.elvabex.cartoonyourself;

class PreviewDisplayTask implements Runnable {
	final PreviewImageLoader loader;

	PreviewDisplayTask(PreviewImageLoader loader) {
		this.loader = loader;
	}

	public void run() {
		loader.parent.activity.showEffectScreen();
	}
}
