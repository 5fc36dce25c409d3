package withdrawsource

import app.api.request
import app.withdraw.api.WithdrawApi

/**
 * The driver's withdraw requests from the server.
 */
class WithdrawHistoryDataSource(private val api: WithdrawApi) {
    fun requestWithdrawHistory() = request { api.fetchWithdrawHistory() }
}
