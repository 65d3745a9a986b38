/*
 * Shows a list of remembrance categories in the stored language and opens either a detail list or
 * a tap counter in the shared frame container. The view step reads the language from "MyPref",
 * picks one of three category arrays and button labels, and wires two handlers. A list click
 * passes the row position to displayView, and the counter button swaps in counterFragmentNew.
 * displayView maps each position to a pair of string arrays, the phrases and their repetition
 * counts, and packs them into a Bundle under "zkr" and "num". It then replaces the container with
 * zkrTextFragment. Both swaps go onto the back stack, so Back returns to this list.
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

public class ZkrFragment extends Fragment {
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private SharedPreferences bajerPref;
    public static final String MySharedPref = "MyPref";
    String[] bajerAr;
    String language;
    String[] lanAr;
    String[] zkrArray;

    /**
     * This is fetched again just before each transaction rather than set once when the view is
     * built.
     */
    FragmentManager fragmentManager;

    ArrayAdapter adapter;

    public ZkrFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zkr_fragment, container, false);

        //init bajer language
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);

        // get bajer and LANGUAGE

        bajerAr = getResources().getStringArray(R.array.bajerArray);
        lanAr = getResources().getStringArray(R.array.lanArray);

        // The empty default keeps the equals calls below from throwing on a missing key. The value
        // is kept in a field because displayView checks it again for positions 2 and 5.
        language = bajerPref.getString(KEY_LAN, "");

        Button counterbut = rootView.findViewById(R.id.counterBtn);

        // The same three-way choice is used here: first entry, second entry, anything else. It
        // sets both the category texts and the counter button label.
        if (language.equals(lanAr[0])) {

            zkrArray = getResources().getStringArray(R.array.zkr);
            counterbut.setText(R.string.counter);
        } else if (language.equals(lanAr[1])) {
            zkrArray = getResources().getStringArray(R.array.hzkr);
            counterbut.setText(R.string.scounter);
        } else {
            zkrArray = getResources().getStringArray(R.array.azkr);
            counterbut.setText(R.string.acounter);
        }

        // The adapter draws zkrArray in order, so the row positions handed to displayView are its
        // indexes. This constructor takes no text view id, so R.layout.zkr_list must itself be a
        // TextView.
        adapter = new ArrayAdapter<String>(rootView.getContext(), R.layout.zkr_list, zkrArray);

        ListView listView = rootView.findViewById(R.id.zkr_list_text);

        listView.setOnItemClickListener(new setItemListener());

        listView.setAdapter(adapter);

        counterbut.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {

                                              fragmentManager = getFragmentManager();

                                              Fragment fragment = new counterFragmentNew();

                                              FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                              // replace removes whatever fragment sits in
                                              // frame_container. Adding it to the back stack as
                                              // "newcounter" lets Back undo the swap instead of
                                              // leaving the activity.
                                              fragmentTransaction.replace(R.id.frame_container, fragment);
                                              fragmentTransaction.addToBackStack("newcounter");

                                              fragmentTransaction.commit();
                                          }
                                      }
        );

        return rootView;
    }

    /**
     * This listener forwards only the row position, ignoring the row view and id.
     */
    private class setItemListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            displayView(position);
        }
    }

    /**
     * The position indexes the category list as drawn. For example, position 1 loads zkr_evar with
     * zkr_evar_num. Positions 2 and 5 pick one of three text arrays by language but always the
     * same count array. Cases 8, 9 and 10 all take their counts from zkr_chona_d_mzgafteva_num.
     * Any other position leaves both arrays null, so the bundle carries null under both keys.
     */
    private void displayView(int position) {

        Fragment fragment = null;
        Bundle bundle = new Bundle();

        // The new fragment reads these arrays pairwise by index, so each count array must be at
        // least as long as its text array.
        String[] zkr = null;
        String[] zkrNum = null;

        switch (position) {
            case 0:

                fragment = new zkrTextFragment();

                zkr = getResources().getStringArray(R.array.zkr_spede);
                zkrNum = getResources().getStringArray(R.array.zkr_spede_num);

                break;
            case 1:

                fragment = new zkrTextFragment();

                zkr = getResources().getStringArray(R.array.zkr_evar);
                zkrNum = getResources().getStringArray(R.array.zkr_evar_num);

                break;
            case 2:

                fragment = new zkrTextFragment();

                if (language.equals(lanAr[0])) {

                    zkr = getResources().getStringArray(R.array.zkr_nvej);

                } else if (language.equals(lanAr[1])) {

                    zkr = getResources().getStringArray(R.array.hzkr_nvej);

                } else {

                    zkr = getResources().getStringArray(R.array.azkr_nvej);
                }

                zkrNum = getResources().getStringArray(R.array.zkr_nvej_num);

                break;
            case 3:

                fragment = new zkrTextFragment();

                zkr = getResources().getStringArray(R.array.zkr_rabon_jxaw);
                zkrNum = getResources().getStringArray(R.array.zkr_rabon_jxaw_num);

                break;
            case 4:

                fragment = new zkrTextFragment();

                zkr = getResources().getStringArray(R.array.zkr_nvstn);
                zkrNum = getResources().getStringArray(R.array.zkr_nvstn_num);

                break;
            case 5:

                fragment = new zkrTextFragment();

                if (language.equals(lanAr[0])) {

                    zkr = getResources().getStringArray(R.array.zkr_dast_nvej);

                } else if (language.equals(lanAr[1])) {

                    zkr = getResources().getStringArray(R.array.hzkr_dast_nvej);

                } else {

                    zkr = getResources().getStringArray(R.array.azkr_dast_nvej);
                }

                zkrNum = getResources().getStringArray(R.array.zkr_dast_nvej_num);

                break;
            case 6:

                fragment = new zkrTextFragment();

                zkr = getResources().getStringArray(R.array.zkr_darkatn_jmal);
                zkrNum = getResources().getStringArray(R.array.zkr_darkatn_jmal_num);

                break;
            case 7:

                fragment = new zkrTextFragment();

                zkr = getResources().getStringArray(R.array.zkr_chona_mal);
                zkrNum = getResources().getStringArray(R.array.zkr_chona_mal_num);

                break;
            case 8:

                fragment = new zkrTextFragment();

                zkr = getResources().getStringArray(R.array.zkr_chona_mzgafte);
                zkrNum = getResources().getStringArray(R.array.zkr_chona_d_mzgafteva_num);

                break;
            case 9:

                fragment = new zkrTextFragment();

                zkr = getResources().getStringArray(R.array.zkr_chona_d_mzgafteva);
                zkrNum = getResources().getStringArray(R.array.zkr_chona_d_mzgafteva_num);

                break;
            case 10:

                fragment = new zkrTextFragment();

                zkr = getResources().getStringArray(R.array.zkr_darkatn_jmzgafte);
                zkrNum = getResources().getStringArray(R.array.zkr_chona_d_mzgafteva_num);

                break;
            default:

                fragment = new zkrTextFragment();

                break;
        }
        // zkrTextFragment reads these two keys back with getStringArray.
        bundle.putStringArray("zkr", zkr);
        bundle.putStringArray("num", zkrNum);

        // The arguments are attached before the transaction, so they are in place when the new
        // fragment builds its view.
        fragment.setArguments(bundle);
        fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, fragment);
        // Each category opened adds one back stack entry named "zkr_text", so Back from the detail
        // list returns here.
        fragmentTransaction.addToBackStack("zkr_text");

        // commit schedules the swap on the main thread rather than running it at once.
        fragmentTransaction.commit();
    }
}
