package com.talrevia.mapsdk.style.clustering;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.maps.CameraPosition;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.style.clustering.algo.ClusterAlgorithm;
import com.talrevia.mapsdk.style.clustering.algo.NonHierarchicalAlgorithm;
import com.talrevia.mapsdk.style.shapes.InvMarker;
import com.talrevia.mapsdk.style.shapes.InvMarkerOptions;
import com.talrevia.mapsdk.style.shapes.InvShape;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <p>Groups {@link ClusterItem ClusterItems} into clusters and shows them as markers on an InaviMap.</p>
 */
public class ClusterManager<T extends ClusterItem> {
    /**
     * Held by recalculate while it swaps in a new task.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private Set<Cluster<T>> clusters = new HashSet<>();
    private Map<Cluster<T>, InvMarker> clusterMarkers = new HashMap<>();
    /**
     * Spare markers indexed by their last position, so a cluster appearing at the same spot reuses
     * that marker.
     */
    private Map<LatLng, InvMarker> positionMarkers = new HashMap<>();
    private ArrayList<InvMarker> spareMarkers = new ArrayList<>();

    private InaviMap map;
    private CameraPosition cameraPosition;

    private ClusterAlgorithm<T> algorithm;
    private ClusterTask<T> clusterTask;
    private ClusterIconGenerator iconGenerator;
    private OnClickListener<T> clickListener;
    private OnRenderListener<T> renderListener;

    /**
     * Creates ClusterManager for the map.
     */
    @Keep
    public ClusterManager(Context context, InaviMap map) {
        this.map = map;
        this.map.addOnCameraChangeListener(new CameraChangeHandler());
        cameraPosition = this.map.getCameraPosition();

        this.algorithm = new NonHierarchicalAlgorithm<>();
        this.iconGenerator = new DefaultClusterIconGenerator(context);
        // Built but not run, so the first recalculate always has a task to cancel.
        this.clusterTask = new ClusterTask<>(this, true);
    }

    /**
     * Adds a component to the ClusterManager.
     *
     * @param item the ClusterItem to be added.
     */
    @Keep
    public void addItem(T item) {
        // Same lock the background task holds while computing clusters, so edits wait for it.
        algorithm.lock();
        try {
            algorithm.addItem(item);
        } finally {
            algorithm.unlock();
        }
        // false keeps markers of unchanged clusters, unlike invalidate.
        recalculate(false);
    }

    /**
     * Adds components to the ClusterManager.
     *
     * @param items the ClusterItems to be added.
     */
    @Keep
    public void addItems(List<T> items) {
        algorithm.lock();
        try {
            algorithm.addItems(items);
        } finally {
            algorithm.unlock();
        }
        recalculate(false);
    }

    /**
     * Removes all components from the ClusterManager.
     */
    @Keep
    public void clearItems() {
        algorithm.lock();
        try {
            algorithm.clearItems();
        } finally {
            algorithm.unlock();
        }
        recalculate(false);
    }

    /**
     * Returns the current icon generator for generating icon of cluster.
     *
     * @return The adapter currently being used.
     */
    @Keep
    public ClusterIconGenerator getClusterIconGenerator() {
        return iconGenerator;
    }

    /**
     * Returns the radius specifying the distance between points in a cluster.
     *
     * @return The radius specifying the distance between points in a cluster.
     */
    @Keep
    public int getMaxDistanceBetweenItems() {
        return algorithm.getMaxDistanceBetweenItems();
    }

    /**
     * The minimum number indicates whether to apply clustering when the number of {@link ClusterItem ClusterItems} at the current coordinates is over.
     *
     * @return The minimum number indicating whether clustering is applied when the number of {@link ClusterItem ClusterItems} at the current coordinates is over.
     */
    @Keep
    public int getMinClusteringCount() {
        return algorithm.getMinClusteringCount();
    }

    /**
     * Click Listener for InvMarker
     *
     * @return The OnClickListener to call when the user clicks on a marker.
     */
    @Keep
    public OnClickListener<T> getOnClickListener() {
        return clickListener;
    }

    /**
     * Renderer Listener for InvMarker
     *
     * @return The OnRenderListener for rendering marker.
     */
    @Keep
    public OnRenderListener<T> getOnRenderListener() {
        return renderListener;
    }

