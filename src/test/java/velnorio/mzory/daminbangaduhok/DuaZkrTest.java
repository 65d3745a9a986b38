/*
 * Robolectric tests of the dua and zikr screens. A dua row shows its dua_text entry, and a zikr
 * row counts down on taps and stops at zero. The tap counter adds, resets and keeps its value
 * across screens, and the phrase list is not doubled after coming back from the back stack. The
 * helpers idle the main looper after a tap, so the fragment transaction it starts has run before
 * views are read.
 */
package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velnorio.mzory.daminbangaduhok.fragment.DuaFragment;
import velnorio.mzory.daminbangaduhok.fragment.counterFragment;

@RunWith(RobolectricTestRunner.class)
public class DuaZkrTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void click(MainActivity main, int list, int position) {
        shadowOf((ListView) main.findViewById(list)).performItemClick(position);
        // Fragment commits are posted to the main looper. Without idling, findViewById would still
        // see the previous screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void duaRowOpensItsText() {
        MainActivity main = PrayerTimesTest.open(app, 5);
        click(main, R.id.zkr_list_text, 1);
        TextView dua = main.findViewById(R.id.dua_text_view);
        assertEquals(app.getResources().getStringArray(R.array.dua_text)[1], dua.getText().toString());
        assertNotNull(dua.getTypeface());
    }

    @Test
    public void zikrTapsCountDownToZero() {
        MainActivity main = PrayerTimesTest.open(app, 6);
        click(main, R.id.zkr_list_text, 2);
        ListView zikrs = main.findViewById(R.id.zkr_spede_list_text);
        assertEquals(app.getResources().getStringArray(R.array.zkr_nvej)[0],
                ((TextView) zikrs.getChildAt(0).findViewById(R.id.list_item_text)).getText().toString());
        TextView count = zikrs.getChildAt(0).findViewById(R.id.list_item_num);
        assertEquals("3", count.getText().toString());
        // Four taps on a count of 3: the fourth checks that the count holds at 0 and does not go
        // negative.
        for (int tap = 0; tap < 4; tap++) {
            shadowOf(zikrs).performItemClick(0);
        }
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void counterAddsResetsAndKeepsItsCount() {
        MainActivity main = PrayerTimesTest.open(app, 5);
        main.findViewById(R.id.counterBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.add).performClick();
        main.findViewById(R.id.add).performClick();
        assertEquals("2", text(main, R.id.counter_text));
        main.findViewById(R.id.reset).performClick();
        main.findViewById(R.id.add).performClick();
        assertEquals("1", text(main, R.id.counter_text));

        // Position 6 is ZkrFragment. Opening its counter again still shows 1, so the count
        // outlives the fragment that showed it.
        main.displayView(6);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.counterBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(main, R.id.counter_text));
    }

    @Test
    public void phraseCounterListsEachPhraseOnceAfterGoingBack() {
        MainActivity main = PrayerTimesTest.start(app, 0);
        // commitNow shows the counter at once. Popping the DuaFragment on top builds the counter's
        // views a second time, and 13 rows means the phrases were not added twice.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new counterFragment()).commitNow();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new DuaFragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(13, ((ListView) main.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
