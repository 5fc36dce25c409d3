/*
 * Fetches the point list for one date through the view model's repository API. The date is sent in
 * ISO form, such as 2024-01-31.
 */
package belrario

import java.time.LocalDate

class FetchBelraRioListCoroutine(
    private val viewModel: BelraRioHistoryViewModel,
    private val date: LocalDate
) {
    suspend operator fun invoke() =
        viewModel.repo.api.fetchBelraRioList(0, procName = "wda_Driver_CashPointList2", startDate = date.toString())
}
