/*
 * Draws an open line from a validated coordinate list, with colour, join, cap, width and dash
 * pattern. Coordinates are copied into Java and pushed to native code. Every style value is stored
 * natively and read back on each getter call, and join and cap travel to and from native code as
 * enum ordinals.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvPolyline extends InvShape {
    @Keep
    public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

    private List<LatLng> coords = Collections.emptyList();

    public InvPolyline() {
        super();

        initialize();
    }

    @Keep
    public InvPolyline(@NonNull List<LatLng> coords) {
        this();

        setCoords(coords);
    }

    @Override
    public native void finalize();

    @Keep
    public @NonNull List<LatLng> getCoords() {
        return coords;
    }

    @Keep
    public void setCoords(@NonNull List<LatLng> coords) {
        final String methodName = "InvPolyline::setCenter";
        final int leastNumPoints = 2;
        GeometryUtil.checkLatLngList(methodName, leastNumPoints, coords);

        // One defensive copy serves both getCoords and the native call, so the caller's list can
        // change later without effect.
        this.coords = new ArrayList<>(coords);

        nativeSetCoords(this.coords);
    }

    @Keep
    @ColorInt
    public int getColor() {
        return nativeGetColor();
    }

    @Keep
    public void setColor(@ColorInt int color) {
        nativeSetColor(color);
    }

    @Keep
    public LineJoin getJoinType() {
        return LineJoin.values()[nativeGetJointType()];
    }

    @Keep
    public void setJoinType(LineJoin join) {
        nativeSetJointType(join.ordinal());
    }

    @Keep
    public LineCap getCapType() {
        return LineCap.values()[nativeGetCapType()];
    }

    @Keep
    public void setCapType(LineCap cap) {
        nativeSetCapType(cap.ordinal());
    }

    @Keep
    public int getWidth() {
        // Truncates the native float width, so 2.5 reads back as 2.
        return (int) nativeGetLineWidth();
    }

    @Keep
    public void setWidth(int width) {
        nativeSetLineWidth(width);
    }

    @Keep
    public int[] getPattern() {
        return nativeGetPattern();
    }

    @Keep
    public void setPattern(@NonNull int... pattern) {
        // Fewer than two entries throw IllegalArgumentException; two or more go through unchanged.
        if (pattern.length < 2)
            throw new IllegalArgumentException("pattern must be greater than 2");

        nativeSetPattern(pattern);
    }

    /**
     * These ordinals are the values exchanged with native code, also by InvMultiLine: Miter is 0,
     * Bevel 1 and Round 2, so reordering the constants changes what gets drawn.
     */
    @Keep
    public enum LineJoin {
        Miter,
        Bevel,
        Round
    }

    /**
     * The ordinal order Round 0, Butt 1, Square 2 is what native code stores and returns.
     */
    @Keep
    public enum LineCap {
        Round,
        Butt,
        Square
    }

    private native void initialize();

    private native @ColorInt int nativeGetColor();

    private native void nativeSetColor(@ColorInt int color);

    private native void nativeSetCoords(@NonNull List<LatLng> coords);

    private native int nativeGetJointType();

    private native void nativeSetJointType(int type);

    private native int nativeGetCapType();

    private native void nativeSetCapType(int type);

    private native float nativeGetLineWidth();

    private native void nativeSetLineWidth(float width);

    private native int[] nativeGetPattern();

    private native void nativeSetPattern(@NonNull int[] pattern);
}
