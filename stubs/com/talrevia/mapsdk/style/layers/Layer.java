// Stands in for the map SDK's Layer base class, which the tree lacks (the engine behind it is native
// and not here): it keeps the native peer's pointer.
package com.talrevia.mapsdk.style.layers;

import androidx.annotation.Keep;

public abstract class Layer {

  @Keep
  protected long nativePtr;

  protected Layer(long nativePtr) {
    this.nativePtr = nativePtr;
  }

  public long getNativePtr() {
    return nativePtr;
  }
}
