/*
 * Drives one level at a time from SharedPreferences. "Livello" picks the level, and the string
 * saved under the level number is the answer. "Coin", "Premium" and "AiutoArtista" steer coins,
 * ads and the artist hint. onCreate builds the views in code and calls nextRound, which rebuilds
 * slots and tiles. onClick sends tiles to placeTile and the two help buttons to ask, and each
 * handler and dialog listener is given this activity. A full answer that is right posts to
 * levelUpHandler. A wrong one starts a thread whose run loop posts every 200 ms until onTimerTick
 * clears running, then posts to nextRoundHandler.
 */
package com.evlenix.guesssongita;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Game screen: one line of clue for the level, the answer slots (letterViews) word by word and
 * letterCount letter tiles (answerViews). A tapped tile fills the first empty slot; a full answer
 * is checked, and a wrong one blinks on the thread in run() before the level is dealt again.
 */
public class GameActivity extends Activity implements Runnable, View.OnClickListener {

	/**
	 * Coin prices of the two helps, checked against coins before a dialog offers them.
	 */
	static int artistHintCost = 50;
	static int revealCost = 20;
	static int levelReward = 10;
	static int levelCount = 81;
	/**
	 * Tiles dealt each level; an answer shorter than this is padded with random letters, e.g. 9
	 * letters + 21 random.
	 */
	static int letterCount = 30;
	// Coins of a player that has no "Coin" yet.
	static int startCoins = 100;
	Drawable revealDrawable;
	Drawable emptyDrawable;

	// Tile and slot ids are indices in this string; 50 marks an emptied tile or slot.
	static final String alphabet = "abcdefghijklmnopqrstuvwxyz'";

	/**
	 * coins is "Coin" as read in onResume, level is "Livello" read once in onCreate, and ticks
	 * counts blink steps since the last deal.
	 */
	int coins, level, ticks;
	TextView coinsText;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * The answer without spaces; letters[i] is what slot i must hold, since slots are made one per
	 * non-space character in the same order.
	 */
	char[] letters;
	/**
	 * Letter id drawn in each slot, 50 while it is empty.
	 */
	ArrayList<Integer> answerIds = new ArrayList<Integer>();
	/**
	 * One flag per slot, 0 empty and 1 filled: indexOf(0) is the next slot to fill, and no 0 left
	 * means the answer is complete.
	 */
	ArrayList<Integer> revealed = new ArrayList<Integer>();
	/**
	 * The letterCount tiles; each tile's view id is its letter id, or 50 once it has been used.
	 */
	ArrayList<ImageView> answerViews = new ArrayList<ImageView>();
	/**
	 * All slots of all word rows, in answer order.
	 */
	ArrayList<ImageView> letterViews = new ArrayList<ImageView>();
	/**
	 * Drawable for each letter id: 0–26 are filled in onCreate and 50 is the empty image, while
	 * 27–49 stay 0.
	 */
	int[] letterDrawableIds = new int[51];
	boolean solved;
	/**
	 * Volatile because run() reads it on the blink thread while placeTile and onTimerTick set it
	 * from outside, and the loop must see the change.
	 */
	volatile boolean running;
	Thread thread;
	Intent nextLevelIntent, winIntent, shopIntent;

	LevelUpHandler levelUpHandler = new LevelUpHandler(this);
	TimerHandler timerHandler = new TimerHandler(this);
	RefreshHandler refreshHandler = new RefreshHandler(this);
	NextRoundHandler nextRoundHandler = new NextRoundHandler(this);

	ImageView artistButton, revealButton;
	LinearLayout slotsLayout, tilesLayout;

	// The performers of the titles that MainActivity.saveSongTitles saves, in their order.
	String[] hints = { "Luciano Ligabue", "Franco Battiato", "Mina e Adriano Celentano", "Biagio Antonacci",
			"Nina Zilli", "883", "Gino Paoli", "Biagio Antonacci", "Michele Zarrillo", "Adriano Celentano",
			"Francesco De Gregori", "Mia Martini", "Pierangelo Bertoli", "Arisa", "Negramaro", "883",
			"Domenico Modugno", "Emma", "Marco Ferradini", "Luciano Ligabue", "883", "Gianna Nannini",
			"Fiorella Mannoia", "Francesco Renga", "PFM", "Fabrizio De Andre'", "Lucio Battisti", "Vasco Rossi",
			"Zucchero", "Giusy Ferreri", "Noemi", "Renato Zero", "Lucio Dalla", "Riccardo Cocciante",
			"Patty Pravo", "Pooh", "Adriano Celentano", "Luciano Ligabue", "Elisa", "Negrita", "Vasco Rossi",
			"Eros Ramazzotti", "Vasco Rossi", "Massimo Ranieri", "Fiorella Mannoia", "Carmen Consoli",
			"Vasco Rossi", "Edoardo Bennato", "Roberto Vecchioni", "Francesco Guccini", "Antonello Venditti",
			"Laura Pausini", "Negramaro", "Luca Carboni", "Luca Carboni", "Nek", "Marco Mengoni", "Max Pezzali",
			"Gianluca Grignani", "Ivano Fossati", "Gianna Nannini", "Mina", "Luciano Ligabue", "Loredana Berte'",
			"Litfiba", "Luca Carboni", "Moda'", "Nomadi", "Mango", "Emma", "Renato Zero", "Subsonica",
			"Cesare Cremonini", "Eros Ramazzotti", "Tiromancino", "Adriano Celentano", "Eros Ramazzotti", "Raf",
			"Daniele Silvestri", "Moda'", "Afterhours" };

