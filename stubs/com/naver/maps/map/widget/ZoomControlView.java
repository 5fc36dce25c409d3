// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: the zoom control is a
// plain LinearLayout bound to a map; zooming goes through CameraUpdate.zoomIn/zoomOut.
package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.naver.maps.map.NaverMap;

public class ZoomControlView extends LinearLayout {
    private NaverMap map;

    public ZoomControlView(Context context) {
        super(context);
    }

    public ZoomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        this.map = map;
    }
}
