package velnorio.mzory.daminbangaduhok;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import velnorio.mzory.daminbangaduhok.widget.BangWidget;
import velnorio.mzory.daminbangaduhok.widget.BangWidgetHor;
import velnorio.mzory.daminbangaduhok.widget.UpdateBangWidgetService;
import velnorio.mzory.daminbangaduhok.widget.UpdateJobService;
import velnorio.mzory.daminbangaduhok.widget.receiver;

import java.util.Calendar;

/**
 * Java code for declaring alarms and its background work for choosed azan times
 */

public class Alarms {
    Context context ;
    Intent intent ;
    PendingIntent pendingIntent;
    Calendar calendar ;
    Times TimesC ;
    private AlarmManager alarmManager;
    private BangdanDatabase db ;
    private final String KEY_ID = "ID" ;
    /**
     * Times are loaded for today's date. The calendar field is shared by every set method, and
     * each one overwrites only the hour, minute, second and AM/PM, so the date stays the one taken
     * here.
     */
    public Alarms(Context context ){
        this.context = context ;
        intent = new Intent(context, AlarmReceiver.class);
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        db = new BangdanDatabase(context);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1 ; //<-- because months start from 0 so must be +1
        int year = calendar.get(Calendar.YEAR);
        TimesC = new Times(context , year, month, day);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Each prayer uses the same number as its row id, its KEY_ID extra and its PendingIntent
     * request code; Speda is 1, Nivro 2, Evar 3, Maxrab 4 and Asha 5.
     */
    public void setSpeda()                 //---------<<     Speda       >>--------
    {

        // PendingIntent matching ignores extras, so the request code is what keeps the five alarms
        // apart. cancelAlarm must rebuild the PendingIntent with the same code for the cancel to
        // match.
        intent.putExtra(KEY_ID, 1);
        pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_MUTABLE);
                                                                                       //getTimes
        Bangdan bangdan = db.readBangdan(1) ;
        String Speda     =  TimesC.getSpes();                           //<---Get Speda
        // Times are read as "HH:mm" text, so "04:35" gives hour 4 and minute 35. Calendar.HOUR is
        // the 12-hour field, so AM_PM is set next to pin the time to the morning.
        calendar.set(Calendar.HOUR, Integer.parseInt(Speda.substring( 0 , 2 )));            // set prayer times hour
        calendar.set(Calendar.MINUTE, Integer.parseInt(Speda.substring(3 , 5 )));           // set prayer times minute
        calendar.set(Calendar.SECOND, 0);                                           // set prayer times second
        calendar.set(Calendar.AM_PM, Calendar.AM);                      // set prayer times AM
        // mode is added as minutes, so its sign decides whether the alarm moves earlier or later;
        // 0 keeps the exact prayer time.
        if ( !(bangdan.getMode() == 0 ) )
           calendar.add( Calendar.MINUTE, bangdan.getMode() );                                 // set take before azan by minutes
        scheduleAlarm(calendar, pendingIntent, 1 );

        scheduleJob(context);
    }
    public void setNivro()                 //---------<<     Nivro     >>----------
    {
        intent.putExtra(KEY_ID, 2);
        pendingIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_MUTABLE);
                                                                                       //getTimes
        Bangdan bangdan = db.readBangdan(2) ;
        String Nivro     =  TimesC.getNivs();                            //<---Get Nivro
        int Temp = Integer.parseInt(Nivro.substring( 0 , 2 )) ;
        // Hours 10 and 11 count as morning. 12 is written as HOUR 0 with PM, because HOUR only
        // holds 0–11, so "12:20" becomes 12:20 noon. Any other hour is taken as afternoon, so
        // "01:15" becomes 13:15.
        if (Temp < 12 && Temp > 9) {
            calendar.set(Calendar.HOUR, Integer.parseInt(Nivro.substring(0, 2)));           // set prayer times hour
            calendar.set(Calendar.MINUTE, Integer.parseInt(Nivro.substring(3, 5)));         // set prayer times minute
            calendar.set(Calendar.AM_PM, Calendar.AM);                       // set prayer times AM
        } else if (Temp == 12) {
            calendar.set(Calendar.HOUR, Integer.parseInt(Nivro.substring(0, 2)) - 12);      // set prayer times hour
            calendar.set(Calendar.MINUTE, Integer.parseInt(Nivro.substring(3, 5)));         // set prayer times minute
            calendar.set(Calendar.AM_PM, Calendar.PM);                      // set prayer times PM
        } else {
            calendar.set(Calendar.HOUR, Integer.parseInt(Nivro.substring(0, 2)));           // set prayer times hour
            calendar.set(Calendar.MINUTE, Integer.parseInt(Nivro.substring(3, 5)));         // set prayer times minute
            calendar.set(Calendar.AM_PM, Calendar.PM);                      // set prayer times PM
        }
        calendar.set(Calendar.SECOND, 0);                                           // set prayer times second
        if ( !(bangdan.getMode() == 0 ) )
            calendar.add( Calendar.MINUTE, bangdan.getMode() );                                 // set take before azan by minutes
        scheduleAlarm(calendar, pendingIntent, 2 );

