package com.talrevia.mapsdk.shadows;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native peer of the SDK's polyline: points, colour, width, cap, join and
 * pattern are kept here, as the engine keeps them, and read back by the polyline's getters.
 */
@Implements(className = "com.talrevia.mapsdk.style.shapes.InvPolyline", isInAndroidSdk = false)
public class ShadowInvPolyline extends ShadowInvShape {
    private List<?> coords;
    private int color = 0xff000000;
    private float width = 5f;
    private int capType;
    private int joinType;
    private int[] pattern = new int[0];

    @Implementation
    protected void nativeSetCoords(List<?> coords) {
        this.coords = coords;
    }

    /** The points the polyline last handed to the engine. */
    public List<?> getCoords() {
        return coords;
    }

    @Implementation
    protected void nativeSetColor(int color) {
        this.color = color;
    }

    @Implementation
    protected int nativeGetColor() {
        return color;
    }

    @Implementation
    protected void nativeSetLineWidth(float width) {
        this.width = width;
    }

    @Implementation
    protected float nativeGetLineWidth() {
        return width;
    }

    @Implementation
    protected void nativeSetCapType(int type) {
        this.capType = type;
    }

    @Implementation
    protected int nativeGetCapType() {
        return capType;
    }

    @Implementation
    protected void nativeSetJointType(int type) {
        this.joinType = type;
    }

    @Implementation
    protected int nativeGetJointType() {
        return joinType;
    }

    @Implementation
    protected void nativeSetPattern(int[] pattern) {
        this.pattern = pattern.clone();
    }

    @Implementation
    protected int[] nativeGetPattern() {
        return pattern.clone();
    }
}
