/*
 * Provides the vertical widget. Each update makes the whole widget open MainActivity, sets the
 * stored day in MyPref to 100 so UpdateJobService refreshes on its next run, and schedules job 123
 * every 3 hours. When the last instance is removed, the job and the service alarm are cancelled
 * only if neither this nor BangWidgetHor has instances and Bangdan rows 1 to 5 all report state 1.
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

public class BangWidget extends AppWidgetProvider {

    public static final String MySharedPref = "MyPref";
    private SharedPreferences bajerPref;
    private final String KEY_SERVICE="JOBS";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        bajerPref = context.getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        Intent intent = new Intent(context, MainActivity.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        // BangWidgetHor uses the same intent and request code 0, so both widgets share one
        // PendingIntent.
        views.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE));
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Updating by ComponentName applies these views to every instance of this provider, not
        // only to appWidgetIds.
        manager.updateAppWidget(new ComponentName(context, BangWidget.class), views);
        // No day of month (1 to 31) equals 100, so UpdateJobService's check differs and it redraws
        // on its next run rather than at the next date change.
        bajerPref.edit().putInt(KEY_SERVICE,100).commit();
        scheduleJob(context);
    }

    public void scheduleJob(Context context) {
        ComponentName componentName = new ComponentName(context, UpdateJobService.class);
        // Same ID 123 and 3 hour period as BangWidgetHor and BangReceiverTimeZone, on every
        // version. Rescheduling with an equal ID replaces the pending job.
        JobInfo info = new JobInfo.Builder(123, componentName)
                .setPersisted(true)
                .setPeriodic(10800000)
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(info);
    }
    public static boolean isJobServiceOn( Context context ) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService( Context.JOB_SCHEDULER_SERVICE ) ;

        boolean hasBeenScheduled = false ;

        // True on the first pending job with ID 123, whichever class scheduled it; false when none
        // is pending.
        for ( JobInfo jobInfo : scheduler.getAllPendingJobs() ) {
            if ( jobInfo.getId() == 123 ) {
                hasBeenScheduled = true ;
                break ;
            }
        }

        return hasBeenScheduled ;
    }
    @Override
    public void onDisabled(Context context) {
        cancelRepeatAlarm(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    private void cancelRepeatAlarm(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BangWidget.class));
        int[] ids1 = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BangWidgetHor.class));
        // The job and the service alarm are cancelled only when neither provider has an instance
        // left.
        if (ids.length == 0&&ids1.length==0) {
            int a=0;
            // Counts rows from 1 whose state is 1 and stops at the first other value; states
            // 1,1,0,1,1 give a = 2, so nothing is cancelled.
            for(int d=1; d<=5; d++) {
                if (new BangdanDatabase(context.getApplicationContext()).readBangdan(d).getState() ==1){
                    a++;
                }else {
                    break;
                }
            }
            if (a==5){
                // cancelAll removes every job of this app, not only ID 123.
                cancelJob(context);
                Intent intentService = new Intent(context.getApplicationContext(), UpdateBangWidgetService.class);
                PendingIntent pendingIntentService = PendingIntent.getService(context.getApplicationContext(), 0, intentService,PendingIntent.FLAG_MUTABLE);
                alarmManager.cancel(pendingIntentService);

            }
        }
        // Whatever the counts, any alarm set for receiver with request code 123451 is cancelled.
        Intent intent = new Intent(context.getApplicationContext(), receiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 123451, intent, PendingIntent.FLAG_MUTABLE);
        alarmManager.cancel(pendingIntent);
    }


    public static void cancelJob(Context context) {
        ((JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();
    }
}