        scheduleJob(context);
    }
    public void setEvar()                  //---------<<     Evar      >>-----------
    {
        intent.putExtra(KEY_ID, 3);
        pendingIntent = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_MUTABLE);
                                                                                       //getTimes
        Bangdan bangdan = db.readBangdan(3) ;
        String Evar      =  TimesC.getEvas();                        //<---Get Evar
        // The string is treated as a 12-hour value and always put in the afternoon, so "03:10"
        // becomes 15:10.
        calendar.set(Calendar.HOUR, Integer.parseInt(Evar.substring(0, 2)));            // set prayer times hour
        calendar.set(Calendar.MINUTE, Integer.parseInt(Evar.substring(3, 5)));          // set prayer times minute
        calendar.set(Calendar.AM_PM, Calendar.PM);                          // set prayer times PM
        calendar.set(Calendar.SECOND, 0);                                               // set prayer times second
        if ( !(bangdan.getMode() == 0 ) )
            calendar.add( Calendar.MINUTE, bangdan.getMode() );                                 // set take before azan by minutes

        // Reading the time makes the calendar recompute its fields after the set and add calls
        // above.
        calendar.getTime();
        scheduleAlarm(calendar, pendingIntent, 3 );
        scheduleJob(context);
    }
    public void setMaxrab()                //---------<<     Maxrab    >>----------
    {
        intent.putExtra(KEY_ID, 4);
        pendingIntent = PendingIntent.getBroadcast(context, 4, intent, PendingIntent.FLAG_MUTABLE);
                                                                                        //getTimes
        Bangdan bangdan = db.readBangdan(4) ;
        String Maxrab    =  TimesC.getMaxs();                             //<---Get Maxrab
        calendar.set(Calendar.HOUR, Integer.parseInt(Maxrab.substring(0, 2)));           // set prayer times hour
        calendar.set(Calendar.MINUTE, Integer.parseInt(Maxrab.substring(3, 5)));         // set prayer times minute
        calendar.set(Calendar.AM_PM, Calendar.PM);                           // set prayer times PM
        calendar.set(Calendar.SECOND, 0);                                                // set prayer times second
        if ( !(bangdan.getMode() == 0 ) )
            calendar.add( Calendar.MINUTE, bangdan.getMode() );                                 // set take before azan by minutes
        scheduleAlarm(calendar, pendingIntent, 4 );
        scheduleJob(context);
    }
    public void setAsha()                  //---------<<      Asha     >>-----------
    {
        intent.putExtra(KEY_ID, 5);
        pendingIntent = PendingIntent.getBroadcast(context, 5, intent, PendingIntent.FLAG_MUTABLE);
                                                                                  //getTimes
        Bangdan bangdan = db.readBangdan(5) ;
        String Asha      =  TimesC.getAshs();                         //<---Get Asha
        calendar.set(Calendar.HOUR, Integer.parseInt(Asha.substring(0, 2)));        // set prayer times hour
        calendar.set(Calendar.MINUTE, Integer.parseInt(Asha.substring(3, 5)));      // set prayer times minute
        calendar.set(Calendar.AM_PM, Calendar.PM);                      // set prayer times PM
        calendar.set(Calendar.SECOND, 0);                                           // set prayer times second

        if ( !(bangdan.getMode() == 0 ) )
            calendar.add( Calendar.MINUTE, bangdan.getMode() );                                 // set take before azan by minutes
        scheduleAlarm(calendar, pendingIntent, 5 );
        scheduleJob(context);
    }

    /**
     * The job id is fixed at 123, so each call replaces the earlier job instead of adding another.
     * Persisted jobs survive a reboot. The period is 3 × 60 × 60 × 1000 = 10,800,000 ms.
     */
    public void scheduleJob(Context context){

        ComponentName componentName = new ComponentName(context, UpdateJobService.class);
        JobInfo info = new JobInfo.Builder(123, componentName)
                .setPersisted(true)
                .setPeriodic(60 * 60 * 1000 * 3)  // 3 hours
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(info);
    }

    public void scheduleAlarm(Calendar c , PendingIntent pd , int code)
    {
       long at = nextTime(c);
       // Both calls register the same PendingIntent. AlarmManager replaces an existing alarm for
       // the same PendingIntent, so the alarm-clock entry is the one left standing.
       AlarmManager.AlarmClockInfo aci = new AlarmManager.AlarmClockInfo(at, pd);
            alarmManager.setExactAndAllowWhileIdle( AlarmManager.RTC_WAKEUP , at , pd ) ;
        alarmManager.setAlarmClock(aci, pd );
    }

    /**
     * The calendar's time, or the same time tomorrow when it has already passed today. The
     * calendar itself is left on its date, since the set methods share it.
     */
    public static long nextTime(Calendar c)
    {
        Calendar at = (Calendar) c.clone();
        if (at.getTimeInMillis() <= System.currentTimeMillis())
            at.add(Calendar.DAY_OF_MONTH, 1);
        return at.getTimeInMillis();
    }

    /**
     * Marks the prayer as off (state 1) and keeps its mode and sound, while s_level and vibrate
     * are reset to 0. The matching alarm is then cancelled.
     */
    public void cancelAlarm(int IID)
    {
        pendingIntent = PendingIntent.getBroadcast(context, IID, intent, PendingIntent.FLAG_MUTABLE);
        Bangdan bangdan = db.readBangdan(IID) ;
        db.updateBangdan(new Bangdan(bangdan.getID(),1, bangdan.getMode(), bangdan.getSound(), 0, 0 )) ;
        alarmManager.cancel(pendingIntent);
        cancelRepeatAlarm();
    }


    /**
     * Only when no widget of either kind is placed and all five prayers are off is the periodic
     * job stopped, along with the widget-update service alarm. The receiver alarm with request
     * code 123451 is cancelled in every case.
     */
    private void cancelRepeatAlarm() {
        int ids[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BangWidget.class));
        int ids1[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BangWidgetHor.class));
        if (ids.length == 0 && ids1.length == 0 ) {
            int temp = 0;
            // count leading disabled alarms, stopping at the first enabled one
            for (int x = 1; x <= 5 && db.readBangdan(x).getState() == 1; x++) {
                temp++;
            }
            // temp reaches 5 only if rows 1 through 5 all have state 1.
            if (temp == 5) {
                cancelJob(context);
                Intent intent = new Intent(context, UpdateBangWidgetService.class) ;
                PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_MUTABLE);
                alarmManager.cancel(pendingIntent);
            }
        }
                Intent intent = new Intent(context, receiver.class);  // it's just match your class
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 123451, intent, PendingIntent.FLAG_MUTABLE);

                alarmManager.cancel(pendingIntent);
    }

    /**
     * cancelAll removes every job scheduled by this app, not only job 123.
     */
    public static void cancelJob(Context context) {

        JobScheduler tm = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        tm.cancelAll();
    }

    /**
     * State 0 means the prayer is on. Each enabled prayer is rescheduled for its next time, and each call
     * replaces job 123 again.
     */
    public void updateAlarms(){

        db.readBangdan(1);

        if ( db.readBangdan(1).getState() == 0 ){
            setSpeda();
        }

        if ( db.readBangdan(2).getState() == 0 ){
            setNivro();
        }

        if ( db.readBangdan(3).getState() == 0 ){
            setEvar();
        }

        if ( db.readBangdan(4).getState() == 0 ){
            setMaxrab();
        }

        if ( db.readBangdan(5).getState() == 0 ){
            setAsha();
        }

    }

}
