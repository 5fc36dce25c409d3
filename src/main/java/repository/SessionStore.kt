package repository

import app.binding.LegacyApi
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.pastOrderHistory.model.PastOrderHistoryItem

/**
 * The past-order history screen's source: the driver's finished orders between two days
 * (wda_Order_PastList).
 */
class SessionStore(private val api: LegacyApi) {
    /** Days as yyyy-MM-dd, both included. */
    suspend fun pastOrderHistory(startDate: String, endDate: String): APIParseResult<ArrayList<PastOrderHistoryItem>> =
        api.getPastOrderList(startDate = startDate, endDate = endDate)
}

/** The request block for app.api.request: one load of the history from startDate to endDate. */
fun pastOrderHistoryRequest(
    store: SessionStore,
    startDate: String,
    endDate: String,
): suspend () -> APIParseResult<ArrayList<PastOrderHistoryItem>> = { store.pastOrderHistory(startDate, endDate) }
