package ru.lanmelia.englrusphrfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Numbers extends Activity implements TextToSpeech.OnInitListener {
	ListView lvMain; 
	private TextToSpeech textToSpeech;
	MediaPlayer mp;
    int razmer; 
   
    /**
     * All four arrays are parallel: index i in myMusic, rus, namesr and names describes the same
     * number or ordinal, so an entry added or removed in one must be matched in the other three.
     * razmer and the play-all loop take their length from myMusic.
     */
    final int[] myMusic = { R.raw.nol, R.raw.odin, R.raw.dva , R.raw.tri, R.raw.chetr, R.raw.piat,R.raw.shest, R.raw.sem, R.raw.vosm, R.raw.devt, R.raw.deseat
			, R.raw.odinnds, R.raw.dvends, R.raw.trinds, R.raw.chetrnd, R.raw.peatnds, R.raw.shesnadsat, R.raw.semnds, R.raw.vosemnds, R.raw.deveatnds
			, R.raw.dvadtst, R.raw.dvadstodn, R.raw.dvadstdva, R.raw.trdtst, R.raw.sorok, R.raw.peatdst, R.raw.shesdst, R.raw.semdst, R.raw.vosmdst, R.raw.deveanst
			, R.raw.sto, R.raw.dvest , R.raw.tiseach, R.raw.dvetsch, R.raw.deseattis, R.raw.stotisch, R.raw.milion,  R.raw.pervii, R.raw.vtoroi, R.raw.tretii, R.raw.chetvert
			, R.raw.peatii, R.raw.shestoi, R.raw.sedmoi, R.raw.vosmoi, R.raw.deveatii, R.raw.deseatii, R.raw.odinadstii, R.raw.dvadsatii, R.raw.tridsat, R.raw.sotii
			, R.raw.tiseachnii};
		final String [] rus =  { "Nol'", "Odin", "Dva", "Tri", "Chetyre", "Pjat'", "Shest'", "Sem'", "Vosem'",
				"Devjat'", "Desjat'", "Odinnadcat'", "Dvenadcat'","Trinadcat'", "Chetyrnadcat'", "Pjatnadcat'", "Shestnadcat'", "Semnadcat'", "Vosemnadcat'",
				"Devjatnadcat'", "Dvadcat'", "Dvadcat' odin", "Dvadcat' dva", "Tridcat'", "Sorok", "Pjat'desjat", "Shest'desjat", "Sem'desjat", "Vosem'desjat",
				"Devjanosto", "Sto", "Dvesti", "Tysjacha", "Dve tysjachi", "Desjat' tysjach", "Sto tysjach", "Million", "Pervyj", "Vtoroj", "Tretij",
				"Chetvertyj", "Pjatyj", "Shestoj", "Sed'moj", "Vos'moj", "Devjatyj", "Desjatyj", "Odinnadcatyj", "Dvadcatyj", "Tridcatyj", "Sotyj", "Tysjachnyj"};
		String [] namesr =  { "\u041d\u043e\u043b\u044c", "\u041e\u0434\u0438\u043d", "\u0414\u0432\u0430",
				"\u0422\u0440\u0438", "\u0427\u0435\u0442\u044b\u0440\u0435", "\u041f\u044f\u0442\u044c",
				"\u0428\u0435\u0441\u0442\u044c", "\u0421\u0435\u043c\u044c", "\u0412\u043e\u0441\u0435\u043c\u044c"
				, "\u0414\u0435\u0432\u044f\u0442\u044c", "\u0414\u0435\u0441\u044f\u0442\u044c",
				"\u041e\u0434\u0438\u043d\u043d\u0430\u0434\u0446\u0430\u0442\u044c",
				"\u0414\u0432\u0435\u043d\u0430\u0434\u0446\u0430\u0442\u044c",
				"\u0422\u0440\u0438\u043d\u0430\u0434\u0446\u0430\u0442\u044c",
				"\u0427\u0435\u0442\u044b\u0440\u043d\u0430\u0434\u0446\u0430\u0442\u044c",
				"\u041f\u044f\u0442\u043d\u0430\u0434\u0446\u0430\u0442\u044c",
				"\u0428\u0435\u0441\u0442\u043d\u0430\u0434\u0446\u0430\u0442\u044c",
				"\u0421\u0435\u043c\u043d\u0430\u0434\u0446\u0430\u0442\u044c",
				"\u0412\u043e\u0441\u0435\u043c\u043d\u0430\u0434\u0446\u0430\u0442\u044c"
				, "\u0414\u0435\u0432\u044f\u0442\u043d\u0430\u0434\u0446\u0430\u0442\u044c",
				"\u0414\u0432\u0430\u0434\u0446\u0430\u0442\u044c",
				"\u0414\u0432\u0430\u0434\u0446\u0430\u0442\u044c \u043e\u0434\u0438\u043d",
				"\u0414\u0432\u0430\u0434\u0446\u0430\u0442\u044c \u0434\u0432\u0430",
				"\u0422\u0440\u0438\u0434\u0446\u0430\u0442\u044c", "\u0421\u043e\u0440\u043e\u043a",
				"\u041f\u044f\u0442\u044c\u0434\u0435\u0441\u044f\u0442",
				"\u0428\u0435\u0441\u0442\u044c\u0434\u0435\u0441\u044f\u0442",
				"\u0421\u0435\u043c\u044c\u0434\u0435\u0441\u044f\u0442",
				"\u0412\u043e\u0441\u0435\u043c\u044c\u0434\u0435\u0441\u044f\u0442",
				"\u0414\u0435\u0432\u044f\u043d\u043e\u0441\u0442\u043e"
				, "\u0421\u0442\u043e", "\u0414\u0432\u0435\u0441\u0442\u0438", "\u0422\u044b\u0441\u044f\u0447\u0430",
				"\u0414\u0432\u0435 \u0442\u044b\u0441\u044f\u0447\u0438",
				"\u0414\u0435\u0441\u044f\u0442\u044c \u0442\u044b\u0441\u044f\u0447",
				"\u0421\u0442\u043e \u0442\u044b\u0441\u044f\u0447", "\u041c\u0438\u043b\u043b\u0438\u043e\u043d",
				"\u041f\u0435\u0440\u0432\u044b\u0439", "\u0412\u0442\u043e\u0440\u043e\u0439",
				"\u0422\u0440\u0435\u0442\u0438\u0439", "\u0427\u0435\u0442\u0432\u0435\u0440\u0442\u044b\u0439"
				, "\u041f\u044f\u0442\u044b\u0439", "\u0428\u0435\u0441\u0442\u043e\u0439",
				"\u0421\u0435\u0434\u044c\u043c\u043e\u0439", "\u0412\u043e\u0441\u044c\u043c\u043e\u0439",
				"\u0414\u0435\u0432\u044f\u0442\u044b\u0439", "\u0414\u0435\u0441\u044f\u0442\u044b\u0439",
				"\u041e\u0434\u0438\u043d\u043d\u0430\u0434\u0446\u0430\u0442\u044b\u0439",
				"\u0414\u0432\u0430\u0434\u0446\u0430\u0442\u044b\u0439",
				"\u0422\u0440\u0438\u0434\u0446\u0430\u0442\u044b\u0439", "\u0421\u043e\u0442\u044b\u0439",
				"\u0422\u044b\u0441\u044f\u0447\u043d\u044b\u0439" };
		 String[]  names = { "Zero", "One",  "Two",  "Three",  "Four",  "Five",  "Six",  "Seven",  "Eight",
				 "Nine",  "Ten",  "Eleven",  "Twelve", "Thirteen",  "Fourteen",  "Fifteen",  "Sixteen",  "Seventeen",  "Eighteen",
				"Nineteen",  "Twenty",  "Twenty-one",  "Twenty-two",  "Thirty",  "Forty",  "Fifty",  "Sixty",  "Seventy", "Eighty", "Ninety", 
				"One hundred",  "Two hundred",  "One thousand", "Two thousand", "Ten thousand", "One hundred thousand", "One million", "First", "Second", "Third"
				, "Fourth", "Fifth", "Sixth", "Seventh", "Eighth", "Ninth", "Tenth", "Eleventh", "Twentieth", "Thirtieth", "Hundredth", "Thousandth"};
		/**
		 * These three keys map each list row's strings to tvText, tvText1 and tvText2 through the
		 * SimpleAdapter built in onCreate.
		 */
		final String ATTRIBUTE_NAME_TEXT = "text";
		final String ATTRIBUTE_NAME_TEXT1 = "checked";
		final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
		/**
		 * playing is 1 while a sequential clip is playing and 0 otherwise, which toggles the play
		 * button between pause and resume.
		 */
		int playing=0;
		/**
		 * mNext is the index of the next entry to play in sequence, kept in the range 0 to
		 * razmer-1.
		 */
		int mNext = 0;
		/**
		 * startNextFile only continues the sequence while playEnabled is 1; tapping a single row sets it to
		 * 0 so the completion chain stops.
		 */
		int playEnabled = 1;
		/**
		 * exitPending above 1 means the user is leaving the screen; navigation adds 2, so the clip just
		 * started by startNextFile is paused at once.
		 */
		int exitPending = 0;
		 /**
		  * playAllMode is 1 when the sequence was started from the Play All menu item, which also speaks
		  * each English word, and 0 when started from the play button.
		  */
		 int playAllMode = 0;
		// In Play All the clip waits for its spoken English: playClip is posted, and spoken is set
		// while it waits.
		final Handler handler = new Handler(Looper.getMainLooper());
		final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
		boolean spoken;
	
	// Back key: mark playback to be paused and return to the main screen
	public boolean onKeyDown(int keyCode, KeyEvent event) { 		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Adding 2 rather than setting a value keeps exitPending above 1 even if a row tap had set
			// it to 1.
			exitPending += 2;
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.main);
			ImageButton next = (ImageButton) findViewById(R.id.next);
			ImageButton play = (ImageButton) findViewById(R.id.play);
			ImageButton back = (ImageButton) findViewById(R.id.back);
			final TextView text =(TextView) findViewById(R.id.textView2); 
			//TTS
			textToSpeech = new TextToSpeech(this, this);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			
			text.setBackgroundResource(R.drawable.blue);
			text.setText("English-Russian phrasebook");
			 // This is 52, the length of myMusic, so the last valid value of mNext is 51.
			 razmer = myMusic.length;
			
			ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(
					rus.length);
			Map<String, Object> m;
			// The loop runs over rus.length, so names and namesr must be at least that long.
			for (int i = 0; i < rus.length; i++) {
				m = new HashMap<String, Object>();
				m.put(ATTRIBUTE_NAME_TEXT, names[i]);
				m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
				m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
				data.add(m);
			}
		
			String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2 };
			int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };
			SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item,
					from, to);
			lvMain = (ListView) findViewById(R.id.lvMain);
			lvMain.setAdapter(sAdapter);
			
			lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		          @Override
		          public void onItemClick(AdapterView<?> parent, View view,
		              int position, long id) {
		        	  text.setText("English-Russian phrasebook");
		        	  // playEnabled=0 stops a running sequence: when its current clip finishes, mListener
		        	  // calls startNextFile, which then does nothing.
		        	  exitPending =1;
		        	  playEnabled=0;
		        	  // The sequence stops here: its sounding clip is paused and a waiting clip dropped.
		        	  if (playing == 1 && !spoken) { Numbers.this.mp.pause(); }
		        	  handler.removeCallbacks(playClip);
		        	  spoken = false;
		        	  
		              // For a SimpleAdapter over a list the row id equals its position, so id
		              // indexes myMusic directly.
		              MediaPlayer mp = MediaPlayer.create(Numbers.this,
		            		  myMusic[(int) id]);

		            
		              // gListener releases this one-off player and sets playEnabled back to 1 without moving
		              // on, so a single tap never advances mNext.
		              mp.setOnCompletionListener(gListener);
		              mp.start();
		              exitPending = 0;
		              play.setImageResource(R.drawable.play);
		              // playing=0 makes the next play press start the sequence instead of trying to
		              // pause it.
		              playing=0;
		              try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
		            
		          }
		        });
			
			 next.setOnClickListener(new View.OnClickListener() {
			        public void onClick(View v) {
			        	exitPending += 2;
			        	Intent i = new Intent();
	            		i.setClass(getApplicationContext(), Numbers2.class);
	            		Numbers.this.startActivity(i);
		            	
		            }
		        });
			
			   // The player for this clip is kept in the field mp; startNextFile later replaces
			   // that field with a new player for each entry.
			   mp = MediaPlayer.create(this, R.raw.yapriehlz);
				
				play.setOnClickListener(new View.OnClickListener() {
		        	
		            public void onClick(View v) {
		            	playEnabled = 1;
		            	exitPending = 0;
					if (mp!=null)
						mp.setOnCompletionListener(mListener);
		            	// When playing is 1 the press pauses, and the next press plays that entry again;
		            	// otherwise it goes on from mNext, which keeps its place between presses.
		            	if (playing==1)
		            	{
		            		handler.removeCallbacks(playClip);
		            		if (spoken) { spoken = false; } else { mp.pause(); mNext--; }
		            		play.setImageResource(R.drawable.play);
		            		playing=0;
		            	}
		            	else
		            	{
		            		playAllMode=0;
		            		startNextFile();
		            	}
		            	
		            
		            }
		        });
			
			
			back.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {

		        	
		        	exitPending+=2;
            		Intent i = new Intent();
            		i.setClass(getApplicationContext(), MainActivity.class);
            		Numbers.this.startActivity(i);
            		

	            }
	        });
		}
		
	
		MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				// The finished player is released before the next one is created, so only one
				// sequential player is held at a time.
				mp.release();
				startNextFile();

			}
		};
		
		MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				mp.release();
				
			     playing=0;
				playEnabled=1;

			}
		};
		
		
		/**
		 * Shows entry mNext, plays its clip, then advances mNext; playback continues through
		 * mListener until the list wraps or playEnabled becomes 0.
		 */
		private void startNextFile() {
			if  ((mNext <= razmer - 1 ) && playEnabled==1)

			{
				if (playAllMode==1 && !spoken)
				{
					
					final TextView text =(TextView) findViewById(R.id.textView2); final ImageButton play = (ImageButton) findViewById(R.id.play);
					text.setText(names[mNext] +'\n'+namesr[mNext]+'\n'+rus[mNext]);
					
					textToSpeech.setSpeechRate(0.8f);
		    		
					
		    		
		    		
					// speak the English word
					textToSpeech.speak(names[mNext], TextToSpeech.QUEUE_ADD, null);
					
					// The clip starts 2 s later, so the spoken English is heard first; the wait is posted, so
					// the screen keeps responding, and the same button pauses it.
					spoken = true;
					playing = 1;
					handler.postDelayed(playClip, 2000);
					return;
				}
				spoken = false;
				
				final TextView text =(TextView) findViewById(R.id.textView2); final ImageButton play = (ImageButton) findViewById(R.id.play);
				text.setText(names[mNext] +'\n'+namesr[mNext]+'\n'+rus[mNext]);
			// The post-increment plays entry mNext and leaves mNext pointing at the next one. For
			// example, with mNext 5 it plays myMusic[5] and leaves mNext at 6.
			// The player that this one replaces (the first, a paused or a still sounding one) is released.
			if (mp != null) { mp.release(); }
			mp = MediaPlayer.create(this, myMusic[mNext++]);
			mp.start();
		
			play.setImageResource(R.drawable.pause);
			mp.setOnCompletionListener(mListener);   
			playing=1;
		
			
			
			// After the last entry mNext equals razmer, so it resets to 0 and playEnabled=0 ends the chain;
			// the next press starts again from the first entry.
			if (mNext > razmer-1)
						{
			           playEnabled=0;
			           mNext=0;
			    		play.setImageResource(R.drawable.play);
			    		playing=0;
						}
			if (exitPending>1)
				mp.pause();
			}
			}
		protected void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(playClip);
			textToSpeech.shutdown();
			if (mp != null) { mp.release(); }
		}
		@Override
		public void onInit(int status) {
			if (status == TextToSpeech.SUCCESS) {
				// English is spoken with Locale.US; when the language data is missing or not
				// supported, only an error is logged.
				int result = textToSpeech.setLanguage(Locale.US);
				if (result ==TextToSpeech.LANG_MISSING_DATA 
				|| result ==TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.e("error", "This Language is not supported");
					}
			} else
				Log.e("error", "Initilization Failed!");

		}
		
		public boolean onCreateOptionsMenu(Menu mymenu) {
			getMenuInflater().inflate(R.menu.mymenu, mymenu);
			MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
			TextView tvStatus = (TextView) menuItem.getActionView();
			tvStatus.setText("Play All");
			tvStatus.setTextSize(15);
			tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
			return super.onCreateOptionsMenu(mymenu);

			
		}

		public boolean onOptionsItemSelected(MenuItem item) {
			boolean result = true;
			ImageButton play = (ImageButton) findViewById(R.id.play);
			switch (item.getItemId()) {
			
			case R.id.play_all:
				
	            		playEnabled = 1;
	            		exitPending = 0;
	            		 if (mp!=null)
								mp.setOnCompletionListener(mListener);
			            	if (playing==1)
			            	{
		            		handler.removeCallbacks(playClip);
		            		if (spoken) { spoken = false; } else { mp.pause(); mNext--; }
			            		play.setImageResource(R.drawable.play);
			            		playing=0;
			            	}
			            	else
			            	{
			            		// playAllMode=1 makes startNextFile speak each English word before its clip.
			            		playAllMode=1;
			            		startNextFile();	 
			            			           		
			            	}
	           
			break;
			
		    default:
				result = super.onOptionsItemSelected(item);

		}
			return result;
}
}
