/*
 * Runs a three-choice phrase quiz over 56 phrases, each held at the same index in an English
 * array, a Russian array, a Latin-script Russian array and an audio clip table. onCreate fills one
 * round, then hands control to click listeners that share the choices array and the activity's
 * counters. Play starts a new round in the direction the checkbox shows: English answers for a
 * Russian prompt, or the reverse. A press on an answer button scores the round once, updates the
 * running percentage and plays the phrase's clip if the answer is right. The next and back image
 * buttons open the neighbouring quiz screens.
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

import java.util.Random;

/**
 * Each listener made in onCreate reads and writes the fields below, so the score builds up across
 * rounds for as long as this activity instance lives.
 */
public class Rest1 extends Activity {
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent();
			in.setClass(getApplicationContext(), MainActivity.class);
			startActivity(in);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Held as a field but built and attached only inside onCreate.
	 */
	View.OnClickListener checkBoxListener;
	/**
	 * Last computed percentage of correct answers, 0 to 100, recomputed after every scored press.
	 */
	float otvet = 0;
	float score = 0;
	/**
	 * A float, so dogru / total is float division and the total label shows a decimal, such as
	 * "Total: 3.0".
	 */
	float total = 0;
	/**
	 * Count of correct answers, the numerator of otvet.
	 */
	int dogru = 0;
	/**
	 * Count of wrong answers. It rises alongside total but is not used in the percentage.
	 */
	int yanlis = 0;
	/**
	 * Upper bound for every random index draw. It is taken from namesr.length, so every array
	 * indexed by a drawn number must have at least that many entries.
	 */
	int razmer;
	/**
	 * 0 while the current round is unanswered and 1 after the first answer press, which blocks
	 * further scoring until play resets it.
	 */
	int flag = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bilgi);
		// Clip i must voice phrase i of the text arrays, since the correct branches index this
		// table with the same choice index used for the text.
		final int[] myMusic = new int[56];
		myMusic[0] = R.raw.yahotbpoeh;
		myMusic[1] = R.raw.davaiteshod;
		myMusic[2] = R.raw.vakakkintr;
		myMusic[3] = R.raw.hotitpotsmn;
		myMusic[4] = R.raw.yakuplblt;
		myMusic[5] = R.raw.uvasestchtrblt;
		myMusic[6] = R.raw.skolkstblt;
		myMusic[7] = R.raw.estlivna;
		myMusic[8] = R.raw.deistvskdk;
		myMusic[9] = R.raw.vizakzv;
		myMusic[10] =  R.raw.yazaidzv;
		myMusic[11] = R.raw.davtshdsgdn;
		myMusic[12] = R.raw.ktovashliub;
		myMusic[13] = R.raw.kogdnach;
		myMusic[14] =  R.raw.aetotfilm;
		myMusic[15] = R.raw.pokajtgdm;
		myMusic[16] = R.raw.kogdzknch;
		myMusic[17] = R.raw.kogdnachprd;
		myMusic[18] = R.raw.chemzdmjnzn;
		myMusic[19] = R.raw.gdeuvasmjn;
		myMusic[20] = R.raw.estliuvs;
		myMusic[21] = R.raw.kakmuzkon;
		myMusic[22] = R.raw.sklkstblt;
		myMusic[23] = R.raw.hotpotpot;
		myMusic[24] = R.raw.razrshprgl;
		myMusic[25] = R.raw.mnehochpot;
		myMusic[26] = R.raw.vbar;
		myMusic[27] = R.raw.nakontsr;
		myMusic[28] = R.raw.vnachnklb;
		myMusic[29] = R.raw.vrestrn;
		myMusic[30] = R.raw.vteatr;
		myMusic[31] = R.raw.visvobdn;
		myMusic[32] = R.raw.visvobodnvt;
		myMusic[33] = R.raw.poidemnvpkof;
		myMusic[34] = R.raw.izvinyanemg;
		myMusic[35] = R.raw.umendrgpln;
		myMusic[36] = R.raw.kaknaschtzvtr;
		myMusic[37] = R.raw.bezuslvn;
		myMusic[38] = R.raw.daetobdzm;
		myMusic[39] = R.raw.sudovlstv;
		myMusic[40] = R.raw.mojtpoid;
		myMusic[41] = R.raw.mnezdsn;
		myMusic[42] = R.raw.nichgosbn;
		myMusic[43] = R.raw.zdsvelklpn;
		myMusic[44] = R.raw.kakvvashm;
		myMusic[45] = R.raw.skolkltetm;
		myMusic[46] = R.raw.zdesmjnftgr;
		myMusic[47] = R.raw.mojnisplzv;
		myMusic[48] = R.raw.nemoglibv;
		myMusic[49] = R.raw.sfotogrfr;
		myMusic[50] = R.raw.yaishu;
		myMusic[51] = R.raw.tsntrgrd;
		myMusic[52] = R.raw.vpolits;
		myMusic[53] = R.raw.pocht;
		myMusic[54] = R.raw.obshstvtualt;
		myMusic[55] = R.raw.spravchnsljb;

		// Latin-script form of each namesr entry, at the same index. It is shown under the Russian
		// prompt in the unchecked mode.
		final String[] rus = { "Ja hotel by poehat' kuda-nibud' otdohnut'",
				"Davajte shodim v kakoe-nibud' interesnoe mesto?",
				"V kakoj kinoteatr pojdjom?",
				"Hotite pojti so mnoj v operu?",
				"Ja kuplju bilety",
				"U Vas est'  chetyre  bileta na segodnjashnij vecher?",
				"Skol'ko stojat bilety?", "Est' li u vas bilety  na ...?",
				"Dejstvujut  li u vas kakie- nibud'  skidki?",
				"Vy zakazyvali bilety?",
				"Ja zajdu za Vami v sem' chasov",
				"Davajte shodim segodnja vecherom v kino",
				"Kto Vashi ljubimye artisty?", "Kogda nachinaetsja kino?",
				"A jetot fil'm na anglijskom jazyke?",
				"Pokazhite, gde mojo mesto, pozhalujsta",
				"Kogda zakanchivaetsja predstavlenie?",
				"Kogda nachinaetsja predstavlenie?",
				"Chem zdes' mozhno zanjat'sja vecherom?",
				"Gde u vas mozhno poslushat' nacional'nuju muzyku?",
				"Est' li u vas segodnja kakoj- nibud'  koncert?",
				"Kakuju muzyku oni igrajut?", "Skol'ko stoit vhodnoj bilet?",
				"Hotite pojti kuda-nibud' potancevat'?",
				"Razreshite priglasit' Vas na tanec", "Mne hochetsja  pojti \t...",
				"... v bar", "... na koncert", "... v nochnoj klub",
				"... v restoran", "... v teatr",
				"Vy svobodny segodnja vecherom?",
				"Vy svobodny v jeti vyhodnye?", "Pojdjomte, vyp'em  kofe",
				"Izvinite, ja ne mogu", "U menja drugie  plany",
				"Kak naschjot zavtra?", "Bezuslovno!",
				"Da, jeto budet  zamechatel'no!", "S udovol'stviem pridu",
				"Mozhet, pojdjom  kuda-nibud' v drugoe  mesto?",
				"Mne zdes' ne nravitsja muzyka", "Nichego osobennogo",
				"Zdes'  velikolepno!",
				"Kakie v vashej  mestnosti osnovnye dostoprimechatel'nosti?",
				"Skol'ko let jetomu?",
				"Zdes' mozhno fotografirovat'?",
				"Mozhno ispol'zovat' vspyshku?",
				"Ne mogli by Vy sfotografirovat' menja?",
				"Sfotografirujtes' so mnoj, pozhalujsta", "Ja ishhu ...",
				"... centr  goroda", "... policiju", "... pochtu",
				"... obshhestvennyj tualet",
				"... spravochnuju  sluzhbu dlja priezzhih" };

		// English text, used on the buttons in the unchecked mode, as the prompt in the checked
		// mode and as the first line of every result.
		final String[] names = { "I would like to go somewhere to relax",
				"Shall we find a nice place to go?",
				"Which movie house will we go to?",
				"Would you like to go to the opera with me?",
				"I\u2019ll get the tickets",
				"Do you have four seats for tonight, please?",
				"How much are  the  tickets?", "Are there any tickets for ...?",
				"Do you have discounts?", "Did you make  a reservation?",
				"I\u2019ll pick you up at seven o\u2019clock",
				"Let\u2019s go to the movie tonight",
				"Who are your favorite movie stars?", "When does the movie start?",
				"Is it in English?",
				"Will you take me to my seat, please?",
				"What time will the show be over?",
				"How soon does the show begin?",
				"What\u2019s there to do in the evenings?",
				"Are there any places where you can hear  local music?",
				"Is there a concert on tonight?",
				"What type of music do they play?", "How much is it to get in?",
				"Would you like to go dancing?",
				"May I have this dance, please?", "I feel  like going to a ....",
				"... bar", "... concert", "... nightclub", ".... restaurant",
				"... theatre", "What are  you doing this evening?",
				"What are  you doing this weekend?", "Let\u2019s go for coffee",
				"I\u2019m sorry,I can\u2019t", "I have other plans",
				"How about tomorrow?", "Sure!", "Yes, that\u2019d be great!",
				"I\u2019d love to come", "Shall we go somewhere else?",
				"I don\u2019t  like the music here", "Nothing special",
				"This place  is great!", "What are  the main attractions?",
				"How old is it?", "May I take pictures here?", "May I use a flash?",
				"Would you mind taking a picture for me?",
				"Please pose with me", "I\u2019m looking for a/the ...",
				"... city centre", "... police", "... post  office",
				"... public  toilet", "... tourist information centre" };
		// Russian text, used as the prompt in the unchecked mode, on the buttons in the checked
		// mode and as the second line of every result.
		final String[] namesr = { "Я хотел бы поехать куда-нибудь отдохнуть",
				"Давайте сходим в какое-нибудь интересное место?",
				"В какой кинотеатр пойдём?",
				"Хотите пойти со мной в оперу?",
				"Я куплю билеты",
				"У Вас есть  четыре  билета на сегодняшний вечер?",
				"Сколько стоят билеты?", "Есть ли у вас билеты  на ...?",
				"Действуют  ли у вас какие- нибудь  скидки?",
				"Вы заказывали билеты?",
				"Я зайду за Вами в семь часов",
				"Давайте сходим сегодня вечером в кино",
				"Кто Ваши любимые артисты?", "Когда начинается кино?",
				"А этот фильм на английском языке?",
				"Покажите, где моё место, пожалуйста",
				"Когда заканчивается представление?",
				"Когда начинается представление?",
				"Чем здесь можно заняться вечером?",
				"Где у вас можно послушать национальную музыку?",
				"Есть ли у вас сегодня какой- нибудь  концерт?",
				"Какую музыку они играют?", "Сколько стоит входной билет?",
				"Хотите пойти куда-нибудь потанцевать?",
				"Разрешите пригласить Вас на танец", "Мне хочется  пойти \t...",
				"... в бар", "... на концерт", "... в ночной клуб",
				"... в ресторан", "... в театр",
				"Вы свободны сегодня вечером?",
				"Вы свободны в эти выходные?", "Пойдёмте, выпьем  кофе",
				"Извините, я не могу", "У меня другие  планы",
				"Как насчёт завтра?", "Безусловно!",
				"Да, это будет  замечательно!", "С удовольствием приду",
				"Может, пойдём  куда-нибудь в другое  место?",
				"Мне здесь не нравится музыка", "Ничего особенного",
				"Здесь  великолепно!",
				"Какие в вашей  местности основные достопримечательности?",
				"Сколько лет этому?",
				"Здесь можно фотографировать?",
				"Можно использовать вспышку?",
				"Не могли бы Вы сфотографировать меня?",
				"Сфотографируйтесь со мной, пожалуйста", "Я ищу ...",
				"... центр  города", "... полицию", "... почту",
				"... общественный туалет",
				"... справочную  службу для приезжих" };
		// choices[0..2]: phrase index shown on each button, choices[3]: index of the correct answer
		final int[] choices = new int[4];
		// These views must exist in R.layout.bilgi. A missing id returns null and fails at the
		// first call on it.
		ImageButton play = (ImageButton) findViewById(R.id.play);
		ImageButton next = (ImageButton) findViewById(R.id.next);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		final Button btn1 = (Button) findViewById(R.id.button1);
		final Button btn2 = (Button) findViewById(R.id.button2);
		final Button btn3 = (Button) findViewById(R.id.button3);
		final TextView text = (TextView) findViewById(R.id.textView1);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		final TextView toplm = (TextView) findViewById(R.id.textView2);
        // Set before any draw below, because nextInt throws on a bound of zero and the field
        // defaults to 0.
        razmer = namesr.length;
		// Starts all three buttons on the platform default background, the same state that play
		// restores before each new round.
		btn1.setBackgroundDrawable(getResources().getDrawable(
				android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(
				android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(
				android.R.drawable.btn_default));
		 // The label starts at "en" to match the unchecked state, which the first round below
		 // uses.
		 checkBox1.setText("en");

		// One shared listener that releases each player once its clip ends, so finished players do
		// not pile up across answers.
		MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();

			}

		};
		// Opens Rest without finishing this screen, so this one stays on the back stack.
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.setClass(getApplicationContext(), Rest.class);
				startActivity(in);
			}

		});
		// Opens Rest2 and, like next, leaves this screen running below it.
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.setClass(getApplicationContext(), Rest2.class);
				startActivity(in);
			}

		});
		// This only changes the label. The quiz direction is read from isChecked() when play is
		// pressed, so toggling has no effect on the round already shown.
		checkBoxListener = new OnClickListener() {
			public void onClick(View v) {
				if (checkBox1.isChecked())
					checkBox1.setText("ru");
				else if (!checkBox1.isChecked())
					checkBox1.setText("en");
			}
		};
		
		// The first round is always built in the unchecked direction, with English buttons and a
		// Russian prompt, whatever the checkbox shows.
		Random numGen = new Random();
		int rNumber = numGen.nextInt(razmer);
		btn1.setText(names[rNumber]);
		choices[0] = rNumber;
		System.out.println(choices[0]);
		rNumber = numGen.nextInt(razmer);
		btn2.setText(names[rNumber]);
		choices[1] = rNumber;
		System.out.println(choices[1]);
		rNumber = numGen.nextInt(razmer);
		btn3.setText(names[rNumber]);
		choices[2] = rNumber;
		// The target is drawn from the three shown indices, so the prompt always matches at least
		// one button. The draws are independent, so two or three buttons can hold the same index;
		// any button holding choices[3] then counts as correct.
		int answer = numGen.nextInt(3);
		choices[3] = choices[answer];
		// The prompt shows the Russian phrase on one line and its Latin-script form on the next.
		text.setText(namesr[choices[answer]] + "\n"+ rus[choices[answer]]);

		// Wired to the play button. It reopens answering by clearing flag, resets the highlights
		// and draws three fresh indices plus a target. A new Random is made on each press.
		OnClickListener next_click = new OnClickListener() {
			public void onClick(View v) {
				flag = 0;
				// Checked ("ru") direction: Russian phrases go on the buttons and the English
				// phrase becomes the prompt.
				if (checkBox1.isChecked()) {
					btn1.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn2.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn3.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					Random numGen = new Random();
					int rNumber = numGen.nextInt(razmer);
					btn1.setText(namesr[rNumber]);
					choices[0] = rNumber;
					System.out.println(choices[0]);
					rNumber = numGen.nextInt(razmer);
					btn2.setText(namesr[rNumber]);
					choices[1] = rNumber;
					System.out.println(choices[1]);
					rNumber = numGen.nextInt(razmer);
					btn3.setText(namesr[rNumber]);
					choices[2] = rNumber;
					int answer = numGen.nextInt(3);
					choices[3] = choices[answer];
					// Only the English line is shown here, with no second line as in the other
					// direction.
					text.setText( names[choices[answer]]);

				} else if (!checkBox1.isChecked()) {
					flag = 0;
					btn1.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn2.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn3.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					Random numGen = new Random();
					int rNumber = numGen.nextInt(razmer);
					btn1.setText(names[rNumber]);
					choices[0] = rNumber;
					System.out.println(choices[0]);
					rNumber = numGen.nextInt(razmer);
					btn2.setText(names[rNumber]);
					choices[1] = rNumber;
					System.out.println(choices[1]);
					rNumber = numGen.nextInt(razmer);
					btn3.setText(names[rNumber]);
					choices[2] = rNumber;
					int answer = numGen.nextInt(3);
					choices[3] = choices[answer];
					text.setText(namesr[choices[answer]] + "\n"+rus[choices[answer]]);
				}
			}
		};
		// Scores a press on the first button. Only the first press after a round is drawn counts,
		// because both branches need flag == 0 and then set it.
		OnClickListener btn1_click = new OnClickListener() {
			public void onClick(View v) {

				// The match is by phrase index, not by button. If another button holds the same
				// index, either press counts as correct.
				if (choices[0] == choices[3] && flag == 0) {
					btn1.setBackgroundResource(R.drawable.lightgreen);
					btn2.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn3.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					// A correct press adds to both dogru and total. A wrong press adds to yanlis
					// and total, so total always equals dogru plus yanlis.
					dogru++;
					total += 1;
					flag++;
					toplm.setText("  Total: " + total);
					// Example: after 3 correct out of 4 answers, otvet = 3 / 4.0 * 100 = 75.0,
					// which falls only in the 60 to 85 range and shows "Good".
					otvet = ((dogru / total) * 100);
					// The ranges share their endpoints and each if is tested, so a score exactly
					// on 40, 60 or 85 matches two branches and the later one's text is what stays.
					// The result always lists the English line and then the Russian line, in
					// either direction.
					if (otvet < 20)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n'+ "Result: " + String.format("%.1f", otvet) + "% correct."+ "Bad");
					if (otvet >= 20 && otvet <= 40)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "You can do better");
					if (otvet >= 40 && otvet <= 60)
						text.setText(names[choices[3]] +'\n'+ namesr[choices[3]] + '\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "Average");
					if (otvet >= 60 && otvet <= 85)
						text.setText(names[choices[3]] + '\n'+namesr[choices[3]]+'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "Good");
					if (otvet >= 85 && otvet <= 100)
						text.setText(names[choices[3]] +'\n'+ namesr[choices[3]] + '\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "Excelent");
					// Audio plays only on a correct answer. choices[0] equals choices[3] here, so the
					// clip matches the prompt. Each press creates a new player, and gListener
					// releases it when playback ends.
					MediaPlayer mp = MediaPlayer.create(
							Rest1.this, myMusic[choices[0]]);
					mp.setOnCompletionListener(gListener);
					mp.start();
				} else if (flag == 0) {
					btn1.setBackgroundResource(R.drawable.lightred);
					btn2.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn3.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					yanlis++;
					total += 1;
					toplm.setText("  Total: " + total);
					// The ratio does not change on a wrong press, but it shrinks, for example from
					// 2/2 = 100.0 to 2/3 ≈ 66.7.
					otvet = ((dogru / total) * 100);
					if (otvet < 20)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "Bad");
					if (otvet >= 20 && otvet <= 40)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "You can do better");
					if (otvet >= 40 && otvet <= 60)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Average");
					if (otvet >= 60 && otvet <= 85)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "Good");
					if (otvet >= 85 && otvet <= 100)
						text.setText(names[choices[3]]+'\n' + namesr[choices[3]] +'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "Excelent");
					// Setting flag last is still inside the flag == 0 branch, so presses during
					// this round are ignored from here on.
					flag++;
				}
			}
		};
		// Same scoring as the first button, checked against choices[1], with the second button
		// highlighted.
		OnClickListener btn2_click = new OnClickListener() {
			public void onClick(View v) {

				if (choices[1] == choices[3] && flag == 0) {
					btn1.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn2.setBackgroundResource(R.drawable.lightgreen);
					btn3.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					dogru++;
					total += 1;
					flag++;
					toplm.setText("  Total: " + total);
					otvet = ((dogru / total) * 100);
					if (otvet < 20)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]]+'\n' +   "Result: " + String.format("%.1f", otvet) + "% correct."+ "Bad");
					if (otvet >= 20 && otvet <= 40)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "You can do better");
					if (otvet >= 40 && otvet <= 60)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "Average");
					if (otvet >= 60 && otvet <= 85)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "Good");
					if (otvet >= 85 && otvet <= 100)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]]+'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Excelent");
					// The clip index is choices[1], which equals choices[3] in this branch.
					MediaPlayer mp = MediaPlayer.create(
							Rest1.this, myMusic[choices[1]]);
					mp.setOnCompletionListener(gListener);
					mp.start();
				} else if (flag == 0) {
					btn2.setBackgroundResource(R.drawable.lightred);
					btn1.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn3.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					yanlis++;
					total += 1;
					toplm.setText("  Total: " + total);
					otvet = ((dogru / total) * 100);
					if (otvet < 20)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Bad");
					if (otvet >= 20 && otvet <= 40)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "You can do better");
					if (otvet >= 40 && otvet <= 60)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]]+'\n'+  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Average");
					if (otvet >= 60 && otvet <= 85)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' +"Result: " + String.format("%.1f", otvet) + "% correct."+ "Good");
					if (otvet >= 85 && otvet <= 100)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "Excelent");
					flag++;
				}
			}
		};
		// Same scoring for the third button against choices[2].
		OnClickListener btn3_click = new OnClickListener() {
			public void onClick(View v) {

				if (choices[2] == choices[3] && flag == 0) {
					btn3.setBackgroundResource(R.drawable.lightgreen);
					btn1.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn2.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					dogru++;
					total += 1;
					flag++;
					toplm.setText("  Total: " + total);
					otvet = ((dogru / total) * 100);
					if (otvet < 20)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]]+'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Bad");
					if (otvet >= 20 && otvet <= 40)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "You can do better");
					if (otvet >= 40 && otvet <= 60)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]]+'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Average");
					if (otvet >= 60 && otvet <= 85)
						text.setText(names[choices[3]] + '\n' +namesr[choices[3]]+'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Good");
					if (otvet >= 85 && otvet <= 100)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Excelent");
					// Plays the clip for choices[2], the target index, on a correct press only.
					MediaPlayer mp = MediaPlayer.create(
							Rest1.this, myMusic[choices[2]]);
					mp.setOnCompletionListener(gListener);
					mp.start();
				}

				else if (flag == 0) {
					// The steps come in a different order than in the other two wrong branches,
					// with the highlight last, but the visible result is the same once the handler
					// returns.
					yanlis++;
					total += 1;
					toplm.setText("  Total: " + total);
					otvet = ((dogru / total) * 100);
					if (otvet < 20)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]] +'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Bad");
					if (otvet >= 20 && otvet <= 40)
						text.setText(names[choices[3]] +'\n' + namesr[choices[3]] +'\n' + "Result: " + String.format("%.1f", otvet) + "% correct."+ "You can do better");
					if (otvet >= 40 && otvet <= 60)
						text.setText(names[choices[3]] + '\n' + namesr[choices[3]]+'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Average");
					if (otvet >= 60 && otvet <= 85)
						text.setText(names[choices[3]] +'\n' + namesr[choices[3]] +'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Good");
					if (otvet >= 85 && otvet <= 100)
						text.setText(names[choices[3]] + '\n' +namesr[choices[3]] +'\n' +  "Result: " + String.format("%.1f", otvet) + "% correct."+ "Excelent");
					flag++;
					// Red for the pressed third button. The other two are reset so that a
					// highlight from the earlier round does not remain.
					btn3.setBackgroundResource(R.drawable.lightred);
					btn1.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
					btn2.setBackgroundDrawable(getResources().getDrawable(
							android.R.drawable.btn_default));
				}
			}
		};

		// Listeners are attached only after choices holds the first round, so no press can read an
		// unset target.
		checkBox1.setOnClickListener(checkBoxListener);
		// Each answer button has its own listener because each compares a different slot of
		// choices.
		btn1.setOnClickListener(btn1_click);
		btn2.setOnClickListener(btn2_click);
		btn3.setOnClickListener(btn3_click);
		// The play image button, not next, runs next_click. The next button leaves the screen
		// instead.
		play.setOnClickListener(next_click);

	}
}
