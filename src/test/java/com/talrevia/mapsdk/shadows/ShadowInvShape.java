package com.talrevia.mapsdk.shadows;

import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.style.shapes.InvShape;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the native peer of the map SDK's shapes (the engine library is not shipped). As
 * the engine does, setMap sets the shape's inaviMap field and puts the shape on that map (the
 * stand-in InaviMap keeps it); visibility, clickability, z-indexes and zoom range are kept here.
 * nativeSetInaviMap takes the real InaviMap and InvShape types: this Robolectric (4.18) does not
 * match the {@code @ClassName Object} form for it (the shapes the order maps draw reach the map: maps/OrderDetailMapTest).
 */
@Implements(className = ShadowInvShape.SHAPE, isInAndroidSdk = false)
public class ShadowInvShape {
    static final String SHAPE = "com.talrevia.mapsdk.style.shapes.InvShape";
    static final String MAP = "com.talrevia.mapsdk.maps.InaviMap";

    private boolean clickable;
    private boolean visible = true;
    private int zIndex;
    private int globalZIndex;
    private float minZoom = 0f;
    private float maxZoom = 21f;

    @Implementation
    protected void nativeSetInaviMap(InaviMap map, InvShape shape) {
        Object current = ReflectionHelpers.getField(shape, "inaviMap");
        if (current == map) return;
        if (current != null) {
            ReflectionHelpers.callInstanceMethod(current, "detachShape",
                    ReflectionHelpers.ClassParameter.from(shapeClass(shape), shape));
        }
        ReflectionHelpers.setField(shape, "inaviMap", map);
        if (map != null) {
            ReflectionHelpers.callInstanceMethod(map, "attachShape",
                    ReflectionHelpers.ClassParameter.from(shapeClass(shape), shape));
        }
    }

    private static Class<?> shapeClass(Object shape) {
        Class<?> type = shape.getClass();
        while (!SHAPE.equals(type.getName())) {
            type = type.getSuperclass();
        }
        return type;
    }

    @Implementation
    protected void nativeSetClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** Whether a click on the shape reaches its listener (set with the listener). */
    public boolean isClickable() {
        return clickable;
    }

    @Implementation
    protected void nativeSetVisible(boolean visible) {
        this.visible = visible;
    }

    @Implementation
    protected boolean nativeIsVisible() {
        return visible;
    }

    @Implementation
    protected void nativeSetZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    @Implementation
    protected int nativeGetZIndex() {
        return zIndex;
    }

    @Implementation
    protected void nativeSetGlobalZIndex(int zIndex) {
        this.globalZIndex = zIndex;
    }

    @Implementation
    protected int nativeGetGlobalZIndex() {
        return globalZIndex;
    }

    @Implementation
    protected void nativeSetMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    @Implementation
    protected float nativeGetMinZoom() {
        return minZoom;
    }

    @Implementation
    protected void nativeSetMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Implementation
    protected float nativeGetMaxZoom() {
        return maxZoom;
    }
}
