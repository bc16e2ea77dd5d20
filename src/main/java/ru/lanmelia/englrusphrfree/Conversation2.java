/*
 * Runs a phrase-card quiz over four parallel tables: an audio clip, a phrase in two written forms,
 * and its English meaning, all read through one shared index. The random button picks an index and
 * stores it plus one in rNumber, then shows one side. The answer button reads rNumber-1 to reveal
 * the other side and play the clip, so a phrase must already have been picked; onCreate picks the
 * first one. The checkbox sets the direction, and the right and wrong buttons keep counts that the
 * result button turns into a percentage and a rating.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appbrain.AppBrain;

import java.util.Random;

public class Conversation2 extends Activity {
	/**
	 * Holds the current phrase index plus one. Each picker sets it to a random index and then
	 * increments it, so every reader uses rNumber-1. Example: nextInt returns 7, rNumber becomes
	 * 8, and the answer button reads entry 7 of every table.
	 */
	int rNumber=0;
	// answers given for the current phrase; only the first one is counted
	int flag=0;
	/**
	 * Count of first answers marked right. The result button divides this by toplam to get the
	 * percentage.
	 */
	int vern=0;
	/**
	 * Count of first answers marked wrong. It is shown in the result text but does not enter the
	 * percentage.
	 */
	int nevrn=0;
	/**
	 * Total of first answers counted. It is a float so that vern/toplam divides in floating point,
	 * and it stays 0 until a right or wrong click.
	 */
	float toplam=0;
	/**
	 * Percentage last computed by the result button. It runs from 0 to 100, or is NaN when nothing
	 * has been counted yet.
	 */
	float otvet=0;
	float score=0;
	float total=1;
	View.OnClickListener checkBoxListener;
	View.OnClickListener NextQuote;
	  /**
	   * Number of phrases, set from myMusic's length in onCreate. Every random pick uses it as the
	   * exclusive bound.
	   */
	  int razmer;
	  /**
	   * Audio clip for each phrase. This table and the three string tables below share one index,
	   * so entries must keep the same order and count. Because razmer comes from this table, a
	   * shorter string table would throw ArrayIndexOutOfBoundsException on a high pick.
	   */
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
	  /**
	   * Romanized text of each phrase, shown as the second line under the cemyilmaz entry of the
	   * same index.
	   */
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
	  /**
	   * English meaning of each phrase. It is shown first in checked mode and revealed as the
	   * answer in unchecked mode.
	   */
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
	  /**
	   * First line of the non-English side of each phrase, always paired with the rus entry of the
	   * same index.
	   */
	  final String cemyilmaz[] =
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
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event){
		    // The back key starts MainActivity, then still hands the event to the default
		    // handling, so this screen is left as well.
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		      Intent i = new Intent();
			    i.setClass(getApplicationContext(), MainActivity.class);
			    startActivity(i);
		    }
		    return super.onKeyDown(keyCode, event);
		  }    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
       
        // The layout must provide every id looked up below. findViewById returns null for a
        // missing one, and the setOnClickListener calls further down would then throw.
        setContentView(R.layout.cart);
        // The AppBrain SDK is initialized before the interstitial request a few lines below.
        AppBrain.init(this);
        ImageButton RandomQuote = (ImageButton) findViewById(R.id.random);
        ImageButton search = (ImageButton) findViewById(R.id.searchButton);
        ImageButton next = (ImageButton) findViewById(R.id.next);
        ImageButton BackQuote = (ImageButton) findViewById(R.id.back);
        // These views are final because the anonymous click listeners below capture them.
        final TextView display = (TextView) findViewById(R.id.textView1);
        final TextView toplm = (TextView) findViewById(R.id.textView2);
        final Button sifat = (Button) findViewById(R.id.sifat);
        final Button sonuc = (Button) findViewById(R.id.result);
        final Button dogru = (Button) findViewById(R.id.dogru);
        final Button yanlis = (Button) findViewById(R.id.yanlis);
        final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        // Lets the phrase view scroll when its text, such as the four-line result, is taller than
        // the view.
        display.setMovementMethod(new ScrollingMovementMethod());
        // This generator serves only the first pick; the random button makes its own on each
        // click.
        final Random numGen = new Random();
        razmer=myMusic.length;
        
        AppBrain.getAds().showInterstitial(this);
        // The first phrase is picked here so that rNumber-1 is valid before any button is pressed.
        // Like unchecked mode, it shows the non-English side, but it plays no clip.
        rNumber = numGen.nextInt(razmer);
        display.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        System.out.println(cemyilmaz.length);
        display.setText(             
        		cemyilmaz[rNumber]+'\n'+
        		rus[rNumber]);
		rNumber++;
		// Starts the label at en, the text the listener gives the unchecked state.
		checkBox1.setText("en");

		// Shared by every player created below: it releases each MediaPlayer when its clip ends,
		// since a new player is made for every playback.
		MediaPlayer.OnCompletionListener gListener= 
				new MediaPlayer.OnCompletionListener(){
				@Override
			public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};
		

		// Only relabels the box. The shown phrase keeps its side until the next random pick, but
		// the answer button reads the box at click time, so toggling mid-phrase changes which side
		// it reveals.
		checkBoxListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (checkBox1.isChecked())
				{
					checkBox1.setText("ru");
				}
				else if (!checkBox1.isChecked())
				{
					checkBox1.setText("en");
				}
				
			}
		};
		
		// This and the other navigation buttons start a new activity on top of this one and do not
		// finish it.
		NextQuote = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
			      i.setClass(getApplicationContext(), Conversation1.class);
			      startActivity(i);
				
			}
		};
		
		next.setOnClickListener(NextQuote);
		
		search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
			      i.setClass(getApplicationContext(), SearchActivity.class);
			      startActivity(i);
				
			}
		});
		
		BackQuote.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
			      i.setClass(getApplicationContext(), Conversation.class);
			      startActivity(i);
				
			}
		});
		
		
		
		dogru.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 
				 // Only the random button resets flag to 0, so after the first click, later right
				 // or wrong clicks on the same phrase are ignored. The first phrase from onCreate
				 // also counts, because flag starts at 0.
				 if (flag == 0 )
				 {
					 vern=vern+1;
					 toplam=toplam+1;
					 toplm.setText("Total: "+toplam);
				 }
				 flag = flag + 1 ;
			}
		});
		
		
		yanlis.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Mirrors the right-answer handler but counts into nevrn. Both handlers share
				 // flag, so a phrase can be scored right or wrong but not both.
				 if (flag == 0 )
				 {
					 nevrn=nevrn+1;
					 toplam=toplam+1;
					 toplm.setText("Total: "+toplam);
				 }
				 flag = flag + 1 ;
			}
		});
		
		
		sonuc.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// vern is an int and toplam a float, so this is floating-point division: 3 right
				// of 4 gives 0.75*100 = 75.0, rated Good. If toplam is still 0 the result is NaN,
				// every comparison below is false, and the display is left unchanged.
				otvet=(vern/toplam)*100;

				if((otvet < 20))
				{
				  display.setText("Correct: "+vern+'\n'+
				  "Incorrect: "+nevrn+'\n'+				  
		          "Result: "+String.format("%.1f", otvet)+
		          "% Correct"+'\n'+"Bad");
				}
				
				// The bands share their end points and are tested in turn without else, so at a
				// boundary the later band's text wins. For example, 40.0 matches this band, then
				// the next, and ends as Average; likewise 60 shows Good and 85 shows Excelent.
				if((otvet >= 20 && otvet <= 40))
				{
				  display.setText("Correct: "+vern+'\n'+
				  "Incorrect: "+nevrn+'\n'+				  
		          "Result: "+String.format("%.1f", otvet)+
		          "% Correct"+'\n'+"You can do better");
				}
				
				if((otvet >= 40 && otvet <= 60))
				{
				  display.setText("Correct: "+vern+'\n'+
				  "Incorrect: "+nevrn+'\n'+				  
		          "Result: "+String.format("%.1f", otvet)+
		          "% Correct"+'\n'+"Average");
				}
				
				if((otvet >= 60 && otvet <= 85))
				{
				  display.setText("Correct: "+vern+'\n'+
				  "Incorrect: "+nevrn+'\n'+				  
		          "Result: "+String.format("%.1f", otvet)+
		          "% Correct"+'\n'+"Good");
				}
				
				if((otvet >= 85 && otvet <= 100))
				{
				  display.setText("Correct: "+vern+'\n'+
				  "Incorrect: "+nevrn+'\n'+				  
		          "Result: "+String.format("%.1f", otvet)+
		          "% Correct"+'\n'+"Excelent");
				}
			}
		});
		
		RandomQuote.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				// A new pick replaces the current phrase and resets flag so the next right or
				// wrong click counts. The button label is set back to Answer because an earlier
				// reveal left the answer text on it.
				Random numGen = new Random();
				rNumber = numGen.nextInt(razmer);
				if (checkBox1.isChecked())
				{
					// Checked mode shows only the English meaning and plays nothing; the clip
					// plays when the answer is revealed.
					display.setText(names[rNumber]);
					rNumber++;
					sifat.setText("Answer");
					flag = 0 ;
					
					
				}
				else if (!checkBox1.isChecked())
				{
		        display.setText(
		        		cemyilmaz[rNumber]+'\n'+
		        		rus[rNumber]);
				rNumber++;
				flag = 0 ;
				  sifat.setText("Answer");
				  // Unchecked mode plays the clip at once; rNumber-1 is the index just picked.
				  MediaPlayer mp=MediaPlayer.create(Conversation2.this, myMusic[rNumber-1]);
				  mp.setOnCompletionListener(gListener);
				  mp.start();
				}
			}
		});
				
		sifat.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Reveals the side that the random button did not show for the same index, and
				// plays the clip again. Each press creates another player, so repeated presses
				// overlap playback, and each player is released by gListener when it ends.
				if (checkBox1.isChecked())
				{
					sifat.setText(cemyilmaz[rNumber-1]+'\n'+rus[rNumber-1]);
					MediaPlayer mp=MediaPlayer.create(Conversation2.this, myMusic[rNumber-1]);
					  mp.setOnCompletionListener(gListener);
					  mp.start();
				}
				else if (!checkBox1.isChecked())
				{
					sifat.setText(names[rNumber-1]);
					MediaPlayer mp=MediaPlayer.create(Conversation2.this, myMusic[rNumber-1]);
					  mp.setOnCompletionListener(gListener);
					  mp.start();
				}
				
			}
		});
		// The listener field was assigned earlier in onCreate, so it is set by the time it is
		// attached here.
		checkBox1.setOnClickListener(checkBoxListener);
	}
}
