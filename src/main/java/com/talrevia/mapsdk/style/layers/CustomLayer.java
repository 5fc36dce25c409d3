/*
 * Java handle for a natively backed layer: the pointer is handed to Layer, while initialize and
 * finalize run in native code.
 */
package com.talrevia.mapsdk.style.layers;

import androidx.annotation.Keep;

public class CustomLayer extends Layer {
    @Keep
    public native void initialize(String layerId, long nPtr);

    @Deprecated
    @Keep
    public void update() {
    }

    @Keep
    public CustomLayer(long nPtr) {
        super(nPtr);
    }

    @Override
    @Keep
    public native void finalize();
}
