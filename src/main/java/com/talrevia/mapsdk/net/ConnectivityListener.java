package com.talrevia.mapsdk.net;

/**
 * Receives connectivity state changes.
 */
public interface ConnectivityListener {
    /**
     * connected carries the new state after each change.
     */
    void onConnectivityStateChanged(boolean connected);
}
