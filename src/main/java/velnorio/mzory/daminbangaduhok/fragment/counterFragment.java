/*
 * Shows a fixed list of thirteen Arabic phrases, each with its own tap count that survives
 * restarts. The view step fills dataItems from the azkar array and attaches the ListAdapter with
 * this fragment as its button callback. It then loads the per-phrase counts from "MyPref", where
 * they are kept as a JSON list of integers under "azkar". Each button callback updates one count,
 * shows it in the row's view holder and saves the whole list again. So numbers is the one record
 * shared by the callback, loadData and saveData.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import velnorio.mzory.daminbangaduhok.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class counterFragment extends Fragment implements ListAdapter.customButtonListener {
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private SharedPreferences bajerPref;
    public static final String MySharedPref = "MyPref";
    /**
     * counterFragmentNew uses this same single-counter key in the same preferences file.
     */
    private final String KEY_COUNTER = "counter";
    private int counter = 0;
    ArrayList<String> dataItems;
    /**
     * Holds one count per phrase, matched by list position; it stays null until loadData runs.
     */
    ArrayList<Integer> numbers;
    ListAdapter adapter;
    private ListView listView;

    /**
     * The index order here is both the list order and the index into numbers, so inserting a
     * phrase in the middle shifts every saved count after it.
     */
    private String[] azkar = new String[]{
            "أستغفر الله", "سبحان الله", "الحمدلله", " لا إله إلا الله",
            "الله أكبر", "سبحان الله ، والحمد لله ، ولا إله إلا الله ، والله أكبر", "سبحان الله وبحمده, سبحان الله العظيم",
            "لا حول ولا قوة الا بالله", "اللهم صل وسلم وبارك على سيدنا محمد", " لا إله إلا الله وحده لا شريك لهُ ، لهُ الملك ، ولهُ الحمدُ ، وهو على كل شيء قدير",
            " اللهمَّ إنك عفوٌّ تُحبُّ العفوَ فاعفُ عنِّي", " أستغفر الله الذى لا إله إلا هو الحي القيوم وأتوب إليه",
            " لا اله الا انت سبحانك إني كنت من الظالمين"};

    public counterFragment() {
        dataItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.zkr_grid_view, container, false);

        //init bajer language
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);

        // get bajer and LANGUAGE

        String[] bajerAr = getResources().getStringArray(R.array.bajerArray);
        String[] lanAr = getResources().getStringArray(R.array.lanArray);

        String bajer = bajerPref.getString(KEY_BAJER, null);
        String language = bajerPref.getString(KEY_LAN, null);

        List<String> azkarList = Arrays.asList(azkar);

        // A view made again for the same fragment, as on a return from the back stack, lists
        // each phrase once.
        dataItems.clear();
        dataItems.addAll(azkarList);

        listView = rootView.findViewById(R.id.listview);

        adapter = new ListAdapter(getContext(), dataItems);
        adapter.setCustomButtonListner(this);
        listView.setAdapter(adapter);

        counter = bajerPref.getInt(KEY_COUNTER, 0);
        loadData();

        return rootView;
    }

    @Override
    public void onButtonClickListner(int position, String value, ListAdapter.ViewHolder holder, int id) {
        // The handler starts from the stored count for this row rather than the field's last
        // value, so rows never share a running total.
        counter = numbers.get(position);

        // An id of 0 resets the row and any other id adds one. For example, a tap with id 1 on
        // position 2, stored as 4, shows and stores 5.
        if (id == 0) {
            this.counter = 0;
            holder.counter.setText(String.valueOf(counter));
        } else {
            this.counter++;
            holder.counter.setText(String.valueOf(counter));
        }

        numbers.set(position, counter);
        saveData();
    }


    /**
     * Gson returns null for a null JSON string, which is what a first run gives. The fallback then
     * builds one zero per phrase, 13 in all. The type token keeps the element type, so the values
     * come back as Integer.
     */
    private void loadData() {
        Gson gson = new Gson();
        String json = bajerPref.getString("azkar", null);
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        numbers = gson.fromJson(json, type);

        if (numbers == null) {
            numbers = new ArrayList<>();
            for (int i = 0; i < dataItems.size(); i++) {
                numbers.add(0);
            }
        }
    }

    private void saveData() {
        Gson gson = new Gson();
        String json = gson.toJson(numbers);
        // commit writes synchronously on the calling thread, so the count is on disk before the
        // tap handler returns.
        bajerPref.edit().putString("azkar", json).commit();
    }
}
