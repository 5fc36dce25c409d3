// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: the base of every map
// overlay. It keeps its map, tag, visibility, z-index and click listener in Java; setMap adds it
// to (or takes it off) the stand-in NaverMap.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    private NaverMap map;
    private Object tag;
    private OnClickListener onClickListener;
    private boolean visible = true;
    private int zIndex;

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        if (this.map == map) return;
        if (this.map != null) {
            this.map.removeOverlayInternal(this);
        }
        this.map = map;
        if (map != null) {
            map.addOverlayInternal(this);
        }
    }

    public boolean isAdded() {
        return map != null;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /** What a tap on the overlay does: its listener decides whether the tap is consumed. */
    public boolean performClick() {
        return onClickListener != null && onClickListener.onClick(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public interface OnClickListener {
        /** Returns true when the click is consumed and should not reach the map. */
        boolean onClick(Overlay overlay);
    }
}
