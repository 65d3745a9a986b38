/*
 * Keeps a single tally with add and reset buttons, stored in "MyPref" under the "counter" key. The
 * view step loads the stored value into the field and label, then picks button labels for one of
 * three languages. Each click changes the field, shows it and writes it straight back, so the
 * stored value matches the label after every tap.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import velnorio.mzory.daminbangaduhok.R;

public class counterFragmentNew extends Fragment {
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private SharedPreferences bajerPref;
    public static final String MySharedPref = "MyPref";
    private final String KEY_COUNTER = "counter";
    private int counter = 0;
    private TextView counterText;

    public counterFragmentNew() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.zkr_counter_new, container, false);

        //init bajer language
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);

        Button add = rootView.findViewById(R.id.add);

        Button reset = rootView.findViewById(R.id.reset);

        counterText = rootView.findViewById(R.id.counter_text);

        // get bajer and LANGUAGE

        String[] bajerAr = getResources().getStringArray(R.array.bajerArray);
        String[] lanAr = getResources().getStringArray(R.array.lanArray);

        String bajer = bajerPref.getString(KEY_BAJER, null);
        // The null default means the language key must already be stored before this view is
        // built, since equals is called on the result below.
        String language = bajerPref.getString(KEY_LAN, null);

        // Restoring from storage lets the tally continue after leaving and returning; for example,
        // 41 becomes 42 on the next tap.
        counter = bajerPref.getInt(KEY_COUNTER, 0);
        counterText.setText(counter + "");

        // This is the same three-way language choice as in the other fragments: first entry,
        // second entry, anything else.
        if (language.equals(lanAr[0])) {

            add.setText(R.string.zedaka);
            reset.setText(R.string.reset);
        } else if (language.equals(lanAr[1])) {

            add.setText(R.string.szedaka);
            reset.setText(R.string.sreset);
        } else {

            add.setText(R.string.azedaka);
            reset.setText(R.string.areset);
        }

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                counter++;
                counterText.setText(counter + "");
                // commit writes on the click thread, so each tap's value is saved before the
                // handler returns.
                bajerPref.edit().putInt(KEY_COUNTER, counter).commit();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset stores 0 rather than removing the key; the next load returns 0 either way.
                counter = 0;
                counterText.setText(counter + "");
                bajerPref.edit().putInt(KEY_COUNTER, counter).commit();
            }
        });

        return rootView;
    }
}
