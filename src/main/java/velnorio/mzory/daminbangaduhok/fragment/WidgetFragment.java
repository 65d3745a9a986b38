/*
 * Builds a screen with six text labels, a text field and a search button, and hands the search to
 * another app. The view step reads the stored language from the "MyPref" preferences and compares
 * it with the first two entries of the language array resource. It then fills the button and
 * labels from one of three string sets. The click handler builds a search address from the typed
 * text and launches it with a view intent, so the fragment keeps nothing between taps beyond its
 * fields.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import velnorio.mzory.daminbangaduhok.R;

public class WidgetFragment extends Fragment {
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private SharedPreferences bajerPref;
    /**
     * The other fragments in this package open the same file name, so they all read one shared
     * preferences store.
     */
    public static final String MySharedPref = "MyPref";
    String[] bajerAr;
    String language;
    String[] lanAr;

    Button search;
    EditText editText;
    Uri webPage;
    String mobName;
    String searchUrl;
    String searchSuffix;

    TextView text1, text2, text3, text4, text5, text6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_widget, container, false);

        search = rootView.findViewById(R.id.widget_search_button);
        editText = rootView.findViewById(R.id.widget_search_edit_text);


        text1 = rootView.findViewById(R.id.widget_1);
        text2 = rootView.findViewById(R.id.widget_2);
        text3 = rootView.findViewById(R.id.widget_3);
        text4 = rootView.findViewById(R.id.widget_4);
        text5 = rootView.findViewById(R.id.widget_5);
        text6 = rootView.findViewById(R.id.widget_6);

        //init bajer language
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);

        // get bajer and LANGUAGE

        bajerAr = getResources().getStringArray(R.array.bajerArray);
        lanAr = getResources().getStringArray(R.array.lanArray);

        // A missing key gives the empty default instead of null, so the equals calls below cannot
        // throw.
        language = bajerPref.getString(KEY_LAN, "");

        // The first language entry selects the unprefixed strings, the second the h-prefixed ones,
        // and any other stored value the a-prefixed ones. The first two branches share one search
        // button label.
        if (language.equals(lanAr[0])) {
            search.setText(R.string.search_button);
            text1.setText(getResources().getString(R.string.widget_1));
            text2.setText(getResources().getString(R.string.widget_2));
            text3.setText(getResources().getString(R.string.widget_3));
            text4.setText(getResources().getString(R.string.widget_4));
            text5.setText(getResources().getString(R.string.widget_5));
            text6.setText(getResources().getString(R.string.widget_6));
        } else if (language.equals(lanAr[1])) {
            search.setText(R.string.search_button);
            text1.setText(getResources().getString(R.string.hwidget_1));
            text2.setText(getResources().getString(R.string.hwidget_2));
            text3.setText(getResources().getString(R.string.hwidget_3));
            text4.setText(getResources().getString(R.string.hwidget_4));
            text5.setText(getResources().getString(R.string.hwidget_5));
            text6.setText(getResources().getString(R.string.hwidget_6));
        } else {
            search.setText(R.string.asearch_button);
            text1.setText(getResources().getString(R.string.awidget_1));
            text2.setText(getResources().getString(R.string.awidget_2));
            text3.setText(getResources().getString(R.string.awidget_3));
            text4.setText(getResources().getString(R.string.awidget_4));
            text5.setText(getResources().getString(R.string.awidget_5));
            text6.setText(getResources().getString(R.string.awidget_6));
        }

        // This prefix and suffix are joined around the encoded query when the button is tapped.
        searchUrl = "https://www.google.com/search?q=";
        searchSuffix = " add widget";

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // String.valueOf turns the Editable into plain text, so an empty field yields an
                // empty query rather than null.
                mobName = String.valueOf(editText.getText());

                webPage = Uri.parse(searchUrl + Uri.encode(mobName) + searchSuffix);

                // ACTION_VIEW lets the system pick an app that handles web links; if none can,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
                startActivity(intent);

            }
        });

        return rootView;
    }
}
