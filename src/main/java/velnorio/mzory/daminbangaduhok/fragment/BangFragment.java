/*
 * Shows the day's prayer times with a live 12-hour clock, the weekday, the Hijri date and a
 * countdown to the next prayer. onCreateView reads the chosen language from shared preferences,
 * picks matching labels, loads the times from Times and fills the views. It also leaves three
 * parallel five-entry arrays of keys, times and labels. From onResume until onPause a Handler runs
 * doWork and progress once a second, and progress turns each stored time into a Date through
 * getCalendar. Other helpers request location and notification permissions, create a notification
 * channel and write JSON to private files.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import velnorio.mzory.daminbangaduhok.GPSTracker;
import velnorio.mzory.daminbangaduhok.MainActivity;
import velnorio.mzory.daminbangaduhok.R;
import velnorio.mzory.daminbangaduhok.Times;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BangFragment extends Fragment {

    FragmentManager fragmentManager;
    MainActivity main;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment, normally the main thread, where the views may be touched.
     */
    Handler handler = new Handler();
    /**
     * Tick period in milliseconds for the onResume loop, so the clock and countdown refresh once a
     * second.
     */
    int delay = 1000;
    Date date1, date2;
    /**
     * Milliseconds until the next prayer as worked out by progress; one day (86,400,000) doubles
     * as the marker for "every prayer today has passed".
     */
    long nearest = 0;
    /**
     * Index into keys, times and rem of the next prayer, or 0 when the next one is tomorrow's
     * first.
     */
    int nearestIndex;
    GPSTracker gps;
    TextView clock, textView, textView1, bangRemaining, isldate, tjh, date, remainText;
    ProgressBar remain;
    int day, month, year, hours, minutes, seconds, asIndex;
    String hourText, minuteText, secondText, evas1, evas, rojs, rojs1, maxs, maxs1, ashs, ashs1, spes, spes1, nivs, nivs1, all, all1, region, language;
    SimpleDateFormat simpleDateFormat;
    private String city;
    private String[] bajerAr;
    private String[] lanAr;
    private String url = "https://muslimsalat.com/";
    Calendar calendar;
    private Fragment fragment = null;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    Runnable runnable;
    private View rootView;
    String[] rem;
    private SharedPreferences bangPref, bajerPref;
    /**
     * File name of the preferences holding the region and language under "bajer" and "LAN".
     */
    public static final String MySharedPref = "MyPref";
    private final String BangSharedPreference = "BangPref";
    private String[] times, keys;
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private final String KEY_SPEDA = "SPEDA";
    private final String KEY_NIVRO = "NIVRO";
    private final String KEY_EVAR = "EVAR";
    private final String KEY_MAXRAB = "MAXRAB";
    private final String KEY_ASHA = "ASHA";
    private final String KEY_CITY = "CITY";

    private SharedPreferences.Editor bangSharedPrefEditor;
    Times TimesC;
    String[] hijriDates;
    String permissionTitle, permissionMessage;
    LocationManager locationManager;
    LocationListener mLocationLis;



    public BangFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bang_fragment, container, false);
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12 for Times and the date
        // text.
        month += 1;
        year = calendar.get(Calendar.YEAR);
        // Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7) and is matched against those
        // constants in setDate.
        int number = calendar.get(Calendar.DAY_OF_WEEK);

        tjh = rootView.findViewById(R.id.jh);

        date = rootView.findViewById(R.id.date);
        bangRemaining = rootView.findViewById(R.id.remainBang);
        remain = rootView.findViewById(R.id.remain);

        // Uses 24-hour HH, which is why getCalendar converts the stored 12-hour times before
        // parsing with it.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        isldate = rootView.findViewById(R.id.islamic_date);

        textView = rootView.findViewById(R.id.bangid);
        textView1 = rootView.findViewById(R.id.bangid2);
        remainText = rootView.findViewById(R.id.remainText);
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        bajerAr = getResources().getStringArray(R.array.bajerArray);
        lanAr = getResources().getStringArray(R.array.lanArray);
        region = bajerPref.getString(KEY_BAJER, "");
        language = bajerPref.getString(KEY_LAN, "");
        bangPref = rootView.getContext().getSharedPreferences(BangSharedPreference, Context.MODE_PRIVATE);
        bangSharedPrefEditor = bangPref.edit();
        // POST_NOTIFICATIONS exists only from API 33; the channel is created at once if it is
        // already granted. The request uses code 101, which onRequestPermissionsResult does not
        // act on, since its switch only handles 99.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        101);
            } else {
                channel(getContext());
            }
        }
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        // A second path to channel, taken on any version when notifications are switched off for
        // the app.
        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            channel(getContext());
        }

        // The stored language is compared with the first two entries of lanArray; any other value,
        // including the empty default when nothing is saved, selects the third label set.
        if (language.equals(lanAr[0])) {
            spes1 = getResources().getString(R.string.spe);
            rojs1 = getResources().getString(R.string.rojh);
            nivs1 = getResources().getString(R.string.niv);
            evas1 = getResources().getString(R.string.eva);
            maxs1 = getResources().getString(R.string.max);
            ashs1 = getResources().getString(R.string.ash);
        } else if (language.equals(lanAr[1])) {
            spes1 = getResources().getString(R.string.hspe);
            rojs1 = getResources().getString(R.string.hrojh);
            nivs1 = getResources().getString(R.string.hniv);
            evas1 = getResources().getString(R.string.heva);
            maxs1 = getResources().getString(R.string.hmax);
            ashs1 = getResources().getString(R.string.hash);
            ashs1 = getResources().getString(R.string.hash);
        } else {
            spes1 = getResources().getString(R.string.aspe);
            rojs1 = getResources().getString(R.string.arojh);
            nivs1 = getResources().getString(R.string.aniv);
            evas1 = getResources().getString(R.string.aeva);
            maxs1 = getResources().getString(R.string.amax);
            ashs1 = getResources().getString(R.string.aash);
            ashs1 = getResources().getString(R.string.aash);
        }
        // Built for today's year, month (1 to 12) and day; its getters give the six time strings
        // used below and in progress.
        TimesC = new Times(getContext(), year, month, day);
        spes = TimesC.getSpes();
        rojs = TimesC.getRojs();
        nivs = TimesC.getNivs();
        evas = TimesC.getEvas();
        maxs = TimesC.getMaxs();
        ashs = TimesC.getAshs();
        tjh.setText(TimesC.getCity());
        // Five labels with sunrise left out, kept in the same order as keys and times set at the
        // end of this method, so one index picks a matching label, key and time.
        rem = new String[]{spes1, nivs1, evas1, maxs1, ashs1};
        main = new MainActivity();

        clock = rootView.findViewById(R.id.clock);
        setDate(number);
        // Builds two columns of six lines each, labels and times, both including sunrise, so that
        // row n of one TextView lines up with row n of the other.
        all1 = "";
        all = "";
        all = all + spes1 + "\n";
        all = all + rojs1 + "\n";
        all = all + nivs1 + "\n";
        all = all + evas1 + "\n";
        all = all + maxs1 + "\n";
        all = all + ashs1 + "\n";
        all1 = all1 + spes + "\n";
        all1 = all1 + rojs + "\n";
        all1 = all1 + nivs + "\n";
        all1 = all1 + evas + "\n";
        all1 = all1 + maxs + "\n";
        all1 = all1 + ashs + "\n";

        textView.setText(all1);
        textView1.setText(all);
        // keys and times must stay the same length and order as rem; progress reads all three with
        // one index and assumes the times rise from first to last.
        keys = new String[]{KEY_SPEDA, KEY_NIVRO, KEY_EVAR, KEY_MAXRAB, KEY_ASHA};
        times = new String[]{spes, nivs, evas, maxs, ashs};
        return rootView;

    }



    /**
     * Writes the localized weekday and the Gregorian day/month/year into the date view, then the
     * Hijri date. The weekday string comes from one of three sets using the same language test as
     * onCreateView. The Gregorian parts are not zero-padded.
     */
    public void setDate(int number) {
        String dayy = null;
        switch (number) {
            case Calendar.SUNDAY:
                if (language.equals(lanAr[0])) {
                    dayy = getResources().getString(R.string.ekshambi);
                } else if (language.equals(lanAr[1])) {
                    dayy = getResources().getString(R.string.hekshambi);
                } else {
                    dayy = getResources().getString(R.string.aekshambi);
                }
                break;
            case Calendar.MONDAY:
                if (language.equals(lanAr[0])) {
                    dayy = getResources().getString(R.string.doshambi);
                } else if (language.equals(lanAr[1])) {
                    dayy = getResources().getString(R.string.hdoshambi);
                } else {
                    dayy = getResources().getString(R.string.adoshambi);
                }
                break;
            case Calendar.TUESDAY:
                if (language.equals(lanAr[0])) {
                    dayy = getResources().getString(R.string.seshambi);
                } else if (language.equals(lanAr[1])) {
                    dayy = getResources().getString(R.string.hseshambi);
                } else {
                    dayy = getResources().getString(R.string.aseshambi);
                }
                break;
            case Calendar.WEDNESDAY:
                if (language.equals(lanAr[0])) {
                    dayy = getResources().getString(R.string.charshambi);
                } else if (language.equals(lanAr[1])) {
                    dayy = getResources().getString(R.string.hcharshambi);
                } else {
                    dayy = getResources().getString(R.string.acharshambi);
                }
                break;
            case Calendar.THURSDAY:
                if (language.equals(lanAr[0])) {
                    dayy = getResources().getString(R.string.penjshambi);
                } else if (language.equals(lanAr[1])) {
                    dayy = getResources().getString(R.string.hpenjshambi);
                } else {
                    dayy = getResources().getString(R.string.apenjshambi);
                }
                break;
            case Calendar.FRIDAY:
                if (language.equals(lanAr[0])) {
                    dayy = getResources().getString(R.string.aini);
                } else if (language.equals(lanAr[1])) {
                    dayy = getResources().getString(R.string.haini);
                } else {
                    dayy = getResources().getString(R.string.aaini);
                }
                break;
            case Calendar.SATURDAY:
                if (language.equals(lanAr[0])) {
                    dayy = getResources().getString(R.string.shambi);
                } else if (language.equals(lanAr[1])) {
                    dayy = getResources().getString(R.string.hshambi);
                } else {
                    dayy = getResources().getString(R.string.ashambi);
                }
                break;
        }
        date.setText(dayy + "  " + day + "/" + month + "/" + year);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // java.time and HijrahDate are only available from API 26, hence the else branch hides
            // the Hijri view on older devices.
            hijriDates = getResources().getStringArray(R.array.hijri);
            String yearH = HijrahDate.now().format(DateTimeFormatter.ofPattern("yyyy"));
            String dayH = HijrahDate.now().format(DateTimeFormatter.ofPattern("dd"));
            String monthH = HijrahDate.now().format(DateTimeFormatter.ofPattern("MM"));
            String hmonths = "";
            // "MM" gives "01" to "12", so parsing yields 1 to 12 and each case reads entry month
            // minus one; for example "09" gives 9 and hijriDates[8]. The array needs at least
            // twelve entries.
            int hijriMonth = Integer.parseInt(monthH);
            switch (hijriMonth) {
                case 1:
                    hmonths = hijriDates[0];
                    break;
                case 2:
                    hmonths = hijriDates[1];
                    break;
                case 3:
                    hmonths = hijriDates[2];
                    break;
                case 4:
                    hmonths = hijriDates[3];
                    break;
                case 5:
                    hmonths = hijriDates[4];
                    break;
                case 6:
                    hmonths = hijriDates[5];
                    break;
                case 7:
                    hmonths = hijriDates[6];
                    break;
                case 8:
                    hmonths = hijriDates[7];
                    break;
                case 9:
                    hmonths = hijriDates[8];
                    break;
                case 10:
                    hmonths = hijriDates[9];
                    break;
                case 11:
                    hmonths = hijriDates[10];
                    break;
                case 12:
                    hmonths = hijriDates[11];
                    break;
            }
            isldate.setText(dayH + " " + hmonths + " " + yearH);
        } else {
            isldate.setVisibility(View.GONE);
        }
    }

    /**
     * Runs each tick through main.runOnUiThread and writes the current time to the clock as
     * hh:mm:ss in 12-hour form without AM/PM. Any exception inside is printed and the tick
     * continues.
     */
    public void doWork() {
        main.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Date date = new Date();
                    hours = date.getHours();
                    minutes = date.getMinutes();
                    seconds = date.getSeconds();
                    // Once the day differs from the one shown (after midnight, or on a resume the
                    // next day), the fragment is replaced with a fresh instance so that the date
                    // and the day's times are reloaded.
                    if (date.getDate() != day) {
                        Fragment fragment = new BangFragment();
                        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
                    }
                    // Maps 24-hour to 12-hour: 13 becomes 1, 0 becomes 12, and 12 stays 12; each
                    // part is then zero-padded to two digits, so 13:05:07 shows as "01:05:07".
                    if (hours > 12) {
                        hours = hours - 12;
                    } else if (hours == 0) {
                        hours = 12;
                    }
                    if (hours < 10) {
                        hourText = "0" + hours;
                    } else {
                        hourText = String.valueOf(hours);
                    }
                    if (minutes < 10) {
                        minuteText = "0" + minutes;
                    } else {
                        minuteText = String.valueOf(minutes);
                    }
                    if (seconds < 10) {
                        secondText = "0" + seconds;
                    } else {
                        secondText = String.valueOf(seconds);
                    }
                    String textTime = hourText + ":" + minuteText + ":" + secondText;
                    clock.setText(textTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Finds the next of the five prayers and fills the countdown label, progress bar and
     * remaining-time text. It scans the times in order. A passed time resets nearest to one day
     * and the index to 0, and a future time is taken if it is no later than the current best.
     * Because the times rise, the first future prayer wins and an all-passed day ends with index 0
     * and one day.
     */
    public void progress() throws ParseException {
        Date date = new Date();
        nearest = 24 * 60 * 60 * 1000;
        for (int i = 0; i < 5; i++) {
            date1 = getCalendar(keys[i], times[i], 0);
            long difference = date1.getTime() - date.getTime();
            if (difference > 0) {
                if (difference <= nearest) {
                    nearest = difference;
                    nearestIndex = i;
                }
            } else {
                nearest = 24 * 60 * 60 * 1000;
                nearestIndex = 0;
            }
        }
        // Index 0 has two meanings. With nearest still one day, Isha has passed, so the span runs
        // from today's Isha to tomorrow's first prayer and nearest is recomputed against it.
        // Otherwise it is before the first prayer, so the span runs from yesterday's Isha to
        // today's first prayer.
        if (nearestIndex == 0) {
            if (nearest == 24 * 60 * 60 * 1000) {
                date1 = getCalendar(keys[4], times[4], 0);
                date2 = getCalendar(keys[0], times[0], 1);
                nearest = date2.getTime() - date.getTime();
            } else {
                date1 = getCalendar(keys[4], times[4], -1);
                date2 = getCalendar(keys[0], times[0], 0);
            }
        } else {
            // Between two prayers of the same day, the span is from the previous prayer to the
            // next one.
            date1 = getCalendar(keys[nearestIndex - 1], times[nearestIndex - 1], 0);
            date2 = getCalendar(keys[nearestIndex], times[nearestIndex], 0);
        }
        bangRemaining.setText(rem[nearestIndex]);
        // Span length in milliseconds; a nine-hour span is 32,400,000, far below the int limit.
        int max = (int) (date2.getTime() - date1.getTime()) ;
        // Bar max and progress are in whole minutes: max is the span and progress is the part
        // already elapsed. For a 300-minute span with 120 minutes left, this gives max 300 and
        // progress 180.
        remain.setMax(max/(60 * 1000));
        remain.setProgress((int) ((max - nearest) / (60 * 1000)));
        // Splits the remaining milliseconds into two-digit fields. For example, 5,025,000 ms is
        // 5,025 s, giving 45 seconds, 83 % 60 = 23 minutes and 1 hour, shown as "01:23:45".
        int secons = (int) (nearest / 1000) % 60;
        int min = (int) ((nearest / (1000 * 60)) % 60);
        int hr = (int) ((nearest / (1000 * 60 * 60)) % 24);
        String hours = hr < 10 ? "0" + hr : hr + "";
        String minute = min < 10 ? "0" + min : min + "";
        String secon = secons < 10 ? "0" + secons : secons + "";
        String textTime = hours + ":" + minute + ":" + secon;
        remainText.setText(textTime);
    }

    @Override
    public void onResume() {
        // The runnable re-posts itself before doing its work, so a thrown runtime exception in
        // doWork or progress still leaves the next tick scheduled. The first tick runs one second
        // after resume.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(runnable, delay);
                doWork();
                try {
                    progress();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, delay);
        super.onResume();
    }

    @Override
    public void onPause() {
        // The loop started in onResume stops here; the next resume starts it again.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    /**
     * A loop for a separate thread that calls doWork and progress once a second until the thread
     * is interrupted; errors other than interruption are ignored and the loop carries on.
     */
    class CountDownRunner implements Runnable {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    doWork();
                    progress();
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag when it throws, so the flag is set
                    // again to make the while condition end the loop.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Looks for "<fileName>.json" in the app's private files directory, the same place
     * openFileOutput writes in parseJsonData.
     */
    public boolean isFilePresent(Context context, String fileName) {
        String path = context.getFilesDir().getAbsolutePath() + "/" + fileName + ".json";
        File file = new File(path);
        return file.exists();
    }

    /**
     * Stores the locality from GPSTracker with spaces turned into underscores, for example "Abu
     * Dhabi" into "Abu_Dhabi". When no locality is found, city keeps its previous value and the
     * settings alert is shown instead.
     */
    private void getLocation() throws IOException, SecurityException {
        gps = new GPSTracker(getContext());
        String cityName = gps.getLocality(getContext());
        if (cityName != null) {
            city = cityName.replace(" ", "_");
        } else {
            gps.showSettingsAlert(getContext(), getActivity());
        }
    }

    /**
     * Builds a Date for the given prayer time on today shifted by days (-1 yesterday, 0 today, 1
     * tomorrow). The month in the date text is zero-padded and the day is not, which the parser
     * accepts for dd. The time must be "hh:mm" with two-digit hours, since characters 0 to 2 and 2
     * to 5 are cut out.
     */
    private Date getCalendar(String key, String time, int days) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        String month = calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String dateText = calendar.get(Calendar.YEAR) + "-" + month + "-" + calendar.get(Calendar.DATE);
        Date date;
        // Times are stored in 12-hour form; afternoon prayers get 12 hours added
        switch (key) {
            case "SPEDA":
                date = simpleDateFormat.parse(dateText + " " + time);
                break;
            // Hours 10 to 12 are kept as they are and any other hour gets 12 added. So "12:30"
            // stays "12:30" and "01:15" becomes "13:15".
            case "NIVRO":
                int hh = Integer.parseInt(time.substring(0, 2));
                if (hh < 12 && hh > 9) {
                    date = simpleDateFormat.parse(dateText + " " + time);
                } else if (hh == 12) {
                    date = simpleDateFormat.parse(dateText + " " + time);
                } else {
                    // hh + 12 is added as numbers before the string is joined, so hh 1 with ":15"
                    // gives "13:15", not "112:15".
                    String time2 = hh + 12 + time.substring(2, 5);
                    date = simpleDateFormat.parse(dateText + " " + time2);
                }
                break;
            default:
                // Every key other than SPEDA and NIVRO always gets 12 hours, so "04:30" becomes
                // "16:30".
                String time2 = Integer.parseInt(time.substring(0, 2)) + 12 + time.substring(2, 5);
                date = simpleDateFormat.parse(dateText + " " + time2);
                break;
        }
        return date;
    }

    void parseJsonData(String json, String file) {
        if (!isFilePresent(getContext(), file)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                jsonObject.getJSONArray("items");
                FileOutputStream fos = getContext().openFileOutput(file + ".json", Context.MODE_PRIVATE);
                // Closed however the write ends
                try (OutputStreamWriter osw = new OutputStreamWriter(fos)) {
                    osw.write(jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts a request,
     * showing a dialog with permissionTitle and permissionMessage first when the system asks for a
     * rationale. It then returns false at once, because the answer arrives later and
     * asynchronously.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {


            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(getContext())
                        .setTitle(permissionTitle)
                        .setMessage(permissionMessage)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted: start GPS location updates.
                    if (ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Asks for GPS fixes to mLocationLis at most every 400 ms with no minimum
                        // distance; the permission is checked again right before because
                        // requestLocationUpdates throws SecurityException without it.
                        locationManager.requestLocationUpdates
                                (LocationManager.GPS_PROVIDER, 400, 0, mLocationLis);
                    }
                }
            }
        }
    }

    /**
     * Creates the "bang12" channel with high importance on API 26 and later and does nothing on
     * older versions. Re-creating an existing channel id leaves its user-visible settings such as
     * importance unchanged.
     */
    private void channel(Context context) {
        NotificationChannel notificationChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel("bang12", "Bang", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Bang Channel");
            notificationChannel.enableVibration(true);

            // The first value is the delay before vibrating, then on and off alternate: wait 500
            // ms, vibrate 1000, pause 500, vibrate 1000, pause 500.
            notificationChannel.setVibrationPattern(new long[]{500, 1000, 500, 1000, 500});
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);

        }
    }

}
