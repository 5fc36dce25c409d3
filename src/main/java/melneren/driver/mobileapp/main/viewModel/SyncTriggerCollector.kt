/*
 * Calls sync(null) on the local database manager for every emitted value, ignoring the value
 * itself.
 */
package melneren.driver.mobileapp.main.viewModel

import kotlinx.coroutines.flow.FlowCollector

private class SyncTriggerCollector<T>(
    private val viewModel: MainViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.localDBManager().sync(null)
    }
}
