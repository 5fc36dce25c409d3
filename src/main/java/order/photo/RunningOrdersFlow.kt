package order.photo

import app.overlay.OrderDetailRunningOverlay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import order.HomeOrderItem

// Maps each emitted list of running orders to overlays with shop and customer points.
class RunningOrdersFlow(private val upstream: Flow<List<HomeOrderItem>>) :
    Flow<List<OrderDetailRunningOverlay>> by flow({
        /**
         * Each collection collects upstream again, mapping every list through a new collector.
         */
        upstream.collect(RunningOrdersCollector(this))
    })
