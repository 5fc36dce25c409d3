package com.talrevia.geojson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A GeoJSON line string: its points in order.
 */
public final class GeoLine {
    public final List<GeoPoint> points;

    private GeoLine(List<GeoPoint> points) {
        this.points = points;
    }

    /** The line keeps its own copy of the points. */
    public static GeoLine fromLngLats(List<GeoPoint> points) {
        return new GeoLine(Collections.unmodifiableList(new ArrayList<>(points)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoLine && points.equals(((GeoLine) o).points);
    }

    @Override
    public int hashCode() {
        return points.hashCode();
    }

    @Override
    public String toString() {
        return "GeoLine" + points;
    }
}
