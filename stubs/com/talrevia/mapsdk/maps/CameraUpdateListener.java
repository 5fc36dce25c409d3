// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: what the map
// tells a camera update when its move is cancelled or finished.
package com.talrevia.mapsdk.maps;

public interface CameraUpdateListener {
    void onCancel();

    void onFinish();
}
