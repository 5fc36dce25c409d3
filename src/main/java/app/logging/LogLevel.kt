/*
 * Severity levels, compared by declaration order: DEBUG < INFO < ERROR.
 */
package app.logging

enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
}
