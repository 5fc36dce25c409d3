// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: the map's
// bitmaps by image id, registered before a shape uses them.
package com.talrevia.mapsdk.maps;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class ImageRegistry {
    private final Map<String, Bitmap> images = new HashMap<>();

    ImageRegistry() {
    }

    public synchronized Bitmap getImage(String id) {
        return images.get(id);
    }

    public synchronized void addImage(String id, Bitmap bitmap) {
        images.put(id, bitmap);
    }
}
