/*
 * A phrasebook screen for family phrases that lists each entry as English, Cyrillic and
 * transliterated Russian and plays its recorded clip. The clip, transliteration, Cyrillic and
 * English arrays share one index. A tap plays that entry's clip once, while the Play button or the
 * Play All menu item walks the entries from mNext, each clip's completion calling startNextFile
 * for the next one. In Play All mode each entry's English is first spoken through TextToSpeech and
 * its clip is posted to start two seconds later. The int flags playing, playEnabled, exitPending
 * and playAllMode, with spoken, are shared by the button, menu, list and completion handlers and
 * decide whether a press pauses, resumes or restarts.
 */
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

public class Family extends Activity implements TextToSpeech.OnInitListener {

    /**
     * Clip resources in list order; entry i is played for row i, so this array must stay aligned
     * with rus, namesr and names.
     */
    final int[] myMusic = new int[] {R.raw.otets, R.raw.mat, R.raw.sin, R.raw.doch,R.raw.brat, R.raw.sestra,
    R.raw.dvoiurdnbr, R.raw.dvoiurdnstr, R.raw.dedushka, R.raw.babushka, R.raw.vijent, R.raw.vizamj,
    R.raw.uvasestdevsh,R.raw.uvasesparn, R.raw.uvasestdet,R.raw.skolkuvasdt, R.raw.umennetdet, R.raw.uvasestbris,
    R.raw.skolkuvasbr, R.raw.yaa, R.raw.zamujem, R.raw.jenat, R.raw.razveden, R.raw.razvedena, R.raw.holosteak,
    R.raw.vdova, R.raw.yahotelbiprdstv, R.raw.svoegoprn, R.raw.svoiudevshk, R.raw.muja, R.raw.roditel, R.raw.vijivts,
    R.raw.onapohjnasv, R.raw.vissovsmkakvash, R.raw.visovskakv};
    /**
     * Transliterated Russian, bound to the third column of each row and shown on the third line of
     * the status text.
     */
    final String [] rus = new String[] { "Otec", "Mat'", "Syn", "Doch'", "Brat", "Sestra", "Dvojurodnyj brat",
    "Dvojurodnaja sestra", "Dedushka", "Babushka", "Vy zhenaty?", "Vy zamuzhem?", "U Vas est'  devushka?",
    "U Vas est' paren'?", "U Vas est'  deti?", "Skol'ko u Vas detej?", "U menja  net detej", "U Vas est'  brat'ja  i sjostry?",
    "Skol'ko u Vas brat'ev i sestjor?", "Ja ...", "... zamuzhem", "... zhenat", "... razvedjon", "... razvedena",
    "... holostjak", "... vdova", "Ja hotel  by predstavit' ...", "... svoego parnja",
    "... svoju devushku", "... muzha", "... roditelej", "Vy zhivjote so svoej  sem'joj?", "Ona pohozha na svoju mat'",
    "Vy sovsem kak Vasha mama", "Vy sovsem kak Vash otec"};
    /**
     * Cyrillic text for each entry, bound to tvText1 and shown on the second line of the status
     * text.
     */
    String[] namesr = {"Отец", "Мать", "Сын", "Дочь", "Брат", "Сестра", "Двоюродный брат", "Двоюродная сестра", "Дедушка",
    "Бабушка", "Вы женаты?", "Вы замужем?", "У Вас есть  девушка?", "У Вас есть парень?", "У Вас есть  дети?",
    "Сколько у Вас детей?", "У меня  нет детей", "У Вас есть  братья  и сёстры?", "Сколько у Вас братьев и сестёр?",
    "Я ...", "... замужем", "... женат", "... разведён", "... разведена", "... холостяк", "... вдова",
    "Я хотел  бы представить ...", "... своего парня", "... свою девушку", "... мужа", "... родителей", "Вы живёте со своей  семьёй?",
    "Она похожа на свою мать", "Вы совсем как Ваша мама", "Вы совсем как Ваш отец"};
    /**
     * English text; besides being displayed, it is the string spoken by TextToSpeech in Play All
     * mode.
     */
    String[] names = {"Father", "Mother", "Son", "Daughter", "Brother", "Sister", "Cousin(m)", "Cousin(f)", "Grandfather",
    "Grandmother", "Are you married? (m)", "Are you married? (f)", "Do you have a girlfriend?", "Do you have a boyfriend?",
    "Do you have any children?", "How many children do you have?", "I don’t  have  any children",
    "Do you have any siblings?", "How many brothers and sisters do you have?",  "I’m ...",  "... married (f)",
    "... married (m)", "... separated (m)","... separated (f)", "... single (m)", "... widowed",
    "I’d like to introduce my ...", "... boyfriend",  "... girlfriend", "... husband", "... parents",
    "Do you live with your family?", "She looks like her mother", "You’re just like your mother", "You’re just like your father"};

