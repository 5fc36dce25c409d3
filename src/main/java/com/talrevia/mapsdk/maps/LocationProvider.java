/*
 * Contract for a location source: activate gives it a listener for Location updates, and
 * deactivate stops delivery.
 */
package com.talrevia.mapsdk.maps;

import android.location.Location;

import androidx.annotation.Keep;

@Keep
public interface LocationProvider {
    @Keep
    void activate(LocationProvider.OnLocationChangedListener listener);
    @Keep
    void deactivate();

    @Keep
    interface OnLocationChangedListener {
        @Keep
        void onLocationChanged(Location location);
    }
}
