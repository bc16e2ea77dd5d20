/*
 * Quizzes restaurant and food phrases by showing a prompt in one language and three candidate
 * translations on buttons, scoring each round once. onCreate builds parallel arrays of audio,
 * transliteration, English and Russian text, deals a first round, then installs listeners that
 * share the choices array with the score fields. A round ends on the first scored click, which
 * sets flag. Only the play button clears flag and deals again, and it reads the checkbox at that
 * moment to decide whether the buttons show English or Russian. The result text combines the
 * target phrase, the running percentage and a rating band, and a correct answer also plays the
 * target's recording.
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
 * Score fields belong to this activity instance, so they begin again at zero whenever the screen
 * is started afresh.
 */
public class Restoran1 extends Activity {

	/**
	 * Running percentage correct, rewritten after each scored click; with no answers yet it is 0.
	 */
	float otvet=0;
	float score=0;
	/**
	 * Declared as float so the percentage uses floating-point division; it is also shown as a
	 * float, for example "Total: 3.0".
	 */
	float total=0f;
	/**
	 * Correct-answer counter, the numerator of the percentage.
	 */
	int dogru=0;
	int yanlis=0;
	/**
	 * Phrase count, set from namesr.length and used as the bound for nextInt, so drawn indices run
	 * from 0 to razmer-1.
	 */
	int razmer;
	/**
	 * Set to 0 when a round is dealt and raised by the first answer click, which makes later
	 * clicks in the same round do nothing.
	 */
	int flag=0;
	
