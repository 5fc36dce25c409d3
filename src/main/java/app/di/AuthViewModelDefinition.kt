/*
 * Koin definition that builds an AuthViewModel from the AuthRepository resolved in the calling
 * scope; any passed parameters are ignored.
 */
package app.di

import app.auth.AuthRepository
import auth.AuthViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthViewModelDefinition : Function2<Scope, DefinitionParameters, AuthViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AuthViewModel {
        return AuthViewModel(scope.get<AuthRepository>())
    }
}
