/*
 * Handler that forwards every message to the activity's onTimerTick, whatever the message holds.
 */
package com.evlenix.guesssongita;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {
	final GameActivity activity;
	
	TimerHandler(GameActivity activity){
		this.activity = activity;
	}
	
		@Override
	public void handleMessage(Message msg) {
		this.activity.onTimerTick();
	}
}
