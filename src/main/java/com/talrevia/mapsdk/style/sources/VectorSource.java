package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Keep;

/**
 * VectorSource is used to add a vector data source to a Style.
 */
public class VectorSource extends Source {

  @Keep
  public VectorSource(long nativePtr) {
    // Wraps an existing native source pointer, which Source keeps.
    super(nativePtr);
  }

  /**
   * Get the URL for this {@link VectorSource} object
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
  public native void initialize(String sourceId, Object urlObject);

  /**
   * Native code runs this when the garbage collector finalizes the object.
   */
  @Keep
  @Override
  public native void finalize();
}
