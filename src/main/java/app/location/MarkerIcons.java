package app.location;

import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.p_2;

/**
 * Holds the green default marker icon as a shared static.
 */
public final class MarkerIcons {
    public static final OverlayImage.a_2
            greenMarkerIcon;

    static {
        // The static block runs once, on first use of the class, so greenMarkerIcon is set before
        // any caller can read it.
        OverlayImage.fromResource(p_2.navermap_default_marker_icon_blue);
        OverlayImage.fromResource(p_2.navermap_default_marker_icon_gray);
        greenMarkerIcon = new OverlayImage.a_2(p_2.navermap_default_marker_icon_green);
        OverlayImage.fromResource(p_2.navermap_default_marker_icon_lightblue);
        OverlayImage.fromResource(p_2.navermap_default_marker_icon_pink);
        OverlayImage.fromResource(p_2.navermap_default_marker_icon_red);
        OverlayImage.fromResource(p_2.navermap_default_marker_icon_yellow);
        OverlayImage.fromResource(p_2.navermap_default_marker_icon_black);
        OverlayImage.fromResource(p_2.navermap_default_cluster_icon_low_density);
        OverlayImage.fromResource(p_2.navermap_default_cluster_icon_medium_density);
        OverlayImage.fromResource(p_2.navermap_default_cluster_icon_high_density);
    }
}
