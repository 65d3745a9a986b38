/*
 * On a broadcast, resets the "JOBS" value in MyPref to 100 and schedules job 123 for
 * UpdateJobService every 3 hours, kept across reboots. No day of month reaches 100, so the job's
 * next run treats the date as changed and refreshes the widgets.
 */
package velnorio.mzory.daminbangaduhok.widget;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BangReceiverTimeZone extends BroadcastReceiver {
    public static final String MySharedPref = "MyPref";
    private SharedPreferences bajerPref;
    private final String KEY_SERVICE="JOBS";
    @Override
    public void onReceive(Context context, Intent intent) {
        bajerPref = context.getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);

        // commit writes before scheduleJob runs, so the job reads 100.
        bajerPref.edit().putInt(KEY_SERVICE,100).commit();

        scheduleJob(context);
    }

    public void scheduleJob(Context context) {
        ComponentName componentName = new ComponentName(context, UpdateJobService.class);
        JobInfo info = new JobInfo.Builder(123, componentName)
                .setPersisted(true)
                .setPeriodic(10800000)
                .build();


        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(info);
    }
}
