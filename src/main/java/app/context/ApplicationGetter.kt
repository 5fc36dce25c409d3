/*
 * Hands Koin the App instance as an Application, ignoring scope and parameters; the Context-typed
 * field is cast back on each call.
 */
package app.context

import android.app.Application
import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import melneren.driver.mobileapp.App

internal class ApplicationGetter(app: App) : (Scope, DefinitionParameters) -> Application {

    val application: Context = app

    override fun invoke(scope: Scope, params: DefinitionParameters): Application {
        return application as Application
    }
}
