/*
 * Turns each KoshaResponse into its first item and emits null when the body, items or item list is
 * missing or empty.
 */
package recommendvideo

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.setting.recommendationVideo.model.Item
import melneren.driver.mobileapp.setting.recommendationVideo.model.KoshaResponse

class ItemCollector(private val downstream: FlowCollector<Item?>) : FlowCollector<KoshaResponse> {
    override suspend fun emit(value: KoshaResponse) {
        downstream.emit(value.response.body?.items?.item?.firstOrNull())
    }
}
