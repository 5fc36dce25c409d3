/*
 * Draws several coordinate lists, each with its own colour, as one shape whose join, cap, width
 * and dash pattern apply to every line. The line list is checked by GeometryUtil.checkLines, kept
 * on the Java side for getLines and pushed to native code. Every style value lives only on the
 * native side and is read back from there. Native setup runs in the constructor before any setter
 * touches native state.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.util.Collections;
import java.util.List;

@Deprecated
public final class InvMultiLine extends InvShape {
    @Keep
    public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

    /**
     * Starts as an empty list, so getLines returns empty until setLines runs, and setMap checks
     * this same list when the shape moves to another map.
     */
    private List<InvLine> lines = Collections.emptyList();

    @Deprecated
    public static final class InvLine {

        @Keep
        private final @NonNull List<LatLng> coords;

        @Keep
        private int lineColor;

        @Keep
        public InvLine(@NonNull List<LatLng> coords) {
            // Defaults to opaque black, 0xFF000000 in ARGB.
            this(coords, 0xFF000000);
        }

        @Keep
        public InvLine(@NonNull List<LatLng> coords, int lineColor) {
            super();

            // The caller's list is kept as is, not copied, so later edits to it show through
            // getCoords, equals and hashCode.
            this.coords = coords;
            this.lineColor = lineColor;
        }

        @Keep
        public @NonNull List<LatLng> getCoords() {
            return coords;
        }

        @Keep
        public int getLineColor() {
            return lineColor;
        }

        @Keep
        public void setLineColor(int lineColor) {
            this.lineColor = lineColor;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj)
                return true;
            if (obj == null || InvLine.class != obj.getClass())
                return false;

            final InvLine other = (InvLine) obj;
            if (lineColor != other.lineColor)
                return false;
            if (!coords.equals(other.coords))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            return coords.hashCode() * 31 + lineColor;
        }
    }

    @Keep
    public InvMultiLine() {
        super();

        // Native setup comes before setLines in the list constructor, since setLines forwards the
        // lines to native state.
        initialize();
    }

    @Keep
    public InvMultiLine(@NonNull List<InvLine> lines) {
        this();

        setLines(lines);
    }

    @Override
    public native void finalize();

    @Override
    public void setMap(InaviMap map) {
        // Checks for at least one point per line only when the map really changes; setting the
        // same map again skips the check.
        if (getMap() != map) {
            GeometryUtil.checkLines("InvMultiLine::setMap", 1, lines);
        }

        super.setMap(map);
    }

    @Keep
    public @NonNull List<InvLine> getLines() {
        return lines;
    }

    @Keep
    public void setLines(@NonNull List<InvLine> lines) {
        final String methodName = "InvMuLtiLine::setLines";
        final int leastNumPoints = 1;
        GeometryUtil.checkLines(methodName, leastNumPoints, lines);

        // Stored by reference, unlike the copies InvPolygon and InvPolyline keep.
        this.lines = lines;

        nativeSetLines(lines);
    }

    @Keep
    public InvPolyline.LineJoin getJoinType() {
        // Native code returns an ordinal into InvPolyline.LineJoin, so 0 is Miter, 1 Bevel and 2
        // Round; a value outside that range throws ArrayIndexOutOfBoundsException.
        return InvPolyline.LineJoin.values()[nativeGetJointType()];
    }

    @Keep
    public void setJoinType(InvPolyline.LineJoin join) {
        nativeSetJointType(join.ordinal());
    }

    @Keep
    public InvPolyline.LineCap getCapType() {
        return InvPolyline.LineCap.values()[nativeGetCapType()];
    }

    @Keep
    public void setCapType(InvPolyline.LineCap cap) {
        nativeSetCapType(cap.ordinal());
    }

    @Keep
    public int getWidth() {
        // The native width is a float and the cast truncates, so 3.7 is returned as 3.
        return (int) nativeGetLineWidth();
    }

    @Keep
    public void setWidth(int width) {
        nativeSetLineWidth(width);
    }

    @Keep
    public int[] getPattern() {
        return nativeGetPattern();
    }

    @Keep
    public void setPattern(@NonNull int... pattern) {
        // Arrays of length 0 or 1 throw IllegalArgumentException; length 2 and above go to native
        // code unchanged.
        if (pattern.length < 2)
            throw new IllegalArgumentException("pattern must be greater than 2");

        nativeSetPattern(pattern);
    }

    private native void initialize();

    private native void nativeSetLines(@NonNull List<InvLine> lines);

    private native int nativeGetCapType();

    private native void nativeSetCapType(int type);

    private native int nativeGetJointType();

    private native void nativeSetJointType(int type);

    private native float nativeGetLineWidth();

    private native void nativeSetLineWidth(float width);

    private native int[] nativeGetPattern();

    private native void nativeSetPattern(@NonNull int[] pattern);
}
