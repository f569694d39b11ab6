/*
 * Shows one upgrade button near the bottom of a premium background. Any click on it asks a
 * CoinShop built for this activity to run its premium purchase with that button. Touches only
 * switch between normal and pressed images.
 */
package com.evlenix.guesssongita;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PremiumActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	
	//shop buttons
	ImageView upgradeButton;
	
	CoinShop coinShop;
	
	
	@SuppressLint("InlinedApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Display width in pixels sets the bottom padding below; for example, 720 gives 72.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		
		
		coinShop = new CoinShop(this);
		
		LinearLayout root = new LinearLayout(this);
		LinearLayout upgradeLayout = new LinearLayout(this);
		// Full width lets CENTER_HORIZONTAL center the button across the whole screen.
		LinearLayout.LayoutParams upgradeLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    
	    root.setGravity(Gravity.BOTTOM);
	    root.setBackgroundResource(R.drawable.sfondopremium);
	    upgradeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	    upgradeLayout.setLayoutParams(upgradeLayoutParams);
	    upgradeLayout.setPadding(0, 0, 0, width/10);
	    
		upgradeButton = new ImageView(this);
		upgradeButton.setBackgroundResource(R.drawable.aggiornapremium);
		upgradeButton.setOnClickListener(this); 
		upgradeButton.setOnTouchListener(this);
		
		upgradeLayout.addView(upgradeButton);
		
		root.addView(upgradeLayout);
		
		setContentView(root);
	}



	/**
	 * The view is not checked because the upgrade button is the only view given this listener.
	 */
	@Override
	public void onClick(View v) {

		coinShop.purchasePremium(upgradeButton);
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			
			upgradeButton.setBackgroundResource(R.drawable.aggiornapremiumpress);
			
		}
	    if(event.getAction()==MotionEvent.ACTION_UP){
	    	
			upgradeButton.setBackgroundResource(R.drawable.aggiornapremium);
			
			
	    }
	    
	    // False leaves the tap unconsumed, so onClick still fires.
	    return false;
	}

}
