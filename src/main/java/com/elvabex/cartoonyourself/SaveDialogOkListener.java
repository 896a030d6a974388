/*
 * OK handler for the save dialog; it adds no action, so pressing OK only closes the dialog.
 */
package com.elvabex.cartoonyourself;

import android.content.DialogInterface;

class SaveDialogOkListener implements android.content.DialogInterface.OnClickListener {
	final SaveImageListener saveAction;
	SaveDialogOkListener(SaveImageListener saveAction){ this.saveAction = saveAction; }
	
	public void onClick(DialogInterface dialog, int which) {}
}
