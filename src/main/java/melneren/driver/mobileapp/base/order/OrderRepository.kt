/*
 * Builds cold Flow pipelines for order actions: an order loaded by id passes through stage flows,
 * and changeOrderState then sends each resulting order's state to the legacy API under a request
 * name. If that request fails with an API error, codes -1 and -2 update the local order store
 * before the error is rethrown to the collector.
 */
package melneren.driver.mobileapp.base.order

import app.api.request
import app.binding.CoroutineErrorHandlers
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.localdb.coroutine.LocalDBManager
import driver.login.LoginInfo
import app.order.ChangeOrderFlagFlow
import app.order.CheckOrderPhotoFlow
import app.order.getOrderFlow
import app.localdb.coroutine.refreshOrderFromApi
import app.binding.LegacyApi
import app.order.OrderStateFlow
import org.koin.java.KoinJavaComponent.inject
import ordertypes.AddressSearchType
import order.photo.PhotoApi
import melneren.driver.mobileapp.api.common.APIRequestFailException
import app.time.CurrentTimeProvider

abstract class OrderRepository {

    /**
     * Koin's inject is lazy, so each dependency is resolved on first access and a missing binding
     * fails there rather than at construction.
     */
    internal val legacyApi: LegacyApi by inject(LegacyApi::class.java)
    internal val photoApi: PhotoApi by inject(PhotoApi::class.java)
    internal val photoService: LoginInfo by inject(LoginInfo::class.java)
    private val orderDataSourceHolder: LocalDBManager by inject(LocalDBManager::class.java)
    val stateProvider: DataStoreManager by inject(DataStoreManager::class.java)
    internal val timeProvider: CurrentTimeProvider by inject(CurrentTimeProvider::class.java)

    internal fun getOrderDataSource() = orderDataSourceHolder

    fun getCurrentState(): AddressSearchType {
        return AddressSearchType.fromCode(stateProvider.currentAddressType())
    }

    /**
     * Nothing runs until collection; each collect calls getOrderFlow again with this repository
     * and orderId.
     */
    fun createRequestFlow(orderId: Long): Flow<Order> {
        return flow { getOrderFlow(this@OrderRepository, orderId) }
    }

    /** changeOrderState under the name the order-list actions call it by. */
    fun networkRequest(upstream: Flow<Order>, name: String): Flow<Order> = changeOrderState(upstream, name)

    /**
     * Each upstream order goes through StateFlowCollector and is forwarded only after its state
     * request emits; flowOn runs the upstream pipeline and the request in the default error
     * handler's context.
     */
    fun changeOrderState(upstream: Flow<Order>, name: String): Flow<Order> {
        return flow {
            upstream.collect(StateFlowCollector(this, this@OrderRepository, name))
        }.flowOn(CoroutineErrorHandlers.defaultHandler)
    }

    /**
     * Per order, the CHECKED flag stage runs first, then the ASSIGN state stage, then the state
     * request under this name.
     */
    fun assignOrder(orderId: Long): Flow<Order> {
        return changeOrderState(
            createRequestFlow(orderId)
                .changeOrderFlag(Order.OrderFlag.CHECKED)
                .changeState(Order.OrderState.ASSIGN),
            "wda_Order_RunRequest"
        )
    }

    /**
     * An order reaches the state request only after both the DONE state stage and the photo check
     * have emitted it.
     */
    fun completeOrder(orderId: Long): Flow<Order> {
        return changeOrderState(
            createRequestFlow(orderId)
                .changeState(Order.OrderState.DONE)
                .checkOrderPhoto()
                .flowOn(CoroutineErrorHandlers.defaultHandler),
            "wda_Order_DoneReq"
        )
    }

    private fun Flow<Order>.changeOrderFlag(flag: Order.OrderFlag): Flow<Order> =
        flow { ChangeOrderFlagFlow(this@changeOrderFlag, flag, this@OrderRepository).collect(this) }

    private fun Flow<Order>.changeState(state: Order.OrderState): Flow<Order> =
        OrderStateFlow(this, state, this@OrderRepository)

    private fun Flow<Order>.checkOrderPhoto(): Flow<Order> =
        flow { CheckOrderPhotoFlow(this@checkOrderPhoto, this@OrderRepository).collect(this) }

    class IllegalOrderStateException(msg: String) : IllegalStateException(msg)

    class NoPermissionGrantedException(msg: String) : IllegalStateException(msg)

    class AssignBlockedException(msg: String) : IllegalStateException(msg)

    private class StateFlowCollector(
        private val downstream: FlowCollector<Order>,
        private val repository: OrderRepository,
        private val name: String
    ) : FlowCollector<Order> {
        /**
         * The same order goes downstream once for each value the request flow emits, so nothing is
         * forwarded if it emits none.
         */
        override suspend fun emit(order: Order) {
            request {
                repository.legacyApi.updateOrderState(
                    0,
                    name,
                    order.orderId,
                    order.orderState
                )
            }.catch { e ->
                if (e is APIRequestFailException) {
                    // Code -1 calls refreshOrderFromApi and -2 removes the order locally; other
                    // codes and non-API errors leave local data untouched.
                    when (e.code) {
                        -1L -> repository.getOrderDataSource().refreshOrderFromApi(order.orderId)
                        -2L -> repository.getOrderDataSource().removeOrder(order.orderId)
                    }
                }
                // Rethrowing after this handling ends the flow with the original error for the
                // caller.
                throw e
            }.collect {
                downstream.emit(order)
            }
        }
    }

    companion object

}
