package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.Keep;

/**
 * Shape settings that InvShape implements; all but the tag are forwarded to the native peer.
 */
public interface InvShapeOptions {

    /**
     * Set Z-Index ordering for this shape
     *
     * @param zIndex zIndex of the shape.
     */
    @Keep
    void setZIndex(int zIndex);

    @Keep
    int getZIndex();

    @Keep
    void setGlobalZIndex(int zIndex);

    @Keep
    int getGlobalZIndex();

    @Keep
    void setVisibleMinZoom(float minZoom);

    @Keep
    float getVisibleMinZoom();

    @Keep
    void setVisibleMaxZoom(float maxZoom);

    @Keep
    float getVisibleMaxZoom();

    @Keep
    void setTag(Object tag);

    @Keep
    Object getTag();
}
