package geo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Angle conversions and the factors that turn a central angle (radians) into a distance, by unit
 * name (the earth radius in that unit, 6373 km as the GeoJSON utilities take it).
 */
public final class GeoUnits {

    public static final Map<String, Double> FACTORS;

    static {
        Map<String, Double> factors = new HashMap<>();
        factors.put("miles", 3960d);
        factors.put("nauticalmiles", 3441.145d);
        factors.put("degrees", 57.2957795d);
        factors.put("radians", 1d);
        factors.put("inches", 250905600d);
        factors.put("yards", 6969600d);
        factors.put("meters", 6373000d);
        factors.put("metres", 6373000d);
        factors.put("centimeters", 6.373e+8d);
        factors.put("centimetres", 6.373e+8d);
        factors.put("kilometers", 6373d);
        factors.put("kilometres", 6373d);
        factors.put("feet", 20908792.65d);
        FACTORS = Collections.unmodifiableMap(factors);
    }

    private GeoUnits() {
    }

    /** Degrees to radians, after taking the degrees modulo 360. */
    public static double toRadians(double degrees) {
        return degrees % 360 * Math.PI / 180;
    }

    /** Radians to degrees, after taking the radians modulo 2π. */
    public static double toDegrees(double radians) {
        return radians % (2 * Math.PI) * 180 / Math.PI;
    }
}
