package com.talrevia.mapsdk.maps;

import android.graphics.PointF;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.utils.MathUtils;

/**
 * 카메라의 위치 변경을 위한 빌더 클래스.
 *
 * 주어진 파라메터는 결과값에 영향을 미치지만 누적되지는 않음. <br />
 * 예를 들어 a.bearingBy(10).bearingBy(15)을 실행한다면 bering은 15값이 전달되어 적용 됨.(누적하여 25를 적용하지 않음)
 */
public final class CameraUpdateBuilder {

  /**
   * NaN marks an unset value. Each To/By pair is exclusive: setting one clears the other, so the
   * last call wins.
   */
  private LatLng target;
  private PointF anchor;
  private double zoomTo;
  private double zoomBy;
  private double tiltTo;
  private double tiltBy;
  private double bearingTo;
  private double bearingBy;

  /**
   * 새로운 CameraUpdate builder를 생성 합니다.
   */
  public CameraUpdateBuilder() {
    // NaN is used for unset rather than 0, because 0 is a legitimate absolute value and a
    // legitimate delta.
    this.zoomTo = Double.NaN;
    this.zoomBy = Double.NaN;
    this.tiltTo = Double.NaN;
    this.tiltBy = Double.NaN;
    this.bearingTo = Double.NaN;
    this.bearingBy = Double.NaN;
  }

  /**
   * 주어진 값만큼의 회전때를 반영합니다.<br />
   * East는 90, South는 180, West는 270 으로 사용합니다. <br />
   * 여기서의 회전량은 현재 카메라의 회전량에서 누적 됩니다. <br />
   *
   * @param degrees 회전값
   * @return CameraUpdateBuilder
   */
  @Keep
  public CameraUpdateBuilder bearingBy(double degrees) {
    // computeValue checks the To value first, so it has to be cleared for the By value to take
    // effect.
    this.bearingTo = Double.NaN;
    this.bearingBy = degrees;
    return this;
  }

  /**
   * 주어진 값만큼의 회전때를 설정 합니다.<br />
   * East는 90, South는 180, West는 270 으로 사용합니다. <br />
   *
   * @param degrees 회전값
   * @return CameraUpdateBuilder
   */
  @Keep
  public CameraUpdateBuilder bearingTo(double degrees) {
    this.bearingTo = degrees;
    this.bearingBy = Double.NaN;
    return this;
  }

  /**
   * 카메라의 변경하기 전 데이터와 이 클래스에 저장된 변경 데이터를 합쳐서 {@link CameraUpdate} 객체를 반환.
   *
   * @param position 카메라 업데이트 전 위치
   * @return 업데이트 값을 반영한 카메라 위치
   */
  @Keep
  public CameraUpdate build(CameraPosition position) {
    // A builder without a target keeps the camera's current target.
    LatLng newTarget = chooseTarget(position.target, this.target);

    // The current bearing is normalized first, so both nearestBearing and the delta start from the
    // same normalized value.
    double curBearing = MathUtils.normalizeBearing(position.bearing);
    double newBearing = computeValue(curBearing, bearingTo, bearingBy);

    double curZoom = position.zoom;
    double newZoom = MathUtils.resolveValue(curZoom, zoomTo, zoomBy);

    double curTilt = position.tilt;
    double newTilt = MathUtils.resolveValue(curTilt, tiltTo, tiltBy);

    // Returns a full CameraUpdate with default animation settings, not a position. BuilderUpdate
    // resolves it through toCameraPosition.
    return CameraUpdate.newCameraPosition(new CameraPositionBuilder()
      .target(newTarget)
      .bearing(newBearing)
      .zoom(newZoom)
      .tilt(newTilt)
      .build());
  }

  /**
   * The To value wins over the By value; when both are NaN the start value is returned. A To value
   * is normalized and passed to nearestBearing together with the start. A By value is simply added
   * without normalizing, so a start of 350 plus 20 gives 370.
   */
  private double computeValue(double startValue, double toValue, double byValue) {
    if (!Double.isNaN(toValue)) {
      return MathUtils.nearestBearing(startValue, MathUtils.normalizeBearing(toValue));
    }
    if (!Double.isNaN(byValue)) {
      return startValue + byValue;
    }
    return startValue;
  }

