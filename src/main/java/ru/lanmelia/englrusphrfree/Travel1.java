/*
 * Runs a three-choice quiz over parallel arrays of travel phrases: each round draws three random
 * phrase indices, puts their texts on three buttons and shows one of them in the other language as
 * the prompt. A button tap scores the round once, guarded by the shared flag, colours the tapped
 * button green or red, updates the running counts and a percentage with a rating, and plays the
 * phrase's recording only when the answer is right. The play button draws the next round and reads
 * the checkbox at that moment: unchecked gives English buttons under a Cyrillic and transliterated
 * prompt, checked gives Cyrillic buttons under an English prompt. The counters live in fields, so
 * they carry across rounds for as long as the activity lives; the two arrow buttons and the back
 * key start other screens.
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

public class Travel1 extends Activity {

	/**
	 * Percentage of scored rounds answered right, recomputed on every scoring tap as
	 * dogru/total*100; its value picks the rating word shown under the answer.
	 */
	float otvet=0;
	float score=0;
	/**
	 * Count of scored rounds. Because it is a float, dogru/total is a float division and the label
	 * reads "  Total: 1.0" rather than "1".
	 */
	float total=0f;
	/**
	 * Rounds answered right, the numerator of otvet.
	 */
	int dogru=0;
	int yanlis=0;
	/**
	 * Phrase count, set from namesr.length; every index is drawn in 0..razmer-1, so each parallel
	 * array must hold at least that many entries.
	 */
	int razmer;
	/**
	 * Round lock: 0 while the current round is open. The first button tap raises it, and after
	 * that every tap in all three handlers falls through unchanged until next_click sets it back
	 * to 0.
	 */
	int flag=0;
	
	/**
	 * Assigned and attached in onCreate. It relabels the checkbox only, so a new direction takes
	 * effect when the next round is drawn, not on the round already shown.
	 */
	View.OnClickListener checkBoxListener;

	/**
	 * The back key starts the start screen, and the event is still passed to the default handling
	 * afterwards, so one press does both.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        setContentView(R.layout.bilgi);
		// myMusic, rus, names and namesr are parallel arrays: one index picks the same phrase's
		// audio, transliteration, English text and Russian text. They must keep the same length
		// and order, or the prompt, the buttons and the audio will stop matching.
		final int[] myMusic = { R.raw.kakiyepzd, R.raw.kogdothd,
			R.raw.kogddpribv, R.raw.kogdapoezdprb, R.raw.gdendlpres,
			R.raw.gdemojnkp, R.raw.skolkstblttt, R.raw.otkakplatfr,
			R.raw.skolkstbltdo, R.raw.estliskdk, R.raw.pozvtnaslsh,
			R.raw.votmbgj, R.raw.kogdasldshsml, R.raw.gdesamltd,
			R.raw.skolkprodl, R.raw.etopreamr, R.raw.vetomreys,
			R.raw.kakiyestreisdo, R.raw.pjlstprvr, R.raw.skolkreisvvdn,
			R.raw.kogdamnnujn, R.raw.skolkmnemjnbr, R.raw.umenetbgj,
			R.raw.zabranirmst, R.raw.odinbiltdolnd, R.raw.snimitetotzkz,
			R.raw.yahochuizmnzakaz, R.raw.mneploho, R.raw.daitemnpjmnr,
			R.raw.daitemnepjlgigien, R.raw.vinemoglbmn, R.raw.yazabldils,
			R.raw.nemognatdrgk, R.raw.skajtedrg, R.raw.aetodalk,
			R.raw.apeshkmtd, R.raw.pokjtmnpjls, R.raw.izvinitnemoglv,
			R.raw.kakmnedobrdobavt, R.raw.kakmnedobjznd,
			R.raw.nasledshuglll, R.raw.vamnujnperesch, R.raw.narazvlkpovrn,
			R.raw.dvigaitesprm, R.raw.nalevo, R.raw.napravo, R.raw.preamo,
			R.raw.mnenujnostn };
		// Latin transliteration of each namesr entry, shown as the second prompt line only in
		// English-button rounds.
		final String[] rus = {
			"Kakie poezda idut do ...?",
			"Kogda othodit poezd nomer ...?",
			"Kogda pribyvaet poezd nomer ...?",
			"Kogda poezd pribyvaet v ...?",
			"Gde nado delat' peresadku?",
			"Gde mozhno kupit' bilet?",
			"Skol'ko stoit bilet?",
			"Ot kakoj platformy othodit poezd nomer ...?",
			"Skol'ko stoit bilet do ...?",
			"Est' li skidki?",
			"Pozovite, pozhalujsta, nosil'shhika",
			"Vot moj bagazh",
			"Kogda sledujushhij samolet na ...?",
			"Gde samolet delaet posadku?",
			"Skol'ko prodlitsja poljot?",
			"Jeto prjamoj rejs?",
			"V jetom rejse est' promezhutochnye posadki?",
			"Kakie est' rejsy do ...?",
			"Pozhalujsta, prover'te v drugih kompanijah",
			"Skol'ko rejsov v den'?",
			"Kogda mne nuzhno byt' v ajeroportu?",
			"Skol'ko mne mozhno brat' bagazha?",
			"U menja net bagazha",
			"Zabronirujte mesto na blizhajshij rejs do ...",
			"Odin bilet do Londona, biznes-klass",
			"Snimite jetot zakaz, pozhalujsta",
			"Ja hochu izmenit' zakaz",
			"Mne ploho",
			"Dajte mne, pozhalujsta, mineral'noj vody",
			"Dajte mne, pozhalujsta,gigienicheskij paket.",
			"Vy ne mogli by mne pomoch'?", "Ja zabludilsja",
			"Ne mogu najti dorogu  k ...", "Skazhite, jeta doroga v ...",
			"A jeto daleko otsjuda?", "A peshkom tuda mozhno dobrat'sja?",
			"Pokazhite  mne,pozhalujsta,jeto mesto na karte",
			"Izvinite, ne mogli by Vy mne pomoch'?",
			"Kak mne dobrat'sja do blizhajshej avtostancii",
			"Kak mne dobrat'sja do blizhajshego zheleznodorozhnogo vokzala",
			"Na sledujushhem uglu svernite napravo",
			"Vam nuzhno peresech' ulicu",
			"Na razvilke povernite  vlevo", "Dvigajtes' prjamo", "Nalevo",
			"Napravo", "Prjamo",
			"Mne nuzhna ostanovka dlja otdyha" };
		// English text of each phrase: the button labels in the unchecked direction, the whole
		// prompt in the checked one, and the first line of the answer shown after a tap.
		final String[] names = {
			"What trains are there to ...?",
			"What time does train number ... leave?",
			"What time does train number ... arrive?",
			"When does the train arrive to ...?",
			"Where do I have to change?",
			"Where can I buy a ticket?","How much is the ticket?",
			"What platform does train number ... leave from?",
			"How much does a ticket to ... cost?",
			"Is there any discount?",
			"Call the porter, please","Here's my baggage",
			"When does the next plane leave for ...?",
			"Where does the plane stop on the way?",
			"How long does the flight take?","Is that a direct flight?",
			"Does the flight land somewhere before the final destination?",
			"What flights are there to ...?",
			"Please check other airlines","How frequent are the flights?",
			"How early must I be at the airport?",
			"How much luggage am I allowed to take?",
			"I don't have luggage","Please reserve the next flight to ....",
			"One business class ticket to London",
			"Cancel this reservation, please", "I want to change my reservation",
			"I feel sick", "Please, give me some mineral water",
			"Please, give me paper bag", "Can you help  me?",
			"I’m lost", "I can’t find my way to ...",
			"Is this the road  to ...", "How far away is it?","Can I walk there from here?",
			"Could you show me on the map?",
			"Excuse me,  can you help me please?",
			"Where is the  nearest bus station","Where is the  nearest train station",
			"Turn right on the  next  corner","Cross the street",
			"Stay left at the fork in the road","Go straight ahead",
			"On the left", "On the right", "Straight on",
			"I need  a rest stop" };
		// Cyrillic text of each phrase; its length sets razmer, and the trailing numbers mark
		// zero-based indices 5, 10, 15 and so on.
		final String[] namesr = {
			"Какие поезда идут до ...?",
			"Когда отходит поезд номер ...?",
			"Когда прибывает поезд номер ...?",
			"Когда поезд прибывает в ...?",
			"Где надо делать пересадку?",
			"Где можно купить билет?",// 5
			"Сколько стоит билет?",
			"От какой платформы отходит поезд номер ...?",
			"Сколько стоит билет до ...?",
			"Есть ли скидки?",
			"Позовите, пожалуйста, носильщика",//10
			"Вот мой багаж",
			"Когда следующий самолет на ...?",
			"Где самолет делает посадку?",
			"Сколько продлится полёт?",
			"Это прямой рейс?",//15
			"В этом рейсе есть промежуточные посадки?",
			"Какие есть рейсы до ...?",
			"Пожалуйста, проверьте в других компаниях",
			"Сколько рейсов в день?",
			"Когда мне нужно быть в аэропорту?",//20
			"Сколько мне можно брать багажа?",
			"У меня нет багажа",
			"Забронируйте место на ближайший рейс до ...",
			"Один билет до Лондона, бизнес-класс",
			"Снимите этот заказ, пожалуйста", //25
			"Я хочу изменить заказ",
			"Мне плохо",
			"Дайте мне, пожалуйста, минеральной воды",
			"Дайте мне, пожалуйста,гигиенический пакет.",
			"Вы не могли бы мне помочь?",//30
			"Я заблудился",
			"Не могу найти дорогу  к ...",
			"Скажите, эта дорога в ...",
			"А это далеко отсюда?",
			"А пешком туда можно добраться?",//35
			"Покажите  мне,пожалуйста,это место на карте",
			"Извините, не могли бы Вы мне помочь?",
			"Как мне добраться до ближайшей автостанции",
			"Как мне добраться до ближайшего железнодорожного вокзала",
			"На следующем углу сверните направо",//40
			"Вам нужно пересечь улицу",
			"На развилке поверните  влево",
			"Двигайтесь прямо",
			"Налево",
			"Направо", //45
			"Прямо",
			"Мне нужна остановка для отдыха" };
		// choices[0..2]: phrase indices shown on the three buttons, choices[3]: index of the correct one
		int choices[]=new int[4];
        
 		// All these views are captured by the anonymous listeners below. choices is captured the
 		// same way, so every handler reads and writes one shared array.
 		final ImageButton play=(ImageButton)findViewById(R.id.play);
 		final ImageButton next=(ImageButton)findViewById(R.id.next);
 		final ImageButton back=(ImageButton)findViewById(R.id.back);
		final Button btn1=(Button)findViewById(R.id.button1);
		final Button btn2=(Button)findViewById(R.id.button2);
		final Button btn3=(Button)findViewById(R.id.button3);
		final TextView text=(TextView)findViewById(R.id.textView1);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		final TextView textView2=(TextView)findViewById(R.id.textView2);
		  
		razmer = namesr.length;

		// Default backgrounds are set here and again at the start of every new round, which clears
		// the green or red mark left by the last tap.
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		// The label reports the button language of the next drawn round: "en" for English buttons,
		// "ru" for Cyrillic ones.
		checkBox1.setText("en");
		
		// Shared by every player made on a right tap. Each such tap creates a new player, and this
		// listener releases it once its recording has finished.
		MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				}
				};
		
		// Starts Travel. This activity is not finished here, so its counters stay in the instance
		// left behind.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Travel.class);
			startActivity(i);
				}
				}
				);
		// Starts Travel2, again without finishing this activity.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Travel2.class);
			startActivity(i);
				}
				}
				);
		
		// Keeps the label in step with the checked state. No round is redrawn, so the buttons keep
		// their current language until play is tapped.
		checkBoxListener = new View.OnClickListener() {
		public void onClick(View v) {

		if (checkBox1.isChecked()) {
		checkBox1.setText("ru");
		} else if (!checkBox1.isChecked()) {
		checkBox1.setText("en");
		}
		}
		};
		
		
		// The opening round is always built in the English-button direction, whatever the checkbox
		// shows. The three indices are drawn independently, so two or all three buttons can carry
		// the same phrase.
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
		// answer picks a slot 0..2, and that slot's phrase index is copied to choices[3]. Example:
		// choices {7, 30, 12} with answer 1 gives choices[3] = 30, so the prompt is phrase 30 and
		// button 2 is right. If button 1 had also drawn 30, it would score as right too, because
		// only indices are compared.
		int answer = numGen.nextInt(3);
		choices[3]=choices[answer];
		text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
		
		// Draws a new round. flag returns to 0 so the next tap scores, the backgrounds are reset,
		// and a fresh Random gives three new indices plus a correct slot, as in the opening round.
		View.OnClickListener next_click = new View.OnClickListener() {
		    public void onClick(View v) {
		    flag=0;
		    // Checked: the buttons show Cyrillic texts and the prompt is the English text alone,
		    // with no transliteration line.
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
		    // Unchecked: the same layout as the opening round, with English buttons under the
		    // Cyrillic text and its transliteration.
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
		
		// Scores only while flag is 0. A right tap needs both conditions, and the else branch
		// tests flag again, so once a round is scored any further tap, right or wrong, changes
		// nothing.
		if (choices[0]==choices[3] & flag==0) {
	    btn1.setBackgroundResource(R.drawable.lightgreen);
	    btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    dogru++;
	    total++;flag++;	
	    textView2.setText("  Total: "+total);
		// dogru is an int and total a float, so the division is done in floating point: 1 right
		// out of 4 rounds gives 0.25 * 100 = 25.0.
		otvet=(dogru/total)*100;
		// The bands share their edges and all five checks run, so the last match wins. For
		// example, 40.0 fits both "You can do better" and "Average" and ends as "Average", while
		// 20.0 stays "You can do better". The text shows the right phrase's English and Cyrillic
		// lines, then the percentage with one decimal.
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		
		// Audio plays only on a correct answer. choices[0] equals choices[3] here, so this is the target
		// phrase's recording.
		MediaPlayer mp = MediaPlayer.create(Travel1.this, myMusic[choices[0]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		
		else {
		// Wrong tap on an open round: this button turns red, the others reset, and the answer and
		// rating are shown without any recording.
		if (flag==0){
		btn1.setBackgroundResource(R.drawable.lightred);   
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		yanlis++; 	
		total++;
		textView2.setText("  Total: "+total);
		// Example: three wrong rounds leave dogru 0 and total 3, so otvet is 0.0 and the band is
		// "Bad".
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
		// Mirrors the first handler slot for slot, so any change to scoring or display must be
		// repeated in all three handlers to keep the buttons consistent.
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

		// choices[1] equals choices[3] here, so this plays the target phrase's recording.
		MediaPlayer mp = MediaPlayer.create(Travel1.this, myMusic[choices[1]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		else {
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
	    // The wrong branch here builds the text before colouring the buttons, the reverse of the
	    // other two handlers. Nothing reads the views in between, so the end state is the same.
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
		// choices[2] equals choices[3] here; gListener releases the player when it finishes.
		MediaPlayer mp = MediaPlayer.create(Travel1.this, myMusic[choices[2]]);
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
		btn3.setBackgroundResource(R.drawable.lightred);   
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    }
	    }
		}
		};
		// The play button is wired to next_click, so it is what starts a new round. The next and
		// back image buttons leave this screen for Travel and Travel2 instead.
		checkBox1.setOnClickListener(checkBoxListener);
		// All three handlers share choices, flag and the counters, so the order of taps across
		// buttons decides which tap scores the round.
		btn1.setOnClickListener(btn1_click);
		btn2.setOnClickListener(btn2_click);
		btn3.setOnClickListener(btn3_click);
		play.setOnClickListener(next_click);
		
		
	   
	}
}
