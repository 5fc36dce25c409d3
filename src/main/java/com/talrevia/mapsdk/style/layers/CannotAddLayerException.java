/*
 * Unchecked exception carrying only a message; @Keep spares it from code shrinking.
 */
package com.talrevia.mapsdk.style.layers;

import androidx.annotation.Keep;

@Keep
public class CannotAddLayerException extends RuntimeException {
    public CannotAddLayerException(String message) {
        super(message);
    }
}
