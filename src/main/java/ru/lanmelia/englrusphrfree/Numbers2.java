/*
 * Runs a flashcard drill over 52 number words, where one index ties together an audio clip, a
 * Cyrillic spelling, a Latin transliteration and an English name held in four parallel arrays. The
 * random button draws an index and shows one side of the card. The answer button reveals the other
 * side and plays the clip, and the two marking buttons tally correct and incorrect replies for the
 * result button's percentage. The checkbox picks which language is the prompt. Fields hold the
 * state the listeners share: rNumber keeps the current index plus one, and flag limits each card
 * to one counted mark.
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

public class Numbers2 extends Activity {
	 /**
	  * vern and nevrn count correct and incorrect marks, and razmer is the card count, set from
	  * myMusic.length in onCreate.
	  */
	 int rNumber = 0, flag = 0, vern = 0, nevrn = 0, razmer;
	 /**
	  * toplam is a float, so vern / toplam in the result handler divides in floating point; it
	  * grows by one per counted mark.
	  */
	 float toplam = 0, otvet = 0, score = 0, total = 1;
	 /**
	  * Index i of myMusic, rus, names and cemyilmaz describes the same card in each array; all
	  * four hold 52 entries, so a new card must be added to all four at the same position.
	  */
	 final int[] myMusic = {
	            R.raw.nol, R.raw.odin, R.raw.dva, R.raw.tri, R.raw.chetr, R.raw.piat, R.raw.shest, R.raw.sem, R.raw.vosm,
	            R.raw.devt, R.raw.deseat, R.raw.odinnds, R.raw.dvends, R.raw.trinds, R.raw.chetrnd, R.raw.peatnds, R.raw.shesnadsat, R.raw.semnds, R.raw.vosemnds,
	            R.raw.deveatnds, R.raw.dvadtst, R.raw.dvadstodn, R.raw.dvadstdva, R.raw.trdtst, R.raw.sorok, R.raw.peatdst, R.raw.shesdst, R.raw.semdst,
	            R.raw.vosmdst, R.raw.deveanst, R.raw.sto, R.raw.dvest, R.raw.tiseach, R.raw.dvetsch, R.raw.deseattis, R.raw.stotisch, R.raw.milion, 
	            R.raw.pervii, R.raw.vtoroi, R.raw.tretii, R.raw.chetvert, R.raw.peatii, R.raw.shestoi, R.raw.sedmoi, R.raw.vosmoi, R.raw.deveatii,	   		 	
	   		 	R.raw.deseatii, R.raw.odinadstii, R.raw.dvadsatii, R.raw.tridsat, R.raw.sotii, R.raw.tiseachnii
	 };
	 final String[] rus = {"Nol'", "Odin", "Dva", "Tri", "Chetyre", "Pjat'", "Shest'", "Sem'", "Vosem'", "Devjat'",
			 "Desjat'", "Odinnadcat'", "Dvenadcat'", "Trinadcat'", "Chetyrnadcat'",
			 "Pjatnadcat'", "Shestnadcat'", "Semnadcat'", "Vosemnadcat'", "Devjatnadcat'", "Dvadcat'",
			 "Dvadcat' odin", "Dvadcat' dva", "Tridcat'", "Sorok", "Pjat'desjat", "Shest'desjat", "Sem'desjat",
			 "Vosem'desjat", "Devjanosto", "Sto", "Dvesti", "Tysjacha", "Dve tysjachi", "Desjat' tysjach", "Sto tysjach", "Million",
			 "Pervyj", "Vtoroj", "Tretij", "Chetvertyj", "Pjatyj", "Shestoj", "Sed'moj", "Vos'moj", "Devjatyj",
			 "Desjatyj", "Odinnadcatyj", "Dvadcatyj", "Tridcatyj", "Sotyj", "Tysjachnyj"
     };
	 final String[] names = {"Zero", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
             "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen",
             "Nineteen", "Twenty", "Twenty-one", "Twenty-two", "Thirty", "Forty", "Fifty", "Sixty", "Seventy",
             "Eighty", "Ninety", "One hundred", "Two hundred", "One thousand", "Two thousand", "Ten thousand",
             "One hundred thousand", "One million", "First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh",
             "Eighth", "Ninth", "Tenth", "Eleventh", "Twentieth", "Thirtieth", "Hundredth", "Thousandth"
     };
	 final String[] cemyilmaz = {"Ноль", "Один", "Два", "Три", "Четыре", "Пять", "Шесть", "Семь", "Восемь",
			 "Девять", "Десять", "Одиннадцать", "Двенадцать","Тринадцать","Четырнадцать","Пятнадцать","Шестнадцать",
			 "Семнадцать","Восемнадцать","Девятнадцать","Двадцать",
			 "Двадцать один","Двадцать два","Тридцать","Сорок","Пятьдесят","Шестьдесят","Семьдесят","Восемьдесят",
			 "Девяносто","Сто","Двести","Тысяча","Две тысячи","Десять тысяч","Сто тысяч","Миллион","Первый","Второй","Третий",
			 "Четвертый","Пятый","Шестой","Седьмой","Восьмой","Девятый","Десятый","Одиннадцатый","Двадцатый","Тридцатый",
			 "Сотый","Тысячный"
	 };
	 		 
	 	 
		 @Override
		    public boolean onKeyDown(int keyCode, KeyEvent event)  
		    {
		        // MainActivity is started before the default key handling runs, so pressing back
		        // on this screen leads there.
		        if (keyCode == KeyEvent.KEYCODE_BACK)
		        {
		            Intent i = new Intent();
		            i.setClass(getApplicationContext(), MainActivity.class);
		            startActivity(i);
		        } 
		        return super.onKeyDown(keyCode, event);
		    }
		 
	 /**
	  * These are fields but are assigned only inside onCreate; checkBoxListener is attached at its
	  * end.
	  */
	 View.OnClickListener checkBoxListener, NextQuote;
	    
	    
	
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
	    	Button sonuc = (Button) findViewById(R.id.result);
	        Button dogru = (Button) findViewById(R.id.dogru);     
	        Button yanlis = (Button) findViewById(R.id.yanlis);
	        final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
	      
	        display.setMovementMethod(new ScrollingMovementMethod());
	        Random numGen = new Random();
	    	razmer = myMusic.length;
	        
	        // nextInt(razmer) yields 0 to 51, a valid index into every array.
	        rNumber = numGen.nextInt(razmer);
	        display.setGravity(Gravity.CENTER);
	    	System.out.println(cemyilmaz.length);		
	       
	    	// The first card is shown in Russian and played without sound, whatever the checkbox
	    	// state.
	    	display.setText(cemyilmaz[rNumber] + '\n' + rus[rNumber]);
			// Stores the index plus one, e.g. index 5 becomes 6, and every reader subtracts one
			// before indexing.
			rNumber = rNumber + 1;
		
	       
	        checkBox1.setText("en");
	        
	        // One listener is shared by every player created here; releasing on completion frees
	        // each player once its clip ends, as no reference to it is kept.
	        final MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
	    		public void onCompletion(MediaPlayer mp) {
	    				mp.release();
	    			}	
	    		};
	        
	        // Only relabels the box; the random and answer handlers read isChecked() at click
	        // time, so switching mid-card changes what the answer button reveals.
	        checkBoxListener = new View.OnClickListener() {
	    		
	    		public void onClick(View v) {
	    			if (checkBox1.isChecked()) {
	    			  	
	    				checkBox1.setText("ru");
	    				
	    				}
	    				 else if (!checkBox1.isChecked()){
	    				 checkBox1.setText("en");
	    					}
	    		}
	    	};
	     // Next goes to Numbers1, back to Numbers and search to SearchActivity, each by an
	     // explicit intent, and this activity is not finished.
	     NextQuote = new View.OnClickListener() {
			public void onClick(View v) {
				 Intent intent = new Intent();
				 intent.setClass(getApplicationContext(), Numbers1.class);
				 startActivity(intent);
				}
			};
		next.setOnClickListener(NextQuote);
		search.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
					 Intent intent = new Intent();
					 intent.setClass(getApplicationContext(), SearchActivity.class);
					 startActivity(intent);
					}
				});	 	    
	    
		BackQuote.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent intent = new Intent();
                intent.setClass(getApplicationContext(), Numbers.class);
                startActivity(intent);
            	
            }
        });	
		
		
		
	    dogru.setOnClickListener(new View.OnClickListener() {  	
	        public void onClick(View v) {
	        	// flag returns to 0 only when a new card is drawn, so only the first mark on a
	        	// card is counted and later presses just raise flag.
	        	if (flag == 0){
	        		vern = vern + 1;
	        		toplam = toplam + 1;
	        		toplm.setText("Total: " + toplam);
	        	}
	        	
	        	flag = flag + 1;
	        	}
	        });
	        
	        
	        yanlis.setOnClickListener(new View.OnClickListener() {  	
	        	
	            public void onClick(View v) {
	            	// Same one-mark-per-card rule through the shared flag, so pressing correct and
	            	// then incorrect counts only the correct mark.
	            	if (flag == 0) {
	            	nevrn = nevrn + 1;
	        		toplam = toplam + 1;
	        		toplm.setText("Total: " + toplam);
	        	}
	        	
	        	flag = flag + 1;
	        	}
	        });
	        
	        sonuc.setOnClickListener(new View.OnClickListener() { 
	        	
	            public void onClick(View v) {   	
	            
	                // vern is promoted to float by toplam, e.g. 3 correct out of 4 gives 75.0,
	                // which falls in the Good band. With no counted marks toplam is 0 and otvet is
	                // NaN, so every comparison below fails and the display keeps its text.
	                otvet = vern / toplam * 100;
	                if (otvet < 20) {
	                	display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f" , otvet) + "% Correct" + "\nBad");
	                }
	                
	                // The bands share their edges and each matching branch overwrites the text, so
	                // a boundary value ends in the later band: exactly 40 shows Average, 60 Good
	                // and 85 Excelent.
	                if (otvet >= 20 && otvet <= 40) {
	                	display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f" , otvet) + "% Correct" + "\nYou can do better");
	                }
	                if (otvet >= 40 && otvet <= 60) {
	                	display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f" , otvet) + "% Correct" + "\nAverage");
	                }
	                
	                if (otvet >= 60 && otvet <= 85) {
	                	display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f" , otvet) + "% Correct" + "\nGood");
	                }
	                if (otvet >= 85 && otvet <= 100) {
	                	display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f" , otvet) + "% Correct" + "\nExcelent");
	                }
	               }
	        });
	        
	        
	        RandomQuote.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	Random numGen = new Random();

	            	// The new index overwrites rNumber before the +1 shift, keeping the one-above
	            	// convention for answerButton.
	            	rNumber = numGen.nextInt(razmer);
	            	// Checked mode prompts with the English name and plays nothing; unchecked mode
	            	// prompts in Russian and plays the clip at once.
	            	if (checkBox1.isChecked()) {
	            		
	            		display.setText(names[rNumber]);
	            		rNumber = rNumber + 1;
	            		// Restores the caption, which the answer handler replaces with the
	            		// revealed text.
	            		answerButton.setText("Answer");
	            		// Resetting flag opens the new card to one correct or incorrect mark.
	            		flag = 0;
	            	
	            		}
	            	 else if (!checkBox1.isChecked()){
	            	 display.setText(cemyilmaz[rNumber] + '\n' + rus[rNumber]);
	            	 rNumber = rNumber + 1;
	            	 flag = 0;
	            	 answerButton.setText("Answer");
	            	 // rNumber was already shifted two lines above, so subtracting one recovers
	            	 // the drawn index.
	            	 MediaPlayer mp = MediaPlayer.create(Numbers2.this, myMusic[rNumber-1]);
	            	 mp.setOnCompletionListener(gListener);
	            	 mp.start();
	            	 
	            		}
	            	 }
	               });
	        
	        
	        // Reveals the side the prompt did not show and plays the clip in both modes; it also
	        // works for the first card, since onCreate sets rNumber.
	        answerButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	if (checkBox1.isChecked()) {
	            	
	           	 answerButton.setText(cemyilmaz[rNumber-1] + '\n' + rus[rNumber-1]);
	           	 MediaPlayer mp = MediaPlayer.create(Numbers2.this, myMusic[rNumber-1]);
	        	 mp.setOnCompletionListener(gListener);
	        	 mp.start();
	            	} else if (!checkBox1.isChecked()){
	            		answerButton.setText(names[rNumber-1]);
	            	 	 MediaPlayer mp = MediaPlayer.create(Numbers2.this, myMusic[rNumber-1]);
	            	 	 mp.setOnCompletionListener(gListener);
	            	 	 mp.start();
	            	 		}
	            	 }
	            	 });  		    		    		 
	    
	        checkBox1.setOnClickListener(checkBoxListener);
	
	}

		 }
