/*
 * Creates a PhoneValidator from the Context resolved through Koin.
 */
package app.di

import android.content.Context
import org.koin.core.definition.Definition
import ui.PhoneValidator

val phoneValidatorSingleton: Definition<PhoneValidator> = {
    val context = get<Context>()
    PhoneValidator(context)
}
