package app.payment.viewmodel

import app.util.formatDate
import app.util.formatDateTime
import java.time.LocalDate
import java.time.LocalDateTime

// The payment code formats dates for the card apps as plain calls taking the date first.
internal fun formatDateTime(dateTime: LocalDateTime, type: Int): String = dateTime.formatDateTime(type)

internal fun formatDate(date: LocalDate, type: Int): String = date.formatDate(type)
