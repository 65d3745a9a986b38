/*
 * Shows the bundled Quran PDF and keeps three tappable labels, for surah, juz and page, in step
 * with the page being viewed. onCreateView reads the saved page from the shared preferences file,
 * fills the labels, wires each label to a list dialog, and only then loads the PDF at that page.
 * Each page change recomputes the surah and juz indices through viewAdapter, rewrites the labels
 * and saves the page, so the next view opens there. The dialog records the tapped row and jumps
 * only when its button is pressed, converting the row to a PDF index in a way that depends on the
 * list kind.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import velnorio.mzory.daminbangaduhok.Quran.viewAdapter;
import velnorio.mzory.daminbangaduhok.R;

public class QuranFragment extends Fragment implements OnPageChangeListener, OnLoadCompleteListener {
    PDFView pdfView;
    Button change;
    ListView JuzSuratlistView;
    /**
     * Row last tapped in a dialog, shared by all three list kinds. It starts at 0 and only the
     * list's item listener writes it, so pressing the button without tapping uses the earlier
     * value.
     */
    int selected=0;
    public static final String MySharedPref = "MyPref";
    /**
     * These are static and are assigned in each onCreateView, so they hold the views from the
     * latest call, and onPageChanged writes to those.
     */
    public static TextView suratSP;
    public static TextView juzSP;
    public static TextView pageSP;
    /**
     * Built from resource arrays in onCreateView. The labels take items from them by index, and
     * the dialog's list displays them.
     */
    public static ArrayAdapter<CharSequence> juzN;
    public static ArrayAdapter<CharSequence> suratN;
    public static ArrayAdapter<CharSequence> pageN;
    /**
     * juzSel and suratSel are row indices into juzN and suratN. quranPage is the saved zero-based
     * PDF index, and pageSel is the printed page, which is that index plus 1.
     */
    int juzSel;
    int quranPage;
    int suratSel;
    int pageSel;
    String[] bajerAr;
    String[] lanAr;
    View rootView;
    private SharedPreferences bajerPref;
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    String region;
    String language;
    public static final String QURAN = "QURAN.pdf";
    private final String KEY_QURAN = "QURAN";

    public QuranFragment() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quran, container, false);

        // Uses the same "MyPref" file that the welcome fragments write, so the region and language
        // read here are whatever they last committed. Nothing saved yields empty strings.
        bajerPref = rootView.getContext().getSharedPreferences(
                MySharedPref, Context.MODE_PRIVATE);
        bajerAr = getResources().getStringArray(R.array.bajerArray);
        lanAr = getResources().getStringArray(R.array.lanArray);
        region = bajerPref.getString(KEY_BAJER, "");
        language = bajerPref.getString(KEY_LAN, "");

        // With no saved value the default is 0, so the first run opens the PDF at its first page.
        quranPage = bajerPref.getInt(KEY_QURAN, 0);
        pageSP = rootView.findViewById(R.id.page);
        suratSP = rootView.findViewById(R.id.suratSP);
        juzSP = rootView.findViewById(R.id.juz);

        suratN = ArrayAdapter.createFromResource(rootView.getContext(),
                R.array.suratNames, android.R.layout.simple_dropdown_item_1line);
        juzN = ArrayAdapter.createFromResource(rootView.getContext(),
                R.array.juzNumber, android.R.layout.simple_dropdown_item_1line);
        pageN = ArrayAdapter.createFromResource(rootView.getContext(),
                R.array.quranPageNum, android.R.layout.simple_dropdown_item_1line);
        // The new instance is not kept, and the lookups below are called as static methods of
        // viewAdapter.
        new viewAdapter(rootView.getContext());
        pdfView = rootView.findViewById(R.id.pdfView);

        // The lookups take the zero-based PDF index plus 1, the printed page, as onPageChanged does,
        // and the jumps in JuzSuratMessage subtract 1 again. For example, index 0 is looked up as 1.
        suratSel = viewAdapter.getSurahPage(pdfView.getCurrentPage() + 1);
        juzSel = viewAdapter.GetJuz(pdfView.getCurrentPage() + 1);

        suratSP.setText(suratN.getItem(suratSel));
        juzSP.setText(juzN.getItem(juzSel));
        // Shows the stored zero-based index as it is, while onPageChanged later writes the index
        // plus 1.
        pageSP.setText(quranPage + "");

        // All three labels open the same dialog. The argument picks the list: 0 for juz, 1 for
        // surah, and any other value for page.
        juzSP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuzSuratMessage(0);
            }
        });
        suratSP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuzSuratMessage(1);
            }
        });
        pageSP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JuzSuratMessage(2);
            }
        });

        // The PDF loads after the labels are bound, because the registered page-change callback
        // writes to them.
        displayFromAsset();

        return rootView;
    }

    /**
     * Opens the asset at quranPage with vertical swiping, and registers this fragment for
     * page-change and load callbacks.
     */
    private void displayFromAsset() {
        pdfView.fromAsset(QURAN)
                .defaultPage(quranPage)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .load();

    }

    /**
     * PDFView passes a zero-based page. For example, page 5 shows 6 and looks up juz and surah
     * with 6. The raw page is stored with commit, which writes synchronously, so the next
     * onCreateView opens at it.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        suratSel = viewAdapter.getSurahPage(pdfView.getCurrentPage() + 1);
        juzSel = viewAdapter.GetJuz(pdfView.getCurrentPage() + 1);
        pageSel = page + 1;
        suratSP.setText(suratN.getItem(suratSel));
        juzSP.setText(juzN.getItem(juzSel));
        pageSP.setText(pageSel + "");

        bajerPref.edit().putInt(KEY_QURAN, page).commit();
    }

    /**
     * Required by OnLoadCompleteListener, and left empty.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Builds a cancellable, untitled dialog whose list shows juz, surah or page entries as chosen
     * by id, and scrolls the list to the current position. The list and button fields are rebound
     * to this dialog's views on each call, and new listeners are attached each time.
     */
    private void JuzSuratMessage(final int id) {
        final Dialog dialog = new Dialog(rootView.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.juz_surat_message);
        dialog.setCancelable(true);

        JuzSuratlistView = dialog.findViewById(R.id.juz_surat_list);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        change = dialog.findViewById(R.id.juz_surat_changebtn);
        if (id == 0) {
            JuzSuratlistView.setAdapter(juzN);
            // Only the juz list marks its row as checked; the other two lists just scroll.
            JuzSuratlistView.setSelection(juzSel);
            JuzSuratlistView.setItemChecked(juzSel, true);
        } else if (id == 1) {
            JuzSuratlistView.setAdapter(suratN);
            JuzSuratlistView.setSelection(suratSel);

        } else {
            JuzSuratlistView.setAdapter(pageN);
            JuzSuratlistView.setSelection(pageSel);
        }

        // The first two language entries share the ghorin label. Any other value, including the
        // empty default, gets aghorin.
        if (language.equals(lanAr[0])) {
            change.setText(R.string.ghorin);
        } else if (language.equals(lanAr[1])) {
            change.setText(R.string.ghorin);
        } else {
            change.setText(R.string.aghorin);
        }

        JuzSuratlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping only records the row, and the PDF moves when the button is pressed.
                selected = position;
            }
        });

        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("selected",selected+"");
                if (id == 0) {
                    // The lookups return printed pages, and subtracting 1 turns them back into a
                    // PDF index. Row 10 of the page list reads page 11, so it jumps to index 10.
                    pdfView.jumpTo(viewAdapter.GetJuzPage(selected) - 1);
                } else if (id == 1) {
                    pdfView.jumpTo(viewAdapter.getSurah(selected) - 1);
                } else {
                    // A page row's index already equals the PDF index, so it is passed through
                    // unchanged.
                    pdfView.jumpTo(selected);
                }

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
