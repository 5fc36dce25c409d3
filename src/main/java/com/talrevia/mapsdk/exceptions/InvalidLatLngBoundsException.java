package com.talrevia.mapsdk.exceptions;

import androidx.annotation.Keep;

/**
 * Thrown when a LatLngBounds cannot be built from the given number of items.
 */
@Keep
public class InvalidLatLngBoundsException extends RuntimeException {
    /**
     * A count of 1 gives "Cannot create a LatLngBounds from 1 items".
     */
    public InvalidLatLngBoundsException(int numberPointsIncluded) {
        super("Cannot create a LatLngBounds from " + numberPointsIncluded + " items");
    }
}
