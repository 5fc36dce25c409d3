package com.talrevia.mapsdk.style.sources;

import androidx.annotation.Keep;

/**
 * Thrown when a source cannot be added to the style.
 */
@Keep
public class CannotAddSourceException extends RuntimeException {

  /**
   * Unchecked, so code that adds a source need not declare it.
   */
  public CannotAddSourceException(String message) {
    super(message);
  }
}
