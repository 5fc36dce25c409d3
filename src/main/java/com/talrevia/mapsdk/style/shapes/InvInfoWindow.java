/*
 * Java side of a native info window that is bound either to an InvMarker or to its own position,
 * not both: setPosition drops any marker, and setMarker copies the marker's position. Its picture
 * comes from an adapter, and the result of getImage is pushed to native code whenever the window
 * isAttached(). One default adapter instance is shared by all windows and always returns the same
 * shared image.
 */
package com.talrevia.mapsdk.style.shapes;

import android.graphics.PointF;

import androidx.annotation.Keep;

import herodv.melneren.driver.mobileapp.R;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.GeometryUtil;

public final class InvInfoWindow extends InvShape {

  private static final InvImage defaultImage =
      new InvImage(R.drawable.inv_default_info_window_background);

  /**
   * Returns the shared default image; the default adapter calls it for every window.
   */
  public static InvImage warnIfAttached() {
    return defaultImage;
  }

  private static final InvInfoWindowAdapter defaultAdapter = new InvInfoWindowAdapter() {
    @Override
    public InvImage getImage(InvInfoWindow iw) {
      return InvInfoWindow.warnIfAttached();
    }
  };

  private InvInfoWindowAdapter adapter = defaultAdapter;
  private InvMarker marker;

  /**
   * Java copy of the position; it is LatLng.INVALID until set and is reset to that value when
   * setMarker receives null.
   */
  private LatLng position = LatLng.INVALID;

  @Keep
  public static final int DEFAULT_GLOBAL_Z_INDEX = 3000;

  @Keep
  public InvInfoWindow() {
    initialize();
  }

  @Keep
  public InvInfoWindow(InvInfoWindowAdapter adapter) {
    this();

    setAdapter(adapter);
  }

  private native void initialize();

  @Override
  public native void finalize();

  @Keep
  public PointF getOffset() {
    return nativeGetOffset();
  }

  @Keep
  public void setOffset(PointF offset) {
    nativeSetOffset(offset);
  }

  @Keep
  public float getAlpha() {
    return nativeGetAlpha();
  }

  @Keep
  public void setAlpha(float alpha) {
    nativeSetAlpha(alpha);
  }

  @Keep
  public boolean isTransitionEnabled() {
    return nativeIsTransitionEnabled();
  }

  @Keep
  public void setTransitionEnabled(boolean enabled) {
    nativeSetTransitionEnabled(enabled);
  }

  @Keep
  public LatLng getPosition() {
    return position;
  }

  @Keep
  public void setPosition(LatLng position) {
    GeometryUtil.checkLatLng("InvInfoWindow::setPosition", position);
    this.position = new LatLng(position.latitude, position.longitude);

    detachMarker();
    // Sends the caller's coordinates, which match the copy stored above.
    nativeSetPosition(position.latitude, position.longitude);

    infoImageUpdate();
  }

  @Keep
  public InvMarker getMarker() {
    return marker;
  }

  @Keep
  public void setMarker(InvMarker marker) {
    if (this.marker != null) {
      // Clears the old marker's side of the link first, both its infoWindow field and its native
      // state.
      this.marker.attachInfoWindow(null);
    }
    this.marker = marker;
    if (this.marker != null) {
      // Read from the marker's native state through InvMarker.getPosition, then validated and
      // copied.
      LatLng position = marker.getPosition();
      GeometryUtil.checkLatLng("InvMarker::position", position);
      this.position = new LatLng(position.latitude, position.longitude);

      this.marker.attachInfoWindow(this);
    } else {
      position = LatLng.INVALID;
    }

    // Also runs for null, in which case null is passed to the native side.
    nativeSetMarker(this.marker, this);
  }

  private void detachMarker() {
    // Does nothing when no marker is bound, so setPosition can call it unconditionally.
    if (this.marker != null) {
      this.marker.attachInfoWindow(null);
      this.marker = null;
      nativeSetMarker(null, this);
    }
  }

  @Keep
  public InvInfoWindowAdapter getAdapter() {
    return adapter;
  }

  @Keep
  public void setAdapter(InvInfoWindowAdapter adapter) {
    this.adapter = adapter;
    infoImageUpdate();
  }

  @Keep
  private void infoImageUpdate() {
    // Skipped while the window is not attached, so the adapter is not asked for an image until
    // then.
    if (isAttached()) {
      nativeSetImage(adapter.getImage(this));
    }

  }

  @Keep
  public void invalidate() {
    if (isAttached()) {
      infoImageUpdate();
    }
  }

  private native void nativeSetOffset(PointF offset);

  private native PointF nativeGetOffset();

  private native void nativeSetAlpha(float alpha);

  private native float nativeGetAlpha();

  private native void nativeSetTransitionEnabled(boolean enabled);

  private native boolean nativeIsTransitionEnabled();

  private native void nativeSetPosition(double latitude, double longitude);

  private native void nativeSetMarker(InvMarker marker, InvInfoWindow thisInfo);

  private native void nativeSetImage(InvImage image);
}
