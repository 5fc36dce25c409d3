/*
 * Fetches the admin contact list for the company of the first order request and hands it to the
 * view, showing a toast when the fetch fails.
 */
package app.orderdetail.viewmodel

import app.binding.Toast
import app.api.request
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import orderdetail.repository.AdminContactListCoroutine
import app.ui.CompanyUserContactNumberList
import ui.orDefault

internal suspend fun callToAdmin(viewModel: OrderDetailViewModel) {
    // Nothing happens when the request list is null or empty, and only the first entry's companyId
    // is used.
    viewModel.orderListRequest.value?.firstOrNull()?.let {
        request(
            AdminContactListCoroutine(
                viewModel.repository,
                it.companyId
            )
        ).catch { e ->
            viewModel.emitViewEvent(
                Toast(e.message.orDefault("\uad00\ub9ac\uc790 \uc5f0\ub77d\ucc98 \uc815\ubcf4 \ud68d\ub4dd\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."))
            )
        }.collect { info ->
            viewModel.adminContractList = info
            // The list is stored on the view model before the event is emitted, so it is already
            // in place when the view reacts.
            viewModel.emitViewEvent(
                CompanyUserContactNumberList(info)
            )
        }
    }
}
