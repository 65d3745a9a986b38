/*
 * Fills three text views with Qibla information in the language stored in shared preferences. It
 * compares the stored "LAN" value with the first two lanArray entries; the first selects the
 * qiblaX strings, the second the hqiblaX strings, and any other value the aqiblaX strings. The
 * texts are set once, when the view is created.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import velnorio.mzory.daminbangaduhok.R;

public class QiblaInfoFragment extends Fragment{
    /**
     * These are the same preference file and key that QiblaFragmentMap uses, so this screen
     * matches the language of the map screen that opens it.
     */
    public static final String MySharedPref = "MyPref";
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private SharedPreferences bajerPref;
    String language;
    String[] bajerAr;
    String[] lanAr;

    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;


    public QiblaInfoFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_qiblainfo,container, false);
        text1=rootView.findViewById(R.id.qibla1);
        text2=rootView.findViewById(R.id.qibla2);
        text3=rootView.findViewById(R.id.qibla3);
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        bajerAr=getResources().getStringArray(R.array.bajerArray);
        lanAr=getResources().getStringArray(R.array.lanArray);
        // A missing key gives the default. Like any other value that matches neither of the first
        // two lanArray entries, it falls through to the third set.
        language=bajerPref.getString(KEY_LAN,"");
        if(language.equals(lanAr[0])){
            text1.setText(getResources().getString(R.string.qibla1));
            text2.setText(getResources().getString(R.string.qibla2));
            text3.setText(getResources().getString(R.string.qibla3));

        }else if(language.equals(lanAr[1])){
            text1.setText(getResources().getString(R.string.hqibla1));
            text2.setText(getResources().getString(R.string.hqibla2));
            text3.setText(getResources().getString(R.string.hqibla3));
        }else{
            text1.setText(getResources().getString(R.string.aqibla1));
            text2.setText(getResources().getString(R.string.aqibla2));
            text3.setText(getResources().getString(R.string.aqibla3));
        }

        return rootView;
    }
}
