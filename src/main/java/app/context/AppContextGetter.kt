/*
 * Supplies the App instance as the Context for a Koin definition, ignoring the scope and the
 * parameters passed in.
 */
package app.context

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import melneren.driver.mobileapp.App

internal class AppContextGetter(app: App) : (Scope, DefinitionParameters) -> Context {

    val context: Context = app

    override fun invoke(scope: Scope, params: DefinitionParameters): Context {
        return context
    }
}
