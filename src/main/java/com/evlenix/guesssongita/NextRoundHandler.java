/*
 * Handler that runs the activity's nextRound on each message it receives, ignoring the message
 * contents.
 */
package com.evlenix.guesssongita;

import android.os.Handler;
import android.os.Message;

class NextRoundHandler extends Handler {
	final GameActivity activity;
	
	NextRoundHandler(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.nextRound();
	}
}
