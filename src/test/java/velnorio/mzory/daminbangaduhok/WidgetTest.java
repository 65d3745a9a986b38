/*
 * Robolectric tests of the home-screen widgets and their scheduling: adding a widget, the daily
 * JobScheduler job, the alarm-driven services and receivers, and the time-zone broadcast. Jobs,
 * alarms and widget views are read back through the shadow JobScheduler, ShadowAlarmManager and
 * ShadowAppWidgetManager. The class installs ProviderUpdates so an update sent to a provider's
 * ComponentName reaches the widget ids created for it, which getViewFor then returns. MyPref's
 * JOBS entry holds the day of the month the job last ran.
 */
package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import velnorio.mzory.daminbangaduhok.widget.BangReceiver;
import velnorio.mzory.daminbangaduhok.widget.BangWidget;
import velnorio.mzory.daminbangaduhok.widget.BangWidgetHor;
import velnorio.mzory.daminbangaduhok.widget.UpdateBang;
import velnorio.mzory.daminbangaduhok.widget.UpdateBangWidgetService;
import velnorio.mzory.daminbangaduhok.widget.UpdateJobService;
import velnorio.mzory.daminbangaduhok.widget.receiver;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.ProviderUpdates.class)
public class WidgetTest {
    /** The device's update of every widget of a provider, which Robolectric's shadow leaves out. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Maps the provider form onto the per-id form the shadow implements, using the ids
            // created for that provider with createWidget.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Application.JOB_SCHEDULER_SERVICE);
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void addedWidgetSchedulesTheDailyJob() {
        widgets.createWidget(BangWidget.class, R.layout.widget_layout);
        // The job is scheduled as soon as a widget is added, under id 123.
        assertEquals(123, jobs.getAllPendingJobs().get(0).getId());
    }

    @Test
    public void dailyJobFillsBothWidgets() {
        PrayerTimesTest.start(app, 0);
        int vertical = widgets.createWidget(BangWidget.class, R.layout.widget_layout);
        int horizontal = widgets.createWidget(BangWidgetHor.class, R.layout.widget_layout_hor);
        // The job does its work inside onStartJob and returns false, meaning nothing is left
        // running.
        assertFalse(Robolectric.buildService(UpdateJobService.class).create().get().onStartJob(null));

        String fajr = new Times(app, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).getSpes();
        assertEquals(fajr, text(widgets.getViewFor(vertical), R.id.widget_speda));
        assertEquals(app.getString(R.string.spe), text(widgets.getViewFor(vertical), R.id.wspeda));
        // The horizontal widget splits "HH:MM" over three lines: "04:30" is shown as "04", "--",
        // "30".
        assertEquals(fajr.substring(0, 2) + "\n--\n" + fajr.substring(3, 5), text(widgets.getViewFor(horizontal), R.id.widget_speda));
        // After the job runs, JOBS holds today's day of the month.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("JOBS", 0));
    }

    @Test
    public void widgetServicesSetFajrForTomorrowMorning() {
        // noon changes the default time zone and returns the previous one, which finally restores.
        TimeZone zone = AzanTest.noon();
        try {
            PrayerTimesTest.start(app, 0);
            new BangdanDatabase(app).updateBangdan(new Bangdan(1, 0, 0, 0, 0, 0));
            // SPEDA was written while start showed the home screen, as databaseTownShowsItsRow
            // checks.
            String fajr = app.getSharedPreferences("BangPref", Context.MODE_PRIVATE).getString("SPEDA", "");
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            tomorrow.set(Calendar.HOUR_OF_DAY, Integer.parseInt(fajr.substring(0, 2)));
            // tomorrow keeps the current seconds and milliseconds, so the comparison below is made
            // in whole minutes.
            tomorrow.set(Calendar.MINUTE, Integer.parseInt(fajr.substring(3, 5)));
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
            for (Class<? extends Service> service : Arrays.asList(UpdateBang.class, UpdateBangWidgetService.class)) {
                // Flags 0 and start id 1; each service must set the next alarm at tomorrow's first
                // time.
                Robolectric.buildService(service).create().startCommand(0, 1);
                assertEquals(tomorrow.getTimeInMillis() / 60000, alarms.peekNextScheduledAlarm().triggerAtTime / 60000);
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void receiversComeBackDaily() {
        long before = System.currentTimeMillis();
        new BangReceiver().onReceive(app, new Intent());
        long at = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE)).peekNextScheduledAlarm().triggerAtTime;
        // The alarm must fall one day after the call, bounded by the clock read before it and
        // after it.
        assertTrue(at >= before + AlarmManager.INTERVAL_DAY && at <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        new receiver().onReceive(app, new Intent());
        // The second receiver schedules a periodic job with a one-day interval.
        assertEquals(AlarmManager.INTERVAL_DAY, jobs.getAllPendingJobs().get(0).getIntervalMillis());
    }

    @Test
    public void timeZoneChangeForcesAFreshRun() {
        // 5 stands for an earlier run; after the broadcast JOBS must be 100, which matches no day
        // of the month, and job 123 must be scheduled again.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("JOBS", 5).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("JOBS", 0));
        assertEquals(123, jobs.getAllPendingJobs().get(0).getId());
    }
}
