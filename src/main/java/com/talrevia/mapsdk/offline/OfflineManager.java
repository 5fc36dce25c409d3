package com.talrevia.mapsdk.offline;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.LibraryLoader;
import com.talrevia.mapsdk.storage.FileSource;

/**
 * Offline manager backed by the native library.
 */
public class OfflineManager {

    static {
        // Loads the native library before initialize or finalize can be bound.
        LibraryLoader.load();
    }

    //
    // Initialization
    //

    @Keep
    private native void initialize(FileSource fileSource);

    //
    // Finalization
    //

    @Override
    public native void finalize();
}
