/*
 * Builds a SupportViewModel from the DataStoreHolder resolved from the Koin scope; definition
 * parameters are ignored.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import settings.store.DataStoreHolder
import support.SupportViewModel

@Suppress("UNCHECKED_CAST")
val SupportViewModelDefinition: Function2<Scope, DefinitionParameters, SupportViewModel>
    get() = { scope, _ ->
        SupportViewModel(
            scope.get<DataStoreHolder>(),
        )
    }
