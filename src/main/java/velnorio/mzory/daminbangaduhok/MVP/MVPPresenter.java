package velnorio.mzory.daminbangaduhok.MVP;

import android.hardware.SensorManager;

/**
 * Presenter contracts, grouped by screen as nested interfaces.
 */
public interface MVPPresenter {

    interface QiblaPresenter {

        // get user latitude and longitude from the location service
        void startCalculatingLocation();

        void onResume();

        void onPause();

        void calculateQiblaInfo();

        boolean checkSensorAvailability(SensorManager sensorManager);

    }
}
