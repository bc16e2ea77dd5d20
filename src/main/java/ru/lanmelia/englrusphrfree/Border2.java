/*
 * A flashcard quiz screen for travel phrases at passport and customs control. Each phrase is one
 * index shared by four parallel arrays: the audio clip, the transliteration, the English text and
 * the Cyrillic text. The random button picks an index and shows one language. The answer button
 * reveals the other language on its own label and plays the clip. Two grading buttons count each
 * shown phrase once, and the result button turns the counts into a percentage and a rating. Other
 * buttons open the neighbouring screens.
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

public class Border2 extends Activity {
	
	/**
	 * Copied from myMusic.length in onCreate, so it bounds random picks; every text array must be
	 * at least this long.
	 */
	int razmer;
	/**
	 * Holds the shown phrase index plus one, because each pick increments it right after
	 * displaying; readers subtract one to get the index back.
	 */
	int rNumber = 0;
	/**
	 * Grading gate, reset to 0 on every new random phrase; only the first grading tap per phrase
	 * is counted.
	 */
	int flag = 0;
	/**
	 * Counts of correct (vern) and incorrect (nevrn) self-grades, and their sum (toplam), which
	 * the result button divides by.
	 */
	int vern = 0;
	int nevrn = 0;
	float toplam = 0;
	/**
	 * Percentage of correct grades, recomputed on each result tap.
	 */
	float otvet = 0;
	float score = 0;
	float total = 1;
	
	/**
	 * Index i here must match index i in rus, names and cemyilmaz.
	 */
	final int[] myMusic = {R.raw.pokjtpjlvashpas,  R.raw.votmoipaspr, R.raw.izkakstrnvipr, R.raw.yapriehlz,
			R.raw.kakovatsl, R.raw.yaturist, R.raw.yavotpsk, R.raw.yavkomndrv, R.raw.etomoipervpr,
			R.raw.kakdolgvzdprbd, R.raw.yasobrprob, R.raw.votmoiyatrnz, R.raw.etopodrdldr,
			R.raw.etostokl, R.raw.skolkdlrv, R.raw.estliuvsinstrv, R.raw.imeetsliuv, 
			R.raw.mnenechdklrv, R.raw.umentolkpredm, R.raw.pojlstotkr, R.raw.zaetovidoljnzapl, 
			R.raw.yavinujdkonf, R.raw.vsevpordk, R.raw.bezposhnmgzn, R.raw.mojnvetomaer,
			R.raw.mojnpoprstchk};
	
	/**
	 * Latin transliteration shown under the Cyrillic line.
	 */
	final String[] rus = {"Pokazhite, pozhalujsta, Vash pasport", "Vot moj pasport", "Iz kakoj strany Vy priehali?", "Ja priehal iz SShA",
	"Kakova cel' Vashej poezdki?", "Ja turist", "Ja v otpuske", "Ja v komandirovke", "Jeto moj pervyj priezd", "Kak dolgo Vy zdes' probudite?",
	"Ja sobirajus' probyt' zdes' dve nedeli", "Vot moja tranzitnaja viza", "Jeto podarok dlja druga", "Jeto stoit okolo ...",
	"Skol'ko dollarov Vy imeete pri sebe?", "Est' li u Vas inostrannaja valjuta?", "Imeetsja li u Vas chto-nibud', podlezhashhee deklarirovaniju?",
	"Mne nechego deklarirovat'", "U menja tol'ko predmety lichnogo pol'zovanija", " Pozhalujsta, otkrojte svoj chemodan dlja dosmotra",
	"Za jeto Vy dolzhny zaplatit' poshlinu", "Ja vynuzhden konfiskovat' jeti veshhi", "Vse v porjadke. Vy mozhete prohodit'",
	 "Besposhlinnyj magazin", "Mozhno v jetom ajeroportu chto-nibud' kupit'?", "Mozhno poprosit' chek?",};

	/**
	 * English prompts, shown when the box is checked or revealed as the answer when it is not.
	 */
	final String[] names = {"Show me your passport, please", "Here's my passport", "What country do you come from?", "I come from the U.S.A.",
	"What is the purpose of your visit to this country?", "I'm a tourist", "I am on vacation", "I am on a business trip", "This is my first visit",
    "How long do you intend to stay? ", "I plan to stay two weeks", "This is my transit pass", "This is a gift for a friend", "It costs about ...",
	"How much dollars have you gotten?", "Any foreign money?", "Have you anything to declare?", "I have nothing to declare", "I have only personal belongings?",
	"Open your case for examination, please", "You'll have to pay duty on this", "I must confiscate these goods", 
	"That's all right! You may pass on", "Duty-free shop", "Can we do some shopping in this airport?", "May I have a receipt?", };	
	/**
	 * Cyrillic text, always shown above its transliteration.
	 */
	final String[] cemyilmaz = { "Покажите, пожалуйста, Ваш паспорт", "Вот мой паспорт", "Из какой страны Вы приехали?","Я приехал из США",
	"Какова цель Вашей поездки?", "Я турист","Я в отпуске", "Я в командировке",
	"Это мой первый приезд", "Как долго Вы здесь пробудите?","Я собираюсь пробыть здесь две недели", "Вот моя транзитная виза", 
	"Это подарок для друга","Это стоит около ...", "Сколько долларов Вы имеете при себе?", "Есть ли у Вас иностранная валюта?",
	"Имеется ли у Вас что-нибудь, подлежащее декларированию?", "Мне нечего декларировать", "У меня только предметы личного пользования",
	" Пожалуйста, откройте свой чемодан для досмотра", "За это Вы должны заплатить пошлину", "Я вынужден конфисковать эти вещи",
	 "Все в порядке. Вы можете проходить", "Беспошлинный магазин", "Можно в этом аэропорту что-нибудь купить?", "Можно попросить чек?"};
	
	OnClickListener NextQuote;
	OnClickListener checkBoxListener;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	 {
	 // Opens the main screen and then lets the default key handling continue, so Back also runs
	 // its usual behaviour.
	 if (keyCode == KeyEvent.KEYCODE_BACK ) 
	 {  
	      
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
	        
	        ImageButton RandomQuote = (ImageButton)findViewById(R.id.random);
	        ImageButton search = (ImageButton)findViewById(R.id.searchButton);
	        ImageButton next = (ImageButton)findViewById(R.id.next);
	        ImageButton back = (ImageButton)findViewById(R.id.back);
	        final TextView display = (TextView)findViewById(R.id.textView1);
	        final TextView toplm = (TextView)findViewById(R.id.textView2);
	        final Button answerButton = (Button)findViewById(R.id.sifat);
	        Button sonuc = (Button)findViewById(R.id.result);
	        Button dogru = (Button)findViewById(R.id.dogru);
	        Button yanlis = (Button)findViewById(R.id.yanlis);
	        final CheckBox checkBox1 = (CheckBox)findViewById(R.id.checkBox1);
	        
	        // Lets long result or phrase text scroll inside the TextView.
	        display.setMovementMethod(new ScrollingMovementMethod());
	        
	        Random numGen = new Random();   
            razmer = myMusic.length;
            // The first phrase is always shown in Russian without audio, whatever the box state,
            // and rNumber is then advanced so the answer button can read rNumber-1.
            rNumber = numGen.nextInt(razmer);
            
		      display.setGravity(Gravity.CENTER);   
            System.out.println( cemyilmaz.length);
            display.setText( cemyilmaz[rNumber] + '\n' + rus[rNumber]);
            rNumber++;
            checkBox1.setText("en");
	        
            	
            // Shared by every player created below; it frees each MediaPlayer once playback ends.
            final OnCompletionListener gListener = new OnCompletionListener()
    		{
    		   public void onCompletion(MediaPlayer mp)
    		   {
    		   mp.release();
    		   }
    		};

            // Keeps the label in step with the mode: "ru" means the English prompt is shown and
            // Russian is the answer, "en" the reverse.
            checkBoxListener = new OnClickListener(){

				@Override
				public void onClick(View v) {
					 if(checkBox1.isChecked()){
						 checkBox1.setText("ru");
					 }
					 else if(!checkBox1.isChecked()){
						 checkBox1.setText("en");
						 }
															
				}
	           
	        };
	        	           
	           // Moves to the Border1 screen.
	           NextQuote = new OnClickListener()
		        {
		            public void onClick(View v) {
		            	
		            	Intent i = new Intent();
		    		    i.setClass(getApplicationContext(), Border1.class);
		    		    startActivity(i);
		            }
		        };
		        next.setOnClickListener(NextQuote);
	        
	        
	      search.setOnClickListener(new OnClickListener()
	        {
	            public void onClick(View v) {
	            	
	            	Intent i = new Intent();
	    		    i.setClass(getApplicationContext(), SearchActivity.class);
	    		    startActivity(i);
	            }
	        });
		    
		    
		    back.setOnClickListener(new OnClickListener()
	        {
	            public void onClick(View v) {
	            	
	            	Intent i = new Intent();
	    		    i.setClass(getApplicationContext(), Border.class);
	    		    startActivity(i);
	            }
	        });
		    
		    
		    
		    dogru.setOnClickListener(new OnClickListener()
	        {
	            public void onClick(View v) {
	            	
	            	// Counts a correct grade only if this phrase has not been graded yet; the flag
	            	// increment below then blocks further taps until the next random pick.
	            	if(flag==0){
	            	       ++vern; 
	            	       ++toplam; 
	            	    toplm.setText("Total: " + toplam);
	                    
	                }
	            	flag++;
	            }
	        });
		    
		    
		    // Same gating as the correct button, but it adds to the incorrect count.
		    yanlis.setOnClickListener(new OnClickListener()
	        {
	            public void onClick(View v) {
	            	if(flag==0){
	          	       ++nevrn;
	          	       ++toplam;
	          	       toplm.setText("Total: " + toplam);          	       
	                 }
	            	flag++;
	            }
	        });
	
		    
		    sonuc.setOnClickListener(new OnClickListener()
	        {
	            public void onClick(View v) {
	            	                    	
	            	// vern is promoted to float, so the division is not truncated; for example 3
	            	// correct of 4 graded gives 75.0, rated Good. With nothing graded, toplam is 0
	            	// and the result is NaN, so no branch below matches and the display stays as
	            	// it was.
	            	otvet = (vern/toplam)*100;
	            	// The ranges share their endpoints, and where two match the later setText
	            	// wins: exactly 40 shows Average, 60 shows Good and 85 shows Excelent.
	            	if(otvet < 20 )
	            		display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f", otvet) +"% Correct"+ "\nBad" );
	            	if(otvet >= 20 && otvet <= 40)
	            		display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f", otvet) +"% Correct"+ "\nYou can do better" );
	            	if(otvet >= 40 && otvet <= 60)
	            		display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f", otvet) +"% Correct"+ "\nAverage" );
	            	if(otvet >= 60 && otvet <= 85)
	            		display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f", otvet) +"% Correct"+ "\nGood" );
	            	if(otvet >= 85 && otvet <= 100)
	            		display.setText("Correct: " + vern + "\nIncorrect: " + nevrn + "\nResult: " + String.format("%.1f", otvet) +"% Correct"+ "\nExcelent" );

	    			
	            }
	        });
		    
	               
	        RandomQuote.setOnClickListener(new OnClickListener()
	        {
	            public void onClick(View v) {
	                  
	            	Random numGen = new Random();   
	                // Draws a fresh index in 0..razmer-1; repeats of the previous phrase are
	                // possible.
	                rNumber = numGen.nextInt(razmer);
	                
	                // Checked mode shows the English prompt silently; unchecked mode shows Russian
	                // and plays its clip at once.
	                if(checkBox1.isChecked()){
	            	        
	                       display.setText(names[rNumber]);
	                       rNumber++;
	                       answerButton.setText("Answer");
	                       // Clears the grading gate and resets the answer label so the previous
	                       // reveal is hidden.
	                       flag=0;
	            	 }
						else if(!checkBox1.isChecked()){
						 display.setText( cemyilmaz[rNumber] + '\n' + rus[rNumber]);
                         rNumber++;
                         flag=0;
						 answerButton.setText("Answer");
	                 
	                    // rNumber was already incremented, so rNumber-1 is the index just
	                    // displayed.
	                    MediaPlayer mp = MediaPlayer.create(Border2.this,
	            			   myMusic[rNumber-1]);
	            			mp.setOnCompletionListener(gListener);
	            			mp.start();
						}
						

		            
	            }
	        });
	        
	        // Reveals the opposite language for the phrase chosen last, using rNumber-1, and plays
	        // its clip in both modes. If the box was toggled after the pick, the reveal follows
	        // the current mode, not the one the phrase was shown in.
	        answerButton.setOnClickListener(new OnClickListener()
	        {
	            public void onClick(View v) {
	            	if(checkBox1.isChecked()){
						// Russian is revealed here because the checked mode showed the English
						// prompt.
						answerButton.setText( cemyilmaz[rNumber-1] +'\n' + rus[rNumber-1]);
                       
		            	MediaPlayer mp = MediaPlayer.create(Border2.this,
		            			myMusic[rNumber-1]);
		            			mp.setOnCompletionListener(gListener);
		            			mp.start();
		            			
	            	 }
						else if(!checkBox1.isChecked()){
						// English is revealed here because the unchecked mode showed Russian.
						answerButton.setText(names[rNumber-1]);
						
						MediaPlayer mp = MediaPlayer.create(Border2.this,
		            			myMusic[rNumber-1]);
		            			mp.setOnCompletionListener(gListener);
		            			mp.start();
						}     
	            }
	        });
	       
	        // Attached last, after checkBoxListener has been built above.
	        checkBox1.setOnClickListener(checkBoxListener);   

	    }
}
