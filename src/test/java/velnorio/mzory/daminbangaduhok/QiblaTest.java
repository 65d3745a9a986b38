/*
 * Robolectric tests of the qibla screens at drawer row 3: the web finder when online, a retry
 * dialog when offline, the sensor compass of QiblaFragment and the text page of QiblaInfoFragment.
 * Network, location permission, last known location and sensors are set through Robolectric
 * shadows before the screen opens, so they are in place when it starts. shown returns the fragment
 * in frame_container, where every screen is swapped in.
 */
package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import velnorio.mzory.daminbangaduhok.fragment.QiblaFragment;
import velnorio.mzory.daminbangaduhok.fragment.QiblaFragmentMap;
import velnorio.mzory.daminbangaduhok.fragment.QiblaInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class QiblaTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void onlineLoadsTheFinder() {
        MainActivity main = PrayerTimesTest.open(app, 3);
        // ShadowWebView records the last URL passed to loadUrl.
        assertTrue(shadowOf((WebView) main.findViewById(R.id.qiblaView)).getLastLoadedUrl().contains("qiblafinder"));
    }

    @Test
    public void offlineDialogTriesAgain() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = PrayerTimesTest.open(app, 3);
        Fragment first = shown(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.qiblaInternet), shadowOf(dialog).getTitle().toString());
        // The positive button must rebuild the screen: assertNotSame shows a new QiblaFragmentMap
        // replaced the first one rather than the dialog just closing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof QiblaFragmentMap);
        assertNotSame(first, shown(main));
    }

    @Test
    public void compassTurnsTheNeedleByTheTrueHeading() {
        // Permission and a last known GPS fix at Duhok are set first so the compass can compute
        // the bearing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location duhok = new Location(LocationManager.GPS_PROVIDER);
        duhok.setLatitude(36.87);
        duhok.setLongitude(42.99);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, duhok);
        SensorManager sensors = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        // The fragment can register only for sensors the shadow SensorManager lists.
        shadowOf(sensors).addSensor(rotation);
        MainActivity main = PrayerTimesTest.start(app, 0);
        // commitNow attaches the fragment, and so registers its listener, before the event below
        // is sent.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new QiblaFragment()).commitNow();

        // Lying flat, turned a quarter clockwise: the top faces magnetic east.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0, 0, -0.70710677f, 0.70710677f}).setTimestamp(1).build());
        assertEquals("Heading: 90.0 degrees   ", ((TextView) main.findViewById(R.id.heading)).getText().toString());
        Location kaaba = new Location("");
        kaaba.setLatitude(21.422487);
        kaaba.setLongitude(39.826206);
        // The true heading adds the magnetic declination at Duhok for the current time to the
        // magnetic 90.
        float trueHeading = 90 + new GeomagneticField(36.87f, 42.99f, 0, System.currentTimeMillis()).getDeclination();
        // The needle's target angle is the bearing to the Kaaba minus the true heading; bearingTo
        // returns -180 to 180, and since the Kaaba lies south-west of Duhok the bearing is
        // negative, so 360 is added. The target is read by reflection from the rotation set on the
        // compass image.
        assertEquals(duhok.bearingTo(kaaba) + 360 - trueHeading,
                (float) ReflectionHelpers.<Float>getField(main.findViewById(R.id.imageCompass).getAnimation(), "mToDegrees"), 0.01);
    }

    @Test
    public void infoShowsTextsInTheStoredLanguage() {
        MainActivity main = PrayerTimesTest.open(app, 3);
        // The language is changed after the screen is open, so the info screen must read the
        // stored value when it opens, not when the qibla screen started.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("LAN", app.getResources().getStringArray(R.array.lanArray)[1]).commit();
        main.findViewById(R.id.zaniyari).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof QiblaInfoFragment);
        assertEquals(app.getString(R.string.hqibla1), ((TextView) main.findViewById(R.id.qibla1)).getText().toString());
        assertEquals(app.getString(R.string.hqibla3), ((TextView) main.findViewById(R.id.qibla3)).getText().toString());
    }
}
