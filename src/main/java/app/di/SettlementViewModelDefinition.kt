package app.di

import app.partners.PartnersViewModel
import org.koin.core.scope.Scope
import settlement.SettlementRepository

@Suppress("UNCHECKED_CAST")
val SettlementViewModelDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ ->
        PartnersViewModel(
            scope.get<SettlementRepository>(),
        )
    }
