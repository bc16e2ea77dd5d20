/*
 * Runs a flashcard drill over a fixed list of leisure and sightseeing phrases, keeping the
 * Cyrillic, Latin-transliterated and English forms and one audio clip per phrase in four arrays
 * that share an index. A random card is drawn at start and on each press of the random button. The
 * checkbox picks which side is shown and which is revealed by the answer button. Two marking
 * buttons count right and wrong answers once per card, and the result button turns those counts
 * into a percentage with a verdict. The other image buttons and the back key open other
 * activities.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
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

public class Rest2 extends Activity {
	/**
	 * rNumber holds the index of the shown phrase plus one, since every draw increments it right
	 * after displaying, so every lookup for the current card reads rNumber-1; razmer is the clip
	 * count and serves as the bound for random draws.
	 */
	int rNumber=0,razmer;
	/**
	 * flag counts marking presses since the last random draw, and only a press made while it is 0
	 * is scored, so repeated taps on one card add nothing; vern and nevrn are the correct and
	 * incorrect tallies.
	 */
	int flag=0,vern=0,nevrn=0;
	/**
	 * toplam is the number of scored cards and the divisor for the percentage in otvet.
	 */
	float toplam=0,otvet=0,score=0,total=1;
	OnClickListener NextQuote;
	OnClickListener checkBoxListener;
	/**
	 * Entry i of this array, rus, names and cemyilmaz must all describe the same phrase, so any
	 * insertion or reordering has to be made in all four at the same position.
	 */
	final int [] myMusic = {R.raw.yahotbpoeh,R.raw.davaiteshod,R.raw.vakakkintr,
			R.raw.hotitpotsmn,R.raw.yakuplblt,R.raw.uvasestchtrblt,R.raw.skolkstblt,
			R.raw.estlivna,R.raw.deistvskdk,R.raw.vizakzv,R.raw.yazaidzv,R.raw.davtshdsgdn,
			R.raw.ktovashliub,R.raw.kogdnach,R.raw.aetotfilm,R.raw.pokajtgdm,R.raw.kogdzknch,
			R.raw.kogdnachprd,R.raw.chemzdmjnzn,R.raw.gdeuvasmjn,R.raw.estliuvs,R.raw.kakmuzkon,
			R.raw.sklkstblt,R.raw.hotpotpot,R.raw.razrshprgl,R.raw.mnehochpot,R.raw.vbar,
			R.raw.nakontsr,R.raw.vnachnklb,R.raw.vrestrn,R.raw.vteatr,R.raw.visvobdn,R.raw.visvobdnvihdn,
			R.raw.poidemnvpkof,R.raw.izvinyanemg,R.raw.umendrgpln,R.raw.kaknaschtzvtr,R.raw.bezuslvn,
			R.raw.daetobdzm,R.raw.sudovlstv,R.raw.mojtpoid,R.raw.mnezdsn,R.raw.nichgosbn,R.raw.zdsvelklpn,
			R.raw.kakvvashm,R.raw.skolkltetm,R.raw.zdesmjnftgr,R.raw.mojnisplzv,R.raw.nemoglibv,R.raw.sfotogrfr,
			R.raw.yaishu,R.raw.tsntrgrd,R.raw.vpolits,R.raw.pocht,R.raw.obshstvtualt,R.raw.spravchnsljb};
	
	/**
	 * Latin transliteration of each Russian phrase, shown on the line under the Cyrillic form.
	 */
	final String [] rus = {
			"Ja hotel by poehat' kuda-nibud' otdohnut'" ,"Davajte shodim v kakoe-nibud' interesnoe mesto?" ,
			"V kakoj kinoteatr pojdjom?" ,"Hotite pojti so mnoj v operu?","Ja kuplju bilety",
			"U Vas est'  chetyre  bileta na segodnjashnij vecher?","Skol'ko stojat bilety?","Est' li u vas bilety  na ...?",
			"Dejstvujut  li u vas kakie- nibud'  skidki?","Vy zakazyvali bilety?","Ja zajdu za Vami v sem' chasov",
			"Davajte shodim segodnja vecherom v kino","Kto Vashi ljubimye artisty?","Kogda nachinaetsja kino?","A jetot fil'm na anglijskom jazyke?",
			"Pokazhite, gde mojo mesto, pozhalujsta","Kogda zakanchivaetsja predstavlenie?","Kogda nachinaetsja predstavlenie?","Chem zdes' mozhno zanjat'sja vecherom?",
			"Gde u vas mozhno poslushat' nacional'nuju muzyku?","Est' li u vas segodnja kakoj- nibud'  koncert?","Kakuju muzyku oni igrajut?","Skol'ko stoit vhodnoj bilet?",
			"Hotite pojti kuda-nibud' potancevat'?","Razreshite priglasit' Vas na tanec","Mne hochetsja  pojti \t...","... v bar",
			"... na koncert","... v nochnoj klub","... v restoran","... v teatr",
			"Vy svobodny segodnja vecherom?","Vy svobodny v jeti vyhodnye?","Pojdjomte, vyp'em  kofe","Izvinite, ja ne mogu",
			"U menja drugie  plany","Kak naschjot zavtra?","Bezuslovno!","Da, jeto budet  zamechatel'no!",
			"S udovol'stviem pridu","Mozhet, pojdjom  kuda-nibud' v drugoe  mesto?","Mne zdes' ne nravitsja muzyka",
			"Nichego osobennogo","Zdes'  velikolepno!","Kakie v vashej  mestnosti osnovnye dostoprimechatel'nosti?","Skol'ko let jetomu?",
			"Zdes' mozhno fotografirovat'?","Mozhno ispol'zovat' vspyshku?","Ne mogli by Vy sfotografirovat' menja?",
			"Sfotografirujtes' so mnoj, pozhalujsta","Ja ishhu ...","... centr  goroda","... policiju","... pochtu",
			"... obshhestvennyj tualet","... spravochnuju  sluzhbu dlja priezzhih"
	};
	
	/**
	 * English form of each phrase, shown as the prompt in checked mode and revealed as the answer
	 * in unchecked mode.
	 */
	final String [] names = {"I would like to go somewhere to relax","Shall we find a nice place to go?",
			"Which movie house will we go to?","Would you like to go to the opera with me?","I’ll get the tickets",
			"Do you have four seats for tonight, please?","How much are  the  tickets?","Are there any tickets for ...?",
			"Do you have discounts?","Did you make  a reservation?","I’ll pick you up at seven o’clock",
			"Let’s go to the movie tonight","Who are your favorite movie stars?","When does the movie start?","Is it in English?",
			"Will you take me to my seat, please?","What time will the show be over?","How soon does the show begin?",
			"What’s there to do in the evenings?","Are there any places where you can hear  local music?","Is there a concert on tonight?",
			"What type of music do they play?","How much is it to get in?","Would you like to go dancing?",
			"May I have this dance, please?","I feel  like going to a ....","... bar","... concert",
			"... nightclub",".... restaurant","... theatre","What are  you doing this evening?","What are  you doing this weekend?",
			"Let’s go for coffee","I’m sorry,I can’t","I have other plans","How about tomorrow?","Sure!","Yes, that’d be great!",
			"I’d love to come","Shall we go somewhere else?","I don’t  like the music here","Nothing special","This place  is great!",
			"What are  the main attractions?","How old is it?","May I take pictures here?","May I use a flash?",
			"Would you mind taking a picture for me?","Please pose with me","I’m looking for a/the ...","... city centre",
			"... police","... post  office","... public  toilet","... tourist information centre"};
	
	/**
	 * Cyrillic form of each phrase, displayed together with the transliteration at the same index.
	 */
	final String [] cemyilmaz = {"Я хотел бы поехать куда-нибудь отдохнуть",
			"Давайте сходим в какое-нибудь интересное место?","В какой кинотеатр пойдём?",
			"Хотите пойти со мной в оперу?","Я куплю билеты","У Вас есть  четыре  билета на сегодняшний вечер?","Сколько стоят билеты?",
			"Есть ли у вас билеты  на ...?","Действуют  ли у вас какие- нибудь  скидки?","Вы заказывали билеты?","Я зайду за Вами в семь часов",
			"Давайте сходим сегодня вечером в кино","Кто Ваши любимые артисты?","Когда начинается кино?","А этот фильм на английском языке?",
			"Покажите, где моё место, пожалуйста","Когда заканчивается представление?","Когда начинается представление?","Чем здесь можно заняться вечером?",
			"Где у вас можно послушать национальную музыку?","Есть ли у вас сегодня какой- нибудь  концерт?","Какую музыку они играют?","Сколько стоит входной билет?",
			"Хотите пойти куда-нибудь потанцевать?","Разрешите пригласить Вас на танец","Мне хочется  пойти \t...","... в бар",
			"... на концерт","... в ночной клуб","... в ресторан","... в театр",
			"Вы свободны сегодня вечером?","Вы свободны в эти выходные?","Пойдёмте, выпьем  кофе","Извините, я не могу",
			"У меня другие  планы","Как насчёт завтра?","Безусловно!","Да, это будет  замечательно!",
			"С удовольствием приду","Может, пойдём  куда-нибудь в другое  место?","Мне здесь не нравится музыка",
			"Ничего особенного","Здесь  великолепно!","Какие в вашей  местности основные достопримечательности?","Сколько лет этому?",
			"Здесь можно фотографировать?","Можно использовать вспышку?","Не могли бы Вы сфотографировать меня?",
			"Сфотографируйтесь со мной, пожалуйста","Я ищу ...","... центр  города","... полицию","... почту",
			"... общественный туалет","... справочную  службу для приезжих"};

	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) { 
	  // Pressing back opens MainActivity before the key is passed on to the default handling.
	  if (keyCode == KeyEvent.KEYCODE_BACK) { 
	   Intent i = new Intent();   // создаем обьект типа Intent
	   i.setClass(getApplicationContext(), MainActivity.class);
	   startActivity(i); 
	  } 
	  return super.onKeyDown(keyCode, event); 
	 } 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart);
		
		
		// The library is initialised here, before getAds is used further down to show an
		// interstitial.
		AppBrain.init(this);
		
		ImageButton RandomQuote, search,next,BackQuote;
		   Button answerButton , sonuc,dogru,yanlis;
		   RandomQuote=(ImageButton)findViewById(R.id.random);
		   search=(ImageButton)findViewById(R.id.searchButton);
		   next=(ImageButton)findViewById(R.id.next);
		   BackQuote=(ImageButton)findViewById(R.id.back);
		   final TextView display = (TextView) findViewById(R.id.textView1);
		   final TextView toplm = (TextView) findViewById(R.id.textView2);
		   answerButton = (Button) findViewById(R.id.sifat);
		   sonuc =(Button)findViewById(R.id.result);
		   dogru =(Button)findViewById(R.id.dogru);
		   yanlis =(Button)findViewById(R.id.yanlis);
		   final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		   display.setMovementMethod(new ScrollingMovementMethod());
		   Random numGen = new Random();
		   razmer=myMusic.length;
		   AppBrain.getAds().showInterstitial(this);
		   // nextInt returns 0 to razmer-1, so the three text arrays must be at least as long as
		   // myMusic or a draw would index past their end.
		   rNumber = numGen.nextInt(razmer);
		   
		  
		display.setGravity(Gravity.CENTER);
		System.out.println(cemyilmaz.length);
		// The first card is always shown in the unchecked layout, Cyrillic above transliteration,
		// and no clip is played for it.
		display.setText(cemyilmaz[rNumber] + '\n'
				+ rus[rNumber]);
		// Incrementing here matches the convention used by the random button, so the answer button
		// can reveal this first card through rNumber-1.
		rNumber++;
		
		checkBox1.setText("en");
		// One listener is shared by every player created below; each press builds a new
		// MediaPlayer, and this releases it once its clip has finished.
		OnCompletionListener gListener=new OnCompletionListener(){
			@Override
	        public void onCompletion(MediaPlayer mp){
	            mp.release();
	        }
	    };
	    checkBoxListener = new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Checked mode is labelled "ru" because the Russian side becomes the answer;
				// unchecked mode is labelled "en".
				if (checkBox1.isChecked()) { //Если чекбокс активен 
					checkBox1.setText("ru");
				} else if (!checkBox1.isChecked()) { //Если чекбокс не активен. 
					checkBox1.setText("en");
				}
			
			}
	    };
	    
	
		NextQuote = new OnClickListener() {

			public void onClick(View v) {
				
				Intent i = new Intent(); // создаем обьект Intent
				i.setClass(getApplicationContext(), Rest1.class);
				startActivity(i);
				
				
				}
			};
			
		next.setOnClickListener(NextQuote);
		
		
		search.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				Intent i = new Intent(); // создаем обьект Intent
				i.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(i);
				
				
				}
			});
		
		BackQuote.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				Intent i = new Intent(); // создаем обьект Intent
				i.setClass(getApplicationContext(), Rest.class);
				startActivity(i);
				
				
				}
			});
		
	    
	    dogru.setOnClickListener(new OnClickListener()
	    {

			

			public void onClick(View v) {
				
				// Only the first mark after a draw is counted: a second tap finds flag at 1 and
				// just increments it further.
				if(flag==0){
				vern=vern+1;
				toplam=toplam+1;
				toplm.setText("Total: "+toplam);
				}
	
				flag++;
			}

			
	    });
	    
	    yanlis.setOnClickListener(new OnClickListener()
	    {

			

			public void onClick(View v) {
				
				if(flag==0){
				nevrn=nevrn+1;
				toplam=toplam+1;
				toplm.setText("Total: "+toplam);
				}
	
				flag++;
			}

	    });
	    
	    sonuc.setOnClickListener(new OnClickListener()
	    {

			public void onClick(View v) {
				// vern is converted to float by the division; with 3 correct out of 4 scored,
				// 3/4*100 gives 75.0 and the "Good" text. With nothing scored, toplam is 0 and the
				// quotient is NaN, so no branch matches and the display is left unchanged.
				otvet=((vern/toplam)*100);
				
				if(otvet<20.0f){
					display.setText("Correct: "+vern+'\n'+
	                        "Incorrect: "+nevrn+
	                        '\n'+"Result: "+String.format("%.1f",otvet)+"% "+"Correct"+'\n'+"Bad");
					}
				// The ranges share their end points and every if is tested, so at exactly 40, 60
				// or 85 the later branch runs last and its text overwrites the earlier one; 40.0
				// ends as "Average".
				if(otvet>=20.0f&&otvet<=40.0f){
					display.setText("Correct: "+vern+'\n'+
	                        "Incorrect: "+nevrn+
	                        '\n'+"Result: "+String.format("%.1f",otvet)+"% "+"Correct"+'\n'+"You can do better");
					}
				if (otvet>=40.0f&&otvet<=60.0f)	{
						display.setText("Correct: "+vern+'\n'+
	                        "Incorrect: "+nevrn+
	                        '\n'+"Result: "+String.format("%.1f",otvet)+"% "+"Correct"+'\n'+"Average");
					}
				if (otvet>=60.0f&&otvet<=85.0f)		{
						display.setText("Correct: "+vern+'\n'+
	                        "Incorrect: "+nevrn+
	                        '\n'+"Result: "+String.format("%.1f",otvet)+"% "+"Correct"+'\n'+"Good");
					}
				if (otvet>=85.0f&&otvet<=100.0f)		{
						display.setText("Correct: "+vern+'\n'+
	                        "Incorrect: "+nevrn+
	                        '\n'+"Result: "+String.format("%.1f",otvet)+"% "+"Correct"+'\n'+"Excelent");
					}
			
			} 

			
	    });
		
		RandomQuote.setOnClickListener(new OnClickListener() {

			
			
			public void onClick(View v) {
				
				

				   Random numGen = new Random();
				   // A fresh Random is drawn on each press, and the same phrase can come up again.
				   rNumber = numGen.nextInt(razmer);
				   
				   // Checked mode shows only the English prompt and plays nothing until the answer
				   // is asked for.
				   if(checkBox1.isChecked()){ display.setText(names[rNumber]);
					rNumber++;
					answerButton.setText("Answer");
					// Resetting flag lets the next marking press be scored for this new card.
					flag=0;
				}else if(!checkBox1.isChecked()){ display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
				rNumber++;
				flag=0;
				answerButton.setText("Answer");
				MediaPlayer mp = MediaPlayer.create(Rest2.this, myMusic[rNumber-1]);
				mp.setOnCompletionListener(gListener);
				mp.start();
				}
				
			}

			
	    });
		
		
		answerButton.setOnClickListener(new OnClickListener()
	    {

			public void onClick(View v) {
				
				// The answer is the side the current mode hides, Russian in checked mode and
				// English otherwise, and the clip is played in both cases, so it sounds again in
				// unchecked mode.
				if(checkBox1.isChecked()){ answerButton.setText(cemyilmaz[rNumber-1]+'\n'+rus[rNumber-1]);
				MediaPlayer mp = MediaPlayer.create(Rest2.this, myMusic[rNumber-1]);
				mp.setOnCompletionListener(gListener);
				mp.start();
				}else if(!checkBox1.isChecked()){answerButton.setText(names[rNumber-1]);
				MediaPlayer mp = MediaPlayer.create(Rest2.this, myMusic[rNumber-1]);
				mp.setOnCompletionListener(gListener);
				mp.start();
				}
				
			}

	    });
		// The checkbox only relabels itself; the displayed card keeps its side until the next
		// random draw.
		checkBox1.setOnClickListener(checkBoxListener);

}
}
