// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: told when the
// map's tracking mode changes (by the app or by the map itself).
package com.talrevia.mapsdk.maps;

public interface OnUserTrackingModeChangedListener {
    void onTrackingModeChanged(UserTrackingMode userTrackingMode);
}
