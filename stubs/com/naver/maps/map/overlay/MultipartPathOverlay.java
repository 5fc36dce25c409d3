// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: a path in parts, each
// part with its own points and colours, kept in Java.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MultipartPathOverlay extends Overlay {
    private List<List<LatLng>> coordParts = Collections.emptyList();
    private List<ColorPart> colorParts = Collections.emptyList();
    private int width = 5;

    public List<List<LatLng>> getCoordParts() {
        return coordParts;
    }

    public void setCoordParts(List<List<LatLng>> coordParts) {
        List<List<LatLng>> copy = new ArrayList<>();
        for (List<LatLng> part : coordParts) {
            copy.add(Collections.unmodifiableList(new ArrayList<>(part)));
        }
        this.coordParts = Collections.unmodifiableList(copy);
    }

    public List<ColorPart> getColorParts() {
        return colorParts;
    }

    public void setColorParts(List<ColorPart> colorParts) {
        this.colorParts = Collections.unmodifiableList(new ArrayList<>(colorParts));
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** The colours of one part: line and outline, before and after the passed point. */
    public static final class ColorPart {
        private final int color;
        private final int outlineColor;
        private final int passedColor;
        private final int passedOutlineColor;

        public ColorPart(int color, int outlineColor, int passedColor, int passedOutlineColor) {
            this.color = color;
            this.outlineColor = outlineColor;
            this.passedColor = passedColor;
            this.passedOutlineColor = passedOutlineColor;
        }

        public int getColor() {
            return color;
        }

        public int getOutlineColor() {
            return outlineColor;
        }

        public int getPassedColor() {
            return passedColor;
        }

        public int getPassedOutlineColor() {
            return passedOutlineColor;
        }
    }
}
