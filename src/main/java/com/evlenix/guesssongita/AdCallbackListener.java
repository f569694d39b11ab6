/*
 * Extends a class from the mobile ads package and overrides its methods a and b with empty bodies.
 */
package com.evlenix.guesssongita;

class AdCallbackListener extends com.google.android.gms.ads.a_2 {

	final GameActivity activity;
	
	AdCallbackListener(GameActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a() {
		
	}

	@Override
	public void b() {

	}

}
