/*
 * Adapts an InvMarker to the InvMarkerOptions interface by forwarding every getter and setter to
 * one wrapped marker, so this object holds no option values of its own. A single static default
 * marker, built once when the class loads, supplies the values that applyDefaults copies onto a
 * marker before wrapping it. Callers either wrap an existing marker, wrap a fresh one, or reset
 * one through applyDefaults, and then read the configured result back through getMarker.
 */
package com.talrevia.mapsdk.style.clustering;

import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.style.shapes.InvImage;
import com.talrevia.mapsdk.style.shapes.InvMarker;
import com.talrevia.mapsdk.style.shapes.InvMarkerOptions;

class DelegatingMarkerOptions implements InvMarkerOptions {

  /**
   * Assigned only in the static initializer, and read only by applyDefaults, as the source of
   * default property values.
   */
  private static InvMarker defaultMarker;
  /**
   * Every getter and setter below reads or writes this marker directly, so changes made through
   * this wrapper show on the marker, and changes made on the marker show through the getters.
   */
  private InvMarker marker;

  static {
    defaultMarker = new InvMarker();
  }

  /**
   * Wraps a freshly constructed marker, so a new instance starts from whatever values InvMarker's
   * constructor sets.
   */
  public DelegatingMarkerOptions() {
    this(new InvMarker());
  }

  /**
   * Keeps the reference rather than copying it, so the caller and this object share the same
   * marker.
   */
  public DelegatingMarkerOptions(InvMarker base) {
    this.marker = base;
  }

  /**
   * Mutates the given marker in place, overwriting twenty properties with the shared default's
   * values, then wraps that same marker. Position is not among them, so the marker keeps its
   * current location while its icon, title, tag, z-order and zoom range go back to the defaults.
   */
  public static DelegatingMarkerOptions applyDefaults(InvMarker marker) {
    marker.setIconImage(defaultMarker.getIconImage());
    marker.setAnchor(defaultMarker.getAnchor());
    marker.setTitle(defaultMarker.getTitle());
    marker.setTitleSize(defaultMarker.getTitleSize());
    marker.setTitleColor(defaultMarker.getTitleColor());
    marker.setTitleHaloColor(defaultMarker.getTitleHaloColor());
    marker.setTitleMaxWidth(defaultMarker.getTitleMaxWidth());
    marker.setTitleMargin(defaultMarker.getTitleMargin());
    marker.setAlpha(defaultMarker.getAlpha());
    marker.setAngle(defaultMarker.getAngle());
    marker.setIconScale(defaultMarker.getIconScale());
    marker.setAllowOverlapMarkers(defaultMarker.isAllowOverlapMarkers());
    marker.setAllowOverlapTitle(defaultMarker.isAllowOverlapTitle());
    marker.setIconFlat(defaultMarker.isIconFlat());
    marker.setTitleFlat(defaultMarker.isTitleFlat());
    marker.setTag(defaultMarker.getTag());
    marker.setGlobalZIndex(defaultMarker.getGlobalZIndex());
    marker.setZIndex(defaultMarker.getZIndex());
    marker.setVisibleMinZoom(defaultMarker.getVisibleMinZoom());
    marker.setVisibleMaxZoom(defaultMarker.getVisibleMaxZoom());

    return new DelegatingMarkerOptions(marker);
  }

  /**
   * Returns the wrapped marker itself, the one that setters on this object have been writing to.
   */
  public InvMarker getMarker() {
    return marker;
  }

  @Override
  public void setTag(@Nullable Object tag) {
    marker.setTag(tag);
  }

  @Nullable
  @Override
  public Object getTag() {
    return marker.getTag();
  }

  @Override
  public void setAlpha(float alpha) {
    marker.setAlpha(alpha);
  }

  @Override
  public void setAnchor(PointF anchor) {
    marker.setAnchor(anchor);
  }

  @Override
  public void setAngle(float angle) {
    marker.setAngle(angle);
  }

  @Override
  public void setGlobalZIndex(int globalZIndex) {
    marker.setGlobalZIndex(globalZIndex);
  }

