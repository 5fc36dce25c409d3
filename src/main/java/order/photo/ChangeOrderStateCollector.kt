/*
 * For each incoming order, posts its state to the server and passes that same order downstream for
 * each response the request flow yields. On an APIRequestFailException it updates the local
 * database according to the error code. Any failure is then rethrown, so the upstream collection
 * fails too.
 */
package order.photo

import app.api.request
import app.localdb.coroutine.refreshOrderFromApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.api.common.APIRequestFailException
import melneren.driver.mobileapp.base.order.Order

class ChangeOrderStateCollector(
    private val downstream: FlowCollector<Order>,
    private val repository: PhotoRepository,
    private val processName: String) :
    FlowCollector<Order> {
    override suspend fun emit(value: Order) {
        val order = value
        request {
            repository.photoApi.changeOrderState(0, processName, value.orderId, value.orderState)
        }.catch { err ->
            if (err is APIRequestFailException){
                with(repository.localDBManager){
                    when (err.code){
                        // This refresh is launched and not awaited, so the rethrow below goes
                        // ahead without waiting for it.
                        repository.unsetId -> {scope.launch {refreshOrderFromApi(value.orderId)}}
                        repository.unsetIdAlt -> {removeOrder(value.orderId)}
                    }
                }
            }
            throw err
        }.collect(OrderResponseCollector(downstream, order))
    }
}
