/*
 * An immutable longitude and latitude pair made through fromLngLat. Points compare and hash by
 * their two coordinates, and GeoLine's list-based equals and hashCode depend on that.
 */
package com.talrevia.geojson;

/**
 * A GeoJSON point: one position, longitude first as GeoJSON orders it.
 */
public final class GeoPoint {
    private final double longitude;
    private final double latitude;

    private GeoPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static GeoPoint fromLngLat(double longitude, double latitude) {
        return new GeoPoint(longitude, latitude);
    }

    public double longitude() {
        return longitude;
    }

    public double latitude() {
        return latitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeoPoint)) return false;
        GeoPoint other = (GeoPoint) o;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        // That matches the bit-based Double.hashCode below, so equal points always get equal
        // hashes.
        return Double.compare(longitude, other.longitude) == 0 && Double.compare(latitude, other.latitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(longitude) + Double.hashCode(latitude);
    }

    @Override
    public String toString() {
        return "GeoPoint{longitude=" + longitude + ", latitude=" + latitude + "}";
    }
}
