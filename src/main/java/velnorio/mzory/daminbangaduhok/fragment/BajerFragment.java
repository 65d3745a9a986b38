/*
 * Shows a settings screen where the user picks an interface language (three choices) and a town
 * from a fixed list, both stored in one private SharedPreferences file. On creation it reads the
 * stored language to label the screen and check a language button, then checks the radio button
 * whose town matches the stored town value. A checked-change listener maps each town button's id
 * to an entry of the same string array, and the save button writes the language and, if a town was
 * picked, the town, then restarts MainActivity. Town buttons and array entries must stay paired by
 * index in both the restore chain and the switch.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import velnorio.mzory.daminbangaduhok.MainActivity;
import velnorio.mzory.daminbangaduhok.R;

public class BajerFragment extends Fragment {
    /**
     * Preference keys: KEY_BAJER holds the chosen town string, KEY_LAN the chosen language string,
     * and KEY_CITY is only ever emptied by this screen.
     */
    private final String KEY_BAJER ="bajer";
    private final String KEY_LAN= "LAN";
    private final String KEY_CITY= "CITY";
    FragmentManager fragmentManager;
    /**
     * Name of the preference file that this fragment both reads and writes; MODE_PRIVATE keeps it
     * to this app.
     */
    public static final String MySharedPref = "MyPref";
    private Fragment fragment = null;
    private SharedPreferences bajerPref;
    /**
     * Town picked during this visit; it stays empty until the user changes the town group, because
     * the stored town is checked before the listener is attached.
     */
    private String selectedBajer = "";
    /**
     * Set to the localized other-city label by whichever language branch runs in onCreateView.
     */
    private String otherCity ;
    public BajerFragment(){


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bajer_fragment, container,false);
        // Opened from the inflated view's context, so it is ready before any of the restore logic
        // below reads from it.
        bajerPref = view.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);


        final RadioButton duhok = view.findViewById(R.id.duhok);
        final RadioButton hawler = view.findViewById(R.id.hawler);
        final RadioButton slemani = view.findViewById(R.id.slemani);
        final RadioButton akre = view.findViewById(R.id.akre);
        final RadioButton zakho = view.findViewById(R.id.zakho);
        final RadioButton amedi = view.findViewById(R.id.amedi);
        final RadioButton bardarash = view.findViewById(R.id.bardarash);
        final RadioButton shekhan = view.findViewById(R.id.shekhan);
        final RadioButton zarayan = view.findViewById(R.id.zarayan);
        final RadioButton darbandikhan = view.findViewById(R.id.darbandikhan);
        final RadioButton kfri = view.findViewById(R.id.kfri);
        final RadioButton halabcha = view.findViewById(R.id.halabcha);
        final RadioButton qaladze = view.findViewById(R.id.qaladze);
        final RadioButton raniya = view.findViewById(R.id.raniya);
        final RadioButton kalar = view.findViewById(R.id.kalar);
        final RadioButton karkuk = view.findViewById(R.id.Karkuk);
        final RadioButton chamchamal = view.findViewById(R.id.Chamchamal);
        final RadioButton pejowin = view.findViewById(R.id.pejowin);
        final RadioButton sharazor = view.findViewById(R.id.sharazor);
        final RadioButton saidsadiq = view.findViewById(R.id.saidsadiq);
        final RadioButton sharbajer = view.findViewById(R.id.sharbajer);
        final RadioButton qaradax = view.findViewById(R.id.qaradax);
        final RadioButton dokan = view.findViewById(R.id.dokan);
        final RadioButton koya = view.findViewById(R.id.koya);
        final RadioButton sheladze = view.findViewById(R.id.sheladze);
        final RadioButton semel = view.findViewById(R.id.semel);
        final RadioButton batifa = view.findViewById(R.id.batifa);
        final RadioButton hajiawa = view.findViewById(R.id.hajiawa);
        final RadioButton xalakan = view.findViewById(R.id.xalakan);
        final RadioButton taqtaq = view.findViewById(R.id.taqtaq);
        final RadioButton soran = view.findViewById(R.id.soran);
        final RadioButton qasrok = view.findViewById(R.id.qasrok);
        final RadioButton qasre = view.findViewById(R.id.qasre);

        // Exactly one of these three is checked by the language branch below, so the save button
        // always finds a checked language unless the user's taps change that.
        final RadioButton badiniradio = view.findViewById(R.id.badini);
        final RadioButton soraniradio = view.findViewById(R.id.sorani);
        final RadioButton arabiradio = view.findViewById(R.id.arabi);



        final TextView bajerText = view.findViewById(R.id.bajerText);
        final TextView lanText = view.findViewById(R.id.lanText);



        final RadioGroup city_radio_group = view.findViewById(R.id.bajer_radio);

        final Button save = view.findViewById(R.id.btn_save_bajer);


        // Indexes 0 to 32 of bajerArray and 0 to 2 of lanArray are used, so the arrays need at
        // least 33 and 3 entries, in the same order as the buttons mapped to them.
        final String[] city = getResources().getStringArray(R.array.bajerArray);
        final String[] languages = getResources().getStringArray(R.array.lanArray);
        // An empty default matches no entry of bajerArray, as long as none of its entries is
        // empty, so a first visit leaves every town unchecked.
        String cityPref = bajerPref.getString(KEY_BAJER,"");


        // KEY_LAN must already hold a value when this screen opens, since equals is called on it
        // directly. KEY_BAJER is empty for a user who named another city; no town is checked then.
        String cityPrefLan= bajerPref.getString(KEY_LAN,null);

        // Only the screen's labels and the checked language button depend on this choice; tapping
        // another language later does not relabel the screen until it is created again.
        if(cityPrefLan.equals(languages[0])){
            bajerText.setText(R.string.bajer);
            lanText.setText(R.string.lan);
            badiniradio.setChecked(true);
            save.setText(R.string.ghorin);
            otherCity = getResources().getString(R.string.other_city);
        }else if (cityPrefLan.equals(languages[1])){
            bajerText.setText(R.string.hbajer);
            lanText.setText(R.string.lan);
            save.setText(R.string.ghorin);
            soraniradio.setChecked(true);
            otherCity = getResources().getString(R.string.sother_city);
        }else{

            // Reached for languages[2] and also for any stored value that matches neither of the
            // first two entries, so Arabic labels are the fallback.
            bajerText.setText(R.string.abajer);
            lanText.setText(R.string.alan);

            arabiradio.setChecked(true);
            save.setText(R.string.aghorin);
            otherCity = getResources().getString(R.string.aother_city);
        }

        // Each index selects the paired button, for example a stored value equal to city[3] checks
        // zakho and city[4] checks akre. This runs before the listener is attached, so restoring a
        // town does not fire it and does not set selectedBajer.
        if(cityPref.equals(city[0])){
            duhok.setChecked(true);
        }else if(cityPref.equals(city[1])){
            hawler.setChecked(true);
        }else if(cityPref.equals(city[2])){
            slemani.setChecked(true);
        }else if(cityPref.equals(city[3])){
            zakho.setChecked(true);
        }else if(cityPref.equals(city[4])){
            akre.setChecked(true);
        }else if(cityPref.equals(city[5])){
            amedi.setChecked(true);
        }else if(cityPref.equals(city[6])){
            bardarash.setChecked(true);
        }else if(cityPref.equals(city[7])){
            shekhan.setChecked(true);
        }else if(cityPref.equals(city[8])){
            zarayan.setChecked(true);
        }else if(cityPref.equals(city[9])){
            darbandikhan.setChecked(true);
        }else if(cityPref.equals(city[10])){
            kfri.setChecked(true);
        }else if(cityPref.equals(city[11])){
            halabcha.setChecked(true);
        }else if(cityPref.equals(city[12])){
            qaladze.setChecked(true);
        }else if(cityPref.equals(city[13])){
            raniya.setChecked(true);
        }else if(cityPref.equals(city[14])){
            kalar.setChecked(true);
        }else if(cityPref.equals(city[15])){
            karkuk.setChecked(true);
        }else if(cityPref.equals(city[16])){
            chamchamal.setChecked(true);
        }else if(cityPref.equals(city[17])){
            pejowin.setChecked(true);
        }else if(cityPref.equals(city[18])){
            sharazor.setChecked(true);
        }else if(cityPref.equals(city[19])){
            saidsadiq.setChecked(true);
        }else if(cityPref.equals(city[20])){
            sharbajer.setChecked(true);
        }else if(cityPref.equals(city[21])){
            qaradax.setChecked(true);
        }else if(cityPref.equals(city[22])){
            dokan.setChecked(true);
        }else if(cityPref.equals(city[23])){
            koya.setChecked(true);
        }else if(cityPref.equals(city[24])){
            sheladze.setChecked(true);
        }else if(cityPref.equals(city[25])){
            semel.setChecked(true);
        }else if(cityPref.equals(city[26])){
            batifa.setChecked(true);
        }else if(cityPref.equals(city[27])){
            hajiawa.setChecked(true);
        }else if(cityPref.equals(city[28])){
            xalakan.setChecked(true);
        }else if(cityPref.equals(city[29])){
            taqtaq.setChecked(true);
        }else if(cityPref.equals(city[30])){
            soran.setChecked(true);
        }else if(cityPref.equals(city[31])){
            qasrok.setChecked(true);
        }else if(cityPref.equals(city[32])){
            qasre.setChecked(true);
        }













        // Fires on every change of the checked town, whether from a tap or from a later setChecked
        // call, and only updates selectedBajer and KEY_CITY; nothing is saved for the town until
        // the save button is pressed.
        city_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {



                // Runs before the switch on each change, so KEY_CITY is emptied even when the new
                // id matches no case; commit writes synchronously on the main thread.
                bajerPref.edit().putString(KEY_CITY,"").commit();

                // Each case maps one button id back to the array index the restore chain uses,
                // such as R.id.zakho to city[3]. An id with no case, such as -1 when the group is
                // cleared, leaves the previous selectedBajer in place.
                switch(checkedId){


                    case R.id.duhok:
                        selectedBajer = city[0];
                        break;
                    case R.id.hawler:
                        selectedBajer = city[1];
                        break;
                    case R.id.slemani:
                        selectedBajer = city[2];
                        break;
                    case R.id.zakho:
                        selectedBajer = city[3];
                        break;
                    case R.id.akre:
                        selectedBajer = city[4];
                        break;
                    case R.id.amedi:
                        selectedBajer = city[5];
                        break;
                    case R.id.bardarash:
                        selectedBajer = city[6];
                        break;
                    case R.id.shekhan:
                        selectedBajer = city[7];
                        break;
                    case R.id.zarayan:
                        selectedBajer = city[8];
                        break;
                    case R.id.darbandikhan:
                        selectedBajer = city[9];
                        break;
                    case R.id.kfri:
                        selectedBajer = city[10];
                        break;
                    case R.id.halabcha:
                        selectedBajer = city[11];
                        break;
                    case R.id.qaladze:
                        selectedBajer = city[12];
                        break;
                    case R.id.raniya:
                        selectedBajer = city[13];
                        break;
                    case R.id.kalar:
                        selectedBajer = city[14];
                        break;
                    case R.id.Karkuk:
                        selectedBajer = city[15];
                        break;
                    case R.id.Chamchamal:
                        selectedBajer = city[16];
                        break;
                    case R.id.pejowin:
                        selectedBajer = city[17];
                        break;
                    case R.id.sharazor:
                        selectedBajer = city[18];
                        break;
                    case R.id.saidsadiq:
                        selectedBajer = city[19];
                        break;
                    case R.id.sharbajer:
                        selectedBajer = city[20];
                        break;
                    case R.id.qaradax:
                        selectedBajer = city[21];
                        break;
                    case R.id.dokan:
                        selectedBajer = city[22];
                        break;
                    case R.id.koya:
                        selectedBajer = city[23];
                        break;
                    case R.id.sheladze:
                        selectedBajer = city[24];
                        break;
                    case R.id.semel:
                        selectedBajer = city[25];
                        break;
                    case R.id.batifa:
                        selectedBajer = city[26];
                        break;
                    case R.id.hajiawa:
                        selectedBajer = city[27];
                        break;
                    case R.id.xalakan:
                        selectedBajer = city[28];
                        break;
                    case R.id.taqtaq:
                        selectedBajer = city[29];
                        break;
                    case R.id.soran:
                        selectedBajer = city[30];
                        break;
                    case R.id.qasrok:
                        selectedBajer = city[31];
                        break;

                    case R.id.qasre:
                        selectedBajer = city[32];
                        break;


                }
            }
        });

        // Language is written on every save, town only when one was picked; both paths then start
        // MainActivity the same way.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no language button is checked, KEY_LAN keeps its old value, which the next
                // visit to this screen needs.
                if(badiniradio.isChecked()){
                    bajerPref.edit().putString(KEY_LAN,languages[0]).commit();

                }else if(soraniradio.isChecked()){
                    bajerPref.edit().putString(KEY_LAN,languages[1]).commit();
                }else if (arabiradio.isChecked()){
                    bajerPref.edit().putString(KEY_LAN,languages[2]).commit();
                }
                // When the user did not touch the town group, KEY_BAJER is left as stored, so
                // saving only a language change keeps the previous town.
                if(!selectedBajer.isEmpty()) {


                    // commit finishes the write before MainActivity is started, so the new
                    // activity reads the updated town and language.
                    bajerPref.edit().putString(KEY_BAJER, selectedBajer).commit();

                    // CLEAR_TOP finishes any activities above an existing MainActivity in the
                    // task, so the user does not return to this settings screen with Back;
                    // NEW_TASK is added together with it.
                    Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);



                    getActivity().startActivity(intent);



                }else{

                        // Same relaunch as the branch above, but without writing a town, so the
                        // stored town and the language just saved decide what MainActivity shows.
                        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);

                   getActivity().startActivity(intent);





                }







                }
        });



        // The listeners above capture the local buttons and arrays, so they live as long as this
        // view hierarchy; a new view repeats the whole restore.
        return view;
    }
}