    ListView lvMain;
    MediaPlayer mp;
    /**
     * Number of clips, read once in onCreate; startNextFile treats mNext > razmer-1 as the end of
     * the sequence.
     */
    int razmer;
    private TextToSpeech textToSpeech;

    /**
     * The Back key raises exitPending and opens MainActivity before the default handling runs, so
     * a clip the sequence starts afterwards is paused at once.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPending += 2;
                {
                Intent i = new Intent();
                i.setClass(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Map keys for SimpleAdapter: each row map holds the three texts under these keys, and
     * onCreate binds them in this order to tvText, tvText1 and tvText2.
     */
    final String ATTRIBUTE_NAME_TEXT = "text";
    final String ATTRIBUTE_NAME_TEXT1 = "checked";
    final String ATTRIBUTE_NAME_TEXT2 = "checkefd";
    /**
     * 1 while a sequential clip sounds or its spoken English is waiting; Play and Play All then
     * pause instead of starting.
     */
    int playing=0;
    /**
     * Index of the next entry the sequence will start; reset to 0 once the last one has started.
     */
    int mNext=0;
    /**
     * startNextFile does nothing unless this is 1; a list tap and the start of the last entry set
     * it to 0.
     */
    int playEnabled=1;
    /**
     * Raised by 2 whenever another screen is opened and cleared by Play or a tap; above 1, a newly
     * started sequential clip is paused.
     */
    int exitPending=0;
    /**
     * 1 selects the spoken-English-then-clip sequence of the menu item, 0 the plain clip sequence
     * of the Play button.
     */
    int playAllMode=0;
    // In play-all mode the clip waits for its spoken English: playClip is posted, and spoken is
    // set while it waits.
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs startNextFile with spoken still true, so it skips the speaking step and starts the
     * clip.
     */
    final Runnable playClip = new Runnable() { public void run() { startNextFile(); } };
    boolean spoken;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        final ImageButton next = (ImageButton) findViewById(R.id.next);
        final ImageButton play = (ImageButton) findViewById(R.id.play);
        final ImageButton back = (ImageButton) findViewById(R.id.back);
        final TextView text = (TextView) findViewById(R.id.textView2);
        textToSpeech = new TextToSpeech(this, this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        text.setBackgroundResource(R.drawable.blue);
        text.setText ("English-Russian phrasebook");
        razmer = myMusic.length;
        // One map per entry in array order, so a row's position equals its index into myMusic and
        // the text arrays; the loop runs over rus.length, so the other arrays must be at least
        // that long.
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(rus.length);
        Map<String, Object> m;
        for (int i = 0; i < rus.length; i++)
        {
            m = new HashMap<String, Object>();
            m.put(ATTRIBUTE_NAME_TEXT, names[i]);
            m.put(ATTRIBUTE_NAME_TEXT1, namesr[i]);
            m.put(ATTRIBUTE_NAME_TEXT2, rus[i]);
            data.add(m);
        }
        String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_TEXT1, ATTRIBUTE_NAME_TEXT2 };
        int[] to = { R.id.tvText, R.id.tvText1, R.id.tvText2 };
        SimpleAdapter sAdapter = new SimpleAdapter(this, data, R.layout.item, from, to);
        lvMain = (ListView) findViewById(R.id.lvMain);
        lvMain.setAdapter(sAdapter);
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                text.setText ("English-Russian phrasebook");
                exitPending=1;
                // With playEnabled at 0, a completing sequence player cannot advance through
                // mListener until gListener sets it back when the tapped clip ends.
                playEnabled=0;
                // The sequence stops here: its sounding clip is paused and a waiting clip dropped.
                if(playing==1&&!spoken){Family.this.mp.pause();}
                handler.removeCallbacks(playClip);
                spoken=false;
                // The tapped clip gets its own local player with gListener and is not assigned to
                // the field mp, which keeps the sequence player; id is the row position for a
                // SimpleAdapter.
                MediaPlayer mp = MediaPlayer.create(Family.this,myMusic[(int)id]);
                mp.setOnCompletionListener(gListener);
                mp.start();
                exitPending=0;
                play.setImageResource(R.drawable.play);
                // playing=0 makes the next Play press start sequential playback instead of pausing.
                playing=0;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        next.setOnClickListener( new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Raising exitPending above 1 makes startNextFile pause any sequential clip it
                // starts after this screen is left, such as one started by a pending completion or
                // by a posted playClip.
                exitPending += 2;
                Intent i = new Intent();
                i.setClass(getApplicationContext(), Family2.class);
                startActivity(i);
            }
        });
        mp = MediaPlayer.create(this, R.raw.yapriehlz);
        play.setOnClickListener( new View.OnClickListener()
        {
            public void onClick(View v) {
            playEnabled=1;
            exitPending=0;
            // The field player gets mListener again, so its completion continues the sequence.
            if(mp!=null){mp.setOnCompletionListener(mListener);}
                // playing is 1 while a sequential clip is playing, so the same button pauses it and
                // the next press plays that phrase again; otherwise it starts or continues the
                // sequence from mNext.
                if(playing==1)
                {
                    handler.removeCallbacks(playClip);
                    // Pausing a sounding clip steps mNext back over the increment made when it
                    // started: starting clip 4 left mNext at 5, so after the pause the next press
                    // starts clip 4 again. While only the English has been spoken, mNext was never
                    // advanced, and clearing spoken is enough.
                    if(spoken){spoken=false;}else{mp.pause();mNext--;}
                    play.setImageResource(R.drawable.play);
                    playing=0;
                }
            else
            {
                // Play clears playAllMode, so a sequence begun in Play All mode continues without
                // spoken English after a pause.
                playAllMode=0;
                startNextFile();
            }
            }
        });
        back.setOnClickListener( new View.OnClickListener()
        {
            public void onClick(View v)
            {
                exitPending += 2;
                {
                Intent i = new Intent();
                i.setClass(getApplicationContext(), MainActivity.class);
                startActivity(i);
                }
            }
        });
    }

    /**
     * Either speaks the English of entry mNext and schedules itself (Play All mode, first call),
     * or starts that entry's clip and advances mNext; it is re-entered from mListener on each
     * completion and from playClip after the delay.
     */
    private void startNextFile()
    {
        // An out-of-range index or a disabled sequence ends the chain here, so a completion after
        // the last clip or after a list tap starts nothing.
        if(mNext>razmer-1||playEnabled!=1) return;
        if(playAllMode==1&&!spoken)
        {
            TextView text = (TextView) findViewById(R.id.textView2);
            text.setText(names[mNext] + '\n' + namesr[mNext] + '\n' + rus[mNext]);
            textToSpeech.setSpeechRate(0.8f);
            // QUEUE_ADD appends to any speech still in progress rather than cutting it off.
            textToSpeech.speak(names[mNext], TextToSpeech.QUEUE_ADD, null);
            // The clip starts 2 s later, so the spoken English is heard first; the wait is posted,
            // so the screen keeps responding, and the same button pauses it.
            spoken=true;
            playing=1;
            handler.postDelayed(playClip, 2000);
            return;
        }
        // Clearing spoken here means the next entry, reached through mListener, is spoken first
        // again in Play All mode.
        spoken=false;
        TextView text = (TextView) findViewById(R.id.textView2);
        ImageButton play = (ImageButton) findViewById(R.id.play);
        text.setText(names[mNext]+'\n'+namesr[mNext]+'\n'+rus[mNext] );
        // The index is advanced past the clip being started, so when this clip ends mListener
        // calls back here with the next entry.
        // The player that this one replaces (the first, a paused or a still sounding one) is released.
        if(mp!=null){mp.release();}
        this.mp = MediaPlayer.create(this, myMusic[mNext++]);
        this.mp.start();
        play.setImageResource(R.drawable.pause);
        this.mp.setOnCompletionListener(mListener);
        playing=1;
        // After the last entry starts, mNext is past the end: with razmer 3, starting entry 2
        // leaves mNext at 3 > 2, so the sequence is disabled, mNext wraps to 0 and the button
        // shows Play while that clip still sounds. Its completion then finds playEnabled at 0 and
        // stops, and a Play press, even during that clip, starts again at entry 0.
        if(mNext>razmer-1)
        {
            playEnabled=0;
            mNext = 0;
            play.setImageResource(R.drawable.play);
            playing=0;
        }
        // Another screen was opened meanwhile: do not keep playing
        if(exitPending>1) {mp.pause();}
        }

    /**
     * Completion handler for sequential clips: releases the finished player and asks startNextFile
     * for the next entry.
     */
    MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener()
    {
        public void onCompletion(MediaPlayer mp)
        {
            mp.release();
            startNextFile();
        }
    };
    /**
     * Completion handler for tapped clips: releases the player and re-enables Play by clearing
     * playing and setting playEnabled back to 1.
     */
    MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener()
    {
        public void onCompletion(MediaPlayer mp)
        {
            mp.release();
            playing=0;
            playEnabled=1;
        }
    };
    protected void onDestroy()
    {
        super.onDestroy();
        // The posted clip is removed first, so it cannot create a new player once this activity is
        // destroyed.
        handler.removeCallbacks(playClip);
        textToSpeech.shutdown();
        if(mp!=null){mp.release();}
    }
    /**
     * Sets US English for the speech engine once it is ready; failures are only logged, and speak
     * is still called later in Play All mode.
     */
    public void onInit(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {

            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA||
                    result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Log.e("error", "This Language is not supported");
            }

        }
        else {
            Log.e("error", "Initilization Failed!");
        }
    }
    /**
     * Shows the text Play All in the action view of the statusTextview item.
     */
    public boolean onCreateOptionsMenu(Menu mymenu)
    {
        this.getMenuInflater().inflate(R.menu.mymenu, mymenu);
        final MenuItem menuItem = mymenu.findItem(R.id.statusTextview);
        final TextView tvStatus = (TextView)menuItem.getActionView();
        tvStatus.setText("Play All");
        tvStatus.setTextSize(15);
        tvStatus.setTypeface(Typeface.DEFAULT_BOLD);
        return super.onCreateOptionsMenu(mymenu);
    }

    /**
     * Play All mirrors the Play button but sets playAllMode to 1, so each entry is spoken in
     * English before its clip.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        ImageButton play = (ImageButton) findViewById(R.id.play);
        switch (item.getItemId())
        {
            case R.id.play_all:

                playEnabled=1;
                exitPending=0;
                if(mp!=null){mp.setOnCompletionListener(mListener);}

                if(playing==1)
                {
                    handler.removeCallbacks(playClip);
                    if(spoken){spoken=false;}else{mp.pause();mNext--;}
                    play.setImageResource(R.drawable.play);
                    playing=0;
                }
                else
                {
                    playAllMode=1;
                    startNextFile();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
