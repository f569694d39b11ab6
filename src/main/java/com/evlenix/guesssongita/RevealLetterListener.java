/*
 * Buys a revealed letter when the dialog is confirmed: it deducts and saves the cost, picks a
 * random slot not yet revealed, and moves the matching letter tile from the answer pool into that
 * slot. Once every slot is revealed, it checks the spelled letters. If they match, it finishes the
 * level with reward, save and next screen; otherwise it starts the activity's thread.
 */
package com.evlenix.guesssongita;

import android.content.DialogInterface;
import android.widget.ImageView;

import java.util.Random;

class RevealLetterListener implements DialogInterface.OnClickListener {

	final GameActivity activity;
	
	RevealLetterListener(GameActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		activity.coins -= GameActivity.revealCost;
		activity.coinsText.setText(""+activity.coins);
		activity.prefsEditor.putInt("Coin", activity.coins);
		activity.prefsEditor.commit();
		
		Random rng = new Random();
		boolean free = false;
		int randomSlot = 0;
		int targetId = 0;
		
		//choose a letter that hasn't been revealed yet
		while (free == false) {
			// Keeps drawing random slots until one with 0 in revealed is found.
			randomSlot = rng.nextInt(activity.letters.length);
			if (activity.revealed.get(randomSlot) == 0) {
				
				//find the tile that holds the random letter
				int position = 0;
				// With no break, the last tile whose id matches the letter wins; position stays 0
				// if none matches.
				for (int i = 0; i < GameActivity.letterCount; i++) {

					if (activity.answerViews.get(i).getId() == activity
							.idForLetter(activity.letters[randomSlot]))
						position = i;
				}
				
				//get the id of the target
				targetId = activity.answerViews.get(position).getId();
				
				//get the drawable of the target
				activity.revealDrawable = activity.getResources().getDrawable(activity.letterDrawableIds[activity.answerViews.get(position).getId()]);
				
				//set target drawble and id to current random position
				activity.letterViews.get(randomSlot).setBackgroundDrawable(activity.revealDrawable);
				// Tile ids double as indices into letterDrawableIds, so copying the id keeps the
				// slot's image and letter in step.
				activity.letterViews.get(randomSlot).setId(activity.answerViews.get(position).getId());
				
				//set to revealed
				activity.revealed.set(randomSlot, 1);
				
				//set drawable and id of target answer
				if(activity.emptyDrawable == null) activity.emptyDrawable = activity.getResources().getDrawable(R.drawable.vuoto);
				activity.answerViews.get(position).setBackgroundDrawable(activity.emptyDrawable);
				// The emptied pool tile gets id 50, the same value a reset answerIds holds, and
				// loses its click listener, so taps on it do nothing.
				activity.answerViews.get(position).setId(50);
				activity.answerViews.get(position).setOnClickListener(null);
				
				free = true;
			}
		}
			
		// Records which tile id now fills the chosen slot.
		activity.answerIds.set(randomSlot, targetId);
			
		activity.solved = true;
		for(int i = 0; i < activity.revealed.size();i++){
			if(activity.revealed.get(i) != 1) activity.solved = false;
		}
			
		//check if we have guessed correctly
		if(activity.solved == true){
				
			boolean correct = true;
				
			for(int i = 0; i < activity.letterViews.size(); i++){
				// Compares each expected character with the first character of the letter that its
				// tile id stands for.
				if(activity.letters[i] != activity.letterForId(activity.letterViews.get(i).getId()).charAt(0)){
					correct = false;
				}
			}
				
			if(correct == true) {
				
				activity.answerIds.clear();
				activity.answerIds.add(50);
				
				activity.nextRound();
				activity.level++;
				activity.coins += GameActivity.levelReward;
				activity.prefsEditor.putInt("Coin", activity.coins);
				activity.prefsEditor.putInt("Livello", activity.level);
				activity.prefsEditor.putBoolean("AiutoArtista",false);
				activity.prefsEditor.commit();
				
				//check if game is completed
				if(activity.level < GameActivity.levelCount) {
					activity.nextLevelIntent.putExtra("nextL", true);
					activity.startActivity(activity.nextLevelIntent);
				} else activity.startActivity(activity.winIntent);
				activity.finish();
			}
			
			else {
		        activity.thread = new Thread(activity);
		        activity.running = true;
		        activity.thread.start();
			}
				
		}

	}

}
