// Stand-in for the ad SDK's banner view: a plain strip that loads no ads and keeps its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {

	a_2 adListener;

	/**
	 * A TextView showing a fixed gray label; the Google Mobile Ads AdView is a ViewGroup that
	 * shows loaded ads.
	 */
	public AdView(Context context) {
		super(context);
		setText("Pubblicita'");
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdListener(a_2 adListener) {
		this.adListener = adListener;
	}
}
