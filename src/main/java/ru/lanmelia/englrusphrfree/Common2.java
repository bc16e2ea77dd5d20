/*
 * Runs a phrase flashcard quiz in which a random card is shown from several parallel arrays:
 * Cyrillic phrases, their Latin transliteration, English translations, and audio clips, all at the
 * same index. onCreate wires every button, and the handlers share the activity fields: rNumber
 * tracks the current card, flag limits each card to one self-mark, and vern, nevrn and toplam feed
 * the score. A random pick fills the display, the answer button reveals the other language for
 * that same card, and the result button turns the tallies into a percentage and a verdict.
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

public class Common2 extends Activity {
	/**
	 * Number of cards, taken from myMusic.length and used as the exclusive bound for random picks.
	 */
	int razmer;
	/**
	 * Holds one past the index of the card on screen, so the answer and audio handlers read index
	 * rNumber - 1.
	 */
	int rNumber = 0;
	/**
	 * Counts marks given since the last random pick; only the first one, while it is 0, changes
	 * the tallies.
	 */
	int flag=0;
	int vern=0;
	int nevrn=0;
	/**
	 * Total marked cards, used as the divisor when the percentage is computed.
	 */
	float toplam=0;
	float otvet=0;
	float score=0;
	float total=1;
	View.OnClickListener checkBoxListener;
	
	View.OnClickListener NextQuote;
	/**
	 * Each clip is indexed together with rus, names and cemyilmaz, so those arrays must keep the
	 * same order and be at least as long as this one, since razmer bounds all of them.
	 */
	final int myMusic[] = { R.raw.vigovrt, R.raw.vimeneapon, R.raw.yaponim,
			R.raw.yaneponm, R.raw.daa, R.raw.nett, R.raw.spasib,
			R.raw.bolshspsb, R.raw.pojlst, R.raw.ponimaiu, R.raw.horosho,
			R.raw.nebervglv, R.raw.yaneznai, R.raw.poslevas, R.raw.bezprblm,
			R.raw.sekundch, R.raw.mneetonenr, R.raw.mneetonravit,
			R.raw.yaneuveren, R.raw.yataknedum, R.raw.kakoisiurpr,
			R.raw.chtoo, R.raw.kakiyee, R.raw.kogdaa, R.raw.gdee,
			R.raw.pochemu, R.raw.kto, R.raw.skolkoo, R.raw.chtovihot,
			R.raw.kavovamnujn, R.raw.kavoviisht, R.raw.gdeyamognait,
			R.raw.ktovametoskzl, R.raw.chtosluchils, R.raw.chtoviimetvvid,
			R.raw.vametonenrv, R.raw.nemoglbvm, R.raw.uvasnends,
			R.raw.vikurit, R.raw.vineprotvesl, R.raw.razreshtpom,
			R.raw.kakviochrv, R.raw.spasbzkmplm, R.raw.spasibzprkr,
			R.raw.vizavtrsvdn, R.raw.hotitposmn, R.raw.pozvoltmngid,
			R.raw.zvuchitneplh };
	final String rus[] = { "Vy govorite po anglijski?",
			"Vy menja ponimaete?", "Ja ponimaju", "Ja ne ponimaju", "Da",
			"Net", "Spasibo", "Bol'shoe spasibo", "Pozhalujsta", "Ponimaju",
			"Horosho", "Ne beri v golovu!", "Ja ne znaju", "Posle vas",
			"Bez problem", "Sekundochku", "Mne jeto ne nravitsja",
			"Mne jeto nravitsja", "Ja ne uveren", "Ja tak ne dumaju",
			"Kakoj sjurpriz!", "Chto?", "Kakie?", "Kogda?", "Gde?",
			"Pochemu?", "Kto?", "Skol'ko?", "Chto Vy hotite?",
			"Kogo Vam nuzhno?", "Kogo Vy ishhete?", "Gde ja mogu ego najti?",
			"Kto Vam jeto skazal?", "Chto sluchilos'?",
			"Chto Vy imeete v vidu?", "Vam jeto ne nravitsja?",
			"Ne mogli by Vy okazat' mne uslugu?",
			"U Vas ne najdutsja sigarety?", "Vy kurite?",
			"Vy ne protiv, esli ja zakurju?", "Razreshite pomoch' Vam?",
			"Kakaja vy ocharovatel'naja devushka!", "Spasibo za kompliment",
			"Spasibo za prekrasnyj den'", "Vy zavtra svobodny?",
			"Hotite pojti so mnoj?", "Pozvol'te mne byt' Vashim gidom",
			"Zvuchit neploho" };
	final String names[] = { "Do you speak English?",
			"Do you understand me?", "I understand", "I don't understand",
			"Yes", "No", "Thank you", "Thank you very much", "You're welcome",
			"I see", "All right", "Never mind!", "I don't know", "After you",
			"No problem", "Just a moment", "I don't like it", "I like it",
			"I'm not sure", "I don't think so", "What a surprise!", "What?",
			"Which?", "When?", "Where?", "Why?", "Who?", "How much?",
			"What do you want?", "Who do you want?", "Who are you looking for?",
			"Where can I find him?", "Who told you that?",
			"What's happened?", "What do you mean?", "Don't you like it?",
			"Could you do me a favor?", "May I have a cigarette, please?",
			"Do you smoke?", "Do you mind if I smoke?", "Allow me to help you?",
			"What a charming girl you are!", "Thank you for your compliment",
			"Thank you for a nice day", "Will you be free tomorrow?",
			"Would you like to come with me?", "Let me be your guide",
			"That sounds good" };
	final String cemyilmaz[] = { "Вы говорите по английски?",
			"Вы меня понимаете?", "Я понимаю", "Я не понимаю", "Да", "Нет",
			"Спасибо", "Большое спасибо", 
			"Пожалуйста", "Понимаю", "Хорошо",
			"Не бери в голову!", "Я не знаю", "После вас", "Без проблем",
			"Секундочку", "Мне это не нравится", "Мне это нравится",
			"Я не уверен", "Я так не думаю", "Какой сюрприз!", "Что?",
			"Какие?", "Когда?", "Где?", "Почему?", "Кто?", "Сколько?",
			"Что Вы хотите?", "Кого Вам нужно?", "Кого Вы ищете?",
			"Где я могу его найти?", "Кто Вам это сказал?",
			"Что случилось?", "Что Вы имеете в виду?", "Вам это не нравится?",
			"Не могли бы Вы оказать мне услугу?",
			"У Вас не найдутся сигареты?", "Вы курите?",
			"Вы не против, если я закурю?", "Разрешите помочь Вам?",
			"Какая вы очаровательная девушка!",
			"Спасибо за комплимент",
			"Спасибо за прекрасный день", "Вы завтра свободны?",
			"Хотите пойти со мной?", "Позвольте мне быть Вашим гидом",
			"Звучит неплохо" };

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens MainActivity, then the event goes on to the default handling.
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
// AppBrain is initialised here, before getAds() is called further down.
AppBrain.init(this);


		ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
		ImageButton search = (ImageButton) findViewById(R.id.searchButton);
		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton BackQuote = (ImageButton) findViewById(R.id.back);
		final TextView display = (TextView) findViewById(R.id.textView1);
		final TextView toplm = (TextView) findViewById(R.id.textView2);
		final Button answerButton = (Button) findViewById(R.id.sifat);
		final Button result = (Button) findViewById(R.id.result);
		Button dogru = (Button) findViewById(R.id.dogru);
		Button yanlis = (Button) findViewById(R.id.yanlis);

		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);

		// Lets the multi-line result text scroll inside the TextView.
		display.setMovementMethod(new ScrollingMovementMethod());
		Random numGen = new Random();

		razmer = myMusic.length;
		AppBrain.getAds().showInterstitial(this);
		// nextInt gives 0 to razmer - 1, which is a valid index into every card array.
		rNumber = numGen.nextInt(razmer);

		
		display.setGravity(Gravity.CENTER);

		System.out.println(cemyilmaz.length);
		display.setText(cemyilmaz[rNumber] + "\n" + rus[rNumber]);
		// The first card is shown without audio, and the increment keeps the one-past-index rule
		// that the answer button relies on.
		rNumber++;

		checkBox1.setText("en");
		// Shared by every player created here, so each clip's MediaPlayer is released once it
		// finishes playing.
		final OnCompletionListener gListener = new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		};

		// Only changes the label to show which language the checkbox is set to; the card handlers
		// read isChecked() directly.
		checkBoxListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkBox1.isChecked()) {

					checkBox1.setText("ru");

				} else if (!checkBox1.isChecked()) {

					checkBox1.setText("en");

				}
			}
		};

		NextQuote = new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent();
				i.setClass(getApplicationContext(), Common1.class);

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
				i.setClass(getApplicationContext(), Common.class);

				startActivity(i);

			}
		});

		dogru.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A second press on the same card still raises flag but leaves the tallies
				// unchanged until a random pick resets flag to 0.
				if (flag == 0) {
					vern++;
					toplam = toplam + 1;
					toplm.setText("Total: " + toplam);
					
				}
				flag++;
			}
		});
		
		yanlis.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (flag == 0) {
					nevrn++;
					toplam = toplam + 1;
					
					toplm.setText("Total: " + toplam);
					

				}
				flag++;
			}
		});
		
		result.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// vern is an int and toplam a float, so this is float division; for example, 3
				// correct out of 4 gives 75.0, which falls in the "Good" range. With no marks yet,
				// 0/0 gives NaN, every comparison below fails, and the display keeps its current
				// text.
				otvet = (vern / toplam) * 100;
				if (otvet < 20) {
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct" + "\nBad");
					
				} 
				// The ranges share their edges and each if is checked in turn, so a later match
				// replaces the text; at exactly 40, for example, "Average" ends up shown.
				if (otvet >= 20 && otvet<= 40) {
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct" + "\nYou can do better");
					
				}
				if (otvet >= 40 && otvet <= 60) {
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct" + "\nAverage");
					
				}
				if (otvet >= 60 && otvet <= 85) {
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct" + "\nGood");
					
				}
				if (otvet >= 85 && otvet <= 100) {
					display.setText("Correct: " + vern + "\nIncorrect: "
							+ nevrn + "\nResult: " + String.format("%.1f", otvet)
							+ "% Correct" + "\nExcelent");
					
				}
			}
		});

		RandomQuote.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Random numGen = new Random();

				// A fresh pick can repeat the previous card, since each one is drawn
				// independently.
				rNumber = numGen.nextInt(razmer);

				// When checked, the card shows English and the answer shows Russian with audio;
				// when unchecked, it shows Russian and plays its audio at once, and the answer
				// gives English.
				if (checkBox1.isChecked()) {

					display.setText(names[rNumber]);

					rNumber++;

					answerButton.setText("Answer");
					// Resets the one-mark-per-card guard and puts the answer button back to its
					// label for the new card.
					flag=0;
					
				} else if (!checkBox1.isChecked()) {
					display.setText(cemyilmaz[rNumber] + "\n" + rus[rNumber]);
					rNumber++;
					flag=0;
					answerButton.setText("Answer");

					MediaPlayer mp = MediaPlayer.create(Common2.this,
							myMusic[rNumber - 1]);
					mp.setOnCompletionListener(gListener);

					mp.start();

				}

			}
		});
		answerButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Reads the checkbox at click time, so toggling it between a pick and the answer
				// swaps which language the answer shows.
				if (checkBox1.isChecked()) {

					// Puts the answer text on the button itself, replacing its "Answer" label
					// until the next random pick.
					answerButton.setText(cemyilmaz[rNumber - 1] + "\n"
							+ rus[rNumber - 1]);

					MediaPlayer mp = MediaPlayer.create(Common2.this,
							myMusic[rNumber - 1]);
					mp.setOnCompletionListener(gListener);

					mp.start();

				} else if (!checkBox1.isChecked()) {

					answerButton.setText(names[rNumber - 1]);

					MediaPlayer mp = MediaPlayer.create(Common2.this,
							myMusic[rNumber - 1]);
					mp.setOnCompletionListener(gListener);

					mp.start();

				}

			}
		});

		// Registered last, so the initial "en" label set above stays until the first tap.
		checkBox1.setOnClickListener(checkBoxListener);

	}
}
