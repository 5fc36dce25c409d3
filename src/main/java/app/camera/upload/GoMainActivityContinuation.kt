/*
 * Waits for the view model's photo list to reach a state with no entry for the given order, then
 * asks the view to open MainActivity. OrderFilterFlow wraps the upstream list flow with a
 * collector that drops lists that still match. MainActivityLauncher turns the first list that
 * passes into a start-activity view event.
 */
package app.camera.upload

import kotlinx.coroutines.flow.firstOrNull
import android.content.Intent
import android.os.Bundle
import app.binding.StartActivityByBundleRequest
import app.overlay.OrderDetailRunningOverlay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.main.view.MainActivity

class GoMainActivityContinuation(
    private val viewModel: PhotoViewModel,
    private val orderId  : Long
) {
    /**
     * Suspends until the first list that passes the filter, starts MainActivity once for it,
     * then returns.
     */
    suspend fun execute() {
        // firstOrNull stops collecting after the first passing list, so the launcher runs at most
        // once. If the upstream completes before any list passes, nothing is launched.
        OrderFilterFlow(viewModel.photoList, orderId).firstOrNull()
            ?.let { MainActivityLauncher(viewModel).emit(it) }
    }

    private class OrderFilterFlow(
        private val upstream: Flow<List<OrderDetailRunningOverlay>>,
        private val orderId : Long
    ) : Flow<List<OrderDetailRunningOverlay>> {
        override suspend fun collect(
            collector: FlowCollector<List<OrderDetailRunningOverlay>>
        ) = upstream.collect(
            OrderFilterCollector(
                downstream  = collector,
                orderId     = orderId
            )
        )

        // Passes a list on only when none of its entries refers to the finished order.
        private class OrderFilterCollector(
            private val downstream: FlowCollector<List<OrderDetailRunningOverlay>>,
            private val orderId   : Long
        ) : FlowCollector<List<OrderDetailRunningOverlay>> {
            override suspend fun emit(value: List<OrderDetailRunningOverlay>) {
                // An entry whose order is null never matches, so it does not block the list, and
                // an empty list always passes.
                val input = value.firstOrNull { it.order?.orderId == orderId }
                if (input == null)
                    downstream.emit(value)
            }
        }
    }

    /**
     * Called directly as a plain collector rather than attached to a flow.
     */
    private class MainActivityLauncher(
        private val viewModel: PhotoViewModel
    ) : FlowCollector<List<OrderDetailRunningOverlay>> {
        override suspend fun emit(value: List<OrderDetailRunningOverlay>) =
            viewModel.emitViewEvent(
                StartActivityByBundleRequest(
                    clazz = MainActivity::class.java,
                    extras = Bundle().apply {
                        // The tab is 0 when the list is empty, otherwise 1; for example, a list
                        // holding two other orders gives 1.
                        putInt(
                            "selectedTabPosition",
                            if (value.isEmpty()) 0 else 1
                        )
                    },
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
            )
    }
}
