/*
 * Runs a phrase quiz in which three buttons each show a randomly picked phrase and a prompt shows
 * the matching phrase in the other language, and it keeps a running score for as long as the
 * activity lives. The arrays built in onCreate are read with one shared index, so entry i of the
 * English, Cyrillic, transliteration and audio arrays must describe the same phrase. choices holds
 * the three button indexes plus the prompt index, and it is shared by every click listener. The
 * play button rolls a new round and clears flag; a button click grades the answer only while flag
 * is 0, then updates the counters, shows the result text and, for a right answer, plays that
 * phrase's clip.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appbrain.AppBrain;

import java.util.Random;

public class Greetings1 extends Activity
{   
	/**
	 * Percentage of rounds answered correctly, recomputed after every graded click as dogru /
	 * total * 100.
	 */
	float otvet=0;
	float score=0;
	float total=0;	
	/**
	 * Count of correct answers. It is an int, but dividing it by the float total gives a float
	 * result, so the percentage is not cut down by integer division.
	 */
	int dogru=0;
	/**
	 * Count of wrong answers; it is only increased and never enters the percentage.
	 */
	int yanlis=0;
	/**
	 * Round lock: 0 means the current round is still open, and any graded click raises it so later
	 * clicks in the same round do nothing until the play button sets it back to 0.
	 */
	int flag=0;
	OnClickListener checkBoxListener;
	/**
	 * Number of phrases in one array, used as the exclusive bound for every random pick, so any
	 * index drawn is valid for all four parallel arrays.
	 */
	int razmer;
	@Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         // The back key first opens MainActivity, and the event still goes to the superclass below
         // so the platform's own back handling runs as well.
         if (keyCode== KeyEvent.KEYCODE_BACK) {

     		Intent i = new Intent();
 			i.setClass(getApplicationContext(), MainActivity.class);
 			startActivity(i);
 	}
         return super.onKeyDown(keyCode, event);
}
     
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.bilgi);
             //---------------------------------Variables---------------------------------------------------//
             int[]myMusic={R.raw.privet,R.raw.zdrastv,R.raw.dobrutr,R.raw.dobrden,R.raw.dobrvech,R.raw.dobrnoch,R.raw.kakpojiv,R.raw.kakdela,
            		       R.raw.yaradvasvd,R.raw.hochuvamr,R.raw.hochvampd,R.raw.etomoidrbil,R.raw.biletomeri,R.raw.bilvizndjn,R.raw.yabihotlprd,
            		       R.raw.spasbochn,R.raw.spasbnepl,R.raw.kaksomoch,R.raw.vsevprdk,R.raw.kaksem,R.raw.dosvidn,R.raw.poka,
            		       R.raw.doskorvstr,R.raw.dozavtr,R.raw.dovstrch,R.raw.yadoljn,R.raw.jalchtoviuhd,R.raw.vivednetorp,R.raw.nadeiusm,
            		       R.raw.radbilv,R.raw.vozvrposk};
          
             //---------------------------------Arrays------------------------------------------------------//
             String [] rus={"Privet! ","Zdravstvujte!","Dobroe  utro!","Dobryj den'!","Dobryj vecher!","Dobroj nochi!",
            		        "Kak pozhivaete?","Kak dela?","Ja rad Vas videt'!","Hochu vam predstavit' svoego druga Bila",
            		        "Hochu vam predstavit' svoju podrugu ...","Jeto moj drug Bil","Bil, jeto Mjeri","Bil, Vy znaete Dzhona?",
            		        "Ja by hotel  predstavit' Vas ...","Spasibo, ochen' horosho","Spasibo, neploho","Kak samochuvstvie?",
            		        "Vse v porjadke","Kak sem'ja?","Do svidanija!","Poka!","Do skoroj vstrechi!","Do zavtra!","Do vstrechi!",
            		        "Ja dolzhen idti","Zhal', chto Vy uhodite","Vy ved' ne toropites'?","Nadejus', my eshhe vstretimsja","Rad byl Vas videt'",
            		        "Vozvrashhajtes' poskoree"};
            		        
            		        
             
             // English texts; index i matches index i in rus, namesr and myMusic, and all four
             // arrays hold 31 entries.
             String[]names ={ "Hi!","Hello!","Good morning!","Good afternoon!"," Good evening!"," Good night!",
            		          "How are  you?","What’s up?","I'm glad to see you!", "I’d like you to meet my friend Bill ",
            		          "I’d like you to meet my girlfriend ... ", "This is my friend Bill ", "Bill, (this  is) Mary", 
            		          "Bill, do you know John? ", "I’d like to introduce you to ...", "Thank you, very well", 
            		          "Thank you, not so bad", "How are you feeling?",  "I'm all right","How's your family?", 
            		          "Good-bye!", "Bye-bye!", "See you soon!", "See you tomorrow!","See you later!", "I must go now",
            		          "I'm sorry to see you go", "You're not in a hurry, are you?", "I hope we'll meet again",
            		          "I've enjoyed seeing you", "Come back soon"};
            		          
            		          
             
             // Cyrillic texts. Their length sets razmer, so adding a phrase means adding it at the
             // same position in all four arrays.
             String[]namesr ={ "Привет! ","Здравствуйте!","Доброе  утро!","Добрый день!","Добрый вечер!","Доброй ночи!","Как поживаете?",
            		           "Как дела?","Я рад Вас видеть!","Хочу вам представить своего друга Била","Хочу вам представить свою подругу ...",
            		           "Это мой друг Бил","Бил,  (это) Мэри","Бил, Вы знаете Джона?","Я бы хотел  представить Вас ...","Спасибо, очень хорошо",
            		           "Спасибо, неплохо","Как самочувствие?","Все в порядке","Как семья?","До свидания!","Пока!","До скорой встречи!",
            		           "До завтра!","До встречи!","Я должен идти","Жаль, что Вы уходите","Вы ведь не торопитесь?","Надеюсь, мы еще встретимся",
            		           "Рад был Вас видеть","Возвращайтесь поскорее"};
	
             
             // Slots 0 to 2 hold the phrase index shown on buttons 1 to 3, and slot 3 holds the
             // index of the prompt phrase. Answers are graded by comparing these indexes.
             int[]choices={0,0,0,0};
             //------------------------------------Buttons--------------------------------------------------//
             ImageButton play = (ImageButton) findViewById(R.id.play);
             // next and back only switch activities; the play button is the one that starts a new
             // round.
             ImageButton next = (ImageButton) findViewById(R.id.next);
             ImageButton back = (ImageButton) findViewById(R.id.back);
              Button btn1 = (Button)findViewById(R.id.button1);
              Button btn2 = (Button)findViewById(R.id.button2);
              Button btn3 = (Button)findViewById(R.id.button3);
              // The views used inside listeners are final so the anonymous classes can capture
              // them.
              final TextView text = (TextView)findViewById(R.id.textView1);
              final CheckBox checkBox1 = (CheckBox)findViewById(R.id.checkBox1);
              final TextView toplm = (TextView)findViewById(R.id.textView2);
              // Requests an interstitial ad as soon as the screen is created.
              show();
              // Must be set before the first nextInt call below, because razmer is still 0 until
              // this line and nextInt(0) throws.
              razmer=namesr.length;
              // All three buttons begin with the platform's default look; the green and red states
              // are set only after an answer.
              btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
              btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
              btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
              // The label starts as "en", matching the unchecked state that the first round below
              // is built for.
              checkBox1.setText("en");
              //-------------------------------Music---------------------------------------------------------------//
              MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener()
              {	       
                  // Frees each player when its clip ends. Every correct answer creates a new
                  // player, so this release keeps them from piling up.
                  public void onCompletion(MediaPlayer mp)
                  {
                      mp.release();
                  }
              };
              //------------------------------------Start to next activity-----------------------------------------------//
              next.setOnClickListener(new OnClickListener()
              {  
					// Opens Greetings as a new activity on top of this one.
					public void onClick(View v) 
					{
						Intent i = new Intent();
	          			i.setClass(getApplicationContext(),Greetings.class);
	          			startActivity(i);
					}
			 });
              //------------------------------------Start to previous activity-----------------------------------------------//
              back.setOnClickListener(new OnClickListener()
              {  
					// Opens Greetings2 as a new activity on top of this one.
					public void onClick(View v) 
					{
						Intent i = new Intent();
	          			i.setClass(getApplicationContext(),Greetings2.class);
	          			startActivity(i);
					}
			 });
              //--------------------------------CheckBox Listener----------------------------------------//
              checkBoxListener = new OnClickListener() 
              {
                  // Only changes the label. The language mode takes effect at the next play click,
                  // because next_click reads isChecked when it builds a round.
                  public void onClick(View v) 
                  {
                      if ( ((CheckBox) v).isChecked() ) 
                      {
                    	  checkBox1.setText("ru");
                          
                      }
                      else if (!((CheckBox) v).isChecked())
                      {
                    	  checkBox1.setText("en");
                      }
                  }
              };
              
             //---------------------------Launching--------------------------------------------------//
              Random numGen = new Random();
              // The first round always uses the unchecked mode: English phrases on the buttons and
              // a Russian prompt. The three picks are independent, so two buttons can show the
              // same phrase; both then match choices[3] and both count as correct.
              int rNumber = numGen.nextInt(razmer);
              btn1.setText(names[rNumber]);
              choices[0]=rNumber;
              // Prints the picked index to standard output.
              System.out.println(choices[0]);
              rNumber = numGen.nextInt(razmer);
              btn2.setText(names[rNumber]);
              choices[1]=rNumber;
              System.out.println(choices[1]);
              rNumber = numGen.nextInt(razmer);
              btn3.setText(names[rNumber]);
              choices[2]=rNumber;
              
              // Picks the button whose phrase becomes the prompt, so there is always at least one
              // correct button. For example, if answer is 1 and the buttons hold 4, 17 and 9, then
              // choices[3] becomes 17.
              int answer = numGen.nextInt(3);
              choices[3]=choices[answer];
              // The prompt shows the Cyrillic text on one line and its transliteration below it.
              text.setText(namesr[(choices[answer])]+"\n"+rus[(choices[answer])]);
              //--------------------------------Next button----------------------------------------//
              OnClickListener next_click = new OnClickListener() 
              {
    			@Override
    			public void onClick(View v) 
    			{
    				// Reopens the round so the next button click is graded again.
    				flag=0;

    				// Checked mode reverses the quiz: Cyrillic phrases on the buttons and the
    				// English phrase as the prompt, with no transliteration line.
    				if (checkBox1.isChecked()) 
              		{
                          // Clears the green or red mark left by the previous answer before the
                          // new round is shown.
                          btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                          btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                          btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                          // A new Random is built on each click; each draw uses the same 0 to
                          // razmer-1 range as the first round.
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
                          
                          // Picks which of the three buttons holds the answer, so the prompt is
                          // always one of the phrases on screen.
                          int answer = numGen.nextInt(3);
                          choices[3]=choices[answer];
                          // Shows only the English text for the answer phrase.
                          text.setText(names[(choices[answer])]);
               		}
              		else if (!checkBox1.isChecked())
              		{ 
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
                          
                          // Copies the chosen button's index into slot 3, which the button
                          // listeners compare against.
                          int answer = numGen.nextInt(3);
                          choices[3]=choices[answer];
                          text.setText(namesr[(choices[answer])]+"\n"+rus[(choices[answer])]);
              		}

    			}						
    		};
           //---------------------------------First button Listener--------------------------------------------------------//
            OnClickListener btn1_click= new OnClickListener() 
            {
              		@Override
					public void onClick(View v)
              		{
              			// A right answer is graded only while flag is 0. If the round is already
              			// answered, neither branch runs and the click has no effect.
              			if (choices[0] == choices[3]&&flag==0)
              			{
              				btn1.setBackgroundResource(R.drawable.lightgreen);
              				btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
              				btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
              				// A right answer raises dogru and total together; flag is raised at
              				// once so a second tap cannot score twice.
              				dogru++;
              				total++;
              				flag++;
              				// total is a float, so the label shows it with a decimal part, for
              				// example "Total: 3.0".
              				toplm.setText("  Total: "+total);
              				// Example: after 3 right answers out of 4, 3 / 4.0 * 100 gives 75.0,
              				// which falls in the 60 to 85 band and shows "Good".
              				otvet=dogru/total*100;
              				// The bands share their edges, and the checks run in order with no
              				// else, so the last match wins: 40.0 shows "Average", 60.0 shows
              				// "Good" and 85.0 shows "Excelent".
              				if (otvet < 20) 
         	        	   {
         	        		   // The result text replaces the prompt with the answer phrase in
         	        		   // English and Cyrillic, then the percentage to one decimal place.
         	        		   // The rating word follows "correct." with no space between them.
         	        		   text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");  	        		        	        		   
         	        	   }
         	        	   
         	        	   if (otvet >= 20 && otvet <= 40) 
         	        	   {
         	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");  	        	 
         	        	   }
         	        	   
         	        	   
         	        	   if (otvet >= 40 && otvet <= 60) 
         	        	   {
         	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");  	        	 
         	        	   }
         	        	   
         	        	   
         	        	   // Example: 2 right out of 3 gives 66.7, which shows "Good".
         	        	   if (otvet >= 60 && otvet <= 85) 
         	        	   {
         	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");  	        	 
         	        	   }
         	        	   
         	        	   
         	        	   // 100.0 is reached only when every graded answer so far was right.
         	        	   if (otvet >= 85 && otvet <= 100) 
         	        	   {
         	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");  	        	 
         	        	   }
         	        	  
         	        	  // choices[0] equals choices[3] on this path, so the clip played is the one for
         	        	  // the prompt phrase. A new player is built for each correct answer and
         	        	  // freed by gListener.
         	        	  MediaPlayer mp = MediaPlayer.create(Greetings1.this, 
         	        	  myMusic[choices[0]]);   
        	              // The completion listener is attached before start so the player is
        	              // released once the clip ends.
        	              mp.setOnCompletionListener(gListener);
        	              mp.start();
                  							  				
              			}
              			else if (flag==0) 
              		{
              				// A wrong answer turns this button red and plays no clip. The right
              				// button is not highlighted, but its phrase appears in the result
              				// text.
              				btn1.setBackgroundResource(R.drawable.lightred);
              				btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
              				btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
              				// A wrong answer raises yanlis and total but not dogru, so the
              				// percentage drops.
              				yanlis++;
              				total++;
              				toplm.setText("  Total: "+total);
              				// Example: 1 right answer and then this wrong one give 1 / 2.0 * 100 =
              				// 50.0, which shows "Average".
              				otvet=dogru/total*100;
              				// With no right answers yet, dogru is 0, so the result is 0.0 and
              				// "Bad" is shown.
              				if (otvet < 20) 
         	        	   {
         	        		   text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");  	        		        	        		   
         	        	   }
         	        	   
         	        	   if (otvet >= 20 && otvet <= 40) 
         	        	   {
         	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");  	        	 
         	        	   }
         	        	   
         	        	   
         	        	   if (otvet >= 40 && otvet <= 60) 
         	        	   {
         	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");  	        	 
         	        	   }
         	        	   
         	        	   
         	        	   if (otvet >= 60 && otvet <= 85) 
         	        	   {
         	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");  	        	 
         	        	   }
         	        	   
         	        	   
         	        	   if (otvet >= 85 && otvet <= 100) 
         	        	   {
         	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");  	        	 
         	        	   }
         	        	  // flag is raised at the end of this branch, after the text is set, which
         	        	  // closes the round the same way the right-answer branch does.
         	        	  flag++;
              			}
              			
              			
              		}
             };
             //-----------------------------------Second Button Listener-----------------------------------------------------------//
             OnClickListener btn2_click= new OnClickListener() 
                {
                  		@Override
						public void onClick(View v)
                  		{
                  			
                  			// Same grading as the first button, checked against slot 1.
                  			if (choices[1] == choices[3]&&flag==0)
                  			{
                  				btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                  				// Only the pressed button turns green; the other two are reset to
                  				// the default look.
                  				btn2.setBackgroundResource(R.drawable.lightgreen);
                  				btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                  				dogru++;
                  				total++;
                  				flag++;
                  				toplm.setText("  Total: "+total);
                  				// Same percentage as the other buttons, using the shared dogru and
                  				// total counters.
                  				otvet=dogru/total*100;
                  				if (otvet < 20) 
             	        	   {
             	        		   text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");  	        		        	        		   
             	        	   }
             	        	   
             	        	   // The bands and their overlap are the same as for the first button.
             	        	   if (otvet >= 20 && otvet <= 40) 
             	        	   {
             	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");  	        	 
             	        	   }
             	        	   
             	        	   
             	        	   if (otvet >= 40 && otvet <= 60) 
             	        	   {
             	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");  	        	 
             	        	   }
             	        	   
             	        	   
             	        	   if (otvet >= 60 && otvet <= 85) 
             	        	   {
             	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");  	        	 
             	        	   }
             	        	   
             	        	   
             	        	   if (otvet >= 85 && otvet <= 100) 
             	        	   {
             	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");  	        	 
             	        	   }
             	        	  
             	        	  // choices[1] equals choices[3] here, so the clip played is the one for the
             	        	  // prompt phrase.
             	        	  MediaPlayer mp = MediaPlayer.create(Greetings1.this, 
             	        	  myMusic[choices[1]]);   
            	              mp.setOnCompletionListener(gListener);
            	              mp.start();
                      							  				
                  			}
                  			else if (flag==0) 
                  		{
                  				// Marks this button red before the counters change; there is no
                  				// clip for a wrong answer.
                  				btn2.setBackgroundResource(R.drawable.lightred);
                  				btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                  				btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                  				yanlis++;
                  				total++;
                  				toplm.setText("  Total: "+total);
                  				// Example: 0 right out of 2 gives 0.0, which shows "Bad".
                  				otvet=dogru/total*100;
                  				if (otvet < 20) 
             	        	   {
             	        		   text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");  	        		        	        		   
             	        	   }
             	        	   
             	        	   if (otvet >= 20 && otvet <= 40) 
             	        	   {
             	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");  	        	 
             	        	   }
             	        	   
             	        	   
             	        	   if (otvet >= 40 && otvet <= 60) 
             	        	   {
             	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");  	        	 
             	        	   }
             	        	   
             	        	   
             	        	   if (otvet >= 60 && otvet <= 85) 
             	        	   {
             	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");  	        	 
             	        	   }
             	        	   
             	        	   
             	        	   if (otvet >= 85 && otvet <= 100) 
             	        	   {
             	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");  	        	 
             	        	   }
             	        	  // Closes the round so further taps are ignored until the next play
             	        	  // click.
             	        	  flag++;
                  							
                  								  				
                  				
                  			}
                  			
                  			
                  		}
                   };
               //---------------------------------------Third button listeners--------------------------------------------------------//
                   OnClickListener btn3_click= new OnClickListener() 
                   {
                 		@Override
						public void onClick(View v)
                 		{
                 			// Same grading as the other buttons, checked against slot 2.
                 			if (choices[2] == choices[3]&&flag==0)
                 			{
                 				btn3.setBackgroundResource(R.drawable.lightgreen);
                 				btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                 				btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                 				dogru++;
                 				total++;
                 				flag++;
                 				toplm.setText("  Total: "+total);
                 				// Example: 4 right out of 5 gives 80.0, which shows "Good".
                 				otvet=dogru/total*100;
                 				if (otvet < 20) 
            	        	   {
            	        		   text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");  	        		        	        		   
            	        	   }
            	        	   
            	        	   if (otvet >= 20 && otvet <= 40) 
            	        	   {
            	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");  	        	 
            	        	   }
            	        	   
            	        	   
            	        	   if (otvet >= 40 && otvet <= 60) 
            	        	   {
            	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");  	        	 
            	        	   }
            	        	   
            	        	   
            	        	   if (otvet >= 60 && otvet <= 85) 
            	        	   {
            	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");  	        	 
            	        	   }
            	        	   
            	        	   
            	        	   if (otvet >= 85 && otvet <= 100) 
            	        	   {
            	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");  	        	 
            	        	   }
            	        	  
            	        	  // choices[2] equals choices[3] here, so the clip played is the one for the
            	        	  // prompt phrase.
            	        	  MediaPlayer mp = MediaPlayer.create(Greetings1.this, 
            	        	  myMusic[choices[2]]);   
           	              // Uses the shared gListener, so this player is released when its clip
           	              // ends, like the other buttons' players.
           	              mp.setOnCompletionListener(gListener);
           	              mp.start();
                     							  				
                 			}
                 			else if (flag==0) 
                  		
                 		{
                 				
                 				// Unlike the other two buttons, this wrong branch updates the
                 				// counters and text first and sets the colours last. All of it
                 				// runs in one click handler, so the screen ends in the same state.
                 				yanlis++;
                 				total++;
                 				toplm.setText("  Total: "+total);
                 				// dogru is unchanged here, so each wrong answer can only lower the
                 				// percentage.
                 				otvet=dogru/total*100;
                 				if (otvet < 20) 
            	        	   {
            	        		   text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");  	        		        	        		   
            	        	   }
            	        	   
            	        	   if (otvet >= 20 && otvet <= 40) 
            	        	   {
            	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");  	        	 
            	        	   }
            	        	   
            	        	   
            	        	   if (otvet >= 40 && otvet <= 60) 
            	        	   {
            	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");  	        	 
            	        	   }
            	        	   
            	        	   
            	        	   if (otvet >= 60 && otvet <= 85) 
            	        	   {
            	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");  	        	 
            	        	   }
            	        	   
            	        	   
            	        	   // Example: 17 right out of 20 gives 85.0. It also matches the 60 to
            	        	   // 85 check, but this check runs later, so "Excelent" is shown.
            	        	   if (otvet >= 85 && otvet <= 100) 
            	        	   {
            	        	       text.setText(names[(choices[3])]+'\n'+namesr[(choices[3])]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");  	        	 
            	        	   }
            	        	   // Closes the round; the play button sets flag back to 0.
            	        	   flag++;
            	        	   // Red marks this button as the wrong pick, and the other two return
            	        	   // to the default look.
            	        	   btn3.setBackgroundResource(R.drawable.lightred);
            	        	   btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
            	        	   btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                     							
                 								  				
                 				
                 			}
                 			
                 			
                 		}
                    };
               //----------------------------------All listeners----------------------------------------------------------//
            checkBox1.setOnClickListener(checkBoxListener);  
          	// The listeners are attached only after choices and the first round are filled in, so no
          	// click can read slot 3 before it has a value.
          	btn1.setOnClickListener(btn1_click);
          	// Each button listener reads choices and flag at click time, so every round reuses the
          	// same three listeners.
          	btn2.setOnClickListener(btn2_click);
          	btn3.setOnClickListener(btn3_click);
          	// The play image button starts a new round; its listener is named next_click, but the
          	// next button navigates to another activity.
          	play.setOnClickListener(next_click);
    }
    /**
     * Called once from onCreate, so an interstitial is requested each time this activity is
     * created.
     */
    private void show()
    {
        AppBrain.getAds().showInterstitial(this);
    }
}
