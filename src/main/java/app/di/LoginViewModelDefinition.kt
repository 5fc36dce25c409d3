/*
 * Builds a LoginViewModel around the LoginRepository from the scope; Koin throws at lookup if no
 * LoginRepository definition is loaded.
 */
package app.di

import app.login.LoginRepository
import app.login.viewmodel.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginViewModel {
        return LoginViewModel(scope.get<LoginRepository>())
    }
}
