/*
 * Shows and edits the settings of five alarm rows stored in BangdanDatabase under ids 1 to 5. Each
 * row has an on/off switch, a number picker for the row's mode and a button that opens a sound
 * chooser dialog. onCreateView loads every row into its widgets first and only then attaches
 * listeners, so the restore itself writes nothing and schedules nothing. Later user changes read
 * the current row, write an updated Bangdan back and call Alarms to set or cancel the alarm for
 * that row id. One MediaPlayer field is shared by the sound dialog and the pause and stop
 * callbacks, which release any preview still playing.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;
import com.travijuu.numberpicker.library.NumberPicker;

import velnorio.mzory.daminbangaduhok.AlarmReceiver;
import velnorio.mzory.daminbangaduhok.Alarms;
import velnorio.mzory.daminbangaduhok.Bangdan;
import velnorio.mzory.daminbangaduhok.BangdanDatabase;
import velnorio.mzory.daminbangaduhok.R;

public class BangdanFragment extends Fragment {
    private View rootView;
    private AudioManager audioManager;
    /**
     * Holds at most one preview player at a time. Every path that replaces or ends it calls stop
     * and release and then sets the field to null, and the null checks in the dialog and lifecycle
     * callbacks rely on that.
     */
    private MediaPlayer mediaPlayer;
    private Button helan, gohrin;
    private Button spedaSetting, nivroSetting, evarSetting, maxrabSetting, ashaSetting;
    private Switch spedaSwitch, nivroSwitch, evarSwitch, maxrabSwitch, ashaSwitch;
    private TextView tspeda, tnivro, tevar, tmaxrab, tasha;
    private TextView notworking;
    private CheckBox vibrate;
    private Button play;
    /**
     * Music stream volume saved when a sound dialog opens. It is written back when the dialog is
     * cancelled or closed with either button.
     */
    private int origionalVolume;
    /**
     * Used with one set method per row (setSpeda, setNivro, setEvar, setMaxrab, setAsha), and with
     * cancelAlarm taking the row id 1 to 5.
     */
    Alarms alarms;

    private BangdanDatabase db;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    /**
     * Spinner position chosen in the open sound dialog. It starts at the row's stored sound,
     * changes on each pick, and the save button writes it back as the row's sound.
     */
    int selection;
    NumberPicker numberPickersp, numberPickerni, numberPickerev, numberPickerma, numberPickeras;
    private ArrayAdapter<CharSequence> soundAdapter;
    private Spinner sound;
    String notificationTitle, notificationMessage, notificationSetting, notificationCancel;
    String notWorkingMSG, notWorkingOk, notWorkingCancel;

    String bajerValue, langValue;
    private Intent intent;
    private String SHARED_WIDGET = "widget";
    private final String KEY_BAJER = "bajer";
    /**
     * Name of the preferences file that holds the bajer and language values read in onCreateView.
     */
    public static final String MySharedPref = "MyPref";
    private final String KEY_ID = "ID";
    private final String KEY_LAN = "LAN";
    private final String BangSharedPreference = "BangPref";
    private SharedPreferences bajerPref, bangPref, widgetPre;
    String[] bajerAr, lanAr;

    /**
     * Preview clips indexed by spinner position. Positions 0 to 13 play these 14 raw resources in
     * this order, so every spinner array must list its entries in the same order. Any position
     * from 14 up plays the device's default notification sound instead. Example: a stored sound of
     * 2 previews the third resource here, and a stored sound of 14 previews the system default.
     */
    private int[] soundRes = {R.raw.nasralqotami, R.raw.raadalkurdi, R.raw.peshawaqadir,
            R.raw.aliahmedmala, R.raw.ghazisadoon, R.raw.abulrahmanhndi, R.raw.majdalhamdani,
            R.raw.mansoralzahrani, R.raw.mhamadnaji, R.raw.msharialafasi,
            R.raw.yasirdosari, R.raw.abdulbasit, R.raw.ahmed7arasis, R.raw.hamaddaghriri};


    private SeekBar s_level;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.bangdan_fragment, container, false);


        // A new database helper and Alarms instance are created each time the view is created, and
        // all listeners below use these instances.
        db = new BangdanDatabase(rootView.getContext());
        alarms = new Alarms(getContext());


        numberPickersp = rootView.findViewById(R.id.number_pickersp);
        numberPickerni = rootView.findViewById(R.id.number_pickerni);
        numberPickerev = rootView.findViewById(R.id.number_pickerev);
        numberPickerma = rootView.findViewById(R.id.number_pickerma);
        numberPickeras = rootView.findViewById(R.id.number_pickeras);

        spedaSetting = rootView.findViewById(R.id.btn_speda_setting);
        nivroSetting = rootView.findViewById(R.id.btn_nivro_setting);
        evarSetting = rootView.findViewById(R.id.btn_evar_setting);
        maxrabSetting = rootView.findViewById(R.id.btn_maxrab_setting);
        ashaSetting = rootView.findViewById(R.id.btn_asha_setting);

        spedaSwitch = rootView.findViewById(R.id.speda_switch);
        nivroSwitch = rootView.findViewById(R.id.nivro_switch);
        evarSwitch = rootView.findViewById(R.id.evar_switch);
        maxrabSwitch = rootView.findViewById(R.id.maxrab_switch);
        ashaSwitch = rootView.findViewById(R.id.asha_switch);

        tspeda = rootView.findViewById(R.id.tspeda);
        tnivro = rootView.findViewById(R.id.tnivro);
        tevar = rootView.findViewById(R.id.tevar);
        tmaxrab = rootView.findViewById(R.id.tmaxrab);
        tasha = rootView.findViewById(R.id.tasha);

        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        bangPref = rootView.getContext().getSharedPreferences(BangSharedPreference, Context.MODE_PRIVATE);
        // Only the first two entries of lanAr are compared against langValue in this class. Every
        // other value takes the third resource set.
        bajerAr = getResources().getStringArray(R.array.bajerArray);
        lanAr = getResources().getStringArray(R.array.lanArray);

        // Get Bajer and language values from SharedPreference (default is empty)
        bajerValue = bajerPref.getString(KEY_BAJER, "");
        // langValue picks one of three string sets here and again in SoundSetting. The strings
        // assigned below also feed both warning dialogs, so this block has to run before
        // showNotificationSettingsDialog and batteryAlert build them.
        langValue = bajerPref.getString(KEY_LAN, "");


        //Set Notes text based on the user language
        if (langValue.equals(lanAr[0])) {
            tspeda.setText(getResources().getString(R.string.spe));
            tnivro.setText(getResources().getString(R.string.niv));
            tevar.setText(getResources().getString(R.string.eva));
            tmaxrab.setText(getResources().getString(R.string.max));
            tasha.setText(getResources().getString(R.string.ash));
            notificationTitle = getResources().getString(R.string.notiTitle);
            notificationMessage = getResources().getString(R.string.notiM);
            notificationSetting = getResources().getString(R.string.notiSet);
            notificationCancel = getResources().getString(R.string.notiCan);
            notWorkingMSG = getResources().getString(R.string.bangdan_not_working);
            notWorkingOk = getResources().getString(R.string.notWorkingOk);
            notWorkingCancel = getResources().getString(R.string.notWorkingcancel);
        } else if (langValue.equals(lanAr[1])) {
            tspeda.setText(getResources().getString(R.string.hspe));
            tnivro.setText(getResources().getString(R.string.hniv));
            tevar.setText(getResources().getString(R.string.heva));
            tmaxrab.setText(getResources().getString(R.string.hmax));
            tasha.setText(getResources().getString(R.string.hash));
            notificationTitle = getResources().getString(R.string.snotiTitle);
            notificationMessage = getResources().getString(R.string.snotiM);
            notificationSetting = getResources().getString(R.string.snotiSet);
            notificationCancel = getResources().getString(R.string.snotiCan);
            notWorkingMSG = getResources().getString(R.string.sbangdan_not_working);
            notWorkingOk = getResources().getString(R.string.snotWorkingOk);
            notWorkingCancel = getResources().getString(R.string.snotWorkingcancel);
        } else {
            // Reached for any langValue equal to neither lanAr[0] nor lanAr[1].
            tspeda.setText(getResources().getString(R.string.aspe));
            tnivro.setText(getResources().getString(R.string.aniv));
            tevar.setText(getResources().getString(R.string.aeva));
            tmaxrab.setText(getResources().getString(R.string.amax));
            tasha.setText(getResources().getString(R.string.aash));
            notificationTitle = getResources().getString(R.string.anotiTitle);
            notificationMessage = getResources().getString(R.string.anotiM);
            notificationSetting = getResources().getString(R.string.anotiSet);
            notificationCancel = getResources().getString(R.string.anotiCan);
            notWorkingMSG = getResources().getString(R.string.abangdan_not_working);
            notWorkingOk = getResources().getString(R.string.anotWorkingOk);
            notWorkingCancel = getResources().getString(R.string.anotWorkingcancel);
        }


        //Check if notifications are on/off
        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            // Runs on every view creation while notifications are disabled for the app, so the
            // prompt reappears until the user turns them on.
            showNotificationSettingsDialog();
        }
        //Check for Battery optimise, if enabled give warning
        if (!checkBattery(getContext())) {
            // checkBattery returns true below API 23, so this warning only appears on newer
            // systems where the app is not yet exempt from battery optimization.
            batteryAlert(getContext());
        }

        //Get Speda switch state (alarmon) and set it
        Bangdan bangdan = db.readBangdan(1);
        // A stored state of 0 maps to a checked switch, and any other value maps to unchecked. No
        // listener is attached yet, so this setChecked and the setValue below only change the
        // widgets: they neither write to the database nor reschedule an alarm.
        spedaSwitch.setChecked(bangdan.getState() == 0);
        numberPickersp.setValue(bangdan.getMode());
        //Get Nivro switch state (alarmon) and set it
        bangdan = db.readBangdan(2);
        nivroSwitch.setChecked(bangdan.getState() == 0);
        numberPickerni.setValue(bangdan.getMode());
        //Get Evar switch state (alarmon) and set it
        bangdan = db.readBangdan(3);
        evarSwitch.setChecked(bangdan.getState() == 0);
        numberPickerev.setValue(bangdan.getMode());
        //Get Maxrab switch state (alarmon) and set it
        bangdan = db.readBangdan(4);
        maxrabSwitch.setChecked(bangdan.getState() == 0);
        numberPickerma.setValue(bangdan.getMode());
        //Get Asha switch state (alarmon) and set it
        bangdan = db.readBangdan(5);
        ashaSwitch.setChecked(bangdan.getState() == 0);
        numberPickeras.setValue(bangdan.getMode());

        // Needed by SoundSetting to raise the music stream to its maximum for previews and to put
        // it back afterwards.
        audioManager = (AudioManager) rootView.getContext().getSystemService(Context.AUDIO_SERVICE);


        intent = new Intent(getContext(), AlarmReceiver.class);
        intent.putExtra("myContext", String.valueOf(getContext()));

        alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);


        //Set Switches on checked changes
        spedaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on rewrites the row with state 0. It keeps the id, mode and
                // sound and passes 0 for the last two constructor arguments. For this row the
                // write happens before setSpeda runs.
                if (isChecked) {
                    Bangdan bangdan = db.readBangdan(1);
                    db.updateBangdan(new Bangdan(bangdan.getID(), 0, bangdan.getMode(), bangdan.getSound(), 0, 0));
                    alarms.setSpeda();
                } else {
                    // Turning the switch off only passes this row's id to cancelAlarm. This
                    // handler does not update the row itself.
                    alarms.cancelAlarm(1);
                }
            }
        });

        nivroSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // For this row, setNivro runs before the row is written with state 0. This is
                    // the reverse of the order used for rows 1 and 4.
                    alarms.setNivro();
                    Bangdan bangdan = db.readBangdan(2);
                    db.updateBangdan(new Bangdan(bangdan.getID(), 0, bangdan.getMode(), bangdan.getSound(), 0, 0));
                } else {
                    alarms.cancelAlarm(2);
                }
            }
        });

        evarSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // As for row 2, the alarm is set first and the row is written with state 0
                    // afterwards. Turning off only cancels alarm 3.
                    alarms.setEvar();
                    Bangdan bangdan = db.readBangdan(3);
                    db.updateBangdan(new Bangdan(bangdan.getID(), 0, bangdan.getMode(), bangdan.getSound(), 0, 0));
                } else alarms.cancelAlarm(3);
            }
        });

        maxrabSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // As for row 1, the row is written with state 0 before setMaxrab runs.
                    Bangdan bangdan = db.readBangdan(4);
                    db.updateBangdan(new Bangdan(bangdan.getID(), 0, bangdan.getMode(), bangdan.getSound(), 0, 0));
                    alarms.setMaxrab();
                } else alarms.cancelAlarm(4);

            }
        });

        ashaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // As for rows 2 and 3, setAsha runs before the row is written with state 0.
                    alarms.setAsha();
                    Bangdan bangdan = db.readBangdan(5);
                    db.updateBangdan(new Bangdan(bangdan.getID(), 0, bangdan.getMode(), bangdan.getSound(), 0, 0));
                } else alarms.cancelAlarm(5);
            }
        });


        //Set Sound settings buttons on click actions
        spedaSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each settings button opens the sound dialog for its own row id. Nothing is saved
                // until the dialog's gohrin button is pressed.
                SoundSetting(1);
            }
        });

        nivroSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundSetting(2);
            }
        });

        evarSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundSetting(3);
            }
        });

        maxrabSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundSetting(4);
            }
        });

        ashaSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundSetting(5);
            }
        });


        //Set Number picker on value changed methods
        numberPickersp.setValueChangedListener(new ValueChangedListener() {
            @Override
            public void valueChanged(int value, ActionEnum action) {
                // The row is read first so that its state and sound are kept. The new mode is
                // taken from numberPickersp.getValue(), not from the value argument. The alarm is
                // rescheduled only when the stored state is 0, which is when the switch shows
                // checked. Otherwise only the mode is saved.
                Bangdan bangdan = db.readBangdan(1);
                db.updateBangdan(new Bangdan(bangdan.getID(), bangdan.getState(), numberPickersp.getValue(), bangdan.getSound(), 0, 0));
                if (bangdan.getState() == 0)
                    alarms.setSpeda();
            }
        });
        numberPickerni.setValueChangedListener(new ValueChangedListener() {
            @Override
            public void valueChanged(int value, ActionEnum action) {
                // Same pattern for row 2: save the picker's mode, then call setNivro only if the
                // stored state is 0.
                Bangdan bangdan = db.readBangdan(2);
                db.updateBangdan(new Bangdan(bangdan.getID(), bangdan.getState(), numberPickerni.getValue(), bangdan.getSound(), 0, 0));
                if (bangdan.getState() == 0)
                    alarms.setNivro();
            }
        });
        numberPickerev.setValueChangedListener(new ValueChangedListener() {
            @Override
            public void valueChanged(int value, ActionEnum action) {
                // Same pattern for row 3, calling setEvar only when the stored state is 0.
                Bangdan bangdan = db.readBangdan(3);
                db.updateBangdan(new Bangdan(bangdan.getID(), bangdan.getState(), numberPickerev.getValue(), bangdan.getSound(), 0, 0));
                if (bangdan.getState() == 0)
                    alarms.setEvar();
            }
        });
        numberPickerma.setValueChangedListener(new ValueChangedListener() {
            @Override
            public void valueChanged(int value, ActionEnum action) {
                // Same pattern for row 4, calling setMaxrab only when the stored state is 0.
                Bangdan bangdan = db.readBangdan(4);
                db.updateBangdan(new Bangdan(bangdan.getID(), bangdan.getState(), numberPickerma.getValue(), bangdan.getSound(), 0, 0));
                if (bangdan.getState() == 0)
                    alarms.setMaxrab();
            }
        });

        numberPickeras.setValueChangedListener(new ValueChangedListener() {
            @Override
            public void valueChanged(int value, ActionEnum action) {
                // Same pattern for row 5, calling setAsha only when the stored state is 0.
                Bangdan bangdan = db.readBangdan(5);
                db.updateBangdan(new Bangdan(bangdan.getID(), bangdan.getState(), numberPickeras.getValue(), bangdan.getSound(), 0, 0));
                if (bangdan.getState() == 0)
                    alarms.setAsha();
            }
        });

        return rootView;
    }

    /**
     * Uses the notWorking strings filled in by the language block in onCreateView. The positive
     * button opens the exemption request, and the negative button only closes the dialog.
     */
    private void batteryAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(notWorkingMSG)
                .setPositiveButton(notWorkingOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openPowerSettings(getContext());
                    }
                })
                .setNegativeButton(notWorkingCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.create().show();
    }

    private void showNotificationSettingsDialog() {
        // The title, message and button texts come from the fields set by the language block, so
        // this method must be called after that block.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(notificationTitle);
        builder.setMessage(notificationMessage);

        builder.setPositiveButton(notificationSetting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens the system notification settings page. The package extra below selects
                // this app's page rather than a general list.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // Points the settings screen at this app.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
                startActivity(intent);
            }
        });

        // A null listener means the negative button simply closes the dialog.
        builder.setNegativeButton(notificationCancel, null);
        builder.create().show();
    }

    private void SoundSetting(final int i) {
        // A fresh dialog is built on every call. The helan, gohrin and sound fields are reassigned
        // from this dialog's layout each time.
        final Dialog dialog = new Dialog(rootView.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.setting_message);
        dialog.setCancelable(true);
        //Set device sound level to max
        origionalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        // Cancelling, for example with the back key since the dialog is cancelable, does not save
        // the selection. It only ends the preview and restores the volume.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                //Check if player is on, stop it and release it
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                //Back sound level to origional
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, origionalVolume, 0);
            }
        });

        //assign the objects of the layout to the associative variables
        helan = dialog.findViewById(R.id.setting_helan);
        gohrin = dialog.findViewById(R.id.setting_gohrin);
        sound = dialog.findViewById(R.id.setting_sound_spinner);

        //Set sound settings based on the user language
        if (langValue.equals(lanAr[0])) {
            // The first and second language sets share R.string.ghorin for this button. Only the
            // third set uses a different text.
            gohrin.setText(R.string.ghorin);
            helan.setText(getResources().getString(R.string.helan));
        } else if (langValue.equals(lanAr[1])) {
            gohrin.setText(R.string.ghorin);
            helan.setText(getResources().getString(R.string.shelan));
        } else {
            gohrin.setText(R.string.aghorin);
            helan.setText(getResources().getString(R.string.ahelan));
        }

        // The dialog keeps this row, read at open time, for its lifetime. The save button
        // therefore writes back the id, state and mode as they were when the dialog opened.
        final Bangdan bangdan = db.readBangdan(i);

        //Find sound array based on the user language
        if (langValue.equals(lanAr[0]))
            soundAdapter = ArrayAdapter.createFromResource(rootView.getContext(), R.array.bangbej, android.R.layout.simple_spinner_dropdown_item);
        else if (langValue.equals(lanAr[1]))
            soundAdapter = ArrayAdapter.createFromResource(rootView.getContext(), R.array.sbangbej, android.R.layout.simple_spinner_dropdown_item);
        else
            soundAdapter = ArrayAdapter.createFromResource(rootView.getContext(), R.array.abangbej, android.R.layout.simple_spinner_dropdown_item);
        // The spinner text comes from one of three arrays chosen by language, but only the
        // position is stored. A saved sound therefore keeps its meaning after the language
        // changes, as long as all three arrays keep the soundRes order.
        sound.setAdapter(soundAdapter);
        //Set active selection in spinner
        selection = bangdan.getSound();
        // selection starts at the stored sound, so pressing save without picking anything writes
        // back the same value.
        sound.setSelection(selection);

        //HElan button
        helan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check if player is on, stop it and release it
                if (mediaPlayer != null) {
                    // helan closes the dialog without saving anything to the database.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                //Back sound level to origional
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, origionalVolume, 0);
                // dismiss() does not invoke the OnCancelListener, so this handler repeats the
                // stop, release and volume restore itself.
                dialog.dismiss();
            }
        });

        //Gohrin button
        gohrin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Update the active selection in the database
                db.updateBangdan(new Bangdan(bangdan.getID(), bangdan.getState(), bangdan.getMode(), selection, 0, 0));
                //Check if player is on, stop it and release it
                if (mediaPlayer != null) {
                    // The row has already been written above, combining the id, state and mode
                    // from when the dialog opened with the last pick. Example: with a stored sound
                    // of 3, if the user picks 5 and then 14, the saved sound is 14.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                //Back sound level to origional
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, origionalVolume, 0);
                // As with helan, dismiss() skips the cancel listener, so the cleanup above is
                // needed here too.
                dialog.dismiss();
            }
        });

        //Sound Spinner
        sound.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int item, long id) {
                //Check if player is on, stop it and release it
                if (mediaPlayer != null) {
                    // The previous preview is stopped before a new player is created, so picks in
                    // quick succession replace each clip instead of overlapping.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                //Check to see witch item selected, if from sound name file
                if (item < soundRes.length) {
                    // Example: item 0 plays soundRes[0], item 13 plays the last raw clip, and item
                    // 14 falls to the else branch.
                    mediaPlayer = MediaPlayer.create(getContext(), soundRes[item]);
                    mediaPlayer.start();
                } else {
                    //Else, its default sound from mobile
                    mediaPlayer = MediaPlayer.create(getContext(), Settings.System.DEFAULT_NOTIFICATION_URI);
                    // No default notification sound set: create gives null and nothing plays.
                    if (mediaPlayer != null)
                        mediaPlayer.start();
                }
                //Get the active selection
                selection = item;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        //Check if player is on, stop it and release it
        if (mediaPlayer != null) {
            // Releases any preview still playing, for instance while a sound dialog is open, once
            // the fragment leaves the foreground.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return;
    }

    @Override
    public void onStop() {
        super.onStop();
        //Check if player is on, stop it and release it
        if (mediaPlayer != null) {
            // Repeats the release. If onPause has already run, the field is null and this block
            // does nothing.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return;

    }

    private void openPowerSettings(Context context) {
        Intent intent;
        // Asks the system to show its prompt for exempting this app from battery optimization. The
        // app is identified by a package: URI built from its package name.
        intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        startActivity(intent);
    }

    private boolean checkBattery(Context context) {
        // if SDK less than 23, then there is no battery optimization, auto true
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M)
            return true;

        // From SDK 23, check whether battery optimizations are ignored for this app
        String packageName = context.getPackageName();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A result of true means the app is already exempt and no warning is shown. false leads
        // onCreateView to call batteryAlert.
        return pm.isIgnoringBatteryOptimizations(packageName);
    }


}
