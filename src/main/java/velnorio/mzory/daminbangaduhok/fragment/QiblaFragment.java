/*
 * Shows a compass that turns toward a fixed destination point, driven only by the rotation-vector
 * sensor. onCreateView reads the user's position once from GPSTracker and registers the fragment
 * as the sensor listener. onPause removes it and onResume adds it back. Each onSensorChanged turns
 * the sensor reading into a heading and corrects it by magnetic declination. It subtracts that
 * heading from the bearing to the destination and animates two images: arrow to that relative
 * bearing, and image against the raw heading. The end angle of each animation is kept in a field,
 * so the next animation starts where the last one stopped.
 */
package velnorio.mzory.daminbangaduhok.fragment;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import velnorio.mzory.daminbangaduhok.GPSTracker;
import velnorio.mzory.daminbangaduhok.R;

public class QiblaFragment extends Fragment implements SensorEventListener {

    private SensorManager mSensorManager;
    public ImageView arrow;
    public ImageView image;
    public TextView tvHeading;
    public TextView tvDirection;
    /**
     * currentDegree and currentDegreeNeedle hold the end angles of the last image and arrow
     * animations. degree is the rounded magnetic heading, and head is that heading plus
     * declination.
     */
    private float currentDegree = 0f,head=0f,degree=0f,currentDegreeNeedle=0f;
    private Sensor mOrientationS;
    /**
     * Only latitude and longitude are set on this location, once in onCreateView, so bearing and
     * declination always use the position read when the view was created.
     */
    Location userLoc =new Location("service Provider");
    private Sensor mAccelerometer;
    private Sensor mMagnetometer;
    Context context;
    private float[] mLastAccelerometer = new float[3];
    private float[] mLastMagnetometer = new float[3];
    private boolean mLastAccelerometerSet = false;
    private boolean mLastMagnetometerSet = false;
    private float[] mR = new float[9];
    private float[] mOrientation = new float[3];

    private final float[] mMagnet = new float[3];

    private final float[] mAcceleration= new float[3];

    private final float[] mAccMagOrientation = new float[3];

    private float[] mRotationMatrix = new float[9];
    public QiblaFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_qibla,container, false);
        mSensorManager =(SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        mOrientationS =mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        arrow=rootView.findViewById(R.id.imageCompass);
        image=rootView.findViewById(R.id.needle);
        GPSTracker gp = new GPSTracker(getContext());
        context=getContext();

        tvHeading=rootView.findViewById(R.id.heading);
        tvDirection=rootView.findViewById(R.id.direction);

        userLoc.setLongitude(gp.getLongitude());
        userLoc.setLatitude(gp.getLatitude());

        // Events start arriving right away. onPause unregisters the listener so no updates come
        // while the fragment is paused, and onResume registers it again.
        mSensorManager.registerListener(this,mOrientationS,SensorManager.SENSOR_DELAY_NORMAL);
        Toast.makeText(context,"Started",Toast.LENGTH_SHORT).show();



        return rootView;
    }

    @Override
    public void onPause() {
        mSensorManager.unregisterListener(this);
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        mSensorManager.registerListener(this,mOrientationS, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onDestroy() {
        mSensorManager.unregisterListener(this);
        Toast.makeText(context,"Destroy",Toast.LENGTH_SHORT).show();
        super.onDestroy();
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The rotation vector gives the azimuth, in radians from magnetic north, which is rounded
        // to whole degrees and treated as the heading, both for display and for the true-north
        // correction below.
        SensorManager.getRotationMatrixFromVector(mRotationMatrix, event.values);
        SensorManager.getOrientation(mRotationMatrix, mOrientation);
        // Example: an azimuth of 1.2 rad is 68.75 degrees, which rounds to 69.
        degree = Math.round(Math.toDegrees(mOrientation[0]));
        head=Math.round(Math.toDegrees(mOrientation[0]));
        Location destinationLoc = new Location("service Provider");
        destinationLoc.setLatitude(21.422487);
        destinationLoc.setLongitude(39.826206);
        // bearingTo returns degrees east of true north in the range -180 to 180.
        float b = userLoc.bearingTo(destinationLoc); //kaaba bearing angle.
        // The declination depends on position and the current time. The altitude passed is
        // whatever userLoc holds, since this code never sets one.
        GeomagneticField geoField = new GeomagneticField(
                Double.valueOf(userLoc.getLatitude()).floatValue(),
                Double.valueOf(userLoc.getLongitude()).floatValue(),
                Double.valueOf(userLoc.getAltitude()).floatValue(),
                System.currentTimeMillis()); //declination is used to offset the magnetic north.
        // Adding the declination (positive east) turns a magnetic heading into a true one, because
        // bearingTo measures from true north.
        head=head+geoField.getDeclination();
        // Example: b = -30 becomes 330. With head 100, 330 - 100 = 230. With b = 20 and head 50,
        // 20 - 50 = -30, which the second wrap turns into 330.
        b= (b<0)?b+360:b;
        b=b-head;
        b= (b<0)?b+360:b;
        tvHeading.setText("Heading: " + Float.toString(degree) + " degrees   ");



        // The pivot is the view's centre (0.5 of its own size). setFillAfter keeps the final
        // rotation on screen, because the animation does not change the view's own rotation.
        RotateAnimation raNeedle= new RotateAnimation(currentDegreeNeedle,b, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        raNeedle.setDuration(210);
        raNeedle.setFillAfter(true);
        arrow.startAnimation(raNeedle);
        // Saved so the next event animates from this angle rather than from zero.
        currentDegreeNeedle=b;

        // image turns by the negated magnetic heading, without declination, so it keeps facing
        // magnetic north as the device turns.
        RotateAnimation ra= new RotateAnimation(currentDegree,-degree, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        ra.setDuration(210);
        ra.setFillAfter(true);
        image.startAnimation(ra);
        currentDegree=-degree;

        tvDirection.setText("Direction: "+ currentDegree);
        // The image is green only when the rounded heading is zero, meaning the device is within
        // half a degree of magnetic north. Otherwise it is red. The image resource is set again on
        // every event.
        if(currentDegree==0&&degree==-0)
            image.setImageResource(R.drawable.arrow_green);
        else
            image.setImageResource(R.drawable.arrow_red);

    }

    // not in use
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
