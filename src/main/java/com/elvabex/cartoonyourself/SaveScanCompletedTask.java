/*
 * Runs on the UI thread after a save's media scan and calls the activity's showHomeScreen.
 */
package com.elvabex.cartoonyourself;

class SaveScanCompletedTask implements Runnable{
	final SaveScanCompletedListener listener;
	SaveScanCompletedTask(SaveScanCompletedListener listener){ this.listener = listener;}
	
	@Override
	public void run() {
		listener.saveAction.activity.showHomeScreen();
	}

}
