// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: the map's view is a
// plain FrameLayout holding the NaverMap state; it draws nothing but its background.
package com.naver.maps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final NaverMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new NaverMap(this);
    }

    /** The callback runs on the main thread once the map is ready, never inside this call. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    public void onDestroy() {
        map.onDestroy();
    }
}
