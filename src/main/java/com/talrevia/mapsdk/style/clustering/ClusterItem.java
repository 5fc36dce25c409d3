package com.talrevia.mapsdk.style.clustering;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.geometry.LatLng;

/**
 * ClusterItem represents a position on the map.
 * Usually this should also implement equals() and hashCode()
 */
@Keep
public interface ClusterItem {

    /**
     * Also checked when the cluster's own position is off-screen.
     */
    LatLng getPosition();
}
