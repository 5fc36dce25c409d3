/*
 * Java side of a native circle shape that the native side receives as a polygon. Center and radius
 * are kept in Java, and each change to either rebuilds a 129-point ring and passes it through
 * nativeSetCoords. Stroke and fill settings are stored and read only through native calls. Every
 * constructor calls initialize() before any setter, since the setters reach native methods.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.Keep;

import com.talrevia.geojson.GeoPoint;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.GeometryUtil;

import geo.GeoMath;

import java.util.ArrayList;
import java.util.List;

public final class InvCircle extends InvShape {

  /**
   * Stays LatLng.INVALID until setCenter runs; setCenter stores a copy, not the caller's object.
   */
  private LatLng center = LatLng.INVALID;
  private double radius = 1000;

  /**
   * Lower than the DEFAULT_GLOBAL_Z_INDEX values declared in InvMarker (1000) and InvInfoWindow
   * (3000).
   */
  @Keep
  public static final int DEFAULT_GLOBAL_Z_INDEX = -1000;

  public InvCircle() {
    initialize();
  }

  @Keep
  public InvCircle(LatLng center, double radius) {
    initialize();
    // setCenter builds the ring with the default radius of 1000, then setRadius rebuilds it with
    // the given radius.
    setCenter(center);
    setRadius(radius);
  }

  @Keep
  public InvCircle(LatLng center, double radius, int fillColor) {
    initialize();
    setCenter(center);
    setRadius(radius);
    setFillColor(fillColor);
  }

  private native void initialize();

  private native void nativeSetCoords(List<LatLng> coords);
  private native void nativeSetStrokeWidth(float strokeWidth);
  private native void nativeSetFillColor(int color);
  private native void nativeSetStrokeColor(int color);

  private native float nativeGetStrokeWidth();
  private native int nativeGetFillColor();
  private native int nativeGetStrokeColor();

  // Approximates the circle by a closed 128-point polygon and hands it to the native side.
  private void warnIfAttached() {

    if (center == null) {
      return;
    }

    double radiusMeters = radius;

    ArrayList<LatLng> coordinateList = new ArrayList<>();

    final ArrayList<GeoPoint> coordinates = new ArrayList<>();
    final ArrayList<List<GeoPoint>> coordinatesList = new ArrayList<>();

    final int steps = 128;
    final GeoPoint centreCoordinate = GeoPoint.fromLngLat(center.longitude, center.latitude);

    for (int i = 0; i < steps; i++) {
      // The bearing step is 360/128 = 2.8125 degrees, so i = 0..127 gives bearings from 0 to
      // 357.1875; GeoPoint.fromLngLat takes longitude first.
      coordinates.add(GeoMath.destination(centreCoordinate, radiusMeters, (360 / (double) steps) * i));
    }

    if (coordinates.size() > 0) {
      // Repeats the first point to close the ring, giving 129 points in total.
      coordinates.add(coordinates.get(0));
    }

    coordinatesList.add(coordinates);

    if (coordinatesList.get(0) == null) {
      throw new NullPointerException("Null coordinates");
    }

    for (GeoPoint point : coordinatesList.get(0)) {
      // LatLng takes latitude first, the reverse of GeoPoint.fromLngLat.
      coordinateList.add(new LatLng(point.latitude(), point.longitude()));
    }

    nativeSetCoords(coordinateList);
  }

  @Override
  public native void finalize();

  @Keep
  public LatLng getCenter() {
    return center;
  }

  @Keep
  public void setCenter(LatLng center) {
    GeometryUtil.checkLatLng("InvCircle::setCenter", center);
    this.center = new LatLng(center.latitude, center.longitude);

    warnIfAttached();
  }

  @Keep
  public double getRadius() {
    return radius;
  }

  @Keep
  public void setRadius(double radius) {
    this.radius = radius;

    warnIfAttached();
  }

  @Keep
  public int getStrokeColor() {
    return nativeGetStrokeColor();
  }

  @Keep
  public void setStrokeColor(int strokeColor) {
    nativeSetStrokeColor(strokeColor);
  }

  @Keep
  public float getStrokeWidth() {
    return nativeGetStrokeWidth();
  }

  @Keep
  public void setStrokeWidth(float strokeWidth) {
    nativeSetStrokeWidth(strokeWidth);
  }

  @Keep
  public int getFillColor() {
    return nativeGetFillColor();
  }

  @Keep
  public void setFillColor(int fillColor) {
    nativeSetFillColor(fillColor);
  }
}
