/*
 * Java handle for a native map marker. Nearly every property is written and read directly through
 * native calls; only the icon image and the linked info window are also kept in Java fields.
 * Constructors call initialize() first, then set the default red icon, then apply their arguments,
 * because the setters need the native object. Linking to an InvInfoWindow involves both sides: the
 * window's setMarker updates its own field and calls attachInfoWindow here.
 */
package com.talrevia.mapsdk.style.shapes;

import android.graphics.PointF;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.GeometryUtil;

import kotlin.jvm.internal.Intrinsics;

public final class InvMarker extends InvShape implements InvMarkerOptions {

  @Keep
  public static final int DEFAULT_GLOBAL_Z_INDEX = 1000;

  /**
   * The shared InvMarkerIcons.RED instance; every new marker starts with it.
   */
  @Keep
  public static final InvImage DEFAULT_ICON = InvMarkerIcons.RED;

  /**
   * Mirrors the last icon sent to native code, so setIconImage can skip repeats.
   */
  private InvImage iconImage;
  /**
   * Set only through attachInfoWindow; null when no window is linked.
   */
  private InvInfoWindow infoWindow;

  @Keep
  public InvMarker() {
    initialize();

    setIconImage(DEFAULT_ICON);
  }

  @Keep
  public InvMarker(LatLng position) {
    this();

    setPosition(position);
  }

  @Keep
  public InvMarker(InvImage iconImage) {
    this();

    // this() has already set the default icon; if iconImage equals it, this call does no native
    // work.
    setIconImage(iconImage);
  }

  @Keep
  public InvMarker(LatLng position, InvImage iconImage) {
    this();

    setPosition(position);
    // The position is set first, then the icon, whose native call is skipped if it equals the
    // default.
    setIconImage(iconImage);
  }

  private native void initialize();

  private native void nativeSetAlpha(float alpha);

  private native void nativeSetAnchor(float x, float y);

  private native void nativeSetIconImage(InvImage icon);

  private native void nativeSetIconScale(float iconScale);

  private native void nativeSetPosition(double latitude, double longitude);

  private native float nativeGetAlpha();

  private native PointF nativeGetAnchor();

  private native float nativeGetIconScale();

  private native LatLng nativeGetPosition();

  private native void nativeSetTransitionEnabled(boolean enabled);

  private native boolean nativeIsTransitionEnabled();

  private native void nativeSetAngle(float angle);

  private native float nativeGetAngle();

  private native boolean nativeIsIconFlat();

  private native void nativeSetIconFlat(boolean isFlat);

  private native boolean nativeIsTitleFlat();

  private native void nativeSetTitleFlat(boolean isTitleFlat);

  private native String nativeGetTitle();

  private native void nativeSetTitle(String title);

  private native void nativeSetInfoWindow(InvInfoWindow winfo);

  private native float nativeGetTitleTextSize();

  private native void nativeSetTitleTextSize(float titleSize);

  private native int nativeGetTitleTextColor();

  private native void nativeSetTitleTextColor(int titleColor);

  private native int nativeGetTitleHaloColor();

  private native void nativeSetTitleHaloColor(int titleHaloColor);

  private native float nativeGetTitleMargin();

  private native void nativeSetTitleMargin(float titleMargin);

  private native int nativeGetTitleMaxWidth();

  private native void nativeSetTitleMaxWidth(int titleMaxWidth);

  private native boolean nativeIsAllowOverlapMarkers();

  private native void nativeSetAllowOverlapMarkers(boolean allowOverlapMarkers);

  private native boolean nativeIsAllowOverlapTitle();

  private native void nativeSetAllowOverlapTitle(boolean allowOverlapTitle);

  private native boolean nativeIsAllowOverlapSymbols();

  private native void nativeSetAllowOverlapSymbols(boolean isAllowOverlapSymbols);

  @Override
  public native void finalize();

  /**
   * Updates only this side of the link; InvInfoWindow.setMarker and detachMarker call it while
   * also updating the window's marker field. Passing null unlinks the window.
   */
  public void attachInfoWindow(InvInfoWindow info) {
    this.infoWindow = info;
    nativeSetInfoWindow(info);
  }

  @Keep
  public InvInfoWindow getInfoWindow() {
    return infoWindow;
  }

  @Override
  @Keep
  public float getAlpha() {
    return nativeGetAlpha();
  }

  @Override
  @Keep
  public void setAlpha(float alpha) {
    nativeSetAlpha(alpha);
  }

  @Override
  @Keep
  public PointF getAnchor() {
    return nativeGetAnchor();
  }

  @Override
  @Keep
  public void setAnchor(PointF anchor) {
    // A null anchor throws NullPointerException when its x field is read.
    nativeSetAnchor(anchor.x, anchor.y);
  }

  @Override
  @Keep
  public InvImage getIconImage() {
    return iconImage;
  }

