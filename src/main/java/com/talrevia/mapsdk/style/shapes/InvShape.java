package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.LibraryLoader;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.utils.Logger;

/**
 * Wrapper class for shapes added to the map.
 */
public abstract class InvShape implements InvShapeOptions {

    /**
     * Reference to the InaviMap object.
     */
    @Keep
    private InaviMap inaviMap;
    /**
     * Pointer to the native peer object.
     */
    @Keep
    private long nativePtr;

    private OnClickListener onClickListener;
    private Object tag;

    static {
        // Loads the native library before any of the native methods below can be called.
        LibraryLoader.load();
    }

    public InvShape() {
        warnIfAttached();
    }

    // Whether this shape is currently added to a map
    @Keep
    public boolean isAttached() {
        return inaviMap != null;
    }

    /**
     * Logs a warning only when inaviMap is non-null; it does not stop the caller.
     */
    private void warnIfAttached() {
        if (isAttached()) {
            Logger.warn("INV-Shape");
        }
    }

    @Override
    @Keep
    public void setZIndex(int zIndex) {
        // Z-index lives only in the native peer; no Java field caches it, so the getter reads it
        // back from native code.
        nativeSetZIndex(zIndex);
    }

    @Override
    @Keep
    public int getZIndex() {
        return nativeGetZIndex();
    }

    @Override
    @Keep
    public void setGlobalZIndex(int zIndex) {
        // Global z-index is also held only natively, separate from the value set by setZIndex.
        nativeSetGlobalZIndex(zIndex);
    }

    @Override
    @Keep
    public int getGlobalZIndex() {
        return nativeGetGlobalZIndex();
    }

    @Override
    @Keep
    public void setVisibleMinZoom(float minZoomLevel) {
        nativeSetMinZoom(minZoomLevel);

    }

    @Override
    @Keep
    public float getVisibleMinZoom() {
        return nativeGetMinZoom();
    }

    @Override
    @Keep
    public void setVisibleMaxZoom(float maxZoomLevel) {
        nativeSetMaxZoom(maxZoomLevel);
    }

    @Override
    @Keep
    public float getVisibleMaxZoom() {
        return nativeGetMaxZoom();
    }

    /**
     * Get the Map instance
     *
     * @return the Map
     */
    @Keep
    public InaviMap getMap() {
        return inaviMap;
    }

    /**
     * Set the Map instance.
     *
     * @param inaviMap the Map instance
     */
    @Keep
    public void setMap(InaviMap inaviMap) {
        // The map is passed to native code and not stored here; no Java code in this class assigns
        // inaviMap.
        nativeSetInaviMap(inaviMap, this);
    }

    /**
     * Interface definition for a callback to be invoked when a shape is clicked.
     */
    @Keep
    public interface OnClickListener {

        /**
         * Called when the shape is clicked.
         *
         * @param shape clicked shape.
         * @return Consume the click event
         */
        @Keep
        boolean onClick(InvShape shape);
    }

    /**
     * Set onClick click listener callback
     *
     * @param onClickListener the callback to be invoked when the shape
     * is clicked, or null to reset the listener
     */
    @Keep
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        // Clickability follows the listener: setting null makes the shape non-clickable natively.
        nativeSetClickable(onClickListener != null);
    }

    /**
     * Triggers click event for the shape, if a listener is set
     *
     * @return true if event was handled
     */
    @Keep
    public boolean onClick() {
        // Read into a local once so the null check and the call use the same listener, even if it
        // is replaced in between.
        OnClickListener listener = this.onClickListener;
        if (listener != null) {
            return listener.onClick(this);
        }
        // With no listener the click is reported as not consumed.
        return false;
    }

    /**
     * Gets onClickListener
     *
     * @return the OnClickListener
     */
    @Keep
    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    @Keep
    public void setTag(Object tag) {
        // The tag is held only on the Java side and is never passed to native code.
        this.tag = tag;
    }

    @Override
    @Keep
    public Object getTag() {
        return tag;
    }

    /**
     * Sets Visibility.
     *
     * @param visibility boolean true = set to shape to visible, false = set to shape to invisible.
     */
    @Keep
    public void setVisible(boolean visibility) {
        nativeSetVisible(visibility);
    }

    /**
     * Gets Visibility.
     *
     * @return boolean true = visible, false = invisible.
     */
    @Keep
    public boolean isVisible() {
        return nativeIsVisible();
    }

    // Class methods
    private native void nativeSetInaviMap(InaviMap inaviMap, InvShape shape);

    private native void nativeSetClickable(boolean clickable);

    private native void nativeSetVisible(boolean visible);

    private native boolean nativeIsVisible();

    private native void nativeSetZIndex(int zIndex);

    private native void nativeSetGlobalZIndex(int zIndex);

    private native void nativeSetMaxZoom(float maxZoom);

    private native void nativeSetMinZoom(float minZoom);

    private native int nativeGetZIndex();

    private native int nativeGetGlobalZIndex();

    private native float nativeGetMaxZoom();

    private native float nativeGetMinZoom();
}
