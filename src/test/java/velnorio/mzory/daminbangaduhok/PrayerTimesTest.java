/*
 * Robolectric tests of the prayer-time screens. Each test stores a language and town in MyPref,
 * launches MainActivity, and compares what it shows, or what Times computes, with the bundled
 * per-month string arrays or with the app's database. start and open are static so the other test
 * classes reuse them to reach a screen; open always uses the first town. The table helper rebuilds
 * the expected six-line block that most assertions check against. Tests that move the default time
 * zone restore it in a finally block so later tests run in the host zone.
 */
package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Stores language 0 and the town at index town, then starts the app as the launcher does. */
    static MainActivity start(Context context, int town) {
        // commit writes synchronously, so both values are stored before setup runs the activity's
        // lifecycle; language index 0 is used for every caller.
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("LAN", context.getResources().getStringArray(R.array.lanArray)[0])
                .putString("bajer", context.getResources().getStringArray(R.array.bajerArray)[town]).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever the activity posted to the main looper during setup, so its views are
        // filled before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts the app with Duhok and Badini stored, then opens the screen of the drawer row. */
    static MainActivity open(Context context, int row) {
        MainActivity main = start(context, 0);
        // row is a drawer position; these tests use rows 1, 3, 4 and 7 to 10.
        main.displayView(row);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Builds one day's expected text: for each of the six codes it looks up the array named
     * prefix, code and month (for example "sp9" for prefix "" and month 9), takes element day - 1
     * and adds a newline, giving six lines with a trailing newline. A missing array gives
     * identifier 0, and getStringArray then throws.
     */
    private String table(String prefix, int month, int day) {
        StringBuilder all = new StringBuilder();
        for (String prayer : new String[]{"sp", "ro", "ni", "ev", "ma", "as"}) {
            int id = context.getResources().getIdentifier(prefix + prayer + month, "array", context.getPackageName());
            all.append(context.getResources().getStringArray(id)[day - 1]).append("\n");
        }
        return all.toString();
    }

    @Test
    public void homeShowsTodaysTableTimes() {
        MainActivity main = start(context, 0);
        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based, hence + 1; the whole bangid text must equal the table
        // block, trailing newline included.
        assertEquals(table("", today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)),
                ((TextView) main.findViewById(R.id.bangid)).getText().toString());
        assertEquals(context.getResources().getStringArray(R.array.bajerArray)[0],
                ((TextView) main.findViewById(R.id.jh)).getText().toString());
    }

    @Test
    public void homeClockRunsWhileShownAndReloadsOnANewDay() {
        TimeZone zone = TimeZone.getDefault();
        // Starting in the westernmost zone leaves room for the later jump to GMT+14.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12"));
        try {
            context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                    .putString("LAN", context.getResources().getStringArray(R.array.lanArray)[0])
                    .putString("bajer", context.getResources().getStringArray(R.array.bajerArray)[0]).commit();
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            TextView clock = home.get().findViewById(R.id.clock);
            // While paused the clock must not tick: the text cleared here has to stay empty
            // through two simulated seconds.
            home.pause();
            clock.setText("");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("", clock.getText().toString());
            // After resume a tick within two simulated seconds must write the time again.
            home.resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNotEquals("", clock.getText().toString());

            // 26 hours on: another day whatever the time.
            Fragment shown = home.get().getSupportFragmentManager().findFragmentById(R.id.frame_container);
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+14"));
            // The next tick sees a new date and is expected to put a new fragment in the
            // container, which assertNotSame checks against the captured one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNotSame(shown, home.get().getSupportFragmentManager().findFragmentById(R.id.frame_container));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void zakhoIsDuhokPlusOneMinute() {
        // Town index 3 is stored; Times is expected to use it.
        start(context, 3);
        // 26 September: Duhok's sunrise, dhuhr and maghrib end in :59, so the minute carries over.
        Times zakho = new Times(context, 2024, 9, 26);
        String[] duhok = table("", 9, 26).split("\n");
        String[] shifted = {zakho.getSpes(), zakho.getRojs(), zakho.getNivs(), zakho.getEvas(), zakho.getMaxs(), zakho.getAshs()};
        for (int i = 0; i < 6; i++) {
            // Turns the "HH:MM" entry into minutes plus one: an entry of 05:59 gives 359 + 1 =
            // 360, which formats below as 06:00.
            int minutes = Integer.parseInt(duhok[i].substring(0, 2)) * 60 + Integer.parseInt(duhok[i].substring(3)) + 1;
            // Only index 2 drops the leading zero (12:00, not 012:00); the other five assume a
            // one-digit hour.
            String expected = (i == 2 ? "" : "0") + minutes / 60 + ":" + String.format("%02d", minutes % 60);
            assertEquals(expected, shifted[i]);
        }
    }

    @Test
    public void databaseTownShowsItsRow() throws Exception {
        // Town index 30 takes its times from the soran table of the app's database, not from the
        // resource arrays.
        start(context, 30);
        Times soran = new Times(context, 2024, 1, 15);
        // Flags 0 open the file read-write; the file is the copy the app made while starting.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mydb0308.db").getPath(), null, 0);
        android.database.Cursor row = db.rawQuery("select * from soran where day=15 and month=1", null);
        row.moveToFirst();
        // Column 3 holds the day's times in 24-hour form, separated by spaces.
        String[] t = row.getString(3).split(" ");
        row.close();
        assertEquals(t[0], soran.getSpes());
        assertEquals(t[1], soran.getRojs());
        // parseInt drops a leading zero: "09:40" is expected as "9:40".
        assertEquals(Integer.parseInt(t[2].substring(0, 2)) + t[2].substring(2), soran.getNivs());
        // Afternoon entries are converted to 12-hour form with a leading zero: "15:20" becomes
        // "03:20".
        assertEquals("0" + (Integer.parseInt(t[3].substring(0, 2)) - 12) + t[3].substring(2), soran.getEvas());
        assertEquals("0" + (Integer.parseInt(t[5].substring(0, 2)) - 12) + t[5].substring(2), soran.getAshs());
        // Times also stores its first time in BangPref under SPEDA, which WidgetTest reads.
        assertEquals(soran.getSpes(), context.getSharedPreferences("BangPref", Context.MODE_PRIVATE).getString("SPEDA", ""));
    }

    @Test
    public void dayTableShowsPickedDate() {
        MainActivity main = open(context, 1);
        main.findViewById(R.id.RojButton).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 1 is the second month; the year chosen is a leap
        // year, so day 29 exists.
        picker.updateDate(2024, 1, 29);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] times = table("", 2, 29).split("\n");
        assertEquals(times[0], ((TextView) main.findViewById(R.id.speda)).getText().toString());
        assertEquals(times[5], ((TextView) main.findViewById(R.id.asha)).getText().toString());
    }
}
