/*
 * Logger2 with an ERROR threshold whose write does nothing.
 */
package app.logging

class QuietLogger : Logger2(level = LogLevel.ERROR) {
    override fun write(level: LogLevel, msg: String) {
        // Discards all messages.
    }
}
