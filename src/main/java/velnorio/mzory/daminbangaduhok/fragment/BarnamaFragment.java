/*
 * Builds an information screen whose labels and share message follow the language saved under the
 * "LAN" key in the "MyPref" preferences, compared against the entries of the lanArray resource.
 * onCreateView inflates the layout, reads the saved language, picks one of three string sets, and
 * wires three buttons. One button opens the store details page for this package, one opens a
 * social page, and one sends a plain-text share message. The share listener reads the shareText
 * field, which the language branch sets in the same onCreateView call before any click can happen.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import velnorio.mzory.daminbangaduhok.R;

public class BarnamaFragment extends Fragment {
    private final String KEY_BAJER = "bajer";
    /**
     * Preference key holding the chosen language string; its value is compared with lanArray
     * entries, not with fixed literals.
     */
    private final String KEY_LAN = "LAN";
    private TextView text1,text2,text3,text6;
    private SharedPreferences bajerPref;
    String shareText,language;
    String[] bajerAr,lanAr;
    Button fbbtn,inbtn;
    /**
     * Preference file name shared with DuaFragment, ListAdapter and ProtectFragment, so all of
     * them read the same language setting.
     */
    public static final String MySharedPref = "MyPref";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_barnama, container, false);
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        lanAr = getResources().getStringArray(R.array.lanArray);
        // A missing key gives the empty default, which is compared like any saved value; it only
        // reaches the first two branches if a lanArray entry is itself empty.
        language=bajerPref.getString(KEY_LAN,"");
        text1 = rootView.findViewById(R.id.barnama_text1);
        text2 = rootView.findViewById(R.id.barnama_text2);
        text6 = rootView.findViewById(R.id.barnama_text6);
        Button btn_rate = rootView.findViewById(R.id.btn_rate);
        Button btn_share = rootView.findViewById(R.id.btn_share);
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name comes from the running context, so the store link always
                // targets the installed package.
                final String appPackageName = getContext().getPackageName();
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName));
                startActivity(rateIntent);
            }
        });

        // lanArray entries 0 and 1 select the plain and h-prefixed resource sets; any other value,
        // including an unknown one, gets the a-prefixed set.
        if (language.equals(lanAr[0])) {
            text1.setText(getResources().getString(R.string.barnama_text1));
            text2.setText(getResources().getString(R.string.barnama_text2));
            text6.setText(getResources().getString(R.string.barnama_text6));
            btn_rate.setText(R.string.rateus);
            btn_share.setText(R.string.shareapp);
            // Kept in a field because the share listener created further down reads it later, on
            // click.
            shareText = "ئەز ڤی بەرنامێ دەمێن بانگا ب کاردئینم،پیدڤیە توژی تاقی بکەی! دانلود بکە ب رێکا ڤی لینکی:";
        }else if (language.equals(lanAr[1])){
            text1.setText(getResources().getString(R.string.hbarnama_text1));
            text2.setText(getResources().getString(R.string.hbarnama_text2));
            text6.setText(getResources().getString(R.string.hbarnama_text6));
            btn_rate.setText(R.string.srateus);
            btn_share.setText(R.string.sshareapp);
            shareText = "ئەم ئەپەی بانگ بەکاردەهێنم، پێویستە تاقی بکەیتەوە! دایبەزێنە لە:";
        } else{
            text1.setText(getResources().getString(R.string.abarnama_text1));
            text2.setText(getResources().getString(R.string.abarnama_text2));
            text6.setText(getResources().getString(R.string.abarnama_text6));
            btn_rate.setText(R.string.arateus);
            btn_share.setText(R.string.ashareapp);
            shareText = "أنا أستخدم هذا التطبيق(بانگ) لأوقات الصلوات ، يجب أن تجربه! قم بتنزيله من:";
        }
        fbbtn = rootView.findViewById(R.id.facebook_button);
        fbbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefer the Facebook app, fall back to the browser
                try {
                    // If no installed app handles this URI, startActivity throws and the catch
                    // retries with the https address, which a browser can open.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
                    startActivity(intent);
                }catch (Exception e){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/000000000000000"));
                    startActivity(intent);
                }
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSub = "Bang - بانگ";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                // The body is the language-specific sentence followed by two store links on
                // separate lines; the subject stays the same for every language.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText + "\nandroid: https://play.google.com/store/apps/details?id=velnorio.mzory.daminbangaduhok\n IOS: https://apps.apple.com/us/app/bang-%D8%A8%D8%A7%D9%86%DA%AF/id0000000000");
                // createChooser makes the system show an app picker on each share instead of
                // reusing a default target.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        return rootView;
    }
}
