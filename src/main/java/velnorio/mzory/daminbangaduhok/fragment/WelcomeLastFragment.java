/*
 * Runs the last page of a welcome flow, where the user supplies a city either by location
 * detection or by typing it, then downloads that city's yearly schedule JSON and opens
 * MainActivity. onCreateView reads the language code from the MyPref shared preferences, picks the
 * matching set of localized strings, blanks any stored city, and wires the single button into one
 * of two modes depending on location permission. Both getData overloads build a URL from a stored
 * or default service base, the city and the current year, and send it through one Volley queue.
 * parseJsonData saves the response as a per-city file and records the city under KEY_CITY, and
 * only a successful parse leads to MainActivity.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import velnorio.mzory.daminbangaduhok.GPSTracker;
import velnorio.mzory.daminbangaduhok.MainActivity;
import velnorio.mzory.daminbangaduhok.R;
import velnorio.mzory.daminbangaduhok.WelcomeActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeLastFragment extends Fragment {
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Preference keys in MyPref: KEY_LAN holds the language code compared with the lanArray
     * entries, KEY_CITY the city whose data was last saved, and KEY_SERVICE an optional base URL
     * that replaces the default service address.
     */
    private final String KEY_BAJER="bajer", KEY_LAN="LAN", KEY_CITY= "CITY", KEY_SERVICE="SERVICE";
    /**
     * Request code sent with the location permission request and matched in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    public static final String MySharedPref="MyPref";
    Button checkButton, nextButton;
    ViewPager2 viewPager2;
    EditText cityEditText;
    TextView cityNameText, cityText;
    Calendar calendar;
    ProgressDialog progressDialog1;
    int day, month, year;
    String[] bajerArray, languageArray;
    String city,languageCode, bajerValue ,savedCity ;
    private SharedPreferences bajerPreferences;
    WelcomeActivity.Adapter adapter;
    String permissionTitle, permissionMessage,permissionPositiveText,permissionNegativeText;
    String internetErrorTitle, errorTitle, instructionText, checkButtonText, writeCityText;
    String internetErrorMessage,parseErrorMessage,requestErrorMessage,newCity;
    String detectLocationText,locationUnavailableMessage;
    /**
     * URL of the latest lookup, rebuilt by each getData call.
     */
    private String  url="";
    boolean cityPending=false;
    String loadingMessage;
    /**
     * Counts location failures already shown; getLocation reports only while this is 0, and
     * onCreateView resets it, so the message appears at most once per created view.
     */
    int message=0;
    GPSTracker gpsTracker;
    LocationListener locationListener;
    LocationManager locationManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_welcome_last ,container, false);
        checkButton = view.findViewById(R.id.checkCity);
        cityEditText=view.findViewById(R.id.EnterName);
        cityEditText.setVisibility(View.GONE);
        cityNameText= view.findViewById(R.id.cityname);
        cityText= view.findViewById(R.id.cityText);
        bajerPreferences=getContext().getSharedPreferences(MySharedPref, Context.MODE_PRIVATE);

        calendar=Calendar.getInstance();
        // Captured once when the view is created; every request asks for the year starting January
        // 1 of this year.
        year=calendar.get(Calendar.YEAR);
        bajerArray=getResources().getStringArray(R.array.bajerArray);
        languageArray=getResources().getStringArray(R.array.lanArray);
        locationManager=(LocationManager)getContext().getSystemService(Context.LOCATION_SERVICE);

        languageCode=bajerPreferences.getString(KEY_LAN, "");
        bajerValue= bajerPreferences.getString(KEY_BAJER, "");
        // KEY_CITY is blanked next on every view creation, so it holds a value again only after a
        // lookup from this page stores one.
        savedCity=bajerPreferences.getString(KEY_CITY,"");
        //removing save city from shared pref
        bajerPreferences.edit().putString(KEY_CITY, "").commit();
        // An empty city is what tells the button handler that detection has found nothing yet.
        message=0;
        city="";
        // Entries 0 and 1 of lanArray select two string sets; any other code, including the empty
        // default when KEY_LAN was never written, falls through to the third set.
        if (languageCode.equals(languageArray[0])){
            permissionTitle=getResources().getString(R.string.qiblaAlertH);
            permissionMessage=getResources().getString(R.string.qiblaAlert);
            permissionPositiveText=getResources().getString(R.string.qiblaAlertY);
            permissionNegativeText=getResources().getString(R.string.qiblaAlertN);
            internetErrorTitle=getResources().getString(R.string.qiblaInternet);
            errorTitle=getResources().getString(R.string.kesha);
            instructionText= getResources().getString(R.string.jheta);
            checkButtonText=getResources().getString(R.string.check);
            writeCityText=getResources().getString(R.string.writecity);
            internetErrorMessage=getResources().getString(R.string.qiblaInternetA);
            requestErrorMessage=getResources().getString(R.string.keshaM);
            parseErrorMessage=getResources().getString(R.string.bajerError);
            detectLocationText=getResources().getString(R.string.detectlocation);
            locationUnavailableMessage=getResources().getString(R.string.location_not_available);
        }
        else if (languageCode.equals(languageArray[1])){
            permissionTitle=getResources().getString(R.string.hqiblaAlertH);
            permissionMessage=getResources().getString(R.string.hqiblaAlert);
            permissionPositiveText=getResources().getString(R.string.hqiblaAlertY);
            permissionNegativeText=getResources().getString(R.string.hqiblaAlertN);
            internetErrorTitle=getResources().getString(R.string.hqiblaInternet);
            errorTitle=getResources().getString(R.string.keshas);
            instructionText= getResources().getString(R.string.sjheta);
            checkButtonText=getResources().getString(R.string.scheck);
            writeCityText=getResources().getString(R.string.swritecity);
            internetErrorMessage=getResources().getString(R.string.hqiblaInternetA);
            requestErrorMessage=getResources().getString(R.string.skeshaM);
            parseErrorMessage=getResources().getString(R.string.sbajerError);
            detectLocationText=getResources().getString(R.string.sdetectlocation);
            locationUnavailableMessage=getResources().getString(R.string.slocation_not_available);
        }
        else {
            permissionTitle=getResources().getString(R.string.aqiblaAlertH);
            permissionMessage=getResources().getString(R.string.aqiblaAlert);
            permissionPositiveText=getResources().getString(R.string.aqiblaAlertY);
            permissionNegativeText=getResources().getString(R.string.aqiblaAlertN);
            internetErrorTitle=getResources().getString(R.string.aqiblaInternet);
            errorTitle=getResources().getString(R.string.keshaa);
            instructionText= getResources().getString(R.string.ajheta);
            checkButtonText=getResources().getString(R.string.acheck);
            writeCityText=getResources().getString(R.string.awritecity);
            internetErrorMessage=getResources().getString(R.string.aqiblaInternetA);
            requestErrorMessage=getResources().getString(R.string.akeshaM);
            parseErrorMessage=getResources().getString(R.string.abajerError);
            detectLocationText=getResources().getString(R.string.adetectlocation);
            locationUnavailableMessage=getResources().getString(R.string.alocation_not_available);
        }
        cityText.setText(instructionText);
        // The page starts in detection mode, and this exact text is what the click handler
        // compares against to tell detection mode from manual entry.
        checkButton.setText(detectLocationText);
        // Location is asked for when it is not granted yet. Automatic detection is offered only
        // when both fine and coarse location are granted. Otherwise the page opens straight into
        // manual entry, and the button only submits the typed city.
        try {
            // checkLocationPermission runs first and, when fine location is missing, starts the
            // permission prompt as a side effect; the && then skips the coarse check and the page
            // goes to manual mode.
            if (checkLocationPermission() &&
                    ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) {
                {
                    checkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (isInternetAvailable()) {
                                    // Detection runs again on every tap, so a locality found on a
                                    // later tap replaces an earlier failure.
                                    getLocation();
                                    if (city.isEmpty() || city == null || city.equals(null)) {
                                        // The button text marks the mode: the first tap without a
                                        // detected city switches the page to manual entry, and
                                        // every later tap submits the typed name.
                                        if (checkButton.getText().equals(detectLocationText)) {
                                            checkButton.setText(checkButtonText);
                                            cityText.setText(writeCityText);
                                            cityNameText.setVisibility(View.GONE);
                                            cityEditText.setVisibility(View.VISIBLE);
                                        } else EnterCity();
                                    } else {
                                        // A detected city wins over anything typed into the field,
                                        // since this branch is reached before the field is ever
                                        // read.
                                        getData();
                                    }
                                } else {
                                    ErrorMessage(internetErrorTitle, internetErrorMessage);
                                }
                            } catch (IOException e) {
                                // getLocation declares IOException from the locality lookup; it is
                                // reported with the same location-unavailable text as a null
                                // locality.
                                e.printStackTrace();
                                ErrorMessage(errorTitle, locationUnavailableMessage);
                            }
                        }
                    });
                }
            }
            else{
                    // In this mode the typed name is the only input and getLocation is never
                    // called.
                    checkButton.setText(checkButtonText);
                    checkButton.setVisibility(View.VISIBLE);
                    cityText.setText(writeCityText);
                    cityNameText.setVisibility(View.GONE);
                    cityEditText.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EnterCity();
                        }
                    });
                }
        }
        catch (SecurityException e){progressDialog.dismiss();}
        return view;
    }// end onCreateView

    @Override
    public void onDestroy() {
        // Stopping the queue keeps it from dispatching further queued lookups once the fragment is
        // destroyed.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Empty input is not rejected: an empty field yields an empty name, so the URL has nothing
     * between the base and "/yearly", and the request is still sent.
     */
    public void EnterCity() {
        // Leading and trailing whitespace, such as the space a keyboard leaves after a word, is
        // trimmed first.
        newCity = String.valueOf(cityEditText.getText()).trim();
        // Spaces become underscores because the name goes into a URL path segment and a file name.
        // For example, "New York " becomes "New_York".
        newCity=newCity.replace(" ","_");
        // The one-argument overload is used so the typed name leaves the city field alone, which
        // keeps holding the detection result.
        getData(newCity);
    }

    /**
     * Asks a new GPSTracker for the device's locality; on a null result city keeps its earlier
     * value, which stays empty until a detection succeeds.
     */
    private void getLocation() throws IOException, SecurityException {
        gpsTracker = new GPSTracker(getContext());
        String cityStr=gpsTracker.getLocality(getContext());
        if (cityStr != null) {
            // Every space becomes an underscore for the URL and file name, so "Old Town" is stored
            // as "Old_Town".
            city = cityStr.replace(" ","_");
        }
        else{
            // the error is shown only once
            if (message==0){
                message+=1;
                ErrorMessage(errorTitle,locationUnavailableMessage);
            }
        }
    }//end getLocation()

    /**
     * Looks up the detected city: shows a loading dialog, stores city under KEY_CITY before
     * sending, sets the label and queues the request; success opens MainActivity, a parse failure
     * blanks KEY_CITY, and a network error only shows a dialog, leaving KEY_CITY set.
     */
    public void getData() {
        if (languageCode.equals(languageArray[0])){
            loadingMessage=getResources().getString(R.string.welcome_loading);
        }else if (languageCode.equals(languageArray[1])){
            loadingMessage=getResources().getString(R.string.swelcome_loading);
        }else loadingMessage=getResources().getString(R.string.awelcome_loading);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(loadingMessage);
        progressDialog.show();
        //add city to shared pref
        bajerPreferences.edit().putString(KEY_CITY, city).commit();
        cityNameText.setText(city);//show city name
        // With no KEY_SERVICE stored the default base is used; for "Old_Town" the URL is that base
        // followed by "Old_Town/yearly/1-01-", the year read in onCreateView and ".json". A stored
        // base must end with a slash, since nothing is inserted before the city.
        url=bajerPreferences.getString(KEY_SERVICE, "https://muslimsalat.com/")+city+"/yearly/1-01-"+year+".json";
        StringRequest bajerRequest = new StringRequest( url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // parseJsonData already dismisses the dialog on every path, success or failure,
                // before this branch runs.
                if(parseJsonData( response, city)){
                    progressDialog.dismiss();
                    Intent mainIntent =new Intent( getContext(), MainActivity.class);
                    startActivity(mainIntent);
                }
                else {
                    ErrorMessage(errorTitle, parseErrorMessage);
                    // Clearing here undoes both the store made before the request and the one
                    // parseJsonData makes when the method name comes back empty.
                    bajerPreferences.edit().putString(KEY_CITY, "").commit();
                }
            } },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure leaves KEY_CITY as it was stored before the request.
                        ErrorMessage(errorTitle, requestErrorMessage);
                        progressDialog.dismiss();
                    }
                });
        // One request queue serves every lookup of this page; onDestroy stops it.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(bajerRequest);
    }//end getData()

    /**
     * The parameter shadows the city field, so the URL, label and file name use the typed name and
     * the detected one is left alone. Unlike getData(), this does not store KEY_CITY before the
     * request.
     */
    public void getData(String city) {
        if (languageCode.equals(languageArray[0])){
            loadingMessage=getResources().getString(R.string.welcome_loading);
        }else if (languageCode.equals(languageArray[1])){
            loadingMessage=getResources().getString(R.string.swelcome_loading);
        }else loadingMessage=getResources().getString(R.string.awelcome_loading);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(loadingMessage);
        progressDialog.show();
    //show city name
        cityNameText.setText(city);
        cityPending=false;
        // Same URL rule as the other overload, but built from the typed, underscored name.
        url=bajerPreferences.getString(KEY_SERVICE, "https://muslimsalat.com/")+city+"/yearly/1-01-"+year+".json";
        StringRequest bajerRequest = new StringRequest( url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(parseJsonData( response, city)){
                    progressDialog.dismiss();
                    Intent mainIntent =new Intent( getContext(), MainActivity.class);
                    startActivity(mainIntent);
                }
                else {
                    ErrorMessage(errorTitle, parseErrorMessage);
                    // On this path KEY_CITY is written only by parseJsonData, so this clears what
                    // it stored when the method name was empty.
                    bajerPreferences.edit().putString(KEY_CITY, "").commit();
                }
            } },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Nothing was stored for the typed city, so a network failure leaves the
                        // preferences unchanged.
                        ErrorMessage(errorTitle, requestErrorMessage);
                        progressDialog.dismiss();
                    }
                });
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(bajerRequest);
    }//end getData(String city)

    /**
     * Returns true only when the response parses as a JSON object with a non-blank
     * prayer_method_name. Along the way it writes the object, re-serialized by toString, to
     * "<city>.json" in private app storage, replacing any earlier file for that city, and stores
     * city under KEY_CITY. Non-JSON text or a missing key throws JSONException before anything is
     * written, so false comes back with no file and no stored city.
     */
    boolean parseJsonData(String response, String city) {
        try {
            JSONObject jsonObject =new JSONObject(response);
            String methodName= jsonObject.getString("prayer_method_name").trim();

            FileOutputStream fileOutputStream=getContext().openFileOutput(city+".json", Context.MODE_PRIVATE);

            OutputStreamWriter outputStreamWriter=new OutputStreamWriter(fileOutputStream);
            outputStreamWriter.write(jsonObject.toString());
            outputStreamWriter.close();
            bajerPreferences.edit().putString(KEY_CITY, city).commit();
            progressDialog.dismiss();

            // A blank name still leaves the file and KEY_CITY in place: a value of "  " trims to
            // "", false is returned, and the caller's failure branch then blanks KEY_CITY.
            return !methodName.isEmpty();
        }catch (JSONException e){
            e.printStackTrace();
            progressDialog.dismiss();
            return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            return false;
        }
    }//end parseJsonData(String response, String city)

    /**
     * Returns true only when fine location is already granted. Otherwise it starts an asynchronous
     * request, first through an explanation dialog when the system says a rationale should be
     * shown, and returns false at once, so the page built in onCreateView stays in manual mode for
     * this view even if the user then grants access.
     */
    public boolean checkLocationPermission() {

        if (ContextCompat.checkSelfPermission(getContext(),Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(getContext())
                        .setTitle(permissionTitle)
                        .setMessage(permissionMessage)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {

                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_LOCATION);
                            }
                        })
                        .create()
                        .show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }//end checkLocationPermission()


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // A grant here starts GPS updates with a 400 ms minimum interval and no minimum distance;
        // the button mode set in onCreateView is not changed.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Rechecked right before the call because requestLocationUpdates needs the
                    // permission to be held at that moment.
                    if (ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 400, 0, locationListener);
                    }
                }
                return;
            }
        }
    }//end onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    /**
     * Counts the network as available whenever the system reports an active network, without
     * checking its connected state, so a network that is still connecting also passes.
     */
    public boolean isInternetAvailable(){
        ConnectivityManager connectivityManager =(ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null;
    }
    /**
     * Shows a cancelable platform alert with the given title and message; the OK handler is empty,
     * so the button only closes the dialog.
     */
    public void ErrorMessage(String ket, String bk){
        android.app.AlertDialog.Builder ketinBuilder = new android.app.AlertDialog.Builder(getContext());
        ketinBuilder.setTitle(ket);
        ketinBuilder.setMessage(bk)
                .setCancelable(true)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

        android.app.AlertDialog ketInAlertDialog= ketinBuilder.create();
        ketInAlertDialog.show();

    }
}//end WelcomeLastFragment
