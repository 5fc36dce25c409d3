/*
 * Unchecked exception for rejected coordinates, with a message built from the caller's text.
 */
package com.talrevia.mapsdk.exceptions;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.geometry.LatLng;

@Keep
public class InvalidLatLngException extends RuntimeException {
    public InvalidLatLngException(String s, LatLng invalidLatLng) {
        super(s + " is invalid: " + invalidLatLng);
    }

    public InvalidLatLngException(String s, String paramName)
    {
        // Joins both strings with one space, so ("Latitude", "lat") gives "Latitude lat".
        super(String.format("%s %s", s, paramName));
    }
}
