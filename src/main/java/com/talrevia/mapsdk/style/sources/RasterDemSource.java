package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Keep;

/**
 * RasterDemSource is used to add a DEM raster data source to a Style.
 */
public class RasterDemSource extends Source {

  @Keep
  public RasterDemSource(long nativePtr) {
    // Wraps an existing native source pointer, which Source keeps.
    super(nativePtr);
  }

  /**
   * Get the URL for this {@link RasterDemSource} object
   *
   * @return the URL assigned to this {@link Source}
   */
  public String getUrl() {
    // The thread check always runs before the native read of the URL.
    checkThread();
    return nativeGetUrl();
  }

  @Keep
  public native String nativeGetUrl();

  @Keep
  public native void initialize(String sourceId, Object urlObject, int tileSize);

  /**
   * Native code runs this when the garbage collector finalizes the object.
   */
  @Override
  @Keep
  public native void finalize();
}
