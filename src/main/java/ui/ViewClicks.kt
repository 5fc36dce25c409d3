package ui

import android.view.View
import kotlin.jvm.internal.Ref

/** Taps closer together than this are dropped, so one press can't start an action twice. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Runs [action] on a click unless the last accepted click of this view came within [intervalMillis].
 */
fun View.setThrottledClick(intervalMillis: Long = CLICK_INTERVAL_MS, action: () -> Unit) =
    setOnClickListener(DebouncedClickListener(Ref.LongRef(), intervalMillis, null, action))

fun View.setDebouncedClick(onClick: () -> Unit) = setThrottledClick(action = onClick)

fun View.setOnSafeClick(action: () -> Unit) = setThrottledClick(action = action)

fun View.onSingleClick(action: () -> Unit) = setThrottledClick(action = action)

fun View.onDebouncedClick(action: () -> Unit) = setThrottledClick(action = action)

fun View.debounceClick(action: () -> Unit) = setThrottledClick(action = action)

fun View.onClick(action: () -> Unit) = setThrottledClick(action = action)

fun View.setOnSingleClickListener(action: (View) -> Unit) = setThrottledClick { action(this) }
