// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: the camera
// builder's arithmetic on bearings and zoom/tilt values.
package com.talrevia.mapsdk.utils;

public final class MathUtils {
    private MathUtils() {
    }

    /** The bearing in [0, 360). */
    public static double normalizeBearing(double bearing) {
        double result = bearing % 360.0;
        return result < 0 ? result + 360.0 : result;
    }

    /** The target itself when given, else the current value plus the delta when given, else the current value. */
    public static double resolveValue(double current, double to, double by) {
        if (!Double.isNaN(to)) return to;
        if (!Double.isNaN(by)) return current + by;
        return current;
    }

    /** The turn of the target bearing (by whole turns) that lies nearest the start, e.g. 350 from 10 is -10. */
    public static double nearestBearing(double start, double target) {
        double result = target;
        while (result - start > 180.0) result -= 360.0;
        while (start - result > 180.0) result += 360.0;
        return result;
    }
}
