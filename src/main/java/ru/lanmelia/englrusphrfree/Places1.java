/*
 * Runs a three-choice vocabulary quiz on phrases for asking directions and naming places, with
 * each phrase kept in English, Russian, Latin transliteration and an audio clip. onCreate fills
 * the buttons and the prompt for a first round, then wires listeners that share the choices array
 * and the score fields. A click on one of the three answer buttons is scored only while flag is 0,
 * and that click sets flag so the round is closed. The play button starts a new round, reading the
 * checkbox at that moment to choose the language direction. Back leaves for MainActivity, and the
 * next and back image buttons open the neighbouring screens.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Random;

/**
 * Holds the running score for as long as this activity instance lives, and starting it again
 * begins at zero.
 */
public class Places1 extends Activity {

	/**
	 * Percentage of correct answers, recomputed after every scored click and used to choose the
	 * rating text.
	 */
	float otvet=0;
	float score=0;
	/**
	 * Declared as float so that dogru/total divides as floating point; with two int operands, 1/3
	 * would become 0.
	 */
	float total=0f;
	/**
	 * Count of correct answers, the numerator of otvet.
	 */
	int dogru=0;
	int yanlis=0;
	/**
	 * Number of phrases, taken from namesr, and the exclusive upper bound for every random index
	 * drawn.
	 */
	int razmer;
	/**
	 * Round state shared by all four click listeners: 0 means the round can still be answered, and
	 * a nonzero value means a click has already been scored.
	 */
	int flag=0;
	