    /**
     * Forces a recalculation of clusters, for example when the map has changed due to
     * scrolling/zooming or when the cluster manager has been changed.
     */
    @Keep
    public void invalidate() {
        // true detaches every marker and rebuilds even if the cluster set is unchanged.
        recalculate(true);
    }

    /**
     * Removes a component from the ClusterManager.
     *
     * @param item the ClusterItem to be removed.
     */
    @Keep
    public void removeItem(T item) {
        algorithm.lock();
        try {
            algorithm.removeItem(item);
        } finally {
            algorithm.unlock();
        }
        recalculate(false);
    }

    /**
     * Removes components from the ClusterManager.
     *
     * @param items the ClusterItems to be removed.
     */
    @Keep
    public void removeItems(List<T> items) {
        algorithm.lock();
        try {
            algorithm.removeItems(items);
        } finally {
            algorithm.unlock();
        }
        recalculate(false);
    }

    /**
     * Sets the ClusterIconGenerator.
     *
     * @param generator to be used for creating an icon for the cluster.
     */
    @Keep
    public void setClusterIconGenerator(ClusterIconGenerator generator) {
        iconGenerator = generator;
    }

    /**
     * Sets the radius specifying the maximum distance between points in a cluster.
     * Recalculates the cluster automatically.
     *
     * @param radius the radius specifying the distance between points in a cluster.
     */
    @Keep
    public void setMaxDistanceBetweenItems(int radius) {
        algorithm.setMaxDistanceBetweenItems(radius);
        recalculate(false);
    }

    /**
     * Set the minimum count above the current coordinates to determine whether to apply clustering.
     * <p>
     * Setting to 1 applies clustering even when there are only 1 items.
     * </p>
     *
     * @param count The minimum count above the current coordinates to determine whether to apply clustering.
     */
    @Keep
    public void setMinClusteringCount(int count) {
        algorithm.setMinClusteringCount(count);
        recalculate(false);
    }

    /**
     * Sets the {@link OnClickListener OnClickListener}.
     * to handle click by user when clusterItem or cluster has clicked.
     *
     * @param listener the OnClickListener to be used.
     */
    @Keep
    public void setOnClickListener(OnClickListener<T> listener) {
        clickListener = listener;
    }

    /**
     * Sets the {@link OnRenderListener OnRenderListener}.
     * to handle cluster content being rendered by user.
     *
     * @param listener the OnRenderListener to be used.
     */
    @Keep
    public void setOnRenderListener(OnRenderListener<T> listener) {
        renderListener = listener;
    }

    /**
     * Prefers a spare marker already at the position so nothing moves on screen. Otherwise it
     * takes the oldest spare and drops its position entry. Returns null when the pool is empty,
     * and renderCluster then creates a marker.
     */
    private InvMarker takeMarker(LatLng position) {
        if (positionMarkers.containsKey(position)) {
            InvMarker marker = positionMarkers.get(position);
            spareMarkers.remove(marker);
            positionMarkers.remove(position);
            return marker;
        } else if (!spareMarkers.isEmpty()) {
            InvMarker marker = spareMarkers.remove(0);
            positionMarkers.remove(marker.getPosition());
            return marker;
        } else {
            return null;
        }
    }

    /**
     * Runs after a pan with no zoom change. It adds markers for clusters that have come into view
     * and never removes any.
     */
    private void addClusters(Set<Cluster<T>> clusters) {
        for (Cluster<T> cluster : clusters) {
            if (!clusterMarkers.containsKey(cluster) && isVisible(cluster)) {
                InvMarker marker = renderCluster(cluster, takeMarker(cluster.getPosition()));
                clusterMarkers.put(cluster, marker);
            }
        }
    }

