/*
 * Runs a three-choice quiz over hotel-stay phrases. A prompt shows one phrase, three buttons show
 * candidate translations, and the player taps the matching one. onCreate builds the parallel
 * phrase arrays and deals the first round itself; after that, each press of the play button deals
 * a new round through next_click. Each round keeps its phrase indices in choices. The three button
 * listeners compare against choices[3], update the shared counters and show a running percentage
 * with a verdict. The flag field lets only the first tap of a round count, and only a correct tap
 * plays the phrase's recording.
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

public class Accommodation1 extends Activity {

	/**
	 * Percentage of correct answers, recomputed after every scored tap as dogru / total * 100.
	 */
	float otvet=0;
	float score=0;
	/**
	 * Number of scored taps. It is a float so that dogru / total divides as floating point, which
	 * is also why the counter reads "1.0", "2.0" and so on.
	 */
	float total=0f;
	/**
	 * Count of correct first taps; with total it is the only input to the percentage.
	 */
	int dogru=0;
	/**
	 * Count of wrong first taps; it is incremented on each miss, but the percentage is computed
	 * from dogru and total only.
	 */
	int yanlis=0;
	/**
	 * Phrase count, used as the exclusive upper bound for every random index pick.
	 */
	int razmer;
	/**
	 * Is 0 while the current round is unanswered and 1 once a tap has been scored. Every button
	 * listener checks it, so later taps in the same round change nothing until next_click sets it
	 * back to 0.
	 */
	int flag=0;
	
	/**
	 * Only relabels the check box; the chosen direction takes effect when next_click deals the
	 * next round.
	 */
	View.OnClickListener checkBoxListener;

	/**
	 * The back key opens MainActivity and then still passes the key on to the default handling.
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
		final int[] myMusic={R.raw.mnenujnchst, R.raw.uvasestsvbdn, R.raw.ksojlnsvbnmst, R.raw.vamprdpodjd, R.raw.vinevozrpodjd, R.raw.vizakzvlnmrzrn, R.raw.yadelzakz, R.raw.mstblzarzrv, R.raw.kaknmrvmnjn, R.raw.mnnjnodnmstn, R.raw.mnenjndvhmstn, R.raw.mnnjnnmrsvn, R.raw.yahotlbinmrsdvm, R.raw.estluvaschtdesh, R.raw.nemglbivpokz, R.raw.nemoglbpokzkpobl, R.raw.nemoglbvpokpomn, R.raw.komnsvidnmr, R.raw.etotvmpod, R.raw.mnenenrvetotnmr, R.raw.zamenpjlprost, R.raw.yanemgotkr, R.raw.yanemogzakrokn, R.raw.umennesmtl, R.raw.mnenujno, R.raw.zdesochnshmn, R.raw.mojnmnpomn, R.raw.kakdolgvsobr, R.raw.yasnimetnmr, R.raw.yasnmetnmrn, R.raw.yaprobddvdn, R.raw.skolkstotnmr, R.raw.skolkstnmrvklzvtr, R.raw.zavtrvklc, R.raw.kakdyadljn, R.raw.vamnujnpsprt, R.raw.mnzvt, R.raw.gdmnrasp, R.raw.pjlstzapln, R.raw.mojnodoljrchk, R.raw.nomrvshkomn, R.raw.votvashkl, R.raw.nemoglbvprvd, R.raw.mogliyavosplz, R.raw.mojnligdpostr, R.raw.auvasestbsn, R.raw.podskjtpjl, R.raw.kakuvasmojnzkzed, R.raw.auvasesrestrn, R.raw.agdezdtualt, R.raw.mnenujnvip, R.raw.vizovttaks, R.raw.yaujeuezj};
		// Transliteration of each Russian phrase, shown under the Cyrillic text in rounds with
		// English buttons.
		final String[] rus = {"Mne nuzhen chistyj i nedorogoj nomer v gostinice","U vas est' svobodnye nomera?","K sozhaleniju, svobodnyh mest  net","Vam pridetsja podozhdat', poka prigotovjat Vash nomer","Vy ne vozrazhaete podozhdat', poka gotovjat vash nomer?","Vy zakazyvali nomer zaranee?","Ja delal zakaz","Mesta byli zarezervirovany dlja menja i moej sem'i","Kakoj nomer Vam nuzhen?","Mne nuzhen odnomestnyj nomer","Mne nuzhen dvuhmestnyj nomer","Mne nuzhen nomer s vannoj","Ja hotel by nomer s dvumja krovatjami","Est' li u vas chto nibud' podeshevle?","Ne mogli by Vy pokazat' mne komnatu poluchshe?","Ne mogli by Vy pokazat' mne komnatu pobol'she?","Ne mogli by Vy pokazat' mne komnatu pomen'she?","Komnatu, s vidom na more","Jetot Vam podojdet?","Mne ne nravitsja jetot nomer","Zamenite, pozhalujsta,prostyni","Ja ne mogu otkryt' okno","Ja ne mogu zakryt' okno","U menja  ne smyvaetsja tualet","Mne nuzhno ...","Zdes'  ochen'  shumno","Mozhno mne pomenjat' nomer?","Kak dolgo Vy sobiraetes' zdes' ostavat'sja?","Ja snimu jetot nomer na nedelju","Ja snimu jetot nomer na mesjac","Ja probudu dva dnja","Skol'ko stoit jetot nomer?","Skol'ko stoit nomer, vkljuchaja zavtrak?","Zavtrak vkljuchen?","Kogda ja dolzhen osvobodit' nomer?","Vam nuzhen moj pasport?","Menja zovut ...","Gde mne raspisat'sja?","Pozhalujsta zapolnite  jetu formu","Mozhno odolzhit' Vashu ruchku?","Nomer Vashej komnaty 5","Vot Vashi kljuchi","Ne mogli by Vy provodit' menja v nomer?","Mogu li ja vospol'zovat'sja telefonom?","Mozhno li gde-nibud' postirat' veshhi?","A u Vas est'  bassejn? ","Podskazhite, pozhalujsta, kak projti k bassejnu?","Kak u Vas mozhno zakazat' edu v nomer?","A u Vas zdes' est'  restoran?","A gde zdes' tualet?","Mne nuzhno vypisat'sja","Vyzovite mne taksi, pozhalujsta","Ja uzhe uezzhaju"};
		// English text of each phrase, used on the buttons or as the prompt depending on the
		// direction.
		final String[] names = {"I'm looking for a clean and cheap hotel room","Do you have any accommodations?","I’m sorry, there’s no vacancy","You will have  to wait  until your room is ready","Do you mind waiting while your room is being readied?","Have you booked a room, sir?","I have made a reservation","Reservations have been made for me and my family","What kind of room do you want?","I want a single room","I want a double room","I’d like a room with a bath","I would like a room with two beds","Is there anything cheaper?","Would you please show me a better room?","Would you please show me a larger room?","Would you please show me a smaller room?","A room facing the sea","Will that suit you?","I don’t  like this room","Please  change the sheets","I can’t open window","I can’t close window","The toilet won't flush","I need ...","It’s very noisy","Can I change a room?","How long do you want to stay?","I’ll take this room for a week ","I’ll take this room for a month","I’ll stay two nights","May I ask what the charge is?","How much for a room including breakfast?","Is breakfast included?","When is check-out time?","Do you need my passport?","My name is ...","Where do I sign?","Please, fill this form?","Could I borrow your pen?","Your room is number 5","Here is your key","Will you show me up to my room, please?","Can I use the  telephone?","Is there somewhere to wash clothes?","Do you have a pool?","Where is the pool, please?","How do I get room service?","Is there a restaurant?","Where’s  the  toilet?","I need  to check  out","Please  call me a taxi","I’m leaving  now"};
		// Cyrillic text of each phrase. Its length sets razmer, so every other parallel array
		// needs at least as many entries.
		final String[] namesr = {"Мне нужен чистый и недорогой номер в гостинице","У вас есть свободные номера?","К сожалению, свободных мест  нет","Вам придется подождать, пока приготовят Ваш номер","Вы не возражаете подождать, пока готовят ваш номер?","Вы заказывали номер заранее?","Я делал заказ","Места были зарезервированы для меня и моей семьи","Какой номер Вам нужен?","Мне нужен одноместный номер","Мне нужен двухместный номер","Мне нужен номер с ванной","Я хотел бы номер с двумя кроватями","Есть ли у вас что нибудь подешевле?","Не могли бы Вы показать мне комнату получше?","Не могли бы Вы показать мне комнату побольше?","Не могли бы Вы показать мне комнату поменьше?","Комнату, с видом на море","Этот Вам подойдет?","Мне не нравится этот номер","Замените, пожалуйста,простыни","Я не могу открыть окно","Я не могу закрыть окно","У меня  не смывается туалет","Мне нужно ...","Здесь  очень  шумно","Можно мне поменять номер?","Как долго Вы собираетесь здесь оставаться?","Я сниму этот номер на неделю","Я сниму этот номер на месяц","Я пробуду два дня","Сколько стоит этот номер?","Сколько стоит номер, включая завтрак?","Завтрак включен?","Когда я должен освободить номер?","Вам нужен мой паспорт?","Меня зовут ...","Где мне расписаться?","Пожалуйста заполните  эту форму","Можно одолжить Вашу ручку?","Номер Вашей комнаты 5","Вот Ваши ключи","Не могли бы Вы проводить меня в номер?","Могу ли я воспользоваться телефоном?","Можно ли где-нибудь постирать вещи?","А у Вас есть  бассейн? ","Подскажите, пожалуйста, как пройти к бассейну?","Как у Вас можно заказать еду в номер?","А у Вас здесь есть  ресторан?","А где здесь туалет?","Мне нужно выписаться","Вызовите мне такси, пожалуйста","Я уже уезжаю"};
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
		  
		// Fixed once here; every index drawn later lies in 0 to razmer - 1.
		razmer = namesr.length;

		// Resets all three buttons to the platform default look. next_click and the answer
		// listeners do the same, so only the tapped button ends up coloured.
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		// The label "en" matches the unchecked state, in which rounds show English on the buttons.
		checkBox1.setText("en");
		
		// Shared by every answer recording: each player frees itself when its clip ends, because
		// the listeners keep no reference to it.
		MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				}
				};
		
		// Leaves the quiz for Accommodation; the intent carries no extras, so the score is not
		// passed on.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Accommodation.class);
			startActivity(i);
				}
				}
				);
		// Leaves the quiz for Accommodation2, again without passing the score.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Accommodation2.class);
			startActivity(i);
				}
				}
				);
		
		// Checked means Russian on the buttons and an English prompt, labelled "ru"; unchecked
		// means the reverse, labelled "en".
		checkBoxListener = new View.OnClickListener() {
		public void onClick(View v) {

		if (checkBox1.isChecked()) {
		checkBox1.setText("ru");
		} else if (!checkBox1.isChecked()) {
		checkBox1.setText("en");
		}
		}
		};
		
		
		// The first round is always dealt here with English on the buttons, whatever the check box
		// shows. Each pick is drawn on its own, so two buttons can carry the same index, and then
		// a tap on either one matches choices[3].
		Random numGen = new Random();
		int rNumber = numGen.nextInt(razmer);
		btn1.setText(names[rNumber]);
		choices[0]=rNumber;
		// Prints the picked index to standard output; it has no effect on the quiz.
		System.out.println(choices[0]);
		rNumber = numGen.nextInt(razmer);
		btn2.setText(names[rNumber]);
		choices[1]=rNumber;
		System.out.println(choices[1]);
		rNumber = numGen.nextInt(razmer);
		btn3.setText(names[rNumber]);
		choices[2]=rNumber;
		// answer is 0, 1 or 2 and picks which button holds the right phrase. For example, picks 7,
		// 30 and 12 with answer 1 give choices[3] = 30, so the prompt shows phrase 30 and only the
		// second button is correct.
		int answer = numGen.nextInt(3);
		choices[3]=choices[answer];
		// The prompt is the target in Cyrillic, with its transliteration on the next line.
		text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
		
		// Deals a new round in the direction the check box shows at the moment of the press. It
		// never touches dogru, yanlis or total, so the score carries on across rounds.
		View.OnClickListener next_click = new View.OnClickListener() {
		    public void onClick(View v) {
		    // Unlocks scoring for the new round.
		    flag=0;
		    // Checked: the buttons get Cyrillic phrases and the prompt is the English target, with
		    // no transliteration.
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
			// The prompt is the English text alone; the feedback after a tap still adds the
			// Cyrillic line.
			text.setText(names[choices[answer]]);
			
		    } 
		    else if (!checkBox1.isChecked()){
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
		
		// Scores a correct tap only while flag is 0. Any tap after the round was scored, right or
		// wrong, falls into the else branch and is ignored there.
		if (choices[0]==choices[3] & flag==0) {
	    btn1.setBackgroundResource(R.drawable.lightgreen);
	    btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    dogru++;
	    // flag becomes 1 here, which locks the round against further scoring.
	    total++;flag++;	
	    // total is a float, so the counter reads, for example, "  Total: 3.0".
	    textView2.setText("  Total: "+total);
		// Example: after 3 correct out of 4 scored taps, 3 / 4.0 * 100 = 75.0, which falls in the
		// Good band.
		otvet=(dogru/total)*100;
		// The bands share their end points, and the checks run in order with later setText calls
		// overwriting earlier ones. So exactly 40 reads Average, 60 reads Good, 85 reads Excelent,
		// and 20 reads You can do better. Each result repeats the target phrase in English and
		// Cyrillic, whatever the round's direction.
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		
		// Audio plays only on a correct answer. choices[0] equals choices[3] here, so this is the target
		// phrase's recording.
		MediaPlayer mp = MediaPlayer.create(Accommodation1.this, myMusic[choices[0]]);
		// The shared listener releases this player when the clip finishes.
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		
		else {
		// A wrong tap is scored only while the round is still open. It turns this button red,
		// counts a miss, and the feedback still names the right phrase; no recording is played.
		if (flag==0){
		btn1.setBackgroundResource(R.drawable.lightred);   
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		yanlis++; 	
		total++;
		textView2.setText("  Total: "+total);
		// A miss lowers the percentage without changing dogru; for example, 3 correct out of 5
		// gives 60.0, shown as Good.
		otvet=(dogru/total)*100;
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		// Locks the round after the miss, just as a hit does.
		flag++;
		    }	
		}
		}
		};
		// Same scoring rules as the first button, applied to choices[1].
		View.OnClickListener btn2_click = new View.OnClickListener() {
		public void onClick(View v) {
		// Mirrors the first button: a correct tap turns this button green, counts a hit, locks the
		// round and plays the phrase at choices[1].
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

		// In this branch choices[1] equals choices[3], so the target's recording is played.
		MediaPlayer mp = MediaPlayer.create(Accommodation1.this, myMusic[choices[1]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		else {
		// Wrong tap on the second button: it turns red, a miss is counted and the round is locked
		// before the verdict is shown.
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
	    // Mirrors the first button, using choices[2].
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
		// In this branch choices[2] equals choices[3], so the target's recording is played.
		MediaPlayer mp = MediaPlayer.create(Accommodation1.this, myMusic[choices[2]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
	    else {
	    // The third button's miss path scores and shows the verdict before colouring the buttons.
	    // The order differs from the other two, but the end state is the same.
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
		// back image buttons leave this screen for Accommodation and Accommodation2 instead.
		checkBox1.setOnClickListener(checkBoxListener);
		// Each answer button has its own listener because each one compares a different slot of
		// choices.
		btn1.setOnClickListener(btn1_click);
		btn2.setOnClickListener(btn2_click);
		btn3.setOnClickListener(btn3_click);
		// From here on, play deals every new round; the first round was already dealt above
		// without it.
		play.setOnClickListener(next_click);
		
		
	   
	}
}
