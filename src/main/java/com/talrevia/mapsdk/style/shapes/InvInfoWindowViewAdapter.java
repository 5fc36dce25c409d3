/*
 * Turns the result of getView into an InvImage; getImage is final, and each call creates an image
 * with a new id.
 */
package com.talrevia.mapsdk.style.shapes;

import android.view.View;

import androidx.annotation.Keep;

@Keep
public abstract class InvInfoWindowViewAdapter extends InvInfoWindowAdapter {
  public abstract View getView(InvInfoWindow iw);

  @Override
  public final InvImage getImage(InvInfoWindow iw) {
    return new InvImage(getView(iw));
  }
}
