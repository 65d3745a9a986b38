/*
 * Lets the user pick a region from a radio group and saves the matching bajerArray entry under
 * KEY_BAJER in the shared "MyPref" file, which QuranFragment and RojFragment read. On each check
 * change the listener first clears the saved city, then writes the region for the checked button.
 * Every write goes through its own editor and uses commit, which writes synchronously, so the
 * values are stored before the listener returns. The mapping from button to array index is written
 * out case by case and does not follow the order of the cases throughout.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import velnorio.mzory.daminbangaduhok.R;

public class WelcomeBajerFragment extends Fragment {
    public static final String MySharedPref = "MyPref";
    private SharedPreferences bajerPref;
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    /**
     * This key is cleared on each region change, so RojFragment then reads an empty city.
     */
    private final String KEY_CITY = "CITY";
    private String[] lanAr;
    private String language;
    private String message;

    public WelcomeBajerFragment() {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView;
        rootView = inflater.inflate(R.layout.fragment_welcome_bajer, container, false);

        bajerPref = rootView.getContext().getSharedPreferences(
                MySharedPref, Context.MODE_PRIVATE);
        RadioGroup bajerRadio = rootView.findViewById(R.id.bajer_radiow);
        language = bajerPref.getString(KEY_LAN, "");
        lanAr = getResources().getStringArray(R.array.lanArray);
        // This array must hold at least 33 entries, because the cases read indices 0 through 32.
        // It is final so that the anonymous listener can capture it.
        final String[] bajerAr = getResources().getStringArray(R.array.bajerArray);

        // The listener runs on every change of the checked button, so picking another region
        // overwrites the earlier one.
        bajerRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Runs before the switch, so the city is emptied even when the id matches no case.
                bajerPref.edit().putString(KEY_CITY, "").commit();
                // i is the id of the checked button. An id with no case here, such as -1 when the
                // group is cleared, leaves the saved region unchanged.
                switch (i) {

                    // The first three buttons map in order to entries 0, 1 and 2.
                    case R.id.duhokw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[0]).commit();
                        break;
                    case R.id.hawlerw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[1]).commit();
                        break;
                    case R.id.slemaniw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[2]).commit();
                        break;
                    // These two cases cross: akrew writes entry 4 and zakhow writes entry 3, so
                    // their order in the switch is not their order in the array.
                    case R.id.akrew:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[4]).commit();
                        break;
                    case R.id.zakhow:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[3]).commit();
                        break;

                    // From here each case writes the next entry, from amediw at 5 through the last
                    // case at 32.
                    case R.id.amediw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[5]).commit();
                        break;

                    case R.id.bardarashw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[6]).commit();
                        break;

                    case R.id.shekhanw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[7]).commit();
                        break;

                    case R.id.zarayanw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[8]).commit();
                        break;

                    case R.id.darbandikhanw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[9]).commit();
                        break;

                    case R.id.kfriw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[10]).commit();
                        break;

                    case R.id.halabchaw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[11]).commit();
                        break;

                    case R.id.qaladzew:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[12]).commit();
                        break;

                    case R.id.raniyaw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[13]).commit();
                        break;

                    case R.id.kalarw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[14]).commit();
                        break;

                    case R.id.Karkukw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[15]).commit();
                        break;

                    case R.id.Chamchamalw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[16]).commit();
                        break;


                    case R.id.pejowinw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[17]).commit();
                        break;


                    case R.id.sharazorw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[18]).commit();
                        break;


                    case R.id.saidsadiqw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[19]).commit();
                        break;


                    case R.id.sharbajerw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[20]).commit();
                        break;

                    case R.id.qaradaxw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[21]).commit();
                        break;

                    case R.id.dokanw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[22]).commit();
                        break;

                    case R.id.koyaw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[23]).commit();
                        break;

                    case R.id.sheladzew:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[24]).commit();
                        break;

                    case R.id.semelw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[25]).commit();
                        break;

                    case R.id.batifaw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[26]).commit();
                        break;

                    case R.id.hajiawaw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[27]).commit();
                        break;

                    case R.id.xalakanw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[28]).commit();
                        break;


                    case R.id.taqtaqw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[29]).commit();
                        break;


                    case R.id.soranw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[30]).commit();
                        break;


                    case R.id.qasrokw:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[31]).commit();
                        break;


                    // This writes entry 32, the highest index any case reads.
                    case R.id.qasre:
                        bajerPref.edit().putString(KEY_BAJER, bajerAr[32]).commit();
                        break;

                }
            }
        });


        return rootView;
    }
}
