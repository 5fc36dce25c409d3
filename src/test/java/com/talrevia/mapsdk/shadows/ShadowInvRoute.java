package com.talrevia.mapsdk.shadows;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native peer of the SDK's route: the links it draws and its widths are kept
 * here, as the engine keeps them, and read back by the route's getters.
 */
@Implements(className = "com.talrevia.mapsdk.style.shapes.InvRoute", isInAndroidSdk = false)
public class ShadowInvRoute extends ShadowInvShape {
    private List<?> drawnLinks;
    private float lineWidth = 8f;
    private float strokeWidth = 1f;

    @Implementation
    protected void nativeSetLinks(List<?> links) {
        this.drawnLinks = links;
    }

    /** The links (passed and remaining pieces) the route last handed to the engine. */
    public List<?> getDrawnLinks() {
        return drawnLinks;
    }

    @Implementation
    protected void nativeSetLineWidth(float width) {
        this.lineWidth = width;
    }

    @Implementation
    protected float nativeGetLineWidth() {
        return lineWidth;
    }

    @Implementation
    protected void nativeSetStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    @Implementation
    protected float nativeGetStrokeWidth() {
        return strokeWidth;
    }
}
