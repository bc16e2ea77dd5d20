/*
 * Shows a phrasebook list with each phrase in English, Cyrillic Russian and a Latin
 * transliteration, and plays one recorded clip per phrase: either a single tapped row or the whole
 * list in order. Four arrays hold one entry per phrase at the same index: the clip ids, the
 * transliteration, the Cyrillic text and the English text. Play and Play All walk nextIndex
 * through startNextFile, and the completion listener calls it again after each clip. The shared
 * flags playing, running, navigating, playAll and spoken decide whether a call plays, waits for
 * text-to-speech, pauses or does nothing. Play All first speaks the English, then starts the clip
 * 2 s later through a main-thread Handler.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is also its own TextToSpeech init listener, so onInit receives the status of the
 * engine built in onCreate.
 */
public class Rest extends Activity implements OnInitListener
{
	/**
	 * Holds the sequence's current clip, and only startNextFile replaces it, releasing the old one
	 * first. A tapped row's clip is never stored here, so Play and a tap pause this sequence clip.
	 */
	MediaPlayer player;
	/**
	 * Set in onCreate to the clip count; startNextFile treats count - 1 as the last valid
	 * nextIndex.
	 */
	int count;
	ListView lvMain;
	private TextToSpeech textToSpeech;
	/**
	 * Clip ids in list order: entry i is played for row i, because the tap handler and
	 * startNextFile index this array and the text arrays by the same position.
	 */
	final int[] myMusic = new int[] {R.raw.yahotbpoeh, R.raw.davaiteshod,
		R.raw.vakakkintr, R.raw.hotitpotsmn, R.raw.yakuplblt,
		R.raw.uvasestchtrblt, R.raw.skolkstblt, R.raw.estlivna,
		R.raw.deistvskdk, R.raw.vizakzv, R.raw.yazaidzv, R.raw.davtshdsgdn,
		R.raw.ktovashliub, R.raw.kogdnach, R.raw.aetotfilm, R.raw.pokajtgdm,
		R.raw.kogdzknch, R.raw.kogdnachprd, R.raw.chemzdmjnzn,
		R.raw.gdeuvasmjn, R.raw.estliuvs, R.raw.kakmuzkon, R.raw.sklkstblt,
		R.raw.hotpotpot, R.raw.razrshprgl, R.raw.mnehochpot, R.raw.vbar,
		R.raw.nakontsr, R.raw.vnachnklb, R.raw.vrestrn, R.raw.vteatr,
		R.raw.visvobdn, R.raw.visvobodnvt, R.raw.poidemnvpkof,
		R.raw.izvinyanemg, R.raw.umendrgpln, R.raw.kaknaschtzvtr,
		R.raw.bezuslvn, R.raw.daetobdzm, R.raw.sudovlstv, R.raw.mojtpoid,
		R.raw.mnezdsn, R.raw.nichgosbn, R.raw.zdsvelklpn, R.raw.kakvvashm,
		R.raw.skolkltetm, R.raw.zdesmjnftgr, R.raw.mojnisplzv,
		R.raw.nemoglibv, R.raw.sfotogrfr, R.raw.yaishu, R.raw.tsntrgrd,
		R.raw.vpolits, R.raw.pocht, R.raw.obshstvtualt, R.raw.spravchnsljb

	};
	final String[] rus = new String[] {
		"Ja hotel by poehat' kuda-nibud' otdohnut'",
		"Davajte shodim v kakoe-nibud' interesnoe mesto?",
		"V kakoj kinoteatr pojdjom?",
		"Hotite pojti so mnoj v operu?",
		"Ja kuplju bilety",
		"U Vas est'  chetyre  bileta na segodnjashnij vecher?",
		"Skol'ko stojat bilety?",
		"Est' li u vas bilety  na ...?",
		"Dejstvujut  li u vas kakie- nibud'  skidki?",
		"Vy zakazyvali bilety?",
		"Ja zajdu za Vami v sem' chasov",
		"Davajte shodim segodnja vecherom v kino",
		"Kto Vashi ljubimye artisty?",
		"Kogda nachinaetsja kino?",
		"A jetot fil'm na anglijskom jazyke?",
		"Pokazhite, gde mojo mesto, pozhalujsta",
		"Kogda zakanchivaetsja predstavlenie?",
		"Kogda nachinaetsja predstavlenie?",
		"Chem zdes' mozhno zanjat'sja vecherom?",
		"Gde u vas mozhno poslushat' nacional'nuju muzyku?",
		"Est' li u vas segodnja kakoj- nibud'  koncert?",
		"Kakuju muzyku oni igrajut?", "Skol'ko stoit vhodnoj bilet?",
		"Hotite pojti kuda-nibud' potancevat'?",
		"Razreshite priglasit' Vas na tanec",
		"Mne hochetsja  pojti \t...",
		"... v bar",
		"... na koncert",
		"... v nochnoj klub",
		"... v restoran",
		"... v teatr",
		"Vy svobodny segodnja vecherom?",
		"Vy svobodny v jeti vyhodnye?",
		"Pojdjomte, vyp'em  kofe",
		"Izvinite, ja ne mogu",
		"U menja drugie  plany",
		"Kak naschjot zavtra?",
		"Bezuslovno!",
		"Da, jeto budet  zamechatel'no!",
		"S udovol'stviem pridu",
		"Mozhet, pojdjom  kuda-nibud' v drugoe  mesto?",
		"Mne zdes' ne nravitsja muzyka",
		"Nichego osobennogo",
		"Zdes'  velikolepno!",
		"Kakie v vashej  mestnosti osnovnye dostoprimechatel'nosti?",
		"Skol'ko let jetomu?",
		"Zdes' mozhno fotografirovat'?",
		"Mozhno ispol'zovat' vspyshku?",
		"Ne mogli by Vy sfotografirovat' menja?",
		"Sfotografirujtes' so mnoj, pozhalujsta",
		"Ja ishhu ...",
		"... centr  goroda",
		"... policiju",
		"... pochtu",
		"... obshhestvennyj tualet",
		"... spravochnuju  sluzhbu dlja priezzhih"
		};
	/**
	 * Cyrillic text, bound to tvText1 and shown as the second line during playback.
	 */
	String[] namesr =
		new String[] {
			"Я хотел бы поехать куда-нибудь отдохнуть",
			"Давайте сходим в какое-нибудь интересное место?",
			"В какой кинотеатр пойдём?",
			"Хотите пойти со мной в оперу?",
			"Я куплю билеты",
			"У Вас есть  четыре  билета на сегодняшний вечер?",
			"Сколько стоят билеты?",
			"Есть ли у вас билеты  на ...?",
			"Действуют  ли у вас какие- нибудь  скидки?",
			"Вы заказывали билеты?",
			"Я зайду за Вами в семь часов",
			"Давайте сходим сегодня вечером в кино",
			"Кто Ваши любимые артисты?",
			"Когда начинается кино?",
			"А этот фильм на английском языке?",
			"Покажите, где моё место, пожалуйста",
			"Когда заканчивается представление?",
			"Когда начинается представление?",
			"Чем здесь можно заняться вечером?",
			"Где у вас можно послушать национальную музыку?",
			"Есть ли у вас сегодня какой- нибудь  концерт?",
			"Какую музыку они играют?", "Сколько стоит входной билет?",
			"Хотите пойти куда-нибудь потанцевать?",
			"Разрешите пригласить Вас на танец",
			"Мне хочется  пойти \t...", "... в бар", "... на концерт",
			"... в ночной клуб", "... в ресторан", "... в театр",
			"Вы свободны сегодня вечером?", "Вы свободны в эти выходные?",
			"Пойдёмте, выпьем  кофе", "Извините, я не могу",
			"У меня другие  планы", "Как насчёт завтра?", "Безусловно!",
			"Да, это будет  замечательно!", "С удовольствием приду",
			"Может, пойдём  куда-нибудь в другое  место?",
			"Мне здесь не нравится музыка", "Ничего особенного", "Здесь  великолепно!",
			"Какие в вашей  местности основные достопримечательности?",
			"Сколько лет этому?",
			"Здесь можно фотографировать?", "Можно использовать вспышку?",
			"Не могли бы Вы сфотографировать меня?",
			"Сфотографируйтесь со мной, пожалуйста", "Я ищу ...",
			"... центр  города", "... полицию", "... почту",
			"... общественный туалет",
			"... справочную  службу для приезжих" };
	/**
	 * English text, bound to tvText; in Play All mode it is also the text spoken before each clip.
	 */
	String[] names =
		new String[] {
			"I would like to go somewhere to relax",
			"Shall we find a nice place to go?",
			"Which movie house will we go to?",
			"Would you like to go to the opera with me?",
			"I’ll get the tickets",
			"Do you have four seats for tonight, please?",
			"How much are  the  tickets?", "Are there any tickets for ...?",
			"Do you have discounts?", "Did you make  a reservation?",
			"I’ll pick you up at seven o’clock",
			"Let’s go to the movie tonight",
			"Who are your favorite movie stars?",
			"When does the movie start?", "Is it in English?",
			"Will you take me to my seat, please?",
			"What time will the show be over?",
			"How soon does the show begin?",
			"What’s there to do in the evenings?",
			"Are there any places where you can hear  local music?",
			"Is there a concert on tonight?",
			"What type of music do they play?", "How much is it to get in?",
			"Would you like to go dancing?", "May I have this dance, please?",
			"I feel  like going to a ....", "... bar", "... concert",
			"... nightclub", ".... restaurant", "... theatre",
			"What are  you doing this evening?",
			"What are  you doing this weekend?", "Let’s go for coffee",
			"I’m sorry,I can’t", "I have other plans", "How about tomorrow?",
			"Sure!", "Yes, that’d be great!", "I’d love to come",
			"Shall we go somewhere else?", "I don’t  like the music here",
			"Nothing special", "This place  is great!",
			"What are  the main attractions?", "How old is it?",
			"May I take pictures here?", "May I use a flash?",
			"Would you mind taking a picture for me?",
			"Please pose with me", "I’m looking for a/the ...",
			"... city centre", "... police", "... post  office",
			"... public  toilet", "... tourist information centre" };
	/**
	 * Map keys for one list row; from and to in onCreate bind them, in this order, to tvText,
	 * tvText1 and tvText2.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text",
	ATTRIBUTE_NAME_TEXT1 = "checked",
	ATTRIBUTE_NAME_TEXT2 = "checkefd";
	/**
	 * playing is 1 while a sequence clip sounds or waits for its speech. running 0 makes
	 * startNextFile do nothing, navigating above 1 means the screen was left, and playAll 1
	 * selects spoken-English mode. nextIndex runs from 0 to count - 1.
	 */
	int playing = 0, nextIndex = 0, running = 1, navigating = 0, playAll = 0;
	// In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
	// while it waits.
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The same instance is posted and removed, so removeCallbacks in the tap, Play, Play All and
	 * onDestroy paths cancels a pending clip start.
	 */
	final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
	boolean spoken;
	// Releases the finished player and continues with the next phrase
	OnCompletionListener fileListener = new OnCompletionListener()
	{

		public void onCompletion(MediaPlayer mp)
		{
			mp.release();
			// startNextFile checks running, so after a tap or the end of the list sets running to
			// 0, the chain stops here.
			startNextFile();
		}
	};
	// Releases the player of a single tapped phrase and resets the play state
	OnCompletionListener resetListener = new OnCompletionListener()
	{

		public void onCompletion(MediaPlayer mp)
		{
			mp.release();
			playing = 0;
			// Setting running back to 1 lets a later Play press continue the sequence; nothing
			// starts by itself here.
			running = 1;
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode==KeyEvent.KEYCODE_BACK)
		{
			// Adding 2 lifts navigating to at least 2, even from the tap value 1. A clip that
			// startNextFile opens after leaving, from a completion or the pending playClip, is
			// then paused at once.
			navigating = navigating + 2;
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}
		// The super call still runs, so the default Back handling follows the start of
		// MainActivity.
		return super.onKeyDown(keyCode, event);
	}


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		final ImageButton next = (ImageButton) findViewById(R.id.next);
		final ImageButton play = (ImageButton) findViewById(R.id.play);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		final TextView text = (TextView) findViewById(R.id.textView2);

