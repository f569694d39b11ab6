/*
 * Plays GameActivity as a player would: levels and coins are saved first, tiles are tapped by
 * letter, and dialogs are answered. Queued main-looper messages are then run, so effects such as
 * the level-up or a new deal have happened before the asserts.
 */
package com.evlenix.guesssongita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Acme_GuessSongIta", Context.MODE_PRIVATE);

	// The start screen's play button, as a player reaches the game.
	GameActivity play(int level, int coins) {
		prefs.edit().putInt("Livello", level).putInt("Coin", coins).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.playButton.performClick();
		// The game is built from the intent that MainActivity's play tap started.
		return Robolectric.buildActivity(GameActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	void type(GameActivity game, String answer) {
		for (char letter : answer.toCharArray()) {
			for (ImageView tile : game.answerViews) {
				// The first tile still holding the letter is tapped; used tiles turn to id 50 and
				// are not matched again.
				if (tile.getId() == game.idForLetter(letter)) {
					tile.performClick();
					break;
				}
			}
		}
		// Runs the messages that placeTile posted, e.g. levelUpHandler's.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static void answerYes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void levelWonByTappingTheRightTiles() {
		// Set first, so the test can show that winning a level clears it.
		prefs.edit().putBoolean("AiutoArtista", true).commit();
		GameActivity game = play(0, 100);
		type(game, "persempre");
		assertEquals(1, prefs.getInt("Livello", 0));
		// Winning pays levelReward: 100 + 10 = 110.
		assertEquals(100 + GameActivity.levelReward, prefs.getInt("Coin", 0));
		assertFalse(prefs.getBoolean("AiutoArtista", true));
		assertTrue(game.isFinishing());
		Intent next = shadowOf(game).getNextStartedActivity();
		assertTrue(next.getBooleanExtra("nextL", false));
		// A game started with "nextL" opens VittoriaActivity over itself.
		assertEquals(VittoriaActivity.class.getName(), started(Robolectric.buildActivity(GameActivity.class, next).setup().get()));

		// Level 80 is the last, so winning it leads to fineActivity, and so does play from the
		// start screen afterwards.
		GameActivity last = play(80, 0);
		type(last, "quellochenonc'e'");
		assertEquals(fineActivity.class.getName(), started(last));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.playButton.performClick();
		assertEquals(fineActivity.class.getName(), started(main));
	}

	@Test
	public void wrongFullAnswerBlinksAndDealsTheLevelAgain() throws InterruptedException {
		GameActivity game = play(0, 100);
		// The same letters as "persempre" in a wrong order, so every tap finds a tile.
		type(game, "erpmesrep");
		// With all slots full, reveal offers only Ok, and coins stay 100.
		game.revealButton.performClick();
		answerYes();
		assertEquals(100, prefs.getInt("Coin", 0));
		View firstSlot = game.letterViews.get(0);
		boolean blinked = false;
		// The blink thread only posts messages, so the main looper must be run while it lives for
		// the slots to blink.
		while (game.thread.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
			blinked |= firstSlot.getVisibility() == View.INVISIBLE;
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(blinked);
		// After the new deal all 9 slots are empty and no tile is used.
		assertEquals(Collections.nCopies(9, 0), game.revealed);
		assertFalse(game.answerViews.stream().anyMatch(tile -> tile.getId() == 50));
		assertEquals(0, prefs.getInt("Livello", 0));
	}

	@Test
	public void revealedLetterWithEnoughAndTooFewCoins() {
		GameActivity game = play(0, 100);
		game.revealButton.performClick();
		answerYes();
		// One reveal costs revealCost: 100 - 20 = 80.
		assertEquals(100 - GameActivity.revealCost, prefs.getInt("Coin", 0));
		assertEquals(1, Collections.frequency(game.revealed, 1));
		int slot = game.revealed.indexOf(1);
		assertEquals(game.letters[slot], game.letterForId(game.letterViews.get(slot).getId()).charAt(0));

		// With 0 coins, the yes answer goes to the shop.
		GameActivity poor = play(0, 0);
		poor.revealButton.performClick();
		answerYes();
		assertEquals(PopupActivity.class.getName(), started(poor));
	}

	@Test
	public void artistHintWithTooFewAndEnoughCoins() {
		// 0 is below the 50 coins the hint costs, so yes opens the shop.
		GameActivity poor = play(0, 0);
		poor.artistButton.performClick();
		answerYes();
		assertEquals(PopupActivity.class.getName(), started(poor));

		GameActivity game = play(0, 100);
		game.artistButton.performClick();
		answerYes();
		assertEquals("Luciano Ligabue", ShadowToast.getTextOfLatestToast());
		game.artistButton.performClick();
		// The second tap shows the hint without a dialog, and coins drop only once: 100 - 50 = 50.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(100 - GameActivity.artistHintCost, prefs.getInt("Coin", 0));
	}
}
