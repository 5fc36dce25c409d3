/*
 * Kinds of transition a camera update can use to move the camera.
 */
package com.talrevia.mapsdk.maps;

import androidx.annotation.Keep;

@Keep
public enum CameraAnimationType {
  None,
  Linear,
  Easing,
  Fly
}
