// Stands in for the map SDK's Source base class, which the tree lacks (the engine behind it is native
// and not here): it keeps the native peer's pointer and guards calls to the UI thread.
package com.talrevia.mapsdk.style.sources;

import android.os.Looper;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.exceptions.CalledFromWorkerThreadException;

public abstract class Source {

  @Keep
  protected long nativePtr;

  protected Source(long nativePtr) {
    this.nativePtr = nativePtr;
  }

  /**
   * Throws when called off the main thread, as the subclasses' native reads require.
   */
  protected void checkThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new CalledFromWorkerThreadException(getClass().getSimpleName()
          + " interactions should happen on the UI thread.");
    }
  }

  public long getNativePtr() {
    return nativePtr;
  }
}
