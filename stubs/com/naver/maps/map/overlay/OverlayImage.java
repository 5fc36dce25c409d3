// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served: an overlay's icon,
// kept as the drawable resource it comes from (the stand-in map draws no bitmaps).
package com.naver.maps.map.overlay;

public final class OverlayImage {
    private final int resourceId;

    private OverlayImage(int resourceId) {
        this.resourceId = resourceId;
    }

    public static OverlayImage fromResource(int resourceId) {
        return new OverlayImage(resourceId);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OverlayImage && ((OverlayImage) o).resourceId == resourceId;
    }

    @Override
    public int hashCode() {
        return resourceId;
    }

    @Override
    public String toString() {
        return "OverlayImage{resource=0x" + Integer.toHexString(resourceId) + "}";
    }
}
