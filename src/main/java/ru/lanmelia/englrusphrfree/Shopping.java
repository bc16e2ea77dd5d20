/*
 * Shows a list of shopping phrases, each in English, Cyrillic Russian and Latin transliteration,
 * and plays a recorded clip for them. A tap on a row plays that row's clip on its own player. The
 * play button steps through the clips in order from mNext. The Play All menu item does the same,
 * but first speaks each English line with text-to-speech and posts the clip two seconds later. The
 * click handlers, the two completion listeners and startNextFile share the int flags and the
 * spoken flag, and only startNextFile moves mNext forward. Entry i of myMusic, names, namesr and
 * rus describe the same phrase, so the four arrays must stay in step.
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
 * Implements OnInitListener so the text-to-speech engine created in onCreate reports back to
 * onInit.
 */
public class Shopping extends Activity implements TextToSpeech.OnInitListener {
	
	 
    ListView lvMain;
    MediaPlayer player;
    /**
     * Keys for the SimpleAdapter row maps: the first holds the English text and the next two hold
     * the Cyrillic and transliterated Russian, matched in onCreate to tvText, tvText1 and tvText2.
     */
    final String ATTRIBUTE_NAME_TEXT = "text";
    final String ATTRIBUTE_NAME_TEXT1 = "checked";
    final String ATTRIBUTE_NAME_TEXT2 = "checkefd";   
    /**
     * 1 while a sequence clip is sounding or its spoken English is waiting; the play button and
     * Play All read it to choose between pausing and starting.
     */
    int playing = 0;
    /**
     * Index of the next entry the sequence plays; it is stepped back by one on a pause and reset
     * to 0 after the last entry.
     */
    int mNext = 0;
    /**
     * Gate for startNextFile: while it is not 1 that method returns at once, so a completion
     * cannot continue the sequence. A row tap and the last entry clear it; play, Play All and the
     * end of a tapped clip set it again.
     */
    int playAllowed = 1;
    /**
     * Raised by 2 on each move to another screen. Above 1, startNextFile pauses the clip it has
     * just started, so a sequence clip finishing after the user left does not sound the next one.
     * Play and Play All reset it to 0.
     */
    int navigatingAway = 0;
    /**
     * 1 selects the speak-then-play path in startNextFile; the play button sets 0 and Play All
     * sets 1 just before starting.
     */
    int playAllMode = 0;
    // In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
    // while it waits.
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
    /**
     * True between speaking an English line and starting its clip; when playClip fires,
     * startNextFile sees it and goes straight to the clip instead of speaking again.
     */
    boolean spoken;
    private TextToSpeech textToSpeech;
    /**
     * Clip count, taken from myMusic in onCreate; the sequence ends once mNext passes razmer - 1.
     */
    int razmer;
    /**
     * One clip per list row, in the same order as the text arrays, so a row's position or mNext
     * indexes it directly.
     */
    final int[] myMusic = new int[] {
    		R.raw.kakmnblj,
    		R.raw.knijnmgzn,
    		R.raw.fotomgzn,
    		R.raw.univrsmgzn,
    		R.raw.himchistk,
    		R.raw.ovoshnmgzn,
    		R.raw.rink,
    		R.raw.gazetnk,	
    		R.raw.supermrk,
    		R.raw.tabachn,
    		R.raw.agenstv,
    		R.raw.nehotitlpt,
    		R.raw.mnenujnzd,
    		R.raw.yabihotlk,
    		R.raw.skoletst,
    		R.raw.mojnmnvz,
    		R.raw.mojtpredl,
    		R.raw.vimojtdtk,
    		R.raw.yapokp,
    		R.raw.zdesvscht,
    		R.raw.provertesh,    		
    		R.raw.vineprvln,
    		R.raw.yaujezaplt,
    		R.raw.etoslmn,
    		R.raw.viprnkrdkr,
    		R.raw.mojnzapl,
    		R.raw.kakoevrm,
    		R.raw.vkakovrmzkr,
    		R.raw.etoochndrg,    		
    		R.raw.etoochndesh,
    		R.raw.uvasesttakj,
    		R.raw.uvasestjedrg,
    		R.raw.uvasesttakjlutsh,
    		R.raw.uvaseshpobl,
    		R.raw.mojnpoprspdr,
    		R.raw.yahotlbprimr,
    		R.raw.gdeprimerchn,
    		R.raw.yaishuchtnb,    		
    		R.raw.yaishuchtonbdlm,
    		R.raw.mnenujnsrk,
    		R.raw.yaneznasvgr,
    		R.raw.mnenujnn,
    		R.raw.remen,
    		R.raw.djns,
    		R.raw.briuki,
    		R.raw.nosk,    		
    		R.raw.kupaln,
    		R.raw.uvasprodts,
    		R.raw.hleb,    		
    		R.raw.shampn,
    		R.raw.salfetki,
    		R.raw.tualtbmg,
    		R.raw.zubnshtk,
    		R.raw.spasibyapr,    		
    		R.raw.yanemgresh,
    		R.raw.yahotelbkp,
    		R.raw.uvasestotkr,
    		R.raw.uvasestpcht,
    		R.raw.uvasestpozdrv,
        };   

