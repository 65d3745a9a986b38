/*
 * Adapts a list of strings into rows that each show the string, a stored count and two buttons,
 * and forwards button taps to a listener set from outside. The counts are a JSON integer list
 * saved under "azkar" in the "MyPref" preferences, and getView reloads them through Gson for every
 * row it binds. A count saved by the listener therefore shows the next time a row is drawn. The
 * adapter never writes counts itself: the listener receives the position, the row's string, its
 * ViewHolder and a button code, and decides what to change.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import velnorio.mzory.daminbangaduhok.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ListAdapter extends ArrayAdapter<String> {
    private ArrayList<String> zkr = new ArrayList<>();
    /**
     * Count for each row, indexed like zkr; each loadData call replaces the whole list.
     */
    ArrayList<Integer> numbers = new ArrayList<>();
    Context context;

    private SharedPreferences bajerPref;
    public static final String MySharedPref = "MyPref";
    public ListAdapter(Context context, ArrayList<String> zkr) {
        super(context, R.layout.zkr_counter, zkr);
        this.zkr = zkr;
        this.context = context;
        bajerPref = context.getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
    }

    customButtonListener customListner;

    /**
     * Callback for the row buttons; the last argument is 1 for the add button and 0 for the reset
     * button.
     */
    public interface customButtonListener {
        void onButtonClickListner(int position, String value, ViewHolder holder, int button);
    }

    public void setCustomButtonListner(customButtonListener customListner) {
        this.customListner = customListner;
    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        Button add, reset;
        TextView zkr, counter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent ignores the layout's root layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.zkr_counter, null);
            holder = new ViewHolder();
            holder.zkr = convertView.findViewById(R.id.zkr_text);
            holder.counter = convertView.findViewById(R.id.counter);
            holder.add = convertView.findViewById(R.id.add);
            holder.reset = convertView.findViewById(R.id.reset);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Counts are reloaded from preferences on each bind; for example, after the listener saves
        // [3, 0], the first row shows 3 when it is next drawn.
        loadData();

        final String temp = getItem(position);

        holder.zkr.setText(temp);
        // Reads numbers.get(position), so the saved list is expected to hold at least as many
        // entries as zkr.
        holder.counter.setText(String.valueOf(numbers.get(position)));

        // Final copy so the anonymous listeners can capture it; listeners are set again on each
        // bind because a recycled row still carries the listeners of its previous position.
        final ViewHolder viewHolder = holder;
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListner != null)
                    customListner.onButtonClickListner(position, temp, viewHolder, 1);
            }
        });

        holder.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListner != null)
                    customListner.onButtonClickListner(position, temp, viewHolder, 0);
            }
        });

        return convertView;
    }

    private void loadData() {
        Gson gson = new Gson();
        String json = bajerPref.getString("azkar", null);
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        numbers = gson.fromJson(json, type);

        // With nothing saved, fromJson on a null string yields null, and a zero-filled list sized
        // to zkr is used instead; for example, three strings give [0, 0, 0].
        if (numbers == null) {
            numbers = new ArrayList<>();
            for (int i = 0; i < zkr.size(); i++) {
                numbers.add(0);
            }
        }
    }
}
