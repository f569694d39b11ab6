/*
 * Builds the start screen in code: a level badge, a play button and a row with the remove-ads and
 * share buttons, stacked in a vertical layout anchored to the bottom. Each onCreate first rewrites
 * the song titles into the shared preferences file. It then reads the saved level and the Premium
 * and Share flags from that same file to choose text, images and which buttons appear. Clicks lead
 * to the game, the end screen, the premium screen or the share call, while touches only swap
 * button images between normal and pressed.
 */
package com.evlenix.guesssongita;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The activity is its own click and touch listener for all three buttons, telling them apart by
 * comparing view references.
 */
public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

	
	//buttons and level counter
	ImageView playButton;
	/**
	 * Its image depends on the Share flag, one image while false and another once true, chosen the
	 * same way in onCreate and onTouch.
	 */
	ImageView shareButton;
	/**
	 * Added to the layout only when Premium is false at creation; onResume hides it if Premium
	 * becomes true later.
	 */
	ImageView removeAdsButton;
	/**
	 * Shows the saved Livello value plus one, so a stored 0 reads as level 1.
	 */
	TextView levelText;
	
	
	//intents
	Intent gameIntent;
	Intent premiumIntent;
	/**
	 * Started instead of the game once the saved level is no longer below GameActivity.levelCount.
	 */
	Intent fineIntent;
	/**
	 * Recreated by postFeedShare on every share click.
	 */
	com.facebook.a.b facebookShare;
	
	
	//layouts
	LinearLayout root;
	 
	
	SharedPreferences prefs;
	/**
	 * Created once in onCreate and reused; saveSongTitles stages all titles on it before a single
	 * commit.
	 */
	SharedPreferences.Editor prefsEditor;
	
	
	/**
	 * Deprecation is suppressed for Display.getHeight, which scales the paddings.
	 */
	@SuppressWarnings({ "deprecation" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The platform requires window features to be requested before setContentView; here it
		// removes the title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		gameIntent = new Intent(getApplicationContext(), GameActivity.class);
		premiumIntent = new Intent(getApplicationContext(), PremiumActivity.class);
		fineIntent = new Intent(getApplicationContext(), fineActivity.class);
		root = new LinearLayout(this);
		LinearLayout mainLayout = new LinearLayout(this);
		LinearLayout buttonsLayout = new LinearLayout(this);
		LinearLayout shareLayout = new LinearLayout(this);
		
		// Raw display height in pixels scales the top paddings below; for example, 1200 gives 200
		// above the share row and 300 above the play button.
		int height = getWindowManager().getDefaultDisplay().getHeight();
		
		prefs = getSharedPreferences("Acme_GuessSongIta", MODE_PRIVATE);
	    prefsEditor = prefs.edit();
		
		
		// Runs before anything is read, so the titles are in the file every time this screen is
		// created, overwriting earlier copies with the same text.
		saveSongTitles();
		
		levelText = new TextView(this);
		playButton = new ImageView(this);
		shareButton = new ImageView(this);
		removeAdsButton = new ImageView(this);
		
		shareButton.setPadding(10, 0, 0, 0);
		removeAdsButton.setPadding(0, 0, 10, 0);
		
	    // BOTTOM gravity pushes the three rows to the lower part of the screen, and the top
	    // paddings set the gaps between them.
	    root.setGravity(Gravity.BOTTOM);
		root.setOrientation(LinearLayout.VERTICAL);
		
		buttonsLayout.setGravity(Gravity.CENTER);
		mainLayout.setGravity(Gravity.CENTER);
		shareLayout.setGravity(Gravity.CENTER);
		shareLayout.setPadding(0, height/6, 0, 0);
		buttonsLayout.setPadding(0, height/4, 0, 0);
		
		root.setBackgroundResource(R.drawable.sfondo);
		
		levelText.setBackgroundResource(R.drawable.trofe);
		levelText.setText(""+(prefs.getInt("Livello", 0)+1));
		levelText.setTextSize(levelText.getTextSize() + 14);
		levelText.setTypeface(Typeface.DEFAULT_BOLD);
		levelText.setTextColor(Color.DKGRAY);
		levelText.setGravity(Gravity.CENTER_HORIZONTAL);
		
		playButton.setBackgroundResource(R.drawable.play);
		playButton.setOnClickListener(this); 
		playButton.setOnTouchListener(this);
		
		// The Share flag picks the image here; onTouch repeats the same choice, so releasing a
		// press restores the matching one.
		if(!prefs.getBoolean("Share", false)) shareButton.setBackgroundResource(R.drawable.gaincoin);
		else shareButton.setBackgroundResource(R.drawable.facebook);
		shareButton.setOnClickListener(this); 
		shareButton.setOnTouchListener(this);
		
		removeAdsButton.setBackgroundResource(R.drawable.removeads);
		removeAdsButton.setOnClickListener(this); 
		removeAdsButton.setOnTouchListener(this);
		
		
		buttonsLayout.addView(playButton);
		mainLayout.addView(levelText);
		// The remove-ads button is left out when Premium is already true; the share button is
		// added in both cases.
		if(!prefs.getBoolean("Premium", false))shareLayout.addView(removeAdsButton);
		shareLayout.addView(shareButton);
		
		
		root.addView(mainLayout);
		root.addView(buttonsLayout);
		root.addView(shareLayout);


		
		setContentView(root);
		
	}

	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}


	@Override
	protected void onResume() {

		// Re-reads the level each time the screen returns, so progress saved while another
		// activity was in front shows without recreating this one.
		levelText.setText(""+(prefs.getInt("Livello", 0)+1));
		
		// INVISIBLE hides the button but keeps its space, so the share button stays where it was.
		if(prefs.getBoolean("Premium", false)){
			removeAdsButton.setVisibility(View.INVISIBLE);
		}
		
		super.onResume();
	}
	
	
	@Override
	public void onClick(View v) {
		// Three separate checks by reference; a given view matches at most one of them.
		if (v == playButton) {
			
			// Livello starts at 0 and is compared with levelCount: below it the game opens,
			// otherwise the end screen does.
			if(prefs.getInt("Livello", 0) < GameActivity.levelCount){
				this.startActivity(gameIntent);
			}
			else {
				this.startActivity(fineIntent);
			}
		}
		if(v == shareButton) postFeedShare();

		if(v == removeAdsButton) {
			this.startActivity(premiumIntent);
		}
		
	}
	
	
	/**
	 * Fills a Bundle with name, caption, description and link strings and passes it, with the
	 * string feed and a FeedCallback bound to this activity, to the a method of a newly created
	 * object.
	 */
	private void postFeedShare(){
		facebookShare = new com.facebook.a.b("YOUR_FACEBOOK_APP_ID");
		Bundle postParams = new Bundle();
        postParams.putString("name", "1 Strofa 1 Canzone");
        postParams.putString("caption", "Gioca con le canzoni, trova il titolo giusto leggendo solo un verso");
        postParams.putString("description", "Usa trenta lettere per comporre il titolo");
        postParams.putString("link", "https://play.google.com/store/apps/details?id=com.acme.guesssongita");

		facebookShare.a(this, "feed", postParams,
	            new FeedCallback(this));
	}
	

	/**
	 * A press switches only the touched button to its pressed image, while a release resets all
	 * three whichever was pressed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			if(v==playButton) playButton.setBackgroundResource(R.drawable.playpress); 
			if(v==shareButton) {
				if(!prefs.getBoolean("Share", false)) shareButton.setBackgroundResource(R.drawable.gaincoinpush);
				else shareButton.setBackgroundResource(R.drawable.facebookpush);
			}
			if(v==removeAdsButton) removeAdsButton.setBackgroundResource(R.drawable.removeadspush);
			
		}
	    if(event.getAction()==MotionEvent.ACTION_UP){
	    	
	    	playButton.setBackgroundResource(R.drawable.play); 
	    	
	    	if(!prefs.getBoolean("Share", false)) shareButton.setBackgroundResource(R.drawable.gaincoin);
			else shareButton.setBackgroundResource(R.drawable.facebook);
	    	
	    	removeAdsButton.setBackgroundResource(R.drawable.removeads);
	    }
	    // Returning false leaves the event unconsumed, so the click listener still receives the
	    // tap.
	    return false;
	}
	
	
	
	/**
	 * Stages 81 titles under keys "0" to "80", the decimal string of each index, and commits them
	 * together; calling it again rewrites the same values.
	 */
	public void saveSongTitles(){
		
		prefsEditor.putString("0", "per sempre");
		prefsEditor.putString("1", "la cura");
		prefsEditor.putString("2", "acqua e sale");
		prefsEditor.putString("3", "non vivo piu' senza te");
		prefsEditor.putString("4", "ti amo o ti ammazzo");
		prefsEditor.putString("5", "nord sud ovest est");
		prefsEditor.putString("6", "il cielo in una stanza");
		prefsEditor.putString("7", "quanto tempo e ancora");
		prefsEditor.putString("8", "una rosa blu");
		prefsEditor.putString("9", "una carezza in un pugno");
		prefsEditor.putString("10", "generale");
		prefsEditor.putString("11", "almeno tu nell' universo");
		prefsEditor.putString("12", "un filo di seta negli abissi");
		prefsEditor.putString("13", "controvento");
		prefsEditor.putString("14", "via le mani dagli occhi");
		prefsEditor.putString("15", "come mai");
		prefsEditor.putString("16", "nel blu dipinto di blu");
		prefsEditor.putString("17", "l'amore non mi basta");
		prefsEditor.putString("18", "teorema");
		prefsEditor.putString("19", "leggero");
		prefsEditor.putString("20", "una canzone d'amore");
		prefsEditor.putString("21", "tutto resta");
		prefsEditor.putString("22", "sempre sarai");
		prefsEditor.putString("23", "vivendo adesso");
		prefsEditor.putString("24", "impressioni di settembre");
		prefsEditor.putString("25", "il testamento di tito");
		prefsEditor.putString("26", "emozioni");
		prefsEditor.putString("27", "sally");
		prefsEditor.putString("28", "dune mosse");
		prefsEditor.putString("29", "ti porto a cena con me");
		prefsEditor.putString("30", "bagnati dal sole");
		prefsEditor.putString("31", "il cielo");
		prefsEditor.putString("32", "anna e marco");
		prefsEditor.putString("33", "margherita");
		prefsEditor.putString("34", "pensiero stupendo");
		prefsEditor.putString("35", "tu che sei parte di me");
		prefsEditor.putString("36", "preghero'");
		prefsEditor.putString("37", "tu sei lei");
		prefsEditor.putString("38", "ecco che");
		prefsEditor.putString("39", "la vita e la felicita'");
		prefsEditor.putString("40", "un senso");
		prefsEditor.putString("41", "io prima di te");
		prefsEditor.putString("42", "dannate nuvole");
		prefsEditor.putString("43", "perdere l'amore");
		prefsEditor.putString("44", "quello che le donne non dicono");
		prefsEditor.putString("45", "parole di burro");
		prefsEditor.putString("46", "rewind");
		prefsEditor.putString("47", "non farti cadere le braccia");		
		prefsEditor.putString("48", "luci a san siro");
		prefsEditor.putString("49", "l'avvelenata");
		prefsEditor.putString("50", "sara");        
		prefsEditor.putString("51", "se non te");
		prefsEditor.putString("52", "fuochi d'artificio");
		prefsEditor.putString("53", "fisico e politico");
		prefsEditor.putString("54", "sara' un bel souvenir");
		prefsEditor.putString("55", "notti di luna storte");
		prefsEditor.putString("56", "non me ne accorgo");
		prefsEditor.putString("57", "gli anni d'oro");
		prefsEditor.putString("58", "bene cosi'");
		prefsEditor.putString("59", "nuvole di fango");
		prefsEditor.putString("60", "america");
		prefsEditor.putString("61", "amor mio");
		prefsEditor.putString("62", "piccola stella senza cielo");
		prefsEditor.putString("63", "e la luna busso'");
		prefsEditor.putString("64", "el diablo");
		prefsEditor.putString("65", "persone silenziose");
		prefsEditor.putString("66", "dimmi che non passa");
		prefsEditor.putString("67", "anima lieve");
		prefsEditor.putString("68", "sia neve");
		prefsEditor.putString("69", "l'universo");
		prefsEditor.putString("70", "gli anni della gioventu'");
		prefsEditor.putString("71", "tutti i miei sbagli");
		prefsEditor.putString("72", "qualcosa qualcuno");
		prefsEditor.putString("73", "l'aurora");
		prefsEditor.putString("74", "la descrizione di un attimo");
		prefsEditor.putString("75", "il ragazzo della via gluck");
		prefsEditor.putString("76", "parla con me");
		prefsEditor.putString("77", "ti penso raramente");
		prefsEditor.putString("78", "quale senso abbiamo noi");
		prefsEditor.putString("79", "non e' mai abbastanza");
		prefsEditor.putString("80", "quello che non c'e'");
		
				 
		prefsEditor.commit();
	}

}
