package app.order

import app.api.request
import com.naver.maps.map.e0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.o0_2
import melneren.driver.mobileapp.base.order.OrderRepository

/**
 * Orders with the checked extra flag are passed on only after their photo list has been fetched
 * and validated.
 */
class CheckOrderPhotoFlow(
    private val flow: Flow<melneren.driver.mobileapp.base.order.Order>,
    private val repository: OrderRepository,
) {
    suspend fun collect(collector: FlowCollector<melneren.driver.mobileapp.base.order.Order>) {
        flow.collect(object : FlowCollector<melneren.driver.mobileapp.base.order.Order> {
            override suspend fun emit(value: melneren.driver.mobileapp.base.order.Order) {
                val order = value
                // orders without this extra flag pass through unchanged
                if (!e0_2.a(3, order.extraFlag)) {
                    collector.emit(order)
                    return
                }

                val repo = repository
                val photoRequest = request {
                    repo.settingsService.value.listOrderPhotos(order.orderId)
                }
                // Errors from the request or the validator are rethrown, so the outer collect
                // fails instead of emitting the order.
                n3.a_2.y(
                    o0_2(
                        photoRequest,
                        melneren.driver.mobileapp.base.order.CheckOrderPhotoValidator()
                    ).catch { err ->
                        throw err
                    },
                    e9.d_2.a
                ).collect(
                    OrderFlowEmitter(collector, order)
                )
            }
        })
    }
}
