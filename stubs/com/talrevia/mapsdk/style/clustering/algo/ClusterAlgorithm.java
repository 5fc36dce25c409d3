// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: how the
// cluster manager's items are grouped into clusters at a zoom. Callers hold lock() around use.
package com.talrevia.mapsdk.style.clustering.algo;

import com.talrevia.mapsdk.style.clustering.Cluster;
import com.talrevia.mapsdk.style.clustering.ClusterItem;

import java.util.List;
import java.util.Set;

public interface ClusterAlgorithm<T extends ClusterItem> {
    void addItem(T item);

    void addItems(List<T> items);

    void clearItems();

    void removeItem(T item);

    void removeItems(List<T> items);

    Set<Cluster<T>> getClusters(float zoom);

    /** In screen pixels. */
    int getMaxDistanceBetweenItems();

    void setMaxDistanceBetweenItems(int maxDistance);

    int getMinClusteringCount();

    void setMinClusteringCount(int count);

    void lock();

    void unlock();
}
