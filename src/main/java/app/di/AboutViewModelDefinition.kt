/*
 * Koin factory lambda that builds a fresh AboutViewModel, ignoring both scope and parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import support.AboutViewModel

@Suppress("UNCHECKED_CAST")
val AboutViewModelDefinition: Function2<Scope, DefinitionParameters, AboutViewModel>
    get() = { _, _ ->
        AboutViewModel()
    }
