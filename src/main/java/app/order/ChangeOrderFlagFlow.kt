/*
 * Wraps an order flow so that each assigned or requested order lacking the target flag triggers a
 * flag-change request before anything goes downstream. Other orders pass through unchanged.
 * Request failures go to ChangeOrderFlagErrorHandler and results go to ChangeOrderFlagCollector,
 * both with the downstream collector. Each emit suspends until its request flow completes, so
 * orders are handled one at a time.
 */
package app.order

import app.api.request
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.base.order.OrderRepository

class ChangeOrderFlagFlow(
    private val flow: Flow<melneren.driver.mobileapp.base.order.Order>,
    private val targetFlag: melneren.driver.mobileapp.base.order.Order.OrderFlag,
    private val repository: OrderRepository,
) {
    suspend fun collect(collector: FlowCollector<melneren.driver.mobileapp.base.order.Order>) {
        flow.collect(object : FlowCollector<melneren.driver.mobileapp.base.order.Order> {
            override suspend fun emit(value: melneren.driver.mobileapp.base.order.Order) {
                val order = value
                val isAssignedOrAssigning =
                    melneren.driver.mobileapp.base.order.Order.OrderFlag.ASSIGNED.hasFlag(order.driverOrderFlag) ||
                        melneren.driver.mobileapp.base.order.Order.OrderFlag.REQUESTED.hasFlag(order.driverOrderFlag)

                if (!isAssignedOrAssigning) {
                    collector.emit(order)
                    return
                }
                // An order that already has the target flag needs no request and is forwarded as
                // is.
                if (targetFlag.hasFlag(order.driverOrderFlag)) {
                    collector.emit(order)
                    return
                }

                val updateFlow = request {
                    melneren.driver.mobileapp.base.order.ChangeOrderFlagRequest(
                        repository, order, targetFlag
                    )()
                }
                // Flow.catch only sees upstream failures, so it handles errors of the request flow
                // and not exceptions thrown inside ChangeOrderFlagCollector.
                updateFlow.catch {
                    melneren.driver.mobileapp.base.order.ChangeOrderFlagErrorHandler()(collector, it)
                }.collect(
                    melneren.driver.mobileapp.base.order.ChangeOrderFlagCollector(
                        repository, order, targetFlag, collector
                    )
                )
            }
        })
    }
}
