/*
 * Builds a SafetyAndHealthViewModel from the scope's SafetyAndHealthRepository; the property is
 * internal, so only code in the same module can reference it.
 */
package app.di

import app.lorrora.SafetyAndHealthViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import safety.SafetyAndHealthRepository

@Suppress("UNCHECKED_CAST")
internal val TripViewModelDefinition: Function2<Scope, DefinitionParameters, SafetyAndHealthViewModel>
    get() = { scope, _ ->
        SafetyAndHealthViewModel(
            scope.get<SafetyAndHealthRepository>(),
        )
    }
