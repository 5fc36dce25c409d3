package app.orderdetail.viewmodel

/**
 * A tick count of 0 means the step has not happened yet: the fallback (the current tick) is used
 * then, so the elapsed minutes keep running until the step is reached.
 */
internal fun nonZeroOr(ticks: Long, fallback: Long): Long = if (ticks != 0L) ticks else fallback
