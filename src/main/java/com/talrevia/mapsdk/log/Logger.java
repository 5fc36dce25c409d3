/*
 * Filters log calls against one process-wide threshold and forwards the calls that pass to a
 * LogPrinter. Each method compares the static level with its android.util.Log priority constant,
 * and these rise from VERBOSE through DEBUG, INFO and WARN to ERROR, so a call passes when its
 * priority is at or above the threshold. The printer starts as an implementation that discards
 * everything.
 */
package com.talrevia.mapsdk.log;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

public final class Logger {
    /**
     * Defaults to 0, which is below every Log priority, so every call passes the filter until
     * setLevel is used. For example, setLevel(Log.WARN) lets w, e and errorWithCause through but
     * drops verbose, d and i.
     */
    private static int level;
    /**
     * Initial value of printer; every method ignores its arguments.
     */
    private static final LogPrinter NO_OP_PRINTER = new LogPrinter() {
        @Override
        public void verbose(String tag, String message) {
            //this method is a no-op
        }

        @Override
        public void debug(String tag, String message) {
            //this method is a no-op
        }

        @Override
        public void info(String tag, String message) {
            //this method is a no-op
        }

        @Override
        public void warn(String tag, String message) {
            //this method is a no-op
        }

        @Override
        public void error(String tag, String message) {
            //this method is a no-op
        }

        @Override
        public void errorWithCause(String tag, String message, Throwable cause) {
            //this method is a no-op
        }
    };

    /**
     * Declared volatile so that every thread sees a printer written by another thread.
     */
    private static volatile LogPrinter printer = NO_OP_PRINTER;

    /**
     * Expects a Log priority constant; any value above Log.ERROR silences every method here.
     */
    public static void setLevel(int level) {
        Logger.level = level;
    }

    @Keep
    public static void d(@NonNull String tag, @NonNull String message) {
        if (level <= Log.DEBUG) {
            printer.debug(tag, message);
        }
    }

    @Keep
    public static void e(@NonNull String tag, @NonNull String message) {
        if (level <= Log.ERROR) {
            printer.error(tag, message);
        }
    }

    @Keep
    public static void i(@NonNull String tag, @NonNull String message) {
        if (level <= Log.INFO) {
            printer.info(tag, message);
        }
    }

    @Keep
    public static void w(@NonNull String tag, @NonNull String message) {
        if (level <= Log.WARN) {
            printer.warn(tag, message);
        }
    }

    /**
     * Maps a Log priority to the matching method, which then applies the threshold itself, so
     * log(Log.INFO, t, m) behaves like i(t, m); any other value, including Log.ASSERT, throws
     * UnsupportedOperationException.
     */
    public static void log(int level, @NonNull String tag, @NonNull String message) {
        switch (level) {
            case Log.VERBOSE:
                verbose(tag, message);
                break;
            case Log.DEBUG:
                d(tag, message);
                break;
            case Log.INFO:
                i(tag, message);
                break;
            case Log.WARN:
                w(tag, message);
                break;
            case Log.ERROR:
                e(tag, message);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void verbose(@NonNull String tag, @NonNull String message) {
        if (level <= Log.VERBOSE) {
            printer.verbose(tag, message);
        }
    }

    /**
     * Uses the same ERROR threshold as e.
     */
    public static void errorWithCause(String tag, String message, Throwable cause) {
        if (level <= Log.ERROR) {
            printer.errorWithCause(tag, message, cause);
        }
    }

    @Keep
    public Logger() {}
}
