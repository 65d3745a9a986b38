/*
 * Displays a single text, passed in the fragment arguments under the key "dua", in the
 * amiri_regular font resource; it depends on the caller, such as DuaFragment, having set those
 * arguments.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import velnorio.mzory.daminbangaduhok.R;

public class DuaTextFragment extends Fragment {
    Bundle bundle;
    String DuaString;
    TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dua_text_fragment, container, false);
        bundle = getArguments();
        // The string is shown exactly as received, with no lookup of its own.
        DuaString = bundle.getString("dua");
        textView = rootView.findViewById(R.id.dua_text_view);
        // The font is loaded and applied every time the view is created, before the text is set.
        Typeface typeFace = ResourcesCompat.getFont(getContext(), R.font.amiri_regular);
        textView.setTypeface(typeFace);
        textView.setText(DuaString);
        return rootView;
    }
}
