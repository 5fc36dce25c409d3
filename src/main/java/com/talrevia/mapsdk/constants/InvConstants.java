/*
 * Holds fixed map limits and defaults as static values: zoom from 1 to 20, tilt from 0 to 60,
 * symbol scale from 0 to 2, a coordinate box and a starting camera position.
 */
package com.talrevia.mapsdk.constants;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.maps.CameraPosition;

/**
 * The Keep annotation on the class and on each member stops code shrinking from removing or
 * renaming them.
 */
@Keep
public class InvConstants {

    private InvConstants() {
        // Non-public constructor
    }

    @Keep
    public static final double MINIMUM_ZOOM = 1d;

    @Keep
    public static final double MAXIMUM_ZOOM = 20d;

    @Keep
    public static final double MINIMUM_TILT = 0d;

    @Keep
    public static final double MAXIMUM_TILT = 60d;

    @Keep
    public static final double MINIMUM_SYMBOL_SCALE = 0D;

    @Keep
    public static final double MAXIMUM_SYMBOL_SCALE = 2D;

    @Keep
    public static final LatLngBounds BOUNDS_KOREA = new LatLngBounds(
            new LatLng(31.4300, 122.3700), new LatLng(44.3500, 132.0000));

    @Keep
    public static final CameraPosition POSITION_INAVI = new CameraPosition(
            new LatLng(37.40219, 127.11077), 15, 0, 0);

}
