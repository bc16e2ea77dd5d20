/*
 * Shows a list of travel phrases. Each row pairs English, Cyrillic Russian and transliterated text
 * with the recorded clip at the same index of myMusic, and the clips can be played one at a time
 * or in sequence. Tapping a row plays one clip on its own player. The play button walks the clips
 * from nextIndex, and each completion in mListener calls startNextFile for the next one. The Play
 * All menu item does the same, but first speaks each English phrase through TextToSpeech and posts
 * the clip two seconds later. The flags isPlaying, playEnabled, spoken, playAll and leaving,
 * together with nextIndex and the field mp, are shared by all these paths, so a change to one
 * handler must keep the others' use of them consistent.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own TextToSpeech init listener, so onInit picks the voice once the engine created in
 * onCreate is ready.
 */
public class Travel extends Activity implements TextToSpeech.OnInitListener {

	
	ListView lvMain;
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // Back adds 2 to leaving, so any clip the sequence starts afterwards is paused at once, then
	  // opens MainActivity; the key is still passed on to super for its usual handling.
	  if ((keyCode == KeyEvent.KEYCODE_BACK))
	  {
		  leaving = leaving + 2;
	      Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		  }
	  return super.onKeyDown(keyCode, event);
	  
	  }
	
	/**
	 * Entry i is the recording of phrase i in names, namesr and rus, and trackCount comes from
	 * this length, so all four arrays must keep the same order.
	 */
	final int myMusic[] = new int []
			{
			R.raw.kakiyepzd,
			R.raw.kogdothd,
			R.raw.kogddpribv,
			R.raw.kogdapoezdprb,
			R.raw.gdendlpres,
			R.raw.gdemojnkp,
			R.raw.skolkstblttt,
			R.raw.otkakplatfr,
			R.raw.skolkstbltdo,
			R.raw.estliskdk,
			R.raw.pozvtnaslsh,
			R.raw.votmbgj,
			R.raw.kogdasldshsml,
			R.raw.gdesamltd,
			R.raw.skolkprodl,
			R.raw.etopreamr,
			R.raw.vetomreys,
			R.raw.kakiyestreisdo,
			R.raw.pjlstprvr,
			R.raw.skolkreisvvdn,
			R.raw.kogdamnnujn,
			R.raw.skolkmnemjnbr,
			R.raw.umenetbgj,
			R.raw.zabranirmst,
			R.raw.odinbiltdolnd,
			R.raw.snimitetotzkz,
			R.raw.yahochuizmnzakaz,
		    R.raw.mneploho,
			R.raw.daitemnpjmnr,
			R.raw.daitemnepjlgigien,
			R.raw.vinemoglbmn,
			R.raw.yazabldils,
			R.raw.nemognatdrgk,
			R.raw.skajtedrg,
			R.raw.aetodalk,
			R.raw.apeshkmtd,
			R.raw.pokjtmnpjls,
			R. raw.izvinitnemoglv,
			R.raw.kakmnedobrdobavt,
			R.raw.kakmnedobjznd,
			R.raw.nasledshuglll,
			R.raw.vamnujnperesch,
			R.raw.narazvlkpovrn,
			R.raw.dvigaitesprm,
			R.raw.nalevo,
			R.raw.napravo,
			R.raw.preamo,
			R.raw.mnenujnostn
			
			};
	
	/**
	 * Latin transliteration, shown as the third line of each row and of the header text; its
	 * length sets how many rows the list gets.
	 */
	final String rus[] = {
			"Kakie poezda idut do ...?",
			"Kogda othodit poezd nomer ...?",
			"Kogda pribyvaet poezd nomer ...?",
			"Kogda poezd pribyvaet v ...?",
			"Gde nado delat' peresadku?",
			"Gde mozhno kupit' bilet?",
			"Skol'ko stoit bilet?",
			"Ot kakoj platformy othodit poezd nomer ...?",
			"Skol'ko stoit bilet do ...?",
			"Est' li skidki?",
			"Pozovite, pozhalujsta, nosil'shhika",
			"Vot moj bagazh",
			
			"Kogda sledujushhij samolet na ...?",
			"Gde samolet delaet posadku?",
			"Skol'ko prodlitsja poljot?",
			"Jeto prjamoj rejs?",
			"V jetom rejse est' promezhutochnye posadki?",
			"Kakie est' rejsy do ...?",
			"Pozhalujsta, prover'te v drugih kompanijah",
			"Skol'ko rejsov v den'?",
			"Kogda mne nuzhno byt' v ajeroportu?",
			"Skol'ko mne mozhno brat' bagazha?",
			"U menja net bagazha",
			"Zabronirujte mesto na blizhajshij rejs do ...",
			"Odin bilet do Londona, biznes-klass",
			"Snimite jetot zakaz, pozhalujsta",
			"Ja hochu izmenit' zakaz",
			"Mne ploho",
			"Dajte mne, pozhalujsta, mineral'noj vody",
			"Dajte mne, pozhalujsta,gigienicheskij paket.",
			"Vy ne mogli by mne pomoch'?",
			"Ja zabludilsja",
			"Ne mogu najti dorogu  k ...",
			"Skazhite, jeta doroga v ...",
			"A jeto daleko otsjuda?",
			"A peshkom tuda mozhno dobrat'sja?",
			"Pokazhite  mne,pozhalujsta,jeto mesto na karte",
			"Izvinite, ne mogli by Vy mne pomoch'?",
			"Kak mne dobrat'sja do blizhajshej avtostancii",
			"Kak mne dobrat'sja do blizhajshego zheleznodorozhnogo vokzala",
			"Na sledujushhem uglu svernite napravo",
			"Vam nuzhno peresech' ulicu",
			"Na razvilke povernite  vlevo",
			"Dvigajtes' prjamo",
			"Nalevo",
			"Napravo",
			"Prjamo",
			"Mne nuzhna ostanovka dlja otdyha"
			         };
	
	
		
	/**
	 * Cyrillic Russian, mapped to tvText1 through the key ATTRIBUTE_NAME_TEXT1.
	 */
	String[] namesr = {"Какие поезда идут до ...?",
			  		   "Когда отходит поезд номер ...?",
			  		   "Когда прибывает поезд номер ...?",
			  		   "Когда поезд прибывает в ...?",
			  		   "Где надо делать пересадку?",
			  		   "Где можно купить билет?",
			  		   "Сколько стоит билет?",
			  		   "От какой платформы отходит поезд номер ...?",
			  		   "Сколько стоит билет до ...?",
			  		   "Есть ли скидки?",
			  		   "Позовите, пожалуйста, носильщика",
			  		   "Вот мой багаж",
			  		   "Когда следующий самолет на ...?",
			  		   "Где самолет делает посадку?",
			  		   "Сколько продлится полёт?",
			  		   "Это прямой рейс?",
			  		   "В этом рейсе есть промежуточные посадки?",
			  		   "Какие есть рейсы до ...?",
			  		   "Пожалуйста, проверьте в других компаниях",
			  		   "Сколько рейсов в день?",
			  		   "Когда мне нужно быть в аэропорту?",
			  		   "Сколько мне можно брать багажа?",
			  		   "У меня нет багажа",
			  		   "Забронируйте место на ближайший рейс до ...",
			  		   "Один билет до Лондона, бизнес-класс",
			  		   "Снимите этот заказ, пожалуйста",
			  		   "Я хочу изменить заказ",
			  		   "Мне плохо",
			  		   "Дайте мне, пожалуйста, минеральной воды",
			  		   "Дайте мне, пожалуйста,гигиенический пакет.",
			  		   "Вы не могли бы мне помочь?",
			  		   "Я заблудился",
			  		   "Не могу найти дорогу  к ...",
			  		   "Скажите, эта дорога в ...",
			  		   "А это далеко отсюда?",
			  		   "А пешком туда можно добраться?",
			  		   "Покажите  мне,пожалуйста,это место на карте",
			  		   "Извините, не могли бы Вы мне помочь?",
			  		   "Как мне добраться до ближайшей автостанции",
			  		   "Как мне добраться до ближайшего железнодорожного вокзала",
			  		   "На следующем углу сверните направо",
			  		   "Вам нужно пересечь улицу",
			  		   "На развилке поверните  влево",
			  		   "Двигайтесь прямо",
			  		   "Налево",
			  		   "Направо",
			  		   "Прямо",
			  		   "Мне нужна остановка для отдыха"
			         };
	
	/**
	 * English text, shown first in each row and also the string Play All speaks.
	 */
	String[] names = { "What trains are there to ...?",
			           "What time does train number ... leave?",
			           "What time does train number ... arrive?",
		               "When does the train arrive to ...?",
		               "Where do I have to change?",
		               "Where can I buy a ticket?",
		               "How much is the ticket?",
				       "What platform does train number ... leave from?",
				       "How much does a ticket to ... cost?",
		               "Is there any discount?",
		               "Call the porter, please",
		               "Here's my baggage",
		               
		               "When does the next plane leave for ...?",
		               "Where does the plane stop on the way?",
		               "How long does the flight take?",
		               "Is that a direct flight?",
		               "Does the flight land somewhere before the final destination?",
		               "What flights are there to ...?",
		               "Please check other airlines",
		               "How frequent are the flights?",
		               "How early must I be at the airport?",
		               "How much luggage am I allowed to take?",
		               "I don't have luggage",
		               "Please reserve the next flight to ....",
		               "One business class ticket to London",
		               "Cancel this reservation, please",
		               "I want to change my reservation",
		               "I feel sick",
		               "Please, give me some mineral water",
		               "Please, give me paper bag",
		               "Can you help  me?",
		               "I’m lost",
		               "I can’t find my way to ...",
		               "Is this the road  to ...",
		               "How far away is it?",
		               "Can I walk there from here?",
		               "Could you show me on the map?",
		               "Excuse me,  can you help me please?",
		               "Where is the  nearest bus station",
		               "Where is the  nearest train station",
		               "Turn right on the  next  corner",
		               "Cross the street",
		               "Stay left at the fork in the road",
		               "Go straight ahead",
		               "On the left",
		               "On the right",
		               "Straight on",
		               "I need  a rest stop"};
	
	/**
	 * Map keys for the SimpleAdapter; they only need to be distinct and to match the from array in
	 * onCreate.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	/**
	 * 1 while the sequence sounds a clip or waits its two seconds after speech; the play button
	 * and Play All use it to choose between pausing and starting.
	 */
	int isPlaying = 0;
	/**
	 * Index of the clip the sequence plays next. Example: during clip 5 this is already 6, and a
	 * pause steps it back to 5, so the next start recreates clip 5.
	 */
	int nextIndex = 0;
	/**
	 * startNextFile plays only while this is 1, so a row tap and switch_rev clear it to stop a
	 * completion from continuing the sequence.
	 */
	int playEnabled = 1;
	/**
	 * Raised by 2 on each navigation away; values above 1 make startNextFile pause the clip it has
	 * just started, and play, Play All and a row tap bring it back to 0.
	 */
	int leaving = 0;



	private TextToSpeech textToSpeech;
	int trackCount;
	/**
	 * 1 when Play All started the sequence, so startNextFile speaks each phrase before its clip;
	 * the play button sets it to 0 when starting.
	 */
	int playAll = 0;
	// In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
	// while it waits.
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
	boolean spoken;

	/**
	 * Releases the finished sequence player and calls startNextFile, which is what chains the
	 * clips; the chain ends once playEnabled is 0 or the index passes the last clip.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			startNextFile();
		}
	};

	/**
	 * The player of the sequence. The one created in onCreate is never started, and startNextFile
	 * releases whatever this holds before creating the next player.
	 */
	MediaPlayer mp;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		final ImageButton next = (ImageButton) findViewById(R.id.next);
		final ImageButton play = (ImageButton) findViewById(R.id.play);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		final TextView text = (TextView) findViewById(R.id.textView2);




		//create textToSpeech  object
		textToSpeech = new TextToSpeech(this, this);
		//set app volume
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		text.setBackgroundResource(R.drawable.blue);
		text.setText("English-Russian phrasebook");
		trackCount = myMusic.length;

		// Row i is filled from index i of names, namesr and rus, so a row's position is also its
		// clip index.
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
				rus.length);
		Map<String, Object> m;
		for (int i = 0; i < rus.length; i++) {
			m = new HashMap<String, Object>();
			m.put(ATTRIBUTE_NAME_TEXT, names[i]);
			m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
			m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
			data.add(m);
		}

		// массив имен атрибутов, из которых будут читаться данные
		String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1,
				ATTRIBUTE_NAME_TEXT2 };
		// массив ID View-компонентов, в которые будут вставлять данные
		int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };

		// создаем адаптер
		SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
				from, to);

		// определяем список и присваиваем ему адаптер
		lvMain = (ListView) findViewById(R.id.lvMain);

		lvMain.setAdapter(sAdapter);

		// Stops the sequence and plays only the tapped phrase on a local player, leaving the field
		// mp and nextIndex alone. Example: a tap during clip 3 (nextIndex 4) pauses it without the
		// decrement the play button does, so the next play press goes on with clip 4.
		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				text.setText("English-Russian phrasebook");
				leaving = 1;
				playEnabled = 0;
				// The sequence stops here: its sounding clip is paused and a waiting clip dropped.
				if (isPlaying == 1 && !spoken) { Travel.this.mp.pause(); }
				handler.removeCallbacks(playClip);
				spoken = false;
				// A SimpleAdapter reports the row position as the id, so the id indexes myMusic
				// directly.
				MediaPlayer mp = MediaPlayer.create(Travel.this, myMusic[(int)id]);
				mp.setOnCompletionListener(gListener);
				mp.start();
				leaving = 0;
				play.setImageResource(R.drawable.play);
				isPlaying = 0;
				try {
					// Holds the main thread for one second after the clip starts, so further taps
					// and button presses are handled only after that.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			};

		});
		// Opens Travel2 without finishing this activity; a sequence still sounding here keeps its
		// current clip, and the raised leaving pauses the next clip it starts.
		next.setOnClickListener(new View.OnClickListener() {


			public void onClick(View v) {
				
				leaving = leaving + 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Travel2.class);
				startActivity(i);	
			}
		});


		mp = MediaPlayer.create(this, R.raw.yapriehlz);

		// Toggles the sequence without speech: while isPlaying is 1 it pauses, otherwise it clears
		// playAll and starts from nextIndex.
		play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				playEnabled = 1;
				leaving = 0;
				if (mp != null) {
					mp.setOnCompletionListener(mListener);
				}
				if (isPlaying == 1) {
					// The next press plays the paused clip again.
					handler.removeCallbacks(playClip);
					// During the two-second wait no clip has started and nextIndex has not moved,
					// so only spoken is cleared; otherwise the sounding clip is paused and the
					// index is stepped back.
					if (spoken) { spoken = false; } else { mp.pause(); nextIndex--; }
					play.setImageResource(R.drawable.play);
					isPlaying = 0;
				} else {
					// Pressing play during a Play All sequence pauses it, and the following press
					// resumes without speech because playAll becomes 0 here.
					playAll = 0;
					startNextFile();
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
			
				leaving = leaving + 2;
				
				Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);
			
			}
		});


	}

	/**
	 * The buttons, mListener and playClip all call this for each step. With playAll 1 a phrase
	 * takes two passes: the first (spoken false) shows and speaks the text and posts playClip; the
	 * second (spoken true) falls through, clears spoken and plays the clip.
	 */
	private void startNextFile() {
		// Does nothing once the sequence has passed the last clip or playEnabled was cleared, for
		// example by a list tap or switch_rev.
		if (nextIndex <= trackCount - 1  && playEnabled == 1) {
			
			
											// Without Play All, or on the second pass, this block
											// is skipped and the clip plays straight away.
											if (playAll == 1 && !spoken) {
												TextView text = (TextView) findViewById(R.id.textView2);
												ImageButton play = (ImageButton) findViewById(R.id.play);
												
												 text.setText(names[nextIndex] + '\n' + namesr[nextIndex] + '\n' + rus[nextIndex]);
												 // Slower speech.
												 textToSpeech.setSpeechRate(0.8f);
												
												 String phrase = names[nextIndex];
		 							            // speak the string using Text To Speech 
												 textToSpeech.speak(phrase, TextToSpeech.QUEUE_ADD, null);
												 
												 // The clip starts 2 s later, so the spoken English is heard first; the wait is posted, so
												 // the screen keeps responding, and the same button pauses it.
												 spoken = true;
												 isPlaying = 1;
												 handler.postDelayed(playClip, 2000);
												 return;
											}
		spoken = false;
											
			
		TextView text = (TextView) findViewById(R.id.textView2);
		ImageButton play = (ImageButton) findViewById(R.id.play);

		text.setText(names[nextIndex] + '\n' + namesr[nextIndex] + '\n' + rus[nextIndex]);
		// The player that this one replaces (the first, a paused or a still sounding one) is released.
		if (mp != null) { mp.release(); }
		// nextIndex is read and then incremented, so after this line it already names the
		// following phrase.
		mp = MediaPlayer.create(this, myMusic[nextIndex++]);
		mp.start();
		play.setImageResource(R.drawable.pause);
        mp.setOnCompletionListener(mListener);
		isPlaying = 1;
		
		// Example with trackCount n: playing index n-1 leaves nextIndex at n, so switch_rev runs
		// while that last clip still sounds.
		if(nextIndex > trackCount - 1) {
			switch_rev();
				}
		 // After navigating away, the new clip is paused right after it starts. isPlaying stays 1
		 // unless this was the last clip, so the first play press on return only steps nextIndex
		 // back, and a second press replays the clip.
		 if (leaving > 1) {
			 mp.pause();
		 }
		}
			
		
		}
	/**
	 * Removes a pending playClip before the engine and player go away, so no posted step runs
	 * after destruction.
	 */
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(playClip);
		textToSpeech.shutdown();
		if (mp != null) { mp.release(); }
	}
	
	/**
	 * Rewinds nextIndex to 0 and clears playEnabled, so the last clip's completion ends the chain;
	 * the next play press sets playEnabled again and starts from the first phrase, releasing that
	 * last player even if it still sounds.
	 */
	private void switch_rev() {
		playEnabled = 0;
		nextIndex = 0;
		ImageButton play = (ImageButton) findViewById(R.id.play);
		play.setImageResource(R.drawable.play);
		isPlaying = 0;
	}
	
	

	/**
	 * Ends a row-tap clip: releases that local player, marks nothing as playing and sets
	 * playEnabled again.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			isPlaying = 0;
			playEnabled = 1;
			
		}
	};


	

	// implement interface method
	@Override
	public void onInit(int status) {
		// check for successful instantiation
		if (status == TextToSpeech.SUCCESS) {
			// US English is chosen because only the English text is spoken. A missing or
			// unsupported language, like a failed init, is only logged and does not stop playback.
			int result = textToSpeech.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("error", "This Language is not supported");
			}
		} else {
			Log.e("error", "Initilization Failed!");
		}
	}
	
	
	/**
	 * The statusTextview item must carry an action view that is a TextView, otherwise the cast
	 * below fails.
	 */
	@Override
	  public  boolean onCreateOptionsMenu(Menu mymenu) {
	    getMenuInflater().inflate(R.menu.mymenu, mymenu);
	    
	    
	 
	    
	    MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
	     TextView tvStatus = (TextView) menuItem.getActionView();
	     tvStatus.setText("Play All");
	     tvStatus.setTextSize(15);
	     tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
	     
	    
	    return super.onCreateOptionsMenu(mymenu);
	  }
	 
	 /**
	  * Play All mirrors the play button except that it sets playAll to 1 when starting. If a
	  * sequence is running, it pauses it just as the play button does, whichever of the two
	  * started it.
	  */
	 @Override
	  public  boolean onOptionsItemSelected(MenuItem item) {
		 final ImageButton play = (ImageButton) findViewById(R.id.play);
	    
	    switch (item.getItemId()) {
	    case R.id.play_all:
	        playEnabled = 1;
	        leaving = 0;
	        if (mp != null) {
				mp.setOnCompletionListener(mListener);
			}
			if (isPlaying == 1) {
				handler.removeCallbacks(playClip);
				if (spoken) { spoken = false; } else { mp.pause(); nextIndex--; }
				play.setImageResource(R.drawable.play);
				isPlaying = 0;
			} else {
				playAll = 1;
				startNextFile();
			}
	     
	      return true;

	    }
	    // Any other item gets the default handling.
	    return super.onOptionsItemSelected(item);
	  }

}