    private InvMarker renderCluster(final Cluster<T> cluster, InvMarker marker) {
        // A reused marker keeps its map attachment; only a new one needs setMap below.
        DelegatingMarkerOptions options = DelegatingMarkerOptions.applyDefaults(marker == null ? new InvMarker() : marker);
        options.setPosition(cluster.getPosition());
        // A single item is drawn as an item only when the threshold exceeds 1. With threshold 1, a
        // one-item cluster still gets the count icon.
        boolean isCluster = getMinClusteringCount() > 1 && cluster.getCount() <= 1 ? false : true;

        if (isCluster) {
            options.getMarker().setIconImage(iconGenerator.getIcon(cluster.getCount()));
            if (renderListener != null) {
                renderListener.onRenderCluster(cluster, options);
            }
        } else {
            if (renderListener != null) {
                // Expects the cluster to hold at least one item; get(0) throws on an empty list.
                renderListener.onRenderClusterItem(cluster.getItems().get(0), options);
            }
        }

        // Set on every render because a reused marker still carries the listener of its previous
        // cluster.
        options.getMarker().setOnClickListener(new InvShape.OnClickListener() {
            @Override
            public boolean onClick(InvShape shape) {
                InvMarker marker = (InvMarker) shape;
                // Wraps the clicked marker afresh; the options built during rendering are not
                // kept.
                DelegatingMarkerOptions options = new DelegatingMarkerOptions(marker);

                if (clickListener != null) {
                    return isCluster ? clickListener.onClusterClick(cluster, options) :
                            clickListener.onClusterItemClick(cluster.getItems().get(0), options);
                } else {
                    return false;
                }
            }
        });
        (options.getMarker()).setMap(map);
        return options.getMarker();
    }

    private void updateMarkers(Set<Cluster<T>> newClusters, boolean immediately) {
        // Begins as all new clusters. Those already shown and visible are removed and keep their
        // marker. The rest get one below.
        ArrayList<Cluster<T>> toRemove = new ArrayList<>(newClusters);
        HashMap<Cluster<T>, InvMarker> keptMarkers = new HashMap<>();

        for (Cluster<T> cluster : clusterMarkers.keySet()) {
            InvMarker marker = clusterMarkers.get(cluster);
            // Reuse is never allowed for an immediate update.
            boolean canReuse = !immediately && toRemove.contains(cluster) && isVisible(cluster);

            if (canReuse) {
                toRemove.remove(cluster);
                keptMarkers.put(cluster, marker);
                continue;
            }
            // An immediate update detaches at once. Otherwise the marker stays on screen until it
            // is reused or the spare sweep below, which avoids flicker.
            if (immediately && marker != null) {
                marker.setMap(null);
            }
            if (marker != null) {
                positionMarkers.put(marker.getPosition(), marker);
                spareMarkers.add(marker);
            }
        }
        clusterMarkers.clear();
        clusterMarkers.putAll(keptMarkers);

        for (Cluster<T> cluster : toRemove) {
            if (isVisible(cluster)) {
                InvMarker marker = renderCluster(cluster, takeMarker(cluster.getPosition()));
                clusterMarkers.put(cluster, marker);
            }
        }
        // Unused spares stay in the pool but off the map.
        for (InvMarker marker : spareMarkers) {
            marker.setMap(null);
        }
        // Kept in place rather than replaced, so getClusters callers see the update.
        clusters.clear();
        clusters.addAll(newClusters);
    }

