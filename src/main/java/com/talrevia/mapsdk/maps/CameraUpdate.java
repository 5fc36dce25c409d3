package com.talrevia.mapsdk.maps;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.log.Logger;

import java.util.Arrays;

/**
 * Describes an update to a map camera.
 *
 * <i>This class defines additional animation and cancellation behaviors.</i>
 */
public abstract class CameraUpdate {

  /**
   * The reason that the camera is moving due to a gesture.
   */
  @Keep
  public static final int UPDATE_REASON_GESTURE = -1;
  /**
   * The reason that the camera is moving due to UI control.
   */
  @Keep
  public static final int UPDATE_REASON_CONTROL = -2;
  /**
   * The reason that the camera is moving due to location changed.
   */
  @Keep
  public static final int UPDATE_REASON_LOCATION_CHANGED = -3;
  /**
   * Default reason. The gesture, control and location reasons are all negative, so they never
   * collide with it.
   */
  @Keep
  public static final int UPDATE_REASON_NONE = 0;

  /**
   * Get the animation type for the camera position transition.
   *
   * @return the animation type for the camera position transition
   */
  @Keep
  public CameraAnimationType getAnimationType() {
    return animationType;
  }

  /**
   * Get the duration of the animation, if used.
   *
   * @return the duration of the animation, if used
   */
  @Keep
  public long getDurationMs() {
    return durationMs;
  }

  /**
   * Returns the reason to change the camera.
   *
   * @return camera change reason
   */
  @Keep
  public int getReason() {
    return reason;
  }

  /**
   * Set the animation type of the change.
   * <p>
   * When not used, {@link CameraAnimationType#None} is used for a direct move.
   * </p>
   *
   * @param animationType type of animation
   * @return CameraUpdate object
   */
  @Keep
  public CameraUpdate setAnimationType(CameraAnimationType animationType) {
    this.animationType = animationType;
    return this;
  }

  /**
   * Set the callback to be invoked when the animation is cancelled.
   *
   * @param cancelCallback callback to be invoked
   * @return CameraUpdate object
   */
  @Keep
  public CameraUpdate setCancelCallback(CancelCallback cancelCallback) {
    this.cancelCallback = cancelCallback;
    return this;
  }
  
  /**
   * Set the camera motion duration in milliseconds.
   * <p>
   * When not used, the default is 300 milliseconds.
   * </p>
   * 
   * @param durationMs duration in milliseconds
   * @return CameraUpdate object
   */
  @Keep
  public CameraUpdate setDurationMs(long durationMs) {
    this.durationMs = durationMs;
    return this;
  }

  /**
   * Set the finish callback to be invoked when the animation has been completed.
   *
   * @param finishCallback callback to be invoked
   * @return CameraUpdate object
   */
  @Keep
  public CameraUpdate setFinishCallback(FinishCallback finishCallback) {
    this.finishCallback = finishCallback;
    return this;
  }

  /**
   * Set the reason to change the camera.
   *
   * @param reason camera change reason
   * @return CameraUpdate object
   */
  @Keep
  public CameraUpdate setReason(int reason) {
    this.reason = reason;
    return this;
  }

  /**
   * Utility for the underlying camera position described by the update.
   *
   * @param map the map
   */
  @Nullable
  public abstract CameraPosition toCameraPosition(InaviMap map);

