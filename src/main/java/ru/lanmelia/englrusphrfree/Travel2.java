/*
 * Runs a flashcard drill over 48 travel phrases kept in four parallel arrays, where one index
 * selects the Russian text, its Latin transliteration, its English translation and its audio clip.
 * A random card is shown as the prompt. When the checkbox is clear the prompt is the Russian text
 * with its transliteration and sound; when it is checked the prompt is the English text alone. The
 * answer button then reveals the other side and plays the clip. The listeners share the activity's
 * fields, chiefly rNumber, which stays one past the current card's index, and flag, which each new
 * card resets so the card can be marked right or wrong once. The result button turns those marks
 * into a percentage with a rating.
 */
package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Random;

public class Travel2 extends Activity {
	View.OnClickListener NextQuote;
	/**
	 * Number of cards, taken from the audio array length in onCreate; it bounds every random draw
	 * to 0..47.
	 */
	int razmer;
	View.OnClickListener checkBoxListener;
	/**
	 * One past the index of the card on screen. Each draw picks an index and then increments it,
	 * so the answer button reads index rNumber - 1. A draw of 5 leaves 6 here, and the answer
	 * shows entry 5.
	 */
	int rNumber = 0;
	/**
	 * Counts right or wrong presses since the last card was drawn. Only a press made while it is
	 * zero is scored, so repeated presses on one card add nothing.
	 */
	int flag = 0;
	/**
	 * Correct cards scored, with nevrn below counting wrong ones. Every scored press also raises
	 * toplam, so vern plus nevrn equals toplam.
	 */
	int vern = 0;
	int nevrn = 0;
	/**
	 * Number of scored cards, held as a float so that vern / toplam divides in floating point
	 * instead of truncating to zero.
	 */
	float toplam = 0;
	/**
	 * Last computed percentage of correct cards, from 0 to 100, or NaN when nothing has been
	 * scored.
	 */
	float otvet = 0;
	float score = 0;
	float total = 1;
	/**
	 * Audio clips in card order. Position i here matches position i in rus, names and cemyilmaz,
	 * so all four arrays must keep the same length and order when phrases are added or removed.
	 */
	final int[] myMusic = { R.raw.kakiyepzd, R.raw.kogdothd,
			R.raw.kogddpribv, R.raw.kogdapoezdprb, R.raw.gdendlpres,
			R.raw.gdemojnkp, R.raw.skolkstblttt, R.raw.otkakplatfr,
			R.raw.skolkstbltdo, R.raw.estliskdk, R.raw.pozvtnaslsh,
			R.raw.votmbgj, R.raw.kogdasldshsml, R.raw.gdesamltd,
			R.raw.skolkprodl, R.raw.etopreamr, R.raw.vetomreys,
			R.raw.kakiyestreisdo, R.raw.pjlstprvr, R.raw.skolkreisvvdn,
			R.raw.kogdamnnujn, R.raw.skolkmnemjnbr, R.raw.umenetbgj,
			R.raw.zabranirmst, R.raw.odinbiltdolnd, R.raw.snimitetotzkz,
			R.raw.yahochuizmnzakaz, R.raw.mneploho, R.raw.daitemnpjmnr,
			R.raw.daitemnepjlgigien, R.raw.vinemoglbmn, R.raw.yazabldils,
			R.raw.nemognatdrgk, R.raw.skajtedrg, R.raw.aetodalk,
			R.raw.apeshkmtd, R.raw.pokjtmnpjls, R.raw.izvinitnemoglv,
			R.raw.kakmnedobrdobavt, R.raw.kakmnedobjznd,
			R.raw.nasledshuglll, R.raw.vamnujnperesch, R.raw.narazvlkpovrn,
			R.raw.dvigaitesprm, R.raw.nalevo, R.raw.napravo, R.raw.preamo,
			R.raw.mnenujnostn };

