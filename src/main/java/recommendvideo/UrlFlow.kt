/*
 * Wraps a flow of Item? as a flow of String, collecting the upstream through UrlCollector so each
 * item gives one URL.
 */
package recommendvideo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.setting.recommendationVideo.model.Item

class UrlFlow(private val upstream: Flow<Item?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UrlCollector(collector))
    }
}
