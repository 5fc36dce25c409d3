// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: called once the map
// of a MapFragment/MapView is ready.
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
