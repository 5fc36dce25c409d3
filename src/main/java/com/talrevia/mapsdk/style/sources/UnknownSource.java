package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Keep;

/**
 * UnknownSource represents a source whose type has no dedicated class.
 */
@Keep
public class UnknownSource extends Source {

  /**
   * Wraps a native source pointer whose type has no dedicated class.
   */
  public UnknownSource(long nativePtr) {
    super(nativePtr);
  }

  public native void initialize();

  @Override
  public native void finalize();
}
