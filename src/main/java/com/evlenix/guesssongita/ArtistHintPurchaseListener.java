/*
 * Confirms the artist-hint purchase by subtracting artistHintCost from the activity's coins, then
 * showing and saving the new balance. It then stores AiutoArtista as true and toasts the hint
 * string at the current level index.
 */
package com.evlenix.guesssongita;

import android.content.DialogInterface;
import android.widget.Toast;

class ArtistHintPurchaseListener implements DialogInterface.OnClickListener {

	final GameActivity activity;
	
	ArtistHintPurchaseListener(GameActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		activity.coins -= GameActivity.artistHintCost;
		activity.coinsText.setText(""+activity.coins);
		activity.prefsEditor.putInt("Coin", activity.coins);
		activity.prefsEditor.commit();
		
		activity.prefsEditor.putBoolean("AiutoArtista",true);
		activity.prefsEditor.commit();
		
		Toast.makeText(activity, activity.hints[activity.level], Toast.LENGTH_LONG).show();
		
	}

}
