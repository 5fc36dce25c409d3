/*
 * Keeps the map's user-location marker, a native-backed shape whose position, bearing, scale,
 * accuracy circle and visibility are forwarded to native methods. It holds one image per
 * user-tracking mode. A listener registered on the map swaps the shown image and the north-facing
 * flag on every mode change, and resets the native position when the mode becomes None. Each image
 * is added to the map's ImageRegistry before the shape receives it, which only works once the
 * shape has a map, so attachToMap sets the map first and then pushes the default image. The last
 * mode seen is cached so that each setImage* method repaints only while its own mode is active.
 */
package com.talrevia.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.Keep;
import androidx.core.util.ObjectsCompat;

import herodv.melneren.driver.mobileapp.R;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.style.shapes.InvImage;
import com.talrevia.mapsdk.style.shapes.InvShape;
import com.talrevia.mapsdk.utils.GeometryUtil;

import java.io.IOException;

public final class LocationIcon {
    @Keep
    public static final int DEFAULT_CIRCLE_RADIUS = 24;

    @Keep
    public static final int DEFAULT_GLOBAL_Z_INDEX = 2000;

    @Keep
    public static final InvImage DEFAULT_IMAGE = new InvImage(R.drawable.inv_default_location_icon);

    @Keep
    public static final InvImage DEFAULT_IMAGE_TRACKING
            = new InvImage(R.drawable.inv_default_location_icon_tracking);

    @Keep
    public static final InvImage DEFAULT_IMAGE_TRACKING_COMPASS
            = new InvImage(R.drawable.inv_default_location_icon_tracking_compass);

    /**
     * Alpha 30 out of 255 makes the circle about 12% opaque (30 / 255 ≈ 0.118) in the red tone
     * given by the other three channels.
     */
    @Keep
    public static final int DEFAULT_CIRCLE_COLOR = Color.argb(30, 227, 39, 70);

    /**
     * Every getter and setter on this class delegates here; the shape is created once with the
     * icon, so its native state lives as long as this object.
     */
    private LocationIcon.InvLocationIcon iconShape = new LocationIcon.InvLocationIcon();

    private InvImage image;

    private InvImage imageTracking;

    private InvImage imageTrackingCompass;

    /**
     * Starts as None and is changed only by the listener; the setImage* methods compare against it
     * to decide whether to repaint.
     */
    private UserTrackingMode trackingMode;

    /**
     * setMap adds and removes this same instance, so it must stay one fixed object for removal to
     * match the earlier registration.
     */
    private OnUserTrackingModeChangedListener trackingModeListener =
            new OnUserTrackingModeChangedListener() {
                @Override
                public void onTrackingModeChanged(UserTrackingMode mode) {
                    // For None the position is reset before the image changes, so the marker is
                    // not left at its last tracked location.
                    if (mode == UserTrackingMode.None) {
                        LocationIcon.this.resetPosition();
                    }

                    // Only the compass mode passes true to the native GPS-facing-north flag.
                    boolean shouldReverse = true;
                    InvImage newImage = null;
                    // Tracking shows imageTracking, TrackingCompass shows imageTrackingCompass,
                    // and any other mode, including None, falls back to image.
                    switch (mode) {
                        case Tracking:
                            newImage = LocationIcon.this.imageTracking;
                            LocationIcon.this.updateImage(newImage);
                            shouldReverse = false;
                            break;

                        case TrackingCompass:
                            newImage = LocationIcon.this.imageTrackingCompass;
                            LocationIcon.this.updateImage(newImage);
                            break;

                        default:
                            newImage = LocationIcon.this.image;
                            LocationIcon.this.updateImage(newImage);
                            shouldReverse = false;
                    }

                    LocationIcon.this.setGpsFacingNorth(shouldReverse);
                    // The mode is recorded last, after the image and flag have been applied, so
                    // later setImage* calls compare against the mode now shown.
                    LocationIcon.this.setTrackingMode(mode);
                }
            };

