/*
 * Robolectric tests of the prayer-alarm path. The fajr switch and offset picker schedule, move and
 * cancel an AlarmManager alarm and store their state in BangdanDatabase. The sound dialog saves
 * its choice, and AlarmReceiver posts a notification only at the prayer's minute, with any offset
 * in the text. The notification opens AlarmBangdan, which plays and then closes. Helpers write
 * prayer times into BangPref and read notifications from the shadow NotificationManager; the test
 * that moves the default time zone puts it back in finally.
 */
package velnorio.mzory.daminbangaduhok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AzanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Turns a 12-hour "hh:mm" text into Unix seconds for today, plus offset minutes. For example,
     * "04:00" with AM and offset -1 gives today at 03:59:00, because Calendar rolls the minute
     * back. The milliseconds left from now are dropped by the division.
     */
    private long todayAt(String time, int amPm, int offset) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR, Integer.parseInt(time.substring(0, 2)));
        at.set(Calendar.MINUTE, Integer.parseInt(time.substring(3, 5)) + offset);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.AM_PM, amPm);
        return at.getTimeInMillis() / 1000;
    }

    /** Moves the default zone to where it is now about noon, so that today's fajr has passed; returns the old zone. */
    static TimeZone noon() {
        TimeZone zone = TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour. At 09 UTC the zone becomes "GMT+3", so
        // local time is about noon. UTC hours 0..23 give offsets from +12 to -11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - Instant.now().atZone(ZoneOffset.UTC).getHour())));
        return zone;
    }

    @Test
    public void switchSetsMovesAndCancelsTheAlarm() {
        TimeZone zone = noon();
        try {
            MainActivity main = PrayerTimesTest.open(app, 2);
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
            String fajr = app.getSharedPreferences("BangPref", Context.MODE_PRIVATE).getString("SPEDA", "");

            main.findViewById(R.id.speda_switch).performClick();
            // At about noon fajr has already passed, so the alarm is set for tomorrow; this is the
            // added 86400 seconds. A state of 0 after the click is the on value.
            assertEquals(todayAt(fajr, Calendar.AM, 0) + 86400, alarms.getScheduledAlarms().get(0).triggerAtTime / 1000);
            assertEquals(0, new BangdanDatabase(app).readBangdan(1).getState());

            ((LinearLayout) main.findViewById(R.id.number_pickersp)).getChildAt(0).performClick();
            // The first child of the picker lowers the offset by one. It is stored as mode -1, and
            // the alarm moves one minute earlier.
            assertEquals(-1, new BangdanDatabase(app).readBangdan(1).getMode());
            assertEquals(todayAt(fajr, Calendar.AM, -1) + 86400, alarms.getScheduledAlarms().get(0).triggerAtTime / 1000);

            main.findViewById(R.id.speda_switch).performClick();
            // The second click turns the alarm off: no alarm remains and the state returns to 1.
            assertEquals(0, alarms.getScheduledAlarms().size());
            assertEquals(1, new BangdanDatabase(app).readBangdan(1).getState());
        } finally {
            // Restoring the zone keeps later tests in the same JVM on the real zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void soundOfAnOffPrayerIsSavedAndItStaysOff() {
        // Null media info for the default notification URI makes that source fail to prepare.
        // Every other source reports a length of 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI))
                ? null : new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = PrayerTimesTest.open(app, 2);
        main.findViewById(R.id.btn_speda_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner sound = dialog.findViewById(R.id.setting_sound_spinner);
        // The phone's own sound, on a phone that has none set.
        sound.setSelection(sound.getCount() - 1);
        // Idling runs the spinner's selection callback before the save button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.setting_gohrin).performClick();
        Bangdan fajr = new BangdanDatabase(app).readBangdan(1);
        // The chosen index is saved even though it cannot play, and the state stays 1, the off
        // value.
        assertEquals(sound.getCount() - 1, fajr.getSound());
        assertEquals(1, fajr.getState());
    }

    /** Stores the prayer (fajr in the morning, asr after noon) at now plus minutes with the given offset and fires. */
    private int fire(int minutes, int offset) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MINUTE, minutes);
        // A morning time gives fajr (id 1, stored under SPEDA) and any other time gives asr (id 3,
        // under EVAR). The time is written with Calendar.HOUR, so 13:05 is stored as "01:05".
        int id = now.get(Calendar.AM_PM) == Calendar.AM ? 1 : 3;
        app.getSharedPreferences("BangPref", Context.MODE_PRIVATE).edit().putString(id == 1 ? "SPEDA" : "EVAR",
                String.format("%02d:%02d", now.get(Calendar.HOUR), now.get(Calendar.MINUTE))).commit();
        BangdanDatabase db = new BangdanDatabase(app);
        db.updateBangdan(new Bangdan(id, 0, offset, 2, 0, 0));
        // Calls onReceive directly, with only the ID extra.
        new AlarmReceiver().onReceive(app, new Intent().putExtra("ID", id));
        return id;
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void receiverNotifiesOnlyAtThePrayersMinute() {
        PrayerTimesTest.start(app, 0);
        // An hour ahead is not the current minute, so nothing is posted. The next call, at minute
        // 0, does match.
        fire(60, 0);
        assertEquals(0, posted().size());
        int id = fire(0, 0);
        Notification notification = posted().get(0);
        // bangdan_dam is indexed by id - 1, so id 1 uses its first entry.
        assertEquals(app.getString(R.string.Bangdan_notify1) + " " + app.getResources().getStringArray(R.array.bangdan_dam)[id - 1],
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(notification.getChannelId().equals("bang2"));
    }

    @Test
    public void offsetShowsInTheText() {
        PrayerTimesTest.start(app, 0);
        // A time 10 minutes ahead with offset -10 falls due now. The text then gives the 10
        // minutes left and uses the bangdan_dam1 wording.
        int id = fire(10, -10);
        assertEquals("10 " + app.getString(R.string.Bangdan_notify_nzero) + " " + app.getResources().getStringArray(R.array.bangdan_dam1)[id - 1],
                posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void notificationOpensAzanScreenThatStops() {
        PrayerTimesTest.start(app, 0);
        // Every source reports 60 s, which the two idle steps below fall on either side of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        int id = fire(0, 0);
        // The saved intent of the notification's PendingIntent is what a tap would start.
        Intent open = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertEquals(AlarmBangdan.class.getName(), open.getComponent().getClassName());

        // Building from that same intent gives the screen the same extras the notification
        // carries.
        AlarmBangdan azan = Robolectric.buildActivity(AlarmBangdan.class, open).setup().get();
        String time = app.getSharedPreferences("BangPref", Context.MODE_PRIVATE).getString(id == 1 ? "SPEDA" : "EVAR", "");
        assertTrue(((TextView) azan.findViewById(R.id.counter_text)).getText().toString()
                .endsWith(app.getResources().getStringArray(R.array.bangdan_dam)[id - 1]));
        assertTrue(((TextView) azan.findViewById(R.id.alarmClock)).getText().toString().startsWith(time));
        assertTrue(azan.mediaPlayer.isPlaying());
        azan.findViewById(R.id.alarm_rawastandn).performClick();
        assertTrue(azan.isFinishing());

        // Left alone, the screen closes when the sound ends.
        azan = Robolectric.buildActivity(AlarmBangdan.class, open).setup().get();
        // At 59 s the sound is still running. After 61 s in total it has ended, and the screen has
        // finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(azan.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(azan.isFinishing());
    }
}
