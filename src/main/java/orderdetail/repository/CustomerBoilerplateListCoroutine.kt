/*
 * Loads boilerplate messages from the local database and emits, as a single list, only those
 * targeted at common or customer.
 */
package orderdetail.repository

import app.binding.CoroutineErrorHandlers
import app.localdb.coroutine.GetBoilerplateList
import chat.ChatTargetType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

class CustomerBoilerplateListCoroutine(private val repository: OrderDetailRepository)
    : suspend (FlowCollector<ArrayList<BoilerplateData>>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<ArrayList<BoilerplateData>>) {
        // The database read runs in the default error handler context. The filtering and copying
        // into a new ArrayList happen after it returns, back in the caller's context.
        val list = withContext(CoroutineErrorHandlers.defaultHandler) {
            GetBoilerplateList(repository.localDBManager)()
        }.filter { it.targetType == ChatTargetType.TYPE_COMMON || it.targetType == ChatTargetType.TYPE_CUSTOMER }
            .toCollection(ArrayList())
        // Each invocation emits exactly one list, which may be empty.
        flowCollector.emit(list)
    }
}
