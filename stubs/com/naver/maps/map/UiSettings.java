// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: the map's UI
// options, kept as plain values (the stand-in draws no controls).
package com.naver.maps.map;

import android.view.Gravity;

/**
 * Each option is a plain field, set and read back with no checks; getLogoMargin returns a copy, so
 * changing that array leaves the margin unchanged.
 */
public final class UiSettings {
    private boolean locationButtonEnabled;
    private boolean zoomControlEnabled = true;
    private boolean compassEnabled = true;
    private boolean scaleBarEnabled = true;
    private int logoGravity = Gravity.BOTTOM | Gravity.START;
    private final int[] logoMargin = new int[4];

    UiSettings() {
    }

    public boolean isLocationButtonEnabled() {
        return locationButtonEnabled;
    }

    public void setLocationButtonEnabled(boolean enabled) {
        locationButtonEnabled = enabled;
    }

    public boolean isZoomControlEnabled() {
        return zoomControlEnabled;
    }

    public void setZoomControlEnabled(boolean enabled) {
        zoomControlEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isScaleBarEnabled() {
        return scaleBarEnabled;
    }

    public void setScaleBarEnabled(boolean enabled) {
        scaleBarEnabled = enabled;
    }

    public int getLogoGravity() {
        return logoGravity;
    }

    public void setLogoGravity(int gravity) {
        logoGravity = gravity;
    }

    /** left, top, right, bottom in pixels. */
    public int[] getLogoMargin() {
        return logoMargin.clone();
    }

    public void setLogoMargin(int left, int top, int right, int bottom) {
        logoMargin[0] = left;
        logoMargin[1] = top;
        logoMargin[2] = right;
        logoMargin[3] = bottom;
    }
}
