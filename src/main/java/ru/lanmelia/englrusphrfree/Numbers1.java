/*
 * Runs a three-choice number quiz: a prompt shows one number word and three buttons offer
 * candidates, one of which matches it. onCreate builds the first round, and the play button's
 * listener builds each later one, storing the three button indices and the target index in the
 * shared choices array. Each button's listener compares its slot to the target and scores only the
 * first tap of a round, using flag. It colours the tapped button and shows the running percentage
 * with a rating, and on a hit it plays the number's audio. The checkbox sets the direction of
 * rounds built by the play button: checked prompts in English with Russian buttons, unchecked the
 * reverse.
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

public class Numbers1 extends Activity {

	/**
	 * Percentage of correct first taps, recomputed after each scored tap.
	 */
	float otvet=0;
	float score=0;
	/**
	 * Count of scored rounds; it is a float, so dogru/total divides in floating point and the
	 * label reads like "Total: 3.0".
	 */
	float total=0f;
	/**
	 * dogru counts correct first taps and yanlis wrong ones.
	 */
	int dogru=0;
	int yanlis=0;
	/**
	 * Number of phrases, set from namesr in onCreate and used as the random bound for every phrase
	 * array.
	 */
	int razmer;
	/**
	 * Stays 0 while the current round can still be scored; each scored tap raises it, and only
	 * next_click sets it back to 0.
	 */
	int flag=0;
	
	View.OnClickListener checkBoxListener;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 if (keyCode == KeyEvent.KEYCODE_BACK) {
	        Intent i=new Intent();
	    	i.setClass(getApplicationContext(),MainActivity.class);
	    	startActivity(i);
	    }
	    // Returning the superclass result keeps the default handling for Back and for every other
	    // key.
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bilgi);
		// myMusic, rus, names and namesr are parallel arrays: one index picks the same phrase's
		// audio, transliteration, English text and Russian text. They must keep the same length
		// and order, or the prompt, the buttons and the audio will stop matching.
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
		final String[] namesr = {"Ноль", "Один", "Два", "Три", "Четыре", "Пять", "Шесть", "Семь", "Восемь",
			"Девять", "Десять", "Одиннадцать", "Двенадцать","Тринадцать","Четырнадцать","Пятнадцать","Шестнадцать",
			"Семнадцать","Восемнадцать","Девятнадцать","Двадцать",
			"Двадцать один","Двадцать два","Тридцать","Сорок","Пятьдесят","Шестьдесят","Семьдесят","Восемьдесят",
			"Девяносто","Сто","Двести","Тысяча","Две тысячи","Десять тысяч","Сто тысяч","Миллион","Первый","Второй","Третий",
			"Четвертый","Пятый","Шестой","Седьмой","Восьмой","Девятый","Десятый","Одиннадцатый","Двадцатый","Тридцатый",
			"Сотый","Тысячный"
			};
		// choices[0..2]: phrase indices shown on the three buttons, choices[3]: index of the correct one
		int choices[]=new int[4];
        
 		// The views are final so the anonymous listeners below can refer to them.
 		final ImageButton play=(ImageButton)findViewById(R.id.play);
 		final ImageButton next=(ImageButton)findViewById(R.id.next);
 		final ImageButton back=(ImageButton)findViewById(R.id.back);
		final Button btn1=(Button)findViewById(R.id.button1);
		final Button btn2=(Button)findViewById(R.id.button2);
		final Button btn3=(Button)findViewById(R.id.button3);
		final TextView text=(TextView)findViewById(R.id.textView1);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		final TextView textView2=(TextView)findViewById(R.id.textView2);
		  
		// The bound comes from namesr alone, and an index drawn against it is used directly on
		// names, rus and myMusic.
		razmer = namesr.length;

		// All three buttons start on the platform default background, the same state each new
		// round restores.
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		checkBox1.setText("en");
		
		// Every MediaPlayer created by the button listeners gets this listener, which frees the
		// player once its clip ends.
		MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				}
				};
		
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Numbers.class);
			startActivity(i);
				}
				}
				);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Numbers2.class);
			startActivity(i);
				}
				}
				);
		
		// Only relabels the box; its checked state is read when next_click builds a round, so a
		// new direction shows from the next round on.
		checkBoxListener = new View.OnClickListener() {
		public void onClick(View v) {

		if (checkBox1.isChecked()) {
		checkBox1.setText("ru");
		} else if (!checkBox1.isChecked()) {
		checkBox1.setText("en");
		}
		}
		};
		
		
		// The first round is always built with a Russian prompt and English buttons, whatever the
		// checkbox says.
		Random numGen = new Random();
		int rNumber = numGen.nextInt(razmer);
		btn1.setText(names[rNumber]);
		choices[0]=rNumber;
		System.out.println(choices[0]);
		// Each button draws its index independently, so two or three buttons may show the same
		// phrase.
		rNumber = numGen.nextInt(razmer);
		btn2.setText(names[rNumber]);
		choices[1]=rNumber;
		System.out.println(choices[1]);
		rNumber = numGen.nextInt(razmer);
		btn3.setText(names[rNumber]);
		choices[2]=rNumber;
		// Example: with choices {5, 12, 40} and answer 1, 12 is copied into choices[3], the prompt
		// shows phrase 12 in Cyrillic and transliteration, and only the second button matches. A
		// duplicate 12 on another button would also count as correct, since buttons are compared
		// by index.
		int answer = numGen.nextInt(3);
		choices[3]=choices[answer];
		text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
		
		View.OnClickListener next_click = new View.OnClickListener() {
		    public void onClick(View v) {
		    // Reopens scoring for the new round; the unchecked branch repeats this assignment.
		    flag=0;
		    if (checkBox1.isChecked()) {

		    btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		    // A new Random is made for each round, and rNumber and answer here are locals of this
		    // listener, separate from those in onCreate.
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
			// Checked direction: only the English text is shown, with no transliteration, and the
			// learner picks the Russian word.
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
			// Unchecked direction: the same layout the first round uses.
			text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
			
			}
		    }
		    };
	
		
		// A button is correct when its index equals choices[3].
		View.OnClickListener btn1_click = new View.OnClickListener() {
		public void onClick(View v) {
		
		// & on two booleans evaluates both sides; neither side has effects, so it behaves like &&.
		// The wrong branch below also needs flag at 0, so a second tap in the same round changes
		// nothing.
		if (choices[0]==choices[3] & flag==0) {
	    btn1.setBackgroundResource(R.drawable.lightgreen);
	    btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    dogru++;
	    total++;flag++;	
	    // The label uses total after its increment, so it already includes this round.
	    textView2.setText("  Total: "+total);
		// dogru is an int and total a float, so this divides in floating point; for example 2
		// correct of 3 gives 66.7, rated "Good".
		otvet=(dogru/total)*100;
		// The bands share their end points and run in order, so the last match wins: exactly 40
		// shows "Average", 60 "Good" and 85 "Excelent". The text also shows the target in English
		// and Russian, so a wrong guess still sees the answer.
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		
		// Audio plays only on a correct answer. choices[0] equals choices[3] here, so this is the target
		// phrase's recording.
		MediaPlayer mp = MediaPlayer.create(Numbers1.this, myMusic[choices[0]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		
		else {
		if (flag==0){
		// A wrong tap marks only the tapped button red; the matching button is not highlighted.
		btn1.setBackgroundResource(R.drawable.lightred);   
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		yanlis++; 	
		total++;
		textView2.setText("  Total: "+total);
		// Same percentage as on a hit, counting the extra round; for example 2 correct of 4 gives
		// 50.0, rated "Average".
		otvet=(dogru/total)*100;
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		// Raised after the scoring, locking the round against further taps until next_click runs.
		flag++;
		    }	
		}
		}
		};
		// Same scoring rules as the first button, applied to choices[1].
		View.OnClickListener btn2_click = new View.OnClickListener() {
		public void onClick(View v) {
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

		MediaPlayer mp = MediaPlayer.create(Numbers1.this, myMusic[choices[1]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		else {
		// A tap made after the round is scored, right or wrong, ends here and does nothing.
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
		MediaPlayer mp = MediaPlayer.create(Numbers1.this, myMusic[choices[2]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
	    else {
	    // Reaches the same state as the wrong branches of the other two buttons; here the colours
	    // are set after the score text.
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
		// back image buttons leave this screen for Numbers and Numbers2 instead.
		checkBox1.setOnClickListener(checkBoxListener);
		// Each button has its own listener because each one compares a different slot of choices
		// against choices[3].
		btn1.setOnClickListener(btn1_click);
		btn2.setOnClickListener(btn2_click);
		btn3.setOnClickListener(btn3_click);
		play.setOnClickListener(next_click);
		
		
	   
	}
}