  @Override
  public void setIconFlat(boolean flat) {
    marker.setIconFlat(flat);
  }

  @Override
  public void setIconImage(@Nullable InvImage icon) {
    marker.setIconImage(icon);
  }

  @Override
  public void setIconScale(float scale) {
    marker.setIconScale(scale);
  }

  @Override
  public void setPosition(LatLng position) {
    // applyDefaults never touches position, so this setter, or a call on the marker itself, is
    // what places the marker.
    marker.setPosition(position);
  }

  @Override
  public void setTitle(String title) {
    marker.setTitle(title);
  }

  @Override
  public void setTitleColor(@ColorInt int color) {
    marker.setTitleColor(color);
  }

  @Override
  public void setTitleFlat(boolean flat) {
    marker.setTitleFlat(flat);
  }

  @Override
  public void setTitleHaloColor(@ColorInt int haloColor) {
    marker.setTitleHaloColor(haloColor);
  }

  @Override
  public void setTitleMargin(float margin) {
    marker.setTitleMargin(margin);
  }

  @Override
  public void setTitleMaxWidth(int maxWidth) {
    marker.setTitleMaxWidth(maxWidth);
  }

  @Override
  public void setTitleSize(float size) {
    marker.setTitleSize(size);
  }

  @Override
  public void setVisibleMaxZoom(float maxZoom) {
    marker.setVisibleMaxZoom(maxZoom);
  }

  @Override
  public void setVisibleMinZoom(float minZoom) {
    marker.setVisibleMinZoom(minZoom);
  }

  @Override
  public void setZIndex(int zIndex) {
    marker.setZIndex(zIndex);
  }

  @Override
  public void setAllowOverlapMarkers(boolean allowOverlapMarkers) {
    marker.setAllowOverlapMarkers(allowOverlapMarkers);
  }

  @Override
  public void setAllowOverlapTitle(boolean allowOverlapTitle) {
    marker.setAllowOverlapTitle(allowOverlapTitle);
  }

  @Override
  public float getAlpha() {
    return marker.getAlpha();
  }

  @Nullable
  @Override
  public PointF getAnchor() {
    return marker.getAnchor();
  }

  @Override
  public float getAngle() {
    return marker.getAngle();
  }

  @Override
  public int getGlobalZIndex() {
    return marker.getGlobalZIndex();
  }

  @Override
  public boolean isIconFlat() {
    return marker.isIconFlat();
  }

  @Nullable
  @Override
  public InvImage getIconImage() {
    return marker.getIconImage();
  }

  @Override
  public float getIconScale() {
    return marker.getIconScale();
  }

  @Nullable
  @Override
  public LatLng getPosition() {
    // applyDefaults assigns no position, so this returns whatever the marker held before wrapping
    // or received later through setPosition.
    return marker.getPosition();
  }

  @Nullable
  @Override
  public String getTitle() {
    return marker.getTitle();
  }

  @ColorInt
  @Override
  public int getTitleColor() {
    return marker.getTitleColor();
  }

  @Override
  public boolean isTitleFlat() {
    return marker.isTitleFlat();
  }

  @ColorInt
  @Override
  public int getTitleHaloColor() {
    return marker.getTitleHaloColor();
  }

  @Override
  public float getTitleMargin() {
    return marker.getTitleMargin();
  }

  @Override
  public int getTitleMaxWidth() {
    return marker.getTitleMaxWidth();
  }

  @Override
  public float getTitleSize() {
    return marker.getTitleSize();
  }

  @Override
  public float getVisibleMaxZoom() {
    return marker.getVisibleMaxZoom();
  }

  @Override
  public float getVisibleMinZoom() {
    return marker.getVisibleMinZoom();
  }

  @Override
  public int getZIndex() {
    return marker.getZIndex();
  }

  @Override
  public boolean isAllowOverlapMarkers() {
    return marker.isAllowOverlapMarkers();
  }

  @Override
  public boolean isAllowOverlapTitle() {
    // Like the other getters, this reads straight from the marker, so it also reflects setters
    // called on the marker directly rather than through this wrapper.
    return marker.isAllowOverlapTitle();
  }
}
