/*
 * Base logger where subclasses supply write. isLoggable is true when the given level is at or
 * above this threshold, and debug and info forward straight to write.
 */
package app.logging

abstract class Logger2(val level: LogLevel = LogLevel.INFO) {
    abstract fun write(level: LogLevel, msg: String)

    fun isLoggable(level: LogLevel) = this.level <= level

    fun debug(msg: String) {
        write(LogLevel.DEBUG, msg)
    }

    fun info(msg: String) {
        write(LogLevel.INFO, msg)
    }
}
