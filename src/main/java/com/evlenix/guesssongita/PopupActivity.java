/*
 * Shows a column of six coin-pack buttons and forwards each click, with the clicked button, to the
 * matching purchase method of a CoinShop built for this activity. Touches only swap images between
 * normal and pressed. The screen ends itself as soon as it is paused, and on destroy it dismisses
 * any dialog the shop still holds.
 */
package com.evlenix.guesssongita;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PopupActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	

	ImageView coin150Button;
	ImageView coinPremiumButton;
	ImageView coin350Button;
	ImageView coin1000Button;
	ImageView coin2300Button;
	ImageView coin5000Button;

	/**
	 * Created in onCreate with this activity; its dialog field is cleared in onDestroy.
	 */
	CoinShop coinShop;
		
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout upLayout = new LinearLayout(this);
		upLayout.setOrientation(LinearLayout.VERTICAL);

		// Called before setContentView, as the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		coin150Button = new ImageView(this);
		coin150Button.setBackgroundResource(R.drawable.coin150);
		coin150Button.setOnClickListener(this); 
		coin150Button.setOnTouchListener(this);

		coinPremiumButton = new ImageView(this);
		coinPremiumButton.setBackgroundResource(R.drawable.coinpremium);
		coinPremiumButton.setOnClickListener(this); 
		coinPremiumButton.setOnTouchListener(this);

		coin350Button = new ImageView(this);
		coin350Button.setBackgroundResource(R.drawable.coin350);
		coin350Button.setOnClickListener(this); 
		coin350Button.setOnTouchListener(this);

		coin1000Button = new ImageView(this);
		coin1000Button.setBackgroundResource(R.drawable.coin1000);
		coin1000Button.setOnClickListener(this); 
		coin1000Button.setOnTouchListener(this);

		coin2300Button = new ImageView(this);
		coin2300Button.setBackgroundResource(R.drawable.coin2300);
		coin2300Button.setOnClickListener(this); 
		coin2300Button.setOnTouchListener(this);

		coin5000Button = new ImageView(this);
		coin5000Button.setBackgroundResource(R.drawable.coin5000);
		coin5000Button.setOnClickListener(this); 
		coin5000Button.setOnTouchListener(this);


		coinShop = new CoinShop(this);


		// The order of adding fixes the vertical order on screen: 150, premium, 350, 1000, 2300,
		// 5000.
		upLayout.addView(coin150Button);
		upLayout.addView(coinPremiumButton);
		upLayout.addView(coin350Button);
		upLayout.addView(coin1000Button);
		upLayout.addView(coin2300Button);
		upLayout.addView(coin5000Button);

		setContentView(upLayout);
	}
	
	@Override
	protected void onDestroy() {
		
		// Dismissing first keeps the dialog window from outliving the activity; the field is then
		// set to null either way.
		if (coinShop.dialog != null) {
            coinShop.dialog.dismiss();
        }
		coinShop.dialog = null;

		super.onDestroy();


	}

	/**
	 * Finishing on pause means the popup never returns from the background; leaving it in any way
	 * closes it.
	 */
	@Override
	protected void onPause(){
		super.onPause();
		finish();
	}

	
	@Override
	public void onClick(View v) {
		// Independent checks by reference, so each button triggers only its own purchase call.
		if (v == coin150Button) {
			coinShop.purchase150(coin150Button);
		}
		if(v == coinPremiumButton){
			coinShop.purchasePremium(coinPremiumButton);
		}


		if(v == coin350Button){
			coinShop.purchase350(coin350Button);
		}

		if(v == coin1000Button){
			coinShop.purchase1000(coin1000Button);
		}

		if(v == coin2300Button){
			coinShop.purchase2300(coin2300Button);
		}

		if(v == coin5000Button){
			coinShop.purchase5000(coin5000Button);
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A press shows only the touched button's pressed image.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			if(v==coin150Button) coin150Button.setBackgroundResource(R.drawable.coin150press);
			if(v==coinPremiumButton) coinPremiumButton.setBackgroundResource(R.drawable.coinpremiumpress);
			if(v==coin350Button) coin350Button.setBackgroundResource(R.drawable.coin350press);
			if(v==coin1000Button) coin1000Button.setBackgroundResource(R.drawable.coin1000press);
			if(v==coin2300Button) coin2300Button.setBackgroundResource(R.drawable.coin2300press);
			if(v==coin5000Button) coin5000Button.setBackgroundResource(R.drawable.coin5000press);
		}
		// A release resets all six images, whichever button was touched.
		if(event.getAction()==MotionEvent.ACTION_UP){
			coin150Button.setBackgroundResource(R.drawable.coin150);
			coinPremiumButton.setBackgroundResource(R.drawable.coinpremium);
			coin350Button.setBackgroundResource(R.drawable.coin350);
			coin1000Button.setBackgroundResource(R.drawable.coin1000);
			coin2300Button.setBackgroundResource(R.drawable.coin2300);
			coin5000Button.setBackgroundResource(R.drawable.coin5000);
		}
		// False keeps the tap flowing on to onClick.
		return false;
	}




}