    @Keep
    public LocationIcon() {
        image = DEFAULT_IMAGE;
        imageTracking = DEFAULT_IMAGE_TRACKING;
        imageTrackingCompass = DEFAULT_IMAGE_TRACKING_COMPASS;
        trackingMode = UserTrackingMode.None;
    }

    @Keep
    public float getBearing() {
        return iconShape.getAngle();
    }

    @Keep
    public int getCircleColor() {
        return iconShape.getCircleColor2();
    }

    @Keep
    public int getCircleRadius() {
        return iconShape.getCircleRadius2();
    }

    @Keep
    public int getGlobalZIndex() {
        return iconShape.getGlobalZIndex();
    }

    @Keep
    public InvImage getImage() {
        return image;
    }

    @Keep
    public InvImage getImageTracking() {
        return imageTracking;
    }

    @Keep
    public InvImage getImageTrackingCompass() {
        return imageTrackingCompass;
    }

    @Keep
    public InvShape.OnClickListener getOnClickListener() {
        return iconShape.getOnClickListener();
    }

    @Keep
    public LatLng getPosition() {
        return iconShape.getPosition();
    }

    @Keep
    public float getScale() {
        return iconShape.getIconScale();
    }

    @Keep
    public boolean isVisible() {
        return iconShape.isVisible();
    }

    @Keep
    public void setBearing(float bearing) {
        iconShape.setAngle(bearing);
    }

    @Keep
    public void setCircleColor(int circleColor2) {
        iconShape.setCircleColor2(circleColor2);
    }

    @Keep
    public void setCircleRadius(int circleRadius2) {
        iconShape.setCircleRadius2(circleRadius2);
    }

    @Keep
    public void setGlobalZIndex(int z) {
        iconShape.setGlobalZIndex(z);
    }


    @Keep
    public void setImage(InvImage image) {
        // The field is stored whatever the mode, so an image set while Tracking (for example) only
        // takes effect when the listener later switches back to None.
        if (trackingMode == UserTrackingMode.None) {
            updateImage(image);
        }

        this.image = image;
    }

    @Keep
    public void setImageTracking(InvImage imageTracking) {
        if (trackingMode == UserTrackingMode.Tracking) {
            updateImage(imageTracking);
        }

        this.imageTracking = imageTracking;
    }

    @Keep
    public void setImageTrackingCompass(InvImage imageTrackingCompass) {
        if (trackingMode == UserTrackingMode.TrackingCompass) {
            updateImage(imageTrackingCompass);
        }

        this.imageTrackingCompass = imageTrackingCompass;
    }

    @Keep
    public void setOnClickListener(InvShape.OnClickListener listener) {
        iconShape.setOnClickListener(listener);
    }

    @Keep
    public void setPosition(LatLng position) {
        // The position is checked by GeometryUtil.checkLatLng, tagged with this method name,
        // before it reaches native code.
        GeometryUtil.checkLatLng("LocationIcon::setPosition", position);

        iconShape.setPosition2(position);
    }

    @Keep
    public void setScale(float scale) {
        iconShape.setIconScale(scale);
    }

    @Keep
    public void setVisible(boolean visible) {
        iconShape.setVisible(visible);
    }

    private void resetPosition() {
        iconShape.resetPosition();
    }

    public void attachToMap(InaviMap map) {
        // An early return keeps a second call from adding the mode listener twice or pushing the
        // image again.
        if (isAttached()) {
            return;
        }

        // The map must be set before updateImage, because registerImage reads the shape's map and
        // skips registration while it is null.
        this.setMap(map);
        updateImage(this.image);
    }

    public void setMap(final InaviMap map) {
        // A non-null map gains the mode listener; null means detach, so the listener is removed
        // from the map the shape still reports before iconShape.setMap(null) runs.
        if (map != null) {
            map.addOnUserTrackingModeChangedListener(trackingModeListener);
        } else {
            InaviMap currentMap = iconShape.getMap();
            if (currentMap != null) {
                currentMap.removeOnUserTrackingModeChangedListener(trackingModeListener);
            }
        }

        iconShape.setMap(map);
    }

