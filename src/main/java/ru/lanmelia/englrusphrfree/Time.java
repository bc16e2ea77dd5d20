/*
 * Runs a phrasebook screen of time words and phrases. Each entry has an English line, a Russian
 * line, a Latin transliteration and a recorded clip, and all four are kept in parallel arrays.
 * Tapping a row plays that row's clip alone. The play button plays the clips in order, with each
 * clip's completion listener starting the next one. Play All does the same but first speaks each
 * English line through text-to-speech and posts the clip two seconds later. A few int flags shared
 * by the listeners track whether the sequence is running, where it resumes, whether it may
 * continue, and whether the screen has been left.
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
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements OnInitListener so the text-to-speech engine created in onCreate reports its readiness
 * to onInit.
 */
public class Time extends Activity implements OnInitListener {

	/**
	 * Row map keys, in the same order as the from array in onCreate, which binds them to tvText,
	 * tvText1 and tvText2.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	/**
	 * Set from myMusic.length in onCreate, which is 49.
	 */
	int trackCount;
	MediaPlayer mp;
	private TextToSpeech textToSpeech;

	/**
	 * 1 while the sequence sounds or waits for its spoken English, and 0 otherwise; play and Play
	 * All pause when it is 1 and start when it is 0.
	 */
	int isPlaying = 0;
	/**
	 * Index of the next entry startNextFile plays; it wraps to 0 after the last one.
	 */
	int nextIndex = 0;
	/**
	 * startNextFile does nothing unless this is 1; it is cleared when the last clip starts and
	 * when a row is tapped.
	 */
	int playEnabled = 1;
	/**
	 * Raised by 2 each time another screen is opened, so a clip the completion chain starts
	 * afterwards is paused at once.
	 */
	int pauseState = 0;
	/**
	 * 1 for Play All, so startNextFile speaks the English first; 0 for the plain play button.
	 */
	int announceMode = 0;
	// In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
	// while it waits.
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
	boolean spoken;

	/**
	 * Chains the sequence: the finished player is released and the next entry starts.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			startNextFile();
		}
	};

	/**
	 * Ends a single tapped clip and clears the flags, so play and Play All start the sequence
	 * again.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			isPlaying = 0;
			playEnabled = 1;
		}
	};

	/**
	 * Index i of myMusic, rus, namesr and names describes one phrase, and all four hold 49
	 * entries; onCreate loops over rus.length and indexes the others, so a shorter array would
	 * throw.
	 */
	final int[] myMusic = { R.raw.ponedelnk, R.raw.vtornik, R.raw.sreda,
			R.raw.chetverg, R.raw.pyatn, R.raw.subota, R.raw.voskresn,
			R.raw.vcera, R.raw.segodneaa, R.raw.zavtraa, R.raw.pozavchr,
			R.raw.poslezvtr, R.raw.utro, R.raw.deni, R.raw.vecher, R.raw.nochi,

			R.raw.yanvar, R.raw.fevral, R.raw.mart, R.raw.aprel, R.raw.mai,
			R.raw.iun, R.raw.iuli, R.raw.avgust, R.raw.senteabr, R.raw.okteabr,
			R.raw.noyabr, R.raw.dekabr,

			R.raw.vesn, R.raw.leto, R.raw.osen, R.raw.zima,

			R.raw.kotorchs, R.raw.pyatchasv, R.raw.rovnoshest,
			R.raw.polovinchetvrt, R.raw.peatndsmin, R.raw.bezpyatsem,
			R.raw.pyatminvosm, R.raw.neskjmntochn, R.raw.ujedevtchasv,
			R.raw.moichsi, R.raw.moichasispsh, R.raw.moichasostnv,
			R.raw.kakoesegdnch, R.raw.kakoevchrbl, R.raw.segdntrma,
			R.raw.kakoisegdn, R.raw.segdnponedln

	};

	final String[] rus = { "Ponedel'nik", "Vtornik", "Sreda", "Chetverg",
			"Pjatnica", "Subbota", "Voskresen'e", "Vchera", "Segodnja",
			"Zavtra", "Pozavchera", "Poslezavtra", "Utro", "Den'", "Vecher",
			"Noch'",

			"Janvar'", " Fevral'", " Mart", " Aprel'", " Maj", " Ijun'",
			" Ijul'", " Avgust", " Sentjabr'", " Oktjabr'", " Nojabr'",
			" Dekabr'",

			"Vesna", "Leto", "Osen'", "Zima",

			"Kotoryj chas?", "Pjat' chasov", "Rovno shest' chasov",
			"Polovina chetvertogo", "Pjatnadcat' minut tret'ego",
			"Bez pjati sem'", "Pjat' minut vos'mogo",
			"Ne skazhete mne tochnoe vremja?", "Uzhe devjat' chasov?",
			"Moi chasy otstajut na desjat' minut",
			"Moi chasy speshat na desjat' minut", "Moi chasy ostanovilis'",
			"Kakoe segodnja chislo?", "Kakoe vchera bylo chislo?",
			"Segodnja tret'e maja", "Kakoj segodnja den' nedeli?",
			"Segodnja ponedel'nik" };

