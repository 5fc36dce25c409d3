package com.talrevia.mapsdk.style.clustering;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.style.shapes.InvImage;

/**
 * <p>
 * This interface allows customization of the icon of the InvMarker that is generated to
 * represent a cluster.
 * Use {@link ClusterManager#setClusterIconGenerator(ClusterIconGenerator)} to set
 * the adapter. A default adapter {@link DefaultClusterIconGenerator} is provided.
 * </p>
 */
@Keep
public interface ClusterIconGenerator {

    /**
     * Returns the icon to use for a cluster that is not represented by a single marker.
     *
     * @param count The number of markers in the cluster.
     * @return The icon that will be used as the icon for a given Marker.
     */
    @Keep
    InvImage getIcon(int count);
}
