package app.di

import app.lorrora.SafetyAndHealthViewModel
import org.koin.core.scope.Scope
import safety.SafetyAndHealthRepository

@Suppress("UNCHECKED_CAST")
val TripViewModelDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ ->
        SafetyAndHealthViewModel(
            scope.get<SafetyAndHealthRepository>(),
        )
    }
