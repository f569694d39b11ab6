// Stand-in for Google Play's in-app billing: no store is reached and every purchase answers
// unpaid. Only a test's own call to setPaid makes it answer paid.
package com.android.vending.billing;

public class BillingService {

	static boolean paid;

	public static void setPaid(boolean answer) {
		paid = answer;
	}

	public boolean purchase(String productId) {
		return paid;
	}
}
