package app.util

import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Runs the upstream (a database query) on the IO handler, its failures going to the app's error handler. */
fun <T> Flow<T>.resultFlow(handlers: CoroutineErrorHandlers): Flow<T> = flowOn(handlers.ioHandler)

/** An identity number (phone, business or card number) as digits only; none left gives null. */
fun formatIdentityNumber(identityNumber: String?): String? =
    identityNumber?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }
