/*
 * Runs on each broadcast it receives: on Android O and later it registers notification channel
 * "alex", re-arms an exact RTC wakeup alarm aimed back at this receiver 24 hours from now, and
 * starts UpdateBangWidgetService. Because each run sets the next alarm, the chain repeats daily
 * for as long as every alarm fires.
 */
package velnorio.mzory.daminbangaduhok.widget;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

public class BangReceiver extends BroadcastReceiver {
    private static final String SharedValue="SharedValue";
    private SharedPreferences sharedPreferences;
    private final String KEY_AUTO_TIME="auto_time";
    @Override
    public void onReceive(Context context, Intent intent) {
        channel(context);

        Intent intentReceive = new Intent(context, BangReceiver.class);
        // Request code 123451 with this same intent yields a matching PendingIntent on each run,
        // so setExact replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntentReceive = PendingIntent.getBroadcast(context, 123451, intentReceive, PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Comes back in a day, not at once.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,pendingIntentReceive);


        Intent intent1 = new Intent(context, UpdateBangWidgetService.class);
        context.startService(intent1);
    }

    public void channel(Context context){
        // Channels exist only from API 26; creating one with an existing ID keeps a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Alex Sample";
            String  Id = "alex";
            String description = "Hello World";
            int important = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel c = new NotificationChannel(Id, name, important);
            c.setDescription(description);
            NotificationManager not = context.getSystemService(NotificationManager.class);
            not.createNotificationChannel(c);
        }

    }
}
