/*
 * Builds a ContractViewModel from the ReportRepository in the Koin scope; definition parameters
 * are ignored and nothing else is resolved.
 */
package app.di

import app.contract.viewmodel.ContractViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.ReportRepository

@Suppress("UNCHECKED_CAST")
val SettingsViewModelDefinition: Function2<Scope, DefinitionParameters, ContractViewModel>
    get() = { scope, _ ->
        ContractViewModel(
            scope.get<ReportRepository>(),
        )
    }
