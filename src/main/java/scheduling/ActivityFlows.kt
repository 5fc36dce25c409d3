package scheduling

import app.binding.BaseActivity
import kotlinx.coroutines.flow.Flow

/**
 * Collects a flow while the screen is started, as BaseActivity's collectFlow does, for screens that
 * pass the flow as an argument: collectFlow(viewModel.items) { ... }.
 */
fun <T> BaseActivity<*>.collectFlow(flow: Flow<T>, observer: (T) -> Unit) = observeEvents(flow, observer)