	/**
	 * Assigned inside onCreate because it needs the checkbox found there, and attached to that
	 * checkbox at the end of onCreate.
	 */
	View.OnClickListener checkBoxListener;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 // Pressing Back starts MainActivity, and the key then still goes to the default handling
	 // through super.
	 if (keyCode == KeyEvent.KEYCODE_BACK) {
	        Intent i=new Intent();
	    	i.setClass(getApplicationContext(),MainActivity.class);
	    	startActivity(i);
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the play, next and back image buttons, three buttons, two text
        // views and the checkbox looked up below.
        setContentView(R.layout.bilgi);
		// myMusic, rus, names and namesr are parallel arrays: one index picks the same phrase's
		// audio, transliteration, English text and Russian text. They must keep the same length
		// and order, or the prompt, the buttons and the audio will stop matching.
		final int[] myMusic = { R.raw.izvinkakprt, R.raw.skajpjlkakprtgs,
			R.raw.gostinitsdlk, R.raw.nemoglbivpokz, R.raw.skolketzmvrmn,
			R.raw.ononaetstrn, R.raw.vkakstrnidktsnt, R.raw.gdenahodtlt,
			R.raw.gdemschngdms, R.raw.kaknazvetulits, R.raw.mneidtprm,
			R.raw.etoprimrndsmn, R.raw.etosvsmblz, R.raw.etoprmchr,
			R.raw.etoneochndalk, R.raw.vinemojeg, R.raw.viidetneprvln,
			R.raw.kakproitsmkrtk, R.raw.kakdalketnavsh, R.raw.etochndlkotsd,
			R.raw.kaklutshvsg, R.raw.nalvo, R.raw.naprvo,
			R.raw.povernnalvo, R.raw.povernnaprvo, R.raw.iditeprm,
			R.raw.pereidulits, R.raw.naprotiv, R.raw.vverh,
			R.raw.vvniz, R.raw.pozadi, R.raw.nakakvtbs,
			R.raw.davatyapokj, R.raw.skajpjlgdenost,R.raw.podajdzdmn,
			R.raw.otel, R.raw.bank, R.raw.intrnkafe,
			R.raw.polits, R.raw.park, R.raw.tualet,
			R.raw.apteka,  R.raw.muzei,
			R.raw.rinok};
		final String rus[]={"Izvinite, kak projti k jetomu mestu?","Skazhite, pozhalujsta, kak projti k jetoj gostinice?"
			,"Gostinica daleko otsjuda?",
			"Ne mogli by vy pokazat' gde jeto na karte?","Skol'ko jeto zajmjot vremeni?"
			,"Ono na jetoj storone?","V kakuju storonu idti k centru?"
			,"Gde nahoditsja tualet?","Gde my sejchas nahodimsja?"
			,"Kak nazyvaetsja jeta ulica?","Mne idti prjamo?",
			"Jeto primerno desjat' minut hod'by","Jeto sovsem blizko"
			,"Jeto prjamo cherez ulicu","Jeto ne ochen' daleko"
			,"Vy ne mozhete ego ne zametit'","Vy idjote nepravil'no"
			,"Kak projti samym korotkim putjom?","Kak daleko jeto, na vash vzgljad?"
			,"Jeto ochen' daleko otsjuda","Kak luchshe vsego tuda dobrat'sja?"
			,"Nalevo","Napravo",
			"Povernite nalevo","Povernite napravo","Idite prjamo","Perejdja ulicu"
			,"Naprotiv","Vverh",
			"Vniz","Pozadi","Na kakoj avtobus ja dolzhen sest'?"
			,"Davajte ja pokazhu Vam dorogu do avtobusnoj ostanovki",
			"Skazhite pozhalujsta, gde nahoditsja ostanovka avtobusa?"
			,"Podozhdite zdes' minutku, pozhalujsta","Otel'","Bank",
			"Internet Kafe","Policija","Park","Tualet",
			"Apteka",  "Muzej", "Rynok"};
		final String names[] = { "Excuse me. How can I get to this place?","Would you tell me how to get to this hotel?",
			"Is the hotel far from here?","Can you show me where it is on the map?"
			,"How long does it take?",
			"Is that on this side?","Which way is downtown?"
			,"Where is the toilet","Where are we now?",
			"What's the name of this street?","Should I go straight?",
			"It’s about ten minutes of walk","It’s a short walk"
			,"It’s right across the street","It’s not so far"
			,"You can’t miss it","You're going in the wrong direction"
			,"Which is the shortest way?","How far do you think it is?"
			,"It's a very long way from here","Which is the best way to get there?"
			,"Left","Right",
			"Turn left","Turn right","Go straight",
			"Cross the street","In front of","Up","Down",
			"Behind","What bus must I take?","Let me show you the way to the bus stop"
			,"Where's the bus stop, please?","Wait here a moment, please"
			,"Hotel","Bank","Internet Cafe",
			"Police Station","Park","Toilet",
			"Pharmacy", "Museum", "Market" };
		final String namesr[]={"Извините, как пройти к этому месту?","Скажите, пожалуйста, как пройти к этой гостинице?"
			,"Гостиница далеко отсюда?",
			"Не могли бы вы показать где это на карте?","Сколько это займёт времени?"
			,"Оно на этой стороне?","В какую сторону идти к центру?"
			,"Где находится туалет?","Где мы сейчас находимся?"
			,"Как называется эта улица?","Мне идти прямо?",
			"Это примерно десять минут ходьбы","Это совсем близко"
			,"Это прямо через улицу","Это не очень далеко"
			,"Вы не можете его не заметить","Вы идёте неправильно"
			,"Как пройти самым коротким путём?","Как далеко это, на ваш взгляд?"
			,"Это очень далеко отсюда","Как лучше всего туда добраться?"
			,"Налево","Направо",
			"Поверните налево","Поверните направо","Идите прямо","Перейдя улицу"
			,"Напротив","Вверх",
			"Вниз","Позади","На какой автобус я должен сесть?"
			,"Давайте я покажу Вам дорогу до автобусной остановки",
			"Скажите пожалуйста, где находится остановка автобуса?"
			,"Подождите здесь минутку, пожалуйста","Отель","Банк",
			"Интернет Кафе","Полиция","Парк","Туалет",
			"Аптека",  "Музей", "Рынок"};
		// choices[0..2]: phrase indices shown on the three buttons, choices[3]: index of the correct one
		int choices[]=new int[4];
        
 		final ImageButton play=(ImageButton)findViewById(R.id.play);
 		final ImageButton next=(ImageButton)findViewById(R.id.next);
 		final ImageButton back=(ImageButton)findViewById(R.id.back);
		final Button btn1=(Button)findViewById(R.id.button1);
		final Button btn2=(Button)findViewById(R.id.button2);
		final Button btn3=(Button)findViewById(R.id.button3);
		final TextView text=(TextView)findViewById(R.id.textView1);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		final TextView textView2=(TextView)findViewById(R.id.textView2);
		  
		// namesr.length also bounds the indices into names, rus and myMusic, so a shorter parallel
		// array would throw when one of its missing indices is drawn.
		razmer = namesr.length;

		// Starts all three buttons on the platform's default background, the same neutral state
		// each new round restores after green or red marking.
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		// The label tracks the checkbox: unchecked shows "en", meaning English answers; the
		// listener below switches it to "ru".
		checkBox1.setText("en");
		
		// Shared by every answer click, it frees each player once its clip finishes, because every
		// correct answer creates a new MediaPlayer.
		MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				}
				};
		
		// Leaves this quiz for the Places screen; the score stays with this instance only.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Places.class);
			startActivity(i);
				}
				}
				);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Places2.class);
			startActivity(i);
				}
				}
				);
		
		// Changes only the label, so a change of mode shows up only when the play button starts
		// the next round.
		checkBoxListener = new View.OnClickListener() {
		public void onClick(View v) {

		if (checkBox1.isChecked()) {
		checkBox1.setText("ru");
		} else if (!checkBox1.isChecked()) {
		checkBox1.setText("en");
		}
		}
		};
		
		
		// The first round always uses English buttons and a Russian prompt, whatever the checkbox
		// state. The three draws are independent, so two buttons can show the same phrase.
		Random numGen = new Random();
		int rNumber = numGen.nextInt(razmer);
		btn1.setText(names[rNumber]);
		choices[0]=rNumber;
		System.out.println(choices[0]);
		rNumber = numGen.nextInt(razmer);
		btn2.setText(names[rNumber]);
		choices[1]=rNumber;
		System.out.println(choices[1]);
		rNumber = numGen.nextInt(razmer);
		btn3.setText(names[rNumber]);
		choices[2]=rNumber;
		// Picks which button is the target, 0 to 2. For example, choices {5, 12, 30} and answer 1
		// give choices[3] = 12, and button 2 is correct.
		int answer = numGen.nextInt(3);
		choices[3]=choices[answer];
		// The prompt gives the Russian text above its transliteration, and the buttons show the
		// English candidates.
		text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
		
		View.OnClickListener next_click = new View.OnClickListener() {
		    public void onClick(View v) {
		    // Reopens the round so the next answer click is scored again.
		    flag=0;
		    // In checked mode the direction is reversed: the buttons show Russian phrases and the
		    // prompt shows only the English one.
		    if (checkBox1.isChecked()) {

		    btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		    Random numGen = new Random();
			int rNumber = numGen.nextInt(razmer);
			btn1.setText(namesr[rNumber]);
			choices[0]=rNumber;
			System.out.println(choices[0]);
			rNumber = numGen.nextInt(razmer);
			btn2.setText(namesr[rNumber]);
			choices[1]=rNumber;
			System.out.println(choices[1]);
			rNumber = numGen.nextInt(razmer);
			btn3.setText(namesr[rNumber]);
			choices[2]=rNumber;
			int answer = numGen.nextInt(3);
			choices[3]=choices[answer];
			text.setText(names[choices[answer]]);
			
		    } 
		    else if (!checkBox1.isChecked()){
		    // Unchecked mode repeats the first-round layout: English buttons under a Russian
		    // prompt with its transliteration.
		    flag=0;
		    btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		    Random numGen = new Random();
			int rNumber = numGen.nextInt(razmer);
			btn1.setText(names[rNumber]);
			choices[0]=rNumber;
			System.out.println(choices[0]);
			rNumber = numGen.nextInt(razmer);
			btn2.setText(names[rNumber]);
			choices[1]=rNumber;
			System.out.println(choices[1]);
			rNumber = numGen.nextInt(razmer);
			btn3.setText(names[rNumber]);
			choices[2]=rNumber;
			int answer = numGen.nextInt(3);
			choices[3]=choices[answer];
			text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
			
			}
		    }
		    };
	
		
		// A button is correct when its index equals choices[3].
		View.OnClickListener btn1_click = new View.OnClickListener() {
		public void onClick(View v) {
		
		// Correctness compares indices, not text, so if two buttons share the target index,
		// clicking either one counts as correct.
		if (choices[0]==choices[3] & flag==0) {
	    btn1.setBackgroundResource(R.drawable.lightgreen);
	    btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    // Incrementing flag here blocks any further scoring in this round until play is pressed.
	    dogru++;
	    total++;flag++;	
	    textView2.setText("  Total: "+total);
		// For example, 3 correct answers out of 4 give (3/4.0)*100 = 75.0, which falls in the
		// "Good" band.
		otvet=(dogru/total)*100;
		// The bands share their edges and each matching if overwrites the text, so the last match
		// wins: exactly 40 shows "Average" and exactly 85 shows "Excelent".
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		
		// Audio plays only on a correct answer. choices[0] equals choices[3] here, so this is the target
		// phrase's recording.
		MediaPlayer mp = MediaPlayer.create(Places1.this, myMusic[choices[0]]);
		// The player releases itself through gListener when playback ends.
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		
		else {
		// A wrong click is scored only once per round; once flag is set, clicks on any button do
		// nothing.
		if (flag==0){
		// Only the clicked button turns red, and the correct one is not highlighted; the text
		// still reveals the target phrase in both languages.
		btn1.setBackgroundResource(R.drawable.lightred);   
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		yanlis++; 	
		total++;
		textView2.setText("  Total: "+total);
		// For example, after 1 correct and then 1 wrong, otvet = 50.0 and the rating is "Average".
		otvet=(dogru/total)*100;
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		flag++;
		    }	
		}
		}
		};
		// Same scoring rules as the first button, applied to choices[1].
		View.OnClickListener btn2_click = new View.OnClickListener() {
		public void onClick(View v) {
		// Same test for the second button: its index must equal the target and the round must
		// still be open.
		if (choices[1]==choices[3] & flag==0) {
	    btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    btn2.setBackgroundResource(R.drawable.lightgreen);
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    dogru++;	    
	    total++;
	    flag++;
		textView2.setText("  Total: "+total);
		otvet=(dogru/total)*100;
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");

		// choices[1] equals the target here, so the clip matches the phrase just revealed.
		MediaPlayer mp = MediaPlayer.create(Places1.this, myMusic[choices[1]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		else {
		// The wrong branch for the second button sets flag before total, so its order differs from
		// the first button but the outcome is the same.
		if (flag==0){
		btn2.setBackgroundResource(R.drawable.lightred); 	
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		yanlis++;
		flag++;
		total++;
		textView2.setText("  Total: "+total);
		otvet=(dogru/total)*100;
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		}
		}
		}
		};
		// Same scoring rules as the first button, applied to choices[2].
		View.OnClickListener btn3_click = new View.OnClickListener() {
		public void onClick(View v) {
	    // The third button's branches follow the same pattern; in its wrong branch the red
	    // highlight is applied after the text update.
	    if (choices[2]==choices[3] & flag==0) {
	    btn3.setBackgroundResource(R.drawable.lightgreen);
	    btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    dogru++;
	    total++;
	    flag++;
		textView2.setText("  Total: "+total);
		otvet=(dogru/total)*100;
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		// No audio is played for wrong answers, so a clip plays only when the target is found.
		MediaPlayer mp = MediaPlayer.create(Places1.this, myMusic[choices[2]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
	    else {
	    if (flag==0){
		yanlis++; 
		total++;
		textView2.setText("  Total: "+total);
		otvet=(dogru/total)*100;
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		flag++;
		// The colours change only after flag is set, but the visible result is the same as in the
		// other two buttons.
		btn3.setBackgroundResource(R.drawable.lightred);   
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    }
	    }
		}
		};
		// The play button is wired to next_click, so it is what starts a new round. The next and
		// back image buttons leave this screen for Places and Places2 instead.
		checkBox1.setOnClickListener(checkBoxListener);
		btn1.setOnClickListener(btn1_click);
		btn2.setOnClickListener(btn2_click);
		btn3.setOnClickListener(btn3_click);
		// Attaching listeners at the end means every click handler sees the fully built first
		// round in choices.
		play.setOnClickListener(next_click);
		
		
	   
	}
}
