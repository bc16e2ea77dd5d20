/*
 * Runs a three-button multiple-choice quiz over four parallel phrase tables for introductions and
 * small talk, and keeps a running score for the life of this activity instance. onCreate builds
 * the tables, draws a first round into the local choices array, and attaches anonymous listeners
 * that capture that array and the final view references. The play button redraws a round and
 * reopens scoring by clearing the flag field. Each answer button checks its slot against
 * choices[3], raises dogru, yanlis and total, prints the revealed phrase with a percentage rating,
 * and plays the phrase's recording on a correct pick. The Back key and the next and back image
 * buttons leave for other activities through explicit intents.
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

/**
 * Score and round state are instance fields because the listeners outlive onCreate and must see
 * each other's updates.
 */
public class Conversation1 extends Activity {

	/**
	 * Last computed percentage of correct answers, between 0 and 100.
	 */
	float otvet=0;
	float score=0;
	/**
	 * Scored answer count. It is stored as a float so the percentage division keeps its fraction,
	 * and it prints as e.g. "3.0" in the total line.
	 */
	float total=0f;
	/**
	 * Correct answers. The flag test limits this to one increment per round.
	 */
	int dogru=0;
	/**
	 * Wrong answers, incremented once per wrongly answered round. Only the increments use it.
	 */
	int yanlis=0;
	/**
	 * Phrase count taken from namesr.length. All random indices are drawn in 0 to razmer-1.
	 */
	int razmer;
	/**
	 * Round gate: 0 means the current round may still be scored, and any other value means it has
	 * been answered. The answer handlers raise it and next_click clears it.
	 */
	int flag=0;
	
