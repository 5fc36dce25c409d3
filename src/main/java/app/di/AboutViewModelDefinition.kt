package app.di

import org.koin.core.scope.Scope
import support.AboutViewModel

@Suppress("UNCHECKED_CAST")
val AboutViewModelDefinition: Function2<Scope, m8.a_2, Any>
    get() = { _, _ ->
        AboutViewModel()
    }
