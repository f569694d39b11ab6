package com.evlenix.guesssongita;

import android.os.Handler;
import android.os.Message;

/**
 * Completes a level on any message: resets answerIds to 50, raises level and coins, saves both
 * and clears the artist help, then opens the next level or the win screen and finishes this one.
 */
class LevelUpHandler extends Handler {
	final GameActivity activity;
	
	LevelUpHandler(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.answerIds.clear();
		activity.answerIds.add(50);
		
		activity.level++;
		activity.coins += GameActivity.levelReward;
		activity.prefsEditor.putInt("Coin", activity.coins);
		activity.prefsEditor.putInt("Livello", activity.level);
		activity.prefsEditor.putBoolean("AiutoArtista",false);
		activity.prefsEditor.commit();
		

		
		// level is zero-based, so reaching levelCount means every level is done.
		if(activity.level < GameActivity.levelCount) {

            activity.nextLevelIntent.putExtra("nextL", true);
		    activity.startActivity(activity.nextLevelIntent);
		}

		else activity.startActivity(activity.winIntent);
		activity.finish();

	}
}
