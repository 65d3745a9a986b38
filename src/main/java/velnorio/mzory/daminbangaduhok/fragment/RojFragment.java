/*
 * Shows the six daily prayer times for a date, starting with today, and lets the user change the
 * date through a picker button. onCreateView binds the time and title labels and reads the saved
 * language to choose the title strings and button prefix. It then calls setTime with today's date.
 * setTime builds a Times object for a year, one-based month and day, and copies its six strings
 * into the labels. The picker starts from the last picked date, held in year1, month1 and day1,
 * and each pick calls setTime again.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import velnorio.mzory.daminbangaduhok.R;
import velnorio.mzory.daminbangaduhok.Times;

import java.util.Calendar;

import org.json.JSONObject;

public class RojFragment extends Fragment {
    public static final String MySharedPref = "MyPref";

    /**
     * These six labels hold the times that setTime copies from Times.
     */
    TextView speda;
    TextView rojhalat;
    TextView nivro;
    TextView evar;
    TextView maxrab;
    TextView asha;
    /**
     * These six labels hold the prayer names, whose strings depend on the saved language.
     */
    TextView tspeda;
    TextView trojhalat;
    TextView tnivro;
    TextView tevar;
    TextView tmaxrab;
    TextView tasha;
    TextView roj;
    String[] time;
    Calendar calendar;
    String region;
    String language;
    String[] lanAr;
    String[] bajerAr;
    String city;
    /**
     * Today's date as Calendar reports it, so month is zero-based.
     */
    int year;
    int month;
    int day;
    TextView date;
    Times TimesC;
    int hour;
    int minute;
    int second;
    private SharedPreferences bajerPref;
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private final String KEY_CITY = "CITY";
    int fajrHour;
    int fajrMinute;
    int sunriseHour;
    int sunriseMinute;
    int dhuhrHour;
    int dhuhrMinute;
    int asrHour;
    int asrMinute;
    int maghribHour;
    int maghribMinute;
    int ishaHour;
    int ishaMinute;
    String[] fajrTimes;
    String[] sunriseTimes;
    String[] dhuhrTimes;
    String[] asrTimes;
    String[] maghribTimes;
    String[] ishaTimes;
    /**
     * rojakeText is the prefix of the date button's text. It, keshaText and errorText are chosen
     * per language in onCreateView.
     */
    String rojakeText;
    String keshaText;
    String errorText;
    String spes;
    String rojs;
    String nivs;
    String evas;
    String maxs;
    String ashs;
    int mon;
    /**
     * The date the picker last returned, or today at first. The month is zero-based, as
     * DatePickerDialog expects, and these values seed the next picker.
     */
    int year1;
    int month1;
    int day1;
    Thread thread;
    Thread second1;
    JSONObject obj;
    FragmentManager fragmentManager;
    private Fragment fragment = null;

    public RojFragment() {
        // Empty constructor required for fragment subclasses
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.roj_fragment, container, false);

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so March gives 2, and 1 is added before the value reaches
        // setTime or the button text.
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        calendar.get(Calendar.DAY_OF_WEEK);

        speda = rootView.findViewById(R.id.speda);
        rojhalat = rootView.findViewById(R.id.rojhalat);
        nivro = rootView.findViewById(R.id.nivro);
        evar = rootView.findViewById(R.id.evar);
        maxrab = rootView.findViewById(R.id.maxrab);

        asha = rootView.findViewById(R.id.asha);
        Button rojbtn = rootView.findViewById(R.id.RojButton);

        tspeda = rootView.findViewById(R.id.tspeda);
        trojhalat = rootView.findViewById(R.id.trojhalat);
        tnivro = rootView.findViewById(R.id.tnivro);
        tevar = rootView.findViewById(R.id.tevar);
        tmaxrab = rootView.findViewById(R.id.tmaxrab);
        tasha = rootView.findViewById(R.id.tasha);

        bajerPref = rootView.getContext().getSharedPreferences(
                MySharedPref, Context.MODE_PRIVATE);

        lanAr = getResources().getStringArray(R.array.lanArray);
        bajerAr = getResources().getStringArray(R.array.bajerArray);

        region = bajerPref.getString(KEY_BAJER, "");
        language = bajerPref.getString(KEY_LAN, "");
        // The saved city is read with an empty default, and the welcome region screen resets it to
        // empty on each region change.
        city = bajerPref.getString(KEY_CITY, "");

        // The saved language is compared with lanArray entries 0 and 1. Any other value, including
        // the empty default when nothing is saved, takes the third set of strings.
        if (language.equals(lanAr[0])) {
            tspeda.setText(getResources().getString(R.string.spe));
            trojhalat.setText(getResources().getString(R.string.rojh));
            tnivro.setText(getResources().getString(R.string.niv));
            tevar.setText(getResources().getString(R.string.eva));
            tmaxrab.setText(getResources().getString(R.string.max));
            tasha.setText(getResources().getString(R.string.ash));
            rojakeText = getResources().getString(R.string.rojake_halbjerda);
            keshaText = getResources().getString(R.string.kesha);
            errorText = getResources().getString(R.string.roj_error);
        } else if (language.equals(lanAr[1])) {
            tspeda.setText(getResources().getString(R.string.hspe));
            trojhalat.setText(getResources().getString(R.string.hrojh));
            tnivro.setText(getResources().getString(R.string.hniv));
            tevar.setText(getResources().getString(R.string.heva));
            tmaxrab.setText(getResources().getString(R.string.hmax));
            tasha.setText(getResources().getString(R.string.hash));
            rojakeText = getResources().getString(R.string.hrojake_halbjera);
            keshaText = getResources().getString(R.string.keshas);
            errorText = getResources().getString(R.string.sroj_error);
        } else {
            tspeda.setText(getResources().getString(R.string.aspe));
            trojhalat.setText(getResources().getString(R.string.arojh));
            tnivro.setText(getResources().getString(R.string.aniv));
            tevar.setText(getResources().getString(R.string.aeva));
            tmaxrab.setText(getResources().getString(R.string.amax));
            tasha.setText(getResources().getString(R.string.aash));
            rojakeText = getResources().getString(R.string.arojake_halbjerda);
            keshaText = getResources().getString(R.string.keshaa);
            errorText = getResources().getString(R.string.aroj_error);
        }

        // For 5 March this calls setTime(year, 3, 5), and the button reads the prefix followed by
        // " : 5/3".
        setTime(year, month + 1, day);
        rojbtn.setText(rojakeText + " : " + day + "/" + (month + 1));

        // Copying today into these fields makes the first picker open on today.
        day1 = day;
        month1 = month;
        year1 = year;

        rojbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Show the selected date on the button
                                String date = String.valueOf(dayOfMonth) + "/"
                                        + String.valueOf(monthOfYear + 1);
                                // Keeping the pick here makes the next picker open on the same
                                // date rather than on today.
                                month1 = monthOfYear;
                                day1 = dayOfMonth;
                                year1 = year;
                                setTime(year1, month1 + 1, day1);
                                rojbtn.setText(rojakeText + " : " + date);
                            }
                        }, year1, month1, day1);
                dpd.setTitle("Calender");
                dpd.show();
            }
        });

        return rootView;
    }

    /**
     * Expects a one-based month, since both callers pass month plus 1. Each call builds a fresh
     * Times with the fragment's context and replaces all six cached strings and labels, so the
     * labels always show a single date.
     */
    public void setTime(int y, int m, int d) {
        TimesC = new Times(getContext(), y, m, d);
        spes = TimesC.getSpes();
        rojs = TimesC.getRojs();
        nivs = TimesC.getNivs();
        evas = TimesC.getEvas();
        maxs = TimesC.getMaxs();
        ashs = TimesC.getAshs();

        speda.setText(spes);
        rojhalat.setText(rojs);
        nivro.setText(nivs);
        evar.setText(evas);
        maxrab.setText(maxs);
        asha.setText(ashs);
    }

    /**
     * Shows a cancellable alert with the given title and message. Its OK button has an empty
     * handler, so pressing it only closes the alert.
     */
    public void ErrorMessage(String title, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(msg).setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                });
        AlertDialog alert = builder.create();
        alert.show();

    }
}
