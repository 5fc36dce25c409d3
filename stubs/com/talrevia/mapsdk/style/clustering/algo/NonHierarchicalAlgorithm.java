// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: the
// non-hierarchical distance-based clustering (as in Google's map utils): each item not yet taken
// starts a cluster of the untaken items within the max distance (screen pixels at the zoom) of
// it; an item in reach of two clusters goes to the nearer. Groups smaller than the minimum
// clustering count come out as one cluster per item.
package com.talrevia.mapsdk.style.clustering.algo;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.style.clustering.Cluster;
import com.talrevia.mapsdk.style.clustering.ClusterItem;
import com.talrevia.mapsdk.style.clustering.DefaultCluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NonHierarchicalAlgorithm<T extends ClusterItem> implements ClusterAlgorithm<T> {
    private static final int DEFAULT_MAX_DISTANCE = 100;
    private static final int DEFAULT_MIN_CLUSTERING_COUNT = 2;

    private final Set<T> items = new LinkedHashSet<>();
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private int maxDistance = DEFAULT_MAX_DISTANCE;
    private int minClusteringCount = DEFAULT_MIN_CLUSTERING_COUNT;

    @Override
    public void addItem(T item) {
        synchronized (items) {
            items.add(item);
        }
    }

    @Override
    public void addItems(List<T> newItems) {
        synchronized (items) {
            items.addAll(newItems);
        }
    }

    @Override
    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    @Override
    public void removeItem(T item) {
        synchronized (items) {
            items.remove(item);
        }
    }

    @Override
    public void removeItems(List<T> oldItems) {
        synchronized (items) {
            items.removeAll(oldItems);
        }
    }

    @Override
    public Set<Cluster<T>> getClusters(float zoom) {
        List<T> all;
        synchronized (items) {
            all = new ArrayList<>(items);
        }
        // The max distance in world units (the world is 1 x 1 at every zoom; 256 pixels at zoom 0).
        double span = maxDistance / Math.pow(2, (int) zoom) / 256.0;
        Map<T, double[]> points = new HashMap<>();
        for (T item : all) {
            points.put(item, project(item.getPosition()));
        }
        // Clusters go into the set only once filled: their hash follows their items.
        List<DefaultCluster<T>> clusters = new ArrayList<>();
        Set<T> taken = new HashSet<>();
        Map<T, Double> distanceToCluster = new HashMap<>();
        Map<T, DefaultCluster<T>> itemToCluster = new HashMap<>();
        for (T candidate : all) {
            if (taken.contains(candidate)) continue;
            double[] center = points.get(candidate);
            List<T> near = new ArrayList<>();
            for (T other : all) {
                double[] p = points.get(other);
                if (Math.abs(p[0] - center[0]) <= span / 2 && Math.abs(p[1] - center[1]) <= span / 2) {
                    near.add(other);
                }
            }
            if (near.size() < Math.max(1, minClusteringCount)) {
                DefaultCluster<T> single = new DefaultCluster<>(candidate.getPosition());
                single.addItem(candidate);
                clusters.add(single);
                taken.add(candidate);
                distanceToCluster.put(candidate, 0d);
                itemToCluster.put(candidate, single);
                continue;
            }
            DefaultCluster<T> cluster = new DefaultCluster<>(candidate.getPosition());
            clusters.add(cluster);
            for (T item : near) {
                double[] p = points.get(item);
                double distance = (p[0] - center[0]) * (p[0] - center[0]) + (p[1] - center[1]) * (p[1] - center[1]);
                Double existing = distanceToCluster.get(item);
                if (existing != null) {
                    if (existing <= distance) continue;
                    itemToCluster.get(item).removeItem(item);
                }
                distanceToCluster.put(item, distance);
                cluster.addItem(item);
                itemToCluster.put(item, cluster);
            }
            taken.addAll(near);
        }
        return new LinkedHashSet<Cluster<T>>(clusters);
    }

    @Override
    public int getMaxDistanceBetweenItems() {
        return maxDistance;
    }

    @Override
    public void setMaxDistanceBetweenItems(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    @Override
    public int getMinClusteringCount() {
        return minClusteringCount;
    }

    @Override
    public void setMinClusteringCount(int count) {
        this.minClusteringCount = count;
    }

    @Override
    public void lock() {
        lock.writeLock().lock();
    }

    @Override
    public void unlock() {
        lock.writeLock().unlock();
    }

    /** Web Mercator, world 1 x 1. */
    private static double[] project(LatLng latLng) {
        double x = latLng.longitude / 360.0 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI) + 0.5;
        return new double[]{x, y};
    }
}
