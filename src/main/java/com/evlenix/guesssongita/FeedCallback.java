/*
 * Runs when the share dialog reports done. It writes through MainActivity's prefs, prefsEditor and
 * shareButton, so those must already be set.
 */
package com.evlenix.guesssongita;

import android.os.Bundle;

/**
 * Done share of the start screen: the first one adds shareBonus to "Coin", sets "Share" and gives
 * the share button its facebook artwork. Later shares change nothing.
 */
class FeedCallback implements com.facebook.a.b.DialogListener {

	static final int shareBonus = 100;

	final MainActivity activity;

	FeedCallback(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		// The Share flag makes the bonus one-off, and the return comes before any coin is written.
		if(activity.prefs.getBoolean("Share", false)) return;
		// With no saved coins the bonus lands on startCoins: 100 + 100 = 200.
		activity.prefsEditor.putInt("Coin", activity.prefs.getInt("Coin", GameActivity.startCoins) + shareBonus);
		activity.prefsEditor.putBoolean("Share", true);
		activity.prefsEditor.commit();
		activity.shareButton.setBackgroundResource(R.drawable.facebook);
	}
}
