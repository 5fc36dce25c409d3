package com.talrevia.mapsdk.style.sources;

/**
 * Empty marker interface for sources.
 */
public interface SourceMarker {
}
