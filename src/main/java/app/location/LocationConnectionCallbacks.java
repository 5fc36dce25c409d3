/*
 * Starts high-accuracy fused location updates, delivered to the given listener, once the Google
 * API client connects. A suspended connection is ignored.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public final class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    public final LocationController.LocationListener listener;
    public final Context context;

    // 생성자
    public LocationConnectionCallbacks(final LocationController.LocationListener listener, final Context context) {
        this.listener = listener;
        this.context = context;
    }

    // 콜백
    @SuppressLint("MissingPermission")
    @Override
    public final void onConnected(final Bundle connectionHint) {
        // Updates are requested every 1000 ms. The fastest interval is the same, so updates are
        // not delivered more often than once per second.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);

        // The permission lint check is suppressed, so the caller must already hold location
        // permission; without it the request throws a SecurityException.
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, listener, null);
    }

    @Override
    public final void onConnectionSuspended(final int cause) { }
}
