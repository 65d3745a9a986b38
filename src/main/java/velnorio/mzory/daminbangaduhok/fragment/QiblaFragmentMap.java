/*
 * Shows a web Qibla map in a WebView when a network is available. Button labels and dialog texts
 * come from one of three string sets, chosen by the language value stored in shared preferences.
 * When the page asks for location, the chrome client shows a localized dialog that grants or
 * denies that origin. On grant, it also requests Android location permission if it is missing. One
 * button opens an onboarding page in an external app, and the other pushes QiblaInfoFragment onto
 * the back stack. With no network, a dialog offers to replace this fragment with a new copy, which
 * runs the whole check again.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import velnorio.mzory.daminbangaduhok.R;

public class QiblaFragmentMap extends Fragment{
    /**
     * This file name and the "LAN" key are the same ones QiblaInfoFragment reads, so both screens
     * pick the same language.
     */
    public static final String MySharedPref = "MyPref";
    private final String KEY_BAJER = "bajer";
    private final String KEY_LAN = "LAN";
    private SharedPreferences bajerPref;
    String language;
    String[] duaArray;
    String[] lanAr;
    Button fbbtn;
    Button fbbtn1;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private GeolocationPermissions.Callback geolocationCallback;
    private String geolocationOrigin;
    private static final int REQUEST_FINE_LOCATION = 1;
    /**
     * These texts are filled from resources in onCreateView and read later by the dialog
     * callbacks, so they must be set before any dialog can appear.
     */
    String alertHeading;
    String alertMessage;
    String alertPositive;
    String alertNegative;
    String internetTitle;
    String internetMessage;

    public QiblaFragmentMap(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_qibla_map,container, false);
        bajerPref = rootView.getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);
        fbbtn=rootView.findViewById(R.id.karnakat);
        fbbtn1=rootView.findViewById(R.id.zaniyari);
        lanAr=getResources().getStringArray(R.array.lanArray);
        // A missing key yields the default, which is compared like any stored value. Any value
        // matching neither of the first two lanArray entries selects the third string set.
        language=bajerPref.getString(KEY_LAN,"");
        WebView wbv = rootView.findViewById(R.id.qiblaView);
        // The first lanArray entry selects the qiblaX strings, the second the hqiblaX strings, and
        // anything else the aqiblaX strings. Each branch sets the same six texts and two button
        // labels.
        if(language.equals(lanAr[0])){
            alertHeading=getResources().getString(R.string.qiblaAlertH);
            alertMessage=getResources().getString(R.string.qiblaAlert);
            alertPositive=getResources().getString(R.string.qiblaAlertY);
            alertNegative=getResources().getString(R.string.qiblaAlertN);
            internetTitle=getResources().getString(R.string.qiblaInternet);
            internetMessage=getResources().getString(R.string.qiblaInternetA);
            fbbtn.setText(R.string.qiblaB1);
            fbbtn1.setText(R.string.qiblaB2);
        }else if(language.equals(lanAr[1])) {
            alertHeading=getResources().getString(R.string.hqiblaAlertH);
            alertMessage=getResources().getString(R.string.hqiblaAlert);
            alertPositive=getResources().getString(R.string.hqiblaAlertY);
            alertNegative=getResources().getString(R.string.hqiblaAlertN);
            internetTitle=getResources().getString(R.string.hqiblaInternet);
            internetMessage=getResources().getString(R.string.hqiblaInternetA);
            fbbtn.setText(R.string.hqiblaB1);
            fbbtn1.setText(R.string.hqiblaB2);
        }else{
            alertHeading=getResources().getString(R.string.aqiblaAlertH);
            alertMessage=getResources().getString(R.string.aqiblaAlert);
            alertPositive=getResources().getString(R.string.aqiblaAlertY);
            alertNegative=getResources().getString(R.string.aqiblaAlertN);
            internetTitle=getResources().getString(R.string.aqiblaInternet);
            internetMessage=getResources().getString(R.string.aqiblaInternetA);
            fbbtn.setText(R.string.aqiblaB1);
            fbbtn1.setText(R.string.aqiblaB2);
        }
        // The WebView setup and both button listeners exist only on this branch. Offline, the
        // buttons have labels but do nothing when pressed, and the WebView stays empty.
        if(isInternetAvailable()) {
            WebSettings settings = wbv.getSettings();
            // The map page gets script, DOM storage, database storage and geolocation. Its
            // geolocation data path points at the app's internal files directory.
            settings.setJavaScriptEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setBuiltInZoomControls(false);
            settings.setGeolocationEnabled(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            CookieManager.getInstance().setAcceptCookie(true);
            // History, form data and the cache, including disk files, are cleared before every
            // load, so the page is fetched again each time the view is created.
            wbv.clearHistory();
            wbv.clearFormData();
            wbv.clearCache(true);
            settings.setGeolocationDatabasePath(rootView.getContext().getFilesDir().getPath());
            wbv.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(alertHeading);
                    builder.setMessage(alertMessage)
                            .setCancelable(true)
                            .setPositiveButton(alertPositive, new DialogInterface.OnClickListener() {
                                // The third argument to invoke is true in both answers, so WebView
                                // remembers the decision for this origin and should not ask again
                                // for it.
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // The WebView is granted location first. The Android runtime
                                    // permission is requested afterwards only if coarse location
                                    // is not granted. Request code 101 reaches the activity's
                                    // result handler.
                                    callback.invoke(origin, true, true);
                                    if (ContextCompat.checkSelfPermission(getContext(),
                                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                        ActivityCompat.requestPermissions(getActivity(), new String[]{
                                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                                Manifest.permission.ACCESS_FINE_LOCATION},
                                                101);
                                    }
                                }
                            })
                            .setNegativeButton(alertNegative, new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    callback.invoke(origin, false, true);
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();

                }
            });
            // The page loads once for each creation of the view.
            wbv.loadUrl("https://qiblafinder.withgoogle.com/intl/en/finder/map?~~");
            fbbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the onboarding page in whichever app handles ACTION_VIEW for that
                    // address, leaving this fragment in place.
                    Intent myIntent =new Intent(Intent.ACTION_VIEW, Uri.parse("https://qiblafinder.withgoogle.com/intl/en/onboarding"));
                    startActivity(myIntent);
                }
            });
            fbbtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // QiblaInfoFragment replaces this fragment in frame_container. The
                    // "qibla_info" back stack entry lets Back return to the map.
                    Fragment fr = new QiblaInfoFragment();
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fr);
                    fragmentTransaction.addToBackStack("qibla_info");
                    fragmentTransaction.commit();
                }
            });
        }else{
            // The title and message come from the language branch. The button label is fixed as
            // "OK".
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(internetTitle);
            builder.setMessage(internetMessage)
                    .setCancelable(true)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            // Replacing this fragment with a new instance reruns onCreateView and
                            // its network check. Each press adds one more "qibla" entry to the
                            // back stack.
                            Fragment fr = new QiblaFragmentMap();
                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fr);
                            fragmentTransaction.addToBackStack("qibla");
                            fragmentTransaction.commit();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }
        return rootView;
    }
    /**
     * Any active network counts as available, even if it cannot actually reach the internet. The
     * method returns false only when there is no active network. It needs an attached activity,
     * because it calls getActivity().
     */
    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null;
    }
}
