/*
 * Dialog button listener that starts the activity's shopIntent when clicked, whichever button or
 * dialog triggered it.
 */
package com.evlenix.guesssongita;

import android.content.DialogInterface;

class OpenShopListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	
	OpenShopListener(GameActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(activity.shopIntent);
	}

}
