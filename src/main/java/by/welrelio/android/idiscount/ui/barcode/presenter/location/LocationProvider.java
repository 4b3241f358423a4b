/*
 * Abstraction the interactor uses to get a position and to ask whether location is switched on,
 * with an immutable latitude and longitude pair as the value type.
 */
package by.welrelio.android.idiscount.ui.barcode.presenter.location;

import rx.Single;

public interface LocationProvider {

    Single<Coordinates> locate();

    boolean isLocationAvailable();

    /**
     * Immutable pair; BarcodeInteractor also builds one with 0, 0 on a TimeoutException.
     */
    class Coordinates {

        private final double latitude;

        private final double longitude;

        public Coordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
