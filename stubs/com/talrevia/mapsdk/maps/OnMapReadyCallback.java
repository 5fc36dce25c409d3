// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: called once
// the map of an InvMapFragment is ready.
package com.talrevia.mapsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(InaviMap inaviMap);
}
