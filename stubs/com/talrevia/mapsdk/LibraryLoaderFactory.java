// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: makes the
// LibraryLoader that loads the SDK's native engine.
package com.talrevia.mapsdk;

public interface LibraryLoaderFactory {
    LibraryLoader createLibraryLoader();
}