	/**
	 * Latin transliteration of each Russian phrase, shown under the Cyrillic line.
	 */
	final String[] rus = {
			"Kakie poezda idut do ...?",
			"Kogda othodit poezd nomer ...?",
			"Kogda pribyvaet poezd nomer ...?",
			"Kogda poezd pribyvaet v ...?",
			"Gde nado delat' peresadku?",
			"Gde mozhno kupit' bilet?",
			"Skol'ko stoit bilet?",
			"Ot kakoj platformy othodit poezd nomer ...?",
			"Skol'ko stoit bilet do ...?",
			"Est' li skidki?",
			"Pozovite, pozhalujsta, nosil'shhika",
			"Vot moj bagazh",
			"Kogda sledujushhij samolet na ...?",
			"Gde samolet delaet posadku?",
			"Skol'ko prodlitsja poljot?",
			"Jeto prjamoj rejs?",
			"V jetom rejse est' promezhutochnye posadki?",
			"Kakie est' rejsy do ...?",
			"Pozhalujsta, prover'te v drugih kompanijah",
			"Skol'ko rejsov v den'?",
			"Kogda mne nuzhno byt' v ajeroportu?",
			"Skol'ko mne mozhno brat' bagazha?",
			"U menja net bagazha",
			"Zabronirujte mesto na blizhajshij rejs do ...",
			"Odin bilet do Londona, biznes-klass",
			"Snimite jetot zakaz, pozhalujsta",
			"Ja hochu izmenit' zakaz",
			"Mne ploho",
			"Dajte mne, pozhalujsta, mineral'noj vody",
			"Dajte mne, pozhalujsta,gigienicheskij paket.",
			"Vy ne mogli by mne pomoch'?", "Ja zabludilsja",
			"Ne mogu najti dorogu  k ...", "Skazhite, jeta doroga v ...",
			"A jeto daleko otsjuda?", "A peshkom tuda mozhno dobrat'sja?",
			"Pokazhite  mne,pozhalujsta,jeto mesto na karte",
			"Izvinite, ne mogli by Vy mne pomoch'?",
			"Kak mne dobrat'sja do blizhajshej avtostancii",
			"Kak mne dobrat'sja do blizhajshego zheleznodorozhnogo vokzala",
			"Na sledujushhem uglu svernite napravo",
			"Vam nuzhno peresech' ulicu",
			"Na razvilke povernite  vlevo", "Dvigajtes' prjamo", "Nalevo",
			"Napravo", "Prjamo",
			"Mne nuzhna ostanovka dlja otdyha" };

