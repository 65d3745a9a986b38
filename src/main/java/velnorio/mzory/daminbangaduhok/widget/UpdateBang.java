/*
 * Computes six daily times for today from month tables, saves them, shows them on two home-screen
 * widget layouts and re-arms up to five exact alarms, all in one pass of a started service.
 * onStartCommand reads the date and the saved bajer and language choices, picks the label set, and
 * hands off to one of four table readers: setTimes, hsetTimes, ksetTimes or ssetTimes. The chosen
 * reader loads the month's six tables and takes today's row. It may shift every time by one or two
 * minutes, commits the strings to BangPref, and fills the RemoteViews whose widget mode flag is 0.
 * It then cancels and re-sets an alarm for each of five database records whose state is 0.
 * onStartCommand pushes both views, counts the run and stops the service. The readers share
 * instance fields, so onStartCommand must set day, month, the labels, widgetPre and the editor
 * before any reader runs.
 */
package velnorio.mzory.daminbangaduhok.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import velnorio.mzory.daminbangaduhok.AlarmReceiver;
import velnorio.mzory.daminbangaduhok.Alarms;
import velnorio.mzory.daminbangaduhok.Bangdan;
import velnorio.mzory.daminbangaduhok.BangdanDatabase;
import velnorio.mzory.daminbangaduhok.R;

import java.util.Calendar;

/**
 * Work happens only while onStartCommand runs. What lasts after that is what is committed to
 * SharedPreferences and the alarms handed to AlarmManager. The instance fields are scratch space
 * that every run reassigns before the readers use them.
 */
public class UpdateBang extends Service {
    /**
     * day is the day of the month (1–31) and month runs 1–12. month picks the table branch in each
     * reader, and day - 1 picks the row, so each month's table must hold one entry per day of that
     * month.
     */
    int day, month, spedaHour, spedaMinute, rojhalatHour, rojhalatMinute;
    /**
     * Hour and minute scratch values, filled by parsing an "HH:MM" string only in branches that
     * shift times. When no shift applies, setTimes, hsetTimes and ksetTimes never read them,
     * because the alarm code parses the strings again.
     */
    int nivroHour, nivroMinute, evarHour, evarMinute;
    int maxrabHour, maxrabMinute, ashaHour, ashaMinute;
    /**
     * Today's six times as "HH:MM" strings. After any shift they are the single source for the
     * saved preferences, both layouts and the alarm hours. All of these cut them with substring(0,
     * 2) and substring(3, 5), so each must keep at least five characters with the colon at index
     * 2.
     */
    String spedaTime, rojhalatTime, nivroTime, evarTime, maxrabTime, ashaTime;
    /**
     * Raw strings from the MyPref file, compared by equals against resource array entries and
     * never parsed.
     */
    String bajerValue, languageValue;
    /**
     * Resource arrays whose positions, not their text, drive the branching. lanArray needs at
     * least two entries. bajerArray needs at least sixteen, because a value that no earlier test
     * matches makes onStartCommand read bajerAr[15].
     */
    String[] bajerAr, lanArray;
    /**
     * Tables for the current month, reloaded on every reader call; entry day - 1 holds today's
     * time for each of the six.
     */
    String[] spedaArray, rojhalatArray, nivroArray, evarArray, maxrabArray, ashArray;

    /**
     * Preferences file holding the KEY_BAJER and KEY_LAN selections. It is public static, so other
     * classes can name the same file.
     */
    public static final String MySharedPref = "MyPref";    // bajer and language
    private SharedPreferences bajerPref;

    /**
     * Preferences file used only for the run counter stored under the key UpdateBangWidgetService.
     */
    private static final String SharedValue = "SharedValue";     // Service run count
    private SharedPreferences sharedPreferences;

    /**
     * File where each reader commits the six times under the KEY_* names below. The values stored
     * are the shifted ones, the same strings that go to the widgets and the alarms.
     */
    private final String BangSharedPreference = "BangPref";     // Bang Values
    private SharedPreferences bangPref;
    private Bangdan bangdan;
    private BangdanDatabase db;
    /**
     * Created in onStartCommand from bangPref. Each reader puts six strings into it and commits,
     * so calling a reader before onStartCommand has run would dereference a null editor.
     */
    private SharedPreferences.Editor bangSharedPrefEditor;
    /**
     * Reassigned for each of the five alarms, so between blocks it only holds the one most
     * recently built.
     */
    private PendingIntent pendingIntent;
    /**
     * One Intent object reused for all five alarms. Its KEY_ID extra is overwritten just before
     * each getBroadcast call, so each PendingIntent is built while the extra holds its own number.
     */
    private Intent intent;
    private AlarmManager alarmManager;

    /**
     * Keys inside the MyPref file for the bajer and language selections.
     */
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";

    /**
     * The "widget" preferences file. Its two int flags decide whether the vertical and horizontal
     * views receive text on this run.
     */
    private SharedPreferences widgetPre;
    /**
     * Keys under which the six times are stored in BangPref, one key per table.
     */
    private final String KEY_SPEDA = "SPEDA";
    private final String KEY_ROJHALAT = "ROJHALAT";
    private final String KEY_NIVRO = "NIVRO";
    private final String KEY_EVAR = "EVAR";
    private final String KEY_MAXRAB = "MAXRAB";
    private final String KEY_ASHA = "ASHA";

    /**
     * Both mode keys are read with default 0, so a widget whose flag was never written is filled
     * with labels and times.
     */
    private String SHARED_WIDGET = "widget";
    private String KEY_WIDGET_MODE = "widget_mode";
    private String KEY_WIDGET_MODE_HOR = "widget_mode_hor";
    /**
     * Labels chosen by languageValue in onStartCommand and written into the w* text views by every
     * reader.
     */
    String spedaName, rojhalatName, nivroName, evarName, maxrabName, ashaName;
    /**
     * Intent extra key carrying the alarm number 1–5. The same number is the PendingIntent request
     * code, which keeps the five broadcasts apart in AlarmManager.
     */
    private final String KEY_ID = "ID";

    /**
     * Returning null means clients cannot bind; the service is only driven through start requests
     * handled in onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only delegates to the superclass; the update work is in onStartCommand.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    private static final String log = "velnorio.mzory.daminbangaduhok1.widget";

    /**
     * Runs the whole update synchronously. The order is date and preferences first, then labels,
     * then a reader that saves, renders and schedules, then the widget push, the counter, and
     * stopSelf. The reader must run between the label choice and updateAppWidget, because it reads
     * the labels and writes into the views that are pushed afterwards.
     */
    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {

        // Each ComponentName stands for every placed instance of that provider, so one
        // updateAppWidget call below updates them all.
        ComponentName thisWidget = new ComponentName(UpdateBang.this, BangWidget.class);
        ComponentName thisWidgetHor = new ComponentName(UpdateBang.this, BangWidgetHor.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(UpdateBang.this);
        // Fresh RemoteViews for each layout on every run. They contain only the text the reader
        // sets, and updateAppWidget replaces the shown views with them.
        RemoteViews updateViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.widget_layout);
        RemoteViews updateViewsHor = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.widget_layout_hor);

