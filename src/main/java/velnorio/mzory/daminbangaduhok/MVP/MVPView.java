/*
 * Callbacks a qibla screen implements so a presenter can report GPS, sensor or network problems
 * and push compass and location data.
 */
package velnorio.mzory.daminbangaduhok.MVP;

public interface MVPView {

    interface QiblaView {

        void notifyNotEnabledGPS();

        void showSensorNotAvailable();

        void notifyNoInternetConnection();

        void setQiblaInfo(String location, String kaabahDistance);

        void changeCompassDirection(float degree, float direction, float qiblahDire);
    }


}
