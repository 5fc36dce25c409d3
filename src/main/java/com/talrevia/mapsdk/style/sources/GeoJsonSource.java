package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Keep;

/**
 * GeoJsonSource is used to add a GeoJSON data source to a Style.
 */
public class GeoJsonSource extends Source {

  @Keep
  public GeoJsonSource(long nativePtr) {
    // Wraps an existing native source pointer, which Source keeps.
    super(nativePtr);
  }

  /**
   * Get the URL for this {@link GeoJsonSource} object
   *
   * @return the URL assigned to this {@link Source}
   */
  public String getUrl() {
    // The thread check always runs before the native read of the URL.
    checkThread();
    return nativeGetUrl();
  }

  @Keep
  private native void nativeSetGeoJsonString(String geoJsonString);

  @Keep
  public native String nativeGetUrl();

  @Keep
  public native void nativeSetUrl(String url);

  @Keep
  public native void initialize(String sourceId, Object geoJson);

  /**
   * Native code runs this when the garbage collector finalizes the object.
   */
  @Override
  @Keep
  public native void finalize();
}
