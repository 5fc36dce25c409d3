// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: a polyline with its
// points, width, colour and cap kept in Java.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOverlay extends Overlay {
    private List<LatLng> coords = Collections.emptyList();
    private int width = 5;
    private int color = 0xff000000;
    private LineCap capType = LineCap.Round;

    public List<LatLng> getCoords() {
        return coords;
    }

    public void setCoords(List<LatLng> coords) {
        this.coords = Collections.unmodifiableList(new ArrayList<>(coords));
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public LineCap getCapType() {
        return capType;
    }

    public void setCapType(LineCap capType) {
        this.capType = capType;
    }

    public enum LineCap {
        Round, Butt, Square
    }
}
