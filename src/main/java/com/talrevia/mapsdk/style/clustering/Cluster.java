package com.talrevia.mapsdk.style.clustering;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.geometry.LatLng;

import java.util.List;

/**
 * A collection of components, each of which is a position on the map, that can be used to represent a cluster.
 * This interface may be implemented by custom components.
 */
@Keep
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    /**
     * ClusterManager reads this, not getItems().size(), to pick cluster or single-item rendering.
     */
    int getCount();

    List<T> getItems();
}