        // Calendar.MONTH counts from 0, so 1 is added to match the 1–12 branches in the readers.
        // DATE is already 1-based and later becomes index day - 1. Example: 5 March gives month 3
        // and day 5, so row index 4 is read.
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DATE);
        month = 1 + calendar.get(Calendar.MONTH);

        // The file is opened and the resource arrays loaded on every run, so a changed selection
        // takes effect the next time the service starts.
        bajerPref = getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        bajerAr = getResources().getStringArray(R.array.bajerArray);
        lanArray = getResources().getStringArray(R.array.lanArray);
        // getString returns the supplied default when a key is missing, so bajerValue and
        // languageValue are never null and the equals calls below cannot throw on null.
        bajerValue = bajerPref.getString(KEY_BAJER, "");
        languageValue = bajerPref.getString(KEY_LAN, "");

        // Opened here because the readers test its mode flags without opening it themselves.
        widgetPre = getSharedPreferences(SHARED_WIDGET, Context.MODE_PRIVATE);

        // The editor created here is committed by whichever reader runs, so the stored times
        // always come from this run's table and shift.
        bangPref = getSharedPreferences(BangSharedPreference, Context.MODE_PRIVATE);    // Bang times
        bangSharedPrefEditor = bangPref.edit();

        // The first two lanArray entries select their own label sets. Any other value, including
        // one missing from the array, gets the third set, so some labels are always assigned.
        if (languageValue.equals(lanArray[0])) {
            spedaName = getResources().getString(R.string.spe);
            rojhalatName = getResources().getString(R.string.rojh);
            nivroName = getResources().getString(R.string.niv);
            evarName = getResources().getString(R.string.eva);
            maxrabName = getResources().getString(R.string.max);
            ashaName = getResources().getString(R.string.ash);
        } else if (languageValue.equals(lanArray[1])) {
            spedaName = getResources().getString(R.string.hspe);
            rojhalatName = getResources().getString(R.string.hrojh);
            nivroName = getResources().getString(R.string.hniv);
            evarName = getResources().getString(R.string.heva);
            maxrabName = getResources().getString(R.string.hmax);
            ashaName = getResources().getString(R.string.hash);
        } else {
            spedaName = getResources().getString(R.string.aspe);
            rojhalatName = getResources().getString(R.string.arojh);
            nivroName = getResources().getString(R.string.aniv);
            evarName = getResources().getString(R.string.aeva);
            maxrabName = getResources().getString(R.string.amax);
            ashaName = getResources().getString(R.string.aash);
        }

        // Routes by bajer position. Entries 0 and 3–7 share the first table set, and setTimes then
        // shifts entry 3 by +1, entries 4–6 by -2 and entry 7 by -1 minutes. Entries 1 and 15 have
        // their own tables. Every other value, matched or not, goes to ssetTimes.
        if (bajerValue.equals(bajerAr[0]) || bajerValue.equals(bajerAr[3]) || bajerValue.equals(bajerAr[4]) || bajerValue.equals(bajerAr[5]) ||
                bajerValue.equals(bajerAr[6]) || bajerValue.equals(bajerAr[7])) {
            setTimes(updateViews, updateViewsHor);
        } else if (bajerValue.equals(bajerAr[1])) {
            hsetTimes(updateViews, updateViewsHor);
        } else if (bajerValue.equals(bajerAr[15])) {
            ksetTimes(updateViews, updateViewsHor);
        } else {
            ssetTimes(updateViews, updateViewsHor);
        }

        // Runs only after the reader returns. If the reader throws, for example on a short table
        // or a malformed time, neither widget is updated and the counter below is not incremented.
        manager.updateAppWidget(thisWidget, updateViews);
        manager.updateAppWidget(thisWidgetHor, updateViewsHor);

        // Run counter: the read defaults to 0, so the first run stores 1, and commit writes it
        // before the service stops.
        sharedPreferences = getSharedPreferences(SharedValue, Context.MODE_PRIVATE);            //  Number of times service Started
        int Value = sharedPreferences.getInt("UpdateBangWidgetService", 0) + 1;
        sharedPreferences.edit().putInt("UpdateBangWidgetService", Value).commit();
        // Ends the service after this single pass, so each later refresh needs a new start
        // request.
        stopSelf();

        return START_STICKY;
    }

    /**
     * Reader for bajer entries 0 and 3–7. It uses the sp/ro/ni/ev/ma/as month tables and applies
     * the entry's minute shift before saving, rendering and scheduling. Entry 0 keeps the table
     * times unchanged.
     */
    public void setTimes(RemoteViews updateViews, RemoteViews updateViewsHor) {

        // Calendar yields month 1–12, so exactly one of the twelve branches assigns the six arrays
        // before they are indexed below.
        if (month == 1) {
            spedaArray = getResources().getStringArray(R.array.sp1);
            rojhalatArray = getResources().getStringArray(R.array.ro1);
            nivroArray = getResources().getStringArray(R.array.ni1);
            evarArray = getResources().getStringArray(R.array.ev1);
            maxrabArray = getResources().getStringArray(R.array.ma1);
            ashArray = getResources().getStringArray(R.array.as1);

        } else if (month == 2) {
            spedaArray = getResources().getStringArray(R.array.sp2);
            rojhalatArray = getResources().getStringArray(R.array.ro2);
            nivroArray = getResources().getStringArray(R.array.ni2);
            evarArray = getResources().getStringArray(R.array.ev2);
            maxrabArray = getResources().getStringArray(R.array.ma2);
            ashArray = getResources().getStringArray(R.array.as2);

        } else if (month == 3) {
            spedaArray = getResources().getStringArray(R.array.sp3);
            rojhalatArray = getResources().getStringArray(R.array.ro3);
            nivroArray = getResources().getStringArray(R.array.ni3);
            evarArray = getResources().getStringArray(R.array.ev3);
            maxrabArray = getResources().getStringArray(R.array.ma3);
            ashArray = getResources().getStringArray(R.array.as3);

        } else if (month == 4) {
            spedaArray = getResources().getStringArray(R.array.sp4);
            rojhalatArray = getResources().getStringArray(R.array.ro4);
            nivroArray = getResources().getStringArray(R.array.ni4);
            evarArray = getResources().getStringArray(R.array.ev4);
            maxrabArray = getResources().getStringArray(R.array.ma4);
            ashArray = getResources().getStringArray(R.array.as4);

        } else if (month == 5) {
            spedaArray = getResources().getStringArray(R.array.sp5);
            rojhalatArray = getResources().getStringArray(R.array.ro5);
            nivroArray = getResources().getStringArray(R.array.ni5);
            evarArray = getResources().getStringArray(R.array.ev5);
            maxrabArray = getResources().getStringArray(R.array.ma5);
            ashArray = getResources().getStringArray(R.array.as5);

        } else if (month == 6) {
            spedaArray = getResources().getStringArray(R.array.sp6);
            rojhalatArray = getResources().getStringArray(R.array.ro6);
            nivroArray = getResources().getStringArray(R.array.ni6);
            evarArray = getResources().getStringArray(R.array.ev6);
            maxrabArray = getResources().getStringArray(R.array.ma6);
            ashArray = getResources().getStringArray(R.array.as6);

        } else if (month == 7) {
            spedaArray = getResources().getStringArray(R.array.sp7);
            rojhalatArray = getResources().getStringArray(R.array.ro7);
            nivroArray = getResources().getStringArray(R.array.ni7);
            evarArray = getResources().getStringArray(R.array.ev7);
            maxrabArray = getResources().getStringArray(R.array.ma7);
            ashArray = getResources().getStringArray(R.array.as7);

        } else if (month == 8) {
            spedaArray = getResources().getStringArray(R.array.sp8);
            rojhalatArray = getResources().getStringArray(R.array.ro8);
            nivroArray = getResources().getStringArray(R.array.ni8);
            evarArray = getResources().getStringArray(R.array.ev8);
            maxrabArray = getResources().getStringArray(R.array.ma8);
            ashArray = getResources().getStringArray(R.array.as8);

        } else if (month == 9) {
            spedaArray = getResources().getStringArray(R.array.sp9);
            rojhalatArray = getResources().getStringArray(R.array.ro9);
            nivroArray = getResources().getStringArray(R.array.ni9);
            evarArray = getResources().getStringArray(R.array.ev9);
            maxrabArray = getResources().getStringArray(R.array.ma9);
            ashArray = getResources().getStringArray(R.array.as9);

        } else if (month == 10) {
            spedaArray = getResources().getStringArray(R.array.sp10);
            rojhalatArray = getResources().getStringArray(R.array.ro10);
            nivroArray = getResources().getStringArray(R.array.ni10);
            evarArray = getResources().getStringArray(R.array.ev10);
            maxrabArray = getResources().getStringArray(R.array.ma10);
            ashArray = getResources().getStringArray(R.array.as10);

        } else if (month == 11) {
            spedaArray = getResources().getStringArray(R.array.sp11);
            rojhalatArray = getResources().getStringArray(R.array.ro11);
            nivroArray = getResources().getStringArray(R.array.ni11);
            evarArray = getResources().getStringArray(R.array.ev11);
            maxrabArray = getResources().getStringArray(R.array.ma11);
            ashArray = getResources().getStringArray(R.array.as11);

        } else if (month == 12) {
            spedaArray = getResources().getStringArray(R.array.sp12);
            rojhalatArray = getResources().getStringArray(R.array.ro12);
            nivroArray = getResources().getStringArray(R.array.ni12);
            evarArray = getResources().getStringArray(R.array.ev12);
            maxrabArray = getResources().getStringArray(R.array.ma12);
            ashArray = getResources().getStringArray(R.array.as12);
        }

        // day - 1 turns the 1-based date into an index. A table shorter than its month throws
        // ArrayIndexOutOfBoundsException on the missing days.
        spedaTime = spedaArray[day - 1];
        rojhalatTime = rojhalatArray[day - 1];
        nivroTime = nivroArray[day - 1];
        evarTime = evarArray[day - 1];
        maxrabTime = maxrabArray[day - 1];
        ashaTime = ashArray[day - 1];

        // Entry 3 adds one minute to every time. Characters 0–1 and 3–4 are parsed as integers, so
        // every table entry must be "HH:MM" with two-digit fields.
        if (bajerValue.equals(bajerAr[3])) {

            spedaHour = Integer.parseInt(spedaTime.substring(0, 2));
            spedaMinute = Integer.parseInt(spedaTime.substring(3, 5));

            rojhalatHour = Integer.parseInt(rojhalatTime.substring(0, 2));
            rojhalatMinute = Integer.parseInt(rojhalatTime.substring(3, 5));

            nivroHour = Integer.parseInt(nivroTime.substring(0, 2));
            nivroMinute = Integer.parseInt(nivroTime.substring(3, 5));

            evarHour = Integer.parseInt(evarTime.substring(0, 2));
            evarMinute = Integer.parseInt(evarTime.substring(3, 5));

            maxrabHour = Integer.parseInt(maxrabTime.substring(0, 2));
            maxrabMinute = Integer.parseInt(maxrabTime.substring(3, 5));

            ashaHour = Integer.parseInt(ashaTime.substring(0, 2));
            ashaMinute = Integer.parseInt(ashaTime.substring(3, 5));

            // The shift is applied to minutes only; the hour changes only through the carry checks
            // that follow.
            spedaMinute++;
            rojhalatMinute++;
            nivroMinute++;
            evarMinute++;
            maxrabMinute++;
            ashaMinute++;

            // Carry when the minute reaches 60. Example: "05:59" plus one gives minute 60, so hour
            // 6 and minute 60 % 60 = 0.
            if (spedaMinute > 59) {
                spedaHour++;
                spedaMinute = spedaMinute % 60;
            }
            if (rojhalatMinute > 59) {
                rojhalatHour++;
                rojhalatMinute = rojhalatMinute % 60;
            }
            if (nivroMinute > 59) {
                nivroHour++;
                nivroMinute = nivroMinute % 60;
            }
            if (evarMinute > 59) {
                evarHour++;
                evarMinute = evarMinute % 60;
            }
            if (maxrabMinute > 59) {
                maxrabHour++;
                maxrabMinute = maxrabMinute % 60;
            }
            if (ashaMinute > 59) {
                ashaHour++;
                ashaMinute = ashaMinute % 60;
            }

            // Hours are rebuilt with a literal "0" prefix and minutes padded below 10, so "06:00"
            // is five characters only for a one-digit hour. nivro gets no prefix and keeps five
            // characters only with a two-digit hour such as 12.
            spedaTime = "0" + spedaHour + ":" + (spedaMinute < 10 ? "0" + spedaMinute : spedaMinute);
            rojhalatTime = "0" + rojhalatHour + ":" + (rojhalatMinute < 10 ? "0" + rojhalatMinute : rojhalatMinute);
            nivroTime = nivroHour + ":" + (nivroMinute < 10 ? "0" + nivroMinute : nivroMinute);
            evarTime = "0" + evarHour + ":" + (evarMinute < 10 ? "0" + evarMinute : evarMinute);
            maxrabTime = "0" + maxrabHour + ":" + (maxrabMinute < 10 ? "0" + maxrabMinute : maxrabMinute);
            ashaTime = "0" + ashaHour + ":" + (ashaMinute < 10 ? "0" + ashaMinute : ashaMinute);

        } else if (bajerValue.equals(bajerAr[4]) || bajerValue.equals(bajerAr[5]) || bajerValue.equals(bajerAr[6])) {

            // Entries 4, 5 and 6 subtract two minutes from every time, re-parsing the table
            // strings rather than reusing any earlier values.
            spedaHour = Integer.parseInt(spedaTime.substring(0, 2));
            spedaMinute = Integer.parseInt(spedaTime.substring(3, 5));

            rojhalatHour = Integer.parseInt(rojhalatTime.substring(0, 2));
            rojhalatMinute = Integer.parseInt(rojhalatTime.substring(3, 5));

            nivroHour = Integer.parseInt(nivroTime.substring(0, 2));
            nivroMinute = Integer.parseInt(nivroTime.substring(3, 5));

            evarHour = Integer.parseInt(evarTime.substring(0, 2));
            evarMinute = Integer.parseInt(evarTime.substring(3, 5));

            maxrabHour = Integer.parseInt(maxrabTime.substring(0, 2));
            maxrabMinute = Integer.parseInt(maxrabTime.substring(3, 5));

            ashaHour = Integer.parseInt(ashaTime.substring(0, 2));
            ashaMinute = Integer.parseInt(ashaTime.substring(3, 5));

            // Minutes may go negative here; the borrow checks below bring them back into 0–59.
            spedaMinute = spedaMinute - 2;
            rojhalatMinute = rojhalatMinute - 2;
            nivroMinute = nivroMinute - 2;
            evarMinute = evarMinute - 2;
            maxrabMinute = maxrabMinute - 2;
            ashaMinute = ashaMinute - 2;

            // Borrow one hour when the minute goes below zero. Example: "05:01" minus two gives
            // minute -1, so hour 4 and minute 59, written "04:59".
            if (spedaMinute < 0) {
                spedaHour--;
                spedaMinute = spedaMinute + 60;
            }
            if (rojhalatMinute < 0) {
                rojhalatHour--;
                rojhalatMinute = rojhalatMinute + 60;
            }
            if (nivroMinute < 0) {
                nivroHour--;
                nivroMinute = nivroMinute + 60;
            }
            if (evarMinute < 0) {
                evarHour--;
                evarMinute = evarMinute + 60;
            }
            if (maxrabMinute < 0) {
                maxrabHour--;
                maxrabMinute = maxrabMinute + 60;
            }
            if (ashaMinute < 0) {
                ashaHour--;
                ashaMinute = ashaMinute + 60;
            }

            // Same rebuild as the +1 branch: a "0" prefix for five of the times and no prefix for
            // nivro.
            spedaTime = "0" + spedaHour + ":" + (spedaMinute < 10 ? "0" + spedaMinute : spedaMinute);
            rojhalatTime = "0" + rojhalatHour + ":" + (rojhalatMinute < 10 ? "0" + rojhalatMinute : rojhalatMinute);
            nivroTime = nivroHour + ":" + (nivroMinute < 10 ? "0" + nivroMinute : nivroMinute);
            evarTime = "0" + evarHour + ":" + (evarMinute < 10 ? "0" + evarMinute : evarMinute);
            maxrabTime = "0" + maxrabHour + ":" + (maxrabMinute < 10 ? "0" + maxrabMinute : maxrabMinute);
            ashaTime = "0" + ashaHour + ":" + (ashaMinute < 10 ? "0" + ashaMinute : ashaMinute);

        } else if (bajerValue.equals(bajerAr[7])) {

            // Entry 7 subtracts one minute from every time, with the same parse, borrow and
            // rebuild as the two-minute branch.
            spedaHour = Integer.parseInt(spedaTime.substring(0, 2));
            spedaMinute = Integer.parseInt(spedaTime.substring(3, 5));

            rojhalatHour = Integer.parseInt(rojhalatTime.substring(0, 2));
            rojhalatMinute = Integer.parseInt(rojhalatTime.substring(3, 5));

            nivroHour = Integer.parseInt(nivroTime.substring(0, 2));
            nivroMinute = Integer.parseInt(nivroTime.substring(3, 5));

            evarHour = Integer.parseInt(evarTime.substring(0, 2));
            evarMinute = Integer.parseInt(evarTime.substring(3, 5));

            maxrabHour = Integer.parseInt(maxrabTime.substring(0, 2));
            maxrabMinute = Integer.parseInt(maxrabTime.substring(3, 5));

            ashaHour = Integer.parseInt(ashaTime.substring(0, 2));
            ashaMinute = Integer.parseInt(ashaTime.substring(3, 5));

            // A single minute is taken, so at most one hour is ever borrowed. Example: "12:00" for
            // nivro becomes minute -1, then hour 11 and minute 59.
            spedaMinute--;
            rojhalatMinute--;
            nivroMinute--;
            evarMinute--;
            maxrabMinute--;
            ashaMinute--;

            // Borrow: minute -1 becomes 59 and the hour drops by one, so "05:00" turns into
            // "04:59".
            if (spedaMinute < 0) {
                spedaHour--;
                spedaMinute = spedaMinute + 60;
            }
            if (rojhalatMinute < 0) {
                rojhalatHour--;
                rojhalatMinute = rojhalatMinute + 60;
            }
            if (nivroMinute < 0) {
                nivroHour--;
                nivroMinute = nivroMinute + 60;
            }
            if (evarMinute < 0) {
                evarHour--;
                evarMinute = evarMinute + 60;
            }
            if (maxrabMinute < 0) {
                maxrabHour--;
                maxrabMinute = maxrabMinute + 60;
            }
            if (ashaMinute < 0) {
                ashaHour--;
                ashaMinute = ashaMinute + 60;
            }

            // The rebuilt strings replace the table values, so everything after this block sees
            // the shifted times.
            spedaTime = "0" + spedaHour + ":" + (spedaMinute < 10 ? "0" + spedaMinute : spedaMinute);
            rojhalatTime = "0" + rojhalatHour + ":" + (rojhalatMinute < 10 ? "0" + rojhalatMinute : rojhalatMinute);
            nivroTime = nivroHour + ":" + (nivroMinute < 10 ? "0" + nivroMinute : nivroMinute);
            evarTime = "0" + evarHour + ":" + (evarMinute < 10 ? "0" + evarMinute : evarMinute);
            maxrabTime = "0" + maxrabHour + ":" + (maxrabMinute < 10 ? "0" + maxrabMinute : maxrabMinute);
            ashaTime = "0" + ashaHour + ":" + (ashaMinute < 10 ? "0" + ashaMinute : ashaMinute);
        }

        // Committed after any shift and before rendering. commit writes synchronously, so BangPref
        // already holds this run's values when the service stops.
        bangSharedPrefEditor.putString(KEY_SPEDA, spedaTime);
        bangSharedPrefEditor.putString(KEY_ROJHALAT, rojhalatTime);
        bangSharedPrefEditor.putString(KEY_NIVRO, nivroTime);
        bangSharedPrefEditor.putString(KEY_EVAR, evarTime);
        bangSharedPrefEditor.putString(KEY_MAXRAB, maxrabTime);
        bangSharedPrefEditor.putString(KEY_ASHA, ashaTime);
        bangSharedPrefEditor.commit();

        // The vertical layout gets labels and full "HH:MM" times only when KEY_WIDGET_MODE reads
        // 0, which is also the default. Otherwise its views are still pushed by onStartCommand,
        // but with none of these texts set.
        if (widgetPre.getInt(KEY_WIDGET_MODE, 0) == 0) {
            updateViews.setTextViewText(R.id.wspeda, spedaName);
            updateViews.setTextViewText(R.id.wrojhalat, rojhalatName);
            updateViews.setTextViewText(R.id.wnivro, nivroName);
            updateViews.setTextViewText(R.id.wevar, evarName);
            updateViews.setTextViewText(R.id.wmaxrab, maxrabName);
            updateViews.setTextViewText(R.id.washa, ashaName);

            updateViews.setTextViewText(R.id.widget_speda, spedaTime);
            updateViews.setTextViewText(R.id.widget_rojhalat, rojhalatTime);
            updateViews.setTextViewText(R.id.widget_nivro, nivroTime);
            updateViews.setTextViewText(R.id.widget_evar, evarTime);
            updateViews.setTextViewText(R.id.widget_maxrab, maxrabTime);
            updateViews.setTextViewText(R.id.widget_asha, ashaTime);
        }

        // The horizontal layout has its own flag, so the two layouts can be filled or left blank
        // independently.
        if (widgetPre.getInt(KEY_WIDGET_MODE_HOR, 0) == 0) {
            updateViewsHor.setTextViewText(R.id.wspeda, spedaName);
            updateViewsHor.setTextViewText(R.id.wrojhalat, rojhalatName);
            updateViewsHor.setTextViewText(R.id.wnivro, nivroName);
            updateViewsHor.setTextViewText(R.id.wevar, evarName);
            updateViewsHor.setTextViewText(R.id.wmaxrab, maxrabName);
            updateViewsHor.setTextViewText(R.id.washa, ashaName);

            // Each time is split into hour and minute around a "--" line. Example: "04:59" shows
            // as 04, --, 59 on three lines.
            updateViewsHor.setTextViewText(R.id.widget_speda, spedaTime.substring(0, 2) + "\n--\n" + spedaTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_rojhalat, rojhalatTime.substring(0, 2) + "\n--\n" + rojhalatTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_nivro, nivroTime.substring(0, 2) + "\n--\n" + nivroTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_evar, evarTime.substring(0, 2) + "\n--\n" + evarTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_maxrab, maxrabTime.substring(0, 2) + "\n--\n" + maxrabTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_asha, ashaTime.substring(0, 2) + "\n--\n" + ashaTime.substring(3, 5));
        }

        // Alarm section: one intent targeting AlarmReceiver and one database handle serve all five
        // alarms.
        intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        db = new BangdanDatabase(getApplicationContext());
        bangdan = db.readBangdan(1);
        // calendar1 starts at the current instant and is shared by the five blocks. Any field a
        // block does not set, the date and sometimes SECOND, keeps the value left by the previous
        // block or by this starting instant.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(System.currentTimeMillis());

        bangdan = db.readBangdan(1);
        // Record 1 drives the speda alarm. A state of 0 re-arms it; any other state leaves
        // whatever alarm exists under request code 1 untouched.
        if (bangdan.getState() == 0) {
            intent.putExtra(KEY_ID, 1);
            // The same request code and intent identify this broadcast, so cancel removes an alarm
            // set on an earlier run before setExact adds it again. Repeated runs therefore keep
            // one alarm per number.
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // Calendar.HOUR is the 12-hour field (0–11); speda is always in the morning.
            calendar1.set(Calendar.HOUR, Integer.parseInt(spedaTime.substring(0, 2)));
            calendar1.set(Calendar.AM_PM, Calendar.AM);
            calendar1.set(Calendar.MINUTE, Integer.parseInt(spedaTime.substring(3, 5)));
            // Seconds are cleared so the alarm is set to the start of the minute shown on the
            // widget.
            calendar1.set(Calendar.SECOND, 0);

            // Both branches make the same setExact call. RTC_WAKEUP schedules on wall-clock time
            // and wakes the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The alarm is for today's date, or for tomorrow when the time has already passed.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);
        }

        // Record 2 drives the nivro alarm. rojhalat is shown and saved but has no alarm in any
        // reader.
        bangdan = db.readBangdan(2);
        if (bangdan.getState() == 0) {
            intent.putExtra(KEY_ID, 2);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // HOUR is the 12-hour field, so "12" becomes HOUR 0 with PM, which is 12:xx noon, and
            // any other hour is taken as morning. Example: "12:30" is set to 12:30, and "11:59" to
            // 11:59 AM. SECOND is not set in this block.
            if (nivroTime.substring(0, 2).equals("12")) {
                calendar1.set(Calendar.HOUR, 0);
                calendar1.set(Calendar.MINUTE, Integer.parseInt(nivroTime.substring(3, 5)));
                calendar1.set(Calendar.AM_PM, Calendar.PM);
            } else {
                calendar1.set(Calendar.HOUR, Integer.parseInt(nivroTime.substring(0, 2)));
                calendar1.set(Calendar.MINUTE, Integer.parseInt(nivroTime.substring(3, 5)));
                calendar1.set(Calendar.AM_PM, Calendar.AM);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);
        }

        // Record 3 drives the evar alarm.
        bangdan = db.readBangdan(3);
        if (bangdan.getState() == 0) {
            intent.putExtra(KEY_ID, 3);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // The parsed hour goes into the 12-hour field with PM forced. Example: "03:45" is set
            // to 15:45.
            calendar1.set(Calendar.HOUR, Integer.parseInt(evarTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(evarTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);
        }

        // Record 4 drives the maxrab alarm.
        bangdan = db.readBangdan(4);
        if (bangdan.getState() == 0) {
            intent.putExtra(KEY_ID, 4);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // Same PM rule as evar: "06:10" is set to 18:10.
            calendar1.set(Calendar.HOUR, Integer.parseInt(maxrabTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(maxrabTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);
        }

        // Record 5 drives the asha alarm.
        bangdan = db.readBangdan(5);
        if (bangdan.getState() == 0) {
            intent.putExtra(KEY_ID, 5);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 5, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // Also forced to PM, so "07:30" is set to 19:30.
            calendar1.set(Calendar.HOUR, Integer.parseInt(ashaTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(ashaTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);
        }
    }

    /**
     * Reader for bajerAr[1]. It loads the h-prefixed month tables and uses today's entries
     * unchanged, with no minute shift, then saves, renders and schedules like setTimes.
     */
    public void hsetTimes(RemoteViews updateViews, RemoteViews updateViewsHor) {

        // Months 1–11 are tested explicitly; the final else takes month 12, the only value
        // Calendar can still give.
        if (month == 1) {
            spedaArray = getResources().getStringArray(R.array.hsp1);
            rojhalatArray = getResources().getStringArray(R.array.hro1);
            nivroArray = getResources().getStringArray(R.array.hni1);
            evarArray = getResources().getStringArray(R.array.hev1);
            maxrabArray = getResources().getStringArray(R.array.hma1);
            ashArray = getResources().getStringArray(R.array.has1);

        } else if (month == 2) {
            spedaArray = getResources().getStringArray(R.array.hsp2);
            rojhalatArray = getResources().getStringArray(R.array.hro2);
            nivroArray = getResources().getStringArray(R.array.hni2);
            evarArray = getResources().getStringArray(R.array.hev2);
            maxrabArray = getResources().getStringArray(R.array.hma2);
            ashArray = getResources().getStringArray(R.array.has2);

        } else if (month == 3) {
            spedaArray = getResources().getStringArray(R.array.hsp3);
            rojhalatArray = getResources().getStringArray(R.array.hro3);
            nivroArray = getResources().getStringArray(R.array.hni3);
            evarArray = getResources().getStringArray(R.array.hev3);
            maxrabArray = getResources().getStringArray(R.array.hma3);
            ashArray = getResources().getStringArray(R.array.has3);

        } else if (month == 4) {
            spedaArray = getResources().getStringArray(R.array.hsp4);
            rojhalatArray = getResources().getStringArray(R.array.hro4);
            nivroArray = getResources().getStringArray(R.array.hni4);
            evarArray = getResources().getStringArray(R.array.hev4);
            maxrabArray = getResources().getStringArray(R.array.hma4);
            ashArray = getResources().getStringArray(R.array.has4);

        } else if (month == 5) {
            spedaArray = getResources().getStringArray(R.array.hsp5);
            rojhalatArray = getResources().getStringArray(R.array.hro5);
            nivroArray = getResources().getStringArray(R.array.hni5);
            evarArray = getResources().getStringArray(R.array.hev5);
            maxrabArray = getResources().getStringArray(R.array.hma5);
            ashArray = getResources().getStringArray(R.array.has5);

        } else if (month == 6) {
            spedaArray = getResources().getStringArray(R.array.hsp6);
            rojhalatArray = getResources().getStringArray(R.array.hro6);
            nivroArray = getResources().getStringArray(R.array.hni6);
            evarArray = getResources().getStringArray(R.array.hev6);
            maxrabArray = getResources().getStringArray(R.array.hma6);
            ashArray = getResources().getStringArray(R.array.has6);

        } else if (month == 7) {
            spedaArray = getResources().getStringArray(R.array.hsp7);
            rojhalatArray = getResources().getStringArray(R.array.hro7);
            nivroArray = getResources().getStringArray(R.array.hni7);
            evarArray = getResources().getStringArray(R.array.hev7);
            maxrabArray = getResources().getStringArray(R.array.hma7);
            ashArray = getResources().getStringArray(R.array.has7);

        } else if (month == 8) {
            spedaArray = getResources().getStringArray(R.array.hsp8);
            rojhalatArray = getResources().getStringArray(R.array.hro8);
            nivroArray = getResources().getStringArray(R.array.hni8);
            evarArray = getResources().getStringArray(R.array.hev8);
            maxrabArray = getResources().getStringArray(R.array.hma8);
            ashArray = getResources().getStringArray(R.array.has8);

        } else if (month == 9) {
            spedaArray = getResources().getStringArray(R.array.hsp9);
            rojhalatArray = getResources().getStringArray(R.array.hro9);
            nivroArray = getResources().getStringArray(R.array.hni9);
            evarArray = getResources().getStringArray(R.array.hev9);
            maxrabArray = getResources().getStringArray(R.array.hma9);
            ashArray = getResources().getStringArray(R.array.has9);

        } else if (month == 10) {
            spedaArray = getResources().getStringArray(R.array.hsp10);
            rojhalatArray = getResources().getStringArray(R.array.hro10);
            nivroArray = getResources().getStringArray(R.array.hni10);
            evarArray = getResources().getStringArray(R.array.hev10);
            maxrabArray = getResources().getStringArray(R.array.hma10);
            ashArray = getResources().getStringArray(R.array.has10);

        } else if (month == 11) {
            spedaArray = getResources().getStringArray(R.array.hsp11);
            rojhalatArray = getResources().getStringArray(R.array.hro11);
            nivroArray = getResources().getStringArray(R.array.hni11);
            evarArray = getResources().getStringArray(R.array.hev11);
            maxrabArray = getResources().getStringArray(R.array.hma11);
            ashArray = getResources().getStringArray(R.array.has11);

        } else {
            spedaArray = getResources().getStringArray(R.array.hsp12);
            rojhalatArray = getResources().getStringArray(R.array.hro12);
            nivroArray = getResources().getStringArray(R.array.hni12);
            evarArray = getResources().getStringArray(R.array.hev12);
            maxrabArray = getResources().getStringArray(R.array.hma12);
            ashArray = getResources().getStringArray(R.array.has12);
        }

        // Same day - 1 row lookup. Because there is no shift, the table strings themselves must
        // already be "HH:MM" for the substring cuts below.
        spedaTime = spedaArray[day - 1];
        rojhalatTime = rojhalatArray[day - 1];
        nivroTime = nivroArray[day - 1];
        evarTime = evarArray[day - 1];
        maxrabTime = maxrabArray[day - 1];
        ashaTime = ashArray[day - 1];

        // Committed before rendering, as in setTimes, so the saved times equal the table entries
        // for today.
        bangSharedPrefEditor.putString(KEY_SPEDA, spedaTime);
        bangSharedPrefEditor.putString(KEY_ROJHALAT, rojhalatTime);
        bangSharedPrefEditor.putString(KEY_NIVRO, nivroTime);
        bangSharedPrefEditor.putString(KEY_EVAR, evarTime);
        bangSharedPrefEditor.putString(KEY_MAXRAB, maxrabTime);
        bangSharedPrefEditor.putString(KEY_ASHA, ashaTime);
        bangSharedPrefEditor.commit();

        // Same mode gate as setTimes. Here times are set before labels, which gives the same
        // result, because each setter writes a different view.
        if (widgetPre.getInt(KEY_WIDGET_MODE, 0) == 0) {

            updateViews.setTextViewText(R.id.widget_speda, spedaTime);
            updateViews.setTextViewText(R.id.widget_rojhalat, rojhalatTime);
            updateViews.setTextViewText(R.id.widget_nivro, nivroTime);
            updateViews.setTextViewText(R.id.widget_evar, evarTime);
            updateViews.setTextViewText(R.id.widget_maxrab, maxrabTime);
            updateViews.setTextViewText(R.id.widget_asha, ashaTime);

            updateViews.setTextViewText(R.id.wspeda, spedaName);
            updateViews.setTextViewText(R.id.wrojhalat, rojhalatName);
            updateViews.setTextViewText(R.id.wnivro, nivroName);
            updateViews.setTextViewText(R.id.wevar, evarName);
            updateViews.setTextViewText(R.id.wmaxrab, maxrabName);
            updateViews.setTextViewText(R.id.washa, ashaName);
        }

        // Horizontal split of each time: "12:05" shows as 12, --, 05.
        if (widgetPre.getInt(KEY_WIDGET_MODE_HOR, 0) == 0) {

            updateViewsHor.setTextViewText(R.id.widget_speda, spedaTime.substring(0, 2) + "\n--\n" + spedaTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_rojhalat, rojhalatTime.substring(0, 2) + "\n--\n" + rojhalatTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_nivro, nivroTime.substring(0, 2) + "\n--\n" + nivroTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_evar, evarTime.substring(0, 2) + "\n--\n" + evarTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_maxrab, maxrabTime.substring(0, 2) + "\n--\n" + maxrabTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_asha, ashaTime.substring(0, 2) + "\n--\n" + ashaTime.substring(3, 5));

            updateViewsHor.setTextViewText(R.id.wspeda, spedaName);
            updateViewsHor.setTextViewText(R.id.wrojhalat, rojhalatName);
            updateViewsHor.setTextViewText(R.id.wnivro, nivroName);
            updateViewsHor.setTextViewText(R.id.wevar, evarName);
            updateViewsHor.setTextViewText(R.id.wmaxrab, maxrabName);
            updateViewsHor.setTextViewText(R.id.washa, ashaName);
        }

        // The alarm setup matches setTimes, except that the nivro block here also clears SECOND.
        intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        db = new BangdanDatabase(getApplicationContext());
        bangdan = db.readBangdan(1);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(System.currentTimeMillis());
        bangdan = db.readBangdan(1);
        // Speda alarm under request code 1: cancel the previous one, then set it from the
        // unshifted table time.
        if (bangdan.getState() == 0) {
            intent.putExtra(KEY_ID, 1);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // Calendar.HOUR is the 12-hour field (0–11); speda is always in the morning.
            calendar1.set(Calendar.HOUR, Integer.parseInt(spedaTime.substring(0, 2)));
            calendar1.set(Calendar.AM_PM, Calendar.AM);
            calendar1.set(Calendar.MINUTE, Integer.parseInt(spedaTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Nivro alarm under request code 2, using the noon rule: "12" becomes HOUR 0 PM, and any
        // other hour is morning.
        bangdan = db.readBangdan(2);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 2);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            if (nivroTime.substring(0, 2).equals("12")) {
                calendar1.set(Calendar.HOUR, 0);
                calendar1.set(Calendar.MINUTE, Integer.parseInt(nivroTime.substring(3, 5)));
                calendar1.set(Calendar.AM_PM, Calendar.PM);
            } else {
                calendar1.set(Calendar.HOUR, Integer.parseInt(nivroTime.substring(0, 2)));
                calendar1.set(Calendar.MINUTE, Integer.parseInt(nivroTime.substring(3, 5)));
                calendar1.set(Calendar.AM_PM, Calendar.AM);
            }
            // Seconds are cleared here, so nivro is set to the whole minute even when the speda
            // block was skipped.
            calendar1.set(Calendar.SECOND, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Evar alarm under request code 3, with the table hour placed in the PM half.
        bangdan = db.readBangdan(3);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 3);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            calendar1.set(Calendar.HOUR, Integer.parseInt(evarTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(evarTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Maxrab alarm under request code 4, PM forced like evar.
        bangdan = db.readBangdan(4);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 4);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            calendar1.set(Calendar.HOUR, Integer.parseInt(maxrabTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(maxrabTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Asha alarm under request code 5, PM forced like evar and maxrab.
        bangdan = db.readBangdan(5);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 5);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 5, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            calendar1.set(Calendar.HOUR, Integer.parseInt(ashaTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(ashaTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }
    }

    /**
     * Reader for bajerAr[15]. It uses the k-prefixed month tables with no minute shift and
     * otherwise follows hsetTimes step for step.
     */
    public void ksetTimes(RemoteViews updateViews, RemoteViews updateViewsHor) {

        // Months 1–11 are tested explicitly, and month 12 falls to the final else.
        if (month == 1) {
            spedaArray = getResources().getStringArray(R.array.ksp1);
            rojhalatArray = getResources().getStringArray(R.array.kro1);
            nivroArray = getResources().getStringArray(R.array.kni1);
            evarArray = getResources().getStringArray(R.array.kev1);
            maxrabArray = getResources().getStringArray(R.array.kma1);
            ashArray = getResources().getStringArray(R.array.kas1);

        } else if (month == 2) {
            spedaArray = getResources().getStringArray(R.array.ksp2);
            rojhalatArray = getResources().getStringArray(R.array.kro2);
            nivroArray = getResources().getStringArray(R.array.kni2);
            evarArray = getResources().getStringArray(R.array.kev2);
            maxrabArray = getResources().getStringArray(R.array.kma2);
            ashArray = getResources().getStringArray(R.array.kas2);

        } else if (month == 3) {
            spedaArray = getResources().getStringArray(R.array.ksp3);
            rojhalatArray = getResources().getStringArray(R.array.kro3);
            nivroArray = getResources().getStringArray(R.array.kni3);
            evarArray = getResources().getStringArray(R.array.kev3);
            maxrabArray = getResources().getStringArray(R.array.kma3);
            ashArray = getResources().getStringArray(R.array.kas3);

        } else if (month == 4) {
            spedaArray = getResources().getStringArray(R.array.ksp4);
            rojhalatArray = getResources().getStringArray(R.array.kro4);
            nivroArray = getResources().getStringArray(R.array.kni4);
            evarArray = getResources().getStringArray(R.array.kev4);
            maxrabArray = getResources().getStringArray(R.array.kma4);
            ashArray = getResources().getStringArray(R.array.kas4);

        } else if (month == 5) {
            spedaArray = getResources().getStringArray(R.array.ksp5);
            rojhalatArray = getResources().getStringArray(R.array.kro5);
            nivroArray = getResources().getStringArray(R.array.kni5);
            evarArray = getResources().getStringArray(R.array.kev5);
            maxrabArray = getResources().getStringArray(R.array.kma5);
            ashArray = getResources().getStringArray(R.array.kas5);

        } else if (month == 6) {
            spedaArray = getResources().getStringArray(R.array.ksp6);
            rojhalatArray = getResources().getStringArray(R.array.kro6);
            nivroArray = getResources().getStringArray(R.array.kni6);
            evarArray = getResources().getStringArray(R.array.kev6);
            maxrabArray = getResources().getStringArray(R.array.kma6);
            ashArray = getResources().getStringArray(R.array.kas6);

        } else if (month == 7) {
            spedaArray = getResources().getStringArray(R.array.ksp7);
            rojhalatArray = getResources().getStringArray(R.array.kro7);
            nivroArray = getResources().getStringArray(R.array.kni7);
            evarArray = getResources().getStringArray(R.array.kev7);
            maxrabArray = getResources().getStringArray(R.array.kma7);
            ashArray = getResources().getStringArray(R.array.kas7);

        } else if (month == 8) {
            spedaArray = getResources().getStringArray(R.array.ksp8);
            rojhalatArray = getResources().getStringArray(R.array.kro8);
            nivroArray = getResources().getStringArray(R.array.kni8);
            evarArray = getResources().getStringArray(R.array.kev8);
            maxrabArray = getResources().getStringArray(R.array.kma8);
            ashArray = getResources().getStringArray(R.array.kas8);

        } else if (month == 9) {
            spedaArray = getResources().getStringArray(R.array.ksp9);
            rojhalatArray = getResources().getStringArray(R.array.kro9);
            nivroArray = getResources().getStringArray(R.array.kni9);
            evarArray = getResources().getStringArray(R.array.kev9);
            maxrabArray = getResources().getStringArray(R.array.kma9);
            ashArray = getResources().getStringArray(R.array.kas9);

        } else if (month == 10) {
            spedaArray = getResources().getStringArray(R.array.ksp10);
            rojhalatArray = getResources().getStringArray(R.array.kro10);
            nivroArray = getResources().getStringArray(R.array.kni10);
            evarArray = getResources().getStringArray(R.array.kev10);
            maxrabArray = getResources().getStringArray(R.array.kma10);
            ashArray = getResources().getStringArray(R.array.kas10);

        } else if (month == 11) {
            spedaArray = getResources().getStringArray(R.array.ksp11);
            rojhalatArray = getResources().getStringArray(R.array.kro11);
            nivroArray = getResources().getStringArray(R.array.kni11);
            evarArray = getResources().getStringArray(R.array.kev11);
            maxrabArray = getResources().getStringArray(R.array.kma11);
            ashArray = getResources().getStringArray(R.array.kas11);

        } else {
            spedaArray = getResources().getStringArray(R.array.ksp12);
            rojhalatArray = getResources().getStringArray(R.array.kro12);
            nivroArray = getResources().getStringArray(R.array.kni12);
            evarArray = getResources().getStringArray(R.array.kev12);
            maxrabArray = getResources().getStringArray(R.array.kma12);
            ashArray = getResources().getStringArray(R.array.kas12);
        }

        // Row day - 1 of each k table; a table missing today's row throws here, before anything is
        // saved.
        spedaTime = spedaArray[day - 1];
        rojhalatTime = rojhalatArray[day - 1];
        nivroTime = nivroArray[day - 1];
        evarTime = evarArray[day - 1];
        maxrabTime = maxrabArray[day - 1];
        ashaTime = ashArray[day - 1];

        // Saved unchanged, then committed synchronously before the views are filled.
        bangSharedPrefEditor.putString(KEY_SPEDA, spedaTime);
        bangSharedPrefEditor.putString(KEY_ROJHALAT, rojhalatTime);
        bangSharedPrefEditor.putString(KEY_NIVRO, nivroTime);
        bangSharedPrefEditor.putString(KEY_EVAR, evarTime);
        bangSharedPrefEditor.putString(KEY_MAXRAB, maxrabTime);
        bangSharedPrefEditor.putString(KEY_ASHA, ashaTime);
        bangSharedPrefEditor.commit();

        // The vertical layout is filled only when its mode flag reads 0.
        if (widgetPre.getInt(KEY_WIDGET_MODE, 0) == 0) {

            updateViews.setTextViewText(R.id.widget_speda, spedaTime);
            updateViews.setTextViewText(R.id.widget_rojhalat, rojhalatTime);
            updateViews.setTextViewText(R.id.widget_nivro, nivroTime);
            updateViews.setTextViewText(R.id.widget_evar, evarTime);
            updateViews.setTextViewText(R.id.widget_maxrab, maxrabTime);
            updateViews.setTextViewText(R.id.widget_asha, ashaTime);

            updateViews.setTextViewText(R.id.wspeda, spedaName);
            updateViews.setTextViewText(R.id.wrojhalat, rojhalatName);
            updateViews.setTextViewText(R.id.wnivro, nivroName);
            updateViews.setTextViewText(R.id.wevar, evarName);
            updateViews.setTextViewText(R.id.wmaxrab, maxrabName);
            updateViews.setTextViewText(R.id.washa, ashaName);
        }

        // The horizontal layout is filled only when its own flag reads 0, with each time split
        // around "--".
        if (widgetPre.getInt(KEY_WIDGET_MODE_HOR, 0) == 0) {

            updateViewsHor.setTextViewText(R.id.widget_speda, spedaTime.substring(0, 2) + "\n--\n" + spedaTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_rojhalat, rojhalatTime.substring(0, 2) + "\n--\n" + rojhalatTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_nivro, nivroTime.substring(0, 2) + "\n--\n" + nivroTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_evar, evarTime.substring(0, 2) + "\n--\n" + evarTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_maxrab, maxrabTime.substring(0, 2) + "\n--\n" + maxrabTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_asha, ashaTime.substring(0, 2) + "\n--\n" + ashaTime.substring(3, 5));

            updateViewsHor.setTextViewText(R.id.wspeda, spedaName);
            updateViewsHor.setTextViewText(R.id.wrojhalat, rojhalatName);
            updateViewsHor.setTextViewText(R.id.wnivro, nivroName);
            updateViewsHor.setTextViewText(R.id.wevar, evarName);
            updateViewsHor.setTextViewText(R.id.wmaxrab, maxrabName);
            updateViewsHor.setTextViewText(R.id.washa, ashaName);
        }

        // Alarm section identical to hsetTimes, including SECOND cleared in the nivro block.
        intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        db = new BangdanDatabase(getApplicationContext());
        bangdan = db.readBangdan(1);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(System.currentTimeMillis());
        bangdan = db.readBangdan(1);
        // Speda alarm under request code 1, re-armed only for state 0.
        if (bangdan.getState() == 0) {
            intent.putExtra(KEY_ID, 1);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // Calendar.HOUR is the 12-hour field (0–11); speda is always in the morning.
            calendar1.set(Calendar.HOUR, Integer.parseInt(spedaTime.substring(0, 2)));
            calendar1.set(Calendar.AM_PM, Calendar.AM);
            calendar1.set(Calendar.MINUTE, Integer.parseInt(spedaTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        bangdan = db.readBangdan(2);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 2);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // Noon rule: a "12" hour becomes 12-hour field 0 with PM; every other nivro hour is
            // morning.
            if (nivroTime.substring(0, 2).equals("12")) {
                calendar1.set(Calendar.HOUR, 0);
                calendar1.set(Calendar.MINUTE, Integer.parseInt(nivroTime.substring(3, 5)));
                calendar1.set(Calendar.AM_PM, Calendar.PM);
            } else {
                calendar1.set(Calendar.HOUR, Integer.parseInt(nivroTime.substring(0, 2)));
                calendar1.set(Calendar.MINUTE, Integer.parseInt(nivroTime.substring(3, 5)));
                calendar1.set(Calendar.AM_PM, Calendar.AM);
            }
            // Seconds cleared so this alarm does not inherit seconds from the starting instant
            // when speda was skipped.
            calendar1.set(Calendar.SECOND, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Evar alarm, request code 3, PM forced: "04:20" is set to 16:20.
        bangdan = db.readBangdan(3);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 3);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            calendar1.set(Calendar.HOUR, Integer.parseInt(evarTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(evarTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Maxrab alarm, request code 4, PM forced.
        bangdan = db.readBangdan(4);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 4);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            calendar1.set(Calendar.HOUR, Integer.parseInt(maxrabTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(maxrabTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Asha alarm, request code 5, PM forced.
        bangdan = db.readBangdan(5);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 5);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 5, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            calendar1.set(Calendar.HOUR, Integer.parseInt(ashaTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(ashaTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }
    }

    /**
     * Reader for every bajer value not routed elsewhere, including entries 2 and 8–14, using the
     * s-prefixed tables. The shift depends on the entry: +1 for 12, -2 for 11, -1 for 8 and 9, +2
     * for 10 and 13, and none for the others.
     */
    public void ssetTimes(RemoteViews updateViews, RemoteViews updateViewsHor) {

        // Months 1–11 are explicit; month 12 is taken by the final else.
        if (month == 1) {
            spedaArray = getResources().getStringArray(R.array.ssp1);
            rojhalatArray = getResources().getStringArray(R.array.sro1);
            nivroArray = getResources().getStringArray(R.array.sni1);
            evarArray = getResources().getStringArray(R.array.sev1);
            maxrabArray = getResources().getStringArray(R.array.sma1);
            ashArray = getResources().getStringArray(R.array.sas1);

        } else if (month == 2) {
            spedaArray = getResources().getStringArray(R.array.ssp2);
            rojhalatArray = getResources().getStringArray(R.array.sro2);
            nivroArray = getResources().getStringArray(R.array.sni2);
            evarArray = getResources().getStringArray(R.array.sev2);
            maxrabArray = getResources().getStringArray(R.array.sma2);
            ashArray = getResources().getStringArray(R.array.sas2);

        } else if (month == 3) {
            spedaArray = getResources().getStringArray(R.array.ssp3);
            rojhalatArray = getResources().getStringArray(R.array.sro3);
            nivroArray = getResources().getStringArray(R.array.sni3);
            evarArray = getResources().getStringArray(R.array.sev3);
            maxrabArray = getResources().getStringArray(R.array.sma3);
            ashArray = getResources().getStringArray(R.array.sas3);

        } else if (month == 4) {
            spedaArray = getResources().getStringArray(R.array.ssp4);
            rojhalatArray = getResources().getStringArray(R.array.sro4);
            nivroArray = getResources().getStringArray(R.array.sni4);
            evarArray = getResources().getStringArray(R.array.sev4);
            maxrabArray = getResources().getStringArray(R.array.sma4);
            ashArray = getResources().getStringArray(R.array.sas4);

        } else if (month == 5) {
            spedaArray = getResources().getStringArray(R.array.ssp5);
            rojhalatArray = getResources().getStringArray(R.array.sro5);
            nivroArray = getResources().getStringArray(R.array.sni5);
            evarArray = getResources().getStringArray(R.array.sev5);
            maxrabArray = getResources().getStringArray(R.array.sma5);
            ashArray = getResources().getStringArray(R.array.sas5);

        } else if (month == 6) {
            spedaArray = getResources().getStringArray(R.array.ssp6);
            rojhalatArray = getResources().getStringArray(R.array.sro6);
            nivroArray = getResources().getStringArray(R.array.sni6);
            evarArray = getResources().getStringArray(R.array.sev6);
            maxrabArray = getResources().getStringArray(R.array.sma6);
            ashArray = getResources().getStringArray(R.array.sas6);

        } else if (month == 7) {
            spedaArray = getResources().getStringArray(R.array.ssp7);
            rojhalatArray = getResources().getStringArray(R.array.sro7);
            nivroArray = getResources().getStringArray(R.array.sni7);
            evarArray = getResources().getStringArray(R.array.sev7);
            maxrabArray = getResources().getStringArray(R.array.sma7);
            ashArray = getResources().getStringArray(R.array.sas7);

        } else if (month == 8) {
            spedaArray = getResources().getStringArray(R.array.ssp8);
            rojhalatArray = getResources().getStringArray(R.array.sro8);
            nivroArray = getResources().getStringArray(R.array.sni8);
            evarArray = getResources().getStringArray(R.array.sev8);
            maxrabArray = getResources().getStringArray(R.array.sma8);
            ashArray = getResources().getStringArray(R.array.sas8);

        } else if (month == 9) {
            spedaArray = getResources().getStringArray(R.array.ssp9);
            rojhalatArray = getResources().getStringArray(R.array.sro9);
            nivroArray = getResources().getStringArray(R.array.sni9);
            evarArray = getResources().getStringArray(R.array.sev9);
            maxrabArray = getResources().getStringArray(R.array.sma9);
            ashArray = getResources().getStringArray(R.array.sas9);

        } else if (month == 10) {
            spedaArray = getResources().getStringArray(R.array.ssp10);
            rojhalatArray = getResources().getStringArray(R.array.sro10);
            nivroArray = getResources().getStringArray(R.array.sni10);
            evarArray = getResources().getStringArray(R.array.sev10);
            maxrabArray = getResources().getStringArray(R.array.sma10);
            ashArray = getResources().getStringArray(R.array.sas10);

        } else if (month == 11) {
            spedaArray = getResources().getStringArray(R.array.ssp11);
            rojhalatArray = getResources().getStringArray(R.array.sro11);
            nivroArray = getResources().getStringArray(R.array.sni11);
            evarArray = getResources().getStringArray(R.array.sev11);
            maxrabArray = getResources().getStringArray(R.array.sma11);
            ashArray = getResources().getStringArray(R.array.sas11);

        } else {
            spedaArray = getResources().getStringArray(R.array.ssp12);
            rojhalatArray = getResources().getStringArray(R.array.sro12);
            nivroArray = getResources().getStringArray(R.array.sni12);
            evarArray = getResources().getStringArray(R.array.sev12);
            maxrabArray = getResources().getStringArray(R.array.sma12);
            ashArray = getResources().getStringArray(R.array.sas12);
        }

        // Row day - 1 of each s table gives today's unshifted times.
        spedaTime = spedaArray[day - 1];
        rojhalatTime = rojhalatArray[day - 1];
        nivroTime = nivroArray[day - 1];
        evarTime = evarArray[day - 1];
        maxrabTime = maxrabArray[day - 1];
        ashaTime = ashArray[day - 1];

        // Zeroes all twelve scratch values first, so nothing left by an earlier reader call
        // remains in them when no shift branch runs.
        spedaHour = spedaMinute = rojhalatHour = rojhalatMinute = nivroHour = nivroMinute = evarHour = evarMinute = maxrabHour = maxrabMinute =
                ashaHour = ashaMinute = 0;

        // Entry 12 adds one minute to every time, with the same parse, carry and rebuild as entry
        // 3 in setTimes.
        if (bajerValue.equals(bajerAr[12])) {

            spedaHour = Integer.parseInt(spedaTime.substring(0, 2));
            spedaMinute = Integer.parseInt(spedaTime.substring(3, 5));

            rojhalatHour = Integer.parseInt(rojhalatTime.substring(0, 2));
            rojhalatMinute = Integer.parseInt(rojhalatTime.substring(3, 5));

            nivroHour = Integer.parseInt(nivroTime.substring(0, 2));
            nivroMinute = Integer.parseInt(nivroTime.substring(3, 5));

            evarHour = Integer.parseInt(evarTime.substring(0, 2));
            evarMinute = Integer.parseInt(evarTime.substring(3, 5));

            maxrabHour = Integer.parseInt(maxrabTime.substring(0, 2));
            maxrabMinute = Integer.parseInt(maxrabTime.substring(3, 5));

            ashaHour = Integer.parseInt(ashaTime.substring(0, 2));
            ashaMinute = Integer.parseInt(ashaTime.substring(3, 5));

            // Adding one can only reach 60, never beyond, so a single carry check per time is
            // enough.
            spedaMinute++;
            rojhalatMinute++;
            nivroMinute++;
            evarMinute++;
            maxrabMinute++;
            ashaMinute++;

            // Carry: "04:59" plus one gives minute 60, so hour 5 and minute 0, written "05:00".
            if (spedaMinute > 59) {
                spedaHour++;
                spedaMinute = spedaMinute % 60;
            }
            if (rojhalatMinute > 59) {
                rojhalatHour++;
                rojhalatMinute = rojhalatMinute % 60;
            }
            if (nivroMinute > 59) {
                nivroHour++;
                nivroMinute = nivroMinute % 60;
            }
            if (evarMinute > 59) {
                evarHour++;
                evarMinute = evarMinute % 60;
            }
            if (maxrabMinute > 59) {
                maxrabHour++;
                maxrabMinute = maxrabMinute % 60;
            }
            if (ashaMinute > 59) {
                ashaHour++;
                ashaMinute = ashaMinute % 60;
            }

            // Rebuilt with a "0" hour prefix for five times and no prefix for nivro, so the later
            // substring cuts still find the hour in the first two characters for one-digit and
            // two-digit hours respectively.
            spedaTime = "0" + spedaHour + ":" + (spedaMinute < 10 ? "0" + spedaMinute : spedaMinute);
            rojhalatTime = "0" + rojhalatHour + ":" + (rojhalatMinute < 10 ? "0" + rojhalatMinute : rojhalatMinute);
            nivroTime = nivroHour + ":" + (nivroMinute < 10 ? "0" + nivroMinute : nivroMinute);
            evarTime = "0" + evarHour + ":" + (evarMinute < 10 ? "0" + evarMinute : evarMinute);
            maxrabTime = "0" + maxrabHour + ":" + (maxrabMinute < 10 ? "0" + maxrabMinute : maxrabMinute);
            ashaTime = "0" + ashaHour + ":" + (ashaMinute < 10 ? "0" + ashaMinute : ashaMinute);

        } else if (bajerValue.equals(bajerAr[11])) {

            // Entry 11 subtracts two minutes from every time.
            spedaHour = Integer.parseInt(spedaTime.substring(0, 2));
            spedaMinute = Integer.parseInt(spedaTime.substring(3, 5));

            rojhalatHour = Integer.parseInt(rojhalatTime.substring(0, 2));
            rojhalatMinute = Integer.parseInt(rojhalatTime.substring(3, 5));

            nivroHour = Integer.parseInt(nivroTime.substring(0, 2));
            nivroMinute = Integer.parseInt(nivroTime.substring(3, 5));

            evarHour = Integer.parseInt(evarTime.substring(0, 2));
            evarMinute = Integer.parseInt(evarTime.substring(3, 5));

            maxrabHour = Integer.parseInt(maxrabTime.substring(0, 2));
            maxrabMinute = Integer.parseInt(maxrabTime.substring(3, 5));

            ashaHour = Integer.parseInt(ashaTime.substring(0, 2));
            ashaMinute = Integer.parseInt(ashaTime.substring(3, 5));

            // Subtracting two from minute 0 or 1 gives -2 or -1, which the borrow checks below
            // bring back into range.
            spedaMinute = spedaMinute - 2;
            rojhalatMinute = rojhalatMinute - 2;
            nivroMinute = nivroMinute - 2;
            evarMinute = evarMinute - 2;
            maxrabMinute = maxrabMinute - 2;
            ashaMinute = ashaMinute - 2;

            // Borrow: "06:00" minus two gives minute -2, so hour 5 and minute 58, written "05:58".
            if (spedaMinute < 0) {
                spedaHour--;
                spedaMinute = spedaMinute + 60;
            }
            if (rojhalatMinute < 0) {
                rojhalatHour--;
                rojhalatMinute = rojhalatMinute + 60;
            }
            if (nivroMinute < 0) {
                nivroHour--;
                nivroMinute = nivroMinute + 60;
            }
            if (evarMinute < 0) {
                evarHour--;
                evarMinute = evarMinute + 60;
            }
            if (maxrabMinute < 0) {
                maxrabHour--;
                maxrabMinute = maxrabMinute + 60;
            }
            if (ashaMinute < 0) {
                ashaHour--;
                ashaMinute = ashaMinute + 60;
            }

            // Same rebuild rule as the other branches; the shifted strings replace the table
            // values.
            spedaTime = "0" + spedaHour + ":" + (spedaMinute < 10 ? "0" + spedaMinute : spedaMinute);
            rojhalatTime = "0" + rojhalatHour + ":" + (rojhalatMinute < 10 ? "0" + rojhalatMinute : rojhalatMinute);
            nivroTime = nivroHour + ":" + (nivroMinute < 10 ? "0" + nivroMinute : nivroMinute);
            evarTime = "0" + evarHour + ":" + (evarMinute < 10 ? "0" + evarMinute : evarMinute);
            maxrabTime = "0" + maxrabHour + ":" + (maxrabMinute < 10 ? "0" + maxrabMinute : maxrabMinute);
            ashaTime = "0" + ashaHour + ":" + (ashaMinute < 10 ? "0" + ashaMinute : ashaMinute);

        } else if (bajerValue.equals(bajerAr[8]) || bajerValue.equals(bajerAr[9])) {

            // Entries 8 and 9 subtract one minute from every time.
            spedaHour = Integer.parseInt(spedaTime.substring(0, 2));
            spedaMinute = Integer.parseInt(spedaTime.substring(3, 5));

            rojhalatHour = Integer.parseInt(rojhalatTime.substring(0, 2));
            rojhalatMinute = Integer.parseInt(rojhalatTime.substring(3, 5));

            nivroHour = Integer.parseInt(nivroTime.substring(0, 2));
            nivroMinute = Integer.parseInt(nivroTime.substring(3, 5));

            evarHour = Integer.parseInt(evarTime.substring(0, 2));
            evarMinute = Integer.parseInt(evarTime.substring(3, 5));

            maxrabHour = Integer.parseInt(maxrabTime.substring(0, 2));
            maxrabMinute = Integer.parseInt(maxrabTime.substring(3, 5));

            ashaHour = Integer.parseInt(ashaTime.substring(0, 2));
            ashaMinute = Integer.parseInt(ashaTime.substring(3, 5));

            // One minute is taken, so minute 0 becomes -1 and needs exactly one borrow.
            spedaMinute--;
            rojhalatMinute--;
            nivroMinute--;
            evarMinute--;
            maxrabMinute--;
            ashaMinute--;

            // Borrow: "05:00" minus one gives minute -1, so hour 4 and minute 59, written "04:59".
            if (spedaMinute < 0) {
                spedaHour--;
                spedaMinute = spedaMinute + 60;
            }
            if (rojhalatMinute < 0) {
                rojhalatHour--;
                rojhalatMinute = rojhalatMinute + 60;
            }
            if (nivroMinute < 0) {
                nivroHour--;
                nivroMinute = nivroMinute + 60;
            }
            if (evarMinute < 0) {
                evarHour--;
                evarMinute = evarMinute + 60;
            }
            if (maxrabMinute < 0) {
                maxrabHour--;
                maxrabMinute = maxrabMinute + 60;
            }
            if (ashaMinute < 0) {
                ashaHour--;
                ashaMinute = ashaMinute + 60;
            }

            spedaTime = "0" + spedaHour + ":" + (spedaMinute < 10 ? "0" + spedaMinute : spedaMinute);
            rojhalatTime = "0" + rojhalatHour + ":" + (rojhalatMinute < 10 ? "0" + rojhalatMinute : rojhalatMinute);
            nivroTime = nivroHour + ":" + (nivroMinute < 10 ? "0" + nivroMinute : nivroMinute);
            evarTime = "0" + evarHour + ":" + (evarMinute < 10 ? "0" + evarMinute : evarMinute);
            maxrabTime = "0" + maxrabHour + ":" + (maxrabMinute < 10 ? "0" + maxrabMinute : maxrabMinute);
            ashaTime = "0" + ashaHour + ":" + (ashaMinute < 10 ? "0" + ashaMinute : ashaMinute);
        }

        // This is a separate if rather than another else, so it is tested even after a branch
        // above has run. With distinct array entries it only fires for entries 10 and 13, which
        // none of the branches above match.
        if (bajerValue.equals(bajerAr[10]) || bajerValue.equals(bajerAr[13])) {

            spedaHour = Integer.parseInt(spedaTime.substring(0, 2));
            spedaMinute = Integer.parseInt(spedaTime.substring(3, 5));

            rojhalatHour = Integer.parseInt(rojhalatTime.substring(0, 2));
            rojhalatMinute = Integer.parseInt(rojhalatTime.substring(3, 5));

            nivroHour = Integer.parseInt(nivroTime.substring(0, 2));
            nivroMinute = Integer.parseInt(nivroTime.substring(3, 5));

            evarHour = Integer.parseInt(evarTime.substring(0, 2));
            evarMinute = Integer.parseInt(evarTime.substring(3, 5));

            maxrabHour = Integer.parseInt(maxrabTime.substring(0, 2));
            maxrabMinute = Integer.parseInt(maxrabTime.substring(3, 5));

            ashaHour = Integer.parseInt(ashaTime.substring(0, 2));
            ashaMinute = Integer.parseInt(ashaTime.substring(3, 5));

            // Entries 10 and 13 add two minutes, re-parsing the table strings, because those are
            // still unchanged when this branch runs.
            spedaMinute = spedaMinute + 2;
            rojhalatMinute = rojhalatMinute + 2;
            nivroMinute = nivroMinute + 2;
            evarMinute = evarMinute + 2;
            maxrabMinute = maxrabMinute + 2;
            ashaMinute = ashaMinute + 2;

            // Carry with remainder: "05:59" plus two gives minute 61, so hour 6 and minute 61 % 60
            // = 1, written "06:01".
            if (spedaMinute > 59) {
                spedaHour++;
                spedaMinute = spedaMinute % 60;
            }
            if (rojhalatMinute > 59) {
                rojhalatHour++;
                rojhalatMinute = rojhalatMinute % 60;
            }
            if (nivroMinute > 59) {
                nivroHour++;
                nivroMinute = nivroMinute % 60;
            }
            if (evarMinute > 59) {
                evarHour++;
                evarMinute = evarMinute % 60;
            }
            if (maxrabMinute > 59) {
                maxrabHour++;
                maxrabMinute = maxrabMinute % 60;
            }
            if (ashaMinute > 59) {
                ashaHour++;
                ashaMinute = ashaMinute % 60;
            }

            // Rebuilt with the same formatting as the other shift branches.
            spedaTime = "0" + spedaHour + ":" + (spedaMinute < 10 ? "0" + spedaMinute : spedaMinute);
            rojhalatTime = "0" + rojhalatHour + ":" + (rojhalatMinute < 10 ? "0" + rojhalatMinute : rojhalatMinute);
            nivroTime = nivroHour + ":" + (nivroMinute < 10 ? "0" + nivroMinute : nivroMinute);
            evarTime = "0" + evarHour + ":" + (evarMinute < 10 ? "0" + evarMinute : evarMinute);
            maxrabTime = "0" + maxrabHour + ":" + (maxrabMinute < 10 ? "0" + maxrabMinute : maxrabMinute);
            ashaTime = "0" + ashaHour + ":" + (ashaMinute < 10 ? "0" + ashaMinute : ashaMinute);
        }

        // Committed after whichever shift applied, so BangPref holds exactly what is shown and
        // scheduled.
        bangSharedPrefEditor.putString(KEY_SPEDA, spedaTime);
        bangSharedPrefEditor.putString(KEY_ROJHALAT, rojhalatTime);
        bangSharedPrefEditor.putString(KEY_NIVRO, nivroTime);
        bangSharedPrefEditor.putString(KEY_EVAR, evarTime);
        bangSharedPrefEditor.putString(KEY_MAXRAB, maxrabTime);
        bangSharedPrefEditor.putString(KEY_ASHA, ashaTime);
        bangSharedPrefEditor.commit();

        // The vertical layout is filled only when KEY_WIDGET_MODE reads 0.
        if (widgetPre.getInt(KEY_WIDGET_MODE, 0) == 0) {

            updateViews.setTextViewText(R.id.widget_speda, spedaTime);
            updateViews.setTextViewText(R.id.widget_rojhalat, rojhalatTime);
            updateViews.setTextViewText(R.id.widget_nivro, nivroTime);
            updateViews.setTextViewText(R.id.widget_evar, evarTime);
            updateViews.setTextViewText(R.id.widget_maxrab, maxrabTime);
            updateViews.setTextViewText(R.id.widget_asha, ashaTime);

            updateViews.setTextViewText(R.id.wspeda, spedaName);
            updateViews.setTextViewText(R.id.wrojhalat, rojhalatName);
            updateViews.setTextViewText(R.id.wnivro, nivroName);
            updateViews.setTextViewText(R.id.wevar, evarName);
            updateViews.setTextViewText(R.id.wmaxrab, maxrabName);
            updateViews.setTextViewText(R.id.washa, ashaName);
        }

        // The horizontal layout is filled only when KEY_WIDGET_MODE_HOR reads 0, with hour and
        // minute split around "--".
        if (widgetPre.getInt(KEY_WIDGET_MODE_HOR, 0) == 0) {

            updateViewsHor.setTextViewText(R.id.widget_speda, spedaTime.substring(0, 2) + "\n--\n" + spedaTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_rojhalat, rojhalatTime.substring(0, 2) + "\n--\n" + rojhalatTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_nivro, nivroTime.substring(0, 2) + "\n--\n" + nivroTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_evar, evarTime.substring(0, 2) + "\n--\n" + evarTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_maxrab, maxrabTime.substring(0, 2) + "\n--\n" + maxrabTime.substring(3, 5));
            updateViewsHor.setTextViewText(R.id.widget_asha, ashaTime.substring(0, 2) + "\n--\n" + ashaTime.substring(3, 5));

            updateViewsHor.setTextViewText(R.id.wspeda, spedaName);
            updateViewsHor.setTextViewText(R.id.wrojhalat, rojhalatName);
            updateViewsHor.setTextViewText(R.id.wnivro, nivroName);
            updateViewsHor.setTextViewText(R.id.wevar, evarName);
            updateViewsHor.setTextViewText(R.id.wmaxrab, maxrabName);
            updateViewsHor.setTextViewText(R.id.washa, ashaName);
        }

        // The alarm section uses the shifted strings, so a shift of one or two minutes moves the
        // alarms by the same amount.
        intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        db = new BangdanDatabase(getApplicationContext());
        bangdan = db.readBangdan(1);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(System.currentTimeMillis());
        bangdan = db.readBangdan(1);
        // Speda alarm under request code 1, re-armed only for state 0.
        if (bangdan.getState() == 0) {
            intent.putExtra(KEY_ID, 1);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // Calendar.HOUR is the 12-hour field (0–11); speda is always in the morning.
            calendar1.set(Calendar.HOUR, Integer.parseInt(spedaTime.substring(0, 2)));
            calendar1.set(Calendar.AM_PM, Calendar.AM);
            calendar1.set(Calendar.MINUTE, Integer.parseInt(spedaTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Nivro alarm under request code 2.
        bangdan = db.readBangdan(2);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 2);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            calendar1.set(Calendar.HOUR, Integer.parseInt(nivroTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(nivroTime.substring(3, 5)));
            // Only this if/else decides the hour and half of the day: "12" becomes HOUR 0 PM, that
            // is noon, and every other hour is AM.
            if (nivroTime.substring(0, 2).equals("12")) {
                calendar1.set(Calendar.HOUR, 0);
                calendar1.set(Calendar.MINUTE, Integer.parseInt(nivroTime.substring(3, 5)));
                calendar1.set(Calendar.AM_PM, Calendar.PM);
            } else {
                calendar1.set(Calendar.HOUR, Integer.parseInt(nivroTime.substring(0, 2)));
                calendar1.set(Calendar.MINUTE, Integer.parseInt(nivroTime.substring(3, 5)));
                calendar1.set(Calendar.AM_PM, Calendar.AM);
            }
            // Seconds cleared so the alarm is set to the whole minute.
            calendar1.set(Calendar.SECOND, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Evar alarm, request code 3, PM forced: "03:45" is set to 15:45.
        bangdan = db.readBangdan(3);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 3);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 3, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            calendar1.set(Calendar.HOUR, Integer.parseInt(evarTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(evarTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Maxrab alarm, request code 4, PM forced: "06:10" is set to 18:10.
        bangdan = db.readBangdan(4);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 4);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            calendar1.set(Calendar.HOUR, Integer.parseInt(maxrabTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(maxrabTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }

        // Asha alarm, request code 5, re-armed only when its record state is 0.
        bangdan = db.readBangdan(5);
        if (bangdan.getState() == 0) {

            intent.putExtra(KEY_ID, 5);
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 5, intent, PendingIntent.FLAG_MUTABLE);
            alarmManager.cancel(pendingIntent);

            // Forced to PM like evar and maxrab. A time already past today is set for tomorrow.
            calendar1.set(Calendar.HOUR, Integer.parseInt(ashaTime.substring(0, 2)));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(ashaTime.substring(3, 5)));
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.AM_PM, Calendar.PM);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

            } else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Alarms.nextTime(calendar1), pendingIntent);

        }
    }
}
