/*
 * Shows a list of hotel phrases, each row pairing an English phrase with a Russian one in Cyrillic
 * and in Latin transliteration, and plays a recorded clip either for a tapped row or for the whole
 * list in order. The four arrays are parallel: index i of myMusic, names, namesr and rus all
 * belong to the same phrase. Sequential playback is a chain. startNextFile plays clip mNext and
 * advances the index, and mListener calls startNextFile again when that clip ends. The flags
 * playing, playEnabled, spoken and navigationState decide whether the chain continues, pauses or
 * stops. In Play All mode each step first speaks the English text through TextToSpeech and posts
 * the clip two seconds later.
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
 * Acts as its own TextToSpeech init listener, so onInit receives the status of the engine created
 * in onCreate.
 */
public class Accommodation extends Activity implements TextToSpeech.OnInitListener{
	
	ListView lvMain;
	MediaPlayer mp;
	/**
	 * Recordings in phrase order; entry i is the audio for names[i], namesr[i] and rus[i], so all
	 * four arrays must keep the same order.
	 */
	final int[] myMusic = {R.raw.mnenujnchst, R.raw.uvasestsvbdn, R.raw.ksojlnsvbnmst, R.raw.vamprdpodjd, R.raw.vinevozrpodjd, R.raw.vizakzvlnmrzrn, R.raw.yadelzakz, R.raw.mstblzarzrv, R.raw.kaknmrvmnjn, R.raw.mnnjnodnmstn, R.raw.mnenjndvhmstn, R.raw.mnnjnnmrsvn, R.raw.yahotlbinmrsdvm, R.raw.estluvaschtdesh, R.raw.nemglbivpokz, R.raw.nemoglbpokzkpobl, R.raw.nemoglbvpokpomn, R.raw.komnsvidnmr, R.raw.etotvmpod, R.raw.mnenenrvetotnmr, R.raw.zamenpjlprost, R.raw.yanemgotkr, R.raw.yanemogzakrokn, R.raw.umennesmtl, R.raw.mnenujno, R.raw.zdesochnshmn, R.raw.mojnmnpomn, R.raw.kakdolgvsobr, R.raw.yasnimetnmr, R.raw.yasnmetnmrn, R.raw.yaprobddvdn, R.raw.skolkstotnmr, R.raw.skolkstnmrvklzvtr, R.raw.zavtrvklc, R.raw.kakdyadljn, R.raw.vamnujnpsprt, R.raw.mnzvt, R.raw.gdmnrasp, R.raw.pjlstzapln, R.raw.mojnodoljrchk, R.raw.nomrvshkomn, R.raw.votvashkl, R.raw.nemoglbvprvd, R.raw.mogliyavosplz, R.raw.mojnligdpostr, R.raw.auvasestbsn, R.raw.podskjtpjl, R.raw.kakuvasmojnzkzed, R.raw.auvasesrestrn, R.raw.agdezdtualt, R.raw.mnenujnvip, R.raw.vizovttaks, R.raw.yaujeuezj};
	final String[] rus = {"Mne nuzhen chistyj i nedorogoj nomer v gostinice", "U vas est' svobodnye nomera?", "K sozhaleniju, svobodnyh mest  net", "Vam pridetsja podozhdat', poka prigotovjat Vash nomer", "Vy ne vozrazhaete podozhdat', poka gotovjat vash nomer?", "Vy zakazyvali nomer zaranee?", "Ja delal zakaz", "Mesta byli zarezervirovany dlja menja i moej sem'i", "Kakoj nomer Vam nuzhen?", "Mne nuzhen odnomestnyj nomer", "Mne nuzhen dvuhmestnyj nomer", "Mne nuzhen nomer s vannoj", "Ja hotel by nomer s dvumja krovatjami", "Est' li u vas chto nibud' podeshevle?", "Ne mogli by Vy pokazat' mne komnatu poluchshe?", "Ne mogli by Vy pokazat' mne komnatu pobol'she?", "Ne mogli by Vy pokazat' mne komnatu pomen'she?", "Komnatu, s vidom na more", "Jetot Vam podojdet?", "Mne ne nravitsja jetot nomer", "Zamenite, pozhalujsta,prostyni", "Ja ne mogu otkryt' okno", "Ja ne mogu zakryt' okno", "U menja  ne smyvaetsja tualet", "Mne nuzhno ...", "Zdes'  ochen'  shumno", "Mozhno mne pomenjat' nomer?", "Kak dolgo Vy sobiraetes' zdes' ostavat'sja?", "Ja snimu jetot nomer na nedelju", "Ja snimu jetot nomer na mesjac", "Ja probudu dva dnja", "Skol'ko stoit jetot nomer?", "Skol'ko stoit nomer, vkljuchaja zavtrak?", "Zavtrak vkljuchen?", "Kogda ja dolzhen osvobodit' nomer?", "Vam nuzhen moj pasport?", "Menja zovut ...", "Gde mne raspisat'sja?", "Pozhalujsta zapolnite  jetu formu", "Mozhno odolzhit' Vashu ruchku?", "Nomer Vashej komnaty 5", "Vot Vashi kljuchi", "Ne mogli by Vy provodit' menja v nomer?", "Mogu li ja vospol'zovat'sja telefonom?", "Mozhno li gde-nibud' postirat' veshhi?", "A u Vas est'  bassejn? ", "Podskazhite, pozhalujsta, kak projti k bassejnu?", "Kak u Vas mozhno zakazat' edu v nomer?", "A u Vas zdes' est'  restoran?", "A gde zdes' tualet?", "Mne nuzhno vypisat'sja", "Vyzovite mne taksi, pozhalujsta", "Ja uzhe uezzhaju"};
	String namesr[] = {"Мне нужен чистый и недорогой номер в гостинице", "У вас есть свободные номера?", "К сожалению, свободных мест  нет", "Вам придется подождать, пока приготовят Ваш номер", "Вы не возражаете подождать, пока готовят ваш номер?", "Вы заказывали номер заранее?", "Я делал заказ", "Места были зарезервированы для меня и моей семьи", "Какой номер Вам нужен?", "Мне нужен одноместный номер", "Мне нужен двухместный номер", "Мне нужен номер с ванной", "Я хотел бы номер с двумя кроватями", "Есть ли у вас что нибудь подешевле?", "Не могли бы Вы показать мне комнату получше?", "Не могли бы Вы показать мне комнату побольше?", "Не могли бы Вы показать мне комнату поменьше?", "Комнату, с видом на море", "Этот Вам подойдет?", "Мне не нравится этот номер", "Замените, пожалуйста,простыни", "Я не могу открыть окно", "Я не могу закрыть окно", "У меня  не смывается туалет", "Мне нужно ...", "Здесь  очень  шумно", "Можно мне поменять номер?", "Как долго Вы собираетесь здесь оставаться?", "Я сниму этот номер на неделю", "Я сниму этот номер на месяц", "Я пробуду два дня", "Сколько стоит этот номер?", "Сколько стоит номер, включая завтрак?", "Завтрак включен?", "Когда я должен освободить номер?", "Вам нужен мой паспорт?", "Меня зовут ...", "Где мне расписаться?", "Пожалуйста заполните  эту форму", "Можно одолжить Вашу ручку?", "Номер Вашей комнаты 5", "Вот Ваши ключи", "Не могли бы Вы проводить меня в номер?", "Могу ли я воспользоваться телефоном?", "Можно ли где-нибудь постирать вещи?", "А у Вас есть  бассейн? ", "Подскажите, пожалуйста, как пройти к бассейну?", "Как у Вас можно заказать еду в номер?", "А у Вас здесь есть  ресторан?", "А где здесь туалет?", "Мне нужно выписаться", "Вызовите мне такси, пожалуйста", "Я уже уезжаю"};
	String names[] = {"I'm looking for a clean and cheap hotel room", "Do you have any accommodations?", "I’m sorry, there’s no vacancy", "You will have  to wait  until your room is ready", "Do you mind waiting while your room is being readied?", "Have you booked a room, sir?", "I have made a reservation", "Reservations have been made for me and my family", "What kind of room do you want?", "I want a single room", "I want a double room", "I’d like a room with a bath", "I would like a room with two beds", "Is there anything cheaper?", "Would you please show me a better room?", "Would you please show me a larger room?", "Would you please show me a smaller room?", "A room facing the sea", "Will that suit you?", "I don’t  like this room", "Please  change the sheets", "I can’t open window", "I can’t close window", "The toilet won't flush", "I need ...", "It’s very noisy", "Can I change a room?", "How long do you want to stay?", "I’ll take this room for a week ", "I’ll take this room for a month", "I’ll stay two nights", "May I ask what the charge is?", "How much for a room including breakfast?", "Is breakfast included?", "When is check-out time?", "Do you need my passport?", "My name is ...", "Where do I sign?", "Please, fill this form?", "Could I borrow your pen?", "Your room is number 5", "Here is your key", "Will you show me up to my room, please?", "Can I use the  telephone?", "Is there somewhere to wash clothes?", "Do you have a pool?", "Where is the pool, please?", "How do I get room service?", "Is there a restaurant?", "Where’s  the  toilet?", "I need  to check  out", "Please  call me a taxi", "I’m leaving  now"};
	