    private void recalculate(boolean immediately) {
        lock.writeLock().lock();
        try {
            // A cancelled AsyncTask skips onPostExecute, so only the latest request updates
            // markers.
            clusterTask.cancel(true);
            clusterTask = new ClusterTask<>(this, immediately);
            // Clusters are computed at the nearest whole zoom: 12.5 gives 13, 12.49 gives 12.
            int zoomLevel = (int) Math.floor(map.getCameraPosition().zoom + 0.5d);
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (float) zoomLevel);
        } finally {
            lock.writeLock().unlock();
        }
        // The zoom of the last recalculation, which CameraChangeHandler compares against.
        cameraPosition = map.getCameraPosition();
    }

    private boolean isChanged(Set<? extends Cluster> clusters) {
        // The size test short-cuts the full set comparison.
        return !(clusters.size() == this.clusters.size()) || !this.clusters.equals(clusters);
    }

    private boolean isVisible(Cluster<T> cluster) {
        LatLngBounds bounds = map.getVisibleBounds();

        // A multi-item cluster whose centre is off-screen still counts as visible if any item is
        // in bounds.
        boolean containsPosition = bounds.contains(cluster.getPosition());
        boolean isVisible = containsPosition;

        if (!containsPosition && cluster.getCount() > 1) {
            for (T clusterItem : cluster.getItems()) {
                if (bounds.contains(clusterItem.getPosition())) {
                    isVisible = true;
                    break;
                }
            }
        }
        return isVisible;
    }

    @Keep
    public interface OnClickListener<T extends ClusterItem> {

        boolean onClusterClick(Cluster<T> cluster, InvMarkerOptions options);

        boolean onClusterItemClick(T t, InvMarkerOptions options);
    }

    @Keep
    public interface OnRenderListener<T extends ClusterItem> {

        void onRenderCluster(Cluster<T> cluster, InvMarkerOptions options);

        void onRenderClusterItem(T clusterItem, InvMarkerOptions options);
    }

    public static class ClusterTask<T extends ClusterItem> extends AsyncTask<Float, Void, Set<Cluster<T>>> {
        /**
         * Weak, so a pending task does not keep the manager alive; a collected manager yields
         * null.
         */
        private WeakReference<ClusterManager<T>> managerRef;
        private boolean clearExisting;
        static int instanceCount;

        public ClusterTask(ClusterManager<T> manager, boolean clearExisting) {
            this.managerRef = new WeakReference<>(manager);
            this.clearExisting = clearExisting;
            instanceCount++;
        }

        @Override
        public Set<Cluster<T>> doInBackground(Float... zoom) {
            ClusterManager<T> manager = managerRef.get();
            if (manager == null) {
                return null;
            }
            ClusterAlgorithm<T> algorithm = getAlgorithm(manager);
            algorithm.lock();
            try {
                // The algorithm lock is held for the whole computation.
                return algorithm.getClusters(zoom[0]);
            } finally {
                algorithm.unlock();
            }
        }

        @Override
        public void onPostExecute(Set<Cluster<T>> result) {
            applyClusters(result);
        }

        public void applyClusters(Set<Cluster<T>> result) {
            ClusterManager<T> manager = managerRef.get();
            if (manager != null && result != null) {
                // clearExisting forces the update even when the cluster set is the same.
                if (clearExisting || hasClusterSetChanged(manager, result)) {
                    updateMarkersOf(manager, result, clearExisting);
                }
            }
        }
    }

    public class CameraChangeHandler implements InaviMap.OnCameraChangeListener {
        private CameraChangeHandler() {
        }

        @Override
        public void onCameraChange(int position) {
            CameraPosition currentPosition = getMap(ClusterManager.this).getCameraPosition();
            // Rounded the same way as recalculate. A zoom change recomputes clusters; a pan only
            // adds newly visible markers.
            int previousZoom = (int) Math.floor(getLastCameraPosition(ClusterManager.this).zoom + 0.5d);
            int currentZoom = (int) Math.floor(currentPosition.zoom + 0.5d);
            if (previousZoom != currentZoom) {
                recalculateOf(ClusterManager.this, false);
            } else {
                addClustersOf(ClusterManager.this, getClusters(ClusterManager.this));
            }
        }
    }

    /**
     * Static entry points through which ClusterTask and CameraChangeHandler reach private members.
     */
    public static void addClustersOf(ClusterManager clusterManager, Set set) {
        clusterManager.addClusters(set);
    }

    public static void updateMarkersOf(ClusterManager clusterManager, Set set, boolean z) {
        clusterManager.updateMarkers(set, z);
    }

    public static void recalculateOf(ClusterManager clusterManager, boolean z) {
        clusterManager.recalculate(z);
    }

    public static boolean hasClusterSetChanged(ClusterManager clusterManager, Set set) {
        return clusterManager.isChanged(set);
    }

    public static ClusterAlgorithm getAlgorithm(ClusterManager clusterManager) {
        return clusterManager.algorithm;
    }

    public static OnClickListener getClickListener(ClusterManager clusterManager) {
        return clusterManager.clickListener;
    }

    public static InaviMap getMap(ClusterManager clusterManager) {
        return clusterManager.map;
    }

    public static CameraPosition getLastCameraPosition(ClusterManager clusterManager) {
        return clusterManager.cameraPosition;
    }

    public static Set getClusters(ClusterManager clusterManager) {
        return clusterManager.clusters;
    }
}
