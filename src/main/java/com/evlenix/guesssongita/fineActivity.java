/*
 * End screen opened from the main screen once the saved level reaches the level count: one layout
 * with the end image as its background and no controls.
 */
package com.evlenix.guesssongita;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class fineActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        LinearLayout fineSong = new LinearLayout(this);
        fineSong.setBackgroundResource(R.drawable.sondofine);
        setContentView(fineSong);
	}
}
