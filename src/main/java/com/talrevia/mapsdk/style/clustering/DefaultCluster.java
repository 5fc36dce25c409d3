/*
 * Groups clustering items under one fixed map position given at construction, keeping them in a
 * list that addItem and removeItem change; equality and hashing both combine that position with
 * the list.
 */
package com.talrevia.mapsdk.style.clustering;

import com.talrevia.mapsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The default implementation of {@link Cluster}.
 *
 * @param <T> item type to add
 */
public class DefaultCluster<T extends ClusterItem>
        implements Cluster<T> {
    private final List<T> items = new ArrayList<>();
    private final LatLng position;

    public DefaultCluster(LatLng position) {
        this.position = position;
    }

    /**
     * Duplicates are allowed, so the same item added twice counts twice in getCount.
     */
    public boolean addItem(T item) {
        return items.add(item);
    }

    /**
     * Removes only the first equal occurrence and returns false when none is present.
     */
    public boolean removeItem(T item) {
        return items.remove(item);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof DefaultCluster)) {
            return false;
        }

        DefaultCluster other = (DefaultCluster) object;
        // List equality depends on order, so two clusters with the same items added in a different
        // order are unequal.
        return other.position.equals(position) && other.items.equals(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public List<T> getItems() {
        // Returns the backing list itself, so changes made through it alter the count, equality
        // and hash.
        return items;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public int hashCode() {
        return position.hashCode() + items.hashCode();
    }
}
