/*
 * Handler that calls the activity's refreshView for every message, whatever it holds, on the
 * thread whose looper it was created with.
 */
package com.evlenix.guesssongita;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final GameActivity activity;
	
	RefreshHandler(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.refreshView();
	}
}
