/*
 * Converts java.time values to and from strings using the patterns that DatePatterns picks by type
 * code, and converts between LocalDate and CalendarDay. The parsers wrap parsing in runCatching,
 * so bad text yields null, while the formatters let exceptions through. A Koin module builder and
 * a shared empty Continuation array sit here too.
 */
package app.util

import app.feedback.DatePatterns
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.Continuation
import org.koin.core.module.Module

/**
 * JvmField makes Java callers see a plain static field.
 */
@JvmField
val EMPTY_CONTINUATIONS: Array<Continuation<*>> = arrayOf()

fun LocalDate.formatDate(@DatePatterns.Type type: Int): String {
    val formatter = DateTimeFormatter.ofPattern(DatePatterns.pattern(type))
    return format(formatter)
}

fun LocalDateTime.formatDateTime(@DatePatterns.Type type: Int): String {
    val formatter = DateTimeFormatter.ofPattern(DatePatterns.pattern(type))
    return format(formatter)
}

fun createModule(moduleDeclaration: Module.() -> Unit): Module {
    val module = Module(false, false)
    moduleDeclaration(module)
    return module
}

/**
 * Copies year and day field for field; CalendarDay counts months from 0, LocalDate from 1.
 */
fun LocalDate.toCalendarDay(): CalendarDay = CalendarDay(year, monthValue - 1, dayOfMonth)

/**
 * Adds the month offset back, so CalendarDay month 0 becomes LocalDate month 1.
 */
fun CalendarDay.toLocalDate(): LocalDate = LocalDate.of(year, month + 1, day)

fun String.parseDate(@DatePatterns.Type type: Int): LocalDate? = runCatching {
    LocalDate.parse(this, DateTimeFormatter.ofPattern(DatePatterns.pattern(type)))
}.getOrNull()

fun String.parseDateTime(@DatePatterns.Type type: Int): LocalDateTime? = runCatching {
    LocalDateTime.parse(this, DateTimeFormatter.ofPattern(DatePatterns.pattern(type)))
}.getOrNull()

/**
 * Uses pattern type 1, as the no-argument parseDate does, and keeps only the time that the pattern
 * yields.
 */
fun String.parseTime(): LocalTime? = runCatching {
    LocalTime.parse(this, DateTimeFormatter.ofPattern(DatePatterns.pattern(1)))
}.getOrNull()

/**
 * The date of a server date-time (pattern type 1, "yyyy-MM-dd HH:mm:ss"); unparseable text yields null.
 */
fun String.parseDate(): LocalDate? = parseDate(1)

/**
 * The JvmName avoids a JVM clash with the extension above, which also compiles to
 * formatDateTime(LocalDateTime, int).
 */
@JvmName("formatDateTimeOf")
fun formatDateTime(dateTime: LocalDateTime, @DatePatterns.Type type: Int): String = dateTime.formatDateTime(type)