	String[] namesr = { "Понедельник", "Вторник", "Среда", "Четверг",
			"Пятница", "Суббота", "Воскресенье", "Вчера", "Сегодня",
			"Завтра", "Позавчера", "Послезавтра", "Утро", "День", "Вечер",
			"Ночь",

			"Январь", " Февраль", " Март", " Апрель", " Май", " Июнь",
			" Июль", " Август", " Сентябрь", " Октябрь", " Ноябрь", " Декабрь", "Весна", "Лето", "Осень", "Зима",

			"Который час?", "Пять часов", "Ровно шесть часов",
			"Половина четвертого", "Пятнадцать минут третьего",
			"Без пяти семь", "Пять минут восьмого",
			"Не скажете мне точное время?", "Уже девять часов?",
			"Мои часы отстают на десять минут",
			"Мои часы спешат на десять минут", "Мои часы остановились",
			"Какое сегодня число?", "Какое вчера было число?",
			"Сегодня третье мая", "Какой сегодня день недели?",
			"Сегодня понедельник" };

	String[] names = { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
			"Saturday", "Sunday", "Yesterday", "Today", "Tomorrow",
			"Day before yesterday", "Day after tomorrow", "Morning", "Day",
			"Evening", "Night",

			"January", "February", "March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December",

			"Spring", "Summer", "Autumn", "Winter",

			"What time is it?", "It's five o'clock", "It's exactly six",
			"It's half past three", "It's a quarter past two",
			"It's five to seven", "It's five past seven",
			"Could you tell me the right time, please?", "Is it nine already?",
			"My watch is ten minutes slow", "My watch is ten minutes fast",
			"My watch has stopped", "What's the date today?",
			"What was the date yesterday?", "Today is the third of May",
			"What's today?", "Today is Monday"

	};

