/*
 * Dialog click listener holding the game activity; its onClick is empty, so a click triggers no
 * game action.
 */
package com.evlenix.guesssongita;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {

	final GameActivity activity;
	
	CloseDialogListener(GameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
