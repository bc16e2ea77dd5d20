/*
 * Runs a restaurant-phrase flash-card drill. Four parallel arrays hold each phrase's audio clip,
 * transliterated Russian, English and Cyrillic text at the same index, and onCreate wires buttons
 * that pick a random phrase, reveal its translation with sound, and tally self-graded answers. The
 * shared rNumber holds the current index plus one, so every handler reads element rNumber-1. flag
 * is reset on each new phrase, so only the first correct or incorrect click per phrase changes the
 * counters. The checkbox sets the direction: checked shows English and reveals Russian, unchecked
 * shows Russian with audio and reveals English.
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

public class Restoran2 extends Activity { 
	
	  /**
	   * After each pick this is one more than the shown index; for example, drawing index 5 stores
	   * 6, and the answer button then reads element 5.
	   */
	  int rNumber = 0;
	  /**
	   * Zero means the current phrase has not been graded yet; each grade click increments it, and
	   * only a click made while it is zero is counted.
	   */
	  int flag=0;
	  /**
	   * Count of phrases graded correct; nevrn below counts those graded incorrect.
	   */
	  int vern=0;
	  int nevrn=0;
	  /**
	   * Number of graded phrases, shown as "Total:" and used as the divisor for the percentage.
	   */
	  float toplam=0;
	  /**
	   * Percentage correct, recomputed each time the result button is pressed.
	   */
	  float otvet=0;
	  float score=0;
	  float total=1;
	  OnClickListener checkBoxListener;
	  OnClickListener NextQuote;
	  /**
	   * Phrase count taken from myMusic's length and used as the exclusive bound for random
	   * indexes into all four arrays.
	   */
	  int razmer;
	  
	  /**
	   * Raw audio resource ids; position i is the clip for phrase i in rus, names and cemyilmaz,
	   * so all four arrays must stay in the same order and length.
	   */
	  final int[] myMusic = new int[]{
			  R.raw.yahochest, R.raw.yahochpt, R.raw.yabichtn, R.raw.zdesestrestr, R.raw.vimojtporkm, R.raw.chtonibd, R.raw.skajtchb,
			  R.raw.yahotlbiprb, R.raw.zdespoblzst, R.raw.yahotlbipotvk, R.raw.mnenujnstlnadv, R.raw.uvaseststlk, R.raw.umenzkz, R.raw.chtbiviposvt, R.raw.uvasestmnnaangl,
			  R.raw.vibudpitch, R.raw.yapredpch, R.raw.nehotitl, R.raw.nehotilvchmlk, R.raw.prinistmnpjl, R.raw.fruktsok, R.raw.bezalknp,
			  R.raw.vodu, R.raw.chernkofe, R.raw.kofesmlk, R.raw.minerlnvd, R.raw.bochkpiv, R.raw.butilkvina, R.raw.krasnvin,
			  R.raw.yabihotlporvn, R.raw.yavigitrn, R.raw.yaneyem, R.raw.kurits, R.raw.ribu, R.raw.vitchinu, R.raw.aetobldmsn,
			  R.raw.vimojtprigt, R.raw.vetmbld, R.raw.yaemtolkfrkt, R.raw.priyatngapp, R.raw.ochnvksn, R.raw.zavashzdrv, R.raw.dolgletjzn,
			  R.raw.offitsnt, R.raw.peredmnsl, R.raw.zaksk, R.raw.govdn, R.raw.measo, R.raw.kuritsa,
			  R.raw.utka, R.raw.yagnk, R.raw.svinin, R.raw.riba, R.raw.zavtrak, R.raw.obed, R.raw.ujin,
			  R.raw.vilka, R.raw.noj, R.raw.stakan, R.raw.tarelka, R.raw.salfetka, R.raw.pit, R.raw.esti, R.raw.eda, R.raw.nejlteshkf,
			  R.raw.dapjlst, R.raw.netspsb, R.raw.mnedostchn, R.raw.netspsyangl, R.raw.nadschmstn, R.raw.ofitsndmnmn, R.raw.viujevibrl,
			  R.raw.yazakjt, R.raw.chtobivihotl, R.raw.goreachshkld, R.raw.pivo, R.raw.vino, R.raw.ledpjlst, R.raw.bezlda,
			  R.raw.gdenahdtualt, R.raw.shetpjlst,R.raw.chekpjlst, R.raw.mojnpopsch, R.raw.zdachnen
	  };
	    
	   /**
	    * Latin transliteration of each phrase, shown on the line below the Cyrillic text.
	    */
	   final String rus[] = {"Ja hochu est'", "Ja hochu pit'", "Ja by chto-nibud' siel", "Zdes' est' poblizosti horoshij restoran?",
			   "Vy mozhete porekomendovat' horoshij restoran?", "Chto-nibud', gde ne slishkom dorogo", "Skazhite, chto by Vy hoteli poest'?", "Ja hotel by poprobovat' luchshie mestnye bljuda",
			   "Zdes' poblizosti est' kitajskij restoran?", "Ja hotel by pojti v kitajskij restoran", "Mne nuzhen stol na dvoih", "U vas est' stolik u okna?",
			   "U menja zakaz", "Chto by Vy posovetovali?", "U vas est' menju na anglijskom?", "Vy budete pit' chaj ili kofe?", "Ja predpochitaju chashechku chaja",
			   "Ne hotite li polozhit' v chaj sahar", "Ne hotite li v chaj dobavit' moloka", "Prinesite mne, pozhalujsta ...", "... fruktovyj sok", "... bezalkogol'nyj napitok",
			   "... vodu", "... chjornyj  kofe", "... kofe  s molokom", "... mineral'nuju vodu", "... bochkovoe pivo", "... butylku vina", "... krasnoe vino",
			   "Ja by hotel  poprobovat' vino mestnogo proizvodstva", "Ja vegetarianec", "Ja ne em ...", "... kuricu", "... rybu", "... vetchinu",
			   "A jeto bljudo mjasnoe?", "Vy mozhete prigotovit' jeto bez mjasa?", "V jetom bljude  est'  jajco?", "Ja em tol'ko  frukty  i ovoshhi", "Prijatnogo appetita!",
			   "Ochen' vkusno", "Za Vashe zdorov'e!", "Dolgih let zhizni!", "Oficiant", "Peredajte mne sol' pozhalujsta", "Zakuska", "Govjadina", "Mjaso",
			   "Kurica", "Utka", "Jagnjonok", "Svinina", "Ryba", "Zavtrak", "Obed", "Uzhin", "Vilka", " Nozh", " Stakan", " Tarelka", " Salfetka", "Pit'", "Est'", "Eda",
			   "Ne zhelaete eshhjo kofe?", "Da pozhalujsta", "Net spasibo", "Mne dostatochno", "Net spasibo.Ja ne goloden", "Nadejus', chto jeto mesto ne zanjato?",
			   "Oficiant, dajte mne, pozhalujsta, menju", "Vy uzhe vybrali?" ,"Ja zakazhu to zhe samoe","Chto by Vy hoteli na desert?",
			   "Gorjachij shokolad", "Pivo", "Vino", "Ljod pozhalujsta", "Bez l'da pozhalujsta", "Gde nahoditsja tualet?", "Schjot, pozhalujsta", "Chek, pozhalujsta", "Mozhno poprosit' schjot?", "Sdachi ne nado"};
	    
	   /**
	    * English text for each phrase, shown as the prompt or the answer depending on the
	    * checkbox.
	    */
	   final String names[] = {"I'm hungry", "I'm  thirsty", "I feel like eating something", "Are there any good restaurants around here?",
			   "Can you recommend a good place to eat?", "Some place not too expensive", "Tell me what you want to eat?", "I want to eat the best local food",
			   "Is there a Chinese restaurant near here?", "I'd like to go to a Chinese restaurant", "I would like a table for two", "Do you have a table by the window?",
			   "I have a reservation", "What do you recommend?", "Is there an English menu?", "Do you like tea or coffee?", "I prefer a cup of tea",
			   "Do you take sugar in your tea?", "Do you take milk in your tea?", "I’d like a ...", "... fruit juice", "... soft drinks",
			   "... water", "... black  coffee", "... coffee with a dash of milk", "... mineral water", "... draught beer", "... bottle of wine",
			   "... red wine", "We’d like to try a local wine", "I’m a vegetarian", "I don’t  eat ...", "... chicken", "... fish", "... ham",
			   "Does this dish have  meat?", "Could you cook this without meat?", "Does it contain eggs?", "I only eat fruit  and vegetables", "Bon appetit!", "Very delicious!",
			   "Cheers!", "Long life to you!", "Waiter!", "Pass me the salt please", "Snack", "Beef", "Meat", "Chicken", "Duck", "Lamb", "Pork", "Fish", "Breakfast", "Lunch", "Dinner",
			   "Fork", "Knife", "Glass", "Plate", "Napkin", "To drink", "To eat", "Food", "Won't you have some more coffee", "Yes, please",
			   "No, thank you", "I've had enough", "No, thank you. I'm not hungry", "I hope this seat isn't taken?", "Waiter, can I have the menu?",
			   "Have you made your choice?", "I'll take the same","What do you want for desert?", "Hot chocolate", "Beer", "Wine",
			   "Ice pleace", "No ice pleace", "Where is the toilet?", "Bill, please", "Check, please", "Could I have the bill, please?", "Keep the change, please"};
	   
	   /**
	    * Cyrillic text for each phrase, always shown together with its transliteration.
	    */
	   final String cemyilmaz[] = {"Я хочу есть", "Я хочу пить", "Я бы что-нибудь съел", "Здесь есть поблизости хороший ресторан?",
			   "Вы можете порекомендовать хороший ресторан?", "Что-нибудь, где не слишком дорого", "Скажите, что бы Вы хотели поесть?", "Я хотел бы попробовать лучшие местные блюда",
			   "Здесь поблизости есть китайский ресторан?", "Я хотел бы пойти в китайский ресторан", "Мне нужен стол на двоих", "У вас есть столик у окна?",
			   "У меня заказ", "Что бы Вы посоветовали?", "У вас есть меню на английском?", "Вы будете пить чай или кофе?", "Я предпочитаю чашечку чая",
			   "Не хотите ли положить в чай сахар", "Не хотите ли в чай добавить молока", "Принесите мне, пожалуйста ...", "... фруктовый сок", "... безалкогольный напиток",
			   "... воду", "... чёрный  кофе", "... кофе  с молоком", "... минеральную воду", "... бочковое пиво", "... бутылку вина", "... красное вино",
			   "Я бы хотел  попробовать вино местного производства", "Я вегетарианец", "Я не ем ...", "... курицу", "... рыбу", "... ветчину",
			   "А это блюдо мясное?", "Вы можете приготовить это без мяса?", "В этом блюде  есть  яйцо?", "Я ем только  фрукты  и овощи", "Приятного аппетита!",
			   "Очень вкусно", "За Ваше здоровье!", "Долгих лет жизни!", "Официант", "Передайте мне соль пожалуйста", "Закуска", "Говядина", "Мясо", "Курица", "Утка", "Ягнёнок", "Свинина", "Рыба", "Завтрак", "Обед", "Ужин", "Вилка", " Нож", " Стакан", " Тарелка", " Салфетка", "Пить", "Есть", "Еда",
			   "Не желаете ещё кофе?", "Да пожалуйста", "Нет спасибо", "Мне достаточно", "Нет спасибо.Я не голоден", "Надеюсь, что это место не занято?", "Официант, дайте мне, пожалуйста, меню",
			   "Вы уже выбрали?", "Я закажу то же самое", "Что бы Вы хотели на десерт?", "Горячий шоколад", "Пиво", "Вино", "Лёд пожалуйста", "Без льда пожалуйста", "Где находится туалет?", "Счёт, пожалуйста",
			   "Чек, пожалуйста", "Можно попросить счёт?", "Сдачи не надо"};
	   
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Back starts MainActivity as a new activity, then the event still goes to the default
		 // handling in super.
		 if (keyCode == KeyEvent.KEYCODE_BACK){
			 Intent i = new Intent();
				i.setClass(getApplicationContext(), MainActivity.class);
				startActivity(i);	 
		 }
		 
		 return super.onKeyDown(keyCode, event);
	 }

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// The cart layout must contain every id looked up below, or the later calls on these views
		// fail.
		setContentView(R.layout.cart);
	    ImageButton RandomQuote =  (ImageButton) findViewById(R.id.random);
	    ImageButton search =  (ImageButton) findViewById(R.id.searchButton);
	    ImageButton next =  (ImageButton) findViewById(R.id.next);
	    ImageButton BackQuote =  (ImageButton) findViewById(R.id.back);
	    final TextView display = (TextView) findViewById(R.id.textView1);
	    final TextView toplm = (TextView) findViewById(R.id.textView2);
	    final Button answerButton = (Button)findViewById(R.id.sifat);
	    Button sonuc =  (Button) findViewById(R.id.result);
	    Button dogru =  (Button) findViewById(R.id.dogru);
	    Button yanlis =  (Button) findViewById(R.id.yanlis);
	    final CheckBox checkBox1 = (CheckBox)findViewById(R.id.checkBox1);
	   
	    
	    // Lets long text, such as the multi-line result summary, scroll inside the display view.
	    display.setMovementMethod(new ScrollingMovementMethod());
        Random numGen = new Random();
		razmer = myMusic.length;
		// The first phrase is shown in Russian without audio, whatever the checkbox state.
		rNumber = numGen.nextInt(razmer);
		display.setGravity(Gravity.CENTER);
		System.out.println(cemyilmaz.length);
		display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
		
		// Keeps the index-plus-one convention so the answer button works even before Random is
		// first pressed.
		rNumber++;
		// The label starts as "en" to match the checkbox's unchecked state.
		checkBox1.setText("en");
	
	    // Shared by every player created below; it releases each player once its clip finishes, so
	    // no player is reused after playback.
	    OnCompletionListener gListener = new OnCompletionListener() {			
			@Override
			public void onCompletion(MediaPlayer mp) { 
				mp.release();				
			}
		}; 
		        
		// Changes only the label. The mode is read from isChecked at each later click, so toggling
		// leaves the displayed phrase alone until the next random pick.
		checkBoxListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkBox1.isChecked()) { checkBox1.setText("ru");
				                           } else if (checkBox1.isChecked()!= true) { checkBox1.setText("en"); }		                        
		    	    } };
		
		// Next opens Restoran1; the back button below opens Restoran.
		NextQuote = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(getApplicationContext(), Restoran1.class);
				startActivity(i);
		    	    } };
		    
		    	next.setOnClickListener(NextQuote);
				    		
				search.setOnClickListener(new OnClickListener() {
					 @Override
					public void onClick(View v) {
					 Intent i = new Intent();
					 i.setClass(getApplicationContext(), SearchActivity.class);
					startActivity(i);		 
						            } 
				                               });
				
				BackQuote.setOnClickListener(new OnClickListener() {
					 @Override
					public void onClick(View v) {
					 Intent i = new Intent();
					 i.setClass(getApplicationContext(), Restoran.class);
					startActivity(i);	 
						            } 
				                                       });

		    	// A correct grade adds to vern and toplam and refreshes the total only while flag
		    	// is zero; flag rises on every click. For example, two taps on one phrase count
		    	// once, and the second only moves flag from 1 to 2.
		    	dogru.setOnClickListener(new OnClickListener() {
					     

					     @Override
						public void onClick(View v) {
							if (flag==0) { vern=vern+1;
							                    toplam=toplam+1;
							                    toplm.setText("Total: " + toplam);} 
							                             flag++; }
					                                     } 
				                                       );

		    	// Mirrors the correct button, but adds to nevrn instead of vern.
		    	yanlis.setOnClickListener(new OnClickListener() {
					 

					 @Override
					public void onClick(View v) {
						if (flag==0) { nevrn=nevrn+1;
						                    toplam=toplam+1; 
						                    toplm.setText("Total: " + toplam);} 
						                              flag++; }
														} );
					
			 sonuc.setOnClickListener(new OnClickListener() {
					 

					 @Override
					public void onClick(View v) {

		    		 // Because toplam is a float, the division is floating point. For example,
		    		 // vern 3 and toplam 4 give 75.0, which falls in the Good band.
		    		 otvet=(vern/toplam)*100;
		    		 // The five band tests are separate ifs, not else-if, so a value on a shared
		    		 // bound is matched twice and the later text wins; 40.0 ends as Average and
		    		 // 60.0 as Good.
		    		 if (otvet<20) {display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct" + "\nBad");}
		    		 if (otvet>=20 && otvet<=40) {display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct" + "\nYou can do better");}
		    		 if (otvet>=40 && otvet<=60) {display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct" + "\nAverage");}
		    		 if (otvet>=60 && otvet<=85) {display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct" + "\nGood");}	
		    		 if (otvet>=85 && otvet<=100) {display.setText("Correct: "+vern+"\nIncorrect: "+nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct" + "\nExcelent");}	
					            }  
                                        } );
	    	
	    	 RandomQuote.setOnClickListener(new OnClickListener() {
     	
	    		 @Override
					public void onClick(View v) { 
				         // Each press draws a fresh index, puts the answer button back to
				         // "Answer", and sets flag to 0 so the new phrase can be graded once.
				         Random numGen = new Random();
				 	     rNumber = numGen.nextInt(razmer);
				 	  // Checked mode shows the English prompt and plays no sound until the answer
				 	  // is revealed.
				 	  if (checkBox1.isChecked()) { display.setText(names[rNumber]);
				 	                                     rNumber++;
				 	                                     answerButton.setText("Answer");
				 	                                     flag=0;
				 	                               } else if (checkBox1.isChecked() != true) { display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
                                                                                               rNumber++;
                                                                                               flag=0;
                                                                                               answerButton.setText("Answer");
                                                                                               // rNumber has already been incremented, so the clip
                                                                                               // index is rNumber-1, the phrase just displayed.
                                                                                               MediaPlayer mp = MediaPlayer.create(Restoran2.this, myMusic[rNumber-1]);
				                                                                               mp.setOnCompletionListener(gListener);
				                                                                               mp.start(); }
			                                          } } );
	    
	   answerButton.setOnClickListener(new OnClickListener() {
	    		 
		 @Override
		public void onClick(View v) {
		 // Checked mode writes the Russian answer onto the button itself and plays the clip.
		 if (checkBox1.isChecked()) {answerButton.setText(cemyilmaz[rNumber-1]+'\n'+rus[rNumber-1]);
				                            MediaPlayer mp = MediaPlayer.create(Restoran2.this, myMusic[rNumber-1]);
				                            mp.setOnCompletionListener(gListener);
				                            mp.start(); } 
		                               else if (checkBox1.isChecked()!= true) { answerButton.setText(names[rNumber-1]);
				                                                                         MediaPlayer mp = MediaPlayer.create(Restoran2.this, myMusic[rNumber-1]);
				                                                                         mp.setOnCompletionListener(gListener);
				                                                                         mp.start(); }	   
				      	                     } } );
	                               
	    // The checkbox listener is created earlier and stored in a field; it only takes effect
	    // once attached here.
	    checkBox1.setOnClickListener(checkBoxListener);
	
	    }

}
