/*
 * A flashcard quiz screen for family words and phrases. Four parallel arrays share one index:
 * audio clips, Latin transliterations, English texts and Cyrillic texts. onCreate shows a random
 * card and then wires the buttons. The random button picks a new card and shows its prompt in the
 * language chosen by the checkbox, and the answer button reveals the other language and plays the
 * clip. Two self-marking buttons count right and wrong answers once per card, and the result
 * button turns those counts into a percentage with a rating.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appbrain.AppBrain;

import java.util.Random;

public class Family2 extends Activity {
	/**
	 * One past the index of the card on screen, so every lookup reads rNumber-1; e.g. card 7 is
	 * stored as 8.
	 */
	int rNumber=0;
    /**
     * Zero until a self-marking button is pressed for the current card; any later press on the
     * same card leaves the counts alone; the random button sets it back to zero.
     */
    int flag=0;
    /**
     * Count of cards marked correct, used as the numerator of the result percentage.
     */
    int vern=0;
    int nevrn=0;
    /**
     * Number of marked cards, the divisor of the result percentage; a float, so the division in
     * the result handler is not integer division.
     */
    float toplam =0;
	float otvet=0;
    float score = 0;
    float total = 1;
	View.OnClickListener checkBoxListener;
	View.OnClickListener NextQuote;
	/**
	 * Number of cards, taken from the audio array and used as the bound for random picks; each
	 * text array must be at least this long.
	 */
	int razmer;
	
	/**
	 * Pressing Back starts the main screen and then passes the key on to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    //opens the main screen on 'Back' before the default handling
	    if(keyCode==KeyEvent.KEYCODE_BACK)
	    {
		  Intent i = new Intent();
		  i.setClass(getApplicationContext(), MainActivity.class);
		  startActivity(i);
	    }
	    return super.onKeyDown(keyCode,event);
	}
	
	
	
	
	
	
	
	
    /**
     * Audio clip for each card, in the same order as the text arrays, so one index selects
     * matching sound and text.
     */
    final int[] myMusic = new int[] {
    		R.raw.otets, R.raw.mat, R.raw.sin, R.raw.doch, R.raw.brat, R.raw.sestra,
    		R.raw.dvoiurdnbr, R.raw.dvoiurdnstr, R.raw.dedushka, R.raw.babushka, R.raw.vijent,
    		R.raw.vizamj, R.raw.uvasestdevsh, R.raw.uvasesparn, R.raw.uvasestdet,
    		R.raw.skolkuvasdt, R.raw.umennetdet, R.raw.uvasestbris, R.raw.skolkuvasbr, R.raw.yaa,
    		R.raw.zamujem, R.raw.jenat, R.raw.razveden, R.raw.razvedena, R.raw.holosteak,
    		R.raw.vdova, R.raw.yahotelbiprdstv, R.raw.svoegoprn, R.raw.svoiudevshk, R.raw.muja,
    		R.raw.roditel, R.raw.vijivts, R.raw.onapohjnasv, R.raw.vissovsmkakvash, R.raw.visovskakv
    }; 
    final String[] rus = new String[]{"Otec", "Mat'", "Syn", "Doch'", "Brat", "Sestra", 
    		"Dvojurodnyj brat",	"Dvojurodnaja sestra", "Dedushka", "Babushka", "Vy zhenaty?",
    		"Vy zamuzhem?", "U Vas est'  devushka?", "U Vas est' paren'?", "U Vas est'  deti?",
    		"Skol'ko u Vas detej?", "U menja  net detej", "U Vas est'  brat'ja  i sjostry?",
    		"Skol'ko u Vas brat'ev i sestjor?", "Ja ...", "... zamuzhem", "... zhenat",
    		"... razvedjon", "... razvedena", "... holostjak", "... vdova", "Ja hotel  by predstavit' ...",
    		"... svoego parnja", "... svoju devushku", "... muzha", "... roditelej",
    		"Vy zhivjote so svoej  sem'joj?", "Ona pohozha na svoju mat'", "Vy sovsem kak Vasha mama",
    		"Vy sovsem kak Vash otec",                                         	                 		};
    	    final String[] names = new String[]{"Father", "Mother", "Son", "Daughter", "Brother", "Sister", 
      		"Cousin(m)", "Cousin(f)", "Grandfather", "Grandmother", "Are you married? (m)",
      		"Are you married? (f)", "Do you have a girlfriend?", "Do you have a boyfriend?", "Do you have any children?",
      		"How many children do you have?", "I don’t  have  any children", "Do you have any siblings?",
      		"How many brothers and sisters do you have?", "I’m ...", "... married (f)", "... married (m)",
      		"... separated (m)", "... separated (f)", "... single (m)", "... widowed",
      		"I’d like to introduce my ...", "... boyfriend", "... girlfriend", "... husband",
      		"... parents", "Do you live with your family?", "She looks like her mother",
      		"You’re just like your mother", "You’re just like your father",       	 		};
    	    /**
    	     * Cyrillic text of each card, shown above its transliteration from rus.
    	     */
    	    final String[] cemyilmaz = new String[]{"Отец","Мать","Сын","Дочь","Брат","Сестра","Двоюродный брат","Двоюродная сестра","Дедушка","Бабушка",
    	    	"Вы женаты?","Вы замужем?","У Вас есть  девушка?","У Вас есть парень?","У Вас есть  дети?","Сколько у Вас детей?",
    	    	"У меня  нет детей","У Вас есть  братья  и сёстры?","Сколько у Вас братьев и сестёр?","Я ...","... замужем",     		
    	    	"... женат","... разведён","... разведена","... холостяк","... вдова","Я хотел  бы представить ...","... своего парня",
    	    	"... свою девушку","... мужа","... родителей","Вы живёте со своей  семьёй?","Она похожа на свою мать", "Вы совсем как Ваша мама",
    	    	"Вы совсем как Ваш отец", 	          	    	 		
    	    };   
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.cart);	    
              AppBrain.init(this);
	    ImageButton RandomQuote = (ImageButton)findViewById(R.id.random);
	    ImageButton search = (ImageButton)findViewById(R.id.searchButton);
		ImageButton next = (ImageButton)findViewById(R.id.next);
		ImageButton BackQuote = (ImageButton)findViewById(R.id.back);
	    final TextView display = (TextView) findViewById(R.id.textView1);
	    final TextView toplm = (TextView) findViewById(R.id.textView2);
	    final Button answerButton = (Button) findViewById(R.id.sifat);
	    final Button sonuc = (Button) findViewById(R.id.result);
	    final Button dogru = (Button) findViewById(R.id.dogru);
	    final Button yanlis = (Button) findViewById(R.id.yanlis);
	    final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
	    display.setMovementMethod(new ScrollingMovementMethod());
        Random numGen = new Random();
        // The array is final and set at field initialisation, so its length is fixed before any
        // pick is made.
        razmer = myMusic.length;
        AppBrain.getAds().showInterstitial(this);
        // nextInt returns 0 to razmer-1, so every array lookup stays in range; e.g. a pick of 4
        // shows "Брат"/"Brat" and leaves rNumber at 5.
        rNumber=  numGen.nextInt(razmer);
	    display.setGravity(Gravity.CENTER);
	    System.out.println(cemyilmaz.length);
	    display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
	    rNumber++;
	    checkBox1.setText("en");
        // Releases each player when its clip finishes, so every MediaPlayer created by the
        // handlers below is freed after playback.
        final MediaPlayer.OnCompletionListener gListener=new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    return;
            }
    };
    // The label follows the check state, "ru" when checked and "en" when not; the handlers below
    // read isChecked, not the label.
    checkBoxListener = new OnClickListener() {
        public void onClick(View v) {
            // If chBox is checked
            if (checkBox1.isChecked()) {
               checkBox1.setText("ru");
               };
            if (checkBox1.isChecked() == false) {
                checkBox1.setText("en");              	
            }
        }
    };
    // Moves to the neighbouring Family1 screen; the back button below opens Family.
    NextQuote = new OnClickListener() {
        public void onClick(View v) {
            Intent i = new Intent();
    		  i.setClass(getApplicationContext(), Family1.class);
    		  startActivity(i);
        }
    };
    next.setOnClickListener(NextQuote);
    search.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
            Intent i = new Intent();
    		  i.setClass(getApplicationContext(), SearchActivity.class);
    		  startActivity(i);
        }
    });	
	BackQuote.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
            Intent i = new Intent();
  		  i.setClass(getApplicationContext(), Family.class);
  		  startActivity(i);
          }
    });
	// The first mark on a card adds to both the correct count and the total; a second press on
	// either marking button only raises flag further. Example: correct, then wrong on the same
	// card gives vern 1, toplam 1.
	dogru.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
	       if (flag==0){
	    	   vern++;
	        toplam += 1;
	    	toplm.setText("Total: "+toplam);
	       }
	    	flag++;
       }
    });
	yanlis.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
	       if (flag==0){
	    	   nevrn++;
	    		toplam += 1;
		    	toplm.setText("Total: "+toplam);
	       }
	    	flag++;
       }
    });
	sonuc.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
          // Example: 3 correct of 4 marked gives 75.0, which falls in the "Good" range. The ranges
          // share their end points, so at exactly 40, 60 or 85 two branches run and the later
          // one's text stays. With nothing marked, 0/0 gives NaN, no branch matches and the
          // display is unchanged.
          otvet = ((vern/toplam)*100);	    	
          if(otvet<20){
        	  display.setText ("Correct: "+vern+'\n'+"Incorrect: "+nevrn+'\n'+
        			  "Result: "+String.format("%.1f", otvet)+"% Correct"+'\n'+"Bad");
    	    }
          if(otvet>=20 && otvet<=40){
        	  display.setText ("Correct: "+vern+'\n'+"Incorrect: "+nevrn+'\n'+
        			  "Result: "+String.format("%.1f", otvet)+"% Correct"+'\n'+"You can do better");
    	    }
          if(otvet>=40 && otvet<=60){
        	  display.setText ("Correct: "+vern+'\n'+"Incorrect: "+nevrn+'\n'+
        			  "Result: "+String.format("%.1f", otvet)+"% Correct"+'\n'+"Average");
    	    }
          if(otvet>=60 && otvet<=85){
        	  display.setText ("Correct: "+vern+'\n'+"Incorrect: "+nevrn+'\n'+
        			  "Result: "+String.format("%.1f", otvet)+"% Correct"+'\n'+"Good");
    	    }
          if(otvet>=85 && otvet<=100){
        	  display.setText ("Correct: "+vern+'\n'+"Incorrect: "+nevrn+'\n'+
        			  "Result: "+String.format("%.1f", otvet)+"% Correct"+'\n'+"Excelent");
    	    }
       }
    });	
	// Picks a new card and clears flag so it can be marked again. When checked, the prompt is
	// English only and silent. Otherwise the prompt is Cyrillic plus transliteration and the clip
	// plays at once.
	RandomQuote.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
            Random numGen = new Random();
    	    rNumber=  numGen.nextInt(razmer);
    	    if(checkBox1.isChecked()){
    	    display.setText(names[rNumber]);	
    	    rNumber++;
    	    answerButton.setText("Answer");
    	    flag = 0;
    	    }
    	    else if(checkBox1.isChecked() == false){
    	    display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
    	    rNumber++;
    	    flag = 0;
    	    answerButton.setText("Answer");
    	    //play sound
	        MediaPlayer mp = MediaPlayer.create(Family2.this, myMusic[rNumber-1]);
	        mp.setOnCompletionListener(gListener);
            mp.start();
    	    }
        }
    });	
	// Shows the language the prompt did not use, as button text, and plays the card's clip in both
	// modes. Before any random press it answers the card picked in onCreate, since rNumber was
	// already advanced there.
	answerButton.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
    	    if(checkBox1.isChecked()){  	    	
    	    answerButton.setText(cemyilmaz[rNumber-1]+'\n'+rus[rNumber-1]);
    	    MediaPlayer mp = MediaPlayer.create(Family2.this, myMusic[rNumber-1]);
    	    mp.setOnCompletionListener(gListener);
            mp.start();
     	    }   
    	    else if(checkBox1.isChecked() == false){
    	    answerButton.setText(names[rNumber-1]);
    	    MediaPlayer mp = MediaPlayer.create(Family2.this, myMusic[rNumber-1]);
    	    mp.setOnCompletionListener(gListener);
            mp.start();
    	    }    	   
        }
    });	
    // Attached last, after the listener field has been set.
    checkBox1.setOnClickListener(checkBoxListener);
	}
}
