/*
 * Starts the game activity's shopIntent on click, ignoring both arguments, the same action as the
 * shop listener.
 */
package com.evlenix.guesssongita;

import android.content.DialogInterface;

class OpenStoreListener implements DialogInterface.OnClickListener {

	final GameActivity activity;
	
	OpenStoreListener(GameActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(activity.shopIntent);		
	}

}
