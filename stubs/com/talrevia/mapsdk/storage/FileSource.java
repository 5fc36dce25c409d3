// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: where the
// engine keeps downloaded map data (the offline manager hands it to the engine).
package com.talrevia.mapsdk.storage;

import android.content.Context;

import java.io.File;

public final class FileSource {
    private final File cachePath;

    public FileSource(Context context) {
        this.cachePath = new File(context.getCacheDir(), "inavi-mapsdk");
    }

    public File getCachePath() {
        return cachePath;
    }
}
