/*
 * Shows a full-screen alarm over the lock screen for the entry chosen by the "ID" intent extra,
 * plays a raw audio clip at full media volume, and closes itself when the clip's length has
 * elapsed, the stop button is pressed, a key is pressed, or the activity stops more than a second
 * after creation. onCreate reads a language value and a stored time string from SharedPreferences,
 * fills the two text views, saves the current media volume and then raises it to the maximum.
 * Every exit path releases the wake lock if held, cancels vibration, restores the saved media
 * volume and calls finish. The timestamp kept in value decides whether onStop and onDestroy do
 * that teardown.
 */
package velnorio.mzory.daminbangaduhok;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public class AlarmBangdan extends AppCompatActivity {
    String[] bajerAr;
    /**
     * Language options from resources: a match with index 0 or index 1 picks one of two string
     * sets, and any other value picks the third.
     */
    String[] lanAr;
    String bajerValue;
    /**
     * Reused for two values: the language first, then the stored time string for this id.
     */
    String alarmTime;
    /**
     * Indexed with id - 1, so ids start at 1 and must not exceed the array length.
     */
    String[] damAr;
    MediaPlayer mediaPlayer;
    private TextView alarmText;
    private TextView alarmClock;
    private SharedPreferences sharedPreferences;
    private SharedPreferences bajerPref;
    private SharedPreferences bangPref;
    private Bangdan bangdan;
    private BangdanDatabase db;
    private Button stop;
    /**
     * Clip duration in milliseconds, used as the delay before the automatic close.
     */
    private int mediaLength;
    private Intent intent;
    private PendingIntent pendingIntent;
    private int id;
    /**
     * Wall-clock milliseconds taken at the end of onCreate; onStop and onDestroy tear down only
     * when more than 1000 ms have passed since then.
     */
    private long value;
    private AudioManager audioManager;
    private Vibrator vibrator;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * Bound to the main looper, so the posted close runs on the UI thread; onDestroy clears
     * everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int counter = 0;
    /**
     * Media volume captured before it is raised, written back by every exit path.
     */
    private int origionalVolume;
    private int ringerMode;
    private final String myInt = "myinteger";
    private final String myValue = "myValue";
    private final String KEY_BAJER = "bajer";
    private final String KEY_ID = "ID";
    private final String BangSharedPreference = "BangPref";
    private final String KEY_SPEDA = "SPEDA";
    private final String KEY_NIVRO = "NIVRO";
    private final String KEY_EVAR = "EVAR";
    private final String KEY_MAXRAB = "MAXRAB";
    private final String KEY_ASHA = "ASHA";
    public static final String MySharedPref = "MyPref";
    private final String KEY_LAN = "LAN";

    private long[] pattern = {0, 500, 10000};
    private static final String SharedValue = "SharedValue";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_bangdan);
        // These flags let the window appear above the keyguard, dismiss it, turn the screen on and
        // keep it on while the alarm shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Every exit path checks isHeld before releasing, because releasing a lock that is not
        // held throws.
        wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE, "wake");
        stop = findViewById(R.id.alarm_rawastandn);
        alarmText = findViewById(R.id.counter_text);
        alarmClock = findViewById(R.id.alarmClock);
        sharedPreferences = getSharedPreferences(SharedValue, MODE_PRIVATE);
        bajerPref = getSharedPreferences(AlarmBangdan.MySharedPref, Context.MODE_PRIVATE);
        bajerAr = getResources().getStringArray(R.array.bajerArray);
        lanAr = getResources().getStringArray(R.array.lanArray);
        bajerValue = bajerPref.getString(KEY_BAJER, "");
        // Holds the chosen language first; replaced by the prayer time below
        alarmTime = bajerPref.getString(KEY_LAN, "");
        // Defaults to 1 when the extra is absent; the same id picks both the display name and the
        // time key below.
        id = getIntent().getIntExtra(KEY_ID, 1);
        db = new BangdanDatabase(getApplicationContext());
        bangdan = db.readBangdan(id);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ringerMode = audioManager.getRingerMode();
        // The original volume must be read before the next two lines set the stream to its
        // maximum; flag 0 changes it without showing volume UI.
        origionalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int ringerVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ringerVolume, 0);


        if (alarmTime.equals(lanAr[0])) {
            damAr = getResources().getStringArray(R.array.bangdan_dam);
            alarmText.setText(getResources().getString(R.string.Bangdan_notify1) + "\n " + damAr[id - 1]);
            stop.setText(getResources().getString(R.string.rawstandn));
        } else if (alarmTime.equals(lanAr[1])) {
            damAr = getResources().getStringArray(R.array.sbangdan_dam);
            alarmText.setText(getResources().getString(R.string.sBangdan_notify1) + "\n " + damAr[id - 1]);
            stop.setText(getResources().getString(R.string.rawstandn));
        } else {
            damAr = getResources().getStringArray(R.array.abangdan_dam);
            alarmText.setText(getResources().getString(R.string.aBangdan_notify1) + "\n " + damAr[id - 1]);
            stop.setText(getResources().getString(R.string.arawstandn));
        }

        bangPref = getSharedPreferences(BangSharedPreference, Context.MODE_PRIVATE);
        // Ids 1 to 5 each map to one time key; for any other id no case matches and alarmTime
        // keeps the language value.
        switch (id) {
            case 1:
                alarmTime = bangPref.getString(KEY_SPEDA, "");
                break;
            case 2:
                alarmTime = bangPref.getString(KEY_NIVRO, "");
                break;
            case 3:
                alarmTime = bangPref.getString(KEY_EVAR, "");
                break;
            case 4:
                alarmTime = bangPref.getString(KEY_MAXRAB, "");
                break;
            case 5:
                alarmTime = bangPref.getString(KEY_ASHA, "");
                break;
        }
        Calendar calendarAm = Calendar.getInstance();
        // The suffix comes from the current clock, not from the stored time, so
        // "05:30" read at 5:30 in the morning shows "05:30 AM".
        String AM_PM = (calendarAm.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM";
        // Expects hours at positions 0–1 and minutes at 3–4, e.g. "05:30" becomes "05" + ":" +
        // "30"; a string shorter than five characters throws StringIndexOutOfBoundsException.
        alarmClock.setText(alarmTime.substring(0, 2) + ":" + alarmTime.substring(3, 5) + " " + AM_PM);

        // Both branches load the same raw clip, so the id does not change the sound here.
        if(id == 1){
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.mansoralzahrani);
        }
        else{
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.mansoralzahrani);
        }
        mediaPlayer.start();
        // Read after start so the delayed close below fires once one full playback has had time to
        // finish.
        mediaLength = mediaPlayer.getDuration();

        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    // Clearing the field makes the later teardown paths skip stop and release,
                    // which would throw on a player already released.
                    mediaPlayer = null;
                }
                vibrator.cancel();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, origionalVolume, 0);
                finish();
            }
        });
        // Runs on the main thread after mediaLength milliseconds and does the same teardown as the
        // stop button.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                vibrator.cancel();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, origionalVolume, 0);
                finish();
            }
        }, mediaLength);

        // Recorded last, so an onStop arriving within 1000 ms of this point, say at 600 ms, skips
        // teardown and the alarm keeps playing.
        value = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Example: a stop 1500 ms after creation gives 1500 > 1000, so the alarm is torn down and
        // the activity finishes.
        if (System.currentTimeMillis() - value > 1000) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            vibrator.cancel();
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, origionalVolume, 0);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending callback, including the automatic close, so it
        // cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        // Same 1000 ms gate as onStop; a destroy within the first second leaves this block out.
        if (System.currentTimeMillis() - value > 1000) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            vibrator.cancel();
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, origionalVolume, 0);
            finish();
        }
    }

    /**
     * On API 20 and later the result is true as soon as any display reports a state other than
     * STATE_OFF; older versions ask PowerManager directly.
     */
    public boolean isScreenOn() {
        boolean screenOn = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            DisplayManager dm = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
            for (Display display : dm.getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    screenOn = true;
                }
            }
        } else {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            //noinspection deprecation
            screenOn = pm.isScreenOn();
        }
        return screenOn;
    }

    /**
     * Any key closes the alarm; returning true consumes the event so no default key handling
     * follows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Here the player is stopped and the field cleared, so later teardown paths skip it.
            mediaPlayer = null;
        }
        vibrator.cancel();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, origionalVolume, 0);
        finish();
        return true;
    }

}
