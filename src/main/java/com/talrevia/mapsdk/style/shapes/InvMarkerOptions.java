/*
 * Defines the settings a marker exposes on top of InvShapeOptions: where it sits and how its icon
 * is placed, scaled, rotated, faded, flattened and drawn, plus how its title text is sized,
 * coloured, wrapped and spaced, and whether icon and title may overlap others. Every member is a
 * getter or setter pair, and nothing is computed here.
 */
package com.talrevia.mapsdk.style.shapes;

import android.graphics.PointF;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.geometry.LatLng;

public interface InvMarkerOptions extends InvShapeOptions {

    @Keep
    LatLng getPosition();

    @Keep
    void setPosition(LatLng position);

    @Keep
    PointF getAnchor();

    @Keep
    void setAnchor(PointF anchor);

    @Keep
    float getIconScale();

    @Keep
    void setIconScale(float iconScale);

    @Keep
    float getAngle();

    @Keep
    void setAngle(float angle);

    @Keep
    float getAlpha();

    @Keep
    void setAlpha(float alpha);

    /**
     * Icon flatness is separate from the title flatness below, so each can be toggled on its own.
     */
    @Keep
    boolean isIconFlat();

    @Keep
    void setIconFlat(boolean flat);


    @Keep
    InvImage getIconImage();

    @Keep
    void setIconImage(InvImage iconImage);

    @Keep
    String getTitle();

    @Keep
    void setTitle(String title);

    @Keep
    float getTitleSize();

    @Keep
    void setTitleSize(float titleSize);

    @Keep
    int getTitleColor();

    @Keep
    void setTitleColor(int titleColor);

    @Keep
    int getTitleHaloColor();

    @Keep
    void setTitleHaloColor(int titleColor);

    @Keep
    boolean isTitleFlat();

    @Keep
    void setTitleFlat(boolean flat);

    @Keep
    int getTitleMaxWidth();

    @Keep
    void setTitleMaxWidth(int titleMaxWidth);

    @Keep
    float getTitleMargin();

    @Keep
    void setTitleMargin(float titleMargin);

    @Keep
    boolean isAllowOverlapMarkers();

    @Keep
    void setAllowOverlapMarkers(boolean allowOverlap);

    @Keep
    boolean isAllowOverlapTitle();

    @Keep
    void setAllowOverlapTitle(boolean allowOverlap);
}
