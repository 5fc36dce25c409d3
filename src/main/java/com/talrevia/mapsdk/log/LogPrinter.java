package com.talrevia.mapsdk.log;

import androidx.annotation.NonNull;

/**
 * Output side of Logger, with one method per severity. Logger applies its level filter before
 * calling, so implementations only see messages that passed it.
 */
public interface LogPrinter {

    /**
     * Log a verbose message. The parameters are the same as for debug.
     */
    void verbose(@NonNull String tag, @NonNull String message);

    /**
     * Log a debug message with some message.
     * @param tag       Used to identify the source of a log message.
     * @param message   The message you would like to log.
     */
    void debug(@NonNull String tag, @NonNull String message);

    /**
     * Log an info message with some message.
     * @param tag       Used to identify the source of a log message.
     * @param message   The message you would like to log.
     */
    void info(@NonNull String tag, @NonNull String message);

    /**
     * Log a warning message with some message.
     * @param tag       Used to identify the source of a log message.
     * @param message   The message you would like to log.
     */
    void warn(@NonNull String tag, @NonNull String message);

    /**
     * Log an error message with some message.
     * @param tag       Used to identify the source of a log message.
     * @param message   The message you would like to log.
     */
    void error(@NonNull String tag, @NonNull String message);

    /**
     * Log an error message with some message.
     * @param tag       Used to identify the source of a log message.
     * @param message   The message you would like to log.
     * @param cause     Throwable containing more detail.
     */
    void errorWithCause(@NonNull String tag, @NonNull String message, @NonNull Throwable cause);
}
