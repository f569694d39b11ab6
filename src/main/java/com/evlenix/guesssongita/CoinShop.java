/*
 * Each purchase handler ignores the tapped button and passes a product id to billing.purchase.
 * Only a true answer writes to the game's shared preferences, committed at once. Any answer ends
 * in an Ok dialog.
 */
package com.evlenix.guesssongita;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.android.vending.billing.BillingService;

/**
 * Purchase helper of the shop and premium screens: asks billing for each product, then adds the
 * coins to "Coin" or sets "Premium", and says in dialog whether it went through.
 */
class CoinShop {

	final Activity activity;
	final BillingService billing = new BillingService();
	AlertDialog dialog;

	CoinShop(Activity activity){
		this.activity = activity;
	}

	void purchase150(View button){ purchase("coin150", 150); }

	void purchase350(View button){ purchase("coin350", 350); }

	void purchase1000(View button){ purchase("coin1000", 1000); }

	void purchase2300(View button){ purchase("coin2300", 2300); }

	void purchase5000(View button){ purchase("coin5000", 5000); }

	void purchasePremium(View button){ purchase("premium", 0); }

	// amount 0 is the premium product.
	void purchase(String productId, int amount){
		// The same preferences file and keys that GameActivity reads, so the coins show up there
		// on its next onResume.
		SharedPreferences prefs = activity.getSharedPreferences("Acme_GuessSongIta", Activity.MODE_PRIVATE);
		String message = "Acquisto non riuscito";
		if(billing.purchase(productId)){
			if(amount == 0) prefs.edit().putBoolean("Premium", true).commit();
			else prefs.edit().putInt("Coin", prefs.getInt("Coin", GameActivity.startCoins) + amount).commit();
			message = "Acquisto completato";
		}
		// The dialog stays in a field, where a caller such as CoinShopTest can check it is
		// showing.
		dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("Ok", null).show();
	}
}
