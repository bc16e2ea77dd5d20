/*
 * Shows a phrasebook list of English phrases with Russian in Cyrillic and in Latin letters, and
 * plays a recorded clip for each. Four parallel arrays share one index, and the list rows, the
 * sequence cursor mNext and the clip ids all rely on it. The play button and the Play All menu
 * item both drive startNextFile, which plays clip mNext and then calls itself again through
 * mListener when the clip completes, until the last clip. Play All first speaks the English
 * through TextToSpeech and posts the clip two seconds later. Tapping a row stops the sequence and
 * plays that one clip, and the flags playing, playEnabled, spoken and navigationCount decide what
 * each press does.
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

public class Places extends Activity implements TextToSpeech.OnInitListener {
	
	/**
	 * Index i here must match index i of rus, names and namesr, because both the tapped row's id
	 * and mNext index this array.
	 */
	final int [] myMusic = {R.raw.izvinkakprt, R.raw.skajpjlkakprtgs, R.raw.gostinitsdlk, R.raw.nemoglbivpokz,
			R.raw.skolketzmvrmn, R.raw.ononaetstrn, R.raw.vkakstrnidktsnt, R.raw.gdenahodtlt, R.raw.gdemschngdms,
			R.raw.kaknazvetulits, R.raw.mneidtprm, R.raw.etoprimrndsmn, R.raw.etosvsmblz, R.raw.etoprmchr, R.raw.etoneochndalk,
			R.raw.vinemojeg, R.raw.viidetneprvln, R.raw.kakproitsmkrtk, R.raw.kakdalketnavsh, R.raw.etochndlkotsd, R.raw.kaklutshvsg,
			R.raw.nalvo, R.raw.naprvo, R.raw.povernnalvo, R.raw.povernnaprvo, R.raw.iditeprm, R.raw.pereidulits, R.raw.naprotiv,
			R.raw.vverh, R.raw.vvniz, R.raw.pozadi,
			R.raw.nakakvtbs, R.raw.davatyapokj, R.raw.skajpjlgdenost, R.raw.podajdzdmn,
			R.raw.otel, R.raw.bank, R.raw.intrnkafe, R.raw.polits, R.raw.park, R.raw.tualet, R.raw.apteka, R.raw.muzei, R.raw.rinok};
	
	final String[] rus = {"Izvinite, kak projti k jetomu mestu?", "Skazhite, pozhalujsta, kak projti k jetoj gostinice?",
			"Gostinica daleko otsjuda?", "Ne mogli by vy pokazat' gde jeto na karte?", "Skol'ko jeto zajmjot vremeni?",
			"Ono na jetoj storone?", "V kakuju storonu idti k centru?", "Gde nahoditsja tualet?", "Gde my sejchas nahodimsja?",
			"Kak nazyvaetsja jeta ulica?", "Mne idti prjamo?", "Jeto primerno desjat' minut hod'by", "Jeto sovsem blizko",
			"Jeto prjamo cherez ulicu", "Jeto ne ochen' daleko", "Vy ne mozhete ego ne zametit'", "Vy idjote nepravil'no",
			"Kak projti samym korotkim putjom?", "Kak daleko jeto, na vash vzgljad?", "Jeto ochen' daleko otsjuda",
			"Kak luchshe vsego tuda dobrat'sja?", "Nalevo", "Napravo", "Povernite nalevo", "Povernite napravo", "Idite prjamo",
			"Perejdja ulicu", "Naprotiv", "Vverh", "Vniz", "Pozadi",
			"Na kakoj avtobus ja dolzhen sest'?", "Davajte ja pokazhu Vam dorogu do avtobusnoj ostanovki", "Skazhite pozhalujsta, gde nahoditsja ostanovka avtobusa?",
			"Podozhdite zdes' minutku, pozhalujsta", "Otel'", "Bank", "Internet Kafe", "Policija", "Park", "Tualet", "Apteka", "Muzej", "Rynok"};
	
	MediaPlayer mp;
	private TextToSpeech textToSpeech;
	ListView lvMain;
	int razmer;
	String[] namesr = {"Извините, как пройти к этому месту?", "Скажите, пожалуйста, как пройти к этой гостинице?",
			"Гостиница далеко отсюда?", "Не могли бы вы показать где это на карте?", "Сколько это займёт времени?", "Оно на этой стороне?",
			"В какую сторону идти к центру?", "Где находится туалет?", "Где мы сейчас находимся?", "Как называется эта улица?",
			"Мне идти прямо?", "Это примерно десять минут ходьбы", "Это совсем близко", "Это прямо через улицу", "Это не очень далеко",
			"Вы не можете его не заметить", "Вы идёте неправильно", "Как пройти самым коротким путём?", "Как далеко это, на ваш взгляд?",
			"Это очень далеко отсюда", "Как лучше всего туда добраться?", "Налево", "Направо", "Поверните налево", "Поверните направо",
			"Идите прямо", "Перейдя улицу", "Напротив", "Вверх", "Вниз", "Позади",
			"На какой автобус я должен сесть?", "Давайте я покажу Вам дорогу до автобусной остановки", "Скажите пожалуйста, где находится остановка автобуса?",
			"Подождите здесь минутку, пожалуйста", "Отель", "Банк", "Интернет Кафе", "Полиция", "Парк", "Туалет", "Аптека", "Музей", "Рынок"};
    /**
     * This English text is shown in each row and header, and in Play All it is also spoken with
     * the US locale.
     */
    String[] names = {"Excuse me. How can I get to this place?", "Would you tell me how to get to this hotel?", "Is the hotel far from here?",
    		"Can you show me where it is on the map?", "How long does it take?", "Is that on this side?", "Which way is downtown?",
    		"Where is the toilet", "Where are we now?", "What's the name of this street?", "Should I go straight?",
    		"It’s about ten minutes of walk", "It’s a short walk", "It’s right across the street", "It’s not so far", "You can’t miss it", 
    		"You're going in the wrong direction", "Which is the shortest way?", "How far do you think it is?", "It's a very long way from here",
    		"Which is the best way to get there?", "Left", "Right", "Turn left", "Turn right", "Go straight", 
    		"Cross the street", "In front of", "Up", "Down", "Behind", 
    		"What bus must I take?", "Let me show you the way to the bus stop", "Where's the bus stop, please?",
    		"Wait here a moment, please", "Hotel", "Bank", "Internet Cafe", "Police Station", "Park", "Toilet", "Pharmacy", "Museum", "Market"};
    /**
     * SimpleAdapter maps these keys, in order, to tvText, tvText1 and tvText2 of each row.
     */
    final String ATTRIBUTE_NAME_TEXT = "text";
    final String ATTRIBUTE_NAME_TEXT1 = "checked";
    final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
    /**
     * Set to 1 while a sequence clip plays or waits for its speech, which makes the play controls
     * pause instead of start; a tapped row's clip leaves it at 0.
     */
    int playing = 0;
	/**
	 * Cursor of the next clip in the sequence; it wraps to 0 after the last clip and is stepped
	 * back by one when a sounding clip is paused.
	 */
	int mNext = 0;
	/**
	 * While this is 0, startNextFile does nothing, which ends the chain; a row tap and reaching
	 * the last clip set it to 0, and either play control or gListener set it back to 1.
	 */
	int playEnabled = 1;
	/**
	 * Raised by 2 on leaving through next, back or the Back key, and reset to 0 by the play
	 * controls; above 1, startNextFile pauses any clip it has just started, so a chain still
	 * running after leaving stays silent.
	 */
	int navigationCount = 0;
	/**
	 * Set to 1 when the sequence is started from the menu, so each phrase is spoken first, and to
	 * 0 when started from the play button.
	 */
	int playAll = 0;
	// In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
	// while it waits.
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
	/**
	 * True only between a speak call and its posted clip; pausing and row taps clear it, so the
	 * next start speaks the phrase again.
	 */
	boolean spoken;
	
	/**
	 * Back opens MainActivity and still passes the key to the superclass, so the default Back
	 * handling also runs.
	 */
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    if ((keyCode == KeyEvent.KEYCODE_BACK)) { 
	    	navigationCount = navigationCount + 2;
	    	Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
	    }
	    return super.onKeyDown(keyCode, event);        
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		final ImageButton next = (ImageButton) findViewById(R.id.next);
		final ImageButton play = (ImageButton) findViewById(R.id.play);
		final ImageButton back = (ImageButton) findViewById(R.id.back);
		
		final TextView text = (TextView)findViewById(R.id.textView2);
		textToSpeech = new TextToSpeech(this, this);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		text.setBackgroundResource(R.drawable.blue);
		text.setText("English-Russian phrasebook");
		// startNextFile uses this count as its upper bound, so clips beyond it are never reached
		// by the sequence.
		razmer = myMusic.length;
		
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(rus.length);
		Map<String, Object> m;
	    // Rows are counted from rus, so names and namesr must be at least as long as rus.
	    for (int i = 0; i < rus.length; i++) {
	      m = new HashMap<String, Object>();
	      m.put(ATTRIBUTE_NAME_TEXT, names[i]);
	      m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
	      m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
	      data.add(m);
	    }

	    String[] from = {ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2};
	    int[] to = {R.id.tvText, R.id.tvText1, R.id.tvText2};

	    SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item, from, to);
	    lvMain = (ListView) findViewById(R.id.lvMain);
	    lvMain.setAdapter(sAdapter);
	    lvMain.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
	      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	    	text.setText("English-Russian phrasebook");
	    	navigationCount = 1;
	    	playEnabled = 0;
	    	// The sequence stops here: its sounding clip is paused and a waiting clip dropped.
	    	if (playing == 1 && !spoken) { Places.this.mp.pause(); }
	    	handler.removeCallbacks(playClip);
	    	spoken = false;
			// This is a new local player, separate from the field mp, so the paused sequence
			// player is kept; SimpleAdapter gives each row its position as id.
			MediaPlayer mp = MediaPlayer.create(Places.this, myMusic[(int) id]);
			// gListener releases the player and sets playEnabled back to 1 without starting the next
			// clip, so a tapped row plays once and never chains into the sequence.
			mp.setOnCompletionListener(gListener);
			mp.start();
			navigationCount = 0;
			play.setImageResource(R.drawable.play);
			playing = 0;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	      }
	    });
	    
	    next.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		navigationCount = navigationCount + 2;
    			Intent i = new Intent();
    			i.setClass(getApplicationContext(), Places2.class);
    			startActivity(i);
	    	}
	    });
	    // A first player that is not started here; the first startNextFile call releases it before
	    // creating the real one.
	    mp = MediaPlayer.create(this, R.raw.yapriehlz);
	    play.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) { 
				playEnabled = 1;
				navigationCount = 0;
				if(mp != null)
				{
					mp.setOnCompletionListener(mListener);
				}
				
				// playing == 1 means a clip from the sequence is playing, so the button works as
				// pause and the next press plays that clip again; otherwise it goes on with the
				// sequence from mNext in single mode.
				if(playing == 1)
				{
					handler.removeCallbacks(playClip);
					// For example, if clip 5 is sounding, mNext is already 6, so pausing sets it
					// back to 5 and the next press builds a new player that plays clip 5 from its
					// start. If the clip was only waiting after speech, mNext still points at it
					// and is left alone.
					if (spoken) { spoken = false; } else { mp.pause(); mNext--; }
					play.setImageResource(R.drawable.play);
					playing = 0;
				}
				else
				{
				// Resuming from the button turns speech off, even if the sequence was begun from
				// Play All.
				playAll = 0;
				startNextFile();
				}
			}
		});
	    
	    back.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		navigationCount = navigationCount + 2;
    			Intent i = new Intent();
    			i.setClass(getApplicationContext(), MainActivity.class);
    			startActivity(i);
	    	}
	    });
		
	}
	
	// Shows and plays the current phrase; in "play all" mode the English text is also spoken first