  @Override
  @Keep
  public void setIconImage(InvImage iconImage) {
    // Intrinsics.areEqual is a null-safe equals, and InvImage equality compares ids, so two images
    // made from the same drawable id count as equal and the native call is skipped.
    if (!Intrinsics.areEqual(this.iconImage, iconImage)) {
      this.iconImage = iconImage;
      nativeSetIconImage(iconImage);
    }
  }

  @Override
  @Keep
  public float getIconScale() {
    return nativeGetIconScale();
  }

  @Override
  @Keep
  public void setIconScale(float iconScale) {
    nativeSetIconScale(iconScale);
  }

  @Override
  @Keep
  public LatLng getPosition() {
    // Comes from native state, not from a Java field; InvInfoWindow.setMarker reads it to copy the
    // marker's position.
    return nativeGetPosition();
  }

  @Override
  @Keep
  public void setPosition(LatLng position) {
    // Validation runs before the native call. A linked InvInfoWindow keeps the position it copied
    // in setMarker, and this method does not change it.
    GeometryUtil.checkLatLng("InvMarker::setPosition", position);
    nativeSetPosition(position.latitude, position.longitude);
  }

  @Keep
  public boolean isTransitionEnabled() {
    return nativeIsTransitionEnabled();
  }

  @Keep
  public void setTransitionEnabled(boolean enabled) {
    nativeSetTransitionEnabled(enabled);
  }

  @Override
  @Keep
  public float getAngle() {
    return nativeGetAngle();
  }

  @Override
  @Keep
  public void setAngle(float angle) {
    nativeSetAngle(angle);
  }

  @Override
  @Keep
  public boolean isIconFlat() {
    return nativeIsIconFlat();
  }

  @Override
  @Keep
  public void setIconFlat(boolean isFlat) {
    nativeSetIconFlat(isFlat);
  }

  @Override
  @Keep
  public boolean isTitleFlat() {
    return nativeIsTitleFlat();
  }

  @Override
  @Keep
  public void setTitleFlat(boolean isTitleFlat) {
    nativeSetTitleFlat(isTitleFlat);
  }

  @Override
  @Keep
  public String getTitle() {
    return nativeGetTitle();
  }

  @Override
  @Keep
  public void setTitle(String title) {
    nativeSetTitle(title);
  }

  @Override
  @Keep
  public float getTitleSize() {
    return nativeGetTitleTextSize();
  }

  @Override
  @Keep
  public void setTitleSize(float titleSize) {
    nativeSetTitleTextSize(titleSize);
  }

  @Override
  @Keep
  public int getTitleColor() {
    return nativeGetTitleTextColor();
  }

  /**
   * Suppresses Android lint's resource-type check on the int argument.
   */
  @Override
  @SuppressWarnings("ResourceType")
  @Keep
  public void setTitleColor(int titleColor) {
    nativeSetTitleTextColor(titleColor);
  }

  @Override
  @Keep
  public int getTitleHaloColor() {
    return nativeGetTitleHaloColor();
  }

  /**
   * Suppresses the same lint check as setTitleColor, here for the halo color argument.
   */
  @Override
  @SuppressWarnings("ResourceType")
  @Keep
  public void setTitleHaloColor(int titleHaloColor) {
    nativeSetTitleHaloColor(titleHaloColor);
  }

  @Override
  @Keep
  public float getTitleMargin() {
    return nativeGetTitleMargin();
  }

  @Override
  @Keep
  public void setTitleMargin(float titleMargin) {
    nativeSetTitleMargin(titleMargin);
  }

  @Override
  @Keep
  public int getTitleMaxWidth() {
    return nativeGetTitleMaxWidth();
  }

  @Override
  @Keep
  public void setTitleMaxWidth(int titleMaxWidth) {
    nativeSetTitleMaxWidth(titleMaxWidth);
  }

  @Override
  @Keep
  public boolean isAllowOverlapMarkers() {
    return nativeIsAllowOverlapMarkers();
  }

  @Override
  @Keep
  public void setAllowOverlapMarkers(boolean allowOverlapMarkers) {
    nativeSetAllowOverlapMarkers(allowOverlapMarkers);
  }

  @Override
  @Keep
  public boolean isAllowOverlapTitle() {
    return nativeIsAllowOverlapTitle();
  }

  @Override
  @Keep
  public void setAllowOverlapTitle(boolean allowOverlapTitle) {
    nativeSetAllowOverlapTitle(allowOverlapTitle);
  }

  @Keep
  public boolean isAllowOverlapSymbols() {
    return nativeIsAllowOverlapSymbols();
  }

  @Keep
  public void setAllowOverlapSymbols(boolean allowOverlapSymbols) {
    nativeSetAllowOverlapSymbols(allowOverlapSymbols);
  }
}