	/**
	 * Assigned inside onCreate, because it needs the checkbox view found there.
	 */
	View.OnClickListener checkBoxListener;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 // Only Back is handled specially. It starts MainActivity with an explicit intent built on the
	 // application context.
	 if (keyCode == KeyEvent.KEYCODE_BACK) {
	        Intent i=new Intent();
	    	i.setClass(getApplicationContext(),MainActivity.class);
	    	startActivity(i);
	    }
	    // Back also falls through to this call, so the default Back handling follows the
	    // startActivity above.
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id found below must exist in the bilgi layout, because findViewById yields null
        // when an id is absent.
        setContentView(R.layout.bilgi);
		// myMusic, rus, names and namesr are parallel arrays: one index picks the same phrase's
		// audio, transliteration, English text and Russian text. They must keep the same length
		// and order, or the prompt, the buttons and the audio will stop matching.
		final int myMusic[]=
			{
			ru.lanmelia.englrusphrfree.R.raw.menzvt,
			R.raw.kakvaszavt,
			R.raw.priyatnpoznk,
			R.raw.moguya,
			R.raw.yadrug,
			R.raw.yazdes,
			R.raw.podelam,
			R.raw.naotdh,
			R.raw.ucius,
			R.raw.kakdolgviujzd,
			R.raw.yazdesdvdn,
			R.raw.vinadolgpr,
			R.raw.mizdnadvnedl,
			R.raw.gdevijvt,
			R.raw.yajivu,
			R.raw.gdeviostnv,
			R.raw.miostnvl,
			R.raw.kakdela,
			R.raw.kakvashsm,
			R.raw.chtnovg,
			R.raw.auvass,
			R.raw.prekrsnauvs,
			R.raw.spsbhrsh,
			R.raw.neplh,
			R.raw.neochnhrsh,
			R.raw.yanevsb,
			R.raw.yaodnk,
			R.raw.mnegrstn,
			R.raw.yaustl,
			R.raw.prost,
			R.raw.pojlstt,
			R.raw.yaneponm,
			R.raw.yanegovrprs,
			R.raw.yaneochnhrsh,
			R.raw.mnenujnpogvr,
			R.raw.mojmmpogvr,
			R.raw.mojnsvampogvr,
			R.raw.izvinzatchvm,
			R.raw.viseich,
			R.raw.pojlstgvrmdl,
			R.raw.yavseesh,
			R.raw.pojlstskj,
			R.raw.tiponmsh,
			R.raw.dayaponm,
			R.raw.netyaneponm,
			R.raw.kaketoprsk,
			R.raw.kakvietnzv,
			R.raw.etoo,
			R.raw.yahochviuchrsk,
			R.raw.spasbchtpomg,
			R.raw.razreshmneprds,
			R.raw.razrshvasem,
			R.raw.razreshpredstv,
			R.raw.yahochpozn,
			R.raw.viujeznkms,
			R.raw.priyatnosvm
			};
		// Entries that end in "..." are scored like any other phrase. Nothing treats the dots
		// specially.
		final String rus[] =
			{
			"Menja zovut ...",
			"Kak vas zovut?",
			"Prijatno poznakomit'sja",
			"Mogu ja?",
			"Ja drug ....",
			"Ja zdes' ...",
			"... po delam",
			".... na otdyhe",
			"... uchus'",
			"Kak dolgo  Vy uzhe zdes'?",
			"Ja zdes' dva dnja",
			"A Vy nadolgo  priehali?",
			"My zdes' na dve nedeli",
			"Gde vy zhivjote?",
			"Ja zhivu ...",
			"Gde vy ostanovilis'?",
			"My ostanovilis' ...",
			"Kak dela?",
			"Kak vasha sem'ja?",
			"Chto novogo?",
			"A u vas?",
			"Prekrasno, a u vas?",
			"Spasibo, horosho",
			"Ne ploho",
			"Ne ochen' horosho",
			"Ja ne v sebe",
			"Ja odinok",
			"Mne grustno",
			"Ja ustal",
			"Prostite",
			"Pozhalujsta",
			"Ja ne ponimaju",
			"Ja ne govorju po russki",
			"Ja ne ochen' horosho znaju russkij",
			"Mne nuzhno pogovorit'",
			"Mozhem my pogovorit'?",
			"Mozhno s vami pogovorit'?",
			"Izvinite za to, chto vmeshivajus' ...",
			"Vy sejchas ochen' zanjaty?",
			"Pozhalujsta govorite medlenno",
			"Ja vsjo eshhjo ne ponimaju",
			"Pozhalujsta skazhite jeto eshhjo raz",
			"Ty ponimaesh'?",
			"Da ja ponimaju",
			"Net ja ne ponimaju",
			"Kak jeto po russki?",
			"Kak vy jeto nazyvaete?",
			"Jeto ...",
			"Ja hochu vyuchit' russkij luchshe",
			"Spasibo chto pomog mne vyuchit' russkij",
			"Razreshite mne predstavit' Vam mistera ...",
			"Razreshite Vas emu predstavit'",
			"Razreshite predstavit'sja",
			"Ja hochu poznakomit' Vas s missis ...",
			"Vy uzhe znakomy s missis ....?",
			"Prijatno s Vami poznakomit'sja"
			};
		// Button and prompt text comes from here whenever the checkbox is unchecked, and from here
		// alone when a checked round is drawn.
		final String names[] =
			{
			"My name is ...",
			"What is your name?",
			"Nice to meet you",
			"May I? ",
			"I’m a friend  of ...",
			"I’m here  on ...",
			"... business",
			"... holiday",
			"... studying",
			"How long have  you been here?",
			"I’ve been  here two days",
			"How long are  you here  for?",
			"We here for two weeks",
			"Where do you live?",
			"I live in ...",
			"Where are you staying?",
			"We are staying at ...",
			"How are  you?",
			"How’s your family?",
			"What’s new?",
			"And you?",
			"Fine, and you?",
			"Fine, thanks",
			"Not too bad",
			"Not so good",
			"I’m angry",
			"I’m lonely",
			"I’m sad",
			"I’m tired",
			"I’m sorry",
			"Please",
			"I don't understand",
			"I don't speak Russian",
			"I don't know very much Russian",
			"I need  to talk",
			"Can we talk?",
			"Can I talk to you?",
			"Sorry for interrupting you",
			"Are you very busy?",
			"Please speak slowly",
			"I still don't understand",
			"Please say that again",
			"Do you understand?",
			"Yes I understand",
			"No I don't understand",
			"What is this in Russian?",
			"What do you call this?",
			"It is ...",
			"I want to learn more Russian",
			"Thank you for helping me learn Russian",
			"Allow me to introduce Mr. ... to you",
			"Let me introduce you to him",
			"May I introduce myself",
			"I want you to meet Mrs. ...",
			"Have you meet Mrs. ...?",
			"Pleased to meet you"
			};
		final String namesr[] =
			{
			"\u041c\u0435\u043d\u044f \u0437\u043e\u0432\u0443\u0442 ...",
			"\u041a\u0430\u043a \u0432\u0430\u0441 \u0437\u043e\u0432\u0443\u0442?",
			"\u041f\u0440\u0438\u044f\u0442\u043d\u043e \u043f\u043e\u0437\u043d\u0430\u043a\u043e\u043c\u0438\u0442\u044c\u0441\u044f",
			"\u041c\u043e\u0433\u0443 \u044f?",
			"\u042f \u0434\u0440\u0443\u0433 ....",
			"\u042f \u0437\u0434\u0435\u0441\u044c ...",
			"... \u043f\u043e \u0434\u0435\u043b\u0430\u043c",
			".... \u043d\u0430 \u043e\u0442\u0434\u044b\u0445\u0435",
			"... \u0443\u0447\u0443\u0441\u044c",
			"\u041a\u0430\u043a \u0434\u043e\u043b\u0433\u043e  \u0412\u044b \u0443\u0436\u0435 \u0437\u0434\u0435\u0441\u044c?",
			"\u042f \u0437\u0434\u0435\u0441\u044c \u0434\u0432\u0430 \u0434\u043d\u044f",
			"\u0410 \u0412\u044b \u043d\u0430\u0434\u043e\u043b\u0433\u043e  \u043f\u0440\u0438\u0435\u0445\u0430\u043b\u0438?",
			"\u041c\u044b \u0437\u0434\u0435\u0441\u044c \u043d\u0430 \u0434\u0432\u0435 \u043d\u0435\u0434\u0435\u043b\u0438",
			"\u0413\u0434\u0435 \u0432\u044b \u0436\u0438\u0432\u0451\u0442\u0435?",
			"\u042f \u0436\u0438\u0432\u0443 ...",
			"\u0413\u0434\u0435 \u0432\u044b \u043e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u043b\u0438\u0441\u044c?",
			"\u041c\u044b \u043e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u043b\u0438\u0441\u044c ...",
			"\u041a\u0430\u043a \u0434\u0435\u043b\u0430?",
			"\u041a\u0430\u043a \u0432\u0430\u0448\u0430 \u0441\u0435\u043c\u044c\u044f?",
			"\u0427\u0442\u043e \u043d\u043e\u0432\u043e\u0433\u043e?",
			"\u0410 \u0443 \u0432\u0430\u0441?",
			"\u041f\u0440\u0435\u043a\u0440\u0430\u0441\u043d\u043e, \u0430 \u0443 \u0432\u0430\u0441?",
			"\u0421\u043f\u0430\u0441\u0438\u0431\u043e, \u0445\u043e\u0440\u043e\u0448\u043e",
			"\u041d\u0435 \u043f\u043b\u043e\u0445\u043e",
			"\u041d\u0435 \u043e\u0447\u0435\u043d\u044c \u0445\u043e\u0440\u043e\u0448\u043e",
			"\u042f \u043d\u0435 \u0432 \u0441\u0435\u0431\u0435",
			"\u042f \u043e\u0434\u0438\u043d\u043e\u043a",
			"\u041c\u043d\u0435 \u0433\u0440\u0443\u0441\u0442\u043d\u043e",
			"\u042f \u0443\u0441\u0442\u0430\u043b",
			"\u041f\u0440\u043e\u0441\u0442\u0438\u0442\u0435",
			"\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430",
			"\u042f \u043d\u0435 \u043f\u043e\u043d\u0438\u043c\u0430\u044e",
			"\u042f \u043d\u0435 \u0433\u043e\u0432\u043e\u0440\u044e \u043f\u043e \u0440\u0443\u0441\u0441\u043a\u0438",
			"\u042f \u043d\u0435 \u043e\u0447\u0435\u043d\u044c \u0445\u043e\u0440\u043e\u0448\u043e \u0437\u043d\u0430\u044e \u0440\u0443\u0441\u0441\u043a\u0438\u0439",
			"\u041c\u043d\u0435 \u043d\u0443\u0436\u043d\u043e \u043f\u043e\u0433\u043e\u0432\u043e\u0440\u0438\u0442\u044c",
			"\u041c\u043e\u0436\u0435\u043c \u043c\u044b \u043f\u043e\u0433\u043e\u0432\u043e\u0440\u0438\u0442\u044c?",
			"\u041c\u043e\u0436\u043d\u043e \u0441 \u0432\u0430\u043c\u0438 \u043f\u043e\u0433\u043e\u0432\u043e\u0440\u0438\u0442\u044c?",
			"\u0418\u0437\u0432\u0438\u043d\u0438\u0442\u0435 \u0437\u0430 \u0442\u043e, \u0447\u0442\u043e \u0432\u043c\u0435\u0448\u0438\u0432\u0430\u044e\u0441\u044c ...",
			"\u0412\u044b \u0441\u0435\u0439\u0447\u0430\u0441 \u043e\u0447\u0435\u043d\u044c \u0437\u0430\u043d\u044f\u0442\u044b?",
			"\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430 \u0433\u043e\u0432\u043e\u0440\u0438\u0442\u0435 \u043c\u0435\u0434\u043b\u0435\u043d\u043d\u043e",
			"\u042f \u0432\u0441\u0451 \u0435\u0449\u0451 \u043d\u0435 \u043f\u043e\u043d\u0438\u043c\u0430\u044e",
			"\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430 \u0441\u043a\u0430\u0436\u0438\u0442\u0435 \u044d\u0442\u043e \u0435\u0449\u0451 \u0440\u0430\u0437",
			"\u0422\u044b \u043f\u043e\u043d\u0438\u043c\u0430\u0435\u0448\u044c?",
			"\u0414\u0430 \u044f \u043f\u043e\u043d\u0438\u043c\u0430\u044e",
			"\u041d\u0435\u0442 \u044f \u043d\u0435 \u043f\u043e\u043d\u0438\u043c\u0430\u044e",
			"\u041a\u0430\u043a \u044d\u0442\u043e \u043f\u043e \u0440\u0443\u0441\u0441\u043a\u0438?",
			"\u041a\u0430\u043a \u0432\u044b \u044d\u0442\u043e \u043d\u0430\u0437\u044b\u0432\u0430\u0435\u0442\u0435?",
			"\u042d\u0442\u043e ...",
			"\u042f \u0445\u043e\u0447\u0443 \u0432\u044b\u0443\u0447\u0438\u0442\u044c \u0440\u0443\u0441\u0441\u043a\u0438\u0439 \u043b\u0443\u0447\u0448\u0435",
			"\u0421\u043f\u0430\u0441\u0438\u0431\u043e \u0447\u0442\u043e \u043f\u043e\u043c\u043e\u0433 \u043c\u043d\u0435 \u0432\u044b\u0443\u0447\u0438\u0442\u044c \u0440\u0443\u0441\u0441\u043a\u0438\u0439",
			"\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 \u043c\u043d\u0435 \u043f\u0440\u0435\u0434\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u0412\u0430\u043c \u043c\u0438\u0441\u0442\u0435\u0440\u0430 ...",
			"\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 \u0412\u0430\u0441 \u0435\u043c\u0443 \u043f\u0440\u0435\u0434\u0441\u0442\u0430\u0432\u0438\u0442\u044c",
			"\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 \u043f\u0440\u0435\u0434\u0441\u0442\u0430\u0432\u0438\u0442\u044c\u0441\u044f",
			"\u042f \u0445\u043e\u0447\u0443 \u043f\u043e\u0437\u043d\u0430\u043a\u043e\u043c\u0438\u0442\u044c \u0412\u0430\u0441 \u0441 \u043c\u0438\u0441\u0441\u0438\u0441 ...",
			"\u0412\u044b \u0443\u0436\u0435 \u0437\u043d\u0430\u043a\u043e\u043c\u044b \u0441 \u043c\u0438\u0441\u0441\u0438\u0441 ....?",
			"\u041f\u0440\u0438\u044f\u0442\u043d\u043e \u0441 \u0412\u0430\u043c\u0438 \u043f\u043e\u0437\u043d\u0430\u043a\u043e\u043c\u0438\u0442\u044c\u0441\u044f"
			};
		// choices[0..2]: phrase indices shown on the three buttons, choices[3]: index of the correct one
		int choices[]=new int[4];
        
