/*
 * Collector that, for each order, loads the customer boilerplate list from the repository, appends
 * one direct-input entry and stores the result on the view model.
 */
package app.orderdetail.viewmodel

import app.binding.CoroutineErrorHandlers
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import orderdetail.repository.CustomerBoilerplateListCoroutine
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

internal class BoilerplateCollector(
    private val viewModel: OrderDetailViewModel
) : FlowCollector<Order> {
    override suspend fun emit(value: Order) {
        emitOrder(value)
    }

    suspend fun emitOrder(order: Order) {
        // Only the first list the flow yields is used, and first() throws if the flow yields none.
        val mutableList: ArrayList<BoilerplateData> = flow(CustomerBoilerplateListCoroutine(viewModel.repository))
            .flowOn(CoroutineErrorHandlers.defaultHandler)
            .first()
        // The entry is appended after the loaded items, so three loaded entries give a stored list
        // of four with the direct-input entry last.
        mutableList.add(
            BoilerplateData(
                viewModel.appContext.getString(R.string.send_message_direct_input)
            )
        )
        viewModel.boilerplateList = mutableList
    }
}
