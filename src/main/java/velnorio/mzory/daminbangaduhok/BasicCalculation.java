/*
 * Small geographic helpers: distance through Android's Location, and the initial great-circle
 * bearing from one point to another.
 */
package velnorio.mzory.daminbangaduhok;

import android.location.Location;

public class BasicCalculation {

    public BasicCalculation() {  }

    public int getDistanceBetween(double lat1, double long1, double lat2, double long2 ) {

        Location locationA = new Location("point A");
        locationA.setLatitude(lat1);
        locationA.setLongitude(long1);
        Location locationB = new Location("point B");
        locationB.setLatitude(lat2);
        locationB.setLongitude(long2);
        // The float metres are truncated toward zero, so 12.9 m gives 12.
        return (int) locationA.distanceTo(locationB);

    }

    public double bearing (double lat1, double lon1, double lat2, double lon2){
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);
        double longDiff= Math.toRadians(lon2-lon1);
        double y= Math.sin(longDiff)*Math.cos(lat2Rad);
        double x=Math.cos(lat1Rad)*Math.sin(lat2Rad)-Math.sin(lat1Rad)*Math.cos(lat2Rad)*Math.cos(longDiff);

        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps the result
        // into 0 up to 360, so -90 becomes 270.
        return (Math.toDegrees(Math.atan2(y, x))+360)%360;
    }

}
