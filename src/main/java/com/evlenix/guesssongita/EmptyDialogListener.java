/*
 * Holds the game activity and answers dialog clicks with an empty method, leaving only the
 * dialog's own behavior.
 */
package com.evlenix.guesssongita;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	
	EmptyDialogListener(GameActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
