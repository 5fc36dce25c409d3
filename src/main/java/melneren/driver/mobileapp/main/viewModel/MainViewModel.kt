package melneren.driver.mobileapp.main.viewModel

import app.api.request
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.driver.login.DriverLoginInfo
import app.localdb.coroutine.GetOwnRunningOrderCount
import app.repository.RequestWorkingStateChangeCoroutine
import app.search.BranchScope
import app.search.SearchSort
import kotlinx.coroutines.CoroutineScope
import util.parseDateTime
import herodv.melneren.driver.mobileapp.R
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse

class MainViewModel : BaseViewModel() {
    class RequestWorkingStateChange(
        private val workingState: DriverLoginInfo.WorkingState,
        private val viewModel: MainViewModel,
        private val onFinished: (() -> Unit)?
    ) : suspend (CoroutineScope) -> Unit {
        class RequestErrorHandler(private val viewModel: MainViewModel) :
            suspend FlowCollector<MelnerenAPICommonResponse>.(Throwable) -> Unit {
            /**
             * A null error message falls back to the generic unknown-error text. Nothing is
             * emitted, so no response collector runs after a failure.
             */
            override suspend fun invoke(collector: FlowCollector<MelnerenAPICommonResponse>, error: Throwable) {
                viewModel.emitViewEvent(
                    DialogOptions(
                        title = error.message
                            ?: viewModel.appContext.getString(R.string.unknown_error_message)
                    )
                )
            }
        }

        class WorkingStateResponseCollector(
            private val viewModel: MainViewModel,
            private val workingState: DriverLoginInfo.WorkingState,
            private val onFinished: (() -> Unit)?,
            private val scope: CoroutineScope
        ) : FlowCollector<MelnerenAPICommonResponse> {
            override suspend fun emit(value: MelnerenAPICommonResponse) {
                // The local value takes the requested code on every emitted response, before the
                // callback or dialog runs. The response content is not checked.
                viewModel.repository.loginInfo.syncServerPort.value = workingState.code
                // A supplied onFinished replaces the success dialog entirely.
                if (onFinished != null) {
                    onFinished()
                } else {
                    // Only a switch to ACTIVE offers the reset action as the dialog's positive
                    // button.
                    if (workingState == DriverLoginInfo.WorkingState.ACTIVE) {
                        viewModel.emitViewEvent(
                            DialogOptions(
                                title = viewModel.appContext.getString(R.string.workingStateChangeToStartSuccess),
                                positiveAction = ResetWorkingStateAction(viewModel)
                            )
                        )
                    } else {
                        viewModel.emitViewEvent(
                            DialogOptions(
                                title = String.format(
                                    viewModel.appContext.getString(R.string.workingStateChangeToOthersSuccess),
                                    workingState.label
                                ),
                            )
                        )
                    }
                }
            }
        }

        override suspend fun invoke(scope: CoroutineScope) {
            // Asking for the state already held does nothing: no request, no dialog, and
            // onFinished is not called.
            if (workingState.code == viewModel.workingStateCode.value)
                return
            // leaving the active state is refused while own orders are still running
            if (workingState != DriverLoginInfo.WorkingState.ACTIVE) {
                // The running-order count runs under the default coroutine error handler before
                // any server request is made.
                val ownOrderCount = withContext(
                    CoroutineErrorHandlers.defaultHandler,
                    GetOwnRunningOrderCount(viewModel.localDBManager(), true)
                )
                // Any nonzero count blocks the change, and onFinished is never called on this
                // path.
                if (ownOrderCount > 0) {
                    viewModel.emitViewEvent(
                        DialogOptions(
                            title = viewModel.appContext.getString(R.string.workingStateChangeFailHaveRunningOrderWarning),
                        )
                    )
                    return
                }
            }
            // Request failures are turned into a dialog by the catch step, so the collector runs
            // only for responses that arrive.
            request(RequestWorkingStateChangeCoroutine(viewModel.repository, workingState.code))
                .catch(RequestErrorHandler(viewModel))
                .collect(WorkingStateResponseCollector(viewModel, workingState, onFinished, scope))
        }
    }

    /**
     * Cold mapping: each collect subscribes to the source and converts every code through
     * fromCode.
     */
    class WorkingStateFlow(private val source: Flow<Int>) : Flow<DriverLoginInfo.WorkingState> {
        class WorkingStateFlowCollector(private val downstream: FlowCollector<DriverLoginInfo.WorkingState>) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                downstream.emit(DriverLoginInfo.WorkingState.fromCode(value))
            }
        }

        override suspend fun collect(collector: FlowCollector<DriverLoginInfo.WorkingState>) {
            source.collect(WorkingStateFlowCollector(collector))
        }
    }

    class DateTimeFlow(private val source: Flow<String>) : Flow<LocalDateTime> {
        class DateTimeFlowCollector(private val downstream: FlowCollector<LocalDateTime>) :
            FlowCollector<String> {
            override suspend fun emit(value: String) {
                downstream.emit(value.parseDateTime(1))
            }
        }

        override suspend fun collect(collector: FlowCollector<LocalDateTime>) {
            source.collect(DateTimeFlowCollector(collector))
        }
    }

    // emits the milliseconds left until the given time, resetting the finish time once it has passed
    class RemainingTimeFlow(
        private val source: Flow<LocalDateTime>,
        private val viewModel: MainViewModel
    ) : Flow<Long> {
        class RemainingTimeFlowCollector(
            private val downstream: FlowCollector<Long>,
            private val viewModel: MainViewModel
        ) : FlowCollector<LocalDateTime?> {
            override suspend fun emit(value: LocalDateTime?) {
                val time = value?.let {
                    val stopDateTime = viewModel.clock.value.currentDateTime()
                    // Example: now 10:00:00.000 and target 10:00:05.000 give 5000. A past target
                    // gives a negative value.
                    val remainingTime = ChronoUnit.MILLIS.between(stopDateTime, it)
                    // Zero counts as expired. setFinishTime(0L) runs again on every emission while
                    // the target stays in the past.
                    if (remainingTime <= 0) {
                        viewModel.setFinishTime(0L)
                        0L
                    } else
                        remainingTime
                } ?: 0L

                // A null time also emits 0, so downstream never sees a negative value.
                downstream.emit(time)
            }
        }
        override suspend fun collect(collector: FlowCollector<Long>) {
            source.collect(RemainingTimeFlowCollector(collector, viewModel))
        }
    }

    /**
     * True only for the COMPANY sort combined with the CUSTOM scope.
     */
    class CompanyFilterCheck : suspend (SearchSort, BranchScope) -> Boolean {
        override suspend fun invoke(companyState: SearchSort, filterType: BranchScope) =
            companyState == SearchSort.COMPANY && filterType == BranchScope.CUSTOM
    }
}
