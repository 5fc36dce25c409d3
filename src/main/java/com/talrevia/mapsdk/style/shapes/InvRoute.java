/*
 * Draws a route built from links and splits it at a progress ratio into a passed part and a
 * remaining part. Each InvRouteLink measures its own length in meters when its coords are set, and
 * setLinks sums these into routeDistance. setLinks, setPassRatio and the pass colour setters
 * rebuild drawnLinks through updatePassSegments, which recolours fully passed links, slices the
 * link holding the pass point, derives the pass position and heading, notifies an
 * OnRouteChangeListener of changes and sends the result to native code. Widths and pattern
 * settings are kept natively, and the width setters only re-send the current drawnLinks.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.geojson.GeoLine;
import com.talrevia.geojson.GeoPoint;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import geo.GeoMath;
import kotlin.jvm.internal.Intrinsics;

public final class InvRoute extends InvShape {
    @Keep
    public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

    @Keep
    public interface OnRouteChangeListener {

        /**
         * Receives the pass point, the heading at it and the passed distance in meters, which is
         * routeDistance times passRatio.
         */
        @Keep
        void onChangePassPosition(LatLng position, double bearing, double passDistance);
    }

    public static final class InvRouteLink {
        @Keep
        private @NonNull List<LatLng> coords;

        @Keep
        private int lineColor;

        @Keep
        private int strokeColor;

        /**
         * Length in meters, recomputed by setCoords and set nowhere else.
         */
        private double length = 0.0;

        /**
         * updatePassSegments flags every link it places in drawnLinks through setLinkPassed.
         */
        @Keep
        private boolean isPassedLink = false;

        @Keep
        public InvRouteLink(@NonNull List<LatLng> coords) {
            // Defaults to an opaque white line with an opaque black stroke.
            this(coords, 0xFFFFFFFF, 0xFF000000);
        }

        @Keep
        public InvRouteLink(@NonNull List<LatLng> coords, int lineColor) {
            this(coords, lineColor, 0xFF000000);
        }

        @Keep
        public InvRouteLink(@NonNull List<LatLng> coords,
                            int lineColor,
                            int strokeColor) {
            super();

            // Goes through setCoords so the length is measured at construction.
            setCoords(coords);

            this.lineColor = lineColor;
            this.strokeColor = strokeColor;
        }

        public static double getLinkLength(InvRouteLink link) {
            return link.length;
        }

        public static List getLinkCoords(InvRouteLink link) {
            return link.coords;
        }

        public static int getLinkLineColor(InvRouteLink link) {
            return link.lineColor;
        }

        public static int getLinkStrokeColor(InvRouteLink link) {
            return link.strokeColor;
        }

        /**
         * Returns the flag it was given.
         */
        public static boolean setLinkPassed(InvRouteLink link, boolean isPassedLink) {
            link.isPassedLink = isPassedLink;
            return isPassedLink;
        }

        @Keep
        public @NonNull List<LatLng> getCoords() {
            return coords;
        }

        @Keep
        public void setCoords(@NonNull List<LatLng> coords) {
            // Kept by reference, so editing that list afterwards changes coords without updating
            // length.
            this.coords = coords;

            double linkLength = 0.0;

            // A list with one point, or none, leaves length at 0.0.
            if (coords.size() > 1) {
                final List<GeoPoint> points = GeometryUtil.toGeoLine(coords).points;

                GeoPoint prePoint = points.get(0);

                for (int i = 1; i < points.size(); ++i) {
                    final GeoPoint curPoint = points.get(i);

                    // Adds up consecutive segment distances; three points 100 m apart give 200.
                    linkLength += GeoMath.distance(prePoint, curPoint, "meters");

                    prePoint = curPoint;
                }
            }

            length = linkLength;
        }

        @Keep
        public int getLineColor() {
            return lineColor;
        }

        @Keep
        public void setLineColor(int lineColor) {
            this.lineColor = lineColor;
        }

        @Keep
        public int getStrokeColor() {
            return strokeColor;
        }

        @Keep
        public void setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj)
                return true;
            if (obj == null || InvRouteLink.class != obj.getClass())
                return false;

            final InvRouteLink other = (InvRouteLink) obj;
            // Equality and hashCode look at the colours and coords only; length follows from
            // coords, and isPassedLink is ignored.
            if (lineColor != other.lineColor)
                return false;
            if (strokeColor != other.strokeColor)
                return false;
            if (!coords.equals(other.coords))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = coords.hashCode();
            result = result * 31 + lineColor;
            result = result * 31 + strokeColor;

            return result;
        }
    }

    /**
     * links holds what the caller set; drawnLinks holds the recoloured and split copies sent to
     * native code, rebuilt on each invalidating update.
     */
    private @NonNull List<InvRouteLink> links = Collections.emptyList();
    private List<InvRouteLink> drawnLinks = new ArrayList<>();

    private @Nullable OnRouteChangeListener routeChangeListener;

    /**
     * Last reported pass state: the position stays null until updatePassSegments first runs with
     * links present, and passRatio is kept within 0 to 1.
     */
    private LatLng passPosition;
    private double passRatio = 0.0;
    private double routeDistance = 0.0;
    private double passDistance = 0.0;

    private double passAngle = 0.0;
    /**
     * Both pass colours start at 0, which as an ARGB int is fully transparent.
     */
    private int passLineColor = 0;
    private int passStrokeColor = 0;

    @Nullable private InvImage patternImage = null;

    @Keep
    public InvRoute() {
        super();

        initialize();
    }

    @Keep
    public InvRoute(@NonNull List<InvRouteLink> links) {
        this();

        setLinks(links);
    }

    @Override
    public native void finalize();

    private void applyLinks(@NonNull List<InvRouteLink> links) {
        nativeSetLinks(links);
    }

    /**
     * True only when links is non-empty; updatePassSegments uses it to skip the rebuild, where
     * links.get(0) would otherwise fail on an empty list.
     */
    private boolean warnIfAttached() {
        final int leastSize = links.size();

        return (leastSize > 0);
    }

    @Keep
    public @NonNull List<InvRouteLink> getLinks() {
        return links;
    }

    @Keep
    public void setLinks(@NonNull List<InvRouteLink> links) {
        final String methodName = "InvRoute::setLinks";
        final int leastNumPoints = 1;
        GeometryUtil.checkLinks(methodName, leastNumPoints, links);

        // Kept by reference, like the coords inside each link.
        this.links = links;

        double routeDistance = 0.0;

        // Sums the stored link lengths; links of 120 m and 80 m give 200 m.
        for (InvRouteLink link : links)
            routeDistance += InvRouteLink.getLinkLength(link);

        this.routeDistance = routeDistance;

        // The current passRatio is applied right away, so a ratio set before new links carries
        // over to them.
        updatePassSegments(true);
    }

    @Override
    public void setMap(InaviMap map) {
        // Checks the links only when the map really changes.
        if (getMap() != map) {
            GeometryUtil.checkLinks("InvRoute::setMap", 1, links);
        }

        super.setMap(map);
    }

    private void updatePassSegments(boolean invalidate) {
        // When invalidate is false, or there are no links, drawnLinks is left as last built and
        // only re-sent below.
        if (invalidate && warnIfAttached()) {
            // With routeDistance 200 and passRatio 0.25 this is 50.
            final double passDistance = routeDistance * passRatio;

            // Stays the first link when passRatio is 0, so the pass point is then at the route
            // start.
            InvRouteLink passLink = links.get(0);

            ArrayList<InvRouteLink> passedLinks = new ArrayList<>();
            ArrayList<InvRouteLink> beforeLinks = new ArrayList<>();

            // passed distance inside passLink
            double cutDistance = 0.0;
            // distance from the route start to the current link
            double linkDistance = 0.0;

            for (InvRouteLink link : links) {
                // A link is touched only when the ratio is non-zero and passDistance lies strictly
                // past the link's start; a link starting exactly at passDistance goes to
                // beforeLinks untouched, with its own colours.
                if (passRatio != 0.0 && !(passDistance <= linkDistance)) {
                    // The pass point reached or passed this link's end, so the whole coord list is
                    // copied with the pass colours and cutDistance becomes the full link length.
                    if (passDistance >= InvRouteLink.getLinkLength(link) + linkDistance) {
                        cutDistance = InvRouteLink.getLinkLength(link);

                        passedLinks.add(new InvRouteLink(
                                InvRouteLink.getLinkCoords(link), passLineColor, passStrokeColor));
                    } else {
                        // The pass point falls inside this link, so the link is split at
                        // cutDistance: the head gets the pass colours and the tail keeps the
                        // link's colours. With links of 120 and 80 and passDistance 150, the first
                        // link is fully passed and the second is cut at 30, giving a passed slice
                        // from 0 to 30 and a remaining slice from 30 to 80.
                        cutDistance = passDistance - linkDistance;

                        ArrayList<LatLng> newCoords = GeometryUtil.lineSliceAlong(
                                InvRouteLink.getLinkCoords(link), 0.0, cutDistance);
                        passedLinks.add(new InvRouteLink(newCoords, passLineColor, passStrokeColor));

                        newCoords = GeometryUtil.lineSliceAlong(
                                InvRouteLink.getLinkCoords(link), cutDistance, InvRouteLink.getLinkLength(link));
                        beforeLinks.add(new InvRouteLink(
                                newCoords,
                                InvRouteLink.getLinkLineColor(link),
                                InvRouteLink.getLinkStrokeColor(link)));
                    }

                    // Ends as the last link the pass point reached; its cutDistance is used below.
                    passLink = link;
                } else {
                    beforeLinks.add(link);
                }

                // Start offset of the next link, measured on the original links, never on the
                // slices.
                linkDistance += InvRouteLink.getLinkLength(link);
            }

            // 기준점 ~ +-1 로 좁힌다.
            final boolean isLastCoords =
                    InvRouteLink.getLinkLength(passLink) == cutDistance;

            GeoLine line = GeometryUtil.toGeoLine(
                    InvRouteLink.getLinkCoords(passLink));

            final List<LatLng> coordinates;

            // Two points 1.0 apart along the line around the pass point give a direction: at a
            // link's end the probe steps back, elsewhere it steps forward, so both points stay on
            // the line.
            if (isLastCoords) {
                final GeoPoint p1 = GeoMath.pointAlongLine(line, cutDistance - 1.0);
                final GeoPoint p2 = GeoMath.pointAlongLine(line, cutDistance);

                coordinates = Arrays.asList(
                        new LatLng(p1.latitude(), p1.longitude()),
                        new LatLng(p2.latitude(), p2.longitude()));
            } else {
                final GeoPoint p1 = GeoMath.pointAlongLine(line, cutDistance);
                final GeoPoint p2 = GeoMath.pointAlongLine(line, cutDistance + 1.0);

                coordinates = Arrays.asList(
                        new LatLng(p1.latitude(), p1.longitude()),
                        new LatLng(p2.latitude(), p2.longitude()));
            }

            if (coordinates != null) {
                final LatLng from = coordinates.get(0);
                final LatLng to = coordinates.get(1);
                // The bearing is taken from to back to from and shifted by 180, which turns it
                // into the direction from from toward to.
                final double bearing = GeoMath.bearing(
                        GeoPoint.fromLngLat(to.longitude, to.latitude),
                        GeoPoint.fromLngLat(from.longitude, from.latitude)
                ) - 180.0;

                // Both branches pass the cut point itself. The bearing falls back to 0 when the
                // probe points coincide, as on a zero-length link, and without forceFire the
                // listener hears only actual changes.
                updatePassPosition(isLastCoords ? to : from,
                        from.equals(to) ? 0.0 : bearing,
                        passDistance,
                        false);
            }

            // Passed links come first and remaining ones after, each flagged accordingly before
            // the list goes to native code.
            drawnLinks.clear();

            for (InvRouteLink link : passedLinks) {
                InvRouteLink.setLinkPassed(link, true);
            }

            drawnLinks.addAll(passedLinks);

            for (InvRouteLink link : beforeLinks)
                InvRouteLink.setLinkPassed(link, false);

            drawnLinks.addAll(beforeLinks);
        }
        
        // Runs on every call, so width changes re-send the existing links without rebuilding them.
        applyLinks(drawnLinks);
    }

    @Keep
    public @Nullable OnRouteChangeListener getOnRouteChangeListener() {
        return routeChangeListener;
    }

    @Keep
    public void setOnRouteChangeListener(@Nullable OnRouteChangeListener listener) {
        // A new listener is called at once with the current state, even if nothing changed, and
        // passPosition can still be null then.
        routeChangeListener = listener;

        if (routeChangeListener != null) {
            updatePassPosition(passPosition, passAngle, passDistance, true);
        }
    }

    private void updatePassPosition(@Nullable LatLng position, double bearing, double passDistance,
                                    boolean forceFire) {
        boolean updateRequested = false;

        // Intrinsics.areEqual compares null-safely; a change in position, angle or distance marks
        // an update.
        if (!Intrinsics.areEqual(this.passPosition, position)) {
            this.passPosition = position;

            updateRequested = true;
        }

        if (this.passAngle != bearing) {
            this.passAngle = bearing;

            updateRequested = true;
        }

        if (this.passDistance != passDistance) {
            this.passDistance = passDistance;

            updateRequested = true;
        }

        if (routeChangeListener != null && (updateRequested || forceFire)) {
            routeChangeListener.onChangePassPosition(this.passPosition, passAngle, this.passDistance);
        }
    }

    @Keep
    public double getRouteDistance() {
        return routeDistance;
    }

    @Keep
    public double getPassAngle() {
        return passAngle;
    }

    @Keep
    public double getPassDistance() {
        return passDistance;
    }

    @Keep
    public @Nullable LatLng getPassPosition() {
        return passPosition;
    }

    @Keep
    public double getPassRatio() {
        return passRatio;
    }

    @Keep
    public void setPassRatio(double ratio) {
        GeometryUtil.checkValidDouble("InvRoute::setPassRatio", ratio);

        // Clamped after validation, so -0.5 becomes 0 and 1.3 becomes 1.
        passRatio = ratio < 0.0 ? 0.0 : (ratio > 1.0 ? 1.0 : ratio);

        updatePassSegments(true);
    }

    @Keep
    public int getPassLineColor() {
        return passLineColor;
    }

    @Keep
    public void setPassLineColor(@ColorInt int color) {
        // Rebuilds so the passed parts pick up the new colour; setPassStrokeColor does the same.
        passLineColor = color;

        updatePassSegments(true);
    }

    @Keep
    public int getPassStrokeColor() {
        return passStrokeColor;
    }

    @Keep
    public void setPassStrokeColor(@ColorInt int color) {
        passStrokeColor = color;

        updatePassSegments(true);
    }

    @Keep
    public int getLineWidth() {
        // The native float width is truncated, so 4.9 reads as 4.
        return (int) nativeGetLineWidth();
    }

    @Keep
    public void setLineWidth(int width) {
        nativeSetLineWidth(width);

        updatePassSegments(false);
    }

    @Keep
    public int getStrokeWidth() {
        return (int) nativeGetStrokeWidth();
    }

    @Keep
    public void setStrokeWidth(int width) {
        nativeSetStrokeWidth(width);

        updatePassSegments(false);
    }

    @Keep
    public @Nullable InvImage getPatternImage() {
        return patternImage;
    }

    @Keep
    public void setPatternImage(@Nullable InvImage patternImage) {
        // An equal image, or a repeated null, skips the native call.
        if (!Intrinsics.areEqual(this.patternImage, patternImage)) {
            this.patternImage = patternImage;

            nativeSetPattern(patternImage);
        }
    }

    @Keep
    public float getPatternScale() {
        return nativeGetPatternScale();
    }

    @Keep
    public void setPatternScale(float scale) {
        nativeSetPatternScale(scale);
    }

    @Keep
    public int getPatternMargin() {
        return nativeGetPatternMargin();
    }

    @Keep
    public void setPatternMargin(int margin) {
        nativeSetPatternMargin(margin);
    }

    private native void initialize();

    private native void nativeSetLinks(@NonNull List<InvRouteLink> links);

    private native float nativeGetLineWidth();

    private native void nativeSetLineWidth(float width);

    private native float nativeGetStrokeWidth();

    private native void nativeSetStrokeWidth(float width);

    private native void nativeSetPattern(@Nullable InvImage image);

    private native float nativeGetPatternScale();

    private native void nativeSetPatternScale(float scale);

    private native int nativeGetPatternMargin();

    private native void nativeSetPatternMargin(int margin);
}
