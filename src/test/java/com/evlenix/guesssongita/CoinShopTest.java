/*
 * Drives CoinShop through PopupActivity's and PremiumActivity's buttons. BillingService.setPaid
 * decides each purchase's answer, and unpaid is restored after every test.
 */
package com.evlenix.guesssongita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.vending.billing.BillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CoinShopTest {

	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Acme_GuessSongIta", Context.MODE_PRIVATE);

	@After
	public void unpaid() {
		// The paid flag is static, so without this reset it would carry into later tests.
		BillingService.setPaid(false);
	}

	@Test
	public void coinPackUnpaidThenPaid() {
		prefs.edit().putInt("Coin", 100).commit();
		PopupActivity popup = Robolectric.buildActivity(PopupActivity.class).setup().get();
		// Unpaid, the "coin350" purchase must leave the coins at 100 and still show its dialog.
		popup.coin350Button.performClick();
		assertEquals(100, prefs.getInt("Coin", 0));
		assertTrue(popup.coinShop.dialog.isShowing());

		BillingService.setPaid(true);
		popup.coin350Button.performClick();
		// Paid, the same purchase adds 350: 100 + 350 = 450.
		assertEquals(450, prefs.getInt("Coin", 0));
	}

	@Test
	public void premiumPaidHidesRemoveAds() {
		BillingService.setPaid(true);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().removeAdsButton.performClick();
		// Builds PremiumActivity from the intent that the remove-ads tap started.
		PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
		premium.upgradeButton.performClick();
		// Pausing and resuming gives MainActivity the onResume pass after which the button is
		// expected hidden.
		main.pause().resume();
		assertEquals(View.INVISIBLE, main.get().removeAdsButton.getVisibility());
	}
}
