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
 * Lists phrases as a ListView; each row or the play button plays a recorded clip, and the "Play
 * All" menu item also speaks the English text through TextToSpeech.
 */
public class Restoran extends Activity implements  TextToSpeech.OnInitListener {
	/**
	 * Clip for each phrase, in the same order as rus, namesr and names. Index i in all four arrays
	 * must be the same phrase, so add or remove entries in all of them together.
	 */
	final int[] myMusic = {
			 R.raw.yahochest,  R.raw.yahochpt,R.raw.yabichtn,
			 R.raw.zdesestrestr,R.raw.vimojtporkm,R.raw.chtonibd,R.raw.skajtchb,R.raw.yahotlbiprb,R.raw.zdespoblzst,
			 R.raw.yahotlbipotvk,R.raw.mnenujnstlnadv,R.raw.uvaseststlk,R.raw.umenzkz,R.raw.chtbiviposvt,R.raw.uvasestmnnaangl,
			 R.raw.vibudpitch,R.raw.yapredpch,R.raw.nehotitl,R.raw.nehotilvchmlk,R.raw.prinistmnpjl,
			 R.raw.fruktsok,R.raw.bezalknp,R.raw.vodu,R.raw.chernkofe,R.raw.kofesmlk,R.raw.minerlnvd,R.raw.bochkpiv,R.raw.butilkvina,R.raw.krasnvin,R.raw.yabihotlporvn,
			 R.raw.yavigitrn,R.raw.yaneyem,
			 R.raw.kurits,R.raw.ribu,R.raw.vitchinu,R.raw.aetobldmsn,R.raw.vimojtprigt,R.raw.vetmbld,R.raw.yaemtolkfrkt,
			 R.raw.priyatngapp,R.raw.ochnvksn,R.raw.zavashzdrv,R.raw.dolgletjzn,R.raw.offitsnt,R.raw.peredmnsl,R.raw.zaksk,R.raw.govdn,R.raw.measo,
			 R.raw.kuritsa,R.raw.utka,R.raw.yagnk,R.raw.svinin,R.raw.riba,R.raw.zavtrak,R.raw.obed,R.raw.ujin,R.raw.vilka,R.raw.noj,R.raw.stakan,R.raw.tarelka,R.raw.salfetka,
			 R.raw.pit,R.raw.esti,R.raw.eda,
			 R.raw.nejlteshkf,R.raw.dapjlst,R.raw.netspsb,R.raw.mnedostchn,R.raw.netspsyangl,R.raw.nadschmstn,R.raw.ofitsndmnmn,R.raw.viujevibrl,
			 R.raw.yazakjt,R.raw.chtobivihotl,R.raw.goreachshkld,R.raw.pivo,R.raw.vino,
			 R.raw.ledpjlst,R.raw.bezlda,R.raw.gdenahdtualt,R.raw.shetpjlst,R.raw.chekpjlst,R.raw.mojnpopsch,R.raw.zdachnen,};
	

