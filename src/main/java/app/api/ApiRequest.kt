package app.api

import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import melneren.driver.mobileapp.api.common.APIRequestFailException
import melneren.driver.mobileapp.api.retrofit.APIParseResult

fun <T> request(
    block: suspend () -> APIParseResult<T>
): Flow<T> {
    val f = flow<T> {
        // The block runs again on each collection, so every collector triggers a new request.
        when (val r = block()) {
            is APIParseResult.Success -> {
                emit(r.data)
            }

            is APIParseResult.Fail -> {
                // Failures are thrown rather than emitted, so the error handler attached below
                // never sees them: they reach the collector, to catch or to pass to its scope's handler.
                throw APIRequestFailException(r)
            }
        }
    }
    return f.flowOn(CoroutineErrorHandlers.defaultHandler)
}
