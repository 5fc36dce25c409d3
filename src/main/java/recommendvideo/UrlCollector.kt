/*
 * Maps each Item? to its vidoUrl and hands orDefault an empty string for when the item or URL is
 * null.
 */
package recommendvideo

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.setting.recommendationVideo.model.Item
import ui.orDefault

class UrlCollector(private val downstream: FlowCollector<String>) : FlowCollector<Item?> {
    override suspend fun emit(value: Item?) {
        downstream.emit(value?.vidoUrl.orDefault(""))
    }
}
