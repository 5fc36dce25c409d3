// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: a marker with its
// position, icon and caption kept in Java.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private OverlayImage icon;
    private String captionText = "";

    public Marker() {
    }

    public Marker(LatLng position) {
        this.position = position;
    }

    public Marker(LatLng position, OverlayImage icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public OverlayImage getIcon() {
        return icon;
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText == null ? "" : captionText;
    }
}
