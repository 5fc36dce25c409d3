// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: a camera move that
// NaverMap.moveCamera applies at once (no animation on this plain stand-in).
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The position the camera ends at when this update is applied to the map. */
    abstract CameraPosition resolve(NaverMap map);

    /** Moves the camera's target to the point, keeping the zoom. */
    public static CameraUpdate scrollTo(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition resolve(NaverMap map) {
                return new CameraPosition(target, map.getCameraPosition().zoom);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1.0);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1.0);
    }

    private static CameraUpdate zoomBy(final double delta) {
        return new CameraUpdate() {
            @Override
            CameraPosition resolve(NaverMap map) {
                CameraPosition current = map.getCameraPosition();
                return new CameraPosition(current.target, map.clampZoom(current.zoom + delta));
            }
        };
    }

    public static CameraUpdate fitBounds(LatLngBounds bounds) {
        return fitBounds(bounds, 0, 0, 0, 0);
    }

    public static CameraUpdate fitBounds(LatLngBounds bounds, int padding) {
        return fitBounds(bounds, padding, padding, padding, padding);
    }

    /**
     * Centres the bounds in the map's view less the paddings (pixels) and picks the largest zoom
     * at which they fit (Web Mercator, 256-pixel world at zoom 0). Before the view has a size the
     * zoom stays as it is.
     */
    public static CameraUpdate fitBounds(final LatLngBounds bounds, final int paddingLeft, final int paddingTop,
                                         final int paddingRight, final int paddingBottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition resolve(NaverMap map) {
                LatLng sw = bounds.getSouthWest();
                LatLng ne = bounds.getNorthEast();
                double x0 = mercatorX(sw.longitude);
                double x1 = mercatorX(ne.longitude);
                double y0 = mercatorY(ne.latitude);
                double y1 = mercatorY(sw.latitude);
                double centerLat = inverseMercatorY((y0 + y1) / 2.0);
                LatLng center = new LatLng(centerLat, (sw.longitude + ne.longitude) / 2.0);
                double zoom = map.getCameraPosition().zoom;
                int width = map.getWidth() - paddingLeft - paddingRight;
                int height = map.getHeight() - paddingTop - paddingBottom;
                if (width > 0 && height > 0) {
                    double spanX = Math.max(x1 - x0, 1e-12);
                    double spanY = Math.max(y1 - y0, 1e-12);
                    double scale = Math.min(width / (spanX * 256.0), height / (spanY * 256.0));
                    zoom = map.clampZoom(Math.log(scale) / Math.log(2.0));
                }
                return new CameraPosition(center, zoom);
            }
        };
    }

    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return (1.0 - Math.log(Math.tan(rad) + 1.0 / Math.cos(rad)) / Math.PI) / 2.0;
    }

    static double inverseMercatorY(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
    }
}