		/**
		 * Transliterated Russian, shown in a row's third text view and on the third header line
		 * while an entry plays.
		 */
		final String rus[] = {
				"Kak mne najti blizhajshij ...",
				"...knizhnyj  magazin?",
				"... fotomagazin?",
				"... universal'nyj magazin?",
				"... himchistku?",
				"... ovoshhnoj magazin?",
				"... rynok?",
				"... gazetnyj kiosk?",
				"... supermarket?",
				"... tabachnyj  magazin?",
				"... agentstvo transportnyh uslug?",
				"Ne hotite li pojti za pokupkami?",
				"Mne nuzhno sdelat' mnozhestvo pokupok",
				"Ja by hotel  kupit' ...",
				"Skol'ko jeto stoit?",
				"Mozhno mne vzgljanut' na jeto?",
				"Mozhete predlozhit' mne luchshuju cenu?",
				"Vy mozhete dat' mne skidku za raschjot nalichnymi?",
				"Ja pokupaju",				
				"Zdes' v schjote net oshibki?",
				"Prover'te eshhjo raz",		
				"Vy nepravil'no dali mne sdachu",		
				"Ja uzhe zaplatil",
				"Jeto slomano",
				"Vy prinimaete kreditnye kartochki?",
				"Mozhno zaplatit' kreditnoj kartoj?",
				"V kakoe vremja vy otkryvaetes'?",
				"V kakoe vremja vy  zakryvaetes'?",
				"Jeto ochen' dorogo",
				"Jeto ochen' djoshevo",
				"U vas est' takoj zhe?",				
				"U vas est' takoj zhe drugogo cveta?",
				"U vas est' takoe zhe luchshego kachestva?",
				"U vas est' pobol'she?",
				"Mozhno poprosit' podarochnuju upakovku?",
				"Ja hotel by primerit'",
				"Gde primerochnaja?",
				"Ja ishhu chto-nibud' dlja svoej zheny",				
				"Ja ishhu chto-nibud' dlja svoego muzha",
				"Mne nuzhen 40 razmer",
				"Ja ne znaju svoego  razmera",
				"Mne nuzhen ...",
				"... remen'",
				"... dzhinsy",
				"... brjuki",
				"... noski",				
				"... kupal'nik",
				"U vas prodajotsja ...",
				"... hleb?",				
				"... shampun'?",
				"... salfetki?",
				"... tualetnaja bumaga?",
				"... zubnaja shhjotka?",
				"Spasibo,  ja prosto smotrju",				
				"Ja ne mogu reshit' chto mne nravitsja",
				"Ja hotel by kupit' suvenir na pamjat' ob jetom gorode",
				"U vas est' otkrytka s vidom goroda?",
				"U vas est' pochtovye marki?",
				"U vas est' pozdravitel'nye otkrytki?",
	          };
		/**
		 * Cyrillic Russian, shown in a row's second text view and on the second header line.
		 */
		String namesr[] ={
			"Как мне найти ближайший ...",
			"...книжный  магазин?",
			"... фотомагазин?",
			"... универсальный магазин?",
			"... химчисткy?",
			"... овощной магазин?",
			"... рынок?",
			"... газетный киоск?",				
			"... супермаркет?",
			"... табачный  магазин?",
			"... агентство транспортных услуг?",
			"Не хотите ли пойти за покупками?",
			"Мне нужно сделать множество покупок",
			"Я бы хотел  купить ...",
			"Сколько это стоит?",
			"Можно мне взглянуть на это?",				
			"Можете предложить мне лучшую цену?",
			"Вы можете дать мне скидку за расчёт наличными?",
			"Я покупаю",
			"Здесь в счёте нет ошибки?",
			"Проверьте ещё раз",	
			"Вы неправильно дали мне сдачу",
			"Я уже заплатил",				
			"Это сломано",
			"Вы принимаете кредитные карточки?",
			"Можно заплатить кредитной картой?",
			"В какое время вы открываетесь?",				
			"В какое время вы  закрываетесь?",
			"Это очень дорого",
			"Это очень дёшево",				
			"У вас есть такой же?",
			"У вас есть такой же другого цвета?",
			"У вас есть такое же лучшего качества?",				
			"У вас есть побольше?",
			"Можно попросить подарочную упаковку?",
			"Я хотел бы примерить",
			"Где примерочная?",
			"Я ищу что-нибудь для своей жены",
			"Я ищу что-нибудь для своего мужа",				
			"Мне нужен 40 размер",
			"Я не знаю своего  размера",
			"Мне нужен ...",
			"... ремень",				
			"... джинсы",
			"... брюки",
			"... носки",
			"... купальник",
			"У вас продаётся ...",
			"... хлеб?",				
			"... шампунь?",
			"... салфетки?",
			"... туалетная бумага?",				
			"... зубная щётка?",
			"Спасибо,  я просто смотрю",
			"Я не могу решить что мне нравится",				
			"Я хотел бы купить сувенир на память об этом городе",
			"У вас есть открытка с видом города?",
			"У вас есть почтовые марки?",
			"У вас есть поздравительные открытки?",
		};
		/**
		 * English text, shown first and the only text spoken by text-to-speech in play-all mode.
		 */
		String names[] ={
				"Where’s  the  nearest ...?",
				"... bookshop",
				"... camera shop",
				"... department store",
				"... drycleaners",
				"... greengrocers",
				"... market",
				"... news agency",				
				"... supermarket",
				"... tobacconist",
				"... travel agency",
				"Do you want to go shopping?",
				"I must buy a lot of things",
				"I’d like to buy ...",
				"How much is this?",
				"Can I look at it? ",				
				"Can you give me a better price?",
				"Can you give me a cash discount?",
				"I’ll buy it",
				"Isn't there a mistake in the bill?",	
				"Will you check it again?",	
				"You gave me the wrong change",
				"I have already paid",				
				"This is broken",
				"Do you accept credit cards?",
				"Can I pay by credit card?",
				"At what time do you open?",				
				"At what time do you close?",
				"It's very expensive",
				"It's very cheap",				
				"Do you have one like this?",
				"Do you have this in another color?",
				"Do you have one of better quality?",				
				"Do you have a bigger one?",
				"Could I have a gift box?",
				"I’d like to try it on",
				"Where’s the fitting room?",
				"I’m looking for something for my wife",
				"I’m looking for something for my husband",				
				"I need  a size 40",
				"I don’t  know my size",
				"I need ...",
				"... a belt",				
				"... some jeans",
				"... a pair of pants",
				"... socks",
				"... swimsuit",
				"Do you sell ...",
				"bread",				
				"shampoo",
				"tissues",
				"toilet paper",				
				"toothbrush",
				"Thank you, I’m just looking",
				"I’m not sure  which I like",				
				"I would like to have a souvenir of the town",
				"Do you have a postcard with a picture of the town?",
				"Do you have stamps?",
				"Do you have any greeting cards?",
		};
    

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {

	    // Back also leaves for MainActivity, and navigatingAway is raised so that a sequence clip
	    // completing later is paused rather than heard; the key event still goes on to
	    // super.onKeyDown.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        navigatingAway += 2;	       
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
		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton play = (ImageButton) findViewById(R.id.play);
		ImageButton back = (ImageButton) findViewById(R.id.back);		
		TextView text = (TextView) findViewById(R.id.textView2);
		// This activity is the init listener, so the language is chosen in onInit once the engine
		// is ready.
		textToSpeech = new TextToSpeech(this, this);
		// Makes the hardware volume keys adjust the music stream, which the clips play on, while
		// this screen is shown.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		 text.setBackgroundResource(R.drawable.blue);
		 text.setText("English-Russian phrasebook");
		 
		 
		// Derived from myMusic, so adding a clip also needs matching entries in the three text
		// arrays.
		razmer = myMusic.length;
		
        // упаковываем данные в понятную для адаптера структуру
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
                rus.length);
        Map<String, Object> m;
        // One map per row; names and namesr are read at the same index as rus, so neither may be
        // shorter than rus.
        for (int i = 0; i < rus.length; i++) {
          m = new HashMap<String, Object>();
          m.put(ATTRIBUTE_NAME_TEXT, names[i]);
          m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
          m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
          data.add(m);
        }
        
