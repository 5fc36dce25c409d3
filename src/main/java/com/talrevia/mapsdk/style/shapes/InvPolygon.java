/*
 * Draws a filled polygon whose outline is a coordinate list and whose fill colour, stroke colour
 * and stroke width are kept only in native code. setCoords validates the list, stores a copy for
 * getCoords and sends native code a second copy with its ring closed, so callers may pass either
 * an open or a closed outline.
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

public final class InvPolygon extends InvShape {
    @Keep
    public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

    private List<LatLng> coords = Collections.emptyList();
    
    /**
     * Native setup must run first; both list constructors call this one before any setter reaches
     * native state.
     */
    public InvPolygon() {
        super();

        initialize();
    }

    @Keep
    public InvPolygon(@NonNull List<LatLng> coords) {
        this();

        setCoords(coords);
    }

    @Keep
    public InvPolygon(@NonNull List<LatLng> coords, @ColorInt int fillColor) {
        this();

        setCoords(coords);
        setFillColor(fillColor);
    }

    @Override
    public native void finalize();

    @Keep
    public @NonNull List<LatLng> getCoords() {
        return coords;
    }

    @Keep
    public void setCoords(@NonNull List<LatLng> coords) {
        final String methodName = "InvPolygon::setCoords";
        final int leastNumPoints = 2;
        GeometryUtil.checkLatLngList(methodName, leastNumPoints, coords);

        // Copied, so later edits to the caller's list change neither getCoords nor the drawn
        // polygon.
        this.coords = new ArrayList<>(coords);

        // Only this native-bound copy gets closed, and getCoords keeps the outline exactly as
        // given. With [A, B, C] the native list is [A, B, C, A]; [A, B, C, A] is sent unchanged;
        // the two-point minimum [A, B] becomes [A, B, A].
        final List<LatLng> vertices = new ArrayList<>(coords);

        // close the ring if the first and last vertices differ
        if (!vertices.get(0).equals(vertices.get(coords.size() - 1)))
            vertices.add(vertices.get(0));

        nativeSetCoords(vertices);
    }

    /**
     * Colours and width are read back from native code on each call rather than cached here.
     */
    @Keep
    @ColorInt
    public int getFillColor() {
        return nativeGetFillColor();
    }

    @Keep
    public void setFillColor(@ColorInt int color) {
        nativeSetFillColor(color);
    }

    @Keep
    @ColorInt
    public int getStrokeColor() {
        return nativeGetStrokeColor();
    }

    @Keep
    public void setStrokeColor(@ColorInt int color) {
        nativeSetStrokeColor(color);
    }

    @Keep
    public float getStrokeWidth() {
        return nativeGetStrokeWidth();
    }

    @Keep
    public void setStrokeWidth(float width) {
        nativeSetStrokeWidth(width);
    }

    private native void initialize();

    private native void nativeSetCoords(@NonNull List<LatLng> coords);

    private native int nativeGetFillColor();

    private native void nativeSetFillColor(@ColorInt int color);

    private native int nativeGetStrokeColor();

    private native void nativeSetStrokeColor(@ColorInt int color);

    private native float nativeGetStrokeWidth();

    private native void nativeSetStrokeWidth(float width);
}
