/*
 * Robolectric tests of the Quran reader at drawer row 4, which keeps a zero-based page index in
 * MyPref under QURAN. openAt seeds that index before opening, assertShows checks that the PDF view
 * and the page, surah and juz labels agree, and choose picks a row in the list dialog of a label
 * and confirms it.
 */
package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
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
        // The index is zero-based: 440 opens page 441.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("QURAN", page).commit();
        return PrayerTimesTest.open(app, 4);
    }

    private String label(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    // The page drawn (the stand-in draws index + 1), its label, its surah and its juz agree.
    private void assertShows(MainActivity main, int page, int surah, int juz) {
        assertEquals(page, ((PDFView) main.findViewById(R.id.pdfView)).getCurrentPage() + 1);
        assertEquals(page + "", label(main, R.id.page));
        // surah is an index into suratNames.
        assertEquals(app.getResources().getStringArray(R.array.suratNames)[surah], label(main, R.id.suratSP));
        assertEquals(juz + "", label(main, R.id.juz));
    }

    private void choose(MainActivity main, int list, int row) {
        main.findViewById(list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The row click only selects; the change button applies it.
        shadowOf((ListView) dialog.findViewById(R.id.juz_surat_list)).performItemClick(row);
        dialog.findViewById(R.id.juz_surat_changebtn).performClick();
    }

    @Test
    public void opensAtTheStoredPageWithItsJuzAndSurah() {
        // Index 440 is page 441, in Ya-Sin and the 22nd juz.
        MainActivity main = openAt(440);
        // The page count comes from the PDF asset the reader loads.
        assertEquals(604, ((PDFView) main.findViewById(R.id.pdfView)).getPageCount());
        assertShows(main, 441, 35, 22);
    }

    @Test
    public void choosingASurahOrAPageRowJumpsToThatPage() {
        MainActivity main = openAt(0);
        choose(main, R.id.suratSP, 35);
        assertShows(main, 440, 35, 22);
        // Surah row 35 opens on page 440, so the stored index is 439.
        assertEquals(439, app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("QURAN", 0));
        // Row 99 of the page list reads 100: page 100, in An-Nisa and the fifth juz.
        choose(main, R.id.page, 99);
        assertShows(main, 100, 3, 5);
    }
}
