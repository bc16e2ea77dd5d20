/*
 * Robolectric tests that start the app from the launcher intent its manifest declares, then follow
 * the intents that taps start, the way a person moves between screens. launch, start and started
 * are also used by JobsTest, and openTopic chains them to tap a title on the start list and open
 * its screen.
 */
package ru.lanmelia.englrusphrfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as its manifest does and walks to its screens the way a person taps. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Store page address that every upsell screen's button must open.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=ru.lanmelia.englrusphr";

    /** The manifest's launcher activity, started as the system starts it. */
    static Activity launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // This is the same intent the launcher would send, so the test starts whichever activity
        // the manifest marks as the launcher.
        Intent start = pm.getLaunchIntentForPackage(pkg);
        return start(start);
    }

    /** Starts the activity that an intent names. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() brings the activity through creation to a resumed, visible state, so its views
        // and listeners exist before any tap.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent that the last action of an activity started. */
    static Intent started(Activity activity) {
        // The shadow hands out each started intent only once, so a second call for the same tap
        // returns null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static List<String> titles(Activity main) {
        ListAdapter adapter = ((ListView) main.findViewById(R.id.list)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add((String) adapter.getItem(i));
        }
        return titles;
    }

    /** Taps a title on the start screen and opens the screen it starts. */
    static Activity openTopic(String title) throws Exception {
        Activity main = launch();
        ListView list = (ListView) main.findViewById(R.id.list);
        // The title must match a list entry exactly, because the index is its position in the
        // adapter.
        shadowOf(list).performItemClick(titles(main).indexOf(title));
        return start(started(main));
    }

    @Test
    public void startListsEveryTopicAndOpensTheTapped() throws Exception {
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        // Order matters: the list must hold these titles in exactly this sequence.
        assertEquals(List.of("Greetings", "Common", "Conversation", "Numbers", "Time", "Family", "Border", "Travel",
                "Taxi", "Accommodation", "Restaurant", "Places", "Shopping", "Leisure", "Descriptions", "Emergency",
                "Talk", "Weather", "Occupations"), titles(main));
        assertEquals(Emergency.class, openTopic("Emergency").getClass());
    }

    @Test
    public void upsellButtonOpensTheStorePage() throws Exception {
        String[] upsell = {"Descriptions", "Emergency", "Talk", "Weather", "Occupations"};
        for (String title : upsell) {
            Activity screen = openTopic(title);
            screen.findViewById(R.id.buton1).performClick();
            Intent view = started(screen);
            assertEquals(title, Intent.ACTION_VIEW, view.getAction());
            assertEquals(title, STORE, view.getDataString());
        }
    }
}
