/*
 * Checks that the first share's bonus is saved at once and that a second share adds nothing.
 */
package com.evlenix.guesssongita;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedCallbackTest {

	@Test
	public void onlyTheFirstShareAddsTheBonus() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Acme_GuessSongIta", Context.MODE_PRIVATE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The share completes before performClick returns, so the bonus is already saved.
		main.shareButton.performClick();
		// With fresh preferences the bonus lands on startCoins: 100 + 100 = 200.
		assertEquals(GameActivity.startCoins + FeedCallback.shareBonus, prefs.getInt("Coin", 0));
		// The button's background must now come from the facebook drawable.
		assertEquals(R.drawable.facebook, shadowOf(main.shareButton.getBackground()).getCreatedFromResId());

		main.shareButton.performClick();
		// A second share leaves the total at 200.
		assertEquals(GameActivity.startCoins + FeedCallback.shareBonus, prefs.getInt("Coin", 0));
	}
}