        // массив имен атрибутов, из которых будут читаться данные
        String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2 };
        // массив ID View-компонентов, в которые будут вставлять данные
        int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2};
    
        // создаем адаптер
        SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
            from, to);
    
        // определяем список и присваиваем ему адаптер
        lvMain = (ListView) findViewById(R.id.lvMain);
        lvMain.setAdapter(sAdapter);
        // A tap plays the row's clip on a separate MediaPlayer and stops the sequence without
        // moving mNext. With SimpleAdapter the id equals the position, so it indexes myMusic
        // directly.
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        		text.setText("English-Russian phrasebook");
        		navigatingAway = 1;
        		// Keeps startNextFile from running until the tapped clip ends, when gListener sets
        		// it back to 1.
        		playAllowed = 0;
        		// The sequence stops here: its sounding clip is paused and a waiting clip dropped.
        		if (playing == 1 && !spoken) { Shopping.this.player.pause(); }
        		handler.removeCallbacks(playClip);
        		spoken = false;
        		// This player is not kept in a field; gListener releases it when it ends.
        		MediaPlayer mp = MediaPlayer.create(Shopping.this, myMusic[(int)id]);
      	        mp.setOnCompletionListener(gListener);
      	        mp.start();
      	      navigatingAway = 0;
      	      play.setImageResource(R.drawable.play);
      	      // With playing at 0, the next play press starts the sequence from mNext instead of
      	      // pausing. That is the entry after a paused clip, or the entry whose clip was still
      	      // waiting.
      	      playing = 0;
      	        try {
      	          Thread.sleep(1000);
      	        } catch (InterruptedException e) {
      	          e.printStackTrace();
      	        }           
            	}
        });      	        

        	
        	// Moves to Shopping2, raising navigatingAway first so a clip still sounding here does
        	// not lead to another audible one.
        	next.setOnClickListener(new View.OnClickListener() {
            
            	public void onClick(View v) {
            		 navigatingAway = navigatingAway+2;
            		 Intent i = new Intent();
                     i.setClass(getApplicationContext(), Shopping2.class);
                     startActivity(i);
            	}
            });
        	
        	// Gives player an initial value that the play handler can attach mListener to and
        	// startNextFile can release; the shown code never starts this clip.
        	player = MediaPlayer.create(this, R.raw.yapriehlz);
			
        	play.setOnClickListener(new View.OnClickListener() {
                
            	public void onClick(View v) {
            		// Re-enables the chain, which a row tap or the end of the list may have
            		// closed, and clears any earlier navigation mark.
            		playAllowed  = 1;                                                               
            		navigatingAway = 0;
            	    if(player!=null){
            	      player.setOnCompletionListener(mListener);
            	    }
            	    if(playing ==1 ){
            	        handler.removeCallbacks(playClip);
            	        // A spoken wait has not advanced mNext yet, so clearing spoken is enough.
            	        // A sounding clip has advanced it, so mNext-- makes the next press
            	        // recreate that entry from its start: clip 5 sounding leaves mNext 6, and
            	        // pausing sets it back to 5.
            	        if (spoken) { spoken = false; } else { player.pause(); mNext--; }
            	      play.setImageResource(R.drawable.play); 
            	      playing = 0;
            	      } else {
            	      // A plain press always leaves play-all mode, so a sequence paused under Play
            	      // All continues without speech.
            	      playAllMode = 0;
            	      startNextFile();
            	    }
                }
            });
        	
        	
        	// Returns to MainActivity, raising navigatingAway for the same reason as the Next
        	// button.
        	back.setOnClickListener(new View.OnClickListener() {
                
            	public void onClick(View v) {
            		navigatingAway = navigatingAway+2; 
            		 Intent i = new Intent();
                     i.setClass(getApplicationContext(), MainActivity.class);
                     startActivity(i);
            	}
            });
		
	}
	    
	

	/**
	 * Ends each sequence clip: it frees the player, and startNextFile then speaks or plays the
	 * next entry, or returns at once after the last entry or once playAllowed is cleared.
	 */
	MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
		  @Override
	  public void onCompletion(MediaPlayer mp) {
	    mp.release();
	    
	    startNextFile();    
	  }
	  };
	  
	  /**
	   * Ends a clip started by a row tap, and reopens the gate for the sequence.
	   */
	  MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
		  @Override
	  public void onCompletion(MediaPlayer mp) {
	    mp.release();
	    playing = 0;
	    playAllowed = 1;
	    
	  }
		  };
	  
	  
	  
	/**
	 * Plays entry mNext, or in play-all mode first speaks its English and comes back through
	 * playClip. The header shows all three texts of the entry on both paths.
	 */
	private void startNextFile(){		  
		// Nothing starts past the end or while the gate is closed, and playing keeps its value.
		if(mNext>razmer-1|| playAllowed != 1){
		    return;}
		if(playAllMode == 1 && !spoken){
			TextView text = (TextView) findViewById(R.id.textView2);
			ImageButton play = (ImageButton) findViewById(R.id.play);
			
		      text.setText(names[mNext]+ '\n' + namesr[mNext] + '\n'+rus[mNext]);
		      // Slightly slower speech; QUEUE_ADD places the line after any utterance still being
		      // spoken instead of cutting it off.
		      textToSpeech.setSpeechRate(0.8f);
		      textToSpeech.speak(names[mNext], TextToSpeech.QUEUE_ADD, null);
		      // The clip starts 2 s later, so the spoken English is heard first; the wait is posted, so
		      // the screen keeps responding, and the same button pauses it.
		      spoken = true;
		      playing = 1;
		      handler.postDelayed(playClip, 2000);
		      return;
		}
		// Reached directly in plain mode or from playClip after the spoken line; clearing spoken
		// makes play-all mode speak the following entry again.
		spoken = false;
		    TextView text = (TextView) findViewById(R.id.textView2);
		    ImageButton play = (ImageButton) findViewById(R.id.play);
		      text.setText(names[mNext]+ '\n' + namesr[mNext] + '\n'+rus[mNext]);
	          // The post-increment is what moves the sequence forward. For example, with mNext = 5
	          // this plays clip 5 and leaves mNext at 6.
	          // The player that this one replaces (the first, a paused or a still sounding one) is released.
	          if (player != null) { player.release(); }
	          player = MediaPlayer.create(this, myMusic[mNext++]);
	          player.start();
	          play.setImageResource(R.drawable.pause);  
	          // Set after every start, so each new sequence clip continues the chain on
	          // completion.
	          player.setOnCompletionListener(mListener);
	          playing = 1;
	          // With razmer 59, playing entry 58 leaves mNext at 59, so the sequence is rewound to
	          // 0 and the gate closed. The last clip still sounds, and when it completes
	          // startNextFile finds the gate closed and stops.
	          if(mNext>razmer-1){
	        	  playAllowed = 0;
	        	  mNext = 0;
	        	  play.setImageResource(R.drawable.play); 
	        	  playing = 0;
	          }
	          // After Back, Next or the back button, a clip started by a completion while this
	          // screen is hidden is paused at once, although playing stays 1.
	          if(navigatingAway >1){
	        	  player.pause();
	          }
	}
	/**
	 * Cancels a pending clip so playClip cannot run after the activity is gone, then frees the
	 * speech engine and the sequence player.
	 */
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(playClip);
		textToSpeech.shutdown();
		if (player != null) { player.release(); }
	}
	
	

	  @Override
	  public void onInit(int status) {
	      if (status == TextToSpeech.SUCCESS) {
	          // US English for the English lines; on missing data or an unsupported language only
	          // an error is logged, and Play All still runs.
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
	  public boolean onCreateOptionsMenu(Menu mymenu){
	    getMenuInflater().inflate(R.menu.mymenu, mymenu);

	    MenuItem menuItem = mymenu.findItem(R.id.statusTextview);

	    TextView tvStatus = (TextView)menuItem.getActionView();
	    tvStatus.setText("Play All");
	    tvStatus.setTextSize(15);
	    tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
	    return super.onCreateOptionsMenu(mymenu);
	  }
	  
	  
	  
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item){
	    boolean result = true;
	    ImageButton play = (ImageButton) findViewById(R.id.play);
	    switch (item.getItemId()){
	         
	          case R.id.play_all:
	        	  
	        	    playAllowed  = 1;                                                               
	        	    navigatingAway = 0;
	        	    if(player!=null){
	        	      player.setOnCompletionListener(mListener);
	        	    }
	        	    // Works the same way as the play button, except that it switches play-all mode
	        	    // on before starting; a pause is followed by the paused entry again.
	        	    if(playing ==1 ){
	        	        handler.removeCallbacks(playClip);
	        	        if (spoken) { spoken = false; } else { player.pause(); mNext--; }
	        	      play.setImageResource(R.drawable.play); 
	        	      playing = 0;
	        	      } else {
	        	      // Play All always switches to spoken mode before starting, so a plain
	        	      // sequence stopped mid-way continues from mNext with speech.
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
