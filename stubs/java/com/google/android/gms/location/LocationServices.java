// Stand-in for Google Play services' LocationServices (not served here): requestLocationUpdates delivers one
// fix on the main looper (if the client is still connected then) at the position given by the system property
// idiscount.location ("lat,lon"), by default 53.9,27.5667.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = (client, request, listener) ->
            new Handler(Looper.getMainLooper()).post(() -> {
                if (client.isConnected()) {
                    listener.onLocationChanged(currentFix());
                }
            });

    static Location currentFix() {
        String[] latLon = System.getProperty("idiscount.location", "53.9,27.5667").split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latLon[0].trim()));
        location.setLongitude(Double.parseDouble(latLon[1].trim()));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