	/**
	 * English translations, shown alone as the prompt when the checkbox is checked and as the
	 * answer otherwise.
	 */
	final String[] names = {
			"What trains are there to ...?",
			"What time does train number ... leave?",
			"What time does train number ... arrive?",
			"When does the train arrive to ...?",
			"Where do I have to change?",
			"Where can I buy a ticket?","How much is the ticket?",
			"What platform does train number ... leave from?",
			"How much does a ticket to ... cost?",
			"Is there any discount?",
			"Call the porter, please","Here's my baggage",
			"When does the next plane leave for ...?",
			"Where does the plane stop on the way?",
			"How long does the flight take?","Is that a direct flight?",
			"Does the flight land somewhere before the final destination?",
			"What flights are there to ...?",
			"Please check other airlines","How frequent are the flights?",
			"How early must I be at the airport?",
			"How much luggage am I allowed to take?",
			"I don't have luggage","Please reserve the next flight to ....",
			"One business class ticket to London",
			"Cancel this reservation, please", "I want to change my reservation",
			"I feel sick", "Please, give me some mineral water",
			"Please, give me paper bag", "Can you help  me?",
			"I’m lost", "I can’t find my way to ...",
			"Is this the road  to ...", "How far away is it?","Can I walk there from here?",
			"Could you show me on the map?",
			"Excuse me,  can you help me please?",
			"Where is the  nearest bus station","Where is the  nearest train station",
			"Turn right on the  next  corner","Cross the street",
			"Stay left at the fork in the road","Go straight ahead",
			"On the left", "On the right", "Straight on",
			"I need  a rest stop" };
	/**
	 * Russian phrases in Cyrillic; the numbers in the trailing comments are zero-based indices,
	 * which the other arrays must match.
	 */
	final String[] cemyilmaz = {
			"Какие поезда идут до ...?",
			"Когда отходит поезд номер ...?",
			"Когда прибывает поезд номер ...?",
			"Когда поезд прибывает в ...?", 
			"Где надо делать пересадку?", 
			"Где можно купить билет?",// 5 
			"Сколько стоит билет?",
			"От какой платформы отходит поезд номер ...?", 
			"Сколько стоит билет до ...?", 
			"Есть ли скидки?", 
			"Позовите, пожалуйста, носильщика",//10
			"Вот мой багаж",
			"Когда следующий самолет на ...?", 
			"Где самолет делает посадку?",
			"Сколько продлится полёт?", 
			"Это прямой рейс?",//15
			"В этом рейсе есть промежуточные посадки?",
			"Какие есть рейсы до ...?", 
			"Пожалуйста, проверьте в других компаниях",
			"Сколько рейсов в день?", 
			"Когда мне нужно быть в аэропорту?",//20
			"Сколько мне можно брать багажа?", 
			"У меня нет багажа",
			"Забронируйте место на ближайший рейс до ...",
			"Один билет до Лондона, бизнес-класс",
			"Снимите этот заказ, пожалуйста", //25
			"Я хочу изменить заказ", 
			"Мне плохо",
			"Дайте мне, пожалуйста, минеральной воды", 
			"Дайте мне, пожалуйста,гигиенический пакет.",
			"Вы не могли бы мне помочь?",//30
			"Я заблудился",
			"Не могу найти дорогу  к ...", 
			"Скажите, эта дорога в ...", 
			"А это далеко отсюда?",
			"А пешком туда можно добраться?",//35
			"Покажите  мне,пожалуйста,это место на карте", 
			"Извините, не могли бы Вы мне помочь?",
			"Как мне добраться до ближайшей автостанции",
			"Как мне добраться до ближайшего железнодорожного вокзала",
			"На следующем углу сверните направо",//40
			"Вам нужно пересечь улицу", 
			"На развилке поверните  влево", 
			"Двигайтесь прямо",
			"Налево", 
			"Направо", //45
			"Прямо",
			"Мне нужна остановка для отдыха" };

