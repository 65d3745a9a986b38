/*
 * Recomputes today's six prayer times, stores them, refreshes alarms and redraws both home-screen
 * widget layouts. The constructor does all the work. It reads the saved language to pick the six
 * prayer labels and looks up which widget instances exist. It then calls setTime for today's date,
 * schedules a periodic background job and pushes both RemoteViews to their providers. setTime
 * fills the time fields from Times and hands off to setAlarms, which commits them to BangPref
 * before building Alarms and calling updateAlarms. LoadData is a separate path that fills the same
 * fields from a per-city JSON file in app storage.
 */
package velnorio.mzory.daminbangaduhok;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import velnorio.mzory.daminbangaduhok.widget.BangWidget;
import velnorio.mzory.daminbangaduhok.widget.BangWidgetHor;
import velnorio.mzory.daminbangaduhok.widget.UpdateJobService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class updateAll extends Activity {

    /**
     * day, month and year hold today's date as taken in the constructor, with month already
     * shifted to 1-based.
     */
    int day, year, month, hourA, hourE, minuteA,hourRr,minuteRr,hourMm,minuteMm, minuteE,hourSs ,   minuteSs , hourNn ,   minuteNn ;

    public static final String MySharedPref = "MyPref";
    Context mContext;
    /**
     * updateView is the vertical widget_layout and updateView1 the widget_layout_hor; both are
     * built once per instance and sent to the widgets by the constructor.
     */
    RemoteViews updateView, updateView1;
    /**
     * The six time strings must be at least five characters with the hour at indexes 0-1 and
     * minutes at 3-4, because setAlarms slices them that way; LoadData pads one-digit hours to
     * keep that shape.
     */
    String languageValue,fajrTime,shurooqTime,dhuhrTime,asrTime,maghribTime,ishaTime,bajerValue;
    private String city;
    private SharedPreferences bajerPref,bangPref,widgetPre;
    private String fajrName,shurooqName,dhuhrName,asrName,maghribName,ishaName;


    private Bangdan bangdan;
    private BangdanDatabase db;
    private static final String log="velnorio.mzory.daminbangaduhok1.widget";
    /**
     * Fetched in the constructor; only scheduleAlarm uses it.
     */
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private Intent intent;
    String[] bajerAr,lanAr,bajerGroupE,bajerGroupA,bajerGroupSs,bajerGroupRr,bajerGroupMm,bajerGroupNn ;

    /**
     * Instance ids of each widget provider, used in setAlarms only to check whether any instance
     * exists.
     */
    private int widgetIds[];
    private int widgetIdsHor[];

    /**
     * KEY_BAJER, KEY_LAN and KEY_CITY are read from the MyPref preferences, while the six time
     * keys are written to BangPref.
     */
    private final String BangSharedPreference = "BangPref",KEY_BAJER="bajer",KEY_LAN="LAN",KEY_SPEDA="SPEDA",KEY_ROJHALAT="ROJHALAT",KEY_NIVRO="NIVRO",KEY_EVAR="EVAR",KEY_MAXRAB="MAXRAB",KEY_ASHA="ASHA",KEY_CITY="CITY",KEY_ID="ID";
    private SharedPreferences.Editor bangSharedPrefEditor;
    private String SHARED_WIDGET = "widget";
    private String KEY_WIDGET_MODE = "widget_mode", KEY_WIDGET_MODE_HOR = "widget_mode_hor";
    public updateAll(Context context) {
        mContext = context;
        ComponentName widget = new ComponentName(context, BangWidget.class);
        ComponentName widgetHor = new ComponentName(context, BangWidgetHor.class);
        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        updateView = new RemoteViews(mContext.getPackageName(), R.layout.widget_layout);
        updateView1 = new RemoteViews(mContext.getPackageName(), R.layout.widget_layout_hor);
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January becomes 1 here; LoadData builds its month-day key
        // from this value.
        month = calendar.get(Calendar.MONTH)+1;
        alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        bajerPref = mContext.getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        bajerAr = mContext.getResources().getStringArray(R.array.bajerArray);
        lanAr = mContext.getResources().getStringArray(R.array.lanArray);
        bajerValue = bajerPref.getString(KEY_BAJER, "");
        languageValue = bajerPref.getString(KEY_LAN, "");

        widgetPre = context.getSharedPreferences(SHARED_WIDGET, Context.MODE_PRIVATE);
        bangPref = context.getSharedPreferences(BangSharedPreference, Context.MODE_PRIVATE);
        bangSharedPrefEditor = bangPref.edit();
        // A value equal to lanAr[0] selects the plain labels and lanAr[1] the h-prefixed set. Any
        // other value selects the a-prefixed set.
        if (languageValue.equals(lanAr[0])) {
            fajrName = context.getResources().getString(R.string.spe);
            shurooqName = context.getResources().getString(R.string.rojh);
            dhuhrName = context.getResources().getString(R.string.niv);
            asrName = context.getResources().getString(R.string.eva);
            maghribName = context.getResources().getString(R.string.max);
            ishaName = context.getResources().getString(R.string.ash);
        } else if (languageValue.equals(lanAr[1])) {
            fajrName = context.getResources().getString(R.string.hspe);
            shurooqName = context.getResources().getString(R.string.hrojh);
            dhuhrName = context.getResources().getString(R.string.hniv);
            asrName = context.getResources().getString(R.string.heva);
            maghribName = context.getResources().getString(R.string.hmax);
            ishaName = context.getResources().getString(R.string.hash);
        } else {
            fajrName = context.getResources().getString(R.string.aspe);
            shurooqName = context.getResources().getString(R.string.arojh);
            dhuhrName = context.getResources().getString(R.string.aniv);
            asrName = context.getResources().getString(R.string.aeva);
            maghribName = context.getResources().getString(R.string.amax);
            ishaName = context.getResources().getString(R.string.aash);
        }
        try {

            // Both id arrays must be assigned before setTime, because setAlarms reads their
            // lengths to decide which layout to fill.
            widgetIds = manager.getAppWidgetIds(new ComponentName(context, BangWidget.class));
            widgetIdsHor = manager.getAppWidgetIds(new ComponentName(context, BangWidgetHor.class));
            // setTime also writes the text into updateView and updateView1, so it has to run
            // before the updateAppWidget calls below.
            setTime(context,year,month, day);

        // Runs on every construction; scheduling again with the same job id replaces the pending
        // job instead of adding a second one.
        scheduleJob(context);

            // Every instance of a provider gets the same RemoteViews; when no instance existed,
            // setAlarms set no text on that view.
            manager.updateAppWidget(widget, updateView);
            manager.updateAppWidget(widgetHor, updateView1);



        } catch (Exception e) {
            // Any failure in setTime, job scheduling or the widget update is only printed, so the
            // object can be left with some fields unset.
            e.printStackTrace();
        }

    }


    /**
     * setTime builds Times for the given 1-based month and copies its six getters unchanged. It
     * then saves the times, refreshes the alarms and refills both RemoteViews. It does not push
     * the views to the widgets; only the constructor does that.
     */
    public void setTime(Context context, int year,int month,int day) {
        Times times = new Times(context, year, month, day);
        fajrTime = times.getSpes();
        shurooqTime = times.getRojs();
        dhuhrTime = times.getNivs();
        asrTime = times.getEvas();
        maghribTime = times.getMaxs();
        ishaTime = times.getAshs();


        setAlarms(context);

    }

    private void setAlarms(Context context){

        bangSharedPrefEditor.putString(KEY_SPEDA, fajrTime);
        bangSharedPrefEditor.putString(KEY_ROJHALAT,shurooqTime);
        bangSharedPrefEditor.putString(KEY_NIVRO, dhuhrTime);
        bangSharedPrefEditor.putString(KEY_EVAR, asrTime);
        bangSharedPrefEditor.putString(KEY_MAXRAB, maghribTime);
        bangSharedPrefEditor.putString(KEY_ASHA,ishaTime);

        // commit writes synchronously, so the times are already stored when Alarms is constructed
        // on the next line.
        bangSharedPrefEditor.commit();

        Alarms alarms = new Alarms(context);
        alarms.updateAlarms();

        // Both layouts use the same view ids, so the same R.id constants fill either RemoteViews.
        if (widgetIds.length > 0) {
            updateView.setTextViewText(R.id.widget_speda, fajrTime);
            updateView.setTextViewText(R.id.widget_rojhalat, shurooqTime);
            updateView.setTextViewText(R.id.widget_nivro, dhuhrTime);
            updateView.setTextViewText(R.id.widget_evar, asrTime);
            updateView.setTextViewText(R.id.widget_maxrab, maghribTime);
            updateView.setTextViewText(R.id.widget_asha, ishaTime);
            updateView.setTextViewText(R.id.wspeda, fajrName);
            updateView.setTextViewText(R.id.wrojhalat, shurooqName);
            updateView.setTextViewText(R.id.wnivro, dhuhrName);
            updateView.setTextViewText(R.id.wevar, asrName);
            updateView.setTextViewText(R.id.wmaxrab, maghribName);
            updateView.setTextViewText(R.id.washa, ishaName);
        }

        // The horizontal widget shows hours and minutes on separate lines
        if (widgetIdsHor.length > 0) {
            // For "05:42" this gives "05\n--\n42": indexes 0-1 hold the hour and 3-4 the minutes,
            // and the colon at index 2 is dropped. A string shorter than five characters throws
            // StringIndexOutOfBoundsException.
            updateView1.setTextViewText(R.id.widget_speda, fajrTime.substring(0, 2)+"\n--\n"+fajrTime.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_rojhalat, shurooqTime.substring(0, 2)+"\n--\n"+shurooqTime.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_nivro, dhuhrTime.substring(0, 2)+"\n--\n"+dhuhrTime.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_evar, asrTime.substring(0, 2)+"\n--\n"+asrTime.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_maxrab, maghribTime.substring(0, 2)+"\n--\n"+maghribTime.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_asha, ishaTime.substring(0, 2)+"\n--\n"+ishaTime.substring(3, 5));
            updateView1.setTextViewText(R.id.wspeda, fajrName);
            updateView1.setTextViewText(R.id.wrojhalat, shurooqName);
            updateView1.setTextViewText(R.id.wnivro, dhuhrName);
            updateView1.setTextViewText(R.id.wevar, asrName);
            updateView1.setTextViewText(R.id.wmaxrab, maghribName);
            updateView1.setTextViewText(R.id.washa, ishaName);
        }


    }
    /**
     * Job id 123 identifies this job to JobScheduler. The job runs the UpdateJobService component.
     */
    public void scheduleJob(Context context){
        ComponentName componentName = new ComponentName(context,UpdateJobService.class);
        // Runs every 3 * 60 * 60 * 1000 = 10,800,000 ms (3 hours) on every version, and
        // setPersisted keeps it across reboots.
        JobInfo info = new JobInfo.Builder(123, componentName)
                .setPersisted(true)
                .setPeriodic(3 * 60 * 60 * 1000)
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        scheduler.schedule(info);
    }
    /**
     * LoadData reads CITY from MyPref, loads that city's JSON file and scans its items array for
     * today's entry. Only the first match is used; if none matches, the time fields keep their
     * earlier values. It calls neither setAlarms nor updateAppWidget, so nothing is saved or
     * redrawn here.
     */
    public void LoadData(Context context) {
        city = bajerPref.getString(KEY_CITY, "");
        try {
            String text = loadJSONFromFile(context);
            // A missing or unreadable file becomes a JSONException so the single catch below
            // handles it.
            if (text == null)
                throw new JSONException("No file for " + city);
            JSONObject obj = new JSONObject(text);
            // month and day are not zero-padded, so March 5 gives "3-5". It matches only a
            // date_for whose characters from index 5 on read exactly "3-5".
            String date = month + "-" + day;
            JSONArray m_jArry = obj.getJSONArray("items");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                if (jo_inside.getString("date_for").substring(5).equals(date)) {
                    // A value shorter than eight characters is treated as having a one-digit hour.
                    // "5:42 am" (7 characters) becomes "0" + "5:42" = "05:42", while "12:15 pm" (8
                    // characters) keeps its first five, "12:15". The same rule is applied to the
                    // five lines below.
                    fajrTime = jo_inside.getString("fajr").length() < 8 ? "0" + jo_inside.getString("fajr").substring(0, 4) : jo_inside.getString("fajr").substring(0, 5);
                    shurooqTime = jo_inside.getString("shurooq").length() < 8 ? "0" + jo_inside.getString("shurooq").substring(0, 4) : jo_inside.getString("shurooq").substring(0, 5);
                    dhuhrTime = jo_inside.getString("dhuhr").length() < 8 ? "0" + jo_inside.getString("dhuhr").substring(0, 4) : jo_inside.getString("dhuhr").substring(0, 5);
                    asrTime = jo_inside.getString("asr").length() < 8 ? "0" + jo_inside.getString("asr").substring(0, 4) : jo_inside.getString("asr").substring(0, 5);
                    maghribTime = jo_inside.getString("maghrib").length() < 8 ? "0" + jo_inside.getString("maghrib").substring(0, 4) : jo_inside.getString("maghrib").substring(0, 5);
                    ishaTime = jo_inside.getString("isha").length() < 8 ? "0" + jo_inside.getString("isha").substring(0, 4) : jo_inside.getString("isha").substring(0, 5);


                    // Stops at the first item whose date matches.
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens "<city>.json" from the app's internal files, reads it into a buffer of available()
     * bytes and decodes it as UTF-8. Any IOException, including a missing file, returns null. city
     * must be set by LoadData first; otherwise the name becomes "null.json".
     */
    public String loadJSONFromFile(Context context) {
        String json = null;
        try {
            InputStream is = context.openFileInput(city+".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Registers an alarm clock at the calendar's epoch milliseconds. The same pendingIntent serves
     * both as the intent that fires and as the show intent for the system's alarm-clock display.
     */
    public void scheduleAlarm(Calendar time, PendingIntent pendingIntent, int i) {
        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(time.getTimeInMillis(), pendingIntent);
        alarmManager.setAlarmClock(alarmClockInfo, pendingIntent);
    }
}