    private void setTrackingMode(UserTrackingMode mode) {
        LocationIcon.this.trackingMode = mode;
    }

    /**
     * Registration comes first so the bitmap is in the registry by the time the native shape
     * receives the image id.
     */
    private void updateImage(InvImage image) {
        registerImage(image);
        iconShape.setImage2(image);
    }

    // Adds the image's bitmap to the map's registry when it is not there yet.
    private void registerImage(InvImage image) {
        // A null image, a missing map or a missing registry skips registration, but updateImage
        // still hands the image to the shape.
        if (image == null) {
            return;
        }

        InaviMap map = iconShape.getMap();
        if (map == null) {
            return;
        }

        ImageRegistry registry = map.getImageRegistry();
        if (registry == null) {
            return;
        }

        // Looking up the id first avoids decoding the bitmap again for an image already
        // registered, for example when modes switch back and forth.
        if (registry.getImage(image.getId()) == null) {
            try {
                Bitmap bitmap = image.getBitmap(map.getContext());
                // A null bitmap or an IOException leaves the registry unchanged; the exception is
                // only printed.
                if (bitmap != null) {
                    registry.addImage(image.getId(), bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void setGpsFacingNorth(boolean gpsFacingNorth) {
        iconShape.setGpsFacingNorth(gpsFacingNorth);
    }

    public boolean isAttached() {
        return iconShape.isAttached();
    }

    /**
     * Thin JNI wrapper: the constructor runs native initialize and finalize is native. The only
     * state kept in Java is the last image, which is used to skip redundant native calls.
     */
    public static final class InvLocationIcon extends InvShape {
        private InvImage image;

        @Keep
        public InvLocationIcon() {
            initialize();
        }

        public LatLng getPosition() {
            return nativeGetPosition();
        }

        public void resetPosition() {
            nativeResetPosition();
        }

        @Override
        public native void finalize();

        public float getAngle() {
            return nativeGetAngle();
        }

        public float getIconScale() {
            return nativeGetIconScale();
        }

        public int getCircleRadius2() {
            return nativeGetCircleRadius();
        }

        public int getCircleColor2() {
            return nativeGetCircleColor();
        }

        public void setAngle(float angle) {
            nativeSetAngle(angle);
        }

        public void setIconScale(float iconScale) {
            nativeSetIconScale(iconScale);
        }

        public void setCircleRadius2(int radius) {
            nativeSetCircleRadius(radius);
        }

        public void setCircleColor2(int color) {
            nativeSetCircleColor(color);
        }

        public void setPosition2(LatLng position) {
            // The LatLng is split into two doubles for native code; the getter gets a whole LatLng
            // back from nativeGetPosition.
            nativeSetPosition(position.latitude, position.longitude);
        }

        private native float nativeGetAngle();

        private native float nativeGetIconScale();

        private native int nativeGetCircleRadius();

        private native int nativeGetCircleColor();

        private native LatLng nativeGetPosition();

        private native void nativeResetPosition();

        private native void nativeSetAngle(float angle);

        private native void nativeSetIconScale(float iconScale);

        private native void nativeSetCircleRadius(int radius);

        private native void nativeSetCircleColor(int color);

        private native void nativeSetGpsFacingNorth(boolean gpsFacingNorth);

        private native void nativeSetImage(InvImage image);

        private native void nativeSetPosition(double latitude, double longitude);

        public void setGpsFacingNorth(boolean gpsFacingNorth) {
            nativeSetGpsFacingNorth(gpsFacingNorth);
        }

        public void setImage2(InvImage image) {
            // ObjectsCompat.equals treats two nulls as equal, so setting the same image twice, or
            // null when none is set, never reaches native code.
            if (!ObjectsCompat.equals(this.image, image)) {
                this.image = image;
                nativeSetImage(image);
            }
        }

        private native void initialize();
    }
}
