/*
 * Emits an elapsed-minutes label for one order into a FlowCollector. A DONE order gets its
 * doneTime emitted once and the method returns. Any other order enters an endless loop that runs
 * once a second and computes a minute difference from the map helper's current date-time. The loop
 * builds plain text for ordinals 3 and 4, bold text followed by the request time in parentheses
 * for 5 and 6, and empty text otherwise. The shared textRef keeps the last emitted value, so only
 * changed labels reach the collector. The loop ends only when the collecting coroutine is
 * cancelled.
 */
package app.orderdetail.viewmodel

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import app.time.CurrentTimeProvider
import java.time.temporal.ChronoUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

class ElapsedTimeUpdater(
    private val order: Order,
    private val viewModel: OrderDetailViewModel,
    private val textRef: Ref.ObjectRef<CharSequence>
) {
    suspend fun invoke(
        collector: FlowCollector<CharSequence>
    ) {
        if (Order.OrderState.DONE.matchesCode(order.orderState)) {
            collector.emit(order.doneTime)
            return
        }
        while (true) {
            val now = viewModel.getMapHelper().currentDateTime()
            // Whole minutes from CurrentTimeProvider.epochTime to now, so both sides of the later
            // subtraction count minutes.
            val nowElapsed = ChronoUnit.MINUTES.between(CurrentTimeProvider.epochTime, now)
            // The request time in minutes is converted to seconds, added to the seconds value, and
            // the sum is divided back to minutes using integer division; for example (600 + 5 *
            // 60) / 60 = 15, and with nowElapsed at 12 the label reads 3.
            val requestDateTimeTicksToMinutes = (order.date_2_ticks_sec + (order.shopRequestTime * 60)) / 60
            // A negative shopRequestTime skips the state check and yields an empty label.
            val elapsed = if (order.shopRequestTime >= 0) {
                // Branches follow the declaration order of the order states.
                when (Order.OrderState.fromCode(order.orderState).ordinal) {
                    3, 4 -> "${requestDateTimeTicksToMinutes - nowElapsed}분"
                    5, 6 -> {
                        SpannableString.valueOf("${requestDateTimeTicksToMinutes - nowElapsed}분").apply {
                            this.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                this.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }.let { text ->
                            TextUtils.concat(text, SpannableString.valueOf("(${order.shopRequestTime}분)"))
                        }
                    }

                    else -> ""
                }
            } else {
                ""
            }
            // Emitting only on change keeps the collector from receiving the same label every
            // second, and storing the value here makes it the baseline for the next pass.
            if (textRef.element != elapsed) {
                textRef.element = elapsed
                collector.emit(elapsed)
            }
            // The one-second delay paces the polling and is where cancellation can stop the loop.
            delay(1_000L)
        }
    }
}
