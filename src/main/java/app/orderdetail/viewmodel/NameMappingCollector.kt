/*
 * Turns each upstream OrderExtraInfo into one display string for the downstream collector. When
 * both the pickup and done plan date-times are non-empty, it joins them with " / ". When only one
 * is non-empty, it uses that one alone. When both are empty, it emits an empty string. A value
 * that is not an OrderExtraInfo, including null, makes the cast fail.
 */
package app.orderdetail.viewmodel

import driver.order.info.OrderExtraInfo
import kotlinx.coroutines.flow.FlowCollector

class NameMappingCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as OrderExtraInfo
        val pickupPlanDateTime = value.pickUpPlanDateTime
        val donePlanDateTime = value.donePlanDateTime
        downstream.emit(
            if (donePlanDateTime.isNotEmpty() && pickupPlanDateTime.isNotEmpty()) {
                "$pickupPlanDateTime / $donePlanDateTime"
            } else if (pickupPlanDateTime.isNotEmpty()) {
                pickupPlanDateTime
            } else if (donePlanDateTime.isNotEmpty()) {
                donePlanDateTime
            } else {
                ""
            }
        )
    }
}
