/*
 * Shows a short toast through the application Context held in Koin's global container.
 */
package ui

import android.content.Context
import android.widget.Toast
import org.koin.core.context.GlobalContext

/**
 * Shortcut Toast Message
 *
 * @param message
 * */
fun toast(message: String) {
    Toast.makeText(GlobalContext.get().get<Context>(), message, Toast.LENGTH_SHORT).show()
}
