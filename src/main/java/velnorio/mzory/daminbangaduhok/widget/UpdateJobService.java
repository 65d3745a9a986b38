/*
 * Refreshes both home-screen widgets at most once per calendar day when JobScheduler runs job 123.
 * onStartJob compares today's day of month with "JOBS" in MyPref; only when they differ does it
 * record today, choose six labels by the stored language, and call setTime, which gets six time
 * strings from Times and passes them to setAlarm. setAlarm saves them to BangPref, calls
 * Alarms.updateAlarms and fills the RemoteViews, which onStartJob then pushes to every instance of
 * both providers. setAlarm reads fields set in onStartJob, so it must run only after them.
 */
package velnorio.mzory.daminbangaduhok.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import velnorio.mzory.daminbangaduhok.Alarms;
import velnorio.mzory.daminbangaduhok.Bangdan;
import velnorio.mzory.daminbangaduhok.BangdanDatabase;
import velnorio.mzory.daminbangaduhok.R;
import velnorio.mzory.daminbangaduhok.Times;

import java.util.Calendar;

public class UpdateJobService extends JobService {
    private Bangdan bangdan;
    private BangdanDatabase db;
    /**
     * updateView fills widget_layout for BangWidget and updateView1 fills widget_layout_hor for
     * BangWidgetHor; both are rebuilt on each refresh.
     */
    RemoteViews updateView,updateView1;
    private AlarmManager alarmManager;
    private Intent intent;
    private PendingIntent pendingIntent;
    /**
     * Today's day of month, month counted from 1, and year, passed to Times.
     */
    int  year,day,month;
    private SharedPreferences widgetPre,bangPref;
    private SharedPreferences.Editor bangSharedPrefEditor;

    private final String BangSharedPreference="BangPref";
    private final String KEY_BAJER="bajer";
    private final String KEY_LAN="LAN";


    private final String KEY_SPEDA="SPEDA";
    private final String KEY_ROJHALAT="ROJHALAT";
    private final String KEY_NIVRO="NIVRO";
    private final String KEY_EVAR="EVAR";
    private final String KEY_MAXRAB="MAXRAB";
    private final String KEY_ASHA="ASHA";
    public static final String MySharedPref = "MyPref";
    /**
     * Six time strings from Times; the horizontal layout needs each to be at least five characters
     * long, as in "05:42".
     */
    String  spes,rojs,nivs,evas,maxs,ashs;
    String[]  bajerAr;
    String[]  lanArray;
    String speN,rojN,nivN,evaN,ashN,maxN;

