/*
 * Robolectric tests of the settings, widget help, protection and about screens at drawer rows 7 to
 * 10. Each test opens its screen through PrayerTimesTest.open, presses buttons, and checks what
 * was saved in MyPref or the intent the activity started, read back with getNextStartedActivity.
 * The settings test also builds a MainActivity from the restart intent to see the new town and
 * language take effect.
 */
package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void savingTownAndLanguageRestartsWithThem() {
        // Row 7 is the settings screen; open stored the first town and language, so both choices
        // below are changes.
        MainActivity main = PrayerTimesTest.open(app, 7);
        main.findViewById(R.id.hawler).performClick();
        main.findViewById(R.id.arabi).performClick();
        main.findViewById(R.id.btn_save_bajer).performClick();
        // The arabi button maps to lanArray index 2 and hawler to bajerArray index 1.
        assertEquals(app.getResources().getStringArray(R.array.lanArray)[2], app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("LAN", ""));
        assertEquals(app.getResources().getStringArray(R.array.bajerArray)[1], app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("bajer", ""));

        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH) + 1;
        // With the new choices the home screen's first line comes from the "hsp" arrays of the
        // current month, not the plain "sp" arrays.
        int fajr = app.getResources().getIdentifier("hsp" + month, "array", app.getPackageName());
        assertTrue(text(home, R.id.bangid).startsWith(app.getResources().getStringArray(fajr)[today.get(Calendar.DAY_OF_MONTH) - 1] + "\n"));
        // The second block starts with the aspe label followed by a newline.
        assertTrue(text(home, R.id.bangid2).startsWith(app.getString(R.string.aspe) + "\n"));
    }

    @Test
    public void townScreenOpensForAnotherCity() throws Exception {
        Calendar today = Calendar.getInstance();
        // Writes a cached day file for Berlin with today's date as year-month-day, without zero
        // padding, and six times.
        try (FileOutputStream file = app.openFileOutput("Berlin.json", Context.MODE_PRIVATE)) {
            file.write(("{\"items\": [{\"date_for\": \"" + today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-"
                    + today.get(Calendar.DAY_OF_MONTH) + "\", \"fajr\": \"5:01 am\", \"shurooq\": \"6:30 am\", \"dhuhr\": \"12:05 pm\", "
                    + "\"asr\": \"2:40 pm\", \"maghrib\": \"4:55 pm\", \"isha\": \"6:20 pm\"}]}").getBytes());
        }
        // Only CITY is stored, with no town, so the home screen is expected to use the Berlin
        // file.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("LAN", app.getResources().getStringArray(R.array.lanArray)[0])
                .putString("CITY", "Berlin").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.displayView(7);
        shadowOf(Looper.getMainLooper()).idle();
        // -1 means no town radio button is checked, since the stored city is not one of the listed
        // towns.
        assertEquals(-1, ((RadioGroup) main.findViewById(R.id.bajer_radio)).getCheckedRadioButtonId());
    }

    @Test
    public void widgetHelpSearchesForThePhone() {
        MainActivity main = PrayerTimesTest.open(app, 8);
        assertEquals(app.getString(R.string.widget_1), text(main, R.id.widget_1));
        assertEquals(app.getString(R.string.widget_6), text(main, R.id.widget_6));
        ((EditText) main.findViewById(R.id.widget_search_edit_text)).setText("Galaxy A5");
        main.findViewById(R.id.widget_search_button).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The space in the model name appears as %20 in the search URI.
        assertTrue(search.getDataString().contains("Galaxy%20A5"));
    }

    @Test
    public void protectionOpensTheMakersScreen() {
        MainActivity main = PrayerTimesTest.open(app, 9);
        assertEquals(app.getString(R.string.prot_1), text(main, R.id.prot_1));
        assertEquals(app.getString(R.string.prot_2), text(main, R.id.prot_2));
        main.findViewById(R.id.prot_setting).performClick();
        // The protection button must start this fixed component class, named in full.
        assertEquals("com.huawei.systemmanager.optimize.process.ProtectActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutRatesSharesAndOpensThePage() {
        MainActivity main = PrayerTimesTest.open(app, 10);
        assertEquals(app.getString(R.string.barnama_text1), text(main, R.id.barnama_text1));
        main.findViewById(R.id.btn_rate).performClick();
        // Rating opens the store page for the app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Sharing starts a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        main.findViewById(R.id.facebook_button).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("fb://page/"));
    }
}
