/*
 * Shows a list of supplication titles in the saved language and opens either the chosen entry's
 * full text or a counter screen in place of itself. onCreateView reads the language from the
 * shared "MyPref" file, picks a title array and counter label, and binds the titles to a ListView.
 * On a tap, the inner listener picks the matching text array with the same three-way test and
 * passes one entry to DuaTextFragment under the key "dua". Both navigations replace the content of
 * R.id.frame_container and go on the back stack, so Back returns to this list. Titles and texts
 * are matched by position, so each title array and its text array must keep the same order.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import velnorio.mzory.daminbangaduhok.R;

public class DuaFragment extends Fragment {
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    public static final String MySharedPref = "MyPref";
    String[] duaArray, bajerAr, lanAr;
    private SharedPreferences bajerPref;
    /**
     * Read once in onCreateView and reused by the item listener, so titles and full texts come
     * from the same language.
     */
    String language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zkr_fragment, container, false);
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        lanAr = getResources().getStringArray(R.array.lanArray);
        language = bajerPref.getString(KEY_LAN, "");
        Button counter = rootView.findViewById(R.id.counterBtn);
        // Index 0 and 1 of lanArray pick the plain and h-prefixed arrays and labels; every other
        // value falls to the a-prefixed ones.
        if (language.equals(lanAr[0])) {
            duaArray = getResources().getStringArray(R.array.dua);
            counter.setText(R.string.counter);
        } else if (language.equals(lanAr[1])) {
            duaArray = getResources().getStringArray(R.array.hdua);
            counter.setText(R.string.scounter);
        } else {
            duaArray = getResources().getStringArray(R.array.adua);
            counter.setText(R.string.acounter);
        }
        // Rows use the zkr_list layout, and a row's adapter position equals its index in duaArray,
        // which displayView relies on.
        ArrayAdapter<String> dadapter = new ArrayAdapter<>(rootView.getContext(), R.layout.zkr_list, duaArray);
        ListView dlist = rootView.findViewById(R.id.zkr_list_text);
        dlist.setOnItemClickListener(new DuaFragment.setItemListener());
        dlist.setAdapter(dadapter);
        counter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter screen is put into the same container through the manager this
                // fragment was added to.
                FragmentManager mFragmentManager = getFragmentManager();
                Fragment counterFragmentNew = new counterFragmentNew();
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.frame_container, counterFragmentNew);
                // The "newcounter" back stack entry lets Back pop the counter screen and restore
                // this list.
                mFragmentTransaction.addToBackStack("newcounter").commit();
            }
        });

        return rootView;
    }

    /**
     * Non-static inner class so it can read language and lanAr from the enclosing fragment.
     */
    private class setItemListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            displayView(position);
        }

        /**
         * Loads the full-text array for the current language on every tap, then opens
         * DuaTextFragment with the text at the tapped position.
         */
        private void displayView(int position) {
            String[] dua_text_array;
            if (language.equals(lanAr[0])) {
                dua_text_array = getResources().getStringArray(R.array.dua_text);
            } else if (language.equals(lanAr[1])) {
                dua_text_array = getResources().getStringArray(R.array.hdua_text);
            } else {
                dua_text_array = getResources().getStringArray(R.array.adua_text);
            }

            Fragment duaFragment = new DuaTextFragment();
            FragmentTransaction mFragmentTransaction;
            FragmentManager mFragmentManager;
            Bundle bundle = new Bundle();
            // Each case copies dua_text_array[position]; for example, tapping the third title
            // (position 2) sends dua_text_array[2]. A position above 9 leaves the bundle without a
            // "dua" entry.
            switch (position) {
                case 0:
                    bundle.putString("dua", dua_text_array[0]);
                    break;
                case 1:
                    bundle.putString("dua", dua_text_array[1]);
                    break;
                case 2:
                    bundle.putString("dua", dua_text_array[2]);
                    break;
                case 3:
                    bundle.putString("dua", dua_text_array[3]);
                    break;
                case 4:
                    bundle.putString("dua", dua_text_array[4]);
                    break;
                case 5:
                    bundle.putString("dua", dua_text_array[5]);
                    break;
                case 6:
                    bundle.putString("dua", dua_text_array[6]);
                    break;
                case 7:
                    bundle.putString("dua", dua_text_array[7]);
                    break;
                case 8:
                    bundle.putString("dua", dua_text_array[8]);
                    break;
                case 9:
                    bundle.putString("dua", dua_text_array[9]);
                    break;
            }
            mFragmentManager = getFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            // Arguments are attached before the commit so DuaTextFragment finds them when its view
            // is created.
            duaFragment.setArguments(bundle);
            mFragmentTransaction.replace(R.id.frame_container, duaFragment);
            mFragmentTransaction.addToBackStack("dua_text").commit();
        }
    }
}
