/*
 * Handles a broadcast for the entry named by the "ID" extra: it rebuilds today's time from the
 * stored time string, shifts it by the entry's mode in minutes, and only when the current hour,
 * minute and AM/PM equal that time posts a notification whose tap opens AlarmBangdan for the same
 * id. The entry's sound index picks both the channel id and the sound; indexes below the length of
 * soundRes use the matching raw resource, while higher ones use the system default notification
 * sound. Title and text come from string arrays chosen by the stored language value. When the
 * device is not interactive, a timed wake lock turns the screen on. channel reads the bangdan
 * field, so it may only run after onReceive has loaded it.
 */
package velnorio.mzory.daminbangaduhok;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Holds Calendar.AM or Calendar.PM, because the stored hour is applied to the 12-hour
     * Calendar.HOUR field.
     */
    private int AmPmValue;
    private Calendar calendar, calendar1;

    private String[] bajerAr;
    private String[] lanAr;
    private String bajerValue;
    private String alarmTime;
    private String[] damAr, damArNav;
    private String bangdanText;
    BangdanDatabase db;
    private String rawstandnText;
    private SharedPreferences bajerPref;
    private SharedPreferences bangPref;
    private Bangdan bangdan;
    private PendingIntent pendingIntent;
    private final String KEY_ID = "ID";
    private final String KEY_BAJER = "bajer";
    private final String KEY_SPEDA = "SPEDA";
    private final String KEY_NIVRO = "NIVRO";
    private final String KEY_EVAR = "EVAR";
    private final String KEY_MAXRAB = "MAXRAB";
    private final String KEY_ASHA = "ASHA";
    private final String KEY_LAN = "LAN";

    public static final String MySharedPref = "MyPref";
    private final String BangSharedPreference = "BangPref";

    /**
     * Fourteen raw sounds indexed by the entry's sound value; the array length is the bound
     * between a custom sound and the system default.
     */
    private int[] soundRes = new int[]{R.raw.nasralqotami, R.raw.raadalkurdi, R.raw.peshawaqadir, R.raw.aliahmedmala,
            R.raw.ghazisadoon, R.raw.abulrahmanhndi, R.raw.majdalhamdani, R.raw.mansoralzahrani, R.raw.mhamadnaji,
            R.raw.msharialafasi, R.raw.yasirdosari, R.raw.abdulbasit, R.raw.ahmed7arasis, R.raw.hamaddaghriri};


    @Override
    public void onReceive(Context context, Intent intent) {

        int id = intent.getIntExtra(KEY_ID, 1);
        bangPref = context.getSharedPreferences(BangSharedPreference, Context.MODE_PRIVATE);
        db = new BangdanDatabase(context);
        bangdan = db.readBangdan(id);
        // Id 1 is fixed to AM and ids 3 to 5 to PM; id 2 decides from its hour below.
        switch (id) {
            case 1:
                alarmTime = bangPref.getString(KEY_SPEDA, "");
                AmPmValue = Calendar.AM;
                break;
            case 2:
                alarmTime = bangPref.getString(KEY_NIVRO, "");
                // For id 2, hour 10 or 11 gives AM; hour 12 is rewritten to "00" with PM, because
                // Calendar.HOUR runs 0–11, so "12:15" becomes 0 PM, which is 12:15 PM; any other
                // hour, e.g. "01:30", gives 1:30 PM.
                int intTime = Integer.parseInt(alarmTime.substring(0, 2));
                if (intTime < 12 && intTime > 9) {
                    AmPmValue = Calendar.AM;
                } else if (intTime == 12) {
                    alarmTime = "00" + ":" + alarmTime.substring(3, 5);
                    AmPmValue = Calendar.PM;
                } else {
                    AmPmValue = Calendar.PM;
                }
                break;
            case 3:
                alarmTime = bangPref.getString(KEY_EVAR, "");
                AmPmValue = Calendar.PM;
                break;
            case 4:
                alarmTime = bangPref.getString(KEY_MAXRAB, "");
                AmPmValue = Calendar.PM;
                break;
            case 5:
                alarmTime = bangPref.getString(KEY_ASHA, "");
                AmPmValue = Calendar.PM;
                break;
        }
        // calendar1 is the current time; only hour, minute and AM/PM are compared below, so the
        // date and seconds are ignored and a broadcast anywhere within the matching minute passes.
        calendar1 = Calendar.getInstance();
        calendar = Calendar.getInstance();
        // Example: "05:30" with AM sets today's 5:30:00 AM.
        calendar.set(Calendar.HOUR, Integer.parseInt(alarmTime.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(alarmTime.substring(3, 5)));
        calendar.set(Calendar.AM_PM, AmPmValue);
        calendar.set(Calendar.SECOND, 0);
        // Shift by the configured reminder offset in minutes
        if (bangdan.getMode() != 0) {
            // Calendar.add carries into hour and AM/PM, e.g. mode -15 on 05:30 AM gives 05:15 AM,
            // and mode -45 on 12:30 PM gives 11:45 AM.
            calendar.add(Calendar.MINUTE, bangdan.getMode());
        }

        // Only notify when the current time matches the scheduled minute
        if (calendar1.get(Calendar.HOUR) == calendar.get(Calendar.HOUR) && calendar1.get(Calendar.MINUTE) == calendar.get(Calendar.MINUTE)
                && calendar1.get(Calendar.AM_PM) == calendar.get(Calendar.AM_PM)) {

            bajerPref = context.getSharedPreferences(AlarmReceiver.MySharedPref, Context.MODE_PRIVATE);
            bajerAr = context.getResources().getStringArray(R.array.bajerArray);
            lanAr = context.getResources().getStringArray(R.array.lanArray);
            bajerValue = bajerPref.getString(KEY_BAJER, "");
            // alarmTime is reused here to hold the language value instead of the time.
            alarmTime = bajerPref.getString(KEY_LAN, "");
            // The id as request code keeps one pending intent per entry, and the extra tells
            // AlarmBangdan which entry to show.
            pendingIntent = PendingIntent.getActivity(context, id,
                    new Intent(context, AlarmBangdan.class).putExtra(KEY_ID, id), PendingIntent.FLAG_MUTABLE);
            if (alarmTime.equals(lanAr[0])) {
                damAr = context.getResources().getStringArray(R.array.bangdan_dam);
                damArNav = context.getResources().getStringArray(R.array.bangdan_dam1);
                bangdanText = context.getResources().getString(R.string.Bangdan_notify1) + " " + damAr[id - 1];
            } else if (alarmTime.equals(lanAr[1])) {
                damAr = context.getResources().getStringArray(R.array.sbangdan_dam);
                damArNav = context.getResources().getStringArray(R.array.sbangdan_dam1);
                bangdanText = context.getResources().getString(R.string.sBangdan_notify1) + " " + damAr[id - 1];
            } else {
                damAr = context.getResources().getStringArray(R.array.abangdan_dam);
                // In this branch both arrays come from the same resource, so title and name use
                // the same strings.
                damArNav = context.getResources().getStringArray(R.array.abangdan_dam);
                bangdanText = context.getResources().getString(R.string.aBangdan_notify1) + " " + damAr[id - 1];
            }
            // A non-zero mode replaces the text with the minute count, e.g. mode -10 gives "10 "
            // followed by the label and the name.
            if (bangdan.getMode() != 0) {
                if (alarmTime.equals(lanAr[0])) {
                    bangdanText = (bangdan.getMode() * (-1)) + " " + context.getResources().getString(R.string.Bangdan_notify_nzero) +
                            " " + damArNav[id - 1];
                } else if (alarmTime.equals(lanAr[1])) {
                    bangdanText = (bangdan.getMode() * (-1)) + " " + context.getResources().getString(R.string.sBangdan_notify_nzero) +
                            " " + damArNav[id - 1];
                } else {
                    bangdanText = (bangdan.getMode() * (-1)) + " " + context.getResources().getString(R.string.aBangdan_notify_nzero) +
                            " " + damArNav[id - 1];
                }
            }

            String CHANNEL_ID;
            // Each sound index gets its own channel id, because on Android O and later a channel
            // keeps the sound it was created with; index 0 maps to "bang", 1 to 13 to "bang1" to
            // "bang13", and anything else to "bang14".
            switch (bangdan.getSound()){
                case 0:
                    CHANNEL_ID = "bang";
                    break;
                case 1:
                    CHANNEL_ID = "bang1";
                    break;
                case 2:
                    CHANNEL_ID = "bang2";
                    break;
                case 3:
                    CHANNEL_ID = "bang3";
                    break;
                case 4:
                    CHANNEL_ID = "bang4";
                    break;
                case 5:
                    CHANNEL_ID = "bang5";
                    break;
                case 6:
                    CHANNEL_ID = "bang6";
                    break;
                case 7:
                    CHANNEL_ID = "bang7";
                    break;
                case 8:
                    CHANNEL_ID = "bang8";
                    break;
                case 9:
                    CHANNEL_ID = "bang9";
                    break;
                case 10:
                    CHANNEL_ID = "bang10";
                    break;
                case 11:
                    CHANNEL_ID = "bang11";
                    break;
                case 12:
                    CHANNEL_ID = "bang12";
                    break;
                case 13:
                    CHANNEL_ID = "bang13";
                    break;
                default:
                    CHANNEL_ID = "bang14";
                    break;
            }
            // Must run before notify, so that on Android O and later the channel exists when the
            // notification is posted.
            channel(context, CHANNEL_ID);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,CHANNEL_ID)
                    .setContentTitle(damArNav[id - 1])
                    .setContentText(bangdanText)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setContentIntent(pendingIntent)
                    .setVibrate(new long[]{1000, 1000, 500, 1000, 500});

            if (bangdan.getSound() < soundRes.length) {
                mBuilder.setSound(Uri.parse("android.resource" + File.pathSeparator + File.separator + File.separator
                        + context.getPackageName() + File.separator + soundRes[bangdan.getSound()]));
            } else {
                mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            }

            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // The fixed id 100 makes each new notification replace the previous one, whatever
            // entry posted it.
            manager.notify(100, mBuilder.build());
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isInteractive()) {
                PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myApp:notificationLock");
                // The timeout releases the lock on its own after 3000 ms, so no release call is
                // needed.
                wakeLock.acquire(3000);
            }
        }
    }

    /**
     * Does nothing below API 26; calling it again with an existing channel id does not change that
     * channel's sound.
     */
    private void channel(Context context, String CHANNEL_ID) {
        int importance = NotificationManager.IMPORTANCE_HIGH;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Bang", importance);
            channel.setDescription("Bang Channel");
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 1000, 500, 1000, 500});
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            // Same bound as the builder's sound in onReceive, so the channel and the notification
            // use the same URI.
            if (bangdan.getSound() < soundRes.length) {
                channel.setSound(Uri.parse("android.resource" + File.pathSeparator + File.separator + File.separator
                        + context.getPackageName() + File.separator + soundRes[bangdan.getSound()]), audioAttributes);
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
            }
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
