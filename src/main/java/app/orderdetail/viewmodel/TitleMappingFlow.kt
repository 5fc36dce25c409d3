/*
 * Wraps an upstream flow so each collected Order becomes a title, subtitle and flag triple built
 * by TitleMappingCollector using the view model's context.
 */
package app.orderdetail.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleMappingFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: OrderDetailViewModel
) : Flow<Triple<String, String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<String, String, Boolean>>) {
        upstream.collect(TitleMappingCollector(collector, viewModel))
    }
}