	/**
	 * Map keys for SimpleAdapter; each key's value goes to the view at the same position of the to
	 * array, so the keys only need to be distinct.
	 */
	final String ATTRIBUTE_NAME_TEXT = "text";	
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	/**
	 * Number of clips, set from myMusic.length in onCreate; startNextFile plays indices 0 to
	 * razmer - 1.
	 */
	int razmer;
	/**
	 * Set to 1 while a chained clip sounds or its spoken English is waiting; the play button and
	 * Play All treat 1 as a request to pause.
	 */
	int playing = 0;								//проверка нажатия на воспроизведение && пауза && воспроизведение
	/**
	 * Advanced as soon as a clip is created, so while a clip sounds it already names the following
	 * phrase.
	 */
	int mNext = 0;								//индекс следующей фразы для воспроизведения
	/**
	 * A row tap and the end of the list set this to 0, which makes startNextFile do nothing, so
	 * the completion listener stops chaining.
	 */
	int playEnabled = 1;						//состояние плеера
	/**
	 * Raised by 2 each time this screen opens another activity; any value above 1 makes
	 * startNextFile pause the clip it just started, and play or a row tap reset it to 0.
	 */
	int navigationState = 0;
	/**
	 * 1 when the chain was started from the Play All menu item, 0 when it was started from the
	 * play button.
	 */
	int playAllMode = 0;
	// In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
	// while it waits.
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Runs on the main looper, so the delayed clip starts on the UI thread, the same thread as the
	 * click handlers that cancel it.
	 */
	final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
	/**
	 * True only between speaking a phrase and starting its posted clip; startNextFile then skips
	 * the speech step once.
	 */
	boolean spoken;
	/**
	 * Chain listener: frees the finished player and asks for the next phrase, which plays only if
	 * playEnabled is still 1.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {						
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			startNextFile();
		}
	};
	/**
	 * Used for a single tapped row; it ends that one clip and sets playEnabled back to 1 so the
	 * next play press can start the chain.
	 */
	MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {		//слушаем событие завершения проигрывания медиафайла
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			playing = 0;
			playEnabled = 1;
		}
	};
	private TextToSpeech textToSpeech;
	/**
	 * Records the departure and opens MainActivity, then hands the key to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		if(keyCode==KeyEvent.KEYCODE_BACK){
			navigationState= navigationState+2;
			Intent i = new Intent();  
			i.setClass(getApplicationContext(),MainActivity.class);
			startActivity (i);
        }  
		return super.onKeyDown(keyCode, event);  
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ImageButton next = (ImageButton) findViewById(R.id.next);
		final ImageButton play = (ImageButton) findViewById(R.id.play);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		final TextView text = (TextView) findViewById(R.id.textView2);
		
		// Engine setup is asynchronous; the language is set later in onInit.
		textToSpeech = new TextToSpeech(this, this);
		// Makes the hardware volume keys adjust the media stream the clips play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		text.setBackgroundResource(R.drawable.blue);
		text.setText("English-Russian phrasebook");
		razmer = myMusic.length;
		
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(rus.length);	//создаем список и его данные
		Map<String, Object> m;
		// Rows follow rus.length and read names and namesr at the same i, so those arrays must be
		// at least as long as rus.
		for (int i = 0; i < rus.length; i++) {
		    m = new HashMap<String, Object>();
		    m.put(ATTRIBUTE_NAME_TEXT, names[i]);
		    m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
		    m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
		    data.add(m);
		}
		
		// массив имен атрибутов, из которых будут читаться данные
		String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2};
		// массив ID View-компонентов, в которые будут вставлять данные
		int[] to = { R.id.tvText, R.id.tvText1 , R.id.tvText2};
		 
		//создаем адаптер
		SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item, from, to);
		// определяем список и присваиваем ему адаптер
		lvMain = (ListView) findViewById(R.id.lvMain);
		lvMain.setAdapter(sAdapter);
		
		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

            	text.setText("English-Russian phrasebook");
            	navigationState = 1;
            	// With playEnabled at 0, a chained clip that still completes makes startNextFile
            	// do nothing.
            	playEnabled = 0;
            	// The sequence stops here: its sounding clip is paused and a waiting clip dropped.
            	if (playing == 1 && !spoken) { Accommodation.this.mp.pause(); }
            	handler.removeCallbacks(playClip);
            	spoken = false;
            	// SimpleAdapter reports a row's position as its id, so id selects the tapped row's
            	// clip. This local player shadows the field mp, so the chain's paused player and
            	// mNext stay as they were.
            	MediaPlayer mp = MediaPlayer.create(Accommodation.this, myMusic[(int) id]);
        		mp.setOnCompletionListener(gListener);
        		mp.start();
        		
        		navigationState = 0;
        		play.setImageResource(R.drawable.play);
        		// The chain counts as stopped, so the next play press calls startNextFile instead
        		// of pausing.
        		playing = 0;
                try {
	               	// Holds the UI thread for one second before the click handler returns.
	               	Thread.sleep(1000);
	            } catch (InterruptedException e) {
	               	e.printStackTrace();
		        }
           }
        });
		
		// Opens Accommodation2; the raised navigationState makes any clip the chain starts
		// afterwards pause at once.
		next.setOnClickListener(new View.OnClickListener() {           
            public void onClick(View v) {
            	navigationState= navigationState+2;
            	Intent i = new Intent();  
    			i.setClass(getApplicationContext(),Accommodation2.class);
    			startActivity (i);
            }
        });
		
		// Initial player that is never started here; startNextFile releases it before creating the
		// first phrase clip.
		mp = MediaPlayer.create(this, R.raw.yapriehlz);
		play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	playEnabled = 1;
            	navigationState = 0;
            	if (mp != null) {
            		// Gives the field player the chain listener, so its completion leads on to the
            		// next phrase.
            		mp.setOnCompletionListener(mListener);
                }
                // A second press while a chain runs pauses the current clip. The next press
                // plays that phrase again from mNext.
                if (playing == 1){						
	                handler.removeCallbacks(playClip);
	                // Example: clip 3 sounds with mNext already at 4, and pausing sets mNext back
	                // to 3. While the spoken English is still waiting, mNext has not advanced, so
	                // only the flag is cleared; the posted clip was removed just above.
	                if (spoken) { spoken = false; } else { mp.pause(); mNext--; }
	                play.setImageResource(R.drawable.play);
	                playing = 0;
                }
                else {
                	// Plain play runs the chain without speech.
                	playAllMode = 0;
                	startNextFile();
                }
            }  	
        });
		
		// Returns to MainActivity, raising navigationState in the same way as next.
		back.setOnClickListener(new View.OnClickListener() {           
            public void onClick(View v) {
            	navigationState= navigationState+2;
            	Intent i = new Intent();  
    			i.setClass(getApplicationContext(),MainActivity.class);
    			startActivity (i);
            }
        });
	}	

	/**
	 * Plays phrase mNext and advances the index. In Play All mode it first speaks the phrase and
	 * schedules itself, and that posted run finds spoken true and goes straight to the clip.
	 */
	private void startNextFile() {	
				
		// Does nothing once the index has passed the last clip, or once a row tap or the end of
		// the list has disabled the chain.
		if ((mNext <= razmer - 1) && (playEnabled == 1)){
    		if (playAllMode ==1 && !spoken){
            	TextView text = (TextView) findViewById(R.id.textView2);
            	ImageButton play = (ImageButton) findViewById(R.id.play);
            	text.setText(names[mNext] + '\n' + namesr[mNext]  + '\n' + rus[mNext]);
            	// Speech runs at 0.8 of normal rate; QUEUE_ADD appends it after any utterance
            	// still playing instead of cutting that off.
            	textToSpeech.setSpeechRate(0.8f);
            	textToSpeech.speak(names[mNext], TextToSpeech.QUEUE_ADD, null);
                	    		
            	// The clip starts 2 s later, so the spoken English is heard first; the wait is posted, so
            	// the screen keeps responding, and the same button pauses it.
            	spoken = true;
            	playing = 1;
            	handler.postDelayed(playClip, 2000);
            	return;
    		}
		// Clears the flag so the next call in Play All mode speaks again.
		spoken = false;
			TextView text = (TextView) findViewById(R.id.textView2);
			ImageButton play = (ImageButton) findViewById(R.id.play);
        	text.setText(names[mNext] + '\n' + namesr[mNext]  + '\n' + rus[mNext]);
        	
        	// The player that this one replaces (the first, a paused or a still sounding one) is released.
        	if (mp != null) { mp.release(); }
        	// Post-increment: the clip at the current index plays and mNext moves on to the next
        	// phrase.
        	mp = MediaPlayer.create(this, myMusic[mNext++]);		//проигрывание фразы из ресурсов
        	mp.start();
        	
            
            play.setImageResource(R.drawable.pause);
            mp.setOnCompletionListener(mListener);
            playing = 1;
            
            // After the last clip, index razmer - 1, mNext equals razmer. The chain is disabled
            // and rewound to 0 while this final clip still plays, so its completion releases it
            // without starting another.
            if (mNext > razmer - 1) {
            	playEnabled = 0;
            	mNext = 0;
            	play.setImageResource(R.drawable.play);
            	playing = 0;
            	
            }
            // If the user has left for another activity, the new clip is paused at once, so it
            // never completes and the chain goes no further.
            if (navigationState>1){
            	mp.pause();
            	
            }
        }
   }
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending clip so playClip cannot run after the activity is destroyed.
		handler.removeCallbacks(playClip);
		textToSpeech.shutdown();
		if (mp != null) { mp.release(); }
	}
	
