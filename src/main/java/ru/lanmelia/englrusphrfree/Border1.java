/*
 * Runs a multiple-choice phrase quiz screen. Each question draws three random indices into
 * parallel phrase tables, puts one table's text on three buttons, and shows another table's text
 * for one of those indices as the prompt. The shared int array choices keeps the three shown
 * indices in slots 0 to 2 and the correct index in slot 3. The three button listeners compare
 * their own slot with slot 3, and the play button's listener refills all four slots. The fields
 * dogru, total and otvet carry a running score across questions, while flag allows only one scored
 * click per question until the next draw resets it; a correct pick also plays the audio clip at
 * the same index.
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
 * Keeps the score in instance fields and the question in local final arrays that the anonymous
 * listeners capture. All of this state lives as long as this activity instance and starts again
 * from zero when a new instance runs onCreate.
 */
public class Border1 extends Activity {
    /**
     * Percentage of correct answers, recomputed after every scored click as dogru / total * 100,
     * so it stays between 0 and 100.
     */
    float otvet = 0;
    float score = 0;
    /**
     * Number of scored clicks. It is a float, so dogru / total is floating-point division, and it
     * prints with a decimal, e.g. "  Total: 3.0".
     */
    float total = 0;
    /**
     * Count of correct picks; only the green branches of the three button listeners increment it.
     */
    int dogru = 0;
    /**
     * Count of wrong picks, incremented in the red branches. The percentage is computed from dogru
     * and total alone.
     */
    int yanlis = 0;
    /**
     * Zero while the current question is still open. The first scored click on any button raises
     * it, which makes later clicks on all three buttons do nothing until next_click sets it back
     * to zero.
     */
    int flag = 0;
    /**
     * Number of phrases, set from namesr.length. Every random index is drawn from 0 to razmer - 1
     * and then used in names, namesr, rus and myMusic, so none of those arrays may be shorter than
     * namesr.
     */
    int razmer;
    int numb = 0;
    /**
     * Assigned in onCreate and attached to checkBox1 at the end of it.
     */
    View.OnClickListener checkBoxListener;

