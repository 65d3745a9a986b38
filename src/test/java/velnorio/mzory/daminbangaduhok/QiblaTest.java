package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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
        assertTrue(shadowOf((WebView) main.findViewById(R.id.qiblaView)).getLastLoadedUrl().contains("qiblafinder"));
    }

    @Test
    public void offlineDialogTriesAgain() {
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = PrayerTimesTest.open(app, 3);
        Fragment first = shown(main);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.qiblaInternet), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof QiblaFragmentMap);
        assertNotSame(first, shown(main));
    }

    @Test
    public void infoShowsTextsInTheStoredLanguage() {
        MainActivity main = PrayerTimesTest.open(app, 3);
        app.getSharedPreferences("MyPref", 0).edit().putString("LAN", app.getResources().getStringArray(R.array.lanArray)[1]).commit();
        main.findViewById(R.id.zaniyari).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof QiblaInfoFragment);
        assertEquals(app.getString(R.string.hqibla1), ((TextView) main.findViewById(R.id.qibla1)).getText().toString());
        assertEquals(app.getString(R.string.hqibla3), ((TextView) main.findViewById(R.id.qibla3)).getText().toString());
    }
}
