package velnorio.mzory.daminbangaduhok.widget;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Calendar;

/**
 * Computes the time until the next local midnight and schedules a daily job for
 * UpdateBangWidgetService whose window opens then.
 */
public class receiver extends BroadcastReceiver {
    public static final String MySharedPref = "MyPref";
    private SharedPreferences bajerPref;
    private final String KEY_LAN="LAN";
    long midnight;
    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Moves to tomorrow, then clears hour, minute and second, giving the next 00:00:00.
        // Milliseconds are left as they were. At 22:30:00 this yields about 5,400,000 ms.
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        midnight = calendar.getTimeInMillis() - System.currentTimeMillis();
        scheduleJob(context);

    }
    public void scheduleJob(Context context) {
        // Skips scheduling if any pending job already has ID 123, including the widget providers'
        // UpdateJobService job. The two never coexist.
        if (!isJobServiceOn(context)){
            ComponentName componentName = new ComponentName(context, UpdateBangWidgetService.class);
            // The job waits until the device is charging and on an unmetered network.
            JobInfo.Builder builder = new JobInfo.Builder(123, componentName)
                    .setRequiresCharging(true)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                    .setPersisted(true);
            JobInfo info;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setPeriodic(interval, flex): once a day, in a window at the end of each day that
                // opens midnight ms in, at the coming midnight.
                info = builder.setPeriodic(AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY - midnight).build();
            } else {
                // Before N a period has no flex window: once a day.
                info = builder.setPeriodic(AlarmManager.INTERVAL_DAY).build();
            }
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            scheduler.schedule(info);
        }
    }
    /**
     * Same check as BangWidget.isJobServiceOn: true as soon as one pending job has ID 123.
     */
    public static boolean isJobServiceOn( Context context ) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService( Context.JOB_SCHEDULER_SERVICE ) ;

        boolean hasBeenScheduled = false ;

        for ( JobInfo jobInfo : scheduler.getAllPendingJobs() ) {
            if ( jobInfo.getId() == 123 ) {
                hasBeenScheduled = true ;
                break ;
            }
        }

        return hasBeenScheduled ;
    }


}
