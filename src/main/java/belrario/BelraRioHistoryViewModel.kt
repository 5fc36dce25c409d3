/*
 * Keeps a selected date in a state flow and turns each date into a fetch of that day's point list,
 * with each list emitted alongside its totals. A newer date cancels a fetch still running for an
 * older one. A failed fetch shows a toast with the error text and emits no list. Confirm and
 * cancel send view events 0 and 1.
 */
package belrario

import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.Toast
import org.koin.java.KoinJavaComponent.inject
import app.time.CurrentTimeProvider
import herodv.melneren.driver.mobileapp.R
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import pointrepository.PointMovementRepository

class BelraRioHistoryViewModel(val repo: PointMovementRepository) : BaseViewModel(), ActionCallback {
    private val timeProvider by inject(CurrentTimeProvider::class.java)

    /**
     * Starts at today's date from the injected clock, so the first fetch is for today once the
     * list is collected.
     */
    val dateState: MutableStateFlow<LocalDate> = MutableStateFlow(timeProvider.currentDate())

    val belraRioHistoryDataList = BelraRioSummaryFlow(
        dateState
            .flatMapLatest {
                app.api.request { FetchBelraRioListCoroutine(this, it).invoke() }
                    .catch { throwable ->
                        emitViewEvent(Toast(appContext.getString(R.string.unknown_error_message, throwable.message)))
                    }
            }
    )

    override fun onCancel() {
        emitViewEvent(1)
    }

    override fun onConfirm() {
        emitViewEvent(0)
    }
}