	/**
	 * Created in onCreate, where the checkbox view exists, and registered with it at the end of
	 * onCreate.
	 */
	View.OnClickListener checkBoxListener;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 // On Back this opens MainActivity and then passes the event to the default handling as well.
	 if (keyCode == KeyEvent.KEYCODE_BACK) {
	        Intent i=new Intent();
	    	i.setClass(getApplicationContext(),MainActivity.class);
	    	startActivity(i);
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same bilgi layout and view ids as the directions quiz; only the phrase data and
        // the neighbouring screens differ.
        setContentView(R.layout.bilgi);
		// myMusic, rus, names and namesr are parallel arrays: one index picks the same phrase's
		// audio, transliteration, English text and Russian text. They must keep the same length
		// and order, or the prompt, the buttons and the audio will stop matching.
		final int[] myMusic = new int[]{
			R.raw.yahochest, R.raw.yahochpt, R.raw.yabichtn, R.raw.zdesestrestr, R.raw.vimojtporkm, R.raw.chtonibd, R.raw.skajtchb,
			R.raw.yahotlbiprb, R.raw.zdespoblzst, R.raw.yahotlbipotvk, R.raw.mnenujnstlnadv, R.raw.uvaseststlk, R.raw.umenzkz, R.raw.chtbiviposvt, R.raw.uvasestmnnaangl,
			R.raw.vibudpitch, R.raw.yapredpch, R.raw.nehotitl, R.raw.nehotilvchmlk, R.raw.prinistmnpjl, R.raw.fruktsok, R.raw.bezalknp,
			R.raw.vodu, R.raw.chernkofe, R.raw.kofesmlk, R.raw.minerlnvd, R.raw.bochkpiv, R.raw.butilkvina, R.raw.krasnvin,
			R.raw.yabihotlporvn, R.raw.yavigitrn, R.raw.yaneyem, R.raw.kurits, R.raw.ribu, R.raw.vitchinu, R.raw.aetobldmsn,
			R.raw.vimojtprigt, R.raw.vetmbld, R.raw.yaemtolkfrkt, R.raw.priyatngapp, R.raw.ochnvksn, R.raw.zavashzdrv, R.raw.dolgletjzn,
			R.raw.offitsnt, R.raw.peredmnsl, R.raw.zaksk, R.raw.govdn, R.raw.measo, R.raw.kuritsa,
			R.raw.utka, R.raw.yagnk, R.raw.svinin, R.raw.riba, R.raw.zavtrak, R.raw.obed, R.raw.ujin,
			R.raw.vilka, R.raw.noj, R.raw.stakan, R.raw.tarelka, R.raw.salfetka, R.raw.pit, R.raw.esti, R.raw.eda, R.raw.nejlteshkf,
			R.raw.dapjlst, R.raw.netspsb, R.raw.mnedostchn, R.raw.netspsyangl, R.raw.nadschmstn, R.raw.ofitsndmnmn, R.raw.viujevibrl,
			R.raw.yazakjt, R.raw.chtobivihotl, R.raw.goreachshkld, R.raw.pivo, R.raw.vino, R.raw.ledpjlst, R.raw.bezlda,
			R.raw.gdenahdtualt, R.raw.shetpjlst,R.raw.chekpjlst, R.raw.mojnpopsch, R.raw.zdachnen
			};
		final String rus[] = {"Ja hochu est'", "Ja hochu pit'", "Ja by chto-nibud' siel", "Zdes' est' poblizosti horoshij restoran?",
			"Vy mozhete porekomendovat' horoshij restoran?", "Chto-nibud', gde ne slishkom dorogo", "Skazhite, chto by Vy hoteli poest'?", "Ja hotel by poprobovat' luchshie mestnye bljuda",
			"Zdes' poblizosti est' kitajskij restoran?", "Ja hotel by pojti v kitajskij restoran", "Mne nuzhen stol na dvoih", "U vas est' stolik u okna?",
			"U menja zakaz", "Chto by Vy posovetovali?", "U vas est' menju na anglijskom?", "Vy budete pit' chaj ili kofe?", "Ja predpochitaju chashechku chaja",
			"Ne hotite li polozhit' v chaj sahar", "Ne hotite li v chaj dobavit' moloka", "Prinesite mne, pozhalujsta ...", "... fruktovyj sok", "... bezalkogol'nyj napitok",
			"... vodu", "... chjornyj  kofe", "... kofe  s molokom", "... mineral'nuju vodu", "... bochkovoe pivo", "... butylku vina", "... krasnoe vino",
			"Ja by hotel  poprobovat' vino mestnogo proizvodstva", "Ja vegetarianec", "Ja ne em ...", "... kuricu", "... rybu", "... vetchinu",
			"A jeto bljudo mjasnoe?", "Vy mozhete prigotovit' jeto bez mjasa?", "V jetom bljude  est'  jajco?", "Ja em tol'ko  frukty  i ovoshhi", "Prijatnogo appetita!",
			"Ochen' vkusno", "Za Vashe zdorov'e!", "Dolgih let zhizni!", "Oficiant", "Peredajte mne sol' pozhalujsta", "Zakuska", "Govjadina", "Mjaso",
			"Kurica", "Utka", "Jagnjonok", "Svinina", "Ryba", "Zavtrak", "Obed", "Uzhin", "Vilka", " Nozh", " Stakan", " Tarelka", " Salfetka", "Pit'", "Est'", "Eda",
			"Ne zhelaete eshhjo kofe?", "Da pozhalujsta", "Net spasibo", "Mne dostatochno", "Net spasibo.Ja ne goloden", "Nadejus', chto jeto mesto ne zanjato?",
			"Oficiant, dajte mne, pozhalujsta, menju", "Vy uzhe vybrali?" ,"Ja zakazhu to zhe samoe","Chto by Vy hoteli na desert?",
			"Gorjachij shokolad", "Pivo", "Vino", "Ljod pozhalujsta", "Bez l'da pozhalujsta", "Gde nahoditsja tualet?", "Schjot, pozhalujsta", "Chek, pozhalujsta", "Mozhno poprosit' schjot?", "Sdachi ne nado"};
		final String names[] = {"I'm hungry", "I'm  thirsty", "I feel like eating something", "Are there any good restaurants around here?",
			"Can you recommend a good place to eat?", "Some place not too expensive", "Tell me what you want to eat?", "I want to eat the best local food",
			"Is there a Chinese restaurant near here?", "I'd like to go to a Chinese restaurant", "I would like a table for two", "Do you have a table by the window?",
			"I have a reservation", "What do you recommend?", "Is there an English menu?", "Do you like tea or coffee?", "I prefer a cup of tea",
			"Do you take sugar in your tea?", "Do you take milk in your tea?", "I’d like a ...", "... fruit juice", "... soft drinks",
			"... water", "... black  coffee", "... coffee with a dash of milk", "... mineral water", "... draught beer", "... bottle of wine",
			"... red wine", "We’d like to try a local wine", "I’m a vegetarian", "I don’t  eat ...", "... chicken", "... fish", "... ham",
			"Does this dish have  meat?", "Could you cook this without meat?", "Does it contain eggs?", "I only eat fruit  and vegetables", "Bon appetit!", "Very delicious!",
			"Cheers!", "Long life to you!", "Waiter!", "Pass me the salt please", "Snack", "Beef", "Meat", "Chicken", "Duck", "Lamb", "Pork", "Fish", "Breakfast", "Lunch", "Dinner",
			"Fork", "Knife", "Glass", "Plate", "Napkin", "To drink", "To eat", "Food", "Won't you have some more coffee", "Yes, please",
			"No, thank you", "I've had enough", "No, thank you. I'm not hungry", "I hope this seat isn't taken?", "Waiter, can I have the menu?",
			"Have you made your choice?", "I'll take the same","What do you want for desert?", "Hot chocolate", "Beer", "Wine",
			"Ice pleace", "No ice pleace", "Where is the toilet?", "Bill, please", "Check, please", "Could I have the bill, please?", "Keep the change, please"};
		final String namesr[] = {"Я хочу есть", "Я хочу пить", "Я бы что-нибудь съел", "Здесь есть поблизости хороший ресторан?",
			"Вы можете порекомендовать хороший ресторан?", "Что-нибудь, где не слишком дорого", "Скажите, что бы Вы хотели поесть?", "Я хотел бы попробовать лучшие местные блюда",
			"Здесь поблизости есть китайский ресторан?", "Я хотел бы пойти в китайский ресторан", "Мне нужен стол на двоих", "У вас есть столик у окна?",
			"У меня заказ", "Что бы Вы посоветовали?", "У вас есть меню на английском?", "Вы будете пить чай или кофе?", "Я предпочитаю чашечку чая",
			"Не хотите ли положить в чай сахар", "Не хотите ли в чай добавить молока", "Принесите мне, пожалуйста ...", "... фруктовый сок", "... безалкогольный напиток",
			"... воду", "... чёрный  кофе", "... кофе  с молоком", "... минеральную воду", "... бочковое пиво", "... бутылку вина", "... красное вино",
			"Я бы хотел  попробовать вино местного производства", "Я вегетарианец", "Я не ем ...", "... курицу", "... рыбу", "... ветчину",
			"А это блюдо мясное?", "Вы можете приготовить это без мяса?", "В этом блюде  есть  яйцо?", "Я ем только  фрукты  и овощи", "Приятного аппетита!",
			"Очень вкусно", "За Ваше здоровье!", "Долгих лет жизни!", "Официант", "Передайте мне соль пожалуйста", "Закуска", "Говядина", "Мясо", "Курица", "Утка", "Ягнёнок", "Свинина", "Рыба", "Завтрак", "Обед", "Ужин", "Вилка", " Нож", " Стакан", " Тарелка", " Салфетка", "Пить", "Есть", "Еда",
			"Не желаете ещё кофе?", "Да пожалуйста", "Нет спасибо", "Мне достаточно", "Нет спасибо.Я не голоден", "Надеюсь, что это место не занято?", "Официант, дайте мне, пожалуйста, меню",
			"Вы уже выбрали?", "Я закажу то же самое", "Что бы Вы хотели на десерт?", "Горячий шоколад", "Пиво", "Вино", "Лёд пожалуйста", "Без льда пожалуйста", "Где находится туалет?", "Счёт, пожалуйста",
			"Чек, пожалуйста", "Можно попросить счёт?", "Сдачи не надо"};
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
		  
		// Any array shorter than namesr fails as soon as one of its missing indices is drawn, so
		// all four must grow together.
		razmer = namesr.length;

		// Puts the buttons into their neutral look before the first round.
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		// The label follows the checkbox: "en" means English answers on the buttons, and "ru"
		// means Russian.
		checkBox1.setText("en");
		
		// A single listener for all answer sounds; each correct click creates a fresh MediaPlayer,
		// and this frees it when its clip finishes.
		MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				}
				};
		
		// Opens the Restoran screen; this screen's score is not passed on.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Restoran.class);
			startActivity(i);
				}
				}
				);
		// Opens the Restoran2 screen.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i=new Intent();
			i.setClass(getApplicationContext(),Restoran2.class);
			startActivity(i);
				}
				}
				);
		
		// Switches only the label between "ru" and "en"; the buttons and prompt keep their
		// language until play deals a new round.
		checkBoxListener = new View.OnClickListener() {
		public void onClick(View v) {

		if (checkBox1.isChecked()) {
		checkBox1.setText("ru");
		} else if (!checkBox1.isChecked()) {
		checkBox1.setText("en");
		}
		}
		};
		
		
		// The opening round is dealt in English-answer mode regardless of the checkbox. Three
		// independent draws can repeat an index, so the same phrase can appear on two buttons.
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
		// Chooses which of the three shown indices is the target. With choices {40, 2, 71} and
		// answer 2, choices[3] becomes 71 and the third button is correct.
		int answer = numGen.nextInt(3);
		choices[3]=choices[answer];
		// The prompt shows the target's Russian text on the first line and its transliteration on
		// the second.
		text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
		
		View.OnClickListener next_click = new View.OnClickListener() {
		    public void onClick(View v) {
		    // Clearing flag first reopens the round before the new phrases are drawn.
		    flag=0;
		    // isChecked is read at click time, so the mode chosen just before pressing play
		    // decides this round.
		    if (checkBox1.isChecked()) {

		    btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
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
			// In reversed mode the prompt is only the English phrase, with no transliteration
			// line.
			text.setText(names[choices[answer]]);
			
		    } 
		    else if (!checkBox1.isChecked()){
		    // Unchecked mode rebuilds the same layout as the opening round.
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
			text.setText(namesr[choices[answer]]+"\n"+rus[choices[answer]]);
			
			}
		    }
		    };
	
		
		// A button is correct when its index equals choices[3].
		View.OnClickListener btn1_click = new View.OnClickListener() {
		public void onClick(View v) {
		
		// The test compares phrase indices, so a button counts as correct whenever it holds the
		// same index as the target, even if another button shows the same phrase.
		if (choices[0]==choices[3] & flag==0) {
	    btn1.setBackgroundResource(R.drawable.lightgreen);
	    btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    dogru++;
	    // Setting flag here closes the round, so clicking the same or another button adds nothing
	    // until play is pressed.
	    total++;flag++;	
	    textView2.setText("  Total: "+total);
		// Worked value: after 2 correct answers out of 5, otvet = (2/5.0)*100 = 40.0.
		otvet=(dogru/total)*100;
		// These bounds overlap at 40, 60 and 85, and each later match replaces the text. So 40.0
		// ends as "Average", 60.0 as "Good" and 100.0 as "Excelent".
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		
		// Audio plays only on a correct answer. choices[0] equals choices[3] here, so this is the target
		// phrase's recording.
		MediaPlayer mp = MediaPlayer.create(Restoran1.this, myMusic[choices[0]]);
		// Released by gListener after playback, so repeated correct answers do not keep finished
		// players alive.
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		
		else {
		// A wrong click is scored only while the round is open, and a second click after the round
		// is closed is ignored.
		if (flag==0){
		// Only the clicked button is marked red; the correct phrase is shown in the text instead
		// of on a highlighted button.
		btn1.setBackgroundResource(R.drawable.lightred);   
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		yanlis++; 	
		total++;
		textView2.setText("  Total: "+total);
		// A wrong answer still lowers the percentage: 2 correct out of 3 tries gives 66.7, shown
		// as "Good".
		otvet=(dogru/total)*100;
		if (otvet<20)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Bad");
		if (otvet>=20 & otvet<=40)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"You can do better");
		if (otvet>=40 & otvet<=60)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Average");	
		if (otvet>=60 & otvet<=85)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Good");
		if (otvet>=85 & otvet<=100)text.setText(names[choices[3]]+'\n'+namesr[choices[3]]+'\n'+"Result: "+String.format("%.1f", otvet)+"% correct."+"Excelent");
		// flag is raised after the text is written, but nothing in between reads it, so the order
		// has no effect.
		flag++;
		    }	
		}
		}
		};
		// Same scoring rules as the first button, applied to choices[1].
		View.OnClickListener btn2_click = new View.OnClickListener() {
		public void onClick(View v) {
		// The second button uses the same rule with choices[1].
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

		// The audio index is choices[1], which this branch has just shown to equal the target.
		MediaPlayer mp = MediaPlayer.create(Restoran1.this, myMusic[choices[1]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
		else {
		// The wrong branch here raises flag before total; the outcome matches the first button's.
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
	    // The third button's correct branch marks it green and plays the target clip, like the
	    // others.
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
		// Only correct answers make sound, so each round plays at most one clip.
		MediaPlayer mp = MediaPlayer.create(Restoran1.this, myMusic[choices[2]]);
		mp.setOnCompletionListener(gListener);
		mp.start();
		    }
	    else {
	    // In this wrong branch the score text is updated before the buttons are recoloured, but
	    // the final screen looks the same as for the other buttons.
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
		// The red marking is applied last, after flag has closed the round.
		btn3.setBackgroundResource(R.drawable.lightred);   
		btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
		btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
	    }
	    }
		}
		};
		// The play button is wired to next_click, so it is what starts a new round. The next and
		// back image buttons leave this screen for Restoran and Restoran2 instead.
		checkBox1.setOnClickListener(checkBoxListener);
		btn1.setOnClickListener(btn1_click);
		btn2.setOnClickListener(btn2_click);
		btn3.setOnClickListener(btn3_click);
		// With all four listeners attached, the first round dealt above can be answered right
		// away.
		play.setOnClickListener(next_click);
		
		
	   
	}
}
