/*
 * Five shared marker icon images built from drawables. Their ids are "r" plus the resource number,
 * so each one equals any other InvImage made from the same resource; the private constructor
 * blocks instantiation.
 */
package com.talrevia.mapsdk.style.shapes;

import androidx.annotation.Keep;

import herodv.melneren.driver.mobileapp.R;

@Keep
public final class InvMarkerIcons {

  private InvMarkerIcons() {}

  public static final InvImage RED = new InvImage(R.drawable.inv_marker_icon_red);

  public static final InvImage GREEN = new InvImage(R.drawable.inv_marker_icon_green);

  public static final InvImage BLUE = new InvImage(R.drawable.inv_marker_icon_blue);

  public static final InvImage YELLOW = new InvImage(R.drawable.inv_marker_icon_yellow);

  public static final InvImage GRAY = new InvImage(R.drawable.inv_marker_icon_gray);
}
