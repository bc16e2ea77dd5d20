/*
 * Flash-card screen for Russian phrases about days, months, seasons and telling time, drilled in
 * either direction. Four parallel arrays share one index: audio clip, transliteration, English
 * text and Cyrillic text. The shuffle button picks a random index, shows one side of that card and
 * stores index plus one in rNumber; the answer button reads rNumber minus one to reveal the other
 * side and play its clip. Right and wrong buttons tally a score once per card, and the result
 * button turns the tally into a percentage and a verdict. Other buttons and the back key start
 * other screens.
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

public class Time2 extends Activity{
	

	/**
	 * Number of cards, taken from the audio array; every random index lies in 0 to razmer minus 1,
	 * so rus, names and cemyilmaz must each be at least this long.
	 */
	int razmer;
	View.OnClickListener NextQuote, checkBoxListener;
	/**
	 * rNumber holds the shown card's index plus one, so answers read rNumber - 1; flag counts
	 * right/wrong presses since the last shuffle, and only a press made while it is 0 is scored.
	 */
	int rNumber = 0, flag = 0;
	int vern = 0, nevrn = 0;
	/**
	 * toplam is a float so that vern / toplam divides in floating point instead of truncating to
	 * 0; otvet holds the last computed percentage.
	 */
	float toplam = 0, otvet = 0, score = 0, total = 1;
	
	/**
	 * Entry i is the clip for entry i of rus, names and cemyilmaz, so all four must stay in the
	 * same order.
	 */
	final int[] myMusic = { R.raw.ponedelnk, R.raw.vtornik, R.raw.sreda,
			R.raw.chetverg, R.raw.pyatn, R.raw.subota, R.raw.voskresn,
			R.raw.vcera, R.raw.segodneaa, R.raw.zavtraa, R.raw.pozavchr,
			R.raw.poslezvtr, R.raw.utro, R.raw.deni, R.raw.vecher,
			R.raw.nochi, R.raw.yanvar, R.raw.fevral, R.raw.mart,
			R.raw.aprel, R.raw.mai, R.raw.iun, R.raw.iuli, R.raw.avgust,
			R.raw.senteabr, R.raw.okteabr, R.raw.noyabr, R.raw.dekabr,
			R.raw.vesn, R.raw.leto, R.raw.osen, R.raw.zima, R.raw.kotorchs,
			R.raw.pyatchasv, R.raw.rovnoshest, R.raw.polovinchetvrt, R.raw.peatndsmin,
			R.raw.bezpyatsem, R.raw.pyatminvosm, R.raw.neskjmntochn, R.raw.ujedevtchasv,
			R.raw.moichsi, R.raw.moichasispsh, R.raw.moichasostnv, R.raw.kakoesegdnch,
			R.raw.kakoevchrbl, R.raw.segdntrma, R.raw.kakoisegdn, R.raw.segdnponedln};
	
	final String[] rus = { "Ponedel'nik", "Vtornik", "Sreda", "Chetverg",
			"Pjatnica",  "Subbota",  "Voskresen'e", "Vchera",
			"Segodnja", "Zavtra", "Pozavchera", "Poslezavtra", "Utro", 
			"Den'", "Vecher", "Noch'", "Janvar'", " Fevral'", " Mart", 
			" Aprel'", " Maj", " Ijun'", " Ijul'", " Avgust", " Sentjabr'", 
			" Oktjabr'", " Nojabr'", " Dekabr'", "Vesna", "Leto", "Osen'", 
			"Zima", "Kotoryj chas?", "Pjat' chasov", "Rovno shest' chasov",
			"Polovina chetvertogo", "Pjatnadcat' minut tret'ego", 
			"Bez pjati sem'", "Pjat' minut vos'mogo", "Ne skazhete mne tochnoe vremja?", 
			"Uzhe devjat' chasov?", "Moi chasy otstajut na desjat' minut", 
			"Moi chasy speshat na desjat' minut", "Moi chasy ostanovilis'", 
			"Kakoe segodnja chislo?", "Kakoe vchera bylo chislo?", 
			"Segodnja tret'e maja", "Kakoj segodnja den' nedeli?", "Segodnja ponedel'nik"};

	final String[] names = { "Monday", "Tuesday", "Wednesday", "Thursday",
			"Friday", "Saturday", "Sunday", "Yesterday", "Today", "Tomorrow", "Day before yesterday",
			"Day after tomorrow", "Morning", "Day", "Evening", "Night", "January", "February", 
			"March", "April", "May", "June", "July", "August", "September", "October", "November", 
			"December", "Spring", "Summer", "Autumn", "Winter", "What time is it?", "It's five o'clock", 
			"It's exactly six", "It's half past three", "It's a quarter past two", "It's five to seven", 
			"It's five past seven", "Could you tell me the right time, please?", "Is it nine already?", 
			"My watch is ten minutes slow", "My watch is ten minutes fast", "My watch has stopped", 
			"What's the date today?", "What was the date yesterday?", 
			"Today is the third of May", "What's today?", "Today is Monday" };

	
	final String[] cemyilmaz = { "Понедельник", "Вторник", "Среда", "Четверг",
			"Пятница", "Суббота",  "Воскресенье", "Вчера",
			"Сегодня", "Завтра", "Позавчера", "Послезавтра", "Утро", 
			"День", "Вечер", "Ночь", "Январь", " Февраль", " Март", 
			" Апрель", " Май", " Июнь", " Июль", " Август", " Сентябрь", 
			" Октябрь", " Ноябрь", " Декабрь", "Весна", "Лето", "Осень", 
			"Зима", "Который час?", "Пять часов", "Ровно шесть часов",
			"Половина четвертого", "Пятнадцать минут третьего", 
			"Без пяти семь", "Пять минут восьмого", "Не скажете мне точное время?", 
			"Уже девять часов?", "Мои часы отстают на десять минут", 
			"Мои часы спешат на десять минут", "Мои часы остановились", 
			"Какое сегодня число?", "Какое вчера было число?", 
			"Сегодня третье мая", "Какой сегодня день недели?", "Сегодня понедельник"};
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back opens the main screen, and the key is still passed on to the default handling
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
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

		final ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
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
		

		display.setMovementMethod(new ScrollingMovementMethod());
		Random numGen = new Random();
		razmer = myMusic.length;
		// The first card shows Cyrillic plus transliteration but plays no sound; the increment
		// after it keeps the index-plus-one convention.
		rNumber = numGen.nextInt(razmer);
		display.setGravity(Gravity.CENTER);
		System.out.println(cemyilmaz.length);
		display.setText(cemyilmaz[rNumber] + '\n' + rus[rNumber]);
		rNumber++;
		checkBox1.setText("en");
		
		// Shared by every player created below, so each one frees its resources once its clip has
		// finished.
		final MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		};

		// Only changes the label; the checked state itself is read by the shuffle and answer
		// buttons to choose which side is shown first.
		checkBoxListener = new View.OnClickListener() {
			public void onClick(View v) {

				if (checkBox1.isChecked()) {
					checkBox1.setText("ru");
				} else if (!checkBox1.isChecked()) {
					checkBox1.setText("en");
				}
			}
		};

		NextQuote = new View.OnClickListener() {
			public void onClick(View v) {

				Intent i = new Intent();
				i.setClass(getApplicationContext(), Time1.class);
				startActivity(i);
			}
		};

		next.setOnClickListener(NextQuote);

		search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent i = new Intent();
				i.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(i);
			}
		});

		BackQuote.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent i = new Intent();
				i.setClass(getApplicationContext(), Time.class);
				startActivity(i);
			}
		});

		dogru.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the first press after a shuffle counts; later presses just raise flag, e.g.
				// pressing right twice on one card adds one to vern.
				if (flag == 0) {
					vern++;
					toplam++;
					toplm.setText("Total: " + toplam);
				}
				flag++;
			}
		});

		// Counts a wrong answer; right and wrong share flag, so only one of the two can score per
		// card.
		yanlis.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (flag == 0) {
					nevrn++;
					toplam++;
					toplm.setText("Total: " + toplam);
				}
				flag++;
			}
		});
		
		sonuc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Percentage of right answers, e.g. 3 right of 4 gives 75.0 and Good. With no
				// answers yet, 0 / 0.0f is NaN, every comparison below fails and the display is
				// left unchanged.
				otvet = (vern / toplam) * 100;

				if (otvet < 20)
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct\nBad");

				if (otvet >= 20 && otvet <= 40)
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct\nYou can do better");

				// The ranges overlap at 40, 60 and 85; every matching branch runs in order, so the
				// later text stays, e.g. exactly 40 shows Average.
				if (otvet >= 40 && otvet <= 60)
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct\nAverage");

				if (otvet >= 60 && otvet <= 85)
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct\nGood");

				if (otvet >= 85 && otvet <= 100)
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct\nExcelent");

			}
		});

		RandomQuote.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Random numGen = new Random();
				// A new index may repeat the previous card. Checked shows the English side
				// silently; unchecked shows the Russian side and plays its clip at once.
				rNumber = numGen.nextInt(razmer);
				if (checkBox1.isChecked()) {
					display.setText(names[rNumber]);
					rNumber++;
					answerButton.setText("Answer");
					flag = 0;
				} else if (!checkBox1.isChecked()) {
					display.setText(cemyilmaz[rNumber] + '\n' + rus[rNumber]);
					rNumber++;
					flag = 0;
					answerButton.setText("Answer");

					// rNumber was already incremented, so minus one gives back the chosen index.
					MediaPlayer mp = MediaPlayer.create(Time2.this,
							myMusic[rNumber - 1]);
					mp.setOnCompletionListener(gListener);
					mp.start();

				}

			}
		});

		answerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Reveals the side not displayed: Russian when English was shown, English
				// otherwise, and plays the clip either way. It always uses the last shown card, so
				// repeated presses replay it.
				if (checkBox1.isChecked()) {
					answerButton.setText(cemyilmaz[rNumber - 1] + '\n'
							+ rus[rNumber - 1]);
					MediaPlayer mp = MediaPlayer.create(Time2.this,
							myMusic[rNumber - 1]);
					mp.setOnCompletionListener(gListener);
					mp.start();
				}

				else if (!checkBox1.isChecked()) {
					answerButton.setText(names[rNumber - 1]);
					MediaPlayer mp = MediaPlayer.create(Time2.this,
							myMusic[rNumber - 1]);
					mp.setOnCompletionListener(gListener);
					mp.start();
				}

			}
		});

		checkBox1.setOnClickListener(checkBoxListener);

	}

}
