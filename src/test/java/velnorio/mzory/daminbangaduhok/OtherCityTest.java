/*
 * Robolectric tests of the other-city page, run against a local PrayerTimesServer whose address is
 * stored under SERVICE. A typed city is trimmed, saved as CITY and downloaded to a file named
 * after it, from which the home screen shows the day's six times. An unknown name shows the kesha
 * dialog and stores nothing, and a CITY with no downloaded file leads back to the welcome flow. A
 * GPS fix resolved by a shadow Geocoder is downloaded in the same way. Because the result arrives
 * while the test waits, waitForStart polls the looper until an activity start or a titled dialog
 * appears.
 */
package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import prayerservice.PrayerTimesServer;

@RunWith(RobolectricTestRunner.class)
public class OtherCityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back for the URL.
        server = PrayerTimesServer.start(0);
        // Language index 0 makes the pages and dialogs use their first message set.
        pref.edit().putString("LAN", app.getResources().getStringArray(R.array.lanArray)[0])
                .putString("SERVICE", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port before the next test starts its own server.
        server.stop(0);
    }

    private WelcomeActivity lastPage() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        WelcomeTest.settle();
        // No town is stored, so next only moves forward: two clicks reach page 2, the other-city
        // page.
        welcome.findViewById(R.id.welcome_next).performClick();
        WelcomeTest.settle();
        welcome.findViewById(R.id.welcome_next).performClick();
        WelcomeTest.settle();
        return welcome;
    }

    private Intent waitForStart(WelcomeActivity welcome) throws InterruptedException {
        // Up to 100 rounds of 100 ms, about ten seconds, before giving up with null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next = shadowOf(welcome).getNextStartedActivity(); next != null;
                    next = shadowOf(welcome).getNextStartedActivity()) {
                // Intents without a component are skipped; only an explicit activity start counts.
                if (next.getComponent() != null) {
                    return next;
                }
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // A dialog with a non-empty title ends the wait with null, and the caller then
            // inspects that dialog.
            if (dialog != null && shadowOf(dialog).getTitle().length() > 0) {
                return null;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void typedCityOpensHomeWithItsTimes() throws Exception {
        WelcomeActivity welcome = lastPage();
        // With the space a keyboard leaves after a word.
        ((EditText) welcome.findViewById(R.id.EnterName)).setText("Mosul ");
        welcome.findViewById(R.id.checkCity).performClick();
        Intent next = waitForStart(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The typed "Mosul " is stored as "Mosul", so the name is trimmed before it is saved.
        assertEquals("Mosul", pref.getString("CITY", ""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Calendar today = Calendar.getInstance();
        // Month and day are not zero-padded, so month 3, day 7 gives the suffix "-3-7", to match
        // date_for.
        String date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        byte[] file = new FileInputStream(app.getFileStreamPath("Mosul.json")).readAllBytes();
        JSONArray items = new JSONObject(new String(file, StandardCharsets.UTF_8)).getJSONArray("items");
        JSONObject day = null;
        for (int i = 0; i < items.length(); i++) {
            // There is no break, so the last matching item wins. If none matches, day stays null
            // and the next loop throws.
            if (items.getJSONObject(i).getString("date_for").equals(date)) {
                day = items.getJSONObject(i);
            }
        }
        StringBuilder expected = new StringBuilder();
        for (String name : new String[]{"fajr", "shurooq", "dhuhr", "asr", "maghrib", "isha"}) {
            // Keeps the part before the first space and pads a single-digit hour, so a value such
            // as "4:35 am" becomes "04:35".
            String time = day.getString(name).split(" ")[0];
            expected.append(time.length() < 5 ? "0" + time : time).append("\n");
        }
        // The home screen lists the six times one per line, with a trailing newline.
        assertEquals(expected.toString(), ((TextView) main.findViewById(R.id.bangid)).getText().toString());
    }

    @Test
    public void unknownCityShowsError() throws Exception {
        WelcomeActivity welcome = lastPage();
        ((EditText) welcome.findViewById(R.id.EnterName)).setText("Atlantis");
        welcome.findViewById(R.id.checkCity).performClick();
        waitForStart(welcome);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(error);
        assertEquals(app.getString(R.string.kesha), shadowOf(error).getTitle().toString());
        // CITY stays empty after a failed lookup.
        assertEquals("", pref.getString("CITY", ""));
    }

    @Test
    public void missingCityFileSendsBackToWelcome() {
        // CITY is stored, but no file for it has been downloaded in this test.
        pref.edit().putString("CITY", "Mosul").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Implements(Geocoder.class)
    public static class BerlinGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setLocality(latitude > 52 ? "Berlin" : null);
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = BerlinGeocoder.class)
    public void detectedCityIsDownloaded() throws Exception {
        // Both permissions are granted so that getLastKnownLocation in GPSTracker does not throw
        // SecurityException.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.40);
        // This cached GPS fix is what GPSTracker's constructor reads first.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, berlin);
        WelcomeActivity welcome = lastPage();
        // The name field is left empty, and the city comes from the location fix instead.
        welcome.findViewById(R.id.checkCity).performClick();
        Intent next = waitForStart(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Berlin", pref.getString("CITY", ""));
        // The downloaded file is named after the detected city.
        assertTrue(app.getFileStreamPath("Berlin.json").exists());
    }
}
