/*
 * Listener for a dialog button with no action: onClick is empty and the stored activity is not
 * touched.
 */
package com.evlenix.guesssongita;

import android.content.DialogInterface;

class SkipDialogListener implements DialogInterface.OnClickListener {

	final GameActivity activity;
	
	SkipDialogListener(GameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
