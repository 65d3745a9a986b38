/*
 * Robolectric tests of the first-run flow. With nothing stored, MainActivity starts
 * WelcomeActivity and finishes. WelcomeActivity saves a language from its first page and a town
 * from its second, then starts MainActivity. settle advances the main looper two simulated seconds
 * so delayed work runs before the next click.
 */
package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void firstStartOpensWelcome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing confirms MainActivity closed itself rather than staying under the welcome
        // screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void choosingLanguageAndTownOpensMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Each page is settled before its buttons are clicked; the first page offers the languages
        // and the second the towns.
        settle();
        welcome.findViewById(R.id.badiniw).performClick();
        welcome.findViewById(R.id.welcome_next).performClick();
        settle();
        welcome.findViewById(R.id.akrew).performClick();
        welcome.findViewById(R.id.welcome_next).performClick();

        SharedPreferences pref = welcome.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        String[] towns = welcome.getResources().getStringArray(R.array.bajerArray);
        assertEquals(welcome.getResources().getStringArray(R.array.lanArray)[0], pref.getString("LAN", ""));
        // akrew is expected to map to bajerArray index 4, and badiniw to lanArray index 0.
        assertEquals(towns[4], pref.getString("bajer", ""));
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
