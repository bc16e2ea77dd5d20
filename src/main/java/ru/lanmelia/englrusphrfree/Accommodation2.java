/*
 * Runs a phrase-card screen: it shows a randomly drawn phrase from parallel arrays that share one
 * index, lets the user reveal the other side, and plays the matching raw audio clip. The check box
 * picks which language is the prompt, the random button draws a card, and the answer button
 * reveals the other side. Two marking buttons feed a tally that the result button turns into a
 * percentage and a verdict. All handlers are built in onCreate and share the fields rNumber, flag,
 * vern, nevrn and toplam; the remaining image buttons start other activities.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Random;

public class Accommodation2 extends Activity  {

	/**
	 * The back key opens MainActivity, and because the method still returns the superclass result,
	 * the default back handling for this screen also runs.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK){
			Intent i= new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
		 	startActivity(i);
	 	}
		return super.onKeyDown(keyCode, event);
	 }
	
	/**
	 * rNumber holds the shown card's index plus one, so readers subtract one. flag counts marking
	 * presses since the last draw, and only the first press is scored. vern and nevrn count dogru
	 * and yanlis marks.
	 */
	int razmer, rNumber=0, flag=0, vern=0, nevrn=0;
	/**
	 * toplam is a float, so vern/toplam below is float division rather than integer division that
	 * would drop the fraction.
	 */
	float toplam=0, otvet=0, score=0, total=1;
	/**
	 * Assigned in onCreate: checkBoxListener relabels the check box and NextQuote opens
	 * Accommodation1.
	 */
	View.OnClickListener checkBoxListener, NextQuote;
	
	/**
	 * Entry k of this array and of rus, names and cemyilmaz belong to the same phrase, so
	 * reordering one array means reordering all four.
	 */
	final int[] myMusic={R.raw.mnenujnchst, R.raw.uvasestsvbdn, R.raw.ksojlnsvbnmst, R.raw.vamprdpodjd, R.raw.vinevozrpodjd, R.raw.vizakzvlnmrzrn, R.raw.yadelzakz, R.raw.mstblzarzrv, R.raw.kaknmrvmnjn, R.raw.mnnjnodnmstn, R.raw.mnenjndvhmstn, R.raw.mnnjnnmrsvn, R.raw.yahotlbinmrsdvm, R.raw.estluvaschtdesh, R.raw.nemglbivpokz, R.raw.nemoglbpokzkpobl, R.raw.nemoglbvpokpomn, R.raw.komnsvidnmr, R.raw.etotvmpod, R.raw.mnenenrvetotnmr, R.raw.zamenpjlprost, R.raw.yanemgotkr, R.raw.yanemogzakrokn, R.raw.umennesmtl, R.raw.mnenujno, R.raw.zdesochnshmn, R.raw.mojnmnpomn, R.raw.kakdolgvsobr, R.raw.yasnimetnmr, R.raw.yasnmetnmrn, R.raw.yaprobddvdn, R.raw.skolkstotnmr, R.raw.skolkstnmrvklzvtr, R.raw.zavtrvklc, R.raw.kakdyadljn, R.raw.vamnujnpsprt, R.raw.mnzvt, R.raw.gdmnrasp, R.raw.pjlstzapln, R.raw.mojnodoljrchk, R.raw.nomrvshkomn, R.raw.votvashkl, R.raw.nemoglbvprvd, R.raw.mogliyavosplz, R.raw.mojnligdpostr, R.raw.auvasestbsn, R.raw.podskjtpjl, R.raw.kakuvasmojnzkzed, R.raw.auvasesrestrn, R.raw.agdezdtualt, R.raw.mnenujnvip, R.raw.vizovttaks, R.raw.yaujeuezj};
	
	/**
	 * Latin-letter spelling of each phrase, shown under the Cyrillic line taken from cemyilmaz at
	 * the same index.
	 */
	final String[] rus = {"Mne nuzhen chistyj i nedorogoj nomer v gostinice","U vas est' svobodnye nomera?","K sozhaleniju, svobodnyh mest  net","Vam pridetsja podozhdat', poka prigotovjat Vash nomer","Vy ne vozrazhaete podozhdat', poka gotovjat vash nomer?","Vy zakazyvali nomer zaranee?","Ja delal zakaz","Mesta byli zarezervirovany dlja menja i moej sem'i","Kakoj nomer Vam nuzhen?","Mne nuzhen odnomestnyj nomer","Mne nuzhen dvuhmestnyj nomer","Mne nuzhen nomer s vannoj","Ja hotel by nomer s dvumja krovatjami","Est' li u vas chto nibud' podeshevle?","Ne mogli by Vy pokazat' mne komnatu poluchshe?","Ne mogli by Vy pokazat' mne komnatu pobol'she?","Ne mogli by Vy pokazat' mne komnatu pomen'she?","Komnatu, s vidom na more","Jetot Vam podojdet?","Mne ne nravitsja jetot nomer","Zamenite, pozhalujsta,prostyni","Ja ne mogu otkryt' okno","Ja ne mogu zakryt' okno","U menja  ne smyvaetsja tualet","Mne nuzhno ...","Zdes'  ochen'  shumno","Mozhno mne pomenjat' nomer?","Kak dolgo Vy sobiraetes' zdes' ostavat'sja?","Ja snimu jetot nomer na nedelju","Ja snimu jetot nomer na mesjac","Ja probudu dva dnja","Skol'ko stoit jetot nomer?","Skol'ko stoit nomer, vkljuchaja zavtrak?","Zavtrak vkljuchen?","Kogda ja dolzhen osvobodit' nomer?","Vam nuzhen moj pasport?","Menja zovut ...","Gde mne raspisat'sja?","Pozhalujsta zapolnite  jetu formu","Mozhno odolzhit' Vashu ruchku?","Nomer Vashej komnaty 5","Vot Vashi kljuchi","Ne mogli by Vy provodit' menja v nomer?","Mogu li ja vospol'zovat'sja telefonom?","Mozhno li gde-nibud' postirat' veshhi?","A u Vas est'  bassejn? ","Podskazhite, pozhalujsta, kak projti k bassejnu?","Kak u Vas mozhno zakazat' edu v nomer?","A u Vas zdes' est'  restoran?","A gde zdes' tualet?","Mne nuzhno vypisat'sja","Vyzovite mne taksi, pozhalujsta","Ja uzhe uezzhaju"};
	
	/**
	 * English text of each phrase: the prompt when the box is checked, the revealed answer when it
	 * is not.
	 */
	final String[] names = {"I'm looking for a clean and cheap hotel room","Do you have any accommodations?","I’m sorry, there’s no vacancy","You will have  to wait  until your room is ready","Do you mind waiting while your room is being readied?","Have you booked a room, sir?","I have made a reservation","Reservations have been made for me and my family","What kind of room do you want?","I want a single room","I want a double room","I’d like a room with a bath","I would like a room with two beds","Is there anything cheaper?","Would you please show me a better room?","Would you please show me a larger room?","Would you please show me a smaller room?","A room facing the sea","Will that suit you?","I don’t  like this room","Please  change the sheets","I can’t open window","I can’t close window","The toilet won't flush","I need ...","It’s very noisy","Can I change a room?","How long do you want to stay?","I’ll take this room for a week ","I’ll take this room for a month","I’ll stay two nights","May I ask what the charge is?","How much for a room including breakfast?","Is breakfast included?","When is check-out time?","Do you need my passport?","My name is ...","Where do I sign?","Please, fill this form?","Could I borrow your pen?","Your room is number 5","Here is your key","Will you show me up to my room, please?","Can I use the  telephone?","Is there somewhere to wash clothes?","Do you have a pool?","Where is the pool, please?","How do I get room service?","Is there a restaurant?","Where’s  the  toilet?","I need  to check  out","Please  call me a taxi","I’m leaving  now"};

	final String[] cemyilmaz = {"Мне нужен чистый и недорогой номер в гостинице","У вас есть свободные номера?","К сожалению, свободных мест  нет","Вам придется подождать, пока приготовят Ваш номер","Вы не возражаете подождать, пока готовят ваш номер?","Вы заказывали номер заранее?","Я делал заказ","Места были зарезервированы для меня и моей семьи","Какой номер Вам нужен?","Мне нужен одноместный номер","Мне нужен двухместный номер","Мне нужен номер с ванной","Я хотел бы номер с двумя кроватями","Есть ли у вас что нибудь подешевле?","Не могли бы Вы показать мне комнату получше?","Не могли бы Вы показать мне комнату побольше?","Не могли бы Вы показать мне комнату поменьше?","Комнату, с видом на море","Этот Вам подойдет?","Мне не нравится этот номер","Замените, пожалуйста,простыни","Я не могу открыть окно","Я не могу закрыть окно","У меня  не смывается туалет","Мне нужно ...","Здесь  очень  шумно","Можно мне поменять номер?","Как долго Вы собираетесь здесь оставаться?","Я сниму этот номер на неделю","Я сниму этот номер на месяц","Я пробуду два дня","Сколько стоит этот номер?","Сколько стоит номер, включая завтрак?","Завтрак включен?","Когда я должен освободить номер?","Вам нужен мой паспорт?","Меня зовут ...","Где мне расписаться?","Пожалуйста заполните  эту форму","Можно одолжить Вашу ручку?","Номер Вашей комнаты 5","Вот Ваши ключи","Не могли бы Вы проводить меня в номер?","Могу ли я воспользоваться телефоном?","Можно ли где-нибудь постирать вещи?","А у Вас есть  бассейн? ","Подскажите, пожалуйста, как пройти к бассейну?","Как у Вас можно заказать еду в номер?","А у Вас здесь есть  ресторан?","А где здесь туалет?","Мне нужно выписаться","Вызовите мне такси, пожалуйста","Я уже уезжаю"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every view id looked up below must exist in the cart layout; a missing one yields null
		// and the first call on it throws.
		setContentView(R.layout.cart);
		ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
		ImageButton search= (ImageButton)findViewById(R.id.searchButton);
		ImageButton next= (ImageButton)findViewById(R.id.next);
		ImageButton BackQuote= (ImageButton)findViewById(R.id.back);		
		final TextView display = (TextView) findViewById(R.id.textView1);
		final TextView toplm = (TextView) findViewById(R.id.textView2);
		final Button answerButton = (Button) findViewById(R.id.sifat);
		final Button sonuc = (Button) findViewById(R.id.result);
		final Button dogru = (Button) findViewById(R.id.dogru);
		final Button yanlis = (Button) findViewById(R.id.yanlis);
		final CheckBox checkBox1 = (CheckBox)findViewById(R.id.checkBox1);
		display.setMovementMethod(new ScrollingMovementMethod());
	
	Random numGen = new Random();
	// The draw bound comes from myMusic alone, so rus, names and cemyilmaz must be at least as
	// long or a drawn index could run past their ends.
	razmer=myMusic.length;
	rNumber=numGen.nextInt(razmer);
	display.setGravity(Gravity.CENTER);
	System.out.println(cemyilmaz.length);
	// The first card is always shown as the Cyrillic and Latin-letter lines, whatever the check
	// box says, and unlike later draws it plays no audio.
	display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
	// Stored as index plus one, as the random handler does, so the answer button's rNumber-1
	// points at this card.
	rNumber++;
	checkBox1.setText("en");
	
	// One completion listener shared by every player this screen creates; it releases each player
	// when its clip ends, since every tap builds a new MediaPlayer.
	final MediaPlayer.OnCompletionListener gListener=new MediaPlayer.OnCompletionListener(){

		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};

	// Only the label changes here; the draw and answer handlers read isChecked themselves. Checked
	// sets "ru" and prompts with names; unchecked sets "en" and prompts with cemyilmaz and rus.
	checkBoxListener=new View.OnClickListener(){
    		public void onClick(View v) { 
    			if (checkBox1.isChecked()){
    				checkBox1.setText("ru");
    			}else if (!checkBox1.isChecked()){
    				checkBox1.setText("en");
    			} 
    		}
    	};
    NextQuote=new View.OnClickListener(){	
			public void onClick(View v){
				Intent i= new Intent();
				i.setClass(getApplicationContext(), Accommodation1.class);
				startActivity(i);
			}
		};
   next.setOnClickListener(NextQuote);
   	search.setOnClickListener(new View.OnClickListener(){	
		public void onClick(View v){
			Intent i= new Intent();
			i.setClass(getApplicationContext(), SearchActivity.class);
			startActivity(i);
		}
	});
   	BackQuote.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			Intent i= new Intent();
			i.setClass(getApplicationContext(), Accommodation.class);
			startActivity(i);
		}
	});
   	// flag returns to 0 only when a card is drawn, so only the first press of either marking
   	// button per card counts. For example, pressing dogru then yanlis on one card adds one to vern
   	// and one to toplam, and nothing to nevrn.
   	dogru.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			if (flag==0){
			 vern++;
			 toplam++;
			 toplm.setText("Total: "+toplam);
		}
			flag++;
		}
	});
   	// Same gate as dogru, but adds to nevrn. Since toplam grows only with vern or nevrn, it always
   	// equals their sum.
   	yanlis.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			if (flag==0){
				nevrn++;
				 toplam++;
				 toplm.setText("Total: "+toplam);
			}
				flag++;
		}
	});
   	// Before any mark, toplam is 0 and vern/toplam is NaN, so every range test fails and the
   	// display keeps the current card.
   	sonuc.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			// Worked example: 3 correct of 4 gives 0.75*100 = 75.0, which only the 60-to-85 test
			// accepts, so the verdict is Good.
			otvet=(vern/toplam)*100;
			if (otvet<20){
				// %.1f follows the device's default locale, so the decimal separator may be a
				// comma.
				display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f",otvet)+"% Correct\nBad");
			}
			// The ranges share end points and are separate ifs, so at a boundary the later branch
			// overwrites the text. For example, 2 of 5 gives 40.0, which matches this test and the
			// next, and the screen ends on Average.
			if (otvet>=20 && otvet<=40){
				display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f",otvet)+"% Correct\nYou can do better");
			}
			if (otvet>=40 && otvet<=60){
				display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f",otvet)+"% Correct\nAverage");
			}
			if (otvet>=60 && otvet<=85){
				display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f",otvet)+"% Correct\nGood");
			}
			// Exactly 85.0 first sets Good and then this branch replaces it with Excelent.
			if (otvet>=85 && otvet<=100){
				display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f",otvet)+"% Correct\nExcelent");
			}
		}
	});
    //generate numbers
    RandomQuote.setOnClickListener(new View.OnClickListener() {
		// A fresh Random is made on each tap; nextInt(razmer) yields 0 to razmer-1, and the same
		// card can come up twice in a row.
		public void onClick(View v) {
			Random numGen = new Random();
			rNumber=numGen.nextInt(razmer);
			// In checked mode the English prompt is shown silently; its clip plays only when the
			// answer is revealed.
			if (checkBox1.isChecked()){
				display.setText(names[rNumber]);
				rNumber++;
				answerButton.setText("Answer");
				// Resetting flag lets the marking buttons score this new card.
				flag=0;
			}
			else if (!checkBox1.isChecked()){
				display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
				rNumber++;
				flag=0;
				answerButton.setText("Answer");
				// rNumber was already incremented, so rNumber-1 is the drawn index; in this mode
				// the clip starts as soon as the card appears.
				MediaPlayer mp=MediaPlayer.create(Accommodation2.this,myMusic[rNumber-1]);
				mp.setOnCompletionListener(gListener);
				mp.start();
			}	
		}
	});
    
    //change button text
    answerButton.setOnClickListener(new View.OnClickListener() {
		// Reveals the other side of the last card through rNumber-1 and plays its clip again on
		// every tap, each time with a new player released by gListener.
		public void onClick(View v) {
			if (checkBox1.isChecked()){
				// The side shown depends on the box at tap time, not at draw time. Toggling it
				// between draw and reveal therefore shows the same language as the prompt.
				answerButton.setText(cemyilmaz[rNumber-1]+'\n'+rus[rNumber-1]);
				MediaPlayer mp=MediaPlayer.create(Accommodation2.this,myMusic[rNumber-1]);
				mp.setOnCompletionListener(gListener);
				mp.start();
			}
			else if (!checkBox1.isChecked()){
				answerButton.setText(names[rNumber-1]);
				MediaPlayer mp=MediaPlayer.create(Accommodation2.this,myMusic[rNumber-1]);
				mp.setOnCompletionListener(gListener);
				mp.start();
			}	
		}
	});
    // Registered last; it only toggles the label, and the handlers above never read that label.
    checkBox1.setOnClickListener(checkBoxListener );
}
}