  private LatLng chooseTarget(LatLng current, LatLng newTarget) {
    if (newTarget != null) {
      return newTarget;
    }
    return current;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (CameraUpdateBuilder.class != o.getClass()) {
      return false;
    }

    CameraUpdateBuilder that = (CameraUpdateBuilder) o;

    // Double.compare treats NaN as equal to NaN, so two builders with the same unset fields
    // compare equal. hashCode uses doubleToLongBits, so equal builders also hash equal.
    if (Double.compare(that.zoomTo, zoomTo) != 0) {
      return false;
    }
    if (Double.compare(that.zoomBy, zoomBy) != 0) {
      return false;
    }
    if (Double.compare(that.tiltTo, tiltTo) != 0) {
      return false;
    }
    if (Double.compare(that.tiltBy, tiltBy) != 0) {
      return false;
    }
    if (Double.compare(that.bearingTo, bearingTo) != 0) {
      return false;
    }
    if (Double.compare(that.bearingBy, bearingBy) != 0) {
      return false;
    }
    if (target != null ? !target.equals(that.target) : that.target != null) {
      return false;
    }
    return anchor != null ? anchor.equals(that.anchor) : that.anchor == null;
  }

  @Override
  public int hashCode() {
    int result = target != null ? target.hashCode() : 0;
    result = 31 * result + (anchor != null ? anchor.hashCode() : 0);
    long temp;
    temp = Double.doubleToLongBits(zoomTo);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(zoomBy);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(tiltTo);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(tiltBy);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(bearingTo);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(bearingBy);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  /**
   * 표시하고자 하는 중심을 {@link LatLng} 좌표로 설정 합니다. <br />
   *
   * @param target 타겟 좌표
   * @return CameraUpdateBuilder
   */
  @Keep
  public CameraUpdateBuilder targetTo(LatLng target) {
    this.target = target;
    // Setting a target clears any anchor.
    this.anchor = null;
    return this;
  }

  /**
   * 주어진 값만큼 각도를 반영합니다.<br />
   * 여기서의 각도는 현재 카메라의 각도에서 누적 됩니다. <br />
   *
   * @param degrees 타겟을 바라보는 각도
   * @return CameraUpdateBuilder
   */
  @Keep
  public CameraUpdateBuilder tiltBy(double degrees) {
    this.tiltTo = Double.NaN;
    this.tiltBy = degrees;
    return this;
  }

  /**
   * 주어진 값으로 각도를 설정 합니다.<br />
   *
   * @param degrees 타겟을 바라보는 각도
   * @return CameraUpdateBuilder
   */
  @Keep
  public CameraUpdateBuilder tiltTo(double degrees) {
    this.tiltTo = degrees;
    this.tiltBy = Double.NaN;
    return this;
  }

  /**
   * 현재 카메라 줌을 기준으로 줌 상태를 변경합니다. (+1)<br />
   *
   * @return CameraUpdateBuilder
   */
  @Keep
  public CameraUpdateBuilder zoomIn() {
    // Replaces any earlier zoom setting rather than adding to it, so zoomIn().zoomIn() still gives
    // +1.
    return zoomBy(1);
  }

  /**
   * 현재 카메라 줌을 기준으로 줌 상태를 변경합니다. (-1)<br />
   *
   * @return CameraUpdateBuilder
   */
  @Keep
  public CameraUpdateBuilder zoomOut() {
    return zoomBy(-1);
  }

  /**
   * 현재 카메라 줌을 기준으로 현재 값에서 주어진값을 반영합니다.
   *
   * @param degrees 반영값
   * @return CameraUpdateBuilder
   */
  @Keep
  public CameraUpdateBuilder zoomBy(double degrees) {
    this.zoomBy = degrees;
    this.zoomTo = Double.NaN;
    return this;
  }

  /**
   * 주어진 값으로 설정값을 설정 합니다.<br />
   *
   * @param degrees 설정값
   * @return CameraUpdateBuilder
   */
  @Keep
  public CameraUpdateBuilder zoomTo(double degrees) {
    this.zoomTo = degrees;
    this.zoomBy = Double.NaN;
    return this;
  }
}
