// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: the SDK's source of
// device locations for the map (activated while the tracking mode is not None).
package com.naver.maps.map;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