private void startNextFile(){
		
		if(mNext <= (razmer - 1) && playEnabled == 1)
		{
			// On the first call for a phrase, spoken is false and the phrase is spoken; the posted
			// call comes back with spoken true and falls through to play the clip.
			if(playAll == 1 && !spoken)
			{
				final TextView text = (TextView)findViewById(R.id.textView2);
				final ImageButton play = (ImageButton) findViewById(R.id.play);
				text.setText(names[mNext] + "\n" + namesr[mNext] + "\n" + rus[mNext]);
				textToSpeech.setSpeechRate(0.8f);
				// QUEUE_ADD appends this phrase behind any utterance still pending rather than
				// cutting it off.
				textToSpeech.speak(names[mNext], TextToSpeech.QUEUE_ADD, null);
				// The clip starts 2 s later, so the spoken English is heard first; the wait is posted, so
				// the screen keeps responding, and the same button pauses it.
				spoken = true;
				playing = 1;
				handler.postDelayed(playClip, 2000);
				return;
			}
			spoken = false;
			final TextView text = (TextView)findViewById(R.id.textView2);
			final ImageButton play = (ImageButton) findViewById(R.id.play);
			text.setText(names[mNext] + "\n" + namesr[mNext] + "\n" + rus[mNext]);
			// The post-increment plays clip mNext and moves the cursor on in one step. The player
			// that this one replaces (the first, a paused or a still sounding one) is released.
			if (mp != null) { mp.release(); }
			mp = MediaPlayer.create(this, myMusic[mNext++]);
			mp.start();
			play.setImageResource(R.drawable.pause);
			mp.setOnCompletionListener(mListener);
			playing = 1;
			// Once the last index has played, mNext equals razmer, so the cursor wraps to 0 and
			// the button shows play while that last clip still sounds. Its completion then finds
			// playEnabled at 0 and stops the chain.
			if(mNext > (razmer - 1))
			{
				playEnabled = 0;
				mNext = 0;
				play.setImageResource(R.drawable.play);
				playing = 0;
			}
			// This lets a completion that fires after leaving the screen create the next player
			// without it being heard.
			if(navigationCount > 1)
			{
				mp.pause();
			}
		}
	}
	protected void onDestroy() {
		super.onDestroy();
		// The pending clip is removed first, so no posted startNextFile runs after the speech
		// engine is shut down and the player released.
		handler.removeCallbacks(playClip);
		textToSpeech.shutdown();
		if (mp != null) { mp.release(); }
	}
	
	/**
	 * Every sequence player gets this listener, and on completion it chains to the next phrase;
	 * the chain ends when startNextFile finds playEnabled 0 or mNext past the last clip.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
	    public void onCompletion(MediaPlayer mp) {
	    	mp.release();
	    	startNextFile();
	    }
	};
	
	/**
	 * Completion of a tapped row's clip re-enables the play controls but starts nothing.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
	    public void onCompletion(MediaPlayer mp) {
	    	mp.release();
	    	playing = 0;
			playEnabled = 1;
	    }
	};
	
	@Override
    public void onInit(int status) {
        // Failure is only logged, and later speak calls still go ahead.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("error", "This Language is not supported");
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }

    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu mymenu) {
	    getMenuInflater().inflate(R.menu.mymenu, mymenu);
	    final MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
	    // The statusTextview item's action view is a TextView, which is labelled Play All here.
	    TextView tvStatus = (TextView) menuItem.getActionView();
	    tvStatus.setText("Play All");
	    tvStatus.setTextSize(15);
	    tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
	    return super.onCreateOptionsMenu(mymenu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result = true;
	    final ImageButton play = (ImageButton) findViewById(R.id.play);
	    switch (item.getItemId())
	    {
	        case R.id.play_all:
	            // This mirrors the play button's pause and resume, but it resumes with playAll at
	            // 1, so each phrase is spoken before its clip.
	            playEnabled = 1;
	            navigationCount = 0;
				if(mp != null)
				{
					mp.setOnCompletionListener(mListener);
				}
				
				if(playing == 1)
				{
					handler.removeCallbacks(playClip);
					if (spoken) { spoken = false; } else { mp.pause(); mNext--; }
					play.setImageResource(R.drawable.play);
					playing = 0;
				}
				else
				{
				playAll = 1;
				startNextFile();
				}
	            break;

	        default:
	            result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}
}
