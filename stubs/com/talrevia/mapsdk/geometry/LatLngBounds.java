// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: a box of
// latitudes and longitudes given by its south-west and north-east corners, and its Builder.
package com.talrevia.mapsdk.geometry;

import java.util.List;

/**
 * The four corner values are copied out of the two LatLngs, and contains and isValid compare them
 * directly, so a box with west greater than east (one crossing the 180th meridian) counts as
 * invalid and contains no point. equals uses Double.compare, so NaN equals NaN while 0.0 and -0.0
 * differ.
 */
public final class LatLngBounds {
    private final double south;
    private final double west;
    private final double north;
    private final double east;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.south = southWest.latitude;
        this.west = southWest.longitude;
        this.north = northEast.latitude;
        this.east = northEast.longitude;
    }

    public double getSouthLatitude() {
        return south;
    }

    public double getNorthLatitude() {
        return north;
    }

    public double getWestLongitude() {
        return west;
    }

    public double getEastLongitude() {
        return east;
    }

    public LatLng getSouthWest() {
        return new LatLng(south, west);
    }

    public LatLng getNorthEast() {
        return new LatLng(north, east);
    }

    public LatLng getCenter() {
        return new LatLng((south + north) / 2.0, (west + east) / 2.0);
    }

    /** Valid when no value is NaN and south is not above north nor west east of east. */
    public boolean isValid() {
        return !Double.isNaN(south) && !Double.isNaN(north) && !Double.isNaN(west) && !Double.isNaN(east)
                && south <= north && west <= east;
    }

    public boolean contains(LatLng point) {
        return point.latitude >= south && point.latitude <= north
                && point.longitude >= west && point.longitude <= east;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds other = (LatLngBounds) o;
        return Double.compare(south, other.south) == 0 && Double.compare(west, other.west) == 0
                && Double.compare(north, other.north) == 0 && Double.compare(east, other.east) == 0;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(south);
        result = 31 * result + Double.hashCode(west);
        result = 31 * result + Double.hashCode(north);
        return 31 * result + Double.hashCode(east);
    }

    @Override
    public String toString() {
        return "LatLngBounds{south=" + south + ", west=" + west + ", north=" + north + ", east=" + east + "}";
    }

    /** Grows a box around the included points; building with fewer than two throws. */
    public static final class Builder {
        private double south = Double.NaN;
        private double west = Double.NaN;
        private double north = Double.NaN;
        private double east = Double.NaN;
        private int count;

        public Builder include(LatLng point) {
            if (count == 0) {
                south = north = point.latitude;
                west = east = point.longitude;
            } else {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
            count++;
            return this;
        }

        public Builder includeAll(List<LatLng> points) {
            for (LatLng point : points) {
                include(point);
            }
            return this;
        }

        public LatLngBounds build() {
            if (count < 2) {
                throw new IllegalStateException("Cannot create a LatLngBounds from " + count + " items");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
