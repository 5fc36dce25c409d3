/*
 * Drains a channel of one-shot events and turns each unhandled one into an action on the activity.
 * Alerts, navigation commands, toasts and activity launches are acted on here, and any other
 * content goes to the caller's consumer. Each event is marked handled before it is acted on, so an
 * event delivered again is skipped. The loop suspends until the channel is closed.
 */
package app.binding

import android.content.Intent
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <T : Any> ActivityEventCollector(
    events: ReceiveChannel<Event<T>>,
    target: BaseActivity<*>,
    consumer: (T) -> Unit
) {
    for (event in events) {
        // An event that was already handled yields null, which falls into the no-op branch of the
        // when.
        val content =
            if (event.handled) null else {
                event.handled = true
                @Suppress("UNCHECKED_CAST")
                event.content as T
            }
        when (content) {
            is DialogOptions -> {
                target.showAlert(content)
            }

            is NavigateCommand -> {
                val navController = target.navController
                if (navController == null) {
                    target.finish()
                } else {
                    // -1 marks a command without a destination
                    val command = if (content.navIdRes == -1) null else content
                    val navigated = if (command != null) {
                        navController.navigate(command.navIdRes, command.arguments)
                        true
                    } else false
                    // A command without a destination pops the back stack instead, and when there
                    // is nothing to pop, the activity finishes.
                    if (!navigated && !navController.popBackStack()) {
                        target.finish()
                    }
                }
            }

            is Toast -> {
                target.showToast(
                    content.message,
                    content.duration,
                    content.customToastType
                )
            }

            is StartActivityByBundleRequest<*> -> {
                val intent = Intent(target, content.clazz)
                content.extras?.let { intent.putExtras(it) }
                content.flags?.let { intent.addFlags(it.toInt()) }
                target.startActivity(intent)
            }

            is StartActivityRequest -> {
                target.startRequestedActivity(content)
            }

            null -> Unit
            else -> {
                consumer(content)
            }
        }
    }
}
