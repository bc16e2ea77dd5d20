/*
 * Runs a flash-card screen for greeting phrases: it shows a random phrase, lets the learner reveal
 * the other language with audio, self-grade with two buttons and see a percentage score. Every
 * handler is an anonymous listener built in onCreate, and the handlers share the activity's
 * fields. rNumber links the shown phrase to the reveal button, flag lets each phrase be graded
 * once, and vern, nevrn and toplam feed the score. When the checkbox is checked, the prompt is
 * English and the reveal is Russian. When it is unchecked, the prompt is Russian with its Latin
 * transliteration, the audio plays at once and the reveal is English.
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

public class Greetings2 extends Activity {
	/**
	 * One past the index of the phrase on screen; every place that shows a phrase increments it
	 * afterwards, so the answer button reads index rNumber-1.
	 */
	int rNumber=0;
    /**
     * Counts grade taps for the current phrase; only a tap made while it is 0 is scored, and a new
     * random phrase resets it to 0.
     */
    int flag=0;
    /**
     * vern counts taps on the "right" button and nevrn taps on the "wrong" one, each only for the
     * first grade of a phrase.
     */
    int vern=0;
    int nevrn=0;
    /**
     * Sum of both grade counts, held as a float so vern/toplam divides in floating point; for
     * example 3/4 gives 0.75, not 0.
     */
    float toplam =0;
	float otvet=0;
    float score = 0;
    float total = 1;
	View.OnClickListener checkBoxListener;
	View.OnClickListener NextQuote;
	/**
	 * Number of phrases, taken from myMusic in onCreate and used as the random bound for all four
	 * phrase arrays.
	 */
	int razmer;
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    //opens the main screen on 'Back' before the default handling
	    if(keyCode==KeyEvent.KEYCODE_BACK)
	    {
		  Intent i = new Intent();
		  i.setClass(getApplicationContext(), MainActivity.class);
		  startActivity(i);
	    }
	    // Returning the superclass result keeps the default handling for Back and for every other
	    // key.
	    return super.onKeyDown(keyCode,event);
	}
	
	
	
	
	
	
	
	
    /**
     * One audio clip per phrase; index i selects the same phrase here and in rus, names and
     * cemyilmaz, so all four arrays must keep the same order and length.
     */
    int[]myMusic={R.raw.privet,R.raw.zdrastv,R.raw.dobrutr,R.raw.dobrden,R.raw.dobrvech,R.raw.dobrnoch,R.raw.kakpojiv,R.raw.kakdela,
        R.raw.yaradvasvd,R.raw.hochuvamr,R.raw.hochvampd,R.raw.etomoidrbil,R.raw.biletomeri,R.raw.bilvizndjn,R.raw.yabihotlprd,
        R.raw.spasbochn,R.raw.spasbnepl,R.raw.kaksomoch,R.raw.vsevprdk,R.raw.kaksem,R.raw.dosvidn,R.raw.poka,
        R.raw.doskorvstr,R.raw.dozavtr,R.raw.dovstrch,R.raw.yadoljn,R.raw.jalchtoviuhd,R.raw.vivednetorp,R.raw.nadeiusm,
        R.raw.radbilv,R.raw.vozvrposk};
    /**
     * Latin transliterations of the Russian phrases, shown under the Cyrillic text.
     */
    String [] rus={"Privet! ","Zdravstvujte!","Dobroe  utro!","Dobryj den'!","Dobryj vecher!","Dobroj nochi!",
        "Kak pozhivaete?","Kak dela?","Ja rad Vas videt'!","Hochu vam predstavit' svoego druga Bila",
        "Hochu vam predstavit' svoju podrugu ...","Jeto moj drug Bil","Bil, jeto Mjeri","Bil, Vy znaete Dzhona?",
        "Ja by hotel  predstavit' Vas ...","Spasibo, ochen' horosho","Spasibo, neploho","Kak samochuvstvie?",
        "Vse v porjadke","Kak sem'ja?","Do svidanija!","Poka!","Do skoroj vstrechi!","Do zavtra!","Do vstrechi!",
        "Ja dolzhen idti","Zhal', chto Vy uhodite","Vy ved' ne toropites'?","Nadejus', my eshhe vstretimsja","Rad byl Vas videt'",
        "Vozvrashhajtes' poskoree"};
    /**
     * English phrases, shown as the prompt when the checkbox is checked and as the revealed answer
     * otherwise.
     */
    String[]names ={ "Hi!","Hello!","Good morning!","Good afternoon!"," Good evening!"," Good night!",
        "How are  you?","What’s up?","I'm glad to see you!", "I’d like you to meet my friend Bill ",
        "I’d like you to meet my girlfriend ... ", "This is my friend Bill ", "Bill, (this  is) Mary",
        "Bill, do you know John? ", "I’d like to introduce you to ...", "Thank you, very well",
        "Thank you, not so bad", "How are you feeling?",  "I'm all right","How's your family?",
        "Good-bye!", "Bye-bye!", "See you soon!", "See you tomorrow!","See you later!", "I must go now",
        "I'm sorry to see you go", "You're not in a hurry, are you?", "I hope we'll meet again",
        "I've enjoyed seeing you", "Come back soon"};
    String[]cemyilmaz ={ "Привет! ","Здравствуйте!","Доброе  утро!","Добрый день!","Добрый вечер!","Доброй ночи!","Как поживаете?",
        "Как дела?","Я рад Вас видеть!","Хочу вам представить своего друга Била","Хочу вам представить свою подругу ...",
        "Это мой друг Бил","Бил,  (это) Мэри","Бил, Вы знаете Джона?","Я бы хотел  представить Вас ...","Спасибо, очень хорошо",
        "Спасибо, неплохо","Как самочувствие?","Все в порядке","Как семья?","До свидания!","Пока!","До скорой встречи!",
        "До завтра!","До встречи!","Я должен идти","Жаль, что Вы уходите","Вы ведь не торопитесь?","Надеюсь, мы еще встретимся",
        "Рад был Вас видеть","Возвращайтесь поскорее"};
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
	    // Lets the text view scroll when a long phrase or result does not fit.
	    display.setMovementMethod(new ScrollingMovementMethod());
        Random numGen = new Random();
        razmer = myMusic.length;
        // AppBrain is initialised a few lines earlier, before this interstitial request.
        AppBrain.getAds().showInterstitial(this);
        // The first phrase is always shown Russian-first, whatever the checkbox state, and without
        // audio; for example nextInt(31) returning 4 shows index 4 and leaves rNumber at 5.
        rNumber=  numGen.nextInt(razmer);
	    display.setGravity(Gravity.CENTER);
	    System.out.println(cemyilmaz.length);
	    display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
	    rNumber++;
	    checkBox1.setText("en");
        // Shared by every player created here; each tap makes a new MediaPlayer, and this listener
        // releases it once its clip has finished.
        final MediaPlayer.OnCompletionListener gListener=new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    return;
            }
    };
    // Only the label changes here; the checked state itself is read by the random and answer
    // handlers at click time, so toggling between them changes what the answer button reveals.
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
    // Next opens Greetings1, search opens SearchActivity and back opens Greetings; none of them
    // touch the quiz state.
    NextQuote = new OnClickListener() {
        public void onClick(View v) {
            Intent i = new Intent();
    		  i.setClass(getApplicationContext(), Greetings1.class);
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
  		  i.setClass(getApplicationContext(), Greetings.class);
  		  startActivity(i);
          }
    });
	// Grades the current phrase as right on the learner's word alone. Both grade buttons raise
	// flag, so only the first tap on either one counts for a phrase.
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
	// Same as the right-grade handler, but counts a wrong grade.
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
          // Example: 3 right out of 4 graded gives 75, shown as "75.0% Correct" and "Good". With
          // nothing graded toplam is 0, 0/0 is NaN, every comparison below is false and the
          // display is left as it was.
          otvet = ((vern/toplam)*100);	    	
          if(otvet<20){
        	  display.setText ("Correct: "+vern+'\n'+"Incorrect: "+nevrn+'\n'+
        			  "Result: "+String.format("%.1f", otvet)+"% Correct"+'\n'+"Bad");
    	    }
          // The bands share their end points and are checked in order, so a later match overwrites
          // an earlier one: exactly 40 ends as "Average", 60 as "Good" and 85 as "Excelent".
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
	RandomQuote.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
            Random numGen = new Random();
    	    // A fresh index is drawn on each tap, so the same phrase can come up twice in a row.
    	    rNumber=  numGen.nextInt(razmer);
    	    if(checkBox1.isChecked()){
    	    display.setText(names[rNumber]);	
    	    rNumber++;
    	    answerButton.setText("Answer");
    	    // Resets the grade lock so the new phrase can be graded once.
    	    flag = 0;
    	    }
    	    else if(checkBox1.isChecked() == false){
    	    display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
    	    rNumber++;
    	    flag = 0;
    	    answerButton.setText("Answer");
    	    //play sound
	        MediaPlayer mp = MediaPlayer.create(Greetings2.this, myMusic[rNumber-1]);
	        mp.setOnCompletionListener(gListener);
            mp.start();
    	    }
        }
    });	
	answerButton.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
    	    // Reveals the opposite side of the current phrase on the button itself and plays its
    	    // audio in both directions.
    	    if(checkBox1.isChecked()){  	    	
    	    answerButton.setText(cemyilmaz[rNumber-1]+'\n'+rus[rNumber-1]);
    	    MediaPlayer mp = MediaPlayer.create(Greetings2.this, myMusic[rNumber-1]);
    	    mp.setOnCompletionListener(gListener);
            mp.start();
     	    }   
    	    else if(checkBox1.isChecked() == false){
    	    answerButton.setText(names[rNumber-1]);
    	    MediaPlayer mp = MediaPlayer.create(Greetings2.this, myMusic[rNumber-1]);
    	    mp.setOnCompletionListener(gListener);
            mp.start();
    	    }    	   
        }
    });	
    checkBox1.setOnClickListener(checkBoxListener);
	}
}
