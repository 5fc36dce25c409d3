package com.talrevia.mapsdk.geometry;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.talrevia.geojson.GeoPoint;
import com.talrevia.mapsdk.constants.CoverageConstants;
import geo.GeoMath;

public class LatLng implements Parcelable {

    /**
     * Indicates the minimum allowed latitude value.
     */
    @Keep
    public static final double MINIMUM_LATITUDE = -90;

    /**
     * Indicates the minimum allowed longitude value.
     */
    @Keep
    public static final double MINIMUM_LONGITUDE = -180;

    /**
     * Indicates the maximum allowed latitude value.
     */
    @Keep
    public static final double MAXIMUM_LATITUDE = 90;

    /**
     * Indicates the maximum allowed longitude value.
     */
    @Keep
    public static final double MAXIMUM_LONGITUDE = 180;

    /**
     * Constance variable for a invalid LatLng object.
     *
     * @see #isValid()
     */
    @Keep
    public static final LatLng INVALID = new LatLng();

    /**
     * <p>
     * Immutable parameter object that represents a latitude/longitude pair.
     * </p>
     *
     * <p>
     * Creates a LatLng object representing a latitude/longitude pair. The values are stored "as is."
     * </p>
     *
     * @param latitude  A latitude value.
     * @param longitude A longitude value.
     */
    @Keep
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Creates an instance of LatLng from a Location object.
     *
     * @param location the Location object to generate a LatLng from
     */
    @Keep
    public LatLng(Location location) {
        // A null location throws NullPointerException here.
        this(location.getLatitude(), location.getLongitude());
    }

    /**
     * Default constructor
     */
    public LatLng() {
        // NaN marks an unset coordinate; INVALID relies on it.
        latitude = Double.NaN;
        longitude = Double.NaN;
    }

    /**
     * No shown code sets this, so it stays 0.0. It is still written to the parcel and compared in
     * equals.
     */
    private double altitude = 0.0;

    /**
     * Latitude.
     */
    @Keep
    public final double latitude;

    /**
     * Longitude.
     */
    @Keep
    public final double longitude;

    /**
     * Returns the distance between this and the given LatLng in meters.
     *
     * @param other The other LatLng object
     * @return the distance in meters.
     */
    @Keep
    public double distanceTo(LatLng other) {
        // GeoPoint takes longitude first. A null other throws NullPointerException.
        return GeoMath.distance(GeoPoint.fromLngLat(longitude, latitude), GeoPoint.fromLngLat(other.longitude, other.latitude), "metres");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LatLng latLng = (LatLng) o;

        // Double.compare treats NaN as equal to NaN, so two default instances are equal. It also
        // treats 0.0 and -0.0 as different.
        return Double.compare(latLng.altitude, altitude) == 0
                && Double.compare(latLng.latitude, latitude) == 0
                && Double.compare(latLng.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // doubleToLongBits matches Double.compare here, so equal objects get equal hashes.
        temp = Double.doubleToLongBits(latitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(altitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LatLng(Parcel source) {
        // Arguments are evaluated left to right, so latitude is read before longitude. This must
        // match the order in writeToParcel.
        this(source.readDouble(), source.readDouble());
        // The stored altitude is read and discarded.
        source.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (latitude, longitude, altitude) must match what the Parcel constructor
        // reads.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        public LatLng createFromParcel(Parcel source) {
            return new LatLng(source);
        }

        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }

    /**
     * Returns true if the coordinates fit within the default SDK supported coverage bounds.
     *
     * @return true if this instance is within coverage, false otherwise.
     * @see #isValid()
     */
    @Keep
    public boolean isInCoverage() {
        // The isValid() check comes first so NaN or infinite coordinates never reach the bounds
        // test.
        return isValid() && CoverageConstants.COVERAGE_BOUNDS.contains(this);
    }

    /**
     * Returns true if neither latitude nor longitude is NaN or infinite.
     *
     * @return true if both latitude and longitude are finite numbers.
     * @see LatLng#INVALID
     * @see LatLng#isInCoverage()
     */
    @Keep
    public boolean isValid() {
        return !(Double.isNaN(latitude) || Double.isNaN(longitude)
                || Double.isInfinite(latitude) || Double.isInfinite(longitude));
    }
}
