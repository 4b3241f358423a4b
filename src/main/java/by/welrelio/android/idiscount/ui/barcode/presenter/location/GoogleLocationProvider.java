/*
 * Supplies the device position through Google Play services and reports whether any Android
 * location provider is switched on. locate registers a callback on the shared apiClient and then
 * calls apiClient.connect(). When that callback's onConnected(Bundle) runs, it sends a LocationRequest, and
 * each Location delivered to the LocationListener becomes Coordinates passed to the subscriber.
 * isLocationAvailable reads the platform LocationManager and never touches apiClient.
 */
package by.welrelio.android.idiscount.ui.barcode.presenter.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;

import rx.Single;
import rx.SingleSubscriber;

public class GoogleLocationProvider implements LocationProvider {

    /**
     * Built once in the constructor and shared by every locate call, so each call registers
     * another callback on the same instance.
     */
    private final GoogleApiClient apiClient;

    private final Context context;

    public GoogleLocationProvider(Context context) {
        this.context = context;
        apiClient = new GoogleApiClient.Builder(context)
                .addApi(com.google.android.gms.location.LocationServices.API)
                .build();
    }

    @Override
    public Single<Coordinates> locate() {
        return Single.create(new Single.OnSubscribe<Coordinates>() {
            @Override
            public void call(final SingleSubscriber<? super Coordinates> subscriber) {
                apiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        LocationRequest request = new LocationRequest();
                        request.setInterval(5000L);
                        request.setNumUpdates(1);
                        request.setPriority(100);

                        // The listener keeps only latitude and longitude from each Location, and
                        // it emits once for every Location it is given.
                        com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                subscriber.onSuccess(new Coordinates(location.getLatitude(), location.getLongitude()));
                            }
                        });
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {

                    }
                });
                apiClient.connect();
            }
        });
    }

    @Override
    public boolean isLocationAvailable() {
        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled; for example, GPS off and
        // network on still gives true. The presenter uses a false result to choose the location
        // settings dialog.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
