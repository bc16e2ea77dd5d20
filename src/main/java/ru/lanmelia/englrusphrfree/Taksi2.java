/*
 * Runs a flashcard drill over taxi phrases, where three parallel text arrays and the clip array
 * share one index per phrase. onCreate shows a random Cyrillic phrase with its transliteration,
 * then wires the buttons. The random button picks a new index, and the answer button reveals the
 * other side of the card and plays its clip. The two marking buttons feed a tally that the result
 * button turns into a percentage and a rating, while the other buttons and the back key open
 * sibling activities.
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

public class Taksi2 extends Activity {
	/**
	 * Holds one past the index of the phrase on screen, because each pick increments it right
	 * away; handlers read the current phrase as rNumber-1.
	 */
	int rNumber=0;
	int razmer;
	/**
	 * Counts marking clicks since the last new phrase; only the first click per phrase changes the
	 * tally, and picking a phrase resets it to 0.
	 */
	int flag=0;
	/**
	 * vern and nevrn count self-marked right and wrong answers, and toplam is their sum; toplam is
	 * a float so vern/toplam divides in floating point.
	 */
	int vern=0; int nevrn=0; float toplam=0; float otvet=0;
	float score=0; float total=1;
	
	
	 
     
     /**
      * Audio clips in the same order as the text arrays; its length sets the random range, so each
      * text array must have at least as many entries.
      */
     final int[] myMusic = new int[]{
    	         R.raw.taksi, R.raw.visvobdni, R.raw.yazabldls, R.raw.nemoglibivmn, R.raw.skolkobdst, R.raw.nemoglbv, R.raw.poetmadr, R.raw.aeropr, R.raw.tsntrgrd, R.raw.gdenahodblj, R.raw.vismojtvz, R.raw.nasledshults, R.raw.nasldshulnaprv, R.raw.poezjprm, R.raw.nasldugl, R.raw.ostanovtzds, R.raw.vamkuda, R.raw.vitoropt, R.raw.nevozrjt, R.raw.pojlstnkr, R.raw.nakakomugl, R.raw.skakoistrn, R.raw.zdesvasustr, R.raw.vaeroprt, R.raw.netakbistr, R.raw.pojlvedmsh, R.raw.pojlpodjd, R.raw.skolkyavamdl, R.raw.zdachnenad 
 	         };
     View.OnClickListener NextQuote;
     View.OnClickListener checkBoxListener;
 	/**
 	 * Latin transliteration of each phrase, shown under the Cyrillic line.
 	 */
 	final String[] rus={"Taksi", "Vy svobodny?", "Ja zabludilsja", "Ne mogli by vy mne pomoch'?",
    		 "Skol'ko budet  stoit'  do ...?", "Ne mogli by Vy otvezti menja ...?", "po jetomu adresu ...?", "... ajeroport? ", "... v centr  goroda?", 
    		 "Gde nahoditsja blizhajshij vokzal?", "Vy smozhete vzjat' 5 chelovek?", "Na sledujushhej ulice nalevo", "Na sledujushhej ulice napravo", "Poezzhajte prjamo!", 
    		 "Na sledujushhem uglu", "Ostanovite  zdes'!", "Vam kuda?", "Vy toropites'?", "Ne vozrazhaete, esli  ja zakurju?", "Pozhalujsta ne kurite", 
    		 "Na kakom uglu?", "S kakoj storony  ulicy?", "Zdes'  Vas ustroit?", "V ajeroport, i poskoree, pozhalujsta", "Ne tak bystro, pozhalujsta!", 
    		 "Pozhalujsta, vedite mashinu akkuratnee", "Pozhalujsta, podozhdite menja  zdes'", "Skol'ko ja Vam dolzhen?", "Sdachi ne nado"
    	 
    };
     /**
      * English side of each card, shown when the checkbox is checked.
      */
     final String[] names={"Taxi", "Are you free?", "I'm lost", "Can you help me?",
         "How much is it to get to ...?", "Could you take  me to ...?",  "this ... address?", "... airport?", "... city centre?", 
         "Where is the nearest train station?", "Can you take 5 people?", "Тhe next street to the left", "Тhe next street to the right", "Straight on!", 
         "The next  corner", "Stop here!", "Where to?", "You in a hurry?" , "Mind if I smoke?", "Please  don’t smoke", 
         "Which corner?", "Which side of the street?", "Is here  OK?", "To the airport, and be quick please", "Slow down please!", 
         "Please  drive safely","Please  wait  here", "How much do I owe you?", "Keep the change"
     
     };
     final String[] cemyilmaz={
    		 "Такси","Вы свободны?", "Я заблудился", "Не могли бы вы мне помочь?", "Сколько будет  стоить  до ...?", "Не могли бы Вы отвезти меня ...?", 
    		 "по этому адресу ...?", "... аэропорт? ", "... в центр  города?", "Где находится ближайший вокзал?", "Вы сможете взять 5 человек?", 
    		 "На следующей улице налево", "На следующей улице направо", "Поезжайте прямо!", "На следующем углу",  "Остановите  здесь!", 
    		 "Вам куда?", "Вы торопитесь?", "Не возражаете, если  я закурю?", "Пожалуйста не курите", "На каком углу?", "С какой стороны  улицы?", 
    		 "Здесь  Вас устроит?", "В аэропорт, и поскорее, пожалуйста", "Не так быстро, пожалуйста!", "Пожалуйста, ведите машину аккуратнее", 
    		 "Пожалуйста, подождите меня  здесь", "Сколько я Вам должен?", "Сдачи не надо"
    		
    		
     };
     
	/**
	 * On the back key, opens MainActivity first, then lets the default handling close this screen.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode)
		{case KeyEvent.KEYCODE_BACK:
			Intent i = new Intent();   
			i.setClass(getApplicationContext(), MainActivity.class);   
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	} 
 	
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.cart);
        
        ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
        ImageButton search = (ImageButton) findViewById(R.id.searchButton);
        ImageButton next = (ImageButton) findViewById(R.id.next);
        ImageButton BackQuote = (ImageButton) findViewById(R.id.back);
        final TextView display = (TextView) findViewById(R.id.textView1);
        final TextView toplm = (TextView) findViewById(R.id.textView2);
        final Button answerButton = (Button) findViewById(R.id.sifat);
        final Button sonuc = (Button) findViewById(R.id.result);
        final Button dogru = (Button) findViewById(R.id.dogru);
        final Button yanlis = (Button) findViewById(R.id.yanlis);
        final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        
        // Lets a long result text scroll inside the view.
        display.setMovementMethod(new ScrollingMovementMethod());
        
        Random numGen = new Random();
        
        razmer=myMusic.length;
        rNumber = numGen.nextInt(razmer);
        display.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        System.out.println(cemyilmaz.length);
        display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
        // Moves rNumber one past the shown phrase, so the answer button can read index rNumber-1
        // even before the random button is pressed.
        rNumber++;
        checkBox1.setText("en");
        
        // Shared by every player created here, it frees each player once its clip ends, so
        // repeated taps don't keep finished players alive.
        final MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener()
           { @Override   
        	    public void onCompletion(MediaPlayer mp) { 
                 mp.release();
           } 
          }; 
       
          // Relabels the checkbox to name the language that the random button will show next:
          // checked gives English first, unchecked gives Cyrillic first.
          checkBoxListener=new View.OnClickListener() {
                 public void onClick(View v) {
                     // выполняем, если чекбокс отмечен
                     if (checkBox1.isChecked()) {
                    	 checkBox1.setText("ru");
                     } else if (!checkBox1.isChecked()) {
						// выполняем, если чекбокс не отмечен 
                    	 checkBox1.setText("en");
                     }
                     
                 }
             };
          
        // Opens the next taxi screen.
        NextQuote = new View.OnClickListener() {   
   	
    			public void onClick(View v) 
                
                {
                    Intent i = new Intent();   
                    i.setClass(getApplicationContext(), Taksi1.class);   
                    startActivity(i);
                }
            };
               
 	        next.setOnClickListener(NextQuote);
            
            search.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) 
                {
                    Intent i = new Intent();   
                    i.setClass(getApplicationContext(), SearchActivity.class);   
                    startActivity(i);
                }
            }); 
            
            BackQuote.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) 
                { 	          
                    Intent i = new Intent();   
                    i.setClass(getApplicationContext(), Taksi.class);   
                    startActivity(i);
                }
            });    
    		
            // Marks the current card as known; a repeat tap on the same card still raises flag but
            // changes no counts.
            dogru.setOnClickListener(new View.OnClickListener() {
       	        public void onClick(View v) {	        		
       	        	if (flag==0) {
       	        		vern++;
       	        		toplam++;
       	        		toplm.setText("Total: " + toplam);
       	        	}
       	        	flag++;
       	           }
       	       });  
            
            // Marks the current card as missed, under the same once-per-card rule as the correct
            // button.
            yanlis.setOnClickListener(new View.OnClickListener() {
       	        public void onClick(View v) {	        		
       	        	if (flag==0) {
       	        	nevrn++;
       	        	toplam++;
       	        	toplm.setText("Total: " + toplam);
       	        	}
       	        	flag++;
       	           }
       	       });  
    		
           sonuc.setOnClickListener(new View.OnClickListener() {
      	        public void onClick(View v) {	        		
      	        // For example, 3 correct out of 4 marked gives 3/4*100 = 75.0, which lands in the
      	        // 60–85 band and shows Good.
      	        otvet=vern/toplam*100;
      	        if (otvet<20) display.setText("Correct: "+vern+"\nIncorrect: "+ nevrn+ "\nResult: "+ String.format("%.1f", otvet)+ "% Correct"+"\nBad");
      	        if (otvet>=20 && otvet <=40) display.setText("Correct: "+vern+"\nIncorrect: "+ nevrn+ "\nResult: "+ String.format("%.1f", otvet)+ "% Correct"+"\nYou can do better");
      	        // The bands share their end points, so at exactly 40 both this check and the one
      	        // above match; the later setText wins and Average is shown.
      	        if (otvet>=40 && otvet <=60) display.setText("Correct: "+vern+"\nIncorrect: "+ nevrn+ "\nResult: "+ String.format("%.1f", otvet)+ "% Correct"+"\nAverage");
      	        if (otvet>=60 && otvet <=85) display.setText("Correct: "+vern+"\nIncorrect: "+ nevrn+ "\nResult: "+ String.format("%.1f", otvet)+ "% Correct"+"\nGood");
      	        if (otvet>=85 && otvet <=100) display.setText("Correct: "+vern+"\nIncorrect: "+ nevrn+ "\nResult: "+ String.format("%.1f", otvet)+ "% Correct"+"\nExcelent");
      	        	
         	         }
          });  
           
            
   		// Draws a new index in 0..razmer-1, shows that card and sets the answer button back to its
   		// Answer label so the previous reveal is cleared.
   		RandomQuote.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	Random numGen = new Random();
    		        rNumber = numGen.nextInt(razmer);
 	        	// In English-first mode no clip plays here; the answer button plays it when the
 	        	// Cyrillic side is revealed.
 	        	if (checkBox1.isChecked()){
    	         	display.setText(names[rNumber]);
    	         	rNumber++;
    	         	answerButton.setText("Answer");
    	         	flag=0;
 	        	}
 	        	else if (!checkBox1.isChecked())
 	        	{
 	        		
 	        		display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
     	         	rNumber++;
     	         	flag=0;
     	         	answerButton.setText("Answer");
     	        // rNumber was already incremented, so rNumber-1 picks the clip for the phrase just
     	        // shown.
     	        MediaPlayer mp = MediaPlayer.create(Taksi2.this, myMusic[rNumber-1]);
     	         (mp).setOnCompletionListener(gListener);
     	         (mp).start();
 	        	}
    	     }   	
     });
   		// Shows the opposite side of the current card on the button itself and plays its clip in
   		// both modes.
   		answerButton.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	if(checkBox1.isChecked()){
      	        	// The checkbox is read at tap time, not at pick time, so toggling it between
      	        	// pick and answer shows the same side that is already on screen.
      	        	answerButton.setText(cemyilmaz[rNumber-1]+'\n'+rus[rNumber-1]);
        	      	MediaPlayer mp = MediaPlayer.create(Taksi2.this, myMusic[rNumber-1]);
          	         (mp).setOnCompletionListener(gListener);
          	         (mp).start();
      	         
    	        	}
    	        	else if(!checkBox1.isChecked())
    	        	{
    	        		answerButton.setText(names[rNumber-1]);
    	        		MediaPlayer mp = MediaPlayer.create(Taksi2.this, myMusic[rNumber-1]);
              	         (mp).setOnCompletionListener(gListener);
              	         (mp).start();
    	        	}
    	   }   	
     });  
   		
	 // Attached last, after checkBoxListener has been built above.
	 checkBox1.setOnClickListener(checkBoxListener);
	    }
}