public void onInit(int status) {
		
		// Requests US English. Missing or unsupported language data, and a failed engine, are only
		// logged; startNextFile still calls speak.
		if (status == TextToSpeech.SUCCESS) {
	    	int result = textToSpeech.setLanguage(Locale.US);
	        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	        	Log.e("error", "This Language is not supported");
	       }
	   }
	   else
	       Log.e("error", "Initilization Failed!");
	}
		
	public boolean onCreateOptionsMenu(Menu mymenu) {
		getMenuInflater().inflate(R.menu.mymenu, mymenu);
		MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
		// The menu item's action view is a TextView, given the Play All caption here.
		TextView tvStatus = (TextView)menuItem.getActionView();
		tvStatus.setText("Play All");
		tvStatus.setTextSize(15);
		tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
		return super.onCreateOptionsMenu(mymenu);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items return true; other items fall back to the default handling.
		boolean result = true;
		ImageButton play = (ImageButton) findViewById(R.id.play);
	    switch (item.getItemId()) {
	        // Same toggle as the play button, but it sets playAllMode to 1 so each phrase is
	        // spoken before its recording.
	        case R.id.play_all:
	        	playEnabled = 1;
	        	navigationState = 0;
	        	if (mp != null) {
	        		mp.setOnCompletionListener(mListener);
	            }
	            if (playing == 1){						
	                handler.removeCallbacks(playClip);
	                if (spoken) { spoken = false; } else { mp.pause(); mNext--; }
	                play.setImageResource(R.drawable.play);
	                playing = 0;
	            }
	            else {
		            // Selects speech before each clip; the branch above pauses in the same way as
		            // the play button.
		            playAllMode = 1;
	            	startNextFile();
	            }
	        	
	            break;

	        default:
	            result = super.onOptionsItemSelected(item);
	            break;
	    }
	    return result;
	}

}
