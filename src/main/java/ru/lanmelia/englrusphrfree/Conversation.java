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

public class Conversation extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * Map keys for SimpleAdapter. They pair by position with the view IDs in "to": text goes to
	 * tvText, checked to tvText1, checkefd to tvText2.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";

	//play mode
	int playing = 0;
	//index of the next phrase to play
	int mNext = 0;
	//playback allowed flag
	int playEnabled = 1;

	//navigation counter, above 1 the playback is paused
	int exitPending = 0;
	//play-all mode with speech
	int playAllMode = 0;
	// In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
	// while it waits.
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
	boolean spoken;

	MediaPlayer mp;
	//размер массива звуков
	int razmer;

	/**
	 * Sound clips for the phrases. This array and rus, namesr and names are parallel: index i is
	 * the same phrase in all four, so all must keep the same length (56) and order.
	 */
	final int[] myMusic = {
			R.raw.menzvt, R.raw.kakvaszavt, R.raw.priyatnpoznk, R.raw.moguya, R.raw.yadrug,
			R.raw.yazdes, R.raw.podelam, R.raw.naotdh, R.raw.ucius, R.raw.kakdolgviujzd,
			R.raw.yazdesdvdn, R.raw.vinadolgpr, R.raw.mizdnadvnedl, R.raw.gdevijvt, R.raw.yajivu,
			R.raw.gdeviostnv, R.raw.miostnvl, R.raw.kakdela, R.raw.kakvashsm, R.raw.chtnovg,
			R.raw.auvass, R.raw.prekrsnauvs, R.raw.spsbhrsh, R.raw.neplh, R.raw.neochnhrsh,
			R.raw.yanevsb, R.raw.yaodnk, R.raw.mnegrstn, R.raw.yaustl, R.raw.prost,
			R.raw.pojlstt, R.raw.yaneponm, R.raw.yanegovrprs, R.raw.yaneochnhrsh, R.raw.mnenujnpogvr,
			R.raw.mojmmpogvr, R.raw.mojnsvampogvr, R.raw.izvinzatchvm, R.raw.viseich, R.raw.pojlstgvrmdl,
			R.raw.yavseesh, R.raw.pojlstskj, R.raw.tiponmsh, R.raw.dayaponm, R.raw.netyaneponm,
			R.raw.kaketoprsk, R.raw.kakvietnzv, R.raw.etoo, R.raw.yahochviuchrsk, R.raw.spasbchtpomg,
			R.raw.razreshmneprds, R.raw.razrshvasem, R.raw.razreshpredstv, R.raw.yahochpozn, R.raw.viujeznkms,
			R.raw.priyatnosvm
	};

	final String[] rus = {
			"Menja zovut ...",
			"Kak vas zovut?",
			"Prijatno poznakomit'sja",
			"Mogu ja?",
			"Ja drug ....",
			"Ja zdes' ...",
			"... po delam",
			".... na otdyhe",
			"... uchus'",
			"Kak dolgo  Vy uzhe zdes'?",
			"Ja zdes' dva dnja",
			"A Vy nadolgo  priehali?",
			"My zdes' na dve nedeli",
			"Gde vy zhivjote?",
			"Ja zhivu ...",
			"Gde vy ostanovilis'?",
			"My ostanovilis' ...",
			"Kak dela?",
			"Kak vasha sem'ja?",
			"Chto novogo?",
			"A u vas?",
			"Prekrasno, a u vas?",
			"Spasibo, horosho",
			"Ne ploho",
			"Ne ochen' horosho",
			"Ja ne v sebe",
			"Ja odinok",
			"Mne grustno",
			"Ja ustal",
			"Prostite",
			"Pozhalujsta",
			"Ja ne ponimaju",
			"Ja ne govorju po russki",
			"Ja ne ochen' horosho znaju russkij",
			"Mne nuzhno pogovorit'",
			"Mozhem my pogovorit'?",
			"Mozhno s vami pogovorit'?",
			"Izvinite za to, chto vmeshivajus' ...",
			"Vy sejchas ochen' zanjaty?",
			"Pozhalujsta govorite medlenno",
			"Ja vsjo eshhjo ne ponimaju",
			"Pozhalujsta skazhite jeto eshhjo raz",
			"Ty ponimaesh'?",
			"Da ja ponimaju",
			"Net ja ne ponimaju",
			"Kak jeto po russki?",
			"Kak vy jeto nazyvaete?",
			"Jeto ...",
			"Ja hochu vyuchit' russkij luchshe",
			"Spasibo chto pomog mne vyuchit' russkij",
			"Razreshite mne predstavit' Vam mistera ...",
			"Razreshite Vas emu predstavit'",
			"Razreshite predstavit'sja",
			"Ja hochu poznakomit' Vas s missis ...",
			"Vy uzhe znakomy s missis ....?",
			"Prijatno s Vami poznakomit'sja"
	};
	String[] namesr = {
			"Меня зовут ...",
			"Как вас зовут?",
			"Приятно познакомиться",
			"Могу я?",
			"Я друг ....",
			"Я здесь ...",
			"... по делам",
			".... на отдыхе",
			"... учусь",
			"Как долго  Вы уже здесь?",
			"Я здесь два дня",
			"А Вы надолго  приехали?",
			"Мы здесь на две недели",
			"Где вы живёте?",
			"Я живу ...",
			"Где вы остановились?",
			"Мы остановились ...",
			"Как дела?",
			"Как ваша семья?",
			"Что нового?",
			"А у вас?",
			"Прекрасно, а у вас?",
			"Спасибо, хорошо",
			"Не плохо",
			"Не очень хорошо",
			"Я не в себе",
			"Я одинок",
			"Мне грустно",
			"Я устал",
			"Простите",
			"Пожалуйста",
			"Я не понимаю",
			"Я не говорю по русски",
			"Я не очень хорошо знаю русский",
			"Мне нужно поговорить",
			"Можем мы поговорить?",
			"Можно с вами поговорить?",
			"Извините за то, что вмешиваюсь ...",
			"Вы сейчас очень заняты?",
			"Пожалуйста говорите медленно",
			"Я всё ещё не понимаю",
			"Пожалуйста скажите это ещё раз",
			"Ты понимаешь?",
			"Да я понимаю",
			"Нет я не понимаю",
			"Как это по русски?",
			"Как вы это называете?",
			"Это ...",
			"Я хочу выучить русский лучше",
			"Спасибо что помог мне выучить русский",
			"Разрешите мне представить Вам мистера ...",
			"Разрешите Вас ему представить",
			"Разрешите представиться",
			"Я хочу познакомить Вас с миссис ...",
			"Вы уже знакомы с миссис ....?",
			"Приятно с Вами познакомиться"
	};
	String[] names = {
			"My name is ...",
			"What is your name?",
			"Nice to meet you",
			"May I? ",
			"I’m a friend  of ...",
			"I’m here  on ...",
			"... business",
			"... holiday",
			"... studying",
			"How long have  you been here?",
			"I’ve been  here two days",
			"How long are  you here  for?",
			"We here for two weeks",
			"Where do you live?",
			"I live in ...",
			"Where are you staying?",
			"We are staying at ...",
			"How are  you?",
			"How’s your family?",
			"What’s new?",
			"And you?",
			"Fine, and you?",
			"Fine, thanks",
			"Not too bad",
			"Not so good",
			"I’m angry",
			"I’m lonely",
			"I’m sad",
			"I’m tired",
			"I’m sorry",
			"Please",
			"I don't understand",
			"I don't speak Russian",
			"I don't know very much Russian",
			"I need  to talk",
			"Can we talk?",
			"Can I talk to you?",
			"Sorry for interrupting you",
			"Are you very busy?",
			"Please speak slowly",
			"I still don't understand",
			"Please say that again",
			"Do you understand?",
			"Yes I understand",
			"No I don't understand",
			"What is this in Russian?",
			"What do you call this?",
			"It is ...",
			"I want to learn more Russian",
			"Thank you for helping me learn Russian",
			"Allow me to introduce Mr. ... to you",
			"Let me introduce you to him",
			"May I introduce myself",
			"I want you to meet Mrs. ...",
			"Have you meet Mrs. ...?",
			"Pleased to meet you"
	};

	/**
	 * Drives play-all. Each finished clip is released and the next one starts, so playback walks
	 * the list one clip at a time until startNextFile stops at the end or sees playEnabled != 1.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			startNextFile();
		}
	};
	/**
	 * Used for a single phrase tapped in the list. It releases the player and resets playing and
	 * playEnabled so the play button can start sequential playback again.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			playing = 0;
			playEnabled = 1;
		}
	};
	private TextToSpeech textToSpeech;

	/**
	 * Back adds 2 to exitPending, so a clip started afterwards by the completion chain is paused
	 * (exitPending > 1). MainActivity is started, and super still gets the key for its default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitPending = 2 + exitPending;

			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}

		return super.onKeyDown(keyCode, event);
	}

	// declare list view
	ListView lvMain;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//подключить разметку к экрану
		setContentView(R.layout.main);

		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton play = (ImageButton) findViewById(R.id.play);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		final TextView text = (TextView) findViewById(R.id.textView2);

		// The speech engine is ready only after onInit runs. Until then, speak calls in
		// startNextFile may produce no sound.
		textToSpeech = new TextToSpeech(this, this);

		// Makes the hardware volume keys adjust the media stream that MediaPlayer uses.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		text.setBackgroundResource(R.drawable.blue);
		text.setText("English-Russian phrasebook");

		razmer = myMusic.length;

		// declare and define dynamic LV
		// создаем коллекцию для групп
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
				rus.length);
		Map<String, Object> m;

		// rus.length sets the row count, so names and namesr must be at least as long.
		for (int i = 0; i < rus.length; i++) {
			m = new HashMap<String, Object>();

			m.put(ATTRIBUTE_NAME_TEXT, names[i]);
			m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
			m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);

			data.add(m);
		}

		// массив имен атрибутов, из которых будут читаться данные
		String[] from = {ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2};
		// массив ID View-компонентов, в которые будут вставлять данные
		int[] to = {R.id.tvText, R.id.tvText1, R.id.tvText2};

		// создаем адаптер
		SimpleAdapter sAdapter = new SimpleAdapter(this, data,
				R.layout.item, from, to);

		// определяем список и присваиваем ему адаптер
		lvMain = (ListView) findViewById(R.id.lvMain);
		lvMain.setAdapter(sAdapter);

		// SimpleAdapter reports the position as the item id, so (int) id indexes myMusic at the
		// tapped row.
		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id){

				text.setText("English-Russian phrasebook");
				// playEnabled = 0 stops the play-all chain. When the current clip ends, mListener calls
				// startNextFile, which then does nothing, so only the tapped clip plays.
				exitPending = 1;
				playEnabled = 0;
				// The sequence stops here: its sounding clip is paused and a waiting clip dropped.
				if (playing == 1 && !spoken) { Conversation.this.mp.pause(); }
				handler.removeCallbacks(playClip);
				spoken = false;
				MediaPlayer mp = MediaPlayer.create(Conversation.this, myMusic[(int) id]);
				mp.setOnCompletionListener(gListener);
				mp.start();
				exitPending = 0;
				play.setImageResource(R.drawable.play);
				// playing = 0 means nothing is playing. The next press of play starts from mNext
				// instead of pausing.
				playing = 0;

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();


				}


			}
		});


		//to next activity
		next.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Raises exitPending above 1, so any clip that the chain starts after leaving this screen is
				// paused at once.
				exitPending = 2 + exitPending;

				Intent i = new Intent();
				i.setClass(getApplicationContext(), Conversation2.class);
				startActivity(i);
			}
		});

		// Starts as a separate player, so the play button has something to pause before the first
		// clip is created.
		mp = MediaPlayer.create(Conversation.this, R.raw.yapriehlz);
		//play-pause
		play.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				playEnabled = 1;
				exitPending = 0;
				if (mp != null) {
					mp.setOnCompletionListener( mListener );
				}
				// playing == 1 means a chained clip is playing, so the button acts as pause and the next
				// press plays that clip again. Otherwise it goes on from mNext with speech off (playAllMode = 0).
				if (playing == 1) {
					handler.removeCallbacks(playClip);
					if (spoken) { spoken = false; } else { mp.pause(); mNext--; }

					play.setImageResource(R.drawable.play);
					playing = 0;
				} else {
					playAllMode = 0;
					startNextFile();
				}
			}

		});

		//to main menu
		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				exitPending = 2 + exitPending;

				Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Plays clip mNext, shows its three texts and advances mNext. It does nothing once mNext
	 * passes the last index or playEnabled != 1.
	 */
	private void startNextFile() {
		if (mNext <= (razmer - 1) && playEnabled == 1) {
			// Play-all with speech: the English text is read aloud first, and the clip starts 2000 ms
			// later so the speech is heard before it.
			if (playAllMode == 1 && !spoken) {
				TextView text = (TextView) findViewById(R.id.textView2);
				ImageButton play = (ImageButton) findViewById(R.id.play);
				text.setText(names[mNext] + '\n' + namesr[mNext] + '\n' + rus[mNext]);
				textToSpeech.setSpeechRate(0.8f);

				textToSpeech.speak(names[mNext], TextToSpeech.QUEUE_ADD, null);
				// The clip starts 2 s later, so the spoken English is heard first; the wait is posted, so
				// the screen keeps responding, and the same button pauses it.
				spoken = true;
				playing = 1;
				handler.postDelayed(playClip, 2000);
				return;
			}
			spoken = false;
			TextView text = (TextView) findViewById(R.id.textView2);
			ImageButton play = (ImageButton) findViewById(R.id.play);
			text.setText(names[mNext] + '\n' + namesr[mNext] + '\n' + rus[mNext]);
			// mNext++ advances here, so the check below sees the index after the clip that has
			// just started.
			// The player that this one replaces (the first, a paused or a still sounding one) is released.
			if (mp != null) { mp.release(); }
			mp = MediaPlayer.create(Conversation.this, myMusic[mNext++]);
			mp.start();
			play.setImageResource(R.drawable.pause);
			mp.setOnCompletionListener( mListener );
			playing = 1;


			// The list is finished. mNext resets to 0 and playEnabled = 0 stops the completion chain, so the
			// next play press starts again from the first phrase.
			if (mNext > (razmer - 1)) {
				playEnabled = 0;
				mNext = 0;
				play.setImageResource(R.drawable.play);
				playing = 0;
			}

			// exitPending > 1 only after leaving through back, next or the back key. The new clip is paused
			// so it does not keep playing behind another screen.
			if (exitPending > 1) {
				mp.pause();
			}
		}
	}
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(playClip);
		textToSpeech.shutdown();
		if (mp != null) { mp.release(); }
	}

	/**
	 * English (US) is chosen because only the names entries are spoken. Failures are only logged,
	 * and speak calls then have no effect.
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

	// menu part
	@Override
	public boolean onCreateOptionsMenu(Menu mymenu) {
		//** instance a menu object **
		getMenuInflater().inflate(R.menu.mymenu, mymenu);

		//stringtext for action-bar
		MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
		// The action view of statusTextview is used as a TextView label, so the menu layout must
		// give that item a TextView as its action view.
		TextView tvStatus = (TextView) menuItem.getActionView();
		tvStatus.setText("Play All");
		tvStatus.setTextSize(15);
		tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
		return super.onCreateOptionsMenu(mymenu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		ImageButton play = (ImageButton) findViewById(R.id.play);

		switch (item.getItemId()) {
			// Same toggle as the play button, but playAllMode = 1, so each phrase is also read aloud.
			case R.id.play_all:
				playEnabled = 1;
				exitPending = 0;
				if (mp != null) {
					mp.setOnCompletionListener( mListener );
				}
				if (playing == 1) {
					handler.removeCallbacks(playClip);
					if (spoken) { spoken = false; } else { mp.pause(); mNext--; }

					play.setImageResource(R.drawable.play);
					playing = 0;
				} else {
					playAllMode = 1;
					startNextFile();
				}
				break;

			default:
				result = super.onOptionsItemSelected(item);
		}


		return result;
	}


}
