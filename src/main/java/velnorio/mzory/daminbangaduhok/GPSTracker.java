/*
 * Reads the system's cached fix once, in the constructor, trying GPS first and then the network
 * provider, and keeps it for every later call. The getters read that stored Location and never ask
 * again. getLocality turns the fix into a town name through the Geocoder. showSettingsAlert offers
 * the system location settings, with its message picked by the stored language.
 */
package velnorio.mzory.daminbangaduhok;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The phone's last known location, from GPS or the network, and the Geocoder's town for it.
 */
public class GPSTracker {
    /**
     * Set only by the constructor. It stays null when neither provider had a cached fix or the
     * location permission was missing.
     */
    private Location location;

    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // getLastKnownLocation returns the cached fix without starting updates, so the result
            // may be old or null.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // Without location permission the call throws SecurityException. Catching it lets
            // construction finish with location left null.
            e.printStackTrace();
        }
    }

    public double getLatitude() {
        // 0 stands for "no fix" here. A null from getLocality is how callers can tell that case
        // apart.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * The locality of the last known location, or null when there is no location or no locality.
     */
    public String getLocality(Context context) throws IOException {
        if (location == null) {
            return null;
        }
        // Asks for at most one address. Geocoder throws IOException when the lookup fails, and
        // that is passed on to the caller.
        List<Address> addresses = new Geocoder(context, Locale.getDefault())
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        // A null list and an empty list both give null. The address's own locality may also be
        // null, as the BerlinGeocoder test shadow returns for latitudes of 52 or less.
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
    }

    /**
     * Offers the location settings when no town could be found.
     */
    public void showSettingsAlert(final Context context, final Activity activity) {
        // A stored language equal to lanArray index 0 or 1 picks the first or second message. Any
        // other value, including the empty default, gets the third.
        String[] lanAr = context.getResources().getStringArray(R.array.lanArray);
        String language = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("LAN", "");
        new AlertDialog.Builder(context)
                .setTitle("GPS")
                .setMessage(language.equals(lanAr[0]) ? R.string.location_not_available
                        : language.equals(lanAr[1]) ? R.string.slocation_not_available : R.string.alocation_not_available)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only opens the system location-source settings screen; nothing here
                        // reads the location again afterwards.
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
