/*
 * Shows a popup background with a single go button; tapping the button, or the screen being
 * paused, finishes the activity. Touches only switch the button between normal and pushed images.
 */
package com.evlenix.guesssongita;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class VittoriaActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

	

	ImageView goButton;
	
	/**
	 * Loaded once in onCreate, while the touch handler switches images by resource id instead.
	 */
	Drawable goDrawable;
	Drawable popupDrawable;
	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		goDrawable = getResources().getDrawable(R.drawable.go);
		popupDrawable = getResources().getDrawable(R.drawable.sfondopopupvincita);
		
		goButton = new ImageView(this);
		goButton.setBackgroundDrawable(goDrawable);
		goButton.setOnClickListener(this);
		goButton.setOnTouchListener(this);
		
		
		LinearLayout sfondo = new LinearLayout(this);
		LinearLayout menu = new LinearLayout(this);
		

		menu.setBackgroundDrawable(popupDrawable);
		// RIGHT in the inner row and BOTTOM in the outer layout place the button at the lower
		// right.
		sfondo.setGravity(Gravity.RIGHT);
		menu.setGravity(Gravity.BOTTOM);

		
		sfondo.addView(goButton);
		menu.addView(sfondo);
		
		
		

		setContentView(menu);
		
	}


	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();

		finish();
		
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Finishing on pause closes the screen whenever it leaves the foreground.
		finish();
	}
	
	@Override
	public void onClick(View v) {
		finish();
		
	}
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			goButton.setBackgroundResource(R.drawable.gopush);	
		}
	    if(event.getAction()==MotionEvent.ACTION_UP){
	    	goButton.setBackgroundResource(R.drawable.go);
	    }
	    // Returning false lets the same tap reach onClick, which finishes the screen.
	    return false;
	}

}