	MediaPlayer mp;
	/**
	 * Set to myMusic.length in onCreate. It bounds mNext to 0..razmer-1.
	 */
	int razmer; 
	ListView lvMain;
	final String ATTRIBUTE_NAME_TEXT = "text";
	final String ATTRIBUTE_NAME_TEXT1 = "checked";
	final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
	private TextToSpeech textToSpeech;
	/**
	 * playing is 1 while a chained clip is playing (the play button then pauses). playEnabled must be
	 * 1 for startNextFile to play anything. exitPending above 1 marks that another screen was started.
	 * playAllMode is 1 only when playback comes from the menu's Play All.
	 */
	int playing=0,mNext=0,playEnabled=1,exitPending = 0, playAllMode = 0; 
	// In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
	// while it waits.
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
	boolean spoken;

final	String[] rus={"Ja hochu est'", "Ja hochu pit'", "Ja by chto-nibud' siel", "Zdes' est' poblizosti horoshij restoran?",
			"Vy mozhete porekomendovat' horoshij restoran?","Chto-nibud', gde ne slishkom dorogo", "Skazhite, chto by Vy hoteli poest'?", 
			"Ja hotel by poprobovat' luchshie mestnye bljuda", "Zdes' poblizosti est' kitajskij restoran?", "Ja hotel by pojti v kitajskij restoran",
			"Mne nuzhen stol na dvoih", "U vas est' stolik u okna?", "U menja zakaz", "Chto by Vy posovetovali?",
			"U vas est' menju na anglijskom?", "Vy budete pit' chaj ili kofe?", "Ja predpochitaju chashechku chaja", 
			"Ne hotite li polozhit' v chaj sahar", "Ne hotite li v chaj dobavit' moloka", "Prinesite mne, pozhalujsta ...",
			"... fruktovyj sok", "... bezalkogol'nyj napitok", "... vodu", "... chjornyj  kofe", "... kofe  s molokom", "... mineral'nuju vodu",
			"... bochkovoe pivo", "... butylku vina", "... krasnoe vino",  "Ja by hotel  poprobovat' vino mestnogo proizvodstva", "Ja vegetarianec",
			"Ja ne em ...", "... kuricu", "... rybu", "... vetchinu",   "A jeto bljudo mjasnoe?", "Vy mozhete prigotovit' jeto bez mjasa?", 
			"V jetom bljude  est'  jajco?", "Ja em tol'ko  frukty  i ovoshhi", "Prijatnogo appetita!", "Ochen' vkusno", "Za Vashe zdorov'e!",
			"Dolgih let zhizni!", "Oficiant", "Peredajte mne sol' pozhalujsta", "Zakuska",  "Govjadina", "Mjaso",
			"Kurica", "Utka", "Jagnjonok", "Svinina", "Ryba", "Zavtrak", "Obed", "Uzhin", "Vilka", " Nozh", " Stakan", " Tarelka", " Salfetka",
			"Pit'", "Est'", "Eda","Ne zhelaete eshhjo kofe?","Da pozhalujsta","Net spasibo","Mne dostatochno","Net spasibo.Ja ne goloden","Nadejus', chto jeto mesto ne zanjato?",
			"Oficiant, dajte mne, pozhalujsta, menju","Vy uzhe vybrali?","Ja zakazhu to zhe samoe","Chto by Vy hoteli na desert?","Gorjachij shokolad",
			"Pivo","Vino","Ljod pozhalujsta","Bez l'da pozhalujsta","Gde nahoditsja tualet?","Schjot, pozhalujsta","Chek, pozhalujsta","Mozhno poprosit' schjot?","Sdachi ne nado"} ;

	String[] namesr = {
			"Я хочу есть","Я хочу пить","Я бы что-нибудь съел",
			"Здесь есть поблизости хороший ресторан?","Вы можете порекомендовать хороший ресторан?",
			"Что-нибудь, где не слишком дорого","Скажите, что бы Вы хотели поесть?",
			"Я хотел бы попробовать лучшие местные блюда","Здесь поблизости есть китайский ресторан?",
			"Я хотел бы пойти в китайский ресторан","Мне нужен стол на двоих","У вас есть столик у окна?",
			"У меня заказ","Что бы Вы посоветовали?","У вас есть меню на английском?",
			"Вы будете пить чай или кофе?","Я предпочитаю чашечку чая",
			"Не хотите ли положить в чай сахар","Не хотите ли в чай добавить молока",
			"Принесите мне, пожалуйста ...","... фруктовый сок",
			"... безалкогольный напиток","... воду","... чёрный  кофе","... кофе  с молоком",
			"... минеральную воду","... бочковое пиво","... бутылку вина","... красное вино",
			"Я бы хотел  попробовать вино местного производства","Я вегетарианец",
			"Я не ем ...","... курицу","... рыбу","... ветчину","А это блюдо мясное?",
			"Вы можете приготовить это без мяса?","В этом блюде  есть  яйцо?",
			"Я ем только  фрукты  и овощи","Приятного аппетита!","Очень вкусно",
			"За Ваше здоровье!","Долгих лет жизни!","Официант",
			"Передайте мне соль пожалуйста","Закуска","Говядина","Мясо","Курица","Утка",
			"Ягнёнок","Свинина","Рыба","Завтрак","Обед","Ужин","Вилка"," Нож"," Стакан"," Тарелка",
			" Салфетка","Пить","Есть","Еда","Не желаете ещё кофе?","Да пожалуйста","Нет спасибо","Мне достаточно",
	    "Нет спасибо.Я не голоден","Надеюсь, что это место не занято?",
	    "Официант, дайте мне, пожалуйста, меню","Вы уже выбрали?",
	    "Я закажу то же самое","Что бы Вы хотели на десерт?","Горячий шоколад",
	    "Пиво","Вино","Лёд пожалуйста","Без льда пожалуйста","Где находится туалет?",
	    "Счёт, пожалуйста","Чек, пожалуйста","Можно попросить счёт?","Сдачи не надо"
	};
	
