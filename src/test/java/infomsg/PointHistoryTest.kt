/*
 * Checks BelraRioSummaryFlow, which turns a flow of history rows into a summary paired with the
 * rows: first on three fixed rows, then on rows fetched from a started backend for a start date.
 */
package infomsg

import backend.Backend
import backend.BackendTestClient
import belrario.BelraRioSummaryFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.belraRioHistory.model.BelraRioHistoryData
import org.junit.Assert.assertEquals
import org.junit.Test
import pointapi.PointMovementApi
import pointrepository.PointMovementRepository

/** Point history: the rows from a chosen date and their totals. */
class PointHistoryTest {
    /**
     * Only the amount varies; the date and the other fields are fixed.
     */
    private fun row(amount: Long) = BelraRioHistoryData("2024-05-03 10:00:00", "d", amount, 0, "")

    @Test fun depositsWithdrawalsAndRemainingAreSummed() = runBlocking {
        // 500 counts as a deposit, −200 as a withdrawal of 200, and 0 as neither, so the remainder
        // is 500 − 200 = 300.
        val (summary, rows) = BelraRioSummaryFlow(flowOf(listOf(row(500), row(-200), row(0)))).first()
        assertEquals(3, rows.size)
        assertEquals(500L, summary.pointDeposit)
        assertEquals(200L, summary.pointWithdraw)
        assertEquals(300L, summary.pointRemain)
    }

    @Test fun standInRowsFromADateAreSummed() = runBlocking {
        val backend = Backend.start()
        try {
            val client = BackendTestClient(backend).apply { login() }
            val repo = PointMovementRepository(client.retrofit.create(PointMovementApi::class.java))
            // An early start date takes in every row the backend holds.
            val list = (repo.api.fetchBelraRioList(0, startDate = "2000-01-01") as APIParseResult.Success).data
            val (summary, _) = BelraRioSummaryFlow(flowOf(list)).first()
            // The remainder equals the plain sum of the signed amounts.
            assertEquals(list.sumOf { it.depositAmount }, summary.pointRemain)
            assertEquals(summary.pointRemain, summary.pointDeposit - summary.pointWithdraw)
            // a date after every row leaves nothing
            val later = (repo.api.fetchBelraRioList(0, startDate = "2999-01-01") as APIParseResult.Success).data
            assertEquals(0, later.size)
        } finally {
            backend.close()
        }
    }
}