    private SharedPreferences bajerPref;
    String bajerValue,languageValue;
    /**
     * Instance IDs of BangWidget and BangWidgetHor; an empty array skips filling that provider's
     * views.
     */
    private int[] ids;
    private int[] ids1;
    private final String KEY_SERVICE="JOBS";
    private final String KEY_ID="ID";
    private String SHARED_WIDGET="widget";
    private final String KEY_CITY="CITY";
    String[] aa,ee,mm,nn,rr,ss;
    String city;
    int haa,hee,hmm,hnn,hrr,hss;
    int maa,mee,mmm,mnn,mrr,mss;
    /**
     * JobService calls this on the app's main thread, so all the refresh work below runs there.
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        bajerPref = getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();


        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // The providers store 100, which no day matches, so the first run after an update always
        // refreshes; then, with 14 stored, another run on the 14th skips while a run on the 15th
        // refreshes.
        if(bajerPref.getInt(KEY_SERVICE,100)!=day) {
            // Saved before the refresh, so any later run on the same day skips it.
            bajerPref.edit().putInt(KEY_SERVICE, day).commit();

            ComponentName widgetBang = new ComponentName(this, BangWidget.class);
            ComponentName widgetBangH = new ComponentName(this, BangWidgetHor.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            updateView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout);
            updateView1 = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout_hor);
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            bajerPref = getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
            bajerAr = getResources().getStringArray(R.array.bajerArray);
            lanArray = getResources().getStringArray(R.array.lanArray);
            bajerValue = bajerPref.getString(KEY_BAJER, "");
            languageValue = bajerPref.getString(KEY_LAN, "");
            widgetPre = getSharedPreferences(SHARED_WIDGET, Context.MODE_PRIVATE);
            bangPref = getSharedPreferences(BangSharedPreference, Context.MODE_PRIVATE);
            bangSharedPrefEditor = bangPref.edit();
            ids = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(), BangWidget.class));
            ids1 = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(), BangWidgetHor.class));


            // lanArray[0] selects the plain label strings, lanArray[1] the h-prefixed set and any
            // other value the a-prefixed set; lanArray needs at least two entries.
            if (languageValue.equals(lanArray[0])) {
                speN = getResources().getString(R.string.spe);
                rojN = getResources().getString(R.string.rojh);
                nivN = getResources().getString(R.string.niv);
                evaN = getResources().getString(R.string.eva);
                maxN = getResources().getString(R.string.max);
                ashN = getResources().getString(R.string.ash);
            } else if (languageValue.equals(lanArray[1])) {
                speN = getResources().getString(R.string.hspe);
                rojN = getResources().getString(R.string.hrojh);
                nivN = getResources().getString(R.string.hniv);
                evaN = getResources().getString(R.string.heva);
                maxN = getResources().getString(R.string.hmax);
                ashN = getResources().getString(R.string.hash);
            } else {
                speN = getResources().getString(R.string.aspe);
                rojN = getResources().getString(R.string.arojh);
                nivN = getResources().getString(R.string.aniv);
                evaN = getResources().getString(R.string.aeva);
                maxN = getResources().getString(R.string.amax);
                ashN = getResources().getString(R.string.aash);
            }
            // setTime fills the views, so it must finish before they are pushed below.
            setTime(year,month,day);




            // Each call reaches every instance of that provider; views for a provider with no
            // instances were left unfilled.
            appWidgetManager.updateAppWidget(widgetBang, updateView);
            appWidgetManager.updateAppWidget(widgetBangH, updateView1);
        }
        // The work is done by now, so the job holds nothing further.
        return false;
    }
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false tells JobScheduler not to retry this stopped run; the periodic schedule
        // still fires later.
        return false;
    }
    public void setTime(int year,int month,int day){
        // Times derives six time strings from the date; they are kept in fields for setAlarm.
        Times times = new Times(getApplicationContext(),year,month,day);
        spes = times.getSpes();
        rojs = times.getRojs();
        nivs = times.getNivs();
        evas = times.getEvas();
        maxs = times.getMaxs();
        ashs = times.getAshs();
        setAlarm(getApplicationContext());

    }
    private void setAlarm(Context context){
        bangSharedPrefEditor.putString(KEY_SPEDA,spes);
        bangSharedPrefEditor.putString(KEY_ROJHALAT,rojs);
        bangSharedPrefEditor.putString(KEY_NIVRO,nivs);
        bangSharedPrefEditor.putString(KEY_EVAR,evas);
        bangSharedPrefEditor.putString(KEY_MAXRAB,maxs);
        bangSharedPrefEditor.putString(KEY_ASHA,ashs);
        // commit writes synchronously, so all six values are stored before Alarms.updateAlarms
        // runs.
        bangSharedPrefEditor.commit();
        Alarms alarms=new Alarms(context);
        alarms.updateAlarms();

        // The vertical layout gets the full strings unchanged.
        if (ids.length > 0) {


            updateView.setTextViewText(R.id.widget_speda, spes);
            updateView.setTextViewText(R.id.widget_rojhalat, rojs);
            updateView.setTextViewText(R.id.widget_nivro, nivs);
            updateView.setTextViewText(R.id.widget_evar, evas);
            updateView.setTextViewText(R.id.widget_maxrab, maxs);
            updateView.setTextViewText(R.id.widget_asha, ashs);
            updateView.setTextViewText(R.id.wspeda, speN);
            updateView.setTextViewText(R.id.wrojhalat, rojN);
            updateView.setTextViewText(R.id.wnivro, nivN);
            updateView.setTextViewText(R.id.wevar, evaN);
            updateView.setTextViewText(R.id.wmaxrab, maxN);
            updateView.setTextViewText(R.id.washa, ashN);

        }
        if (ids1.length>0){

            // Splits each time around its separator: characters 0-1, a "--" line, then characters
            // 3-4, so "05:42" shows as 05, --, 42 on three lines; a string shorter than five
            // characters throws StringIndexOutOfBoundsException.
            updateView1.setTextViewText(R.id.widget_speda,spes.substring(0, 2) + "\n--\n"+ spes.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_rojhalat,rojs.substring(0, 2) + "\n--\n"+ rojs.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_nivro,nivs.substring(0, 2) + "\n--\n"+ nivs.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_evar,evas.substring(0, 2) + "\n--\n"+ evas.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_maxrab,maxs.substring(0, 2) + "\n--\n"+ maxs.substring(3, 5));
            updateView1.setTextViewText(R.id.widget_asha,ashs.substring(0, 2) + "\n--\n"+ ashs.substring(3, 5));
            // The labels are the same in both layouts; only the times are reshaped.
            updateView1.setTextViewText(R.id.wspeda, speN);
            updateView1.setTextViewText(R.id.wrojhalat, rojN);
            updateView1.setTextViewText(R.id.wnivro, nivN);
            updateView1.setTextViewText(R.id.wevar, evaN);
            updateView1.setTextViewText(R.id.wmaxrab, maxN);
            updateView1.setTextViewText(R.id.washa, ashN);
        }
    }
}
