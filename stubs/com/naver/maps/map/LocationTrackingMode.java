// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: the SDK's location
// tracking modes.
package com.naver.maps.map;

public enum LocationTrackingMode {
    /** Location is not tracked; the location source is deactivated. */
    None,
    /** Location is tracked and shown; the camera does not follow it. */
    NoFollow,
    /** Location is tracked and the camera follows it. */
    Follow,
    /** Location is tracked; the camera follows it and its heading. */
    Face
}