 		final ImageButton play=(ImageButton)findViewById(R.id.play);
 		final ImageButton next=(ImageButton)findViewById(R.id.next);
 		final ImageButton back=(ImageButton)findViewById(R.id.back);
		final Button btn1=(Button)findViewById(R.id.button1);
		final Button btn2=(Button)findViewById(R.id.button2);
		final Button btn3=(Button)findViewById(R.id.button3);
		final TextView text=(TextView)findViewById(R.id.textView1);
		final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		final TextView textView2=(TextView)findViewById(R.id.textView2);
		  
		// Only namesr sets the bound. A shorter myMusic, rus or names would throw
		// ArrayIndexOutOfBoundsException once a high index is drawn.
		razmer = namesr.length;

		// Sets the default platform button drawable. The answer handlers later replace one
		// background with lightgreen or lightred, and next_click puts this one back.
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		// The text tracks the checked state: "en" when unchecked and "ru" when checked, as the
		// checkbox listener shows.
		checkBox1.setText("en");
		
		// Attached to each MediaPlayer created on a correct pick. Every correct click makes its
		// own player, and this callback releases it when playback finishes.
		MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				}
				};
		
		// Moves on to Conversation. The counters in this instance are not sent with the intent.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Conversation.class);
			startActivity(i);
				}
				}
				);
		// Moves to Conversation2, again without sending any score state.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Conversation2.class);
			startActivity(i);
				}
				}
				);
		
		// Toggling only changes the label. The buttons keep their language until next_click reads
		// isChecked for the next round.
		checkBoxListener = new View.OnClickListener() {
		public void onClick(View v) {

		// The else-if repeats the negated test, so one of the two labels is always applied.
		if (checkBox1.isChecked()) {
		checkBox1.setText("ru");
		} else if (!checkBox1.isChecked()) {
		checkBox1.setText("en");
		}
		}
		};
		
		
		// The opening round ignores the checkbox: buttons use names, and the prompt joins namesr
		// and rus with a newline.
		Random numGen = new Random();
		// Three independent draws fill the buttons. Example: draws 7, 2 and 30 give names[7],
		// names[2] and names[30] on buttons one to three.
		int rNumber = numGen.nextInt(razmer);
		btn1.setText(names[rNumber]);
		choices[0]=rNumber;
		// Debug output of the drawn index to standard output only.
		System.out.println(choices[0]);
		rNumber = numGen.nextInt(razmer);
		btn2.setText(names[rNumber]);
		choices[1]=rNumber;
		System.out.println(choices[1]);
		rNumber = numGen.nextInt(razmer);
		btn3.setText(names[rNumber]);
		choices[2]=rNumber;
		// Continuing the example, if answer is 2 then choices[3] becomes 30 and the prompt shows
		// namesr[30] and rus[30], so the third button is correct.
		int answer = numGen.nextInt(3);
		choices[3]=choices[answer];
		// The correct index is read through choices[answer] rather than rNumber, which only holds
		// the last draw.
		text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
		
		// Round drawer attached to the play button. Clearing flag before the draw lets the next
		// answer count, even if the previous round was never answered.
		View.OnClickListener next_click = new View.OnClickListener() {
		    public void onClick(View v) {
		    flag=0;
		    // When checked, the quiz is reversed: buttons show namesr entries, and the prompt
		    // shows only the names entry.
		    if (checkBox1.isChecked()) {

		    btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		    // A new Random per round. The draws have the same range and the same slot-to-button
		    // mapping as the opening round.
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
			// The target is chosen the same way, so choices[3] again equals one of choices[0..2].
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
			// Prompt in two lines, namesr then rus, for the target index.
			text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
			
			}
		    }
		    };
	
		
		// A button is correct when its index equals choices[3].
		View.OnClickListener btn1_click = new View.OnClickListener() {
		public void onClick(View v) {
		
		// The correct branch needs flag==0. Once a round is answered, every click lands in the
		// else branch and its flag test makes it a no-op.
		if (choices[0]==choices[3] & flag==0) {
	    btn1.setBackgroundResource(R.drawable.lightgreen);
	    btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    // Counters rise before the percentage is computed. Example: a first correct click makes
	    // dogru 1 and total 1.0, so otvet is 100.0, rated Excelent.
	    dogru++;
	    total++;flag++;	
	    // total is a float, so the line reads e.g. "  Total: 1.0".
	    textView2.setText("  Total: "+total);
		// Integer dogru divided by float total is computed in floating point. Example: 2 right of
		// 3 gives about 0.667, so otvet is about 66.7 and the Good band applies.
		otvet=(dogru/total)*100;
		// Each band test is evaluated and the ranges share endpoints, so the last matching setText
		// wins. otvet 40 ends on Average, 60 on Good, 85 on Excelent, and 20 on "You can do
		// better". The %.1f format uses the default locale's decimal separator.
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		
		// Audio plays only on a correct answer. choices[0] equals choices[3] here, so this is the target
		// phrase's recording.
		MediaPlayer mp = MediaPlayer.create(Conversation1.this, myMusic[choices[0]]);
		// The player is registered with gListener before start so it is released after the clip
		// ends.
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		
		else {
		// A wrong pick is scored only in an open round. The button turns lightred, total rises
		// without dogru, and the text reveals the correct phrase from choices[3].
		if (flag==0){
		btn1.setBackgroundResource(R.drawable.lightred);   
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		yanlis++; 	
		total++;
		textView2.setText("  Total: "+total);
		// Example: after 1 right and 2 wrong, otvet is 1/3*100 = 33.3, shown as "33.3% correct."
		// with the "You can do better" rating.
		otvet=(dogru/total)*100;
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		// flag is raised after the text is set, which ends scoring for this round just as in the
		// correct branch.
		flag++;
		    }	
		}
		}
		};
		// Same scoring rules as the first button, applied to choices[1].
		View.OnClickListener btn2_click = new View.OnClickListener() {
		public void onClick(View v) {
		// Second button test. It scores only when choices[1] holds the target index and the round
		// is still open.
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

		// choices[1] equals choices[3] here, so the target phrase's recording plays.
		MediaPlayer mp = MediaPlayer.create(Conversation1.this, myMusic[choices[1]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		else {
		if (flag==0){
		btn2.setBackgroundResource(R.drawable.lightred); 	
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		// The order of yanlis, flag and total here is free, because none of the statements between
		// them reads those fields.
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
	    // Third button test on choices[2], gated by flag in the same way.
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
		// This plays myMusic[choices[2]], which on this branch is the target phrase's clip.
		MediaPlayer mp = MediaPlayer.create(Conversation1.this, myMusic[choices[2]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
	    else {
	    // In this handler the counters and text come before the colour change. After the click the
	    // screen looks the same as in the other two handlers.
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
		// back image buttons leave this screen for Conversation and Conversation2 instead.
		checkBox1.setOnClickListener(checkBoxListener);
		// The answer listeners read choices, flag and the counters when clicked, so later rounds
		// drawn by next_click are scored without re-attaching them.
		btn1.setOnClickListener(btn1_click);
		btn2.setOnClickListener(btn2_click);
		btn3.setOnClickListener(btn3_click);
		play.setOnClickListener(next_click);
		
		
	   
	}
}