	/**
	 * Before the default Back handling, raises pauseState and opens MainActivity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			pauseState = pauseState + 2;
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}

	ListView lvMain;

	/**
	 * Builds the list from the four arrays and wires the row, next, play and back controls.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ImageButton next = (ImageButton) findViewById(R.id.next);
		final ImageButton play = (ImageButton) findViewById(R.id.play);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		final TextView text = (TextView) findViewById(R.id.textView2);
		textToSpeech = new TextToSpeech(this, this);

		// The volume keys then change the music stream that the clips play on.
		int stream = AudioManager.STREAM_MUSIC;
		setVolumeControlStream(stream);

		text.setBackgroundResource(R.drawable.blue);
		text.setText("English-Russian phrasebook");
		trackCount = myMusic.length;

		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
				rus.length);
		Map<String, Object> m;
		// Builds one map per entry, holding the English, Russian and transliterated text under the
		// three keys.
		for (int i = 0; i < rus.length; i++) {
			m = new HashMap<String, Object>();
			m.put(ATTRIBUTE_NAME_TEXT, names[i]);
			m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
			m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
			data.add(m);
		}

		String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1,
				ATTRIBUTE_NAME_TEXT2 };

		int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };
		SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
				from, to);

		lvMain = (ListView) findViewById(R.id.lvMain);
		lvMain.setAdapter(sAdapter);

		// Stops the sequence and plays just the tapped entry.
		lvMain.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				text.setText("English-Russian phrasebook");
				pauseState = 1;
				playEnabled = 0;
				// The sequence stops here: its sounding clip is paused and a waiting clip dropped.
				if (isPlaying == 1 && !spoken) { Time.this.mp.pause(); }
				handler.removeCallbacks(playClip);
				spoken = false;
				// SimpleAdapter uses the position as the row id, so it indexes myMusic directly.
				// The local mp hides the field, so the field keeps the paused sequence player, and
				// gListener releases this one.
				MediaPlayer mp = MediaPlayer.create(Time.this, myMusic[(int) id]);
				mp.setOnCompletionListener(gListener);
				mp.start();
				pauseState = 0;
				play.setImageResource(R.drawable.play);
				isPlaying = 0;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		});

		// Opens Time2 and raises pauseState, so a clip that the chain starts while away is paused.
		next.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				pauseState = pauseState + 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Time2.class);
				startActivity(i);

			}
		});
		// Created but not started; the first startNextFile releases it before making a real clip.
		mp = MediaPlayer.create(this, R.raw.yapriehlz);

		// Toggles the plain sequence: it pauses while running and otherwise starts from nextIndex.
		play.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				playEnabled = 1;
				pauseState = 0;
				if (mp != null) {
					mp.setOnCompletionListener(mListener);
				}
				if (isPlaying == 1) {
					// The next press plays the paused clip again.
					handler.removeCallbacks(playClip);
					// While the clip waits on speech nothing sounds, so clearing spoken makes the
					// next press speak that entry again. Otherwise nextIndex is stepped back over
					// the entry whose clip was paused.
					if (spoken) { spoken = false; } else { mp.pause(); nextIndex--; }
					play.setImageResource(R.drawable.play);
					isPlaying = 0;

				} else {
					// With announceMode 0 the clip branch runs at once, without speech.
					announceMode = 0;
					startNextFile();
				}
			}

		});

		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				pauseState = pauseState + 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Plays entry nextIndex: it is called by play, by Play All, by mListener when a clip ends, and
	 * by playClip after the speech delay.
	 */
	private void startNextFile() {

		// Out of range or disabled, nothing happens, which ends the chain after the last clip.
		if (nextIndex <= trackCount - 1 && playEnabled == 1) {
			// In Play All mode the English text is first spoken by text-to-speech, and the
			// recorded clip follows 2 s later.
			if (announceMode == 1 && !spoken) {

				TextView text = (TextView) findViewById(R.id.textView2);
				ImageButton play = (ImageButton) findViewById(R.id.play);

				text.setText(names[nextIndex] + '\n' + namesr[nextIndex] + '\n'
						+ rus[nextIndex]);
				// A rate of 0.8 is slower than normal; QUEUE_ADD waits for any speech already
				// queued.
				textToSpeech.setSpeechRate(0.8f);
				textToSpeech.speak(names[nextIndex], TextToSpeech.QUEUE_ADD, null);
				// The clip starts 2 s later, so the spoken English is heard first; the wait is posted, so
				// the screen keeps responding, and the same button pauses it.
				spoken = true;
				isPlaying = 1;
				handler.postDelayed(playClip, 2000);
				return;
			}
			// Cleared, so the following entry in Play All is spoken before its clip.
			spoken = false;

			TextView text = (TextView) findViewById(R.id.textView2);
			ImageButton play = (ImageButton) findViewById(R.id.play);

			text.setText(names[nextIndex] + '\n' + namesr[nextIndex] + '\n'
					+ rus[nextIndex]);
			// The post-increment selects the current clip and leaves nextIndex pointing at the
			// next one; with 49 entries, index 48 plays and nextIndex becomes 49.
			// The player that this one replaces (the first, a paused or a still sounding one) is released.
			if (mp != null) { mp.release(); }
			mp = MediaPlayer.create(this, myMusic[nextIndex++]);

			mp.start();

			play.setImageResource(R.drawable.pause);
			// Each new player gets mListener, so its completion starts the next entry.
			mp.setOnCompletionListener(mListener);
			isPlaying = 1;

			// Reached while the last clip is still sounding: with 49 entries nextIndex is 49 here,
			// so playEnabled goes to 0 and mListener stops after this clip. The index wraps to 0
			// and the button shows play again.
			if (nextIndex > trackCount - 1) {
				playEnabled = 0;
				nextIndex = 0;
				play.setImageResource(R.drawable.play);
				isPlaying = 0;
			}

			// Only a screen change raises pauseState above 1; the tap handler sets it to 1 and
			// back to 0 within the same call.
			if (pauseState > 1) {
				mp.pause();
			}
		}

	}
	/**
	 * Removing playClip keeps a pending delayed clip from starting after the activity is gone.
	 */
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(playClip);
		textToSpeech.shutdown();
		if (mp != null) { mp.release(); }
	}

	/**
	 * Selects US English for the spoken lines; failure is only logged, and speak is still called
	 * later.
	 */
	public void onInit(int status) {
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

	/**
	 * The statusTextview item's action view is a TextView labelled Play All.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu mymenu) {
		getMenuInflater().inflate(R.menu.mymenu, mymenu);
		MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
		TextView tvStatus = (TextView) menuItem.getActionView();
		tvStatus.setText("Play All");
		tvStatus.setTextSize(15);
		tvStatus.setTypeface(Typeface.DEFAULT_BOLD);

		return super.onCreateOptionsMenu(mymenu);

	}

	/**
	 * Play All toggles like the play button but with announceMode 1. The item is consumed by
	 * returning true, and other items go to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		ImageButton play = (ImageButton) findViewById(R.id.play);
		switch (item.getItemId()) {
			case R.id.play_all:
				playEnabled = 1;
				pauseState = 0;
				if (mp != null) {
					mp.setOnCompletionListener(mListener);
				}
				if (isPlaying == 1) {
					handler.removeCallbacks(playClip);
					if (spoken) { spoken = false; } else { mp.pause(); nextIndex--; }
					play.setImageResource(R.drawable.play);
					isPlaying = 0;
				} else {
					announceMode = 1;
					startNextFile();

				}
				break;

			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
