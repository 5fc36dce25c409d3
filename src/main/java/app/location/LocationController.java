package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.naver.maps.map.LocationSource;

/**
 * The NAVER map's location source for a map fragment: fused locations from Play services. The map
 * activates it while it tracks the location; without the location permissions it asks the
 * fragment for them under the given request code, and starts once they are granted.
 */
public final class LocationController implements LocationSource {
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private final Fragment fragment;
    private final int requestCode;
    private final LocationListener locationListener = new LocationListener();

    private LocationSource.OnLocationChangedListener listener;
    private GoogleApiClient apiClient;
    private Context apiContext;

    public LocationController(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        this.listener = listener;
        if (hasPermissions()) {
            startUpdates();
        } else {
            fragment.requestPermissions(PERMISSIONS, requestCode);
        }
    }

    @Override
    public void deactivate() {
        stopUpdates();
        listener = null;
    }

    /**
     * For the fragment's own onRequestPermissionsResult: true when the result is this source's
     * request. Updates start when every permission was granted and the map still wants them.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return false;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted && listener != null) {
            startUpdates();
        }
        return true;
    }

    private boolean hasPermissions() {
        Context context = fragment.requireContext();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void startUpdates() {
        if (apiClient != null) {
            return;
        }
        Context context = fragment.requireContext().getApplicationContext();
        apiContext = context;
        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(new LocationConnectionCallbacks(locationListener, context))
                .addApi(LocationServices.API)
                .build();
        apiClient.connect();
    }

    private void stopUpdates() {
        if (apiClient == null) {
            return;
        }
        if (apiClient.isConnected()) {
            LocationServices.getFusedLocationProviderClient(apiContext).removeLocationUpdates(locationListener);
        }
        apiClient.disconnect();
        apiClient = null;
    }

    /** Receives the fused updates LocationConnectionCallbacks asks for, and hands them to the map. */
    public final class LocationListener extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            if (location == null || listener == null) {
                return;
            }
            listener.onLocationChanged(location);
        }
    }
}
