/*
 * Builds a PartnersViewModel around the SettlementRepository resolved from the Koin scope, without
 * reading any definition parameters.
 */
package app.di

import app.partners.PartnersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import settlement.SettlementRepository

@Suppress("UNCHECKED_CAST")
val SettlementViewModelDefinition: Function2<Scope, DefinitionParameters, PartnersViewModel>
    get() = { scope, _ ->
        PartnersViewModel(
            scope.get<SettlementRepository>(),
        )
    }
