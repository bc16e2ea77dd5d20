package ru.lanmelia.englrusphrfree;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: the launcher activity that the manifest names, resolved by
 * the package manager, then prints the titles that its screen lists. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Has no assertions, so it fails only when launching or listing throws; a passing run shows
     * only that the screen started.
     */
    @Test
    public void run() throws Exception {
        Activity main = AppTest.launch();
        System.out.println("Started " + main.getClass().getName() + ", listing:");
        for (String title : AppTest.titles(main)) {
            System.out.println("  " + title);
        }
    }
}