    /**
     * On the back key, starts MainActivity and then still passes the event to the superclass, so
     * the default back handling runs as well; other keys go straight to the superclass.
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
        // Must run before the findViewById calls below, which look up their views in this layout.
        setContentView(R.layout.bilgi);
        // Initialises the AppBrain library before AppBrain.getAds() is called further down to show
        // an interstitial.
        AppBrain.init(this);
        // Audio clips in the same order as names, namesr and rus, so a correct pick at index i
        // plays myMusic[i]. All four tables hold 26 entries, and a new phrase has to go in at the
        // same position in each of them.
        final int[] myMusic = {R.raw.pokjtpjlvashpas, R.raw.votmoipaspr, R.raw.izkakstrnvipr, R.raw.yapriehlz, R.raw.kakovatsl,
                R.raw.yaturist, R.raw.yavotpsk, R.raw.yavkomndrv, R.raw.etomoipervpr, R.raw.kakdolgvzdprbd, R.raw.yasobrprob,
                R.raw.votmoiyatrnz, R.raw.etopodrdldr, R.raw.etostokl, R.raw.skolkdlrv,
                R.raw.estliuvsinstrv, R.raw.imeetsliuv, R.raw.mnenechdklrv, R.raw.umentolkpredm, R.raw.pojlstotkr,
                R.raw.zaetovidoljnzapl, R.raw.yavinujdkonf, R.raw.vsevpordk, R.raw.bezposhnmgzn, R.raw.mojnvetomaer, R.raw.mojnpoprstchk};
        // Second line of the prompt, under namesr, in the unchecked mode; the checked mode does
        // not show it.
        final String[] rus = {"Pokazhite, pozhalujsta, Vash pasport", "Vot moj pasport", "Iz kakoj strany Vy priehali?",
                "Ja priehal iz SShA", "Kakova cel' Vashej poezdki?", "Ja turist", "Ja v otpuske", "Ja v komandirovke",
                "Jeto moj pervyj priezd", "Kak dolgo Vy zdes' probudite?", "Ja sobirajus' probyt' zdes' dve nedeli",
                "Vot moja tranzitnaja viza", "Jeto podarok dlja druga", "Jeto stoit okolo ...",
                "Skol'ko dollarov Vy imeete pri sebe?", "Est' li u Vas inostrannaja valjuta?", "Imeetsja li u Vas chto-nibud', podlezhashhee deklarirovaniju?",
                "Mne nechego deklarirovat'", "U menja tol'ko predmety lichnogo pol'zovanija", " Pozhalujsta, otkrojte svoj chemodan dlja dosmotra",
                "Za jeto Vy dolzhny zaplatit' poshlinu", "Ja vynuzhden konfiskovat' jeti veshhi", "Vse v porjadke. Vy mozhete prohodit'",
                "Besposhlinnyj magazin", "Mozhno v jetom ajeroportu chto-nibud' kupit'?", "Mozhno poprosit' chek?"};
        // Button labels in the unchecked mode and the prompt in the checked mode; also the first
        // line of the feedback text after every scored click.
        final String names[] = {"Show me your passport, please", "Here's my passport", "What country do you come from?", "I come from the U.S.A.",
                "What is the purpose of your visit to this country?", "I'm a tourist", "I am on vacation", "I am on a business trip",
                "This is my first visit", "How long do you intend to stay? ", "I plan to stay two weeks", "This is my transit pass",
                "This is a gift for a friend", "It costs about ...", "How much dollars have you gotten?", "Any foreign money?",
                "Have you anything to declare?", "I have nothing to declare", "I have only personal belongings?", "Open your case for examination, please",
                "You'll have to pay duty on this", "I must confiscate these goods", "That's all right! You may pass on",
                "Duty-free shop", "Can we do some shopping in this airport?", "May I have a receipt?"};
        // Prompt text in the unchecked mode, button labels in the checked mode, and the second
        // line of the feedback text; its length sets razmer.
        final String[] namesr = {"\u041f\u043e\u043a\u0430\u0436\u0438\u0442\u0435, \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u0412\u0430\u0448 \u043f\u0430\u0441\u043f\u043e\u0440\u0442",
                "\u0412\u043e\u0442 \u043c\u043e\u0439 \u043f\u0430\u0441\u043f\u043e\u0440\u0442",
                "\u0418\u0437 \u043a\u0430\u043a\u043e\u0439 \u0441\u0442\u0440\u0430\u043d\u044b \u0412\u044b \u043f\u0440\u0438\u0435\u0445\u0430\u043b\u0438?",
                "\u042f \u043f\u0440\u0438\u0435\u0445\u0430\u043b \u0438\u0437 \u0421\u0428\u0410",
                "\u041a\u0430\u043a\u043e\u0432\u0430 \u0446\u0435\u043b\u044c \u0412\u0430\u0448\u0435\u0439 \u043f\u043e\u0435\u0437\u0434\u043a\u0438?",
                "\u042f \u0442\u0443\u0440\u0438\u0441\u0442",
                "\u042f \u0432 \u043e\u0442\u043f\u0443\u0441\u043a\u0435",
                "\u042f \u0432 \u043a\u043e\u043c\u0430\u043d\u0434\u0438\u0440\u043e\u0432\u043a\u0435",
                "\u042d\u0442\u043e \u043c\u043e\u0439 \u043f\u0435\u0440\u0432\u044b\u0439 \u043f\u0440\u0438\u0435\u0437\u0434",
                "\u041a\u0430\u043a \u0434\u043e\u043b\u0433\u043e \u0412\u044b \u0437\u0434\u0435\u0441\u044c \u043f\u0440\u043e\u0431\u0443\u0434\u0438\u0442\u0435?",
                "\u042f \u0441\u043e\u0431\u0438\u0440\u0430\u044e\u0441\u044c \u043f\u0440\u043e\u0431\u044b\u0442\u044c \u0437\u0434\u0435\u0441\u044c \u0434\u0432\u0435 \u043d\u0435\u0434\u0435\u043b\u0438",
                "\u0412\u043e\u0442 \u043c\u043e\u044f \u0442\u0440\u0430\u043d\u0437\u0438\u0442\u043d\u0430\u044f \u0432\u0438\u0437\u0430",
                "\u042d\u0442\u043e \u043f\u043e\u0434\u0430\u0440\u043e\u043a \u0434\u043b\u044f \u0434\u0440\u0443\u0433\u0430",
                "\u042d\u0442\u043e \u0441\u0442\u043e\u0438\u0442 \u043e\u043a\u043e\u043b\u043e ...",
                "\u0421\u043a\u043e\u043b\u044c\u043a\u043e \u0434\u043e\u043b\u043b\u0430\u0440\u043e\u0432 \u0412\u044b \u0438\u043c\u0435\u0435\u0442\u0435 \u043f\u0440\u0438 \u0441\u0435\u0431\u0435?",
                "\u0415\u0441\u0442\u044c \u043b\u0438 \u0443 \u0412\u0430\u0441 \u0438\u043d\u043e\u0441\u0442\u0440\u0430\u043d\u043d\u0430\u044f \u0432\u0430\u043b\u044e\u0442\u0430?",
                "\u0418\u043c\u0435\u0435\u0442\u0441\u044f \u043b\u0438 \u0443 \u0412\u0430\u0441 \u0447\u0442\u043e-\u043d\u0438\u0431\u0443\u0434\u044c, \u043f\u043e\u0434\u043b\u0435\u0436\u0430\u0449\u0435\u0435 \u0434\u0435\u043a\u043b\u0430\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044e?",
                "\u041c\u043d\u0435 \u043d\u0435\u0447\u0435\u0433\u043e \u0434\u0435\u043a\u043b\u0430\u0440\u0438\u0440\u043e\u0432\u0430\u0442\u044c",
                "\u0423 \u043c\u0435\u043d\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u0440\u0435\u0434\u043c\u0435\u0442\u044b \u043b\u0438\u0447\u043d\u043e\u0433\u043e \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u044f",
                " \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043e\u0442\u043a\u0440\u043e\u0439\u0442\u0435 \u0441\u0432\u043e\u0439 \u0447\u0435\u043c\u043e\u0434\u0430\u043d \u0434\u043b\u044f \u0434\u043e\u0441\u043c\u043e\u0442\u0440\u0430",
                "\u0417\u0430 \u044d\u0442\u043e \u0412\u044b \u0434\u043e\u043b\u0436\u043d\u044b \u0437\u0430\u043f\u043b\u0430\u0442\u0438\u0442\u044c \u043f\u043e\u0448\u043b\u0438\u043d\u0443",
                "\u042f \u0432\u044b\u043d\u0443\u0436\u0434\u0435\u043d \u043a\u043e\u043d\u0444\u0438\u0441\u043a\u043e\u0432\u0430\u0442\u044c \u044d\u0442\u0438 \u0432\u0435\u0449\u0438",
                "\u0412\u0441\u0435 \u0432 \u043f\u043e\u0440\u044f\u0434\u043a\u0435. \u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043f\u0440\u043e\u0445\u043e\u0434\u0438\u0442\u044c",
                "\u0411\u0435\u0441\u043f\u043e\u0448\u043b\u0438\u043d\u043d\u044b\u0439 \u043c\u0430\u0433\u0430\u0437\u0438\u043d",
                "\u041c\u043e\u0436\u043d\u043e \u0432 \u044d\u0442\u043e\u043c \u0430\u044d\u0440\u043e\u043f\u043e\u0440\u0442\u0443 \u0447\u0442\u043e-\u043d\u0438\u0431\u0443\u0434\u044c \u043a\u0443\u043f\u0438\u0442\u044c?",
                "\u041c\u043e\u0436\u043d\u043e \u043f\u043e\u043f\u0440\u043e\u0441\u0438\u0442\u044c \u0447\u0435\u043a?"};


        final Button btn1 = (Button) findViewById(R.id.button1);
        final Button btn2 = (Button) findViewById(R.id.button2);
        final Button btn3 = (Button) findViewById(R.id.button3);
        // Holds the prompt and, after a pick, the feedback text with the correct phrase and the
        // grade.
        final TextView text = (TextView) findViewById(R.id.textView1);
        // Four slots: the indices shown on btn1, btn2 and btn3 in slots 0 to 2, and the correct
        // index in slot 3. It is final so the listeners can capture and share this one array.
        final int[] is = new int[4];
        final ImageButton play = (ImageButton) findViewById(R.id.play);
        final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        // Shows the running count of scored clicks.
        final TextView toplm = (TextView) findViewById(R.id.textView2);
        final ImageButton next = (ImageButton) findViewById(R.id.next);
        final ImageButton back = (ImageButton) findViewById(R.id.back);
        AppBrain.getAds().showInterstitial(this);
        // Must be set before the first nextInt(razmer) call below.
        razmer = namesr.length;

        // Every button starts on the platform's default background, the same state next_click
        // restores before each new question.
        btn1.setBackgroundDrawable(getResources().getDrawable(
                android.R.drawable.btn_default));
        btn2.setBackgroundDrawable(getResources().getDrawable(
                android.R.drawable.btn_default));
        btn3.setBackgroundDrawable(getResources().getDrawable(
                android.R.drawable.btn_default));
        // The box starts unchecked with the label "en"; checkBoxListener keeps the label in step
        // with the checked state from then on.
        checkBox1.setText("en");
        // Shared completion listener that releases each player when its clip ends, since every
        // correct pick creates a new MediaPlayer.
        final MediaPlayer.OnCompletionListener gListener = new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();  //release resources
            }
        };
        // Starts Border without finishing this activity, so this screen and its score stay on the
        // back stack.
        next.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(getApplicationContext(), Border.class);
                startActivity(i);
            }
        });
        // Starts Border2 the same way, leaving this activity and its score on the back stack.
        back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(getApplicationContext(), Border2.class);
                startActivity(i);
            }
        });
        checkBoxListener = new View.OnClickListener() {


            // Only changes the label. The buttons and prompt keep the current question until
            // next_click draws again and reads isChecked() at that moment.
            public void onClick(View v) {
                if (checkBox1.isChecked() == true) {
                    checkBox1.setText("ru");
                } else if (checkBox1.isChecked() == false) {
                    checkBox1.setText("en");
                }
            }
        };
        // The first question is always built in the unchecked layout, with names on the buttons
        // and namesr plus rus in the prompt, whatever the checkbox state.
        Random numGen = new Random();
        // nextInt(razmer) yields 0 to razmer - 1, e.g. 0 to 25 for 26 phrases.
        int rNumber = numGen.nextInt(razmer);

        btn1.setText(names[rNumber]);
        is[0] = rNumber;
        // choices is the same array object as is, not a copy, so writes through either name reach
        // every listener.
        final int[] choices = is;
        // Prints the drawn index to standard output; nothing reads it back.
        System.out.println(choices[0]);

        rNumber = numGen.nextInt(razmer);
        btn2.setText(names[rNumber]);
        choices[1] = rNumber;
        System.out.println(choices[1]);

        rNumber = numGen.nextInt(razmer);
        btn3.setText(names[rNumber]);
        choices[2] = rNumber;

        // Picks which of the three buttons holds the correct phrase, 0 to 2. E.g. draws 7, 12, 7
        // with answer 1 give choices {7, 12, 7, 12}, so only btn2 matches slot 3.
        int answer = numGen.nextInt(3);
        // Slot 3 copies the index stored in slot answer, not answer itself. Two buttons can draw
        // the same index, since the three draws are independent, and then both of them match slot 3
        // and count as correct.
        choices[3] = choices[answer];

        // The prompt shows namesr and rus for the correct index on two lines, the same pair the
        // unchecked branch of next_click shows.
        text.setText(namesr[choices[answer]] + '\n' + rus[choices[answer]]);

        // Draws a new question: clears flag, resets all three backgrounds, refills choices and
        // rewrites the prompt, with the checkbox state at click time choosing which table goes on
        // the buttons. The score fields are left alone, so the percentage carries across
        // questions.
        View.OnClickListener next_click = new View.OnClickListener() {

            public void onClick(View v) {
                // Reopens scoring for the new question; without this reset all three buttons would
                // stay inert after the first answer.
                flag = 0;
                if (checkBox1.isChecked() == true) {

                    btn1.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    btn2.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    btn3.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));

                    // Checked mode swaps the tables: namesr goes on the buttons and only names
                    // goes in the prompt, with no rus line. A new Random is created on each click.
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
                    // Same slot-3 rule as the first question, so repeated draws can again make
                    // more than one button correct.
                    choices[3] = choices[answer];

                    text.setText(names[choices[answer]]);
                } else if (checkBox1.isChecked() == false) {
                    flag = 0;
                    btn1.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    btn2.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    btn3.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));

                    // Unchecked mode repeats the first question's layout: names on the buttons,
                    // namesr and rus in the prompt.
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

                    text.setText(namesr[choices[answer]] + '\n' + rus[choices[answer]]);
                }

            }


        };

        // Scores a pick of btn1 once per question. A match with slot 3 turns it green, counts a
        // correct answer and plays the phrase's clip; a mismatch turns it red and counts a wrong
        // one. Either way the prompt is replaced by the correct phrase from names and namesr plus
        // the running percentage.
        View.OnClickListener btn1_click = new View.OnClickListener() {

            public void onClick(View v) {
                // The flag check is in both conditions, so once flag is nonzero neither branch
                // runs and a second click changes nothing.
                if (choices[0] == choices[3] && flag == 0) {

                    // The other two buttons go back to the default background, so only the clicked
                    // button is colored.
                    btn1.setBackgroundResource(R.drawable.lightgreen);

                    btn2.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));

                    btn3.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    dogru++;
                    total++;
                    flag++;
                    // Shows the count as a float, e.g. "  Total: 1.0" after the first answer.
                    toplm.setText("  Total: " + total);
                    // total is a float, so the division does not truncate. total is at least 1
                    // here because it was just incremented, so the division never divides by zero.
                    otvet = dogru / total * 100;
                    // The ranges share their end points and every if is tested in turn, so the
                    // last match wins. E.g. 2 correct of 5 gives exactly 40.0, which passes both
                    // the "You can do better" and "Average" tests and ends on "Average"; 0 of 1
                    // gives 0.0 and "Bad".
                    if (otvet < 20) {
                        // The result reads, e.g., "Result: 50.0% correct.Average", with no space
                        // before the grade. String.format uses the default locale, so the decimal
                        // separator can be a comma.
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Bad");
                    }
                    if (otvet >= 20 && otvet <= 40) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "You can do better");
                    }
                    if (otvet >= 40 && otvet <= 60) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Average");
                    }
                    if (otvet >= 60 && otvet <= 85) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Good");
                    }
                    if (otvet >= 85 && otvet <= 100) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Excelent");
                    }

                    // On a correct answer choices[0] equals choices[3], so this plays the clip for the
                    // correct phrase.
                    MediaPlayer mp = MediaPlayer.create(Border1.this, myMusic[choices[0]]);
                    // Releases the player once the clip ends, so each correct pick's new
                    // MediaPlayer does not stay open.
                    mp.setOnCompletionListener(gListener);
                    mp.start();
                } else if (flag == 0) {
                    btn1.setBackgroundResource(R.drawable.lightred);
                    btn2.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    btn3.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));

                    yanlis++;
                    total++;
                    toplm.setText("  Total: " + total);
                    // dogru is unchanged here, so e.g. one right answer then one wrong gives 1 /
                    // 2.0 * 100 = 50.0 and the "Average" text.
                    otvet = dogru / total * 100;

                    if (otvet < 20) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Bad");
                    }
                    if (otvet >= 20 && otvet <= 40) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "You can do better");
                    }
                    if (otvet >= 40 && otvet <= 60) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Average");
                    }
                    if (otvet >= 60 && otvet <= 85) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Good");
                    }
                    if (otvet >= 85 && otvet <= 100) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Excelent");
                    }
                    // flag is raised at the end of this branch rather than the start; nothing
                    // before it in the branch reads flag, so the order has no effect.
                    flag++;
                }

            }
        };
        // Same scoring as btn1_click, for slot 1; a correct pick plays myMusic[choices[1]], which
        // equals the clip for slot 3 in that branch.
        View.OnClickListener btn2_click = new View.OnClickListener() {

            public void onClick(View v) {
                // Both conditions require flag == 0, so only the first click of a question on any
                // of the three buttons reaches either branch.
                if (choices[1] == choices[3] && flag == 0) {
                    btn1.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    btn2.setBackgroundResource(R.drawable.lightgreen);
                    btn3.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    dogru++;
                    total++;
                    flag++;
                    toplm.setText("  Total: " + total);
                    otvet = dogru / total * 100;
                    if (otvet < 20) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Bad");
                    }
                    if (otvet >= 20 && otvet <= 40) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "You can do better");
                    }
                    if (otvet >= 40 && otvet <= 60) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Average");
                    }
                    if (otvet >= 60 && otvet <= 85) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Good");
                    }
                    if (otvet >= 85 && otvet <= 100) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Excelent");
                    }
                    // Plays the clip at choices[1], which equals choices[3] in this branch.
                    MediaPlayer mp = MediaPlayer.create(Border1.this, myMusic[choices[1]]);
                    mp.setOnCompletionListener(gListener);
                    mp.start();
                } else if (flag == 0) {
                    btn2.setBackgroundResource(R.drawable.lightred);
                    btn1.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    btn3.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    yanlis++;
                    // Raised before total here and after it in the other listeners; nothing in
                    // between reads it, so the outcome is the same.
                    flag++;
                    total++;
                    toplm.setText("  Total: " + total);
                    otvet = dogru / total * 100;
                    if (otvet < 20) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Bad");
                    }
                    if (otvet >= 20 && otvet <= 40) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "You can do better");
                    }
                    if (otvet >= 40 && otvet <= 60) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Average");
                    }
                    if (otvet >= 60 && otvet <= 85) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Good");
                    }
                    if (otvet >= 85 && otvet <= 100) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Excelent");
                    }
                }
            }
        };
        // Same scoring as btn1_click, for slot 2.
        View.OnClickListener btn3_click = new View.OnClickListener() {

            public void onClick(View v) {
                if (choices[2] == choices[3] && flag == 0) {
                    btn3.setBackgroundResource(R.drawable.lightgreen);
                    btn1.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    btn2.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    dogru++;
                    total++;
                    flag++;
                    toplm.setText("  Total: " + total);
                    otvet = dogru / total * 100;
                    if (otvet < 20) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Bad");
                    }
                    if (otvet >= 20 && otvet <= 40) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "You can do better");
                    }
                    if (otvet >= 40 && otvet <= 60) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Average");
                    }
                    if (otvet >= 60 && otvet <= 85) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Good");
                    }
                    if (otvet >= 85 && otvet <= 100) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Excelent");
                    }
                    // choices[2] equals choices[3] in this branch, so the clip matches the correct
                    // phrase.
                    MediaPlayer mp = MediaPlayer.create(Border1.this, myMusic[choices[2]]);
                    mp.setOnCompletionListener(gListener);
                    mp.start();
                } else if (flag == 0) {

                    // This wrong branch updates the counters and text before recoloring the
                    // buttons; the final state matches the other two listeners.
                    yanlis++;
                    total++;
                    toplm.setText("  Total: " + total);
                    otvet = dogru / total * 100;
                    if (otvet < 20) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Bad");
                    }
                    if (otvet >= 20 && otvet <= 40) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "You can do better");
                    }
                    if (otvet >= 40 && otvet <= 60) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Average");
                    }
                    if (otvet >= 60 && otvet <= 85) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Good");
                    }
                    if (otvet >= 85 && otvet <= 100) {
                        text.setText(names[choices[3]] + '\n' + namesr[choices[3]] + '\n' + "Result: "
                                + String.format("%.1f", otvet) + "% correct." + "Excelent");
                    }
                    flag++;
                    // btn3 turns red and the other two go back to default, the same colors the
                    // other wrong branches set.
                    btn3.setBackgroundResource(R.drawable.lightred);
                    btn1.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                    btn2.setBackgroundDrawable(getResources().getDrawable(
                            android.R.drawable.btn_default));
                }
            }
        };

        // The listeners are attached only at the end of onCreate, after choices and the first
        // question are filled in, so no click can read an empty slot.
        checkBox1.setOnClickListener(checkBoxListener);
        // btn1, btn2 and btn3 share choices and flag, so whichever is clicked first for a question
        // decides its score.
        btn1.setOnClickListener(btn1_click);
        btn2.setOnClickListener(btn2_click);
        btn3.setOnClickListener(btn3_click);
        // The play button draws the next question; the next and back image buttons switch to other
        // screens instead.
        play.setOnClickListener(next_click);


    }
}
