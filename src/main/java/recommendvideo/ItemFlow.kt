/*
 * Wraps a flow of KoshaResponse as a flow of Item?, collecting the upstream through ItemCollector
 * so each response yields one value.
 */
package recommendvideo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.setting.recommendationVideo.model.Item
import melneren.driver.mobileapp.setting.recommendationVideo.model.KoshaResponse

class ItemFlow(private val upstream: Flow<KoshaResponse>) : Flow<Item?> {
    override suspend fun collect(collector: FlowCollector<Item?>) {
        upstream.collect(ItemCollector(collector))
    }
}
