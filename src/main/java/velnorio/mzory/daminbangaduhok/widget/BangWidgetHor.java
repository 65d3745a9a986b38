/*
 * Drives the horizontal widget the same way as BangWidget but with widget_layout_hor: on update it
 * links taps to MainActivity, stores 100 under "JOBS" in MyPref and schedules job 123 every 3
 * hours. Its teardown also checks instances of both providers before touching the shared job.
 */
package velnorio.mzory.daminbangaduhok.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import velnorio.mzory.daminbangaduhok.BangdanDatabase;
import velnorio.mzory.daminbangaduhok.MainActivity;
import velnorio.mzory.daminbangaduhok.R;

public class BangWidgetHor extends AppWidgetProvider {
    public static final String MySharedPref = "MyPref";
    private SharedPreferences bajerPref;
    private final String KEY_SERVICE="JOBS";
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        bajerPref = context.getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_hor);
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with the MainActivity intent matches BangWidget's, so tapping either
        // widget uses the same PendingIntent.
        views.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE));
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(new ComponentName(context, BangWidgetHor.class), views);
        // 100 lies outside 1 to 31, so UpdateJobService's day comparison differs and the next run
        // redraws both layouts.
        bajerPref.edit().putInt(KEY_SERVICE,100).commit();
        scheduleJob(context);
    }

    public void scheduleJob(Context context) {
        ComponentName componentName = new ComponentName(context, UpdateJobService.class);
        // ID 123 is shared with BangWidget, so whichever provider schedules last defines the
        // job, on every version. 10800000 ms is 3 hours.
        JobInfo info = new JobInfo.Builder(123, componentName)
                .setPersisted(true)
                .setPeriodic(10800000)
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(info);
    }

    @Override
    public void onDisabled(Context context) {
        // Called when the last horizontal instance is removed; BangWidget instances may still
        // exist, which cancelRepeatAlarm checks.
        cancelRepeatAlarm(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    private void cancelRepeatAlarm(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService((Context.ALARM_SERVICE));

        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BangWidget.class));
        int[] ids1 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BangWidgetHor.class));
        if (ids.length == 0&&ids1.length==0) {
            int a=0;
            // Reads rows 1 to 5 in order and stops counting at the first state other than 1; only
            // a = 5 leads to cancellation.
            for(int d=1; d<=5; d++) {
                if (new BangdanDatabase(context.getApplicationContext()).readBangdan(d).getState() ==1){
                    a++;
                }else {
                    break;
                }
            }
            if (a==5){
                // Cancels all of this app's jobs, including the one BangWidget relies on; reached
                // only when no instance of either provider is left.
                cancelJob(context);
                Intent intentService = new Intent(context.getApplicationContext(), UpdateBangWidgetService.class);
                // The alarm is removed only if its PendingIntent matches this
                // UpdateBangWidgetService intent with request code 0.
                PendingIntent pendingIntentService = PendingIntent.getService(context.getApplicationContext(), 0, intentService,PendingIntent.FLAG_MUTABLE);
                alarmManager.cancel(pendingIntentService);

            }
        }
        // Runs whether or not any widget remains, cancelling the receiver alarm with request code
        // 123451.
        Intent intent = new Intent(context.getApplicationContext(), receiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 123451, intent, PendingIntent.FLAG_MUTABLE);
        alarmManager.cancel(pendingIntent);
    }


    public static void cancelJob(Context context) {
        ((JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();
    }
}
