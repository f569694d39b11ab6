/*
 * Dialog click listener whose onClick body is empty, so choosing its button changes no game state.
 */
package com.evlenix.guesssongita;

import android.content.DialogInterface;

class IgnoreDialogListener implements DialogInterface.OnClickListener {

	final GameActivity activity;
	
	IgnoreDialogListener(GameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
				
	}

}
