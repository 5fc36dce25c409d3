/*
 * Supplies the InvImage that a given InvInfoWindow shows.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.Keep;

@Keep
public abstract class InvInfoWindowAdapter {
  public abstract InvImage getImage(InvInfoWindow iw);
}
