/*
 * Robolectric shadow for InvMarker. Each @Implementation replaces the marker's native method of
 * the same name: setters store into fields and getters return them. Before any setter runs, the
 * title is empty, alpha and icon scale are 1, the anchor is the bottom centre (0.5, 1), the angle
 * is 0, and position and icon are null.
 */
package com.talrevia.mapsdk.shadows;

import android.graphics.PointF;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native peer of the SDK's marker: position, title, icon and the looks the app
 * sets are kept here, as the engine keeps them, and read back by the marker's getters.
 */
@Implements(className = "com.talrevia.mapsdk.style.shapes.InvMarker", isInAndroidSdk = false)
public class ShadowInvMarker extends ShadowInvShape {
    private Object position;
    private Object icon;
    private String title = "";
    private float alpha = 1f;
    private PointF anchor = new PointF(0.5f, 1f);
    private float iconScale = 1f;
    private float angle;

    @Implementation
    protected void nativeSetPosition(double latitude, double longitude) {
        try {
            // LatLng is built by name with this shadow's class loader instead of being referenced
            // as a type; any reflection failure becomes an IllegalStateException.
            position = Class.forName("com.talrevia.mapsdk.geometry.LatLng", true, getClass().getClassLoader())
                    .getConstructor(double.class, double.class).newInstance(latitude, longitude);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected Object nativeGetPosition() {
        return position;
    }

    @Implementation
    protected void nativeSetTitle(String title) {
        this.title = title;
    }

    @Implementation
    protected String nativeGetTitle() {
        return title;
    }

    @Implementation
    protected void nativeSetIconImage(@ClassName("com.talrevia.mapsdk.style.shapes.InvImage") Object icon) {
        this.icon = icon;
    }

    /** The icon the marker last handed to the engine. */
    public Object getIcon() {
        return icon;
    }

    @Implementation
    protected void nativeSetAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Implementation
    protected float nativeGetAlpha() {
        return alpha;
    }

    @Implementation
    protected void nativeSetAnchor(float x, float y) {
        // The setter stores a new point and the getter returns a copy, so a caller changing the
        // returned PointF leaves the stored anchor unchanged.
        anchor = new PointF(x, y);
    }

    @Implementation
    protected PointF nativeGetAnchor() {
        return new PointF(anchor.x, anchor.y);
    }

    @Implementation
    protected void nativeSetIconScale(float iconScale) {
        this.iconScale = iconScale;
    }

    @Implementation
    protected float nativeGetIconScale() {
        return iconScale;
    }

    @Implementation
    protected void nativeSetAngle(float angle) {
        this.angle = angle;
    }

    @Implementation
    protected float nativeGetAngle() {
        return angle;
    }
}
