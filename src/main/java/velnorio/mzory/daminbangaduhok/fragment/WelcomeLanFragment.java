/*
 * Lets the user pick one of three languages from a radio group and saves the matching lanArray
 * entry under KEY_LAN in the shared "MyPref" file. On each change the listener first clears the
 * saved region under KEY_BAJER, then writes the language. Both writes use commit, so they are
 * stored synchronously.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import velnorio.mzory.daminbangaduhok.R;

public class WelcomeLanFragment extends Fragment {
    public static final String MySharedPref = "MyPref";
    private SharedPreferences bajerPref;
    private final String KEY_LAN = "LAN";
    private final String KEY_BAJER = "bajer";


    public WelcomeLanFragment() {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView;
        rootView = inflater.inflate(R.layout.fragment_welcome_lan, container, false);

        bajerPref = rootView.getContext().getSharedPreferences(
                MySharedPref, Context.MODE_PRIVATE);

        RadioGroup lanRadio = rootView.findViewById(R.id.lan_radiow);
        // This array needs at least three entries. QuranFragment and RojFragment compare the saved
        // value with entries 0 and 1 and treat anything else as the third language.
        final String[] lanrAr = getResources().getStringArray(R.array.lanArray);

        lanRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Runs before the switch, so the region is emptied even when no case matches.
                bajerPref.edit().putString(KEY_BAJER, "").commit();
                // An id with no case here, such as -1 from a cleared group, leaves the saved
                // language unchanged.
                switch (i) {
                    case R.id.badiniw:
                        bajerPref.edit().putString(KEY_LAN, lanrAr[0]).commit();
                        break;
                    case R.id.soraniw:
                        bajerPref.edit().putString(KEY_LAN, lanrAr[1]).commit();
                        break;
                    case R.id.arabiw:
                        bajerPref.edit().putString(KEY_LAN, lanrAr[2]).commit();
                        break;
                }
            }
        });

        return rootView;
    }
}
