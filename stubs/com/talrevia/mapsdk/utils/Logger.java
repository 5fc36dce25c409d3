// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: the shapes'
// warning for a shape made while it is already on a map; written through the SDK's log.Logger.
package com.talrevia.mapsdk.utils;

public final class Logger {
    private Logger() {
    }

    public static void warn(String tag) {
        com.talrevia.mapsdk.log.Logger.w(tag, "The shape is already added to a map.");
    }
}