	// One line a level: a clue to the song in our own words, quoting none of its lyrics.
	String[] verses = { "Una promessa che non conosce fine", "Un rimedio fatto d'amore, per ogni male",
			"Due ingredienti semplici per una coppia di giganti", "Senza di lei la vita non va avanti",
			"Amore e rabbia, senza una via di mezzo", "Tutti i punti cardinali, in disordine",
			"Quattro mura che diventano infinito", "Una domanda sul tempo che resta",
			"Un fiore di un colore che in natura non c'e'", "Dolcezza e forza nella stessa mano",
			"Un grado militare, chiamato a gran voce", "In tutto il cosmo, una sola persona che non cambi",
			"Un legame sottile nelle profondita' del mare", "Camminare contro l'aria che ti spinge indietro",
			"Toglierle per vedere davvero", "Una domanda che cerca un perche'", "Volare in un cielo di un solo colore",
			"Un sentimento che da solo non e' abbastanza", "Una regola matematica applicata all'amore",
			"Senza peso, come chi non porta niente", "La piu' classica delle dediche in musica",
			"Niente se ne va davvero", "Una presenza che non finira' mai", "Il presente, vissuto fino in fondo",
			"Sensazioni di un mattino di fine estate", "Le ultime parole di un ladrone crocifisso",
			"Quello che si prova e non si sa spiegare", "Il nome di una donna che ha vissuto molto",
			"Sabbia spostata dal vento del deserto", "Un invito a tavola per due", "La pelle scaldata dai raggi",
			"Lassu', sopra tutti noi", "Due ragazzi di provincia e i loro sogni", "Un nome di donna, come un fiore",
			"Un'idea meravigliosa e proibita", "Una persona che ti appartiene", "Una promessa rivolta al cielo",
			"Lei, proprio lei, e nessun'altra", "Due parole per annunciare che qualcosa succede",
			"Esistere ed essere contenti", "Cercare un significato a tutto questo", "Chi ero prima di incontrarti",
			"Maledette, coprono il sole", "Quando lei se ne va", "I segreti taciuti dall'altra meta' del cielo",
			"Frasi morbide che si sciolgono", "Riavvolgere il nastro, in inglese", "Non arrenderti, non mollare",
			"Le lampade di uno stadio milanese", "Un cantautore che si sfoga contro chi lo critica",
			"Un nome di ragazza, giovane e gia' madre", "Nessun altro, solo tu", "Luci e scoppi nel cielo di festa",
			"Come le due carte dell'atlante", "Un ricordo da portare a casa",
			"Serate in cui va tutto per il verso sbagliato", "Succede e non lo noto", "Il tempo piu' prezioso della vita",
			"Va tutto bene, lasciamo le cose come stanno", "Un cielo sporco di terra bagnata",
			"Il nuovo continente, sogno di liberta'", "Come chiami la persona che ami",
			"Una luce minuscola che non ha dove brillare", "Il satellite della terra alla porta",
			"Il diavolo, in spagnolo", "Gente che non fa rumore", "Chiedere che questo sentimento resti",
			"Uno spirito leggero", "Che venga giu' il bianco dal cielo", "Tutto cio' che esiste",
			"Il tempo in cui si e' ragazzi", "Ogni errore che ho fatto", "Una cosa e una persona, senza nome",
			"La prima luce del mattino", "Raccontare un istante", "Un ragazzo e la sua strada, mangiata dalla citta'",
			"Una richiesta di dialogo", "Ti ho in mente di rado, o almeno dico cosi'",
			"Che significato ha la nostra coppia", "Piu' ne hai e piu' ne vuoi", "Cio' che manca" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		prefs = getSharedPreferences("Acme_GuessSongIta", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// The level indexes verses and hints and names the preference holding the answer, so it
		// must be a valid index into both arrays.
		level = prefs.getInt("Livello", 0);

		nextLevelIntent = new Intent(getApplicationContext(), GameActivity.class);
		winIntent = new Intent(getApplicationContext(), fineActivity.class);
		shopIntent = new Intent(getApplicationContext(), PopupActivity.class);

		for (int id = 0; id < alphabet.length(); id++) {
			// Builds "lettera_a" to "lettera_z", and "lettera_apostrofo" for id 26; getIdentifier
			// gives 0 when no such drawable exists.
			letterDrawableIds[id] = getResources().getIdentifier("lettera_" + (id < 26 ? letterForId(id) : "apostrofo"), "drawable", getPackageName());
		}
		letterDrawableIds[50] = R.drawable.vuoto;

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundResource(R.drawable.sfondo);

		coinsText = new TextView(this);
		coinsText.setTextColor(Color.YELLOW);
		coinsText.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView verseText = new TextView(this);
		verseText.setText(verses[level]);
		verseText.setTextColor(Color.WHITE);
		verseText.setGravity(Gravity.CENTER_HORIZONTAL);
		verseText.setPadding(0, 20, 0, 20);

		slotsLayout = new LinearLayout(this);
		slotsLayout.setOrientation(LinearLayout.VERTICAL);
		tilesLayout = new LinearLayout(this);
		tilesLayout.setOrientation(LinearLayout.VERTICAL);
		tilesLayout.setPadding(0, 20, 0, 20);

		LinearLayout buttonsLayout = new LinearLayout(this);
		buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		artistButton = new ImageView(this);
		artistButton.setBackgroundResource(R.drawable.aiutoartista);
		artistButton.setOnClickListener(this);
		revealButton = new ImageView(this);
		revealButton.setBackgroundResource(R.drawable.aiutolettera);
		revealButton.setOnClickListener(this);
		buttonsLayout.addView(artistButton);
		buttonsLayout.addView(revealButton);

		root.addView(coinsText);
		root.addView(verseText);
		root.addView(slotsLayout);
		root.addView(tilesLayout);
		root.addView(buttonsLayout);
		// "Premium" is read only here, so a purchase shows no change until this activity is
		// created again.
		if(!prefs.getBoolean("Premium", false)){
			com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
			adView.setAdListener(new AdCallbackListener(this));
			root.addView(adView);
		}
		setContentView(root);

		// Needs slotsLayout and tilesLayout already built. It runs before onResume loads coins, so
		// its refreshView shows 0 coins until then.
		nextRound();

		// Started by a won level: the win popup opens over the new one.
		if(getIntent().getBooleanExtra("nextL", false)) startActivity(new Intent(getApplicationContext(), VittoriaActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The shop may have added coins.
		coins = prefs.getInt("Coin", startCoins);
		refreshView();
	}

	int idForLetter(char letter) {
		return alphabet.indexOf(letter);
	}

	String letterForId(int id) {
		if(id == 50) return " ";
		return alphabet.substring(id, id + 1);
	}

	/**
	 * Deals the level: empty slots, one row a word, and letterCount shuffled tiles holding the
	 * title's letters and random ones.
	 */
	void nextRound() {
		// The key is the level number, e.g. "0". With nothing saved, "" gives no letters, one
		// empty row and letterCount random tiles.
		String title = prefs.getString("" + level, "");
		// Removing spaces lines letters up with the slots: "per sempre" gives 9 letters and 9
		// slots, in rows of 3 and 6.
		letters = title.replace(" ", "").toCharArray();
		// Everything from the last deal is cleared, so a deal after a wrong answer starts clean,
		// and ticks 0 makes the slots visible.
		ticks = 0;
		answerIds.clear();
		revealed.clear();
		letterViews.clear();
		answerViews.clear();
		slotsLayout.removeAllViews();
		tilesLayout.removeAllViews();

		for (String word : title.split(" ")) {
			LinearLayout row = new LinearLayout(this);
			row.setGravity(Gravity.CENTER_HORIZONTAL);
			for (int i = 0; i < word.length(); i++) {
				ImageView slot = new ImageView(this);
				// 50 marks the slot as empty; placeTile later copies a letter id here.
				slot.setId(50);
				row.addView(slot);
				letterViews.add(slot);
				answerIds.add(50);
				revealed.add(0);
			}
			slotsLayout.addView(row);
		}

		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (char letter : letters) ids.add(idForLetter(letter));
		Random rng = new Random();
		while (ids.size() < letterCount) ids.add(rng.nextInt(26));
		// Shuffling scatters the answer's letters among the random ones.
		Collections.shuffle(ids);

		LinearLayout row = null;
		for (int i = 0; i < letterCount; i++) {
			// A new row every 6 tiles, so 30 tiles make 5 rows.
			if(i % 6 == 0) {
				row = new LinearLayout(this);
				row.setGravity(Gravity.CENTER_HORIZONTAL);
				tilesLayout.addView(row);
			}
			ImageView tile = new ImageView(this);
			// The view id carries the letter id that placeTile reads.
			tile.setId(ids.get(i));
			tile.setBackgroundResource(letterDrawableIds[ids.get(i)]);
			tile.setOnClickListener(this);
			row.addView(tile);
			answerViews.add(tile);
		}
		refreshView();
	}

	// Draws the slots from answerIds, hidden on odd ticks of a blink, and the coins.
	void refreshView() {
		coinsText.setText("" + coins);
		for (int i = 0; i < letterViews.size(); i++) {
			letterViews.get(i).setBackgroundResource(letterDrawableIds[answerIds.get(i)]);
			// Odd ticks hide the slots, so ticks 1, 3 and 5 make three blinks.
			letterViews.get(i).setVisibility(ticks % 2 == 0 ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * At the sixth tick running goes false, ending run() after at most one more sleep. Since 6 is
	 * even, the slots end visible.
	 */
	void onTimerTick() {
		ticks++;
		if(ticks >= 6) running = false;
	}

	// The wrong answer's blink, then the level dealt again.
	@Override
	public void run() {
		while (running) {
			// Only messages leave this thread; the work they trigger happens in the handlers, each
			// built with this activity.
			timerHandler.sendEmptyMessage(0);
			refreshHandler.sendEmptyMessage(0);
			try {
				// Six steps of 200 ms make the blink last about 1.2 s.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				// An interrupt also ends the loop, and the level is still dealt again below.
				running = false;
			}
		}
		// Sent once the loop ends, however it ended.
		nextRoundHandler.sendEmptyMessage(0);
	}

	@Override
	public void onClick(View v) {
		if(v == artistButton) {
			// Once "AiutoArtista" is true, every tap shows the hint for free.
			if(prefs.getBoolean("AiutoArtista", false)) Toast.makeText(this, hints[level], Toast.LENGTH_LONG).show();
			else if(coins >= artistHintCost) ask("Vuoi scoprire l'artista per " + artistHintCost + " monete?", "Si'", new ArtistHintPurchaseListener(this), new CloseDialogListener(this));
			else ask("Non hai abbastanza monete. Vuoi comprarne altre?", "Negozio", new OpenShopListener(this), new DismissDialogListener(this));
		}
		else if(v == revealButton) {
			// With no empty slot there is nothing to reveal, and the null listener leaves the
			// dialog with only its Ok button.
			if(!revealed.contains(0)) ask("Non ci sono lettere da scoprire", "Ok", new SkipDialogListener(this), null);
			else if(coins >= revealCost) ask("Vuoi scoprire una lettera per " + revealCost + " monete?", "Si'", new RevealLetterListener(this), new EmptyDialogListener(this));
			else ask("Non hai abbastanza monete. Vuoi comprarne altre?", "Negozio", new OpenStoreListener(this), new IgnoreDialogListener(this));
		}
		else placeTile((ImageView) v);
	}

	void ask(String message, String yes, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setPositiveButton(yes, yesListener);
		// Leaving out the negative button is how a dialog gets a single choice.
		if(noListener != null) builder.setNegativeButton("No", noListener);
		builder.show();
	}

	// Moves a tapped tile's letter into the first empty slot, then checks a full answer.
	void placeTile(ImageView tile) {
		// Tiles and reveals both fill the first empty slot, so the answer grows left to right.
		int slot = revealed.indexOf(0);
		// -1 when every slot is full, e.g. during a wrong answer's blink, so such taps do nothing.
		if(slot < 0) return;
		// The check below reads the slot's view id, while refreshView draws from answerIds, so
		// both are set.
		letterViews.get(slot).setId(tile.getId());
		answerIds.set(slot, tile.getId());
		revealed.set(slot, 1);
		// The tile is emptied and loses its listener, so one tile can never be placed twice.
		tile.setId(50);
		tile.setBackgroundResource(R.drawable.vuoto);
		tile.setOnClickListener(null);
		refreshView();

		if(revealed.contains(0)) return;
		// Tapping "erpmesrep" for "persempre" fails at i = 0 and starts the blink.
		for (int i = 0; i < letters.length; i++) {
			if(letters[i] != letterForId(letterViews.get(i).getId()).charAt(0)) {
				thread = new Thread(this);
				// Set before start, or the new thread's loop would not run even once.
				running = true;
				thread.start();
				return;
			}
		}
		// Reached only when every slot matches its letter.
		levelUpHandler.sendEmptyMessage(0);
	}
}
