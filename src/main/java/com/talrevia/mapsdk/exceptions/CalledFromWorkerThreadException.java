package com.talrevia.mapsdk.exceptions;

import androidx.annotation.Keep;

/**
 * Thrown when an operation was requested from a non-UI thread.
 */
@Keep
public class CalledFromWorkerThreadException extends RuntimeException {
    /**
     * The message is passed on unchanged. Being unchecked, it need not be declared by callers.
     */
    public CalledFromWorkerThreadException(String s) {
        super(s);
    }
}