	String[] names = {
			"I'm hungry","I'm  thirsty","I feel like eating something",
			"Are there any good restaurants around here?","Can you recommend a good place to eat?",
			"Some place not too expensive","Tell me what you want to eat?",
			"I want to eat the best local food","Is there a Chinese restaurant near here?",
			"I'd like to go to a Chinese restaurant","I would like a table for two","Do you have a table by the window?",
			 "I have a reservation","What do you recommend?","Is there an English menu?","Do you like tea or coffee?",
			 "I prefer a cup of tea","Do you take sugar in your tea?",
			 "Do you take milk in your tea?","I’d like a ...",
			 "... fruit juice","... soft drinks","... water","... black  coffee","... coffee with a dash of milk",
			 "... mineral water","... draught beer","... bottle of wine","... red wine",
			 "We’d like to try a local wine","I’m a vegetarian","I don’t  eat ...","... chicken",
			 "... fish","... ham","Does this dish have  meat?","Could you cook this without meat?",
			 "Does it contain eggs?","I only eat fruit  and vegetables","Bon appetit!","Very delicious!","Cheers!",
			 "Long life to you!","Waiter!","Pass me the salt please","Snack",
			 "Beef","Meat","Chicken","Duck","Lamb","Pork","Fish","Breakfast","Lunch","Dinner","Fork",
			 "Knife","Glass","Plate","Napkin","To drink","To eat","Food","Won't you have some more coffee",
			    "Yes, please","No, thank you","I've had enough","No, thank you. I'm not hungry",
			   "I hope this seat isn't taken?","Waiter, can I have the menu?",
			   "Have you made your choice?","I'll take the same","What do you want for desert?",
			   "Hot chocolate","Beer","Wine","Ice pleace","No ice pleace","Where is the toilet?","Bill, please",
			   "Check, please","Could I have the bill, please?","Keep the change, please"
	};
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	
	// Every navigation away adds 2 to exitPending, so a clip that starts after this is paused at once in
	// startNextFile.
	if (keyCode == KeyEvent.KEYCODE_BACK){	
		exitPending += 2;
		Intent i = new Intent();
		i.setClass(getApplicationContext(), MainActivity.class);
		startActivity(i);

		}
	// super still handles Back after MainActivity has been started.
	return super.onKeyDown(keyCode, event);

}

	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.main);
	  
		final ImageButton next = (ImageButton) findViewById(R.id.next);
		final ImageButton play = (ImageButton) findViewById(R.id.play);
		final ImageButton  back = (ImageButton) findViewById(R.id.back);
		final TextView text = (TextView) findViewById(R.id.textView2);

		 textToSpeech = new TextToSpeech(this, this);

		 setVolumeControlStream(AudioManager.STREAM_MUSIC);
		text.setBackgroundResource(R.drawable.blue);
		text.setText("English-Russian phrasebook");

		// Read once here. startNextFile wraps on this value, so it must match the other three
		// arrays.
		razmer = myMusic.length; 
		
	  // упаковываем данные в понятную для адаптера структуру
	  ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
	      rus.length);
	  Map<String, Object> m;
	  // Loops over rus.length, so names and namesr must be at least as long as rus or this throws.
	  for (int i = 0; i < rus.length; i++) {
	    m = new HashMap<String, Object>();
	    m.put(ATTRIBUTE_NAME_TEXT, names[i]);
	    m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
	    m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
	    data.add(m);
	  }

	  // массив имен атрибутов, из которых будут читаться данные
	  String[] from = 
		  { ATTRIBUTE_NAME_TEXT,  ATTRIBUTE_NAME_TEXT1,ATTRIBUTE_NAME_TEXT2};
	  // массив ID View-компонентов, в которые будут вставляться данные
	  int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2  };

	  // создаем адаптер
	  SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
	      from, to);

	  // определяем список и присваиваем ему адаптер
	  lvMain= (ListView) findViewById(R.id.lvMain);
	  lvMain.setAdapter(sAdapter);
	  // SimpleAdapter uses the row position as the item id, so id indexes myMusic directly.
	  lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		  public void onItemClick(AdapterView<?> parent, View view,
		     int position, long id) {
			  text.setText("English-Russian phrasebook");
				exitPending = 1;
				
				// Clearing playEnabled makes a running chain stop at its next completion, because
				// startNextFile does nothing while playEnabled is 0.
				playEnabled=0;
				// The sequence stops here: its sounding clip is paused and a waiting clip dropped.
				if (playing == 1 && !spoken) { Restoran.this.mp.pause(); }
				handler.removeCallbacks(playClip);
				spoken = false;

				MediaPlayer mp = MediaPlayer.create(Restoran.this,
				myMusic[(int) id]);
				// gListener releases this one-off player and sets playEnabled back to 1, so later play
				// presses work again.
				mp.setOnCompletionListener(gListener);
				mp.start();
				// Set back to 0 here, so the exitPending = 1 above has no lasting effect.
				exitPending = 0;
				play.setImageResource(R.drawable.play);

				// The play button now starts a new chain instead of pausing this clip.
				playing=0;
				try {
					Thread.sleep(1000);

				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
		  }
	  });

		// Only the "next" button opens Restoran2. Back and the back button both return to
		// MainActivity.
		next.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
				exitPending += 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Restoran2.class);
				startActivity(i);



			}
		}
		);
		
		// This player is only the initial value of mp. The play button replaces it through
		// startNextFile.
		mp = MediaPlayer.create(Restoran.this, R.raw.yapriehlz);

		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				playEnabled=1;
				exitPending = 0;

				if (mp != null) {
					mp.setOnCompletionListener(mListener);
				}

				// When playing is 1 a chain is running, so this press pauses it and the next press plays
				// that phrase again. Otherwise playback starts at mNext, without speech (playAllMode = 0).
				if(playing==1){
				{
				handler.removeCallbacks(playClip);
				if (spoken) { spoken = false; } else { mp.pause(); mNext--; }
				play.setImageResource(R.drawable.play);
				playing=0;
				}	
				}
				else {
					playAllMode = 0;
				startNextFile();
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				exitPending += 2;
				Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);
				 

			}

			
		});
	
	  
	 } 
	 
	 /**
	  * Plays myMusic[mNext] and advances mNext. mListener calls this method again on each
	  * completion, so clips chain until playEnabled turns 0 or the list ends.
	  */
	 private void startNextFile() {
		 if (mNext <= razmer - 1) {
			if (playEnabled == 1) {
				// Play All mode: before the clip, it shows the phrase and speaks the English text
				// at rate 0.8, and the clip starts 2 s later.
				if (playAllMode == 1 && !spoken) {
					final TextView text = (TextView) findViewById(R.id.textView2);
					final ImageButton play = (ImageButton)findViewById(R.id.play);
					text.setText(names[mNext] + '\n' +namesr[mNext] + '\n' +rus[mNext]);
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

				final TextView text = (TextView) findViewById(R.id.textView2);
				final ImageButton play = (ImageButton)findViewById(R.id.play);
				text.setText(names[mNext] + '\n' +namesr[mNext] + '\n' +rus[mNext]);
				// The post-increment plays the current index and leaves mNext pointing at the next
				// phrase, e.g. index 3 plays and mNext becomes 4.
				// The player that this one replaces (the first, a paused or a still sounding one) is released.
				if (mp != null) { mp.release(); }
				mp = MediaPlayer.create(Restoran.this, myMusic[mNext++]);
				mp.start();
				
				play.setImageResource(R.drawable.pause);
				// Each player releases itself on completion and starts the next clip.
				mp.setOnCompletionListener(mListener);
				
				playing=1;
				// Past the end (mNext == razmer after playing index razmer-1), it resets to the
				// start and clears playEnabled, so the completion of this clip ends the chain.
				if(mNext>razmer-1)
				{
					playEnabled=0;
					mNext=0;
					play.setImageResource(R.drawable.play);
				    playing=0;
				}
				// The activity was left while playing, so this clip is created but paused.
				if(exitPending>1){mp.pause();}
				
			}
		}
	}
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(playClip);
		textToSpeech.shutdown();
		if (mp != null) { mp.release(); }
	}

	 MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
	       public void onCompletion(MediaPlayer mp) {
	            // Releases the finished player before creating the next one, so only one chained
	            // player is live at a time.
	            mp.release();    
	            startNextFile();
	       }
	  };

	  MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
	       public void onCompletion(MediaPlayer mp) {
	            mp.release();
	            // This single clip is done, so the play button starts a chain again instead of
	            // pausing.
	            playing=0;
	            playEnabled=1;
	       }
	  };
	  
	  @Override
	        public void onInit(int status) { 
	   
	            if (status == TextToSpeech.SUCCESS) {
	                // Phrases are spoken with US English. A missing or unsupported language is
	                // only logged, so speak calls may then produce nothing.
	                int result = textToSpeech.setLanguage(Locale.US);
	   
	                if (result == TextToSpeech.LANG_MISSING_DATA
	                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	                    Log.e("error", "This Language is not supported");
	                }
	              
	            }else {
	                Log.e("error", "Initilization Failed!");
	            }
	          
	        }
	  
	  
	@Override
	public boolean onCreateOptionsMenu(Menu mymenu) {
		
	 getMenuInflater().inflate(R.menu.mymenu, mymenu);
	
	// The status item's action view is a TextView that labels the menu as "Play All".
	MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
	
	TextView tvStatus = (TextView) menuItem.getActionView();
	
	tvStatus.setText("Play All");
	tvStatus.setTextSize(15);
	tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
    return super.onCreateOptionsMenu(mymenu);
} 
	
@Override
	  
      
public boolean onOptionsItemSelected(MenuItem item) {

boolean result;
final ImageButton play = (ImageButton)findViewById(R.id.play);

switch (item.getItemId()) {
case R.id.play_all:
	
	playEnabled=1;
	exitPending = 0;
	if (mp != null) {
		mp.setOnCompletionListener(mListener);
	}
	
	// The same toggle as the play button, except that playAllMode = 1 adds the on-screen text and speech
	// before each clip.
	if(playing==1)
	{
	handler.removeCallbacks(playClip);
	if (spoken) { spoken = false; } else { mp.pause(); mNext--; }
	play.setImageResource(R.drawable.play);
	playing=0;
	}	
	else{ playAllMode = 1; startNextFile(); }
	    
	result=true;
	break;
	
default:
	result = super.onOptionsItemSelected(item);
	break;
	}

	return result;
	}
	

  
}
