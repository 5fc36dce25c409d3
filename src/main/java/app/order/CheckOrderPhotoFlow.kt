/*
 * For each order marked PHOTO_REQUIRED, fetches the order's photo list and passes each result to
 * CheckOrderPhotoValidator before forwarding the order; other orders are forwarded at once. The
 * fetch and the validation run on Dispatchers.IO through flowOn. OrderFlowEmitter re-emits the
 * same order for every value the request produces.
 */
package app.order

import app.api.request
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import melneren.driver.mobileapp.base.order.OrderRepository
import order.OrderExtraFlag

class CheckOrderPhotoFlow(
    private val flow: Flow<melneren.driver.mobileapp.base.order.Order>,
    private val repository: OrderRepository,
) {
    suspend fun collect(collector: FlowCollector<melneren.driver.mobileapp.base.order.Order>) {
        flow.collect(object : FlowCollector<melneren.driver.mobileapp.base.order.Order> {
            override suspend fun emit(value: melneren.driver.mobileapp.base.order.Order) {
                val order = value
                // orders without this extra flag pass through unchanged
                if (!OrderExtraFlag.PHOTO_REQUIRED.isSetIn(order.extraFlag)) {
                    collector.emit(order)
                    return
                }

                val repo = repository
                val photoRequest = request {
                    repo.photoApi.listOrderPhotos("wda_OrderImage_List", 0, order.orderId)
                }
                val validator = melneren.driver.mobileapp.base.order.CheckOrderPhotoValidator()
                // The catch rethrows, so a fetch or validation failure reaches the caller of
                // collect.
                photoRequest.onEach { validator(it) }.catch { err ->
                    throw err
                }.flowOn(Dispatchers.IO).collect(
                    OrderFlowEmitter(collector, order)
                )
            }
        })
    }
}
