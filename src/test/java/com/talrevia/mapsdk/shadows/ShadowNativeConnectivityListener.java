package com.talrevia.mapsdk.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the map SDK's native engine behind NativeConnectivityListener (the engine library
 * is not shipped): the engine's side keeps the last connectivity state it was told.
 */
@Implements(className = "com.talrevia.mapsdk.net.NativeConnectivityListener", isInAndroidSdk = false)
public class ShadowNativeConnectivityListener {
    private Boolean connected;

    @Implementation
    protected void nativeOnConnectivityStateChanged(boolean connected) {
        this.connected = connected;
    }

    /** The state the engine was last told, or null before any. */
    public Boolean getConnected() {
        return connected;
    }
}
