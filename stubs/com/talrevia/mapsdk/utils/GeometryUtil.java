// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: argument
// checks the SDK's shapes run before handing geometry to the engine, and the line helpers its
// route uses (a GeoJSON line from LatLngs; the part of a line between two distances along it).
package com.talrevia.mapsdk.utils;

import com.talrevia.geojson.GeoLine;
import com.talrevia.geojson.GeoPoint;
import com.talrevia.mapsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import geo.GeoUnits;

public final class GeometryUtil {
    private GeometryUtil() {
    }

    /** Throws when the point is null or not a valid coordinate. */
    public static void checkLatLng(String methodName, LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException(methodName + ": position is null");
        }
        if (!latLng.isValid()) {
            throw new IllegalArgumentException(methodName + ": invalid position " + latLng);
        }
    }

    /** Throws when there are fewer than leastNumPoints points or any of them is invalid. */
    public static void checkLatLngList(String methodName, int leastNumPoints, List<LatLng> coords) {
        if (coords == null || coords.size() < leastNumPoints) {
            throw new IllegalArgumentException(methodName + ": needs at least " + leastNumPoints + " points");
        }
        for (LatLng latLng : coords) {
            checkLatLng(methodName, latLng);
        }
    }

    /** Throws when there are fewer than leastNumLines lines or one of them is null. */
    public static void checkLines(String methodName, int leastNumLines, List<?> lines) {
        checkParts(methodName, leastNumLines, lines, "lines");
    }

    /** Throws when there are fewer than leastNumLinks links or one of them is null. */
    public static void checkLinks(String methodName, int leastNumLinks, List<?> links) {
        checkParts(methodName, leastNumLinks, links, "links");
    }

    /** Throws when the value is NaN or infinite. */
    public static void checkValidDouble(String methodName, double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(methodName + ": invalid value " + value);
        }
    }

    /** The points as a GeoJSON line (longitude, latitude). */
    public static GeoLine toGeoLine(List<LatLng> coords) {
        List<GeoPoint> points = new ArrayList<>(coords.size());
        for (LatLng latLng : coords) {
            points.add(GeoPoint.fromLngLat(latLng.longitude, latLng.latitude));
        }
        return GeoLine.fromLngLats(points);
    }

    /**
     * The part of the line from startMeters to stopMeters along it (Turf's lineSliceAlong): the
     * point at the start, the vertices in between, the point at the stop; a stop beyond the line
     * ends at its last point. Throws when the start lies beyond the line.
     */
    public static ArrayList<LatLng> lineSliceAlong(List<LatLng> coords, double startMeters, double stopMeters) {
        ArrayList<LatLng> slice = new ArrayList<>();
        double traveled = 0.0;
        int n = coords.size();
        int i = 0;
        for (; i < n; i++) {
            if (startMeters >= traveled && i == n - 1) {
                break;
            } else if (traveled > startMeters && slice.isEmpty()) {
                slice.add(pointBack(coords, i, startMeters - traveled));
            }
            if (traveled >= stopMeters) {
                slice.add(pointBack(coords, i, stopMeters - traveled));
                return slice;
            }
            if (traveled >= startMeters) {
                slice.add(coords.get(i));
            }
            if (i == n - 1) {
                return slice;
            }
            traveled += distanceMeters(coords.get(i), coords.get(i + 1));
        }
        if (traveled < startMeters && i == n) {
            throw new IllegalArgumentException("Start position is beyond line");
        }
        LatLng last = coords.get(n - 1);
        slice.clear();
        slice.add(last);
        slice.add(last);
        return slice;
    }

    /** The point overshot metres (zero or negative) back from vertex i towards vertex i - 1. */
    private static LatLng pointBack(List<LatLng> coords, int i, double overshot) {
        if (overshot == 0.0) return coords.get(i);
        double bearing = bearing(coords.get(i), coords.get(i - 1)) - 180.0;
        return destination(coords.get(i), overshot, bearing);
    }

    private static double distanceMeters(LatLng from, LatLng to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.pow(Math.sin(dLon / 2), 2) * Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude));
        return GeoUnits.FACTORS.get("meters") * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double bearing(LatLng from, LatLng to) {
        double lng1 = Math.toRadians(from.longitude);
        double lng2 = Math.toRadians(to.longitude);
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double a = Math.sin(lng2 - lng1) * Math.cos(lat2);
        double b = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1);
        return Math.toDegrees(Math.atan2(a, b));
    }

    private static LatLng destination(LatLng origin, double meters, double bearingDegrees) {
        double lon1 = Math.toRadians(origin.longitude);
        double lat1 = Math.toRadians(origin.latitude);
        double bearing = Math.toRadians(bearingDegrees);
        double radians = meters / GeoUnits.FACTORS.get("meters");
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(radians) + Math.cos(lat1) * Math.sin(radians) * Math.cos(bearing));
        double lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(radians) * Math.cos(lat1),
                Math.cos(radians) - Math.sin(lat1) * Math.sin(lat2));
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lon2));
    }

    private static void checkParts(String methodName, int least, List<?> parts, String what) {
        if (parts == null || parts.size() < least) {
            throw new IllegalArgumentException(methodName + ": needs at least " + least + " " + what);
        }
        for (Object part : parts) {
            if (part == null) {
                throw new IllegalArgumentException(methodName + ": null in " + what);
            }
        }
    }
}
