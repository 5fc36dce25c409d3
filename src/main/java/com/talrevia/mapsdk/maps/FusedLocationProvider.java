/*
 * Delivers device locations to one listener: it first asks for runtime location permission through
 * an Activity or a Fragment, then subscribes to fused location updates from Google Play services.
 * activate stores the listener and either requests permissions or starts updates. The host has to
 * forward the permission result to onRequestPermissionsResult, which starts updates only when
 * every permission is granted. The nested callback builds a GoogleApiClient, requests updates once
 * it connects, and sends each result back through dispatchLocation to the current listener.
 * deactivate removes the updates and clears the listener, and the requested flag records whether
 * updates were started.
 */
package com.talrevia.mapsdk.maps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class FusedLocationProvider
                                    implements
                                        LocationProvider {

    /**
     * Both fine and coarse location must be granted; hasPermissions and onRequestPermissionsResult
     * each require every entry.
     */
    private static final String[] PERMISSIONS =
            new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * A single callback for each provider, so stopUpdates removes the same callback object that
     * startUpdates registered.
     */
    private final LocationResultCallback locationCallback = new LocationResultCallback(this);

    private final Activity activity;

    /**
     * Compared in onRequestPermissionsResult so that results of other permission requests are
     * ignored.
     */
    private final int requestCode;

    private final Fragment fragment;

    /**
     * Set true only when startUpdates finds a context, and reset only when stopUpdates does. It
     * keeps activate from starting a second time and lets deactivate skip removal when nothing was
     * started.
     */
    private boolean requested = false;

    /**
     * Cleared by deactivate; notifyListener drops any location that arrives while this is null.
     */
    @Nullable
    private LocationProvider.OnLocationChangedListener listener = null;

    @Keep
    public FusedLocationProvider(@NonNull final Activity activity, final int requestCode) {
        // Exactly one of activity and fragment is non-null; getContext and activate choose based
        // on which one it is.
        this.activity = activity;
        this.fragment = null;
        this.requestCode = requestCode;
    }

    @Keep
    public FusedLocationProvider(@NonNull final Fragment fragment, final int requestCode) {
        this.activity = null;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void activate(@NonNull LocationProvider.OnLocationChangedListener listener) {
        this.listener = listener;
        // When updates are already running, activate only replaces the listener.
        if (!requested) {
            if (!hasPermissions()) {
                if (this.activity != null) {
                    // The answer arrives later through the host's permission callback, which has
                    // to call onRequestPermissionsResult with the same request code.
                    ActivityCompat.requestPermissions(this.activity, PERMISSIONS, requestCode);
                } else if (this.fragment != null) {
                    // The result goes to this fragment's own permission callback, so that callback
                    // must forward it here.
                    fragment.requestPermissions(PERMISSIONS, requestCode);
                }
            } else {
                startUpdates();
            }
        }
    }

    @Override
    public void deactivate() {
        // Skipped when nothing was started, because removal needs a context and a registered
        // callback.
        if (requested) {
            stopUpdates();
        }
        // Cleared even when stopUpdates found no context; in that case requested stays true.
        this.listener = null;
    }

    @Keep
    public boolean onRequestPermissionsResult(int requestCode,
                                        @NonNull String[] permissions,
                                        @NonNull int[] grantResults) {
        // Returning false lets the host send a foreign request code elsewhere; true means the
        // result was handled, whether or not it was granted.
        if (!(requestCode == this.requestCode)) {
            return false;
        }
        // Nothing starts in this case and requested stays false, so the next activate call will
        // ask again.
        if (permissions.length == 0 || grantResults.length == 0 ) {
            // 권한 얻기가 취소된 경우
        } else {
            for (int result : grantResults) {
                // One denial is enough to stop: grantResults {GRANTED, DENIED} returns at the
                // second entry without starting updates.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }

            // Does not check requested first; connect disconnects any earlier client before it
            // builds a new one.
            startUpdates();
        }
        return true;
    }

    private void notifyListener(@NonNull Location location) {
        if (this.listener != null) {
            this.listener.onLocationChanged(location);
        }
    }

    private boolean hasPermissions() {
        Context context = getContext();
        // With no context, for example a fragment that is not attached, the permissions count as
        // missing.
        if (context == null) {
            return false;
        }

        for (String permission : PERMISSIONS) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    private void startUpdates() {
        Context context =  getContext();
        if (context != null) {
            // Connecting and requesting updates finish asynchronously; requested is set as soon as
            // the connection has been started.
            LocationResultCallback.connectFor(locationCallback, context);
            requested = true;
        }
    }

    private void stopUpdates() {
        Context context =  getContext();
        if (context != null) {
            // requested is reset only when a context is available to perform the removal.
            LocationResultCallback.removeUpdatesFor(locationCallback, context);
            requested = false;
        }
    }

    @Nullable
    private Context getContext() {
        // A fragment's context may be null while it is detached, and callers check for that.
        return this.fragment == null ? this.activity : this.fragment.getContext();
    }

    /**
     * Lets the nested callback reach the private notifyListener.
     */
    public static void dispatchLocation(final FusedLocationProvider provider, final Location location) {
        provider.notifyListener(location);
    }


    public static final class LocationResultCallback extends LocationCallback {

        private final FusedLocationProvider provider;

        @Nullable
        private GoogleApiClient apiClient;

        public LocationResultCallback(FusedLocationProvider provider) {
            this.provider = provider;
        }

        public static void connectFor(LocationResultCallback cb, Context context) {
            cb.connect(context);
        }

        public static void removeUpdatesFor(LocationResultCallback cb, Context context) {
            cb.removeUpdates(context);
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Forwards only the most recent location from the delivered batch.
            FusedLocationProvider.dispatchLocation(this.provider, locationResult.getLastLocation());
        }

        @NonNull
        private LocationRequest createRequest() {
            // Asks for a fix every 750 ms at high accuracy, with no minimum distance and no
            // batching delay.
            LocationRequest request = new LocationRequest();
            request.setInterval(750);
            request.setFastestInterval(750);
            request.setSmallestDisplacement(0);
            request.setMaxWaitTime(0);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            return request;
        }

        public static LocationRequest requestOf(LocationResultCallback cb) {
            return cb.createRequest();
        }

        /**
         * Builds and connects a new GoogleApiClient on every call, disconnecting any previous one;
         * location updates are requested once it reports connected.
         */
        private void connect(Context context) {
            if (apiClient != null) {
                apiClient.disconnect();
            }
            apiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onConnected(@Nullable Bundle bundle) {
                            // Reads the field, not the client that connected, so a client that
                            // removeUpdates cleared before the connection completed does not
                            // request updates.
                            if (apiClient == null) {
                                return;
                            }
                            LocationServices.getFusedLocationProviderClient(context)
                                    .requestLocationUpdates(requestOf(LocationResultCallback.this), LocationResultCallback.this, null);
                        }

                        // A suspended connection is ignored; nothing is retried here.
                        @Override
                        public void onConnectionSuspended(int i) {
                        }
                    })
                    .addApi(com.google.android.gms.location.LocationServices.API)
                    .build();
            apiClient.connect();
        }

        private void removeUpdates(Context context) {
            if (apiClient != null) {
                // Setting the field to null makes a pending onConnected return without requesting
                // updates.
                apiClient.disconnect();
                apiClient = null;
            }
            // Removal goes through the fused client by callback identity and runs even when no
            // GoogleApiClient exists.
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this);
        }
    }
}
