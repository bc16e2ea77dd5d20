/*
 * Runs a phrase card quiz about asking for directions, built from parallel arrays in which one
 * index selects the same phrase's audio clip, Latin transliteration, English text and Cyrillic
 * text. onCreate shows a random Russian phrase and then wires the buttons: a random button picks a
 * new card, the answer button reveals the other language and plays the clip, and two buttons tally
 * right and wrong answers into a score shown on request. The shared fields rNumber and flag carry
 * the current card and the per-card tally state between these listeners.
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

public class Places2 extends Activity {
	OnClickListener NextQuote;
	OnClickListener checkBoxListener;
	/**
	 * Holds one past the index of the card on screen, so every reader uses rNumber - 1; for
	 * example, nextInt returning 5 shows entry 5, stores 6, and the answer button then reads entry
	 * 6 - 1 = 5.
	 */
	int rNumber = 0;
	/**
	 * flag counts right or wrong presses since the last new card, and only the first press counts;
	 * vern and nevrn are the right and wrong tallies.
	 */
	int flag = 0, vern = 0, nevrn = 0;
	/**
	 * toplam is the number of counted answers and otvet the last computed percentage; toplam is a
	 * float, so the score division is never integer division.
	 */
	float toplam = 0, otvet = 0, score = 0, total =1;
	int razmer;

	/**
	 * The index into this array also indexes rus, names and cemyilmaz, so all four must list the
	 * same phrases in the same order; razmer is taken from this array alone.
	 */
	final int[] myMusic = { R.raw.izvinkakprt, R.raw.skajpjlkakprtgs,
			R.raw.gostinitsdlk, R.raw.nemoglbivpokz, R.raw.skolketzmvrmn,
			R.raw.ononaetstrn, R.raw.vkakstrnidktsnt, R.raw.gdenahodtlt,
			R.raw.gdemschngdms, R.raw.kaknazvetulits, R.raw.mneidtprm,
			R.raw.etoprimrndsmn, R.raw.etosvsmblz, R.raw.etoprmchr,
			R.raw.etoneochndalk, R.raw.vinemojeg, R.raw.viidetneprvln,
			R.raw.kakproitsmkrtk, R.raw.kakdalketnavsh, R.raw.etochndlkotsd,
			R.raw.kaklutshvsg, R.raw.nalvo, R.raw.naprvo,
			R.raw.povernnalvo, R.raw.povernnaprvo, R.raw.iditeprm,
			R.raw.pereidulits, R.raw.naprotiv, R.raw.vverh,
			R.raw.vvniz, R.raw.pozadi, R.raw.nakakvtbs,
			R.raw.davatyapokj, R.raw.skajpjlgdenost,R.raw.podajdzdmn,
			R.raw.otel, R.raw.bank, R.raw.intrnkafe,
			R.raw.polits, R.raw.park, R.raw.tualet,
			
			R.raw.apteka,  R.raw.muzei,
			R.raw.rinok};

	final String rus[]={"Izvinite, kak projti k jetomu mestu?","Skazhite, pozhalujsta, kak projti k jetoj gostinice?"
			,"Gostinica daleko otsjuda?",
			"Ne mogli by vy pokazat' gde jeto na karte?","Skol'ko jeto zajmjot vremeni?"
			,"Ono na jetoj storone?","V kakuju storonu idti k centru?"
			,"Gde nahoditsja tualet?","Gde my sejchas nahodimsja?"
			,"Kak nazyvaetsja jeta ulica?","Mne idti prjamo?",
			"Jeto primerno desjat' minut hod'by","Jeto sovsem blizko"
			,"Jeto prjamo cherez ulicu","Jeto ne ochen' daleko"
			,"Vy ne mozhete ego ne zametit'","Vy idjote nepravil'no"
			,"Kak projti samym korotkim putjom?","Kak daleko jeto, na vash vzgljad?"
			,"Jeto ochen' daleko otsjuda","Kak luchshe vsego tuda dobrat'sja?"
			,"Nalevo","Napravo",
			"Povernite nalevo","Povernite napravo","Idite prjamo","Perejdja ulicu"
			,"Naprotiv","Vverh",
			"Vniz","Pozadi","Na kakoj avtobus ja dolzhen sest'?"
			,"Davajte ja pokazhu Vam dorogu do avtobusnoj ostanovki",
			"Skazhite pozhalujsta, gde nahoditsja ostanovka avtobusa?"
			,"Podozhdite zdes' minutku, pozhalujsta","Otel'","Bank",
			"Internet Kafe","Policija","Park","Tualet",
			
			"Apteka",  "Muzej", "Rynok"}; 

	final String names[] = { "Excuse me. How can I get to this place?","Would you tell me how to get to this hotel?",
			"Is the hotel far from here?","Can you show me where it is on the map?"
			,"How long does it take?",
			"Is that on this side?","Which way is downtown?"
			,"Where is the toilet","Where are we now?",
			"What's the name of this street?","Should I go straight?",
			"It’s about ten minutes of walk","It’s a short walk"
			,"It’s right across the street","It’s not so far"
			,"You can’t miss it","You're going in the wrong direction"
			,"Which is the shortest way?","How far do you think it is?"
			,"It's a very long way from here","Which is the best way to get there?"
			,"Left","Right",
			"Turn left","Turn right","Go straight",
			"Cross the street","In front of","Up","Down",
			"Behind","What bus must I take?","Let me show you the way to the bus stop"
			,"Where's the bus stop, please?","Wait here a moment, please"
			,"Hotel","Bank","Internet Cafe",
			"Police Station","Park","Toilet",
			"Pharmacy", "Museum", "Market" };
	
	final String cemyilmaz[]={"Извините, как пройти к этому месту?","Скажите, пожалуйста, как пройти к этой гостинице?"
			,"Гостиница далеко отсюда?",
			"Не могли бы вы показать где это на карте?","Сколько это займёт времени?"
			,"Оно на этой стороне?","В какую сторону идти к центру?"
			,"Где находится туалет?","Где мы сейчас находимся?"
			,"Как называется эта улица?","Мне идти прямо?",
			"Это примерно десять минут ходьбы","Это совсем близко"
			,"Это прямо через улицу","Это не очень далеко"
			,"Вы не можете его не заметить","Вы идёте неправильно"
			,"Как пройти самым коротким путём?","Как далеко это, на ваш взгляд?"
			,"Это очень далеко отсюда","Как лучше всего туда добраться?"
			,"Налево","Направо",
			"Поверните налево","Поверните направо","Идите прямо","Перейдя улицу"
			,"Напротив","Вверх",
			"Вниз","Позади","На какой автобус я должен сесть?"
			,"Давайте я покажу Вам дорогу до автобусной остановки",
			"Скажите пожалуйста, где находится остановка автобуса?"
			,"Подождите здесь минутку, пожалуйста","Отель","Банк",
			"Интернет Кафе","Полиция","Парк","Туалет",
			
			"Аптека",  "Музей", "Рынок"};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key opens MainActivity and still passes the event on to the superclass for its
		// default handling.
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
			// The random index ranges from 0 up to razmer - 1 and is used unchecked on the text
			// arrays, so they must be at least as long as myMusic.
			razmer = myMusic.length;
			rNumber = numGen.nextInt(razmer);
			display.setGravity(Gravity.CENTER);
			System.out.println(cemyilmaz.length);
			// The first card is always shown in Cyrillic plus transliteration with no audio,
			// whatever the checkbox state.
			display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
			rNumber++;
			checkBox1.setText("en");

			// Shared by every player created below, so each MediaPlayer is released once its clip
			// finishes.
			final OnCompletionListener gListener = new OnCompletionListener() {

				public void onCompletion(MediaPlayer mp) {
					mp.release();

				}
			};

			// Only changes the checkbox label ("ru" when checked, "en" when not); the card
			// handlers read isChecked at the moment they run, so toggling leaves the card already
			// shown as it is.
			checkBoxListener = new OnClickListener() {
				public void onClick(View v) {
					if (checkBox1.isChecked()) {
						checkBox1.setText("ru");
					} else if (!checkBox1.isChecked()) {

						checkBox1.setText("en");
					}

	}	};
				
	
	// The forward arrow opens Places1 as a new activity instead of changing the card.
	NextQuote = new OnClickListener() {
		public void onClick(View v) {
			Intent i = new Intent();
			i.setClass(getApplicationContext(), Places1.class);
			startActivity(i);

		}
	};
	
	next.setOnClickListener(NextQuote);

			// Picks a new random card, so repeats are possible, and resets flag so the next right
			// or wrong press is counted; when checked it shows English silently, otherwise it
			// shows Russian and plays the clip at once.
			OnClickListener Next = new OnClickListener() {
				public void onClick(View v) {
					Random numGen = new Random();
					rNumber = numGen.nextInt(razmer);
					if (checkBox1.isChecked()) {
						display.setText(names[rNumber]);
						rNumber++;
						answerButton.setText("Answer");
						flag = 0;
					} else if (!checkBox1.isChecked()) {
						display.setText(cemyilmaz[rNumber]+'\n'+rus[rNumber]);
						rNumber++;
						flag = 0;
						answerButton.setText("Answer");
						// rNumber was already incremented, so rNumber - 1 is the index just shown.
						MediaPlayer mp = MediaPlayer.create(Places2.this,
								myMusic[rNumber - 1]);
						mp.setOnCompletionListener(gListener);
						mp.start();
					}

				}
			};
		
			

			search.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), SearchActivity.class);
					startActivity(i);
				}

			});
			
			// The back arrow opens Places as a new activity.
			BackQuote.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getApplicationContext(), Places.class);
					startActivity(i);
				}

			});

			// Puts the translation on the answer button itself, leaving the card text in place,
			// and plays the clip in both modes. The language shown is the opposite of what the
			// Next handler displayed for the same checkbox state.
			OnClickListener Sifat = new OnClickListener() {
				public void onClick(View v) {
					if (checkBox1.isChecked()) {
						// Uses rNumber - 1 from the last card shown, so the answer matches the
						// current card as long as rNumber was advanced after display.
						answerButton.setText(cemyilmaz[rNumber - 1] + '\n' + rus[rNumber - 1]);
						MediaPlayer mp = MediaPlayer.create(Places2.this,
								myMusic[rNumber - 1]);
						mp.setOnCompletionListener(gListener);
						mp.start();
					} else if (!checkBox1.isChecked()) {

						answerButton.setText(names[rNumber - 1]);
						MediaPlayer mp = MediaPlayer.create(Places2.this,
								myMusic[rNumber - 1]);
						mp.setOnCompletionListener(gListener);
						mp.start();
					}

				}
			};

			OnClickListener Dogru = new OnClickListener() {
				public void onClick(View v) {

					// Only the first press after a new card adds to the tallies, so repeated taps
					// on the same card change nothing; flag keeps growing and is reset only by the
					// Next handler.
					if (flag == 0) {
						vern = vern + 1;
						toplam = toplam + 1;
						toplm.setText("Total: " + toplam);
					}
					// Yanlis mirrors this handler exactly, counting a wrong answer under the same
					// once-per-card rule.
					flag = flag + 1;
				}
			};

			OnClickListener Yanlis = new OnClickListener() {
				public void onClick(View v) {
					if (flag == 0) {
						nevrn = nevrn + 1;
						toplam = toplam + 1;
						toplm.setText("Total: " + toplam);
					}
					flag = flag + 1;
				}
			};

			OnClickListener Sonuc = new OnClickListener() {
				public void onClick(View v) {

					// With 3 right out of 5 counted answers this gives 3 / 5.0 * 100 = 60. With no
					// answers counted it is 0 / 0, which is NaN; every comparison below is then
					// false and the display is left unchanged.
					otvet = ((vern / toplam) * 100);
					// The bands share their end points and are checked in order, so a later match
					// overwrites an earlier one. At 40, for example, "You can do better" is
					// replaced by "Average", and 60 ends as "Good".
					if(otvet < 20){display.setText("Correct: " + vern + "\nIncorrect: " + nevrn
							+ "\nResult: " + String.format("%.1f", otvet) + "% Correct\nBad");}
					if(otvet >= 20 && otvet <= 40){display.setText("Correct: " + vern + "\nIncorrect: " + nevrn
							+ "\nResult: " + String.format("%.1f", otvet) + "% Correct\nYou can do better");}
					if(otvet >= 40 && otvet <= 60){display.setText("Correct: " + vern + "\nIncorrect: " + nevrn
							+ "\nResult: " + String.format("%.1f", otvet) + "% Correct\nAverage");}
					if(otvet >= 60 && otvet <= 85){display.setText("Correct: " + vern + "\nIncorrect: " + nevrn
							+ "\nResult: " + String.format("%.1f", otvet) + "% Correct\nGood");}
					// 100 is the highest reachable value, since vern never exceeds toplam.
					if(otvet >= 85 && otvet <= 100){display.setText("Correct: " + vern + "\nIncorrect: " + nevrn
							+ "\nResult: " + String.format("%.1f", otvet) + "% Correct\nExcelent");}
					
				}
			};

			// The random button is the only control that moves to a new card within this screen.
			RandomQuote.setOnClickListener(Next);
			answerButton.setOnClickListener(Sifat);
			sonuc.setOnClickListener(Sonuc);
			dogru.setOnClickListener(Dogru);
			yanlis.setOnClickListener(Yanlis);

			checkBox1.setOnClickListener(checkBoxListener);
		}

	

	

}
