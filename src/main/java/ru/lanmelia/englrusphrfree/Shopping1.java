/*
 * Runs a three-choice phrase quiz. onCreate builds four parallel arrays that share one index:
 * audio resources, English phrases, escaped strings and transliterated text. It then puts three
 * randomly drawn phrases on buttons and shows the prompt for one of them. The shared int array
 * choices holds the three drawn indices, and slot 3 holds the answer index. Each button listener
 * compares its own slot with that answer, updates the counters and the percentage text, and plays
 * the matching recording on a correct pick. The flag field lets only the first pick per question
 * count; the play button clears it and draws a new question in the direction set by the checkbox,
 * and the arrow buttons and the back key start other activities.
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

import com.appbrain.AppBrain;

import java.util.Random;

/**
 * Quiz state lives in the instance fields below and in locals of onCreate that the listeners
 * capture, so every new instance of this activity starts its counters and percentage at zero.
 */
public class Shopping1 extends Activity{
	
	/**
	 * Assigned in onCreate and attached to checkBox1 there. It only changes the box's label; the
	 * play button's listener reads the checked state itself when it draws the next question.
	 */
	View.OnClickListener     checkBoxListener;
	
	/**
	 * razmer is set to namesr.length in onCreate and bounds every random index. dogru grows only
	 * in the correct branches of the button listeners and yanlis only in the wrong ones. Both
	 * start at zero for each activity instance.
	 */
	int     razmer,
            dogru = 0,
            yanlis = 0;
	/**
	 * otvet is recomputed after every counted pick as dogru / total * 100. Because total is a
	 * float, the division is not integer division, so 1 correct of 3 gives 33.33 rather than 0.
	 * total counts every counted pick, right or wrong.
	 */
	float    otvet = 0, score = 0, total = 0;
	/**
	 * flag is 0 while the current question is open. The first counted button pick raises it to 1,
	 * and every button branch requires flag == 0, so further taps do nothing until the play button
	 * sets it back to 0.
	 */
	int flag = 0;
	
