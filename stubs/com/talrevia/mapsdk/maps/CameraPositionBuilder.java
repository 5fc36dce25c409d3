// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: builds a
// CameraPosition, starting empty or from another position.
package com.talrevia.mapsdk.maps;

import com.talrevia.mapsdk.geometry.LatLng;

public final class CameraPositionBuilder {
    private LatLng target;
    private double zoom;
    private double tilt;
    private double bearing;
    private double[] padding;

    public CameraPositionBuilder() {
    }

    public CameraPositionBuilder(CameraPosition position) {
        if (position != null) {
            target = position.target;
            zoom = position.zoom;
            tilt = position.tilt;
            bearing = position.bearing;
        }
    }

    public CameraPositionBuilder target(LatLng target) {
        this.target = target;
        return this;
    }

    public CameraPositionBuilder zoom(double zoom) {
        this.zoom = zoom;
        return this;
    }

    public CameraPositionBuilder tilt(double tilt) {
        this.tilt = tilt;
        return this;
    }

    public CameraPositionBuilder bearing(double bearing) {
        this.bearing = bearing;
        return this;
    }

    /** left, top, right, bottom; null for none. */
    public CameraPositionBuilder padding(double[] padding) {
        this.padding = padding == null ? null : padding.clone();
        return this;
    }

    public CameraPosition build() {
        return new CameraPosition(target, zoom, tilt, bearing, padding);
    }
}
