/*
 * Shows a phrasebook list where each row pairs an English phrase with its Russian text and a Latin
 * transliteration, and plays a recorded clip for each phrase. Tapping a row plays that row's clip
 * alone on its own player. The play button and the Play All menu item instead step through all
 * clips in order, chaining startNextFile through the completion listener of the shared player mp.
 * Play All first speaks the English text with text-to-speech and posts the clip two seconds later.
 * The flags playing, nextIndex, continuePlaying, leaving, playAllMode and spoken are shared by
 * every handler and decide whether a press starts, pauses or resumes the sequence.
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

public class Common extends Activity implements TextToSpeech.OnInitListener{
	int phraseCount;

	/**
	 * Position i holds the recording of phrase i in names, namesr and rus, and the length of this
	 * array sets phraseCount, where the sequence ends.
	 */
	final int[] myMusic = {R.raw.vigovrt, R.raw.vimeneapon, R.raw.yaponim,
			R.raw.yaneponm, R.raw.daa, R.raw.nett, R.raw.spasib,
			R.raw.bolshspsb, R.raw.pojlst, R.raw.ponimaiu, R.raw.horosho,
			R.raw.nebervglv, R.raw.yaneznai, R.raw.poslevas, R.raw.bezprblm,
			R.raw.sekundch,R.raw.mneetonenr,R.raw.mneetonravit, R.raw.yaneuveren,
			R.raw.yataknedum, R.raw.kakoisiurpr,R.raw.chtoo,R.raw.kakiyee,R.raw.kogdaa,R.raw.gdee,
			R.raw.pochemu,R.raw.kto,R.raw.skolkoo,R.raw.chtovihot,R.raw.kavovamnujn,R.raw.kavoviisht,R.raw.gdeyamognait,R.raw.ktovametoskzl,
			R.raw.chtosluchils,R.raw.chtoviimetvvid,R.raw.vametonenrv,R.raw.nemoglbvm,R.raw.uvasnends,R.raw.vikurit,R.raw.vineprotvesl,R.raw.razreshtpom,
			R.raw.kakviochrv,R.raw.spasbzkmplm,R.raw.spasibzprkr,R.raw.vizavtrsvdn,R.raw.hotitposmn,R.raw.pozvoltmngid,R.raw.zvuchitneplh

	};

	/**
	 * Its length sets how many rows onCreate builds, so names and namesr must be at least this
	 * long.
	 */
	final String[] rus = { "Vy govorite po anglijski?",
			"Vy menja ponimaete?", "Ja ponimaju", "Ja ne ponimaju", "Da", "Net",
			"Spasibo", "Bol'shoe spasibo", "Pozhalujsta", "Ponimaju","Horosho","Ne beri v golovu!","Ja ne znaju",
			"Posle vas","Bez problem","Sekundochku","Mne jeto ne nravitsja","Mne jeto nravitsja","Ja ne uveren",
			"Ja tak ne dumaju","Kakoj sjurpriz!","Chto?","Kakie?","Kogda?","Gde?",
			"Pochemu?","Kto?","Skol'ko?","Chto Vy hotite?","Kogo Vam nuzhno?","Kogo Vy ishhete?","Gde ja mogu ego najti?",
			"Kto Vam jeto skazal?","Chto sluchilos'?","Chto Vy imeete v vidu?","Vam jeto ne nravitsja?","Ne mogli by Vy okazat' mne uslugu?","U Vas ne najdutsja sigarety?","Vy kurite?",
			"Vy ne protiv, esli ja zakurju?","Razreshite pomoch' Vam?","Kakaja vy ocharovatel'naja devushka!","Spasibo za kompliment","Spasibo za prekrasnyj den'","Vy zavtra svobodny?","Hotite pojti so mnoj?",
			"Pozvol'te mne byt' Vashim gidom","Zvuchit neploho"
			};

    /**
     * Cyrillic text of each phrase, shown in the second column of a row and on the header during
     * playback.
     */
    String[] namesr = { "Вы говорите по английски?",
			"Вы меня понимаете?", "Я понимаю", "Я не понимаю", "Да", "Нет",
			"Спасибо", "Большое спасибо", "Пожалуйста", "Понимаю","Хорошо","Не бери в голову!","Я не знаю",
			"После вас","Без проблем","Секундочку","Мне это не нравится","Мне это нравится","Я не уверен",
			"Я так не думаю","Какой сюрприз!","Что?","Какие?","Когда?","Где?",
			"Почему?","Кто?","Сколько?","Что Вы хотите?","Кого Вам нужно?","Кого Вы ищете?","Где я могу его найти?",
			"Кто Вам это сказал?","Что случилось?","Что Вы имеете в виду?","Вам это не нравится?","Не могли бы Вы оказать мне услугу?","У Вас не найдутся сигареты?","Вы курите?",
			"Вы не против, если я закурю?","Разрешите помочь Вам?","Какая вы очаровательная девушка!","Спасибо за комплимент","Спасибо за прекрасный день","Вы завтра свободны?","Хотите пойти со мной?",
			"Позвольте мне быть Вашим гидом","Звучит неплохо"
    };

	/**
	 * English text of each phrase, shown in the first column and spoken in Play All mode.
	 */
	String[] names = { "Do you speak English?",
			"Do you understand me?", "I understand", "I don't understand",
			"Yes", "No", "Thank you", "Thank you very much", "You're welcome",
			"I see","All right","Never mind!","I don't know","After you","No problem","Just a moment","I don't like it","I like it",
			"I'm not sure","I don't think so","What a surprise!","What?","Which?","When?","Where?",
			"Why?","Who?","How much?","What do you want?","Who do you want?","Who are you looking for?","Where can I find him?",
			"Who told you that?","What's happened?","What do you mean?","Don't you like it?","Could you do me a favor?","May I have a cigarette, please?","Do you smoke?","Do you mind if I smoke?","Allow me to help you?","What a charming girl you are!","Thank you for your compliment","Thank you for a nice day","Will you be free tomorrow?","Would you like to come with me?","Let me be your guide",
			"That sounds good"
			};

	/**
	 * Map keys used both when filling each row map and in the from array; a key's position in from
	 * picks the view id at the same position in to.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";

	

	/**
	 * startNextFile releases this player and replaces it with a new one for each clip, and
	 * onDestroy releases the last one; single-row playback uses a separate local player.
	 */
	MediaPlayer mp;
	/**
	 * Set to 1 while a sequence clip plays or a Play All clip waits; the play button and the menu
	 * item read it to choose between pausing and starting.
	 */
	int playing = 0;
	/**
	 * Index of the next clip to play; startNextFile advances it, a pause moves it back by one, and
	 * it wraps to 0 once the last clip has started.
	 */
	int nextIndex = 0;
	/**
	 * When 0, every call to startNextFile returns at once; a row tap and the start of the last
	 * clip set it.
	 */
	int continuePlaying = 1;
	/**
	 * Raised by 2 on each navigation away, set to 1 and back to 0 by a row tap, and reset to 0 by
	 * the play controls; above 1 it makes startNextFile pause the clip it just started.
	 */
	int leaving = 0;
	/**
	 * The play button sets it to 0, so a Play All sequence resumed with that button continues
	 * without speech.
	 */
	int playAllMode = 0;
	// In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
	// while it waits.
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
	/**
	 * While true, startNextFile skips speaking again, and the pause code knows there is no
	 * sounding clip to pause.
	 */
	boolean spoken;
	ListView lvMain;
	
	private TextToSpeech textToSpeech;
    


    /**
     * Back opens MainActivity and still passes the key to the superclass, so the default Back
     * handling also runs.
     */
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
		if (KeyCode == KeyEvent.KEYCODE_BACK)// BACK Key
		{
			leaving = leaving + 2;
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(KeyCode, event);
	}
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		ImageButton continueButton = (ImageButton) findViewById(R.id.next);
		final ImageButton playButton = (ImageButton) findViewById(R.id.play);
		ImageButton previousButton = (ImageButton) findViewById(R.id.back);
		final TextView tv2 = (TextView) findViewById(R.id.textView2);
		
		
		
	
		
		// The activity is its own init listener; onInit sets the US English locale once the engine
		// reports success.
		textToSpeech=new TextToSpeech(this, this);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		tv2.setBackgroundResource(R.drawable.blue);
		tv2.setText("English-Russian phrasebook");

	
		

		phraseCount = myMusic.length;
		// -------------------------------------------------------------------------------
		// ---
		// Создание
		// SimpleAdapter
		// ---------------------------------------------------------------------
		

		// упаковываем данные в понятную для адаптера структуру
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
				rus.length);
		
		

		Map<String, Object> m;
		// One map per phrase holds the three texts of the same index, so list row i matches clip i
		// in myMusic.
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

		// --------------------------------------------------------------------------------
		// ---------- (ветка
		// для списка фраз, когда нажимаем на item) ----------------

		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				tv2.setText("English-Russian phrasebook");
				
				
				// continuePlaying 0 makes any later startNextFile call return at once, so the
				// sequence does not resume by itself.
				leaving = 1;
				continuePlaying = 0;
				// The sequence stops here: its sounding clip is paused and a waiting clip dropped.
				if (playing == 1 && !spoken) { Common.this.mp.pause(); }
				handler.removeCallbacks(playClip);
				spoken = false;
				// SimpleAdapter reports the row position as the item id, so id selects the clip at
				// the same index.
				MediaPlayer mp = MediaPlayer.create(Common.this,
						(myMusic[(int)id]));
				// No field keeps this player; singleListener releases it when it ends, and another
				// tap creates another player while this one may still play.
				mp.setOnCompletionListener(singleListener);
				mp.start();
				leaving = 0;
				playButton.setImageResource(R.drawable.play);
				// With playing 0 the next play press starts again from nextIndex, which this tap
				// leaves unchanged, so playback continues after the clip that was stopped.
				playing = 0;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				

				   

				
			}
	
		});

		// =========================================================================
		// //system button 'Next'
		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Adds 2 to leaving, then opens Common2.
				leaving = leaving + 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Common2.class);
				startActivity(i);
			}
		});
		// ======================================================================================================
		mp = MediaPlayer.create(this, R.raw.yapriehlz);
		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			
				{
					
					// Both flags must be reset, or startNextFile would return at once or pause the
					// new clip.
					continuePlaying = 1;
					leaving = 0;
					if (mp != null) {
						mp.setOnCompletionListener(nextFileListener);
					}
					// playing is 1 only while a sequence clip is running, so the press pauses it and
					// the next press plays that clip again.
					if (playing == 1) {
						handler.removeCallbacks(playClip);
						// A waiting clip had not yet advanced nextIndex, so only a sounding clip
						// moves it back: with nextIndex 5 after clip 4 started, the pause sets it
						// to 4, and the next press replays clip 4 from its start on a new player.
						if (spoken) { spoken = false; } else { mp.pause(); nextIndex--; }

						playButton.setImageResource(R.drawable.play);
						playing = 0;
					} else {
						// The play button never speaks the phrase before its clip.
						playAllMode = 0;
						startNextFile();
					}
				}
			}
		});

		
		// Adds 2 to leaving, then opens MainActivity.
		previousButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				leaving = leaving + 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);
			}
		});

	}
	
	
	



	

	

	

	/**
	 * Plays the phrase at nextIndex; it is entered from the play controls, from playClip after the
	 * delay, and from nextFileListener when a clip ends, and that last path makes the clips run
	 * one after another.
	 */
	private void startNextFile() {

		if ((nextIndex > phraseCount - 1) || (continuePlaying == 0))
			return;
		
		// Play All mode also speaks the English text through text-to-speech before the recorded
		// clip, which starts 2 s later so the speech is not cut off by the clip.
		if(playAllMode==1 && !spoken){
			final TextView text = (TextView) findViewById(R.id.textView2);
			final ImageButton play = (ImageButton) findViewById(R.id.play);

			
			text.setText(names[nextIndex] + '\n' + namesr[nextIndex] + '\n' + rus[nextIndex]);
			
			textToSpeech.setSpeechRate(0.8f);  

			
		
			// QUEUE_ADD appends this text after any speech still queued.
			textToSpeech.speak(names[nextIndex], TextToSpeech.QUEUE_ADD, null);
			
			// The clip starts 2 s later, so the spoken English is heard first; the wait is posted, so
			// the screen keeps responding, and the same button pauses it.
			spoken = true;
			playing = 1;
			// playing is 1 during the wait so the pause branch can cancel the posted clip.
			handler.postDelayed(playClip, 2000);
			return;
		}
		// Cleared so that in Play All mode the following phrase is spoken before its clip.
		spoken = false;
	
		
			

		


		final TextView text = (TextView) findViewById(R.id.textView2);
		final ImageButton play = (ImageButton) findViewById(R.id.play);

	
		
		
			text.setText(names[nextIndex] + '\n' + namesr[nextIndex] + '\n' + rus[nextIndex]);		
					
			
			
					
		// nextIndex is advanced here, so after this line it already points at the next phrase; the
		// check below uses the advanced value.
		// The player that this one replaces (the first, a paused or a still sounding one) is released.
		if (mp != null) { mp.release(); }
		mp = MediaPlayer.create(this, myMusic[nextIndex++]);
		mp.start();
		play.setImageResource(R.drawable.pause);
		// The clip's completion calls startNextFile again, which continues the chain.
		mp.setOnCompletionListener(nextFileListener);
		playing = 1;

		// Example with 3 clips: starting clip 2 leaves nextIndex 3, so the sequence is marked
		// finished while the last clip still plays, and its completion then returns early because
		// continuePlaying is 0.
		if (nextIndex > phraseCount - 1) {

			continuePlaying = 0;
			// Wrapping to 0 makes the next press start from the first phrase.
			nextIndex = 0;

			play.setImageResource(R.drawable.play);
			playing = 0;
		}

		// After Back or a navigation button, leaving stays above 1 until a play control resets it,
		// so a clip chained in the background is paused as soon as it starts.
		if (leaving > 1) {
			mp.pause();

		}

	

	}
	/**
	 * Cancels a pending delayed clip, stops the speech engine and releases the sequence player, in
	 * that order.
	 */
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(playClip);
		textToSpeech.shutdown();
		if (mp != null) { mp.release(); }
	}

	/**
	 * Releases the finished player and chains to the next phrase.
	 */
	MediaPlayer.OnCompletionListener nextFileListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			startNextFile();
		}
	};

	/**
	 * Ends single-row playback: releases the row's player and resets the flags, so the next play
	 * press starts the sequence normally.
	 */
	MediaPlayer.OnCompletionListener singleListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();

			playing = 0;
			continuePlaying = 1;
		}
	};

	@Override
	public void onInit(int status) {
		if(status ==TextToSpeech.SUCCESS){
			 
            // A missing or unsupported language is only logged; Play All still calls speak later.
            int result=textToSpeech.setLanguage(Locale.US);          
            if(result==TextToSpeech.LANG_MISSING_DATA ||
                    result==TextToSpeech.LANG_NOT_SUPPORTED){
                Log.e("error", "This Language is not supported");
            }
        }
        else{
            Log.e("error", "Initilization Failed!");
        }

		
	}

	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu mymenu) {
		getMenuInflater().inflate(R.menu.mymenu, mymenu);
		
		MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
        // The menu item's action view is used as a TextView, labelled with the Play All text in
        // bold.
        TextView tvStatus = (TextView)menuItem.getActionView();
        tvStatus.setText("Play All");
        tvStatus.setTextSize(15);
        tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
		
		return super.onCreateOptionsMenu(mymenu);
	}
	
	/**
	 * Same start and pause toggle as the play button, except that starting sets playAllMode to 1
	 * so each phrase is spoken before its clip.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
   
        
        case R.id.play_all:
			final ImageButton playButton = (ImageButton) findViewById(R.id.play);
		 {
			
			continuePlaying = 1;
			leaving = 0;
			if (mp != null) {
				mp.setOnCompletionListener(nextFileListener);
			}
			if (playing == 1) {
				handler.removeCallbacks(playClip);
				if (spoken) { spoken = false; } else { mp.pause(); nextIndex--; }

				playButton.setImageResource(R.drawable.play);
				playing = 0;
			} else {
				playAllMode = 1;
				startNextFile();
			}
		
            return true;
		 }
			default:
			return super.onOptionsItemSelected(item);
        }
    }
   
}
