package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openAt(int page) {
        app.getSharedPreferences("MyPref", 0).edit().putInt("QURAN", page).commit();
        return PrayerTimesTest.open(app, 4);
    }

    private String label(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void opensAtTheStoredPageWithItsJuzAndSurah() {
        // Index 48 shows page 50, where Al Imran starts, in the third juz.
        MainActivity main = openAt(48);
        assertEquals(604, ((PDFView) main.findViewById(R.id.pdfView)).getPageCount());
        assertEquals("50", label(main, R.id.page));
        assertEquals(app.getResources().getStringArray(R.array.suratNames)[2], label(main, R.id.suratSP));
        assertEquals("3", label(main, R.id.juz));
    }

    @Test
    public void choosingASurahJumpsToItsFirstPage() {
        MainActivity main = openAt(0);
        main.findViewById(R.id.suratSP).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        ListView surahs = list.findViewById(R.id.juz_surat_list);
        shadowOf(surahs).performItemClick(17);
        list.findViewById(R.id.juz_surat_changebtn).performClick();
        assertEquals(app.getResources().getStringArray(R.array.suratNames)[17], label(main, R.id.suratSP));
        assertEquals("293", label(main, R.id.page));
        assertEquals(291, app.getSharedPreferences("MyPref", 0).getInt("QURAN", 0));
    }
}
