// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: loads the
// SDK's native engine once, through the loader a LibraryLoaderFactory (e.g. SoLoaderFactory)
// made, or System.loadLibrary by default. The engine library is not shipped; a failed load is
// only logged. Under Robolectric (this app's host) the SDK's native methods are stood in for by
// instrumentation and shadows (src/test/resources/robolectric.properties), so nothing needs
// loading there.
package com.talrevia.mapsdk;

import com.talrevia.mapsdk.log.Logger;

public abstract class LibraryLoader {
    /** The engine's library name (lib<name>.so). */
    public static final String ENGINE_LIBRARY = "inavi-mapsdk";

    private static volatile LibraryLoader loader = new LibraryLoader() {
        @Override
        public void loadLibrary(String name) {
            System.loadLibrary(name);
        }
    };
    private static boolean loaded;

    public static void setLibraryLoader(LibraryLoader libraryLoader) {
        loader = libraryLoader;
    }

    /** Loads the engine once; a failure is logged and the next call tries again. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            loader.loadLibrary(ENGINE_LIBRARY);
        } catch (UnsatisfiedLinkError | SecurityException e) {
            loaded = false;
            Logger.e("INV-LibraryLoader", "Couldn't load the map engine: " + e.getMessage());
        }
    }

    public abstract void loadLibrary(String name);
}
