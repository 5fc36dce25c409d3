/*
 * Builds a WithdrawViewModel around the WithdrawRepository resolved from the scope; Koin throws at
 * creation time if no WithdrawRepository definition is loaded.
 */
package app.di

import app.withdraw.WithdrawViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import setting.withdraw.repository.WithdrawRepository

internal object WithdrawViewModelDefinition : Function2<Scope, DefinitionParameters, WithdrawViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): WithdrawViewModel {
        return WithdrawViewModel(scope.get<WithdrawRepository>())
    }
}
