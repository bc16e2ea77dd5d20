/*
 * Robolectric tests that, apart from the search test, run each job of the app on every topic the
 * start screen lists except the upsell ones, reaching the flashcard and quiz screens through the
 * next buttons as a person would. Before each test, a hook gives every simulated media player a
 * day-long recording and records each player as it is created, together with how many phrases
 * text-to-speech had spoken by then. This lets tests see which recording played and whether speech
 * came first. playThrough and playOn drive a play sequence by idling the main looper and firing
 * each player's completion listener in turn, and their phrase-to-recording maps serve as the
 * answer key for the flashcard and quiz tests.
 */
package ru.lanmelia.englrusphrfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One test a job, each run on every topic that the start screen lists, through the screens as the app opens
 * them: the phrase list (X), its flashcards (X2, X's next) and its quiz (X1, X2's next).
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Topics left out of the job tests; AppTest checks their store button instead.
     */
    static final List<String> UPSELL = List.of("Descriptions", "Emergency", "Talk", "Weather", "Occupations");

    /** Every player the app creates, in order, with the number of phrases spoken by then. */
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Grows in step with players: entry i is how many phrases the last text-to-speech instance had
     * spoken when player i was created.
     */
    final List<Integer> spokenAtCreation = new ArrayList<>();

    @Before
    public void recordPlayers() {
        // Every source reports a duration of 86,400,000 ms, a full day, and no preparation delay,
        // so no recording ends by itself; tests end each one by invoking its completion listener.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(shadow);
            ShadowTextToSpeech tts = lastTts();
            // A missing text-to-speech instance counts as nothing spoken.
            spokenAtCreation.add(tts == null ? 0 : tts.getSpokenTextList().size());
        });
    }

    static ShadowTextToSpeech lastTts() {
        return ShadowTextToSpeech.getLastTextToSpeechInstance() == null
                ? null : shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    static List<String> topics() throws Exception {
        // Reads the start screen's titles in order and drops the upsell ones.
        List<String> topics = new ArrayList<>(AppTest.titles(AppTest.launch()));
        topics.removeAll(UPSELL);
        return topics;
    }

    /** The recording of the last player created, checked to be a raw resource of the package. */
    int lastRecording(Activity screen) {
        // Player sources are resource ids; the asserts fail unless the id names an openable raw
        // resource of the screen's package.
        int id = players.get(players.size() - 1).getSourceResId();
        assertEquals("raw", screen.getResources().getResourceTypeName(id));
        assertNotNull(screen.getResources().openRawResource(id));
        return id;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Activity click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        Intent next = AppTest.started(screen);
        // The intent the tap started, if any, becomes a set-up activity; null means the tap opened
        // nothing.
        return next == null ? null : AppTest.start(next);
    }

    /** A row of the phrase list: English, Cyrillic and transliteration, one line each. */
    static String row(Activity list, int position) {
        ListView lvMain = list.findViewById(R.id.lvMain);
        // A fresh row view is built for the position with no recycled view, so its three text
        // fields reflect the adapter alone.
        View row = lvMain.getAdapter().getView(position, null, lvMain);
        return ((TextView) row.findViewById(R.id.tvText)).getText() + "\n"
                + ((TextView) row.findViewById(R.id.tvText1)).getText() + "\n"
                + ((TextView) row.findViewById(R.id.tvText2)).getText();
    }

    /** Lets the wait that Play All posts between a spoken phrase and its recording run out. */
    static void idle() {
        // Advances the main looper by two seconds of simulated time, running anything posted
        // within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Presses Play and lets each recording finish: the phrases that it shows, each with its recording, in order.
     */
    Map<String, Integer> playThrough(Activity list) {
        list.findViewById(R.id.play).performClick();
        return playOn(list);
    }

    /** Lets each recording of a started sequence finish, and checks that it stops after the last. */
    Map<String, Integer> playOn(Activity list) {
        // Keyed by the shown row text, so two identical rows would share one entry.
        Map<String, Integer> phrases = new HashMap<>();
        int count = ((ListView) list.findViewById(R.id.lvMain)).getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            idle();
            // Before each step the status line must show row i, which proves the sequence has
            // reached that row.
            assertEquals(row(list, i), text(list, R.id.textView2));
            phrases.put(text(list, R.id.textView2), lastRecording(list));
            int before = players.size();
            // Finishing the current player is what advances the sequence.
            players.get(before - 1).invokeCompletionListener();
            idle();
            // A new player must follow every row but the last. After the last row the count stays
            // the same, so the sequence stops instead of wrapping around.
            assertEquals(i < count - 1 ? before + 1 : before, players.size());
        }
        return phrases;
    }

    @Test
    public void phraseListShowsEachPhraseAndPlaysTheTappedRow() throws Exception {
        for (String topic : topics()) {
            Activity list = AppTest.openTopic(topic);
            ListAdapter rows = ((ListView) list.findViewById(R.id.lvMain)).getAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                // Each of a row's three lines must be non-blank and free of U+FFFD, the
                // replacement character that appears when text fails to decode.
                for (String line : row(list, i).split("\n")) {
                    assertFalse(topic + " row " + i, line.isBlank());
                    assertFalse(topic + " row " + i + ": " + line, line.contains("\ufffd"));
                }
            }
            int last = rows.getCount() - 1;
            shadowOf((ListView) list.findViewById(R.id.lvMain)).performItemClick(last);
            int tapped = lastRecording(list);
            // Tapping the last row and reaching it in the full sequence must play the same
            // recording.
            assertEquals(topic, playThrough(list).get(row(list, last)), Integer.valueOf(tapped));
        }
    }

    @Test
    public void playPlaysInOrderPausesAndStartsAgainAtTheFirst() throws Exception {
        for (String topic : topics()) {
            Activity list = AppTest.openTopic(topic);
            View play = list.findViewById(R.id.play);
            // The first press plays row 0, the second pauses that player, and the third ends it
            // and starts a new player on the same recording, again at row 0.
            play.performClick();
            ShadowMediaPlayer firstPlayer = players.get(players.size() - 1);
            assertEquals(topic, row(list, 0), text(list, R.id.textView2));
            play.performClick();
            assertEquals(topic, ShadowMediaPlayer.State.PAUSED, firstPlayer.getState());
            play.performClick();
            assertEquals(topic, ShadowMediaPlayer.State.END, firstPlayer.getState());
            assertEquals(topic, firstPlayer.getSourceResId(), lastRecording(list));
            assertEquals(topic, row(list, 0), text(list, R.id.textView2));
            ShadowMediaPlayer sounding = players.get(players.size() - 1);
            // Tapping a row pauses whichever player is sounding.
            shadowOf((ListView) list.findViewById(R.id.lvMain)).performItemClick(2);
            assertEquals(topic, ShadowMediaPlayer.State.PAUSED, sounding.getState());
            // After the cards screen is opened, play on this list continues at row 1 with a
            // started player.
            click(list, R.id.next);
            play.performClick();
            assertEquals(topic, row(list, 1), text(list, R.id.textView2));
            assertEquals(topic, ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
            Activity again = AppTest.openTopic(topic);
            // On a fresh list, after a full run, the next play starts over at row 0 with row 0's
            // recording.
            int first = playThrough(again).get(row(again, 0));
            again.findViewById(R.id.play).performClick();
            assertEquals(topic, row(again, 0), text(again, R.id.textView2));
            assertEquals(topic, first, lastRecording(again));
        }
    }

    @Test
    public void playAllSpeaksEachEnglishPhraseBeforeItsRecordingWithoutHoldingTheScreen() throws Exception {
        for (String topic : topics()) {
            Map<String, Integer> phrases = playThrough(AppTest.openTopic(topic));
            Activity list = AppTest.openTopic(topic);
            // The Play All menu item carries a text view as its action view, labelled "Play All".
            TextView label = (TextView) shadowOf(list).getOptionsMenu().findItem(R.id.statusTextview).getActionView();
            assertEquals(topic, "Play All", label.getText().toString());
            long pressed = System.nanoTime();
            shadowOf(list).clickMenuItem(R.id.play_all);
            // The click must return within one second, so the sequence cannot run to completion
            // inside the click.
            assertTrue(topic, System.nanoTime() - pressed < 1_000_000_000L);
            int first = players.size();
            // A second press stops the sequence: after idling, no new player has been made.
            shadowOf(list).clickMenuItem(R.id.play_all);
            idle();
            assertEquals(topic, first, players.size());
            // A third press starts again and must play the same phrase-to-recording pairs as the
            // play button.
            shadowOf(list).clickMenuItem(R.id.play_all);
            assertEquals(topic, phrases, playOn(list));
            List<String> said = lastTts().getSpokenTextList();
            assertEquals(topic, row(list, 0).split("\n")[0], said.get(0));
            // said holds count + 1 entries: said[0] is row 0's English from the first press,
            // followed by one English line per row from the third press.
            assertEquals(topic, ((ListView) list.findViewById(R.id.lvMain)).getAdapter().getCount() + 1, said.size());
            for (int i = 1; i < said.size(); i++) {
                assertEquals(topic, row(list, i - 1).split("\n")[0], said.get(i));
                // Speech comes first: the player for row i-1 is created once i+1 phrases have been
                // spoken. For example, with i = 1 the first row's player appears after two.
                assertEquals(topic, i + 1, (int) spokenAtCreation.get(first + i - 1));
            }
        }
    }

    /** The English side of the phrase whose Russian side ("Cyrillic\ntransliteration") is given. */
    static String english(Map<String, Integer> phrases, String russian) {
        for (String phrase : phrases.keySet()) {
            // Matches the Russian side as the tail of a key, after a newline, and returns the
            // English first line.
            if (phrase.endsWith("\n" + russian)) {
                return phrase.split("\n")[0];
            }
        }
        throw new AssertionError("not in the phrase list: " + russian);
    }

    @Test
    public void flashcardsShowTheOtherSideAndCountEachCardOnce() throws Exception {
        for (String topic : topics()) {
            Activity list = AppTest.openTopic(topic);
            Map<String, Integer> phrases = playThrough(list);
            Activity cards = click(list, R.id.next);
            // random draws a card and plays its recording; sifat shows the English side without
            // switching to another recording.
            cards.findViewById(R.id.random).performClick();
            int recording = lastRecording(cards);
            String russian = text(cards, R.id.textView1);
            cards.findViewById(R.id.sifat).performClick();
            assertTrue(topic, phrases.containsKey(text(cards, R.id.sifat) + "\n" + russian));
            assertEquals(topic, recording, lastRecording(cards));

            // Once checked, the box reads "ru": the card shows English, and sifat reveals the
            // Cyrillic text and transliteration, creating exactly one new player.
            cards.findViewById(R.id.checkBox1).performClick();
            assertEquals(topic, "ru", text(cards, R.id.checkBox1));
            cards.findViewById(R.id.random).performClick();
            int made = players.size();
            cards.findViewById(R.id.sifat).performClick();
            assertTrue(topic, phrases.containsKey(text(cards, R.id.textView1) + "\n" + text(cards, R.id.sifat)));
            assertEquals(topic, made + 1, players.size());
            lastRecording(cards);

            cards.findViewById(R.id.dogru).performClick();
            cards.findViewById(R.id.dogru).performClick();
            cards.findViewById(R.id.yanlis).performClick();
            // Only the first mark of a card counts: two right taps and a wrong one still make one
            // round, "Total: 1.0".
            assertEquals(topic, "Total: 1.0", text(cards, R.id.textView2));
            cards.findViewById(R.id.random).performClick();
            cards.findViewById(R.id.yanlis).performClick();
            cards.findViewById(R.id.dogru).performClick();
            assertEquals(topic, "Total: 2.0", text(cards, R.id.textView2));
            cards.findViewById(R.id.result).performClick();
            // One right and one wrong give 1/2 = 50.0%, rated "Average".
            assertEquals(topic, "Correct: 1\nIncorrect: 1\nResult: 50.0% Correct\nAverage", text(cards, R.id.textView1));
        }
    }

    @Test
    public void flashcardResultRatesEachBandAndWaitsForAnAnswer() throws Exception {
        // Marks are cumulative. After one right the score is 1/1 = 100.0, and each wrong tap adds
        // only to the total, giving 1/2, 1/3, 1/4, 1/5 and 1/6. At 20.0 the rating is still "You
        // can do better", and 16.7 falls to "Bad".
        String[][] marks = {{"dogru", "100.0", "Excelent"}, {"yanlis", "50.0", "Average"},
            {"yanlis", "33.3", "You can do better"}, {"yanlis", "25.0", "You can do better"},
            {"yanlis", "20.0", "You can do better"}, {"yanlis", "16.7", "Bad"}};
        for (String topic : topics()) {
            Activity cards = click(AppTest.openTopic(topic), R.id.next);
            String card = text(cards, R.id.textView1);
            cards.findViewById(R.id.result).performClick();
            // Asking for the result before any answer leaves the card text unchanged.
            assertEquals(topic, card, text(cards, R.id.textView1));
            int right = 0;
            for (int i = 0; i < marks.length; i++) {
                cards.findViewById(R.id.random).performClick();
                boolean correct = marks[i][0].equals("dogru");
                cards.findViewById(correct ? R.id.dogru : R.id.yanlis).performClick();
                right += correct ? 1 : 0;
                cards.findViewById(R.id.result).performClick();
                assertEquals(topic, "Correct: " + right + "\nIncorrect: " + (i + 1 - right) + "\nResult: " + marks[i][1]
                        + "% Correct\n" + marks[i][2], text(cards, R.id.textView1));
            }
        }
    }

    static int background(Activity screen, int id) {
        // Resource id the shadow drawable was created from, compared against the green and red
        // drawables.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void quizScoresOnceARoundAndPlaysTheRightAnswer() throws Exception {
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        for (String topic : topics()) {
            Activity list = AppTest.openTopic(topic);
            Map<String, Integer> phrases = playThrough(list);
            Activity quiz = click(click(list, R.id.next), R.id.next);
            float total = 0;
            String answer;
            for (int wrong : buttons) {
                // Redraws rounds until this button's text is not the answer, so tapping it is a
                // wrong answer.
                do {
                    quiz.findViewById(R.id.play).performClick();
                    answer = english(phrases, text(quiz, R.id.textView1));
                } while (text(quiz, wrong).equals(answer));
                int made = players.size();
                // Two taps on the wrong button, then one on each button: only the first tap
                // scores, adding one round, marking the button red and creating no player.
                for (int button : new int[] {wrong, wrong, R.id.button1, R.id.button2, R.id.button3}) {
                    quiz.findViewById(button).performClick();
                }
                total++;
                assertEquals(topic, "  Total: " + total, text(quiz, R.id.textView2));
                assertEquals(topic, R.drawable.lightred, background(quiz, wrong));
                assertEquals(topic, made, players.size());
            }
            quiz.findViewById(R.id.play).performClick();
            String russian = text(quiz, R.id.textView1);
            answer = english(phrases, russian);
            int right = 0;
            for (int button : buttons) {
                // If several buttons show the answer, the last one found is the one tapped.
                if (text(quiz, button).equals(answer)) {
                    right = button;
                }
            }
            for (int button : new int[] {right, right, R.id.button1, R.id.button2, R.id.button3}) {
                quiz.findViewById(button).performClick();
            }
            // Three wrong rounds and this right one give a total of 4 and 1/4 = 25.0%, and the
            // green button plays the answer's recording.
            assertEquals(topic, "  Total: " + (total + 1), text(quiz, R.id.textView2));
            assertEquals(topic, R.drawable.lightgreen, background(quiz, right));
            assertEquals(topic, phrases.get(answer + "\n" + russian), Integer.valueOf(lastRecording(quiz)));
            // The shown answer starts with the English line, then the Cyrillic line without
            // transliteration.
            assertTrue(topic, text(quiz, R.id.textView1).startsWith(answer + "\n" + russian.split("\n")[0] + "\n"));
            assertTrue(topic, text(quiz, R.id.textView1).contains("25.0%"));

            quiz.findViewById(R.id.checkBox1).performClick();
            assertEquals(topic, "ru", text(quiz, R.id.checkBox1));
            // Once checked, the prompt is English, and some button must show that phrase's
            // Cyrillic text, found as the middle line of a phrase key.
            quiz.findViewById(R.id.play).performClick();
            String prompt = text(quiz, R.id.textView1);
            boolean offered = false;
            for (String phrase : phrases.keySet()) {
                for (int button : buttons) {
                    offered |= phrase.startsWith(prompt + "\n" + text(quiz, button) + "\n");
                }
            }
            assertTrue(topic, offered);
        }
    }

    static Class<?> opens(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // Class named by the intent that the tap started.
        return Class.forName(AppTest.started(screen).getComponent().getClassName());
    }

    @Test
    public void eachScreenLeadsToItsNeighboursAndBackToTheStart() throws Exception {
        for (String topic : topics()) {
            Activity list = AppTest.openTopic(topic);
            Activity cards = click(list, R.id.next);
            Activity quiz = click(cards, R.id.next);
            // Screen classes follow a naming rule: the cards class is the list class name plus
            // "2", and the quiz class is the list class name plus "1".
            assertEquals(list.getClass().getName() + "2", cards.getClass().getName());
            assertEquals(list.getClass().getName() + "1", quiz.getClass().getName());
            // Quiz next leads to the list, quiz back to the cards, cards back to the list, cards
            // search to the search screen, and list back to the start screen.
            assertEquals(list.getClass(), opens(quiz, R.id.next));
            assertEquals(cards.getClass(), opens(quiz, R.id.back));
            assertEquals(list.getClass(), opens(cards, R.id.back));
            assertEquals(SearchActivity.class, opens(cards, R.id.searchButton));
            assertEquals(MainActivity.class, opens(list, R.id.back));
            for (Activity screen : List.of(list, cards, quiz)) {
                // The back key on every screen of the topic must start the start screen.
                screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                assertEquals(screen.getClass().getName(), MainActivity.class.getName(),
                        AppTest.started(screen).getComponent().getClassName());
            }
        }
    }

    @Test
    public void searchHandsTheTypedTextToTheTranslator() throws Exception {
        Activity search = click(click(AppTest.openTopic(topics().get(0)), R.id.next), R.id.searchButton);
        ((EditText) search.findViewById(R.id.et_search_box)).setText("good morning & more");
        // The typed text must reach the translator page percent-encoded, with spaces as %20 and
        // the ampersand as %26, so it cannot split the query.
        search.findViewById(R.id.yandex).performClick();
        Intent view = AppTest.started(search);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://translate.yandex.ru/?lang=en-ru&text=good%20morning%20%26%20more", view.getDataString());
    }
}
