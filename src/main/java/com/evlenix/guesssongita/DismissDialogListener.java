/*
 * Empty dialog click handler: it keeps the game activity but runs no code when a button is
 * pressed.
 */
package com.evlenix.guesssongita;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final GameActivity activity;
	
	DismissDialogListener(GameActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
