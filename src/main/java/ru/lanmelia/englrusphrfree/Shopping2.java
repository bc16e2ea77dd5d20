/*
 * Runs a shopping-phrase flashcard drill built on four parallel arrays that share one index: an
 * audio clip, a Latin-letter spelling, an English phrase and a Cyrillic phrase. The random button
 * picks an index and shows one side of the card, and the answer button later reveals the other
 * side using the index it remembers. The checkbox chooses which side is the prompt. Two marking
 * buttons count one verdict per card, and the result button turns those counts into a percentage
 * and a rating.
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

import java.util.Random;

public class Shopping2 extends Activity {
	  
		  /**
		   * On the back key, starts MainActivity and then still passes the event to the default
		   * handler, so the normal back action follows.
		   */
		  @Override
		    public boolean onKeyDown(int keyCode, KeyEvent event)
		    {
		    	if(keyCode == KeyEvent.KEYCODE_BACK)
		    	{
		    		Intent i = new Intent();
		            i.setClass(getApplicationContext(), MainActivity.class);
		              startActivity(i);	  
		    		}
		        return super.onKeyDown(keyCode, event);
		        	
		    }
		  
		   

		/**
		 * Both listeners are created in onCreate. They are kept as fields rather than locals.
		 */
		OnClickListener NextQuote;
		OnClickListener checkBoxListener;
		/**
		 * The number of clips, which is the exclusive upper bound for random picks; it is set from
		 * myMusic so every index it allows must also exist in the three text arrays.
		 */
		int razmer;
	 /**
	  * rNumber is kept one past the shown card, so readers use rNumber-1. flag counts marking taps
	  * since the last pick, and only the tap made while it is 0 is scored. vern and nevrn count
	  * correct and incorrect marks.
	  */
	 int rNumber = 0;int flag = 0;int vern = 0;int nevrn= 0;
	 /**
	  * toplam is the number of scored cards and otvet the percentage correct; toplam is a float so
	  * the division in the result handler is not integer division.
	  */
	 float toplam = 0;float otvet = 0;float score = 0;float total=1;
		 /**
		  * Entry i is the audio clip for phrase i in rus, names and cemyilmaz, so any insertion
		  * must be made at the same position in all four arrays.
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
				  R.raw.uvasestpozdrv
				 
	};
		 /**
		  * Latin-letter spellings shown under the Cyrillic text, matched by index to cemyilmaz.
		  */
		 final String rus [] = new String[] {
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
				 "U vas est' pozdravitel'nye otkrytki?"
				 
				
	};
		 /**
		  * English prompts or answers, matched by index to the clips.
		  */
		 final String names [] = new String[] {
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
				 "Do you have any greeting cards?"
	};
		 /**
		  * Cyrillic phrases, shown first on a card with the matching rus entry on the next line.
		  */
		 final String cemyilmaz [] = new String[] {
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
	"У вас есть поздравительные открытки?"
	 
		 };
	 
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.cart);
	      final ImageButton RandomQuote = (ImageButton) findViewById (R.id.random);
	      final ImageButton search = (ImageButton) findViewById (R.id.searchButton);
	      final ImageButton next = (ImageButton) findViewById (R.id.next);
	      final ImageButton BackQuote = (ImageButton) findViewById (R.id.back);
	      final TextView display = (TextView) findViewById (R.id.textView1);
	     final TextView toplm = (TextView) findViewById (R.id.textView2);Button answerButton = (Button) findViewById(R.id.sifat);
	    final Button sonuc = (Button) findViewById(R.id.result);
        final Button dogru = (Button) findViewById(R.id.dogru);
        final Button yanlis = (Button) findViewById(R.id.yanlis);final CheckBox checkBox1=(CheckBox)findViewById(R.id.checkBox1);
	     // Lets the text view scroll when a long result or phrase overflows it.
	     display.setMovementMethod(new ScrollingMovementMethod());
	      Random numGen = new Random();
	      razmer = myMusic.length;
	      // Gives a value from 0 to razmer-1, so it is always a valid index into all four arrays.
	      rNumber = numGen.nextInt (razmer); 
	      display.setGravity(Gravity.CENTER);
	      System.out.println (cemyilmaz.length);
	      // The first card is always shown on the Cyrillic side and no clip plays for it. The
	      // increment below keeps the one-past convention, so the answer button can reveal this
	      // card right away.
	      display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
	      rNumber++;
	      checkBox1.setText("en");
	      OnCompletionListener gListener;
	       // Releases each player once its clip ends; every player created below gets this
	       // listener, so a new one is made on each playback rather than reused.
	       gListener = new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release(); }
		};

	        // Only relabels the box: "ru" when checked, "en" when unchecked. The card shown does
	        // not change until the next pick.
	        checkBoxListener = new OnClickListener() {
		        public void onClick(View v) {
		      if (checkBox1.isChecked())
		      { checkBox1.setText("ru"); }
		      else if (!checkBox1.isChecked())  
		      { checkBox1.setText("en"); }
		        }
		      };	 
	      
	     // Opens Shopping1 as a new activity; the other navigation buttons work the same way with
	     // their own targets.
	     NextQuote = new OnClickListener() {
		     public void onClick(View v) {
	   Intent i = new Intent();
       i.setClass(getApplicationContext(), Shopping1.class);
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
			       i.setClass(getApplicationContext(), Shopping.class);
			         startActivity(i);
		     }
		});
		
		
		// Marks the current card correct. The flag check means repeated taps on this or the wrong
		// button before the next pick add nothing, but flag still climbs.
		dogru.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	
		    	if (flag==0) {vern++;toplam+=1;
		    	toplm.setText("Total: "+toplam); }
		    	flag++;
		    }
		});
		// Same as the correct button but adds to nevrn, so toplam always equals vern plus nevrn.
		yanlis.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	
		    	if (flag==0) {nevrn++;toplam+=1;
		    	toplm.setText("Total: "+toplam);
		    	}
		    	flag++;
		    }
		});
		
		sonuc.setOnClickListener(new OnClickListener() {
		    @Override
		    public void onClick(View v) {
				// For example, 3 correct of 4 scored gives 3/4*100 = 75, which reaches only the
				// "Good" branch. With nothing scored, 0/0 is NaN, every comparison below is false
				// and the display keeps its text.
				otvet = (vern/toplam)*100;
				if (otvet<20) { display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f", otvet)
						+"% Correct\nBad"); }
				// The ranges share their end points and are all checked, so the last matching
				// branch writes last. For example, exactly 40 shows "Average" and exactly 60 shows
				// "Good".
				if (otvet>=20 && otvet<=40) 
			{ display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f", otvet)
						+"% Correct\nYou can do better"); }
				if (otvet>=40 && otvet<=60) 
			{ display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f", otvet)
						+"% Correct\nAverage"); }
				if (otvet>=60 && otvet<=85)
				{ display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+
				String.format("%.1f", otvet)+"%" +" Correct\nGood"); }
				// A score of exactly 85, such as 17 of 20, matches both this range and the one
				// above, and ends as "Excelent".
				if (otvet>=85 && otvet<=100) 
			{ display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+
				String.format("%.1f", otvet)+"%" +" Correct\nExcelent"); }
		    }
		});
	   
	      // Picks a new card, resets the answer button text and re-arms scoring by setting flag to
	      // 0.
	      RandomQuote.setOnClickListener(new OnClickListener() {
		     public void onClick(View v) {
	      Random numGen = new Random();
	      rNumber = numGen.nextInt (razmer); 
	     
	      // When checked, the English phrase is the prompt and no sound plays until the answer is
	      // asked for.
	      if (checkBox1.isChecked())
	      { display.setText(names[rNumber]); 
	      rNumber++;
		     answerButton.setText("Answer");flag=0; }
	      else if (!checkBox1.isChecked())  
	      { display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);rNumber++;flag=0;
		     answerButton.setText("Answer"); 
		     MediaPlayer mp = MediaPlayer.create(Shopping2.this, myMusic[rNumber-1]);
		     mp.setOnCompletionListener(gListener);
		     mp.start();}	
	      
		     }
		});
	      // Reveals the side not shown as the prompt, on the button itself, and plays the clip for
	      // the same card. It reads the checkbox now, not as it was when the card was picked, so
	      // toggling in between reveals the same side as the prompt.
	      answerButton.setOnClickListener(new OnClickListener() {
			     public void onClick(View v) {
			    	 // rNumber-1 is always the last shown card, because every pick, including the
			    	 // first one in onCreate, increments rNumber right after showing it.
			    	 if (checkBox1.isChecked())
				      { answerButton.setText(cemyilmaz[rNumber-1]+'\n'+rus[rNumber-1]);
				     MediaPlayer mp = MediaPlayer.create(Shopping2.this, myMusic[rNumber-1]);
				     mp.setOnCompletionListener(gListener);
				     mp.start(); }
				      else if (!checkBox1.isChecked())  
				      { answerButton.setText(names[rNumber-1]);
				      MediaPlayer mp = MediaPlayer.create(Shopping2.this, myMusic[rNumber-1]);
				      mp.setOnCompletionListener(gListener);
				      mp.start(); }	
			     }
			});  
	      
		   // Attached last, after all the other handlers are set up.
		   checkBox1.setOnClickListener(checkBoxListener);
	     }

}
