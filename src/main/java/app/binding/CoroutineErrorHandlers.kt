/*
 * Builds coroutine contexts that pair Dispatchers.IO, Main or Default with one ErrorHandler, which
 * turns uncaught coroutine failures into user feedback. The handler prints every stack trace, then
 * branches on the exception type. A connectivity failure toasts its own message, and a socket
 * error puts a non-cancelable exit dialog on the current BaseActivity. Other IO errors toast a
 * generic message and log to Crashlytics, and an HTTP error toasts only when its decoded body
 * carries code 500. UI work is relaunched on mainHandler because the failing coroutine may run on
 * any dispatcher; other exception types are only printed.
 */
package app.binding

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import herodv.melneren.driver.mobileapp.R
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.SocketException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import retrofit2.HttpException
import retrofit2.Retrofit
import melneren.driver.mobileapp.utils.NetworkConnectionInterceptor
import ui.ErrorResponse
import ui.currentActivity
import ui.ActivityStack
import ui.toast

object CoroutineErrorHandlers {
    class ErrorHandler(context: CoroutineContext.Key<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(context){
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.printStackTrace()
            // SocketException extends IOException, so its branch must stay above the IOException
            // one or the exit dialog would never show.
            when (throwable) {
                is NetworkConnectionInterceptor.NoConnectivityException -> {
                    val message = throwable.message
                    CoroutineScope(mainHandler).launch { toast(message.orEmpty()) }
                }
                is SocketException -> {
                    // With no current activity, nothing is shown.
                    val activity = currentActivity() as BaseActivity<*>?
                    activity?.let {
                        val message = it.getString(R.string.server_reconnect_fail_exit2)
                        CoroutineScope(mainHandler).launch {
                            // The only way out of this dialog is to exit the app.
                            it.showAlert(DialogOptions(message = message, cancelable = false, positiveAction = { ActivityStack.exitApp() }))
                        }
                    }
                }
                is IOException -> {
                    val context: Context = GlobalContext.get().get()
                    val message = context.getString(R.string.unknown_error_message)
                    CoroutineScope(mainHandler).launch { toast(message) }
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    // Logs the localized message, falling back to the full stack trace text when
                    // that message is null.
                    val log = throwable.localizedMessage ?: run {
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        throwable.printStackTrace(pw)
                        pw.flush()
                        sw.toString()
                    }
                    crashlytics.log(log)
                }
                is HttpException -> {
                    val body = throwable.response()?.errorBody()
                    // Decodes the error body with the app's Retrofit converter taken from Koin;
                    // runCatching turns a body that fails to parse into null, which shows no
                    // toast.
                    val errorBody = if (body == null) null else runCatching {
                        GlobalContext.get().get<Retrofit>()
                            .responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, ErrorResponse::class.java.annotations)
                            .convert(body)
                    }.getOrNull()
                    // code is read from the decoded ErrorResponse, not from the HTTP status line.
                    if (errorBody?.code == 500) {
                        CoroutineScope(mainHandler).launch { toast("500 Error") }
                    }
                }
            }
        }
    }
    @JvmField val defaultHandler: CoroutineContext
    @JvmField val mainHandler: CoroutineContext
    @JvmField val ioHandler: CoroutineContext
    val main: CoroutineContext get() = mainHandler

    /** For Java callers that go through INSTANCE (the fields above are static for the others). */
    fun getMainHandler(): CoroutineContext = mainHandler

    /** The shared exception handler alone, with no dispatcher: the caller's dispatcher stays. */
    val handler: CoroutineContext

    // One shared exception handler, combined with each dispatcher
    init {
        // Registered under CoroutineExceptionHandler's own key, which is how coroutines find it
        // when a launched coroutine fails.
        val handler = ErrorHandler(CoroutineExceptionHandler)
        ioHandler = Dispatchers.IO + handler
        mainHandler = Dispatchers.Main + handler
        defaultHandler = Dispatchers.Default + handler
        this.handler = handler
    }
}
