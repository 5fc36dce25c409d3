/*
 * Passes connectivity state from Java to native code; the no-argument constructor calls native
 * initialize(), while the other stores a given nativePtr, and each state change goes straight to
 * the native method.
 */
package com.talrevia.mapsdk.net;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.LibraryLoader;

/**
 * <p>
 * Native interface to forward connectivity state changes.
 * </p>
 */
class NativeConnectivityListener implements ConnectivityListener {

    @Keep
    private boolean invalidated;

    @Keep
    private long nativePtr;

    static {
        // Loading the library here lets initialize() run in the no-argument constructor without a
        // link error.
        LibraryLoader.load();
    }

    public NativeConnectivityListener() {
        initialize();
    }

    @Keep
    public NativeConnectivityListener(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    @Keep
    public native void initialize();

    @Override
    @Keep
    public native void finalize();

    @Override
    public void onConnectivityStateChanged(boolean connected) {
        nativeOnConnectivityStateChanged(connected);
    }

    @Keep
    public native void nativeOnConnectivityStateChanged(boolean connected);
}
