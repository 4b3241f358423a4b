/*
 * Supplies the device position through Google Play services and reports whether any Android
 * location provider is switched on. locate registers a callback on the shared apiClient and then
 * calls apiClient.e(). When that callback's a(Bundle) runs, it sends a LocationRequest, and each
 * Location delivered to the d_2 listener becomes Coordinates passed to the subscriber.
 * isLocationAvailable reads the platform LocationManager and never touches apiClient.
 */
package by.welrelio.android.idiscount.ui.barcode.presenter.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.d_2;

import f.i_2;
import f.j_2;

public class GoogleLocationProvider implements LocationProvider {

    /**
     * Built once in the constructor and shared by every locate call, so each call registers
     * another callback on the same instance.
     */
    private final e_2 apiClient;

    private final Context context;

    public GoogleLocationProvider(Context context) {
        this.context = context;
        apiClient = new e_2.a_2(context)
                .a(com.google.android.gms.location.e_2.a)
                .b();
    }

    @Override
    public i_2<Coordinates> locate() {
        return i_2.a(new i_2.a_2<Coordinates>() {
            @Override
            public void a(final j_2<? super Coordinates> subscriber) {
                apiClient.a(new e_2.b_2() {
                    @Override
                    public void a(Bundle connectionHint) {
                        LocationRequest request = new LocationRequest();
                        request.a(5000L);
                        request.b(1);
                        request.a(100);

                        // The listener keeps only latitude and longitude from each Location, and
                        // it emits once for every Location it is given.
                        com.google.android.gms.location.e_2.b.a(apiClient, request, new d_2() {
                            @Override
                            public void a(Location location) {
                                subscriber.a(new Coordinates(location.getLatitude(), location.getLongitude()));
                            }
                        });
                    }

                    @Override
                    public void a(int cause) {

                    }
                });
                apiClient.e();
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
