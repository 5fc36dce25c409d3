// Stand-in for the NAVER Maps SDK's resource class (com.naver.maps.map.R); the SDK is not served.
// Its resources (marker icons, the info view) are merged into the app's res/ as a real build would
// merge the SDK's, so each id here is the app's id of the same resource.
package com.naver.maps.map;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int navermap_default_cluster_icon_high_density = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_cluster_icon_high_density;
        public static final int navermap_default_cluster_icon_low_density = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_cluster_icon_low_density;
        public static final int navermap_default_cluster_icon_medium_density = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_cluster_icon_medium_density;
        public static final int navermap_default_marker_icon_black = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_marker_icon_black;
        public static final int navermap_default_marker_icon_blue = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_marker_icon_blue;
        public static final int navermap_default_marker_icon_gray = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_marker_icon_gray;
        public static final int navermap_default_marker_icon_green = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_marker_icon_green;
        public static final int navermap_default_marker_icon_lightblue = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_marker_icon_lightblue;
        public static final int navermap_default_marker_icon_pink = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_marker_icon_pink;
        public static final int navermap_default_marker_icon_red = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_marker_icon_red;
        public static final int navermap_default_marker_icon_yellow = herodv.melneren.driver.mobileapp.R.drawable.navermap_default_marker_icon_yellow;
    }

    public static final class layout {
        public static final int navermap_info_view = herodv.melneren.driver.mobileapp.R.layout.navermap_info_view;
        public static final int navermap_info_menu_item = herodv.melneren.driver.mobileapp.R.layout.navermap_info_menu_item;
    }

    public static final class id {
        public static final int navermap_version = herodv.melneren.driver.mobileapp.R.id.navermap_version;
        public static final int navermap_copyright = herodv.melneren.driver.mobileapp.R.id.navermap_copyright;
        public static final int navermap_recycler_view = herodv.melneren.driver.mobileapp.R.id.navermap_recycler_view;
        public static final int navermap_menu_title = herodv.melneren.driver.mobileapp.R.id.navermap_menu_title;
    }

    public static final class string {
        public static final int navermap_version = herodv.melneren.driver.mobileapp.R.string.navermap_version;
        public static final int navermap_copyright = herodv.melneren.driver.mobileapp.R.string.navermap_copyright;
    }

    public static final class array {
        public static final int navermap_info_menu = herodv.melneren.driver.mobileapp.R.array.navermap_info_menu;
    }
}
