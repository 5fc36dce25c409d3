// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: how the map
// follows the device location.
package com.talrevia.mapsdk.maps;

public enum UserTrackingMode {
    /** Location is not used; the location provider is deactivated. */
    None,
    /** Location is shown; the camera does not follow it. */
    NoTracking,
    /** The camera follows the location. */
    Tracking,
    /** The camera follows the location and the compass heading. */
    TrackingCompass
}