	/**
	 * The back key opens MainActivity and still passes the event on to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
		final ImageButton RandomQuote = findViewById(R.id.random);
		final ImageButton search = findViewById(R.id.searchButton);
		final ImageButton next = findViewById(R.id.next);
		final ImageButton BackQuote = findViewById(R.id.back);
		final TextView display = findViewById(R.id.textView1);
		final TextView toplm = findViewById(R.id.textView2);
		final Button answerButton = findViewById(R.id.sifat);
		final Button sonuc = findViewById(R.id.result);
		final Button dogru = findViewById(R.id.dogru);
		final Button yanlis = findViewById(R.id.yanlis);
		final CheckBox checkBox1 = findViewById(R.id.checkBox1);
		// Lets long text, such as the results summary, scroll inside the view.
		display.setMovementMethod(new ScrollingMovementMethod());
		Random numGen = new Random();
		razmer = myMusic.length;
		// Picks the first card from 0 to razmer - 1. Unlike later draws, this one plays no audio
		// and leaves the answer button label unchanged.
		rNumber = numGen.nextInt(razmer);
		display.setGravity(android.view.Gravity.CENTER);
		System.out.println(cemyilmaz.length);
		display.setText(cemyilmaz[rNumber] + '\n' + rus[rNumber]);
		// Moves rNumber one past the shown card so the answer button can read rNumber - 1 even
		// before the random button is pressed.
		rNumber++;
		// The label reads "en" while unchecked and "ru" while checked; the checked state, not the
		// label, decides which side is shown.
		checkBox1.setText("en");
		
// Frees the player it is attached to once its clip ends; every playback below creates a new
// MediaPlayer and attaches this listener.
MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
};
// Only relabels the checkbox. The new mode applies from the next press of the random or answer
// button.
checkBoxListener = new View.OnClickListener() {
	@Override
	public void onClick(View v) {

		if (checkBox1.isChecked()) {

			checkBox1.setText("ru");

		} else if (!checkBox1.isChecked()) {
			checkBox1.setText("en");

		}
	}
};
// Next starts Travel1; below, BackQuote starts Travel and search starts SearchActivity.
NextQuote = new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(getApplicationContext(), Travel1.class);
		startActivity(i);
	}
};
next.setOnClickListener(NextQuote);
search.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(getApplicationContext(), SearchActivity.class);
		startActivity(i);
	}
});
BackQuote.setOnClickListener(new View.OnClickListener() {

	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(getApplicationContext(), Travel.class);
		startActivity(i);

	}
});
// Marks the current card correct. Because of flag, only the first press of either button counts
// for a card, so pressing right and then wrong scores just right.
dogru.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
		if (flag == 0) {

			vern++;
			toplam++;
			toplm.setText("Total: " + toplam);

		} 
		// flag keeps climbing on later presses; only its reset to zero on a new draw reopens
		// scoring.
		flag++;
}});
// Same gate as the correct button, but counts the card as wrong.
yanlis.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
		if (flag == 0) {

			nevrn++;
			toplam++;
			toplm.setText("Total: " + toplam);

		} flag++;}
});
sonuc.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
		// vern is an int and toplam a float, so this divides in floating point: 3 correct of 4
		// scored gives 75.0. With nothing scored it is 0 / 0, which gives NaN; every comparison
		// below is then false and the display keeps its text.
		otvet =vern/toplam*100;	
		if (otvet<20){
			display.setText("Correct: " + vern + "\nIncorrect: " + nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct\nBad");}
		// The ranges share their end points, and each matching branch overwrites the text, so the
		// later one wins. Exactly 40 shows Average, 60 shows Good and 85 shows Excelent, while 20
		// shows You can do better.
		if (otvet>=20&&otvet<=40){
			display.setText("Correct: " + vern + "\nIncorrect: " + nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct\nYou can do better");}
		if (otvet>=40&&otvet<=60){
			display.setText("Correct: " + vern + "\nIncorrect: " + nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct\nAverage");}
		if (otvet>=60&&otvet<=85){
			display.setText("Correct: " + vern + "\nIncorrect: " + nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct\nGood");}
		if (otvet>=85&&otvet<=100){
			display.setText("Correct: " + vern + "\nIncorrect: " + nevrn+"\nResult: "+String.format("%.1f", otvet)+"% Correct\nExcelent");}



	}
});
RandomQuote.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
		Random numGen = new Random();
		// Draws a fresh index, which may repeat the current card. The branches below increment it
		// and reset flag so the new card can be scored once.
		rNumber = numGen.nextInt(razmer);
		// The English prompt gets no audio; the clip plays only when the answer is revealed.
		if (checkBox1.isChecked()) {
			display.setText(names[rNumber]);
			rNumber++;
			// The answer button shows revealed text in place of its label, so each new card
			// restores "Answer".
			answerButton.setText("Answer");
			flag = 0;
		} else if (!checkBox1.isChecked()) {
			// Russian prompt: the Cyrillic line, then the transliteration, then the clip at
			// rNumber - 1, which is the index just drawn.
			display.setText(cemyilmaz[rNumber] + '\n' + rus[rNumber]);
			rNumber++;
			flag = 0;
			answerButton.setText("Answer");
			MediaPlayer mp = MediaPlayer.create(Travel2.this, myMusic[rNumber - 1]);
			mp.setOnCompletionListener(gListener);
			mp.start();
		}
	}});
// Reveals the side opposite the prompt for card rNumber - 1 in the button's own text, and plays
// that card's clip in either mode.
answerButton.setOnClickListener(new View.OnClickListener() {
	public void onClick(View v) {
		if (checkBox1.isChecked()) {
			answerButton.setText(cemyilmaz[rNumber - 1] + '\n'
					+ rus[rNumber - 1]);
			MediaPlayer mp = MediaPlayer.create(Travel2.this, myMusic[rNumber - 1]);
			mp.setOnCompletionListener(gListener);
			mp.start();
		} else if (!checkBox1.isChecked()) {
			answerButton.setText(names[rNumber - 1]);
			MediaPlayer mp = MediaPlayer.create(Travel2.this, myMusic[rNumber - 1]);
			mp.setOnCompletionListener(gListener);
			mp.start();

		}
	}
});
// Attached last, after checkBoxListener is assigned above.
checkBox1.setOnClickListener(checkBoxListener); 
	}

}
