/*
 * Loads the map library's default marker and cluster images as overlay images once, when the class
 * is first initialized. Only the green marker is kept in a field.
 */
package app.location;

import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.R;

public final class MarkerIcons {
    public static final OverlayImage
            greenMarkerIcon;

    static {
        // Only greenMarkerIcon keeps its image; the other images are built and dropped, so adding
        // another color means storing its result in a new field.
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_blue);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_gray);
        greenMarkerIcon = OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_green);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_lightblue);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_pink);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_red);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_yellow);
        OverlayImage.fromResource(R.drawable.navermap_default_marker_icon_black);
        OverlayImage.fromResource(R.drawable.navermap_default_cluster_icon_low_density);
        OverlayImage.fromResource(R.drawable.navermap_default_cluster_icon_medium_density);
        OverlayImage.fromResource(R.drawable.navermap_default_cluster_icon_high_density);
    }
}
