/*
 * Shows two explanatory texts in the saved language and a button that opens one system settings
 * activity by explicit component name. The language comes from the "LAN" key in the shared
 * "MyPref" file and is matched against lanArray entries 0 and 1; any other value uses the
 * a-prefixed strings. Both TextViews are looked up before the language branch sets their text.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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

public class ProtectFragment extends Fragment {
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    String[] bajerAr, lanAr;
    String mobName,language,extra1, extra2;
    Uri webPage;
    Button settingButton;
    TextView text1,text2,text3,text4,text5,text6;
    EditText editText;
    public static final String MySharedPref = "MyPref";
    private SharedPreferences bajerPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_protect, container, false);
        settingButton = rootView.findViewById(R.id.prot_setting);
        text1 = rootView.findViewById(R.id.prot_1);
        text2 = rootView.findViewById(R.id.prot_2);
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        bajerAr = getResources().getStringArray(R.array.bajerArray);
        lanAr = getResources().getStringArray(R.array.lanArray);
        // A missing key gives the empty default, which then goes through the same comparisons as a
        // saved value.
        language=bajerPref.getString(KEY_LAN,"");
        // Entry 0 picks the plain prot strings and entry 1 the h-prefixed ones; everything else
        // falls to the a-prefixed strings.
        if (language.equals(lanAr[0])) {
            text1.setText(getResources().getString(R.string.prot_1));
            text2.setText(getResources().getString(R.string.prot_2));

        }else if (language.equals(lanAr[1])){
            text1.setText(getResources().getString(R.string.hprot_1));
            text2.setText(getResources().getString(R.string.hprot_2));
        } else{
            text1.setText(getResources().getString(R.string.aprot_1));
            text2.setText(getResources().getString(R.string.aprot_2));
        }
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Huawei's protected apps screen
                Intent intent = new Intent();
                // The explicit ComponentName names both the package and the activity class, so
                // startActivity resolves only that exact component and no other app can answer the
                // intent.
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                startActivity(intent);
            }
        });

        return rootView;
    }
}
