/*
 * Holds a camera state, made of target, zoom, tilt, bearing and optional padding, that can be sent
 * through a Parcel and compared by value. writeToParcel and CREATOR have to agree on one field
 * order: bearing, target, tilt, zoom, then a padding count followed by that many doubles. equals
 * and hashCode cover all five fields, and padding is compared element by element.
 */
package com.talrevia.mapsdk.maps;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;

import java.util.Arrays;

public final class CameraPosition implements Parcelable {

    /**
     * May be null through the public constructors; equals and hashCode check for null before using
     * it.
     */
    @Keep
    public final LatLng target;
    /**
     * Null unless the five-argument constructor receives an array; toString leaves it out.
     */
    @Keep
    final double[] padding;
    @Keep
    public final double bearing;
    @Keep
    public final double tilt;
    @Keep
    public final double zoom;

    /**
     * Uses LatLng.INVALID as the target, with zoom, tilt and bearing all 0 and no padding.
     */
    static final CameraPosition EMPTY = new CameraPosition(LatLng.INVALID, 0, 0, 0, null);

    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel source) {
            return readPosition(source);
        }

        // Reads fields in the order writeToParcel writes them; a count of -1 or 0 leaves padding
        // null, and a count of 4 reads four doubles.
        public CameraPosition readPosition(Parcel source) {
            double bearing = source.readDouble();
            LatLng target = source.readParcelable(LatLng.class.getClassLoader());
            double tilt = source.readDouble();
            double zoom = source.readDouble();
            int paddingCount = source.readInt();
            double[] padding = null;
            if (paddingCount > 0) {
                padding = new double[paddingCount];
                for (int i = 0; i < paddingCount; i++) {
                    padding[i] = source.readDouble();
                }
            }
            // The constructor takes zoom, tilt, bearing, which is a different order from the one
            // in the parcel, so the arguments are named values rather than following read order.
            return new CameraPosition(target, zoom, tilt, bearing, padding);
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return newPositionArray(size);
        }

        public CameraPosition[] newPositionArray(int size) {
            return new CameraPosition[size];
        }
    };

    @Keep
    public CameraPosition(@Nullable LatLng target, double zoom) {
        // Tilt and bearing default to 0.
        this(target, zoom, 0, 0);
    }

    /**
     * Arguments go in the order zoom, tilt, bearing; padding is left null.
     */
    @Keep
    public CameraPosition(@Nullable LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.bearing = bearing;
        this.tilt = tilt;
        this.zoom = zoom;
        this.padding = null;
    }

    /**
     * Keeps the caller's padding array reference as given.
     */
    public CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding) {
        this.target = target;
        this.bearing = bearing;
        this.tilt = tilt;
        this.zoom = zoom;
        this.padding = padding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order means changing readPosition in the same way.
        dest.writeDouble(bearing);
        dest.writeParcelable(target, flags);
        dest.writeDouble(tilt);
        dest.writeDouble(zoom);
        if (padding != null) {
            dest.writeInt(padding.length);
            for (double aPadding : padding) {
                dest.writeDouble(aPadding);
            }
        } else {
            // -1 marks absent padding; the reader treats any count of 0 or less as null.
            dest.writeInt(-1);
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance is never equal.
        if (o == null || CameraPosition.class != o.getClass()) {
            return false;
        }
        CameraPosition cameraPosition = (CameraPosition) o;
        if (target != null ? !target.equals(cameraPosition.target) : cameraPosition.target != null) {
            return false;
        }
        // Doubles are compared with primitive !=, so 0.0 equals -0.0 and a NaN field never
        // matches.
        if (zoom != cameraPosition.zoom) {
            return false;
        }
        if (tilt != cameraPosition.tilt) {
            return false;
        }
        if (bearing != cameraPosition.bearing) {
            return false;
        }

        return Arrays.equals(padding, cameraPosition.padding);
    }

    @Override
    public int hashCode() {
        // Folds each double's 64 bits into 32 by XOR of the high and low halves, then chains
        // bearing, target, tilt, zoom and padding with multiplier 31.
        long temp = Double.doubleToLongBits(bearing);
        int result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (target != null ? target.hashCode() : 0);
        temp = Double.doubleToLongBits(tilt);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(zoom);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + Arrays.hashCode(padding);
        return result;
    }

    @Override
    public String toString() {
        // Padding is left out of the text.
        return "Target: " + target
                + ", Zoom:" + zoom
                + ", Bearing:" + bearing
                + ", Tilt:" + tilt;
    }
}