		textToSpeech = new TextToSpeech(this, this);

		// Volume keys control the music stream
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		text.setBackgroundResource(R.drawable.blue);
		text.setText("English-Russian phrasebook");
		count = myMusic.length;

		// Array of data
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
				rus.length);
		Map<String, Object> m;
		// The loop runs to rus.length and reads names and namesr at the same index, so the three
		// text arrays must be equally long.
		for (int i = 0; i < rus.length; i++)
		{
			m = new HashMap<String, Object>();
			m.put(ATTRIBUTE_NAME_TEXT, names[i]);
			m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
			m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
			data.add(m);
		}

		// Array for the names of an attribute of data
		String[] from =
			{ ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2 };
		// Array of the IDs of representations
		int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };

		// Adapter
		SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
			from, to);

		lvMain = (ListView) findViewById(R.id.lvMain);
		// Setting the adapter in the list
		lvMain.setAdapter(sAdapter);
		// SimpleAdapter reports a row's position as its id, so myMusic[(int) id] is the clip for
		// the tapped row.
		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
				text.setText("English-Russian phrasebook");
				navigating = 1;
				// With running at 0, the sequence's completion listener stops instead of
				// advancing; only Play or Play All resumes it.
				running = 0;
				// The sequence stops here: its sounding clip is paused and a waiting clip dropped.
				if (playing == 1 && !spoken) { Rest.this.player.pause(); }
				handler.removeCallbacks(playClip);
				spoken = false;
				// This player is local and uses resetListener, so Play and startNextFile never
				// touch it, and it releases itself when done.
				MediaPlayer mp =
					MediaPlayer.create(Rest.this, myMusic[(int) id]);
				mp.setOnCompletionListener(resetListener);
				mp.start();
				navigating = 0;
				play.setImageResource(R.drawable.play);
				// With playing at 0, the next Play press starts a step instead of pausing. A
				// sounding clip had already advanced nextIndex, so the sequence resumes at the
				// following phrase, while a cancelled wait resumes on the same phrase.
				playing = 0;
				try {
					// The 1000 ms sleep runs on the main thread, holding the screen for a second
					// after the tapped clip starts.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		next.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Uses the same navigating bump as Back, so a sequence clip that begins after
				// switching to Rest2 is paused.
				navigating = navigating + 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Rest2.class);
				startActivity(i);

			}
		});
		// Created but never started: it gives Play a player to attach fileListener to, and the
		// first startNextFile releases it.
		player = MediaPlayer.create(this, R.raw.yapriehlz);
		play.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				running = 1;
				navigating = 0;
				if (player != null) {
					player.setOnCompletionListener(fileListener);
				}
				// Pausing steps nextIndex back to the paused clip, so the next press plays that
				// phrase again.
				if (playing == 1) {
					handler.removeCallbacks(playClip);
					// A cancelled wait only clears spoken, because nextIndex was not advanced yet;
					// for example, 4 stays 4 and the next start speaks phrase 4 again.
					if (spoken) { spoken = false; } else { player.pause(); nextIndex--; }
					play.setImageResource(R.drawable.play);
					playing = 0;
				} else
				{
					// With playAll at 0, clips play back to back without speech until Play All is
					// chosen.
					playAll = 0;
					startNextFile();

				}
			}
		});

		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				navigating = navigating + 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);

			}
		});

	}

	private void startNextFile() {
		// If nextIndex is past the end or running is 0, the call does nothing, and this is how the
		// completion chain ends.
		if (nextIndex <= count - 1 && running == 1) {
			// In Play All mode, the first call for a phrase speaks and schedules. The posted
			// second call finds spoken true and falls through to play the clip.
			if (playAll == 1 && !spoken) {
				final TextView text = (TextView) findViewById(R.id.textView2);
				final ImageButton play = (ImageButton) findViewById(R.id.play);

				text.setText(names[nextIndex] + '\n' + namesr[nextIndex] + '\n'
					+ rus[nextIndex]);
				textToSpeech.setSpeechRate(0.8f);
				// QUEUE_ADD appends to any speech still in progress instead of cutting it off.
				textToSpeech.speak(names[nextIndex], TextToSpeech.QUEUE_ADD, null);
				// The clip starts 2 s later, so the spoken English is heard first; the wait is posted, so
				// the screen keeps responding, and the same button pauses it.
				spoken = true;
				playing = 1;
				handler.postDelayed(playClip, 2000);
				return;

			}
			// Cleared here so that, in Play All mode, the following phrase again starts with
			// speech.
			spoken = false;

			final TextView text = (TextView) findViewById(R.id.textView2);
			final ImageButton play = (ImageButton) findViewById(R.id.play);
			text.setText(names[nextIndex] + '\n' + namesr[nextIndex] + '\n'
				+ rus[nextIndex]);
			// The post-increment leaves nextIndex on the phrase to play next, which the completion
			// listener will use.
			// The player that this one replaces (the first, a paused or a still sounding one) is released.
			if (player != null) { player.release(); }
			player = MediaPlayer.create(this, myMusic[nextIndex++]);
			player.start();
			play.setImageResource(R.drawable.pause);
			player.setOnCompletionListener(fileListener);
			playing = 1;
			// With count 3, playing index 2 leaves nextIndex at 3, which is above 2, so the state
			// resets to index 0 with running 0. The last clip still plays, and the completion call
			// it triggers then does nothing.
			if (nextIndex > count - 1) {
				running = 0;
				nextIndex = 0;
				play.setImageResource(R.drawable.play);
				playing = 0;
			}
			// After leaving by Back, next or back, navigating is at least 2, so the clip just
			// started is paused at once.
			if (navigating > 1)
				player.pause();
		}

	}
	/**
	 * Cancels a pending clip start, then shuts down the speech engine and releases the sequence
	 * player.
	 */
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(playClip);
		textToSpeech.shutdown();
		if (player != null) { player.release(); }
	}


	/**
	 * On success the voice is set to US English. A missing or unsupported language, or a failed
	 * start, is only logged and leaves the play state unchanged.
	 */
	public void onInit(int status)
	{
		if (status == TextToSpeech.SUCCESS)
		{
			int result = textToSpeech.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
				|| result == TextToSpeech.LANG_NOT_SUPPORTED)
			{
				Log.e("error", "This Language is not supported");
			}
		} else
		{
			Log.e("error", "Initilization Failed!");
		}



	}
	

	/**
	 * Fills the action view of the statusTextview item with a bold "Play All" label, 15 sp in
	 * size; onOptionsItemSelected reacts to the play_all item.
	 */
	public boolean onCreateOptionsMenu(Menu mymenu) {
		getMenuInflater().inflate(R.menu.mymenu, mymenu);
		MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
		TextView tvStatus = (TextView)menuItem.getActionView();
		tvStatus.setText("Play All");
		tvStatus.setTextSize(15);
		tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
		return super.onCreateOptionsMenu(mymenu);
	}
	

	public boolean onOptionsItemSelected(MenuItem item) {
		ImageButton play = (ImageButton) findViewById(R.id.play);
		
		boolean result;
		// Only play_all is handled here; any other item goes to the default handling.
		switch( item.getItemId() ) {
		case (R.id.play_all):
		{
			running = 1;
			navigating = 0;
			if (player != null) {
				player.setOnCompletionListener(fileListener);
			}
			// Mirrors the Play button. Choosing it while playing pauses, and otherwise the
			// sequence starts from nextIndex with playAll set to 1.
			if (playing == 1) {
				handler.removeCallbacks(playClip);
				if (spoken) { spoken = false; } else { player.pause(); nextIndex--; }
				play.setImageResource(R.drawable.play);
				playing = 0;
			} else {
				playAll = 1;
				startNextFile();
				
				
			}
			
			
			 result = true;
			break;
		}
				
		default: {
			result = super.onOptionsItemSelected(item);
		}
		}
		return result;
	}

}