  /**
   * Returns an update that moves the camera to the given camera position.
   *
   * @param cameraPosition The new camera position.
   * @return The CameraUpdate for moving the camera to the given camera position.
   */
  @Keep
  public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
    // The anonymous update ignores the map argument. It returns null when the target is null,
    // invalid or outside latitude -90..90. Any padding on the given position is discarded.
    return new CameraUpdate() {
      @Nullable
      @Override
      public CameraPosition toCameraPosition(InaviMap map) {
        if (!isValidTarget(cameraPosition.target)) {
          return null;
        }
        // The cast selects the double[] overload of padding for the null literal.
        return new CameraPositionBuilder(cameraPosition).padding((double[]) null).build();
      }
    };
  }

  @Nullable
  private CancelCallback cancelCallback;

  /**
   * The callback fields are read when the event fires, not when the listener is created. Callbacks
   * set after the update has been handed over still run, and unset ones are skipped.
   */
  private CameraUpdateListener listener = new CameraUpdateListener() {
    @Override
    public void onCancel() {
      if (cancelCallback != null) {
        cancelCallback.onCameraUpdateCancel();
      }
    }

    @Override
    public void onFinish() {
      if (finishCallback != null) {
        finishCallback.onCameraUpdateFinish();
      }
    }
  };

  private FinishCallback finishCallback;

  private CameraAnimationType animationType = CameraAnimationType.None;

  /**
   * Default duration of 300 ms, as stated on setDurationMs.
   */
  private long durationMs = 300;

  private int reason = UPDATE_REASON_NONE;

  /**
   * Returns the same listener instance for the whole life of this update.
   */
  public CameraUpdateListener getListener() {
    return listener;
  }

  /**
   * Set the animation type of the change.
   * <p>
   * When not used, {@link CameraAnimationType#None} is used for a direct move.
   * </p>
   * @param animationType type of animation
   * @param durationMs  duration of animation in milliseconds
   * @return CameraUpdate object
   */
  @Keep
  public CameraUpdate setAnimationType(CameraAnimationType animationType, long durationMs) {
    // Sets both values in one call; this is equivalent to calling setAnimationType and then
    // setDurationMs.
    this.animationType = animationType;
    this.durationMs = durationMs;
    return this;
  }

  /**
   * Returns an update that changes the bearing.
   *
   * @param bearing New bearing value in degrees.
   * @return The CameraUpdate for changing the bearing.
   */
  @Keep
  public static CameraUpdate bearingTo(double bearing) {
    // Like the other single-value factories, this wraps a fresh builder in a BuilderUpdate. It is
    // resolved against the camera only when toCameraPosition runs.
    return from(new CameraUpdateBuilder().bearingTo(bearing));
  }

  /**
   * Get a camera update to change the camera center such that a given {@link LatLngBounds} is
   * centered and zoomed to fit in the view.
   *
   * @param bounds The new bounds in latitude/longitude.
   * @return The camera update for fitting a camera to a given latitude/longitude boundary.
   */
  @Keep
  public static CameraUpdate fitBounds(LatLngBounds bounds) {
    // Equivalent to zero padding on all four sides.
    return fitBounds(bounds, 0);
  }

  /**
   * Get a camera update to change the camera center such that a given {@link LatLngBounds} is
   * centered and zoomed to fit in the view.
   *
   * @param bounds The new bounds in latitude/longitude.
   * @param padding The number of pixels to use as padding.
   * @return The CameraUpdate for fitting a camera to a given latitude/longitude boundary with
   *         padding.
   */
  @Keep
  public static CameraUpdate fitBounds(LatLngBounds bounds, int padding) {
    return fitBounds(bounds, padding, padding, padding, padding);
  }

  /**
   * Get a camera update to change the camera center such that a given {@link LatLngBounds} is
   * centered and zoomed to fit in the view.
   *
   * @param bounds The new bounds in latitude/longitude.
   * @param top The number of pixels to use as top padding.
   * @param right The number of pixels to use as right padding.
   * @param bottom The number of pixels to use as bottom padding.
   * @param left The number of pixels to use as left padding.
   * @return The CameraUpdate for fitting a camera to a given latitude/longitude boundary with
   *         padding.
   */
  @Keep
  public static CameraUpdate fitBounds(LatLngBounds bounds, int top, int right, int bottom,
                                       int left) {
    // Padding is stored in the order top, right, bottom, left.
    return new BoundsUpdate(bounds, top, right, bottom, left);
  }

  /**
   * Returns the builder for constructing a camera update.
   *
   * @param builder The CameraUpdateBuilder for building the new camera update.
   * @return The CameraUpdate for moving the camera according to the builder.
   */
  @Keep
  public static CameraUpdate from(CameraUpdateBuilder builder) {
    return new BuilderUpdate(builder);
  }

  /**
   * Returns an update that changes the center of the map to the specified {@link LatLng}.
   *
   * @param target The new center of the map.
   * @return The CameraUpdate for moving the camera to a given latitude/longitude coordinate.
   */
  @Keep
  public static CameraUpdate targetTo(LatLng target) {
    return from(new CameraUpdateBuilder().targetTo(target));
  }

  /**
   * Returns an update that changes the center of the map to a given {@link LatLng} at the given
   * zoom level.
   *
   * @param target The new center of the map.
   * @param zoom The new zoom level of the map.
   * @return The CameraUpdate for moving the camera to a given latitude/longitude coordinate.
   */
  @Keep
  public static CameraUpdate targetTo(LatLng target, double zoom) {
    return from(new CameraUpdateBuilder().targetTo(target).zoomTo(zoom));
  }

  /**
   * Returns an update that changes the tilt.
   *
   * @param tilt New tilt value in degrees.
   * @return The CameraUpdate for changing the tilt.
   */
  @Keep
  public static CameraUpdate tiltTo(double tilt) {
    return from(new CameraUpdateBuilder().tiltTo(tilt));
  }

  /**
   * Returns an update that modifies the zoom by a given amount.
   *
   * @param zoomDelta The difference between the current zoom level and the desired new zoom level.
   * @return The CameraUpdate for changing the zoom level.
   */
  @Keep
  public static CameraUpdate zoomBy(double zoomDelta) {
    return from(new CameraUpdateBuilder().zoomBy(zoomDelta));
  }

  /**
   * Returns an update that zooms the camera by one zoom level in.
   *
   * @return The CameraUpdate for zooming in by one zoom level.
   */
  @Keep
  public static CameraUpdate zoomIn() {
    return from(new CameraUpdateBuilder().zoomIn());
  }

  /**
   * Returns an update that zooms the camera by one zoom level out.
   *
   * @return The CameraUpdate for zooming out by one zoom level.
   */
  @Keep
  public static CameraUpdate zoomOut() {
    return from(new CameraUpdateBuilder().zoomOut());
  }

  /**
   * Returns an update that changes the zoom.
   *
   * @param zoom New zoom value.
   * @return The CameraUpdate for changing the zoom level.
   */
  @Keep
  public static CameraUpdate zoomTo(double zoom) {
    return from(new CameraUpdateBuilder().zoomTo(zoom));
  }

  /**
   * False for a null or invalid target. A latitude outside -90..90 is logged with an exception as
   * the cause (not thrown) and also gives false. For example, latitude 91 logs and returns false,
   * while latitude 90 returns true. Longitude is not checked.
   */
  public static boolean isValidTarget(LatLng target) {
    if (target != null && target.isValid()) {
      if (target.latitude < -90 || target.latitude > 90) {
        IllegalArgumentException exception
          = new IllegalArgumentException("latitude must be between -90 and 90");
        Logger.errorWithCause("INV-CameraUpdate", exception.toString(), exception);
      } else {
        return true;
      }
    }
    return false;
  }

  /**
   * Same rule as isValidTarget, applied to both the south and north latitudes. For example, south
   * -91 logs and returns false. Longitude is not checked.
   */
  public static boolean isValidBounds(@Nullable LatLngBounds bounds) {
    if (bounds != null && bounds.isValid()) {
      if ((bounds.getSouthLatitude() < -90.0) || (bounds.getSouthLatitude() > 90.0)
        || (bounds.getNorthLatitude() < -90.0) || (bounds.getNorthLatitude() > 90.0)) {
        IllegalArgumentException exception =
          new IllegalArgumentException("latitude must be between -90 and 90");
        Logger.errorWithCause("INV-CameraUpdate", exception.toString(), exception);
      } else {
        return true;
      }
    }
    return false;
  }

  /**
   * The fitted position is computed by the map at toCameraPosition time from the bounds and the
   * padding.
   */
  public static final class BoundsUpdate extends CameraUpdate {

    private LatLngBounds bounds;
    private int[] padding;

    public BoundsUpdate(LatLngBounds bounds, int top, int right, int bottom, int left) {
      this(bounds, new int[]{top, right, bottom, left});
    }

    public BoundsUpdate(LatLngBounds bounds, int[] padding) {
      this.bounds = bounds;
      this.padding = padding;
    }

    @Nullable
    @Override
    public CameraPosition toCameraPosition(InaviMap map) {
      // Bounds that fail isValidBounds yield null instead of a position.
      if (!isValidBounds(bounds)) {
        return null;
      }
      return map.cameraPositionForBounds(bounds, padding);
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      if (o == null) {
        return false;
      }
      if (BoundsUpdate.class != o.getClass()) {
        return false;
      }

      BoundsUpdate that = (BoundsUpdate) o;

      // Equality covers bounds and padding only. Animation type, duration, reason and callbacks
      // are ignored.
      if (!bounds.equals(that.bounds)) {
        return false;
      }
      return Arrays.equals(padding, that.padding);
    }

    @Override
    public int hashCode() {
      int result = bounds.hashCode();
      result = 31 * result + (padding != null ? Arrays.hashCode(padding) : 0);
      return result;
    }

    @Override
    public String toString() {
      return "CameraBoundsUpdate{"
        + "bounds=" + bounds
        + ", padding=" + Arrays.toString(padding)
        + '}';
    }
  }

  /**
   * Applies the builder to the camera position the map has when toCameraPosition runs. Relative
   * changes such as zoomBy are therefore measured from the camera at that moment, not when the
   * update was created.
   */
  public static final class BuilderUpdate extends CameraUpdate {

    private final CameraUpdateBuilder builder;

    public BuilderUpdate(CameraUpdateBuilder builder) {
      this.builder = builder;
    }

    @Nullable
    @Override
    public CameraPosition toCameraPosition(InaviMap map) {
      // The builder returns an update made by newCameraPosition. Its toCameraPosition validates
      // the target and drops padding, so a null or out-of-range target ends as null.
      return builder.build(map.getCameraPosition()).toCameraPosition(map);
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      if (o == null) {
        return false;
      }
      if (BuilderUpdate.class != o.getClass()) {
        return false;
      }

      BuilderUpdate that = (BuilderUpdate) o;
      // Equality is delegated to the builder, ignoring animation settings, reason and callbacks.
      return builder != null ? builder.equals(that.builder) : that.builder == null;
    }

    @Override
    public int hashCode() {
      return builder != null ? builder.hashCode() : 0;
    }
  }

  /**
   * Callback invoked when a camera update is cancelled.
   */
  @Keep
  public interface CancelCallback {
    /**
     * Invoked when an animation has been cancelled.
     */
    @Keep
    void onCameraUpdateCancel();
  }

  /**
   * Callback invoked when a camera update has finished.
   */
  @Keep
  public interface FinishCallback {
    /**
     * Invoked when an animation has been finished.
     */
    @Keep
    void onCameraUpdateFinish();
  }
}
