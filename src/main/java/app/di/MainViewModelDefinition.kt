/*
 * Builds a MainViewModel from the MainRepository resolved in the scope; parameters are unused, so
 * callers cannot supply another repository at lookup.
 */
package app.di

import app.repository.MainRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import melneren.driver.mobileapp.main.viewModel.MainViewModel

internal object MainViewModelDefinition : Function2<Scope, DefinitionParameters, MainViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MainViewModel {
        return MainViewModel(scope.get<MainRepository>())
    }
}
