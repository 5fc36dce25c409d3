package geo;

import com.talrevia.geojson.GeoLine;
import com.talrevia.geojson.GeoPoint;

import java.util.List;

/**
 * bearing 계산
 * haversine distance
 * distance 기준 움직인 마지막 point return
 * point 기준 베어링 방향으로 이동한 distance, bearing 해당하는 point return
 *
 * GeoJSON Utilities
 */

public final class GeoMath {

    /**
     * Obtains the bearing between two Points
     * @param from 시작 point
     * @param to 종점 point
     * @return 방위각 (degree)
     */
    public static double bearing(final GeoPoint from, final GeoPoint to) {
        final double lng1 = GeoUnits.toRadians(from.longitude());
        final double lng2 = GeoUnits.toRadians(to.longitude());
        final double lat1 = GeoUnits.toRadians(from.latitude());
        final double lat2 = GeoUnits.toRadians(to.latitude());
        // Result lies in (-180, 180], clockwise from north: lng 0 to 1 at lat 0 gives a = sin 1°,
        // b = 0, so 90.
        final double a = Math.sin(lng2 - lng1) * Math.cos(lat2);
        final double b = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(lng2 - lng1);

        return GeoUnits.toDegrees(Math.atan2(a, b));
    }

    /**
     * Calculates the distance between two Points
     * 출발 Point 부터 종착 Point 사이의 거리 return
     * @param from start point
     * @param to end point
     *
     * @param unit key of the unit factor table
     * @return distance between the two points
     */
    public static double distance(final GeoPoint from, final GeoPoint to, final String unit) {
        final double dLat = GeoUnits.toRadians((to.latitude() - from.latitude()));
        final double dLon = GeoUnits.toRadians((to.longitude() - from.longitude()));
        final double lat1 = GeoUnits.toRadians(from.latitude());
        final double lat2 = GeoUnits.toRadians(to.latitude());
        // a lies in [0, 1]; 2·atan2(√a, √(1−a)) is the central angle, then scaled by the unit's
        // factor. One degree of longitude at the equator is 0.01745 rad before scaling.
        final double a = Math.pow(Math.sin(dLat / 2), 2) + Math.pow(Math.sin(dLon / 2), 2) * Math.cos(lat1) * Math.cos(lat2);

        return GeoUnits.FACTORS.get(unit) * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * line 위의 Point 기준 특정 거리만큼 이동한 Point return ( line 끝까지 이동하면 line의 마지막 Point return )
     */
    public static GeoPoint pointAlongLine (final GeoLine line, final double meters) {
        final List<GeoPoint> points = line.points;
        double traveled = 0;
        int counter = 0;
        // Negative distances return the first point; an empty line throws.
        if (meters < 0) return points.get(0);

        // Stops at the last vertex once meters covers the whole walk, so longer requests return
        // the last point and counter + 1 stays in range.
        while(counter < points.size() && !((meters >= traveled) && (counter == points.size() - 1))) {
            if (traveled >= meters) {
                // overshot is zero or negative, and counter is at least 1 whenever it is nonzero.
                // Legs of 100 m each and meters 150 give a point 50 m back from point 2 toward
                // point 1.
                final double overshot = meters - traveled;
                return (overshot == 0) ? points.get(counter)
                        : destination (points.get(counter), overshot,
                        bearing(points.get(counter), points.get(counter - 1)) - 180);
            }
            traveled = traveled + distance(points.get(counter), points.get(counter + 1), "meters");
            counter++;
        }

        return points.get(points.size() - 1);

    }

    /**
     * Takes a Point and calculates the location of a destination point given a distance in
     * meters and bearing in degrees. This uses the
     * Haversine formula to account for global curvature.
     *
     * @param origin starting point
     * @param distance distance from the starting point in meters
     * @param bearing ranging from -180 to 180
     * @return destination point
     */
    public static GeoPoint destination(final GeoPoint origin, final double distance, double bearing) {
        double longitude1 = GeoUnits.toRadians (origin.longitude());
        double latitude1 = GeoUnits.toRadians (origin.latitude());
        bearing = GeoUnits.toRadians(bearing);

        // Angular distance; a negative distance moves opposite the bearing, which pointAlongLine
        // relies on.
        double radians = distance / GeoUnits.FACTORS.get("meters");
        double latitude2 = Math.asin(Math.sin(latitude1) * Math.cos(radians) +
                Math.cos(latitude1) * Math.sin(radians) * Math.cos (bearing));
        double longitude2 = longitude1 + Math.atan2(Math.sin(bearing) * Math.sin(radians) *
                        Math.cos(latitude1),
                Math.cos(radians) - Math.sin(latitude1) *
                        Math.sin(latitude2));

        return GeoPoint.fromLngLat(GeoUnits.toDegrees(longitude2), GeoUnits.toDegrees(latitude2));
    }
}
