/*
 * Shows phrases with a remaining-repetition count beside each and counts down on taps. It reads
 * the "zkr" texts and "num" counts from its arguments and pairs them by index into ListItemClass
 * objects. It hands that same list to a BaseAdapter, so a count changed by the click handler is
 * what the adapter shows when the row is drawn again. The click handler also writes the new number
 * straight into the visible row. Counts live only in memory and start over whenever the view is
 * built again.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import velnorio.mzory.daminbangaduhok.R;

import java.util.ArrayList;

public class zkrTextFragment extends Fragment implements FragmentManager.OnBackStackChangedListener {

    /**
     * Holds one phrase and its remaining count as text; only the count changes after creation.
     */
    private class ListItemClass {
        private String text;
        private String num;

        ListItemClass() {

        }

        ListItemClass(String text, String num) {
            this.text = text;
            this.num = num;
        }

        public String getText() {
            return this.text;
        }

        public String getNum() {
            return this.num;
        }

        public void setNum(String s) {
            this.num = s;
        }
    }

    TextView textView;
    TextView numView;
    ListView listView;
    ListViewAdapter listAdapter;

    private ArrayList<ListItemClass> listItems;

    private String[] text;
    private String[] num;

    public zkrTextFragment() {
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.zkr_spede_fragment, container, false);

        // The caller must set arguments holding both keys; without arguments, getArguments returns
        // null here.
        num = getArguments().getStringArray("num");

        text = getArguments().getStringArray("zkr");

        listItems = new ArrayList<>();

        // Pairs by index, so num must have at least as many entries as text; any extra counts are
        // ignored.
        for (int i = 0; i < text.length; i++) {
            listItems.add(new ListItemClass(text[i], num[i]));
        }

        getActivity();

        listView = rootView.findViewById(R.id.zkr_spede_list_text);

        listAdapter = new ListViewAdapter(listItems);

        // Each tap counts the remaining repetitions of the item down to zero
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String sum = listItems.get(position).getNum();

                // Each count must be a decimal integer string, or valueOf throws
                // NumberFormatException.
                int i = Integer.valueOf(sum);

                // A row already at zero ignores further taps rather than going negative.
                if (i > 0) {

                    i--;

                    sum = String.valueOf(i);
                    listItems.get(position).setNum(sum);
                    // ListView children cover only the rows on screen, so the adapter position is
                    // shifted by the first visible one. For example, position 7 with row 5 at the
                    // top is child 2.
                    int count = position - listView.getFirstVisiblePosition();

                    TextView numViewmain = listView.getChildAt(count).findViewById(R.id.list_item_num);
                    numViewmain.setText(sum);

                }
            }
        });

        listView.setAdapter(listAdapter);

        return rootView;
    }

    /**
     * The adapter keeps the list it is given without copying it, so setNum calls from the click
     * handler show on the next getView.
     */
    private class ListViewAdapter extends BaseAdapter {

        private ArrayList<ListItemClass> listItems;

        public ListViewAdapter(ArrayList<ListItemClass> item) {
            listItems = item;
        }

        @Override
        public int getCount() {

            return listItems.size();
        }

        @Override
        public Object getItem(int position) {

            return listItems.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View rootView = convertView;

            // A recycled row is reused when the list offers one; a new row is inflated only
            // otherwise.
            if (rootView == null) {

                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                rootView = inflater.inflate(R.layout.zkr_list_item,
                        null);

            }

            // These store into the fragment's fields, so after each call they point at the row
            // drawn last.
            textView = rootView.findViewById(R.id.list_item_text);
            numView = rootView.findViewById(R.id.list_item_num);

            // The font is fetched on every bind, and each row shows its phrase in that one
            // typeface.
            Typeface tf = ResourcesCompat.getFont(getContext(), R.font.amiri_regular);

            textView.setTypeface(tf);

            textView.setText(listItems.get(position).getText());
            numView.setText(listItems.get(position).getNum());

            return rootView;

        }


    }
}