	/**
	 * On the back key this starts MainActivity with an explicit intent and then, like every other
	 * key, falls through to the default Activity key handling, so the default back behaviour still
	 * runs for this activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch(keyCode){ 
		case KeyEvent.KEYCODE_BACK: 
		Intent i = new Intent(); 
		
		i.setClass(getApplicationContext(), MainActivity.class); 
		 
		startActivity(i); 
		 
		} 
		 
		// The switch has no break or return, so control always reaches this call, after the
		// back-key case as well.
		return super.onKeyDown(keyCode,event);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look up views from
        // R.layout.bilgi.
        setContentView(R.layout.bilgi);
        
        // AppBrain is initialised here, before getAds() is called further down to show the
        // interstitial.
        AppBrain.init(this);

        // Slot i holds the recording for phrase i and is played when phrase i is answered
        // correctly, so the order must match names, namesr and rus. Its size must be at least
        // razmer, because that bounds every index drawn.
        int[] myMusic = new int[59];
        
        
        myMusic[0] = R.raw.kakmnblj;
        myMusic[1] = R.raw.knijnmgzn;
        myMusic[2] = R.raw.fotomgzn;
        myMusic[3] = R.raw.univrsmgzn;
        myMusic[4] = R.raw.himchistk;
        myMusic[5] = R.raw.ovoshnmgzn;
        myMusic[6] = R.raw.rink;
        myMusic[7] = R.raw.gazetnk;
        myMusic[8] = R.raw.supermrk;
        myMusic[9] = R.raw.tabachn;
        myMusic[10] = R.raw.agenstv;
        myMusic[11] = R.raw.nehotitlpt;
        myMusic[12] = R.raw.mnenujnzd;
        myMusic[13] = R.raw.yabihotlk;
        myMusic[14] = R.raw.skoletst;
        myMusic[15] = R.raw.mojnmnvz;
        myMusic[16] = R.raw.mojtpredl;
        myMusic[17] = R.raw.vimojtdtk;
        myMusic[18] = R.raw.yapokp;
        myMusic[19] = R.raw.zdesvscht;
        myMusic[20] = R.raw.provertesh;
        myMusic[21] = R.raw.vineprvln;
        myMusic[22] = R.raw.yaujezaplt;
        myMusic[23] = R.raw.etoslmn;
        myMusic[24] = R.raw.viprnkrdkr;
        myMusic[25] = R.raw.mojnzapl;
        myMusic[26] = R.raw.kakoevrm;
        myMusic[27] = R.raw.vkakovrmzkr;
        myMusic[28] = R.raw.etoochndrg;
        myMusic[29] = R.raw.etoochndesh;
        myMusic[30] = R.raw.uvasesttakj;
        myMusic[31] = R.raw.uvasestjedrg;
        myMusic[32] = R.raw.uvasesttakjlutsh;
        myMusic[33] = R.raw.uvaseshpobl;
        myMusic[34] = R.raw.mojnpoprspdr;
        myMusic[35] = R.raw.yahotlbprimr;
        myMusic[36] = R.raw.gdeprimerchn;
        myMusic[37] = R.raw.yaishuchtnb;
        myMusic[38] = R.raw.yaishuchtonbdlm;
        myMusic[39] = R.raw.mnenujnsrk;
        myMusic[40] = R.raw.yaneznasvgr;
        myMusic[41] = R.raw.mnenujnn;
        myMusic[42] = R.raw.remen;
        myMusic[43] = R.raw.djns;
        myMusic[44] = R.raw.briuki;
        myMusic[45] = R.raw.nosk;
        myMusic[46] = R.raw.kupaln;
        myMusic[47] = R.raw.uvasprodts;
        myMusic[48] = R.raw.hleb;
        myMusic[49] = R.raw.shampn;
        myMusic[50] = R.raw.salfetki;
        myMusic[51] = R.raw.tualtbmg;
        myMusic[52] = R.raw.zubnshtk;
        myMusic[53] = R.raw.spasibyapr;
        myMusic[54] = R.raw.yanemgresh;
        myMusic[55] = R.raw.yahotelbkp;
        myMusic[56] = R.raw.uvasestotkr;
        myMusic[57] = R.raw.uvasestpcht;
        myMusic[58] = R.raw.uvasestpozdrv;
       
        
        // Transliterated text for each index, read with the same index as myMusic, names and
        // namesr. It appears under the prompt only in the unchecked direction, at startup and
        // whenever the play button is tapped with the box unchecked.
        String[] rus = { "Kak mne najti blizhajshij ...",        //0
                "...knizhnyj  magazin?",			//1
                "... fotomagazin?",	        		//2
                "... universal'nyj magazin?",	        	//3
                "... himchistku?",				//4
                "... ovoshhnoj magazin?",			//5
                "... rynok?",					//6
                "... gazetnyj kiosk?",			        //7
                "... supermarket?",			        //8
                "... tabachnyj  magazin?",			//9
                "... agentstvo transportnyh uslug?",            //10
                "Ne hotite li pojti za pokupkami?",		//11
                "Mne nuzhno sdelat' mnozhestvo pokupok",	//12
                "Ja by hotel  kupit' ...",			//13
                "Skol'ko jeto stoit?", 				//14
                "Mozhno mne vzgljanut' na jeto?", 		//15
                "Mozhete predlozhit' mne luchshuju cenu?",	//16
                "Vy mozhete dat' mne skidku za raschjot nalichnymi?",	//17
                "Ja pokupaju",						//18
                "Zdes' v schjote net oshibki?", 			//19
                "Prover'te eshhjo raz",  	       			//20
//21
                "Vy nepravil'no dali mne sdachu",	     	        //21
                "Ja uzhe zaplatil", 					//22               
                "Jeto slomano",	                      			//23
                "Vy prinimaete kreditnye kartochki?",  			//24
                "Mozhno zaplatit' kreditnoj kartoj?",	                //25
//26                  
                "V kakoe vremja vy otkryvaetes'?",	 		//26                
                "V kakoe vremja vy  zakryvaetes'?",			//27
                "Jeto ochen' dorogo",                 			//28
                "Jeto ochen' djoshevo",               		        //29
                "U vas est' takoj zhe?",              		        //30
//31
                "U vas est' takoj zhe drugogo cveta?", 			//31                
                "U vas est' takoe zhe luchshego kachestva?",		//32
                "U vas est' pobol'she?",				//33
                "Mozhno poprosit' podarochnuju upakovku?",	        //34
                "Ja hotel by primerit'",	                       //35                
                "Gde primerochnaja?",					 //36
                "Ja ishhu chto-nibud' dlja svoej zheny",		         //37
                "Ja ishhu chto-nibud' dlja svoego muzha",		                //38
                "Mne nuzhen 40 razmer",	                       //39                
                "Ja ne znaju svoego  razmera",	                        //40
//41
                "Mne nuzhen ...",	                     //41                
                "... remen'",                                           //42
                "... dzhinsy",						 //43
                "... brjuki",						//44
                "... noski",                               //45
//46                
                "... kupal'nik",					 //46                
                "U vas prodajotsja ...",		         //47
                "... hleb?",						 //48
                "... shampun'?",				         //49
                "... salfetki?",						//50
//51
                "... tualetnaja bumaga?",	                        	//51                
                "... zubnaja shhjotka?",                //52
                "Spasibo,  ja prosto smotrju",	                     //53                
                "Ja ne mogu reshit' chto mne nravitsja",	             //54
                "Ja hotel by kupit' suvenir na pamjat' ob jetom gorode",//55
//56                
                "U vas est' otkrytka s vidom goroda?",	//56
                "U vas est' pochtovye marki?",	        //57  
                "U vas est' pozdravitel'nye otkrytki?"  // 58
        };
        
        // English phrase for each index. The comment lines between entries are not elements, so
        // the position in the array is what counts. In the unchecked direction these fill the
        // buttons. In the checked direction one entry is the prompt. Every result message starts
        // with the answer's entry from here.
        String[] names = new String[] {"Where\u2019s  the  nearest ...?",	//0
				"... bookshop",
 				"... camera shop",
 				"... department store",
				"... drycleaners",
 				"... greengrocers",
 				"... market",
				"... news agency",
			    "... supermarket",
			    "... tobacconist",
//10				
				"... travel agency",
                "Do you want to go shopping?",	//11
				"I must buy a lot of things",	//12
				"I\u2019d like to buy ...",	//13
				"How much is this?",	        //14
//15
				"Can I look at it? ",  //15                
				"Can you give me a better price?", //16
				"Can you give me a cash discount?",	//17
				"I\u2019ll buy it",                              //18
				"Isn't there a mistake in the bill?",            //19
	                        
           //20
				"Will you check it again?",                      //20
                "You gave me the wrong change", //21
				"I have already paid", //22                
				"This is broken",       //23                      
				"Do you accept credit cards?",	//24
	                        
           //25  
				"Can I pay by credit card?",   //25               
                "At what time do you open?", //26                     
				"At what time do you close?",   //27
	                        
          //28      
				"It's very expensive",	//28
				"It's very cheap",	//29
				"Do you have one like this?",	//30
	                        
           //31  
				"Do you have this in another color?", //31                
				"Do you have one of better quality?", //32
				"Do you have a bigger one?",	//33
				"Could I have a gift box?",	//34
	                        
           //35     
				"I\u2019d like to try it on",  //35              
                "Where\u2019s the fitting room?",  //36               
				"I\u2019m looking for something for my wife", //37                
				"I\u2019m looking for something for my husband", //38                
				"I need  a size 40", //39
	                        
          //40               
				"I don\u2019t  know my size", //40 
                "I need ...",        //41                
				"... a belt", //42
				"... some jeans", //43
				"... a pair of pants", //44
	           
          //45                         
				"... socks",   
				"... swimsuit", //46
	                        
          //47                      
                "Do you sell ...",	//47
				"bread",	//48
				"shampoo", //49
	                        
          //50                      
                "tissues",   
				"toilet paper",	//51            
				"toothbrush", //52 
	                        
          //53                      
                "Thank you, I\u2019m just looking", //53
                "I\u2019m not sure  which I like",	//54
				"I would like to have a souvenir of the town", //55
	                        
                
          //56                      
                "Do you have a postcard with a picture of the town?", //56                
                "Do you have stamps?",         //57
				"Do you have any greeting cards?" //58
       
        };
        
        // Escaped string for each index, read with the same index as the other three arrays. Its
        // length sets razmer and so the range of every random draw. Adding a phrase means adding
        // an entry at the same position in all four arrays.
        String[] namesr = new String[] {"\u041a\u0430\u043a \u043c\u043d\u0435 \u043d\u0430\u0439\u0442\u0438 \u0431\u043b\u0438\u0436\u0430\u0439\u0448\u0438\u0439 ...",        //0
				 "...\u043a\u043d\u0438\u0436\u043d\u044b\u0439  \u043c\u0430\u0433\u0430\u0437\u0438\u043d?",			//1
 				 "... \u0444\u043e\u0442\u043e\u043c\u0430\u0433\u0430\u0437\u0438\u043d?",	        		//2
 				 "... \u0443\u043d\u0438\u0432\u0435\u0440\u0441\u0430\u043b\u044c\u043d\u044b\u0439 \u043c\u0430\u0433\u0430\u0437\u0438\u043d?",	        	//3
				 "... \u0445\u0438\u043c\u0447\u0438\u0441\u0442\u043ay?",				//4
 				 "... \u043e\u0432\u043e\u0449\u043d\u043e\u0439 \u043c\u0430\u0433\u0430\u0437\u0438\u043d?",				//5
 				 "... \u0440\u044b\u043d\u043e\u043a?",
				 "... \u0433\u0430\u0437\u0435\u0442\u043d\u044b\u0439 \u043a\u0438\u043e\u0441\u043a?",
			     "... \u0441\u0443\u043f\u0435\u0440\u043c\u0430\u0440\u043a\u0435\u0442?",
                 "... \u0442\u0430\u0431\u0430\u0447\u043d\u044b\u0439  \u043c\u0430\u0433\u0430\u0437\u0438\u043d?",	//9
				 "... \u0430\u0433\u0435\u043d\u0442\u0441\u0442\u0432\u043e \u0442\u0440\u0430\u043d\u0441\u043f\u043e\u0440\u0442\u043d\u044b\u0445 \u0443\u0441\u043b\u0443\u0433?",	//10
                 "\u041d\u0435 \u0445\u043e\u0442\u0438\u0442\u0435 \u043b\u0438 \u043f\u043e\u0439\u0442\u0438 \u0437\u0430 \u043f\u043e\u043a\u0443\u043f\u043a\u0430\u043c\u0438?",	//11
				 "\u041c\u043d\u0435 \u043d\u0443\u0436\u043d\u043e \u0441\u0434\u0435\u043b\u0430\u0442\u044c \u043c\u043d\u043e\u0436\u0435\u0441\u0442\u0432\u043e \u043f\u043e\u043a\u0443\u043f\u043e\u043a",	//12
				 "\u042f \u0431\u044b \u0445\u043e\u0442\u0435\u043b  \u043a\u0443\u043f\u0438\u0442\u044c ...",	        //13
				 "\u0421\u043a\u043e\u043b\u044c\u043a\u043e \u044d\u0442\u043e \u0441\u0442\u043e\u0438\u0442?",			//14               
				 "\u041c\u043e\u0436\u043d\u043e \u043c\u043d\u0435 \u0432\u0437\u0433\u043b\u044f\u043d\u0443\u0442\u044c \u043d\u0430 \u044d\u0442\u043e?",			//15                
                 "\u041c\u043e\u0436\u0435\u0442\u0435 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0438\u0442\u044c \u043c\u043d\u0435 \u043b\u0443\u0447\u0448\u0443\u044e \u0446\u0435\u043d\u0443?",				//16
				 "\u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u0434\u0430\u0442\u044c \u043c\u043d\u0435 \u0441\u043a\u0438\u0434\u043a\u0443 \u0437\u0430 \u0440\u0430\u0441\u0447\u0451\u0442 \u043d\u0430\u043b\u0438\u0447\u043d\u044b\u043c\u0438?",			//17
				 "\u042f \u043f\u043e\u043a\u0443\u043f\u0430\u044e",			//18
				 "\u0417\u0434\u0435\u0441\u044c \u0432 \u0441\u0447\u0451\u0442\u0435 \u043d\u0435\u0442 \u043e\u0448\u0438\u0431\u043a\u0438?",			//19
                 "\u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0435\u0449\u0451 \u0440\u0430\u0437",				//20				
                 "\u0412\u044b \u043d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e \u0434\u0430\u043b\u0438 \u043c\u043d\u0435 \u0441\u0434\u0430\u0447\u0443",				//21
				 "\u042f \u0443\u0436\u0435 \u0437\u0430\u043f\u043b\u0430\u0442\u0438\u043b",			//22                
				 "\u042d\u0442\u043e \u0441\u043b\u043e\u043c\u0430\u043d\u043e",			//23
				 "\u0412\u044b \u043f\u0440\u0438\u043d\u0438\u043c\u0430\u0435\u0442\u0435 \u043a\u0440\u0435\u0434\u0438\u0442\u043d\u044b\u0435 \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0438?",	//24
			              
                 "\u041c\u043e\u0436\u043d\u043e \u0437\u0430\u043f\u043b\u0430\u0442\u0438\u0442\u044c \u043a\u0440\u0435\u0434\u0438\u0442\u043d\u043e\u0439 \u043a\u0430\u0440\u0442\u043e\u0439?",                    //25           
				 "\u0412 \u043a\u0430\u043a\u043e\u0435 \u0432\u0440\u0435\u043c\u044f \u0432\u044b \u043e\u0442\u043a\u0440\u044b\u0432\u0430\u0435\u0442\u0435\u0441\u044c?",				//26
				 "\u0412 \u043a\u0430\u043a\u043e\u0435 \u0432\u0440\u0435\u043c\u044f \u0432\u044b  \u0437\u0430\u043a\u0440\u044b\u0432\u0430\u0435\u0442\u0435\u0441\u044c?",				//27
			              
                 "\u042d\u0442\u043e \u043e\u0447\u0435\u043d\u044c \u0434\u043e\u0440\u043e\u0433\u043e",	//28
				 "\u042d\u0442\u043e \u043e\u0447\u0435\u043d\u044c \u0434\u0451\u0448\u0435\u0432\u043e",	//29
				 "\u0423 \u0432\u0430\u0441 \u0435\u0441\u0442\u044c \u0442\u0430\u043a\u043e\u0439 \u0436\u0435?",	//30
			              
                 "\u0423 \u0432\u0430\u0441 \u0435\u0441\u0442\u044c \u0442\u0430\u043a\u043e\u0439 \u0436\u0435 \u0434\u0440\u0443\u0433\u043e\u0433\u043e \u0446\u0432\u0435\u0442\u0430?",            //31                
				 "\u0423 \u0432\u0430\u0441 \u0435\u0441\u0442\u044c \u0442\u0430\u043a\u043e\u0435 \u0436\u0435 \u043b\u0443\u0447\u0448\u0435\u0433\u043e \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0430?", //32
				 "\u0423 \u0432\u0430\u0441 \u0435\u0441\u0442\u044c \u043f\u043e\u0431\u043e\u043b\u044c\u0448\u0435?",	//33
				 "\u041c\u043e\u0436\u043d\u043e \u043f\u043e\u043f\u0440\u043e\u0441\u0438\u0442\u044c \u043f\u043e\u0434\u0430\u0440\u043e\u0447\u043d\u0443\u044e \u0443\u043f\u0430\u043a\u043e\u0432\u043a\u0443?", //34
			              
                 "\u042f \u0445\u043e\u0442\u0435\u043b \u0431\u044b \u043f\u0440\u0438\u043c\u0435\u0440\u0438\u0442\u044c",	//35
				 "\u0413\u0434\u0435 \u043f\u0440\u0438\u043c\u0435\u0440\u043e\u0447\u043d\u0430\u044f?",	//36                
				 "\u042f \u0438\u0449\u0443 \u0447\u0442\u043e-\u043d\u0438\u0431\u0443\u0434\u044c \u0434\u043b\u044f \u0441\u0432\u043e\u0435\u0439 \u0436\u0435\u043d\u044b", //37                
				 "\u042f \u0438\u0449\u0443 \u0447\u0442\u043e-\u043d\u0438\u0431\u0443\u0434\u044c \u0434\u043b\u044f \u0441\u0432\u043e\u0435\u0433\u043e \u043c\u0443\u0436\u0430",	//38                
				 "\u041c\u043d\u0435 \u043d\u0443\u0436\u0435\u043d 40 \u0440\u0430\u0437\u043c\u0435\u0440", //39
                 "\u042f \u043d\u0435 \u0437\u043d\u0430\u044e \u0441\u0432\u043e\u0435\u0433\u043e  \u0440\u0430\u0437\u043c\u0435\u0440\u0430",				//40                
				 "\u041c\u043d\u0435 \u043d\u0443\u0436\u0435\u043d ...", //41
			              
                 "... \u0440\u0435\u043c\u0435\u043d\u044c",	//42
				 "... \u0434\u0436\u0438\u043d\u0441\u044b", //43
				 "... \u0431\u0440\u044e\u043a\u0438", //44
			              
                 "... \u043d\u043e\u0441\u043a\u0438", //45                
				 "... \u043a\u0443\u043f\u0430\u043b\u044c\u043d\u0438\u043a",	//46                
				 "\u0423 \u0432\u0430\u0441 \u043f\u0440\u043e\u0434\u0430\u0451\u0442\u0441\u044f ...",	//47
			              
                 "... \u0445\u043b\u0435\u0431?",	//48                
				 "... \u0448\u0430\u043c\u043f\u0443\u043d\u044c?",	//49
				 "... \u0441\u0430\u043b\u0444\u0435\u0442\u043a\u0438?",	//50
				 "... \u0442\u0443\u0430\u043b\u0435\u0442\u043d\u0430\u044f \u0431\u0443\u043c\u0430\u0433\u0430?", //51
				 "... \u0437\u0443\u0431\u043d\u0430\u044f \u0449\u0451\u0442\u043a\u0430?",	//52
			              
                 "\u0421\u043f\u0430\u0441\u0438\u0431\u043e,  \u044f \u043f\u0440\u043e\u0441\u0442\u043e \u0441\u043c\u043e\u0442\u0440\u044e",          //53                
				 "\u042f \u043d\u0435 \u043c\u043e\u0433\u0443 \u0440\u0435\u0448\u0438\u0442\u044c \u0447\u0442\u043e \u043c\u043d\u0435 \u043d\u0440\u0430\u0432\u0438\u0442\u0441\u044f",	//54
				 "\u042f \u0445\u043e\u0442\u0435\u043b \u0431\u044b \u043a\u0443\u043f\u0438\u0442\u044c \u0441\u0443\u0432\u0435\u043d\u0438\u0440 \u043d\u0430 \u043f\u0430\u043c\u044f\u0442\u044c \u043e\u0431 \u044d\u0442\u043e\u043c \u0433\u043e\u0440\u043e\u0434\u0435", //55
			              
                 "\u0423 \u0432\u0430\u0441 \u0435\u0441\u0442\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u043a\u0430 \u0441 \u0432\u0438\u0434\u043e\u043c \u0433\u043e\u0440\u043e\u0434\u0430?",	//56                
				 "\u0423 \u0432\u0430\u0441 \u0435\u0441\u0442\u044c \u043f\u043e\u0447\u0442\u043e\u0432\u044b\u0435 \u043c\u0430\u0440\u043a\u0438?",  //57              
				 "\u0423 \u0432\u0430\u0441 \u0435\u0441\u0442\u044c \u043f\u043e\u0437\u0434\u0440\u0430\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0435 \u043e\u0442\u043a\u0440\u044b\u0442\u043a\u0438?" //58       
        };

        // Slots 0 to 2 hold the phrase index now on btn1, btn2 and btn3, and slot 3 holds the
        // answer index. All listeners share this one array and rewrite its contents; the reference
        // itself never changes.
        int[] choices = new int[4];
        
        // The variable names do not follow the ids: next is bound to R.id.play and right to
        // R.id.next. The listeners below follow the variable names, so next draws a new question
        // and right opens Shopping.
        ImageButton  next = (ImageButton) findViewById(R.id.play);
        ImageButton  right = (ImageButton) findViewById(R.id.next);
        ImageButton  back = (ImageButton) findViewById(R.id.back);
        Button   btn1 = (Button) findViewById(R.id.button1);
        Button   btn2 = (Button) findViewById(R.id.button2);
        Button   btn3 = (Button) findViewById(R.id.button3);
        final TextView text = (TextView) findViewById(R.id.textView1);
        final CheckBox  checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        // toplm shows the running total after each counted pick, and text shows the prompt and
        // later the result.
        final TextView toplm = (TextView) findViewById(R.id.textView2);
        // The interstitial is requested every time this activity is created, after AppBrain.init
        // above.
        AppBrain.getAds().showInterstitial(this);
        
        // With razmer taken from namesr, nextInt(razmer) returns 0 to razmer - 1, which is a valid
        // index into every parallel array of equal length.
        razmer = namesr.length;
        
        // All three buttons start with the platform default background. The listeners later paint
        // one button lightgreen or lightred and reset the other two to this default.
        btn1.setBackgroundDrawable(this.getResources().getDrawable(android.R.drawable.btn_default));
        btn2.setBackgroundDrawable(this.getResources().getDrawable(android.R.drawable.btn_default));
        btn3.setBackgroundDrawable(this.getResources().getDrawable(android.R.drawable.btn_default));
        // The label starts as en to match the unchecked state, and the first question below is
        // drawn in the unchecked direction.
        checkBox1.setText("en");
        
      
                
        // Each correct pick creates a new MediaPlayer; this one shared listener releases each
        // player when its clip finishes, so players are never reused across answers.
        MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();  // will free resources
            }
        };  
        
       
        
        // Opens Shopping with an explicit intent. This listener does not call finish, so nothing
        // here closes the current activity.
        right.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
              Intent i = new Intent();
              i.setClass(getApplicationContext(), Shopping.class);
                    startActivity(i);

              
            }

        });     
        
        // Opens Shopping2 the same way, also without finishing this activity.
        back.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
              Intent i = new Intent();
              i.setClass(getApplicationContext(), Shopping2.class);
                    startActivity(i);
      }

        });
        
        // Only relabels the box, ru when checked and en when not. The question on screen is not
        // redrawn, so a new direction takes effect on the next tap of the play button.
        checkBoxListener = new View.OnClickListener() {
        	public void onClick(View v) {
        	// Perform action on clicks, depending on whether it's now checked
        	if (checkBox1.isChecked()) {
              checkBox1.setText("ru");
        	} else if (!checkBox1.isChecked()){
              checkBox1.setText("en");
        	}}};
                
        
           // The first question always uses the unchecked direction: buttons show names, and the
           // prompt shows namesr and rus. Each button draws on its own with nextInt(razmer), so
           // two or three buttons can show the same phrase.
           Random numGen = new Random();
           int rNumber = numGen.nextInt(razmer);
           btn1.setText(names[rNumber]);
           choices[0]=rNumber;
           // The printed indices go to standard output, which Android routes to logcat, and they
           // do not change the quiz.
           System.out.println(choices[0]);
          
           rNumber = numGen.nextInt(razmer);
           btn2.setText(names[rNumber]);
           choices[1]=rNumber;
           System.out.println(choices[1]);
          
           rNumber = numGen.nextInt(razmer);
           btn3.setText(names[rNumber]);
           choices[2]=rNumber;
           
           // nextInt(3) returns 0, 1 or 2, which matches one of the three button slots in choices[0]
           // to choices[2]. The fourth slot, choices[3], must never be chosen here.
           int answer = numGen.nextInt(3);       
           // choices[3] copies the index of the button that holds the answer. Each button's listener
           // finds the right answer by comparing its own slot with choices[3]. If two buttons
           // happened to draw the same random index, both of them count as correct.
           choices[3]=choices[answer];           
           // Example: if the buttons hold indices 12, 40 and 7 and answer is 1, then choices[3]
           // becomes 40, the prompt shows namesr[40], a newline and rus[40], and only a tap on
           // btn2 is counted as correct.
           text.setText(namesr[choices[answer]]+"\n" + rus[choices[answer]]);
    
        
     
        			// Draws a fresh question and reopens answering. With the box checked, the
        			// buttons show namesr and the prompt shows only names; unchecked, it repeats
        			// the startup draw. Both branches reset all three backgrounds first, which
        			// clears the green or red mark from the previous pick.
        			View.OnClickListener next_click = new View.OnClickListener() {
        			public void onClick(View v) {
        				// flag is cleared before either branch runs, so the new question can be
        				// answered even if the previous one was already answered.
        				flag = 0;
        				if (checkBox1.isChecked()) {
        	           
        				 
        	           btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        	           btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        	           btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        	           
        	           
        	           // A new Random is made on each tap. The three button draws and the answer
        	           // pick follow the same rules as at startup.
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
        	           
        	           // choices[3] is overwritten here, so any pick made after this tap is judged
        	           // against the new question only.
        	           int answer = numGen.nextInt(3);       
        	           choices[3]=choices[answer];           
        	           // In the checked direction the prompt is the names entry alone, with no rus
        	           // line.
        	           text.setText(names[choices[answer]]);
        				} else if (!checkBox1.isChecked()){
        					flag = 0;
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
        			           // Unchecked direction: same prompt layout as at startup, namesr
        			           // then rus on a second line.
        			           text.setText(namesr[choices[answer]]+"\n" + rus[choices[answer]]);
        				}}};
        				
        			
        			
        			
        			// Judges btn1. A pick counts only while flag is 0. On a match it paints btn1
        			// green, adds to dogru and total, shows the result and plays the recording.
        			// Otherwise it paints btn1 red and adds to yanlis and total. Either way the
        			// other two buttons return to the default background and flag becomes 1.
        			View.OnClickListener btn1_click = new View.OnClickListener() {
        				public void onClick(View v) {
        				if (choices[0] == choices[3] && flag == 0){
        					
        					btn1.setBackgroundResource(R.drawable.lightgreen);
        					btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        					btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        					
        	            dogru++;
                        total++;
                        flag++;
                        // total is a float, so the label shows a decimal part, for example Total:
                        // 3.0 after three counted picks.
                        toplm.setText("  Total: "+total);           
                        // Example: after 3 correct of 4, otvet = 3 / 4.0 * 100 = 75.0, which meets
                        // only the 60 to 85 condition, so Good is shown.
                        otvet = (dogru/total)*100;
                        
                        // The five ifs are not chained with else, so every one whose condition
                        // holds runs, and the last such call sets the text. At exactly 40.0 both
                        // the second and third conditions hold, so Average wins. The text shows
                        // the answer's names entry, its namesr entry and the percentage, formatted
                        // to one decimal place in the device's default locale.
                        if (otvet < 20) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Bad");
                        if (otvet >= 20 && otvet<=40) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"You can do better");
                        if (otvet >= 40 && otvet<=60) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Average");
                        if (otvet >= 60 && otvet<=85) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Good");
                        if (otvet >= 85 && otvet<=100) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Excelent");
                             
                        // The audio uses choices[0], the index on this button. That equals choices[3] in
                        // this branch, so the recording matches the correct phrase.
                        MediaPlayer player = MediaPlayer.create(Shopping1.this, myMusic[choices[0]]);
                        player.setOnCompletionListener(gListener);
                        // Playback starts right away; the player is released by gListener when the
                        // clip ends.
                        player.start();
        					}

        				   else if (flag == 0){
        					   
        					   // A wrong pick on btn1 still shows the correct phrase, from
        					   // choices[3], in the result text, but no clip plays.
        					   btn1.setBackgroundResource(R.drawable.lightred);			   
        					   btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        					   btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        					   
        					   yanlis++;
                               total++;
                               toplm.setText("  Total: "+total);
                               // dogru is unchanged, so the percentage falls. After 1 correct and
                               // 1 wrong, otvet = 1 / 2.0 * 100 = 50.0 and only the Average
                               // condition holds.
                               otvet = (dogru/total)*100;
                               if (otvet < 20) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Bad");
                               if (otvet >= 20 && otvet<=40) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"You can do better");
                               if (otvet >= 40 && otvet<=60) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Average");
                               if (otvet >= 60 && otvet<=85) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Good");
                               if (otvet >= 85 && otvet<=100) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Excelent");
        					   // Raising flag ends this question for all three buttons, since each
        					   // listener checks the same field.
        					   flag++;
        				   }}};
        			   
        			   
        			View.OnClickListener btn2_click = new View.OnClickListener() {
        				public void onClick(View v) {
        				// This listener has the same rule as btn1_click but checks slot 1. flag
        				// must be 0, and this button's index must equal choices[3].
        				if (choices[1] == choices[3] && flag == 0){
        					btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        					// Only btn2 is painted green; btn1 and btn3 are reset in case an
        					// earlier mark remained.
        					btn2.setBackgroundResource(R.drawable.lightgreen);
        					btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        					
        	            dogru++;
                        total++;
                        flag++;
                        toplm.setText("  Total: "+total);           
                        // Example: a correct first pick gives 1 / 1.0 * 100 = 100.0, which meets
                        // only the last condition, so Excelent is shown.
                        otvet = (dogru/total)*100;
                        
                        if (otvet < 20) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Bad");
                        if (otvet >= 20 && otvet<=40) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"You can do better");
                        if (otvet >= 40 && otvet<=60) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Average");
                        if (otvet >= 60 && otvet<=85) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Good");
                        if (otvet >= 85 && otvet<=100) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Excelent");
                             
                        // It plays the clip for choices[1], which in this branch equals the correct
                        // answer's index.
                        MediaPlayer player = MediaPlayer.create(Shopping1.this, myMusic[choices[1]]);
                        player.setOnCompletionListener(gListener);
                        player.start();
        					}

        				   else if (flag == 0){           
                               // A wrong pick on btn2 paints it red and resets the other two. Here
                               // flag is raised before the text is set; nothing between reads it,
                               // so the outcome matches btn1.
                               btn2.setBackgroundResource(R.drawable.lightred);
                               btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
                               btn3.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));

                               yanlis++;
                               flag++;
                               total++;
                               toplm.setText("  Total: "+total);
                               // Example: a wrong first pick leaves dogru at 0, so otvet = 0 / 1.0
                               // * 100 = 0.0 and only the Bad condition holds.
                               otvet = (dogru/total)*100;
                               if (otvet < 20) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Bad");
                               if (otvet >= 20 && otvet<=40) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"You can do better");
                               if (otvet >= 40 && otvet<=60) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Average");
                               if (otvet >= 60 && otvet<=85) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Good");
                               if (otvet >= 85 && otvet<=100) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Excelent");
        				   }
        			}};
        			View.OnClickListener btn3_click = new View.OnClickListener() {
        				public void onClick(View v) {
        				   // This listener has the same rule as the other two buttons but checks
        				   // slot 2 against choices[3].
        				   if (choices[2] == choices[3] && flag == 0){
        					   // btn3 is painted first and the other two are reset after it; the
        					   // end state is the same as in the other listeners.
        					   btn3.setBackgroundResource(R.drawable.lightgreen);
        					   btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
           					   btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
           					   
        	            dogru++;
                        total++;
                        flag++;
                        toplm.setText("  Total: "+total);           
                        // Example: with 4 correct out of 5, otvet = 4 / 5.0 * 100 = 80.0, inside
                        // the 60 to 85 range, so Good is shown.
                        otvet = (dogru/total)*100;
                        
                        if (otvet < 20) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Bad");
                        if (otvet >= 20 && otvet<=40) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"You can do better");
                        if (otvet >= 40 && otvet<=60) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Average");
                        if (otvet >= 60 && otvet<=85) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Good");
                        if (otvet >= 85 && otvet<=100) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Excelent");
                             
                        // It plays the clip for choices[2], which in this branch equals the correct
                        // answer's index.
                        MediaPlayer player = MediaPlayer.create(Shopping1.this, myMusic[choices[2]]);
                        player.setOnCompletionListener(gListener);
                        player.start();
        					}

        				   else if (flag == 0){          
                               // A wrong pick on btn3 updates the counters and text first, then
                               // raises flag and paints the buttons last. The screen ends up the
                               // same as after a wrong pick on btn1 or btn2.
                               yanlis++;
                               total++;
                               toplm.setText("  Total: "+total);
                               otvet = (dogru/total)*100;
                               // Example: 1 correct out of 6 gives 1 / 6.0 * 100 = 16.67, shown as
                               // 16.7, below 20, so only Bad is set.
                               if (otvet < 20) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Bad");
                               if (otvet >= 20 && otvet<=40) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"You can do better");
                               if (otvet >= 40 && otvet<=60) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Average");
                               if (otvet >= 60 && otvet<=85) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Good");
                               if (otvet >= 85 && otvet<=100) text.setText(names[choices[3]] +'\n'+ namesr[choices[3]]+'\n' + "Result: "+ String.format("%.1f",otvet) +"% correct."+"Excelent");
        					   flag++;
        					   btn3.setBackgroundResource(R.drawable.lightred);
        					   btn1.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
        					   btn2.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));

        				   }
        				
        			}};
        			
        			// The checkbox gets the listener that only relabels it. The three answer
        			// buttons and the play button get the listeners built above, while right and
        			// back got theirs earlier in onCreate.
        			checkBox1.setOnClickListener(checkBoxListener);
        			btn1.setOnClickListener(btn1_click);
        			btn2.setOnClickListener(btn2_click);
        			btn3.setOnClickListener(btn3_click);
        			// next is the view from R.id.play. Tapping it runs next_click, which draws a
        			// new question and clears flag.
        			next.setOnClickListener(next_click);

    }

    
}
