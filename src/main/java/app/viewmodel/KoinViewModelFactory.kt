/*
 * Lets a ViewModelProvider create view models through Koin. create ignores the requested class and
 * resolves parameters.clazz from the scope with its qualifier and parameter producer, then casts
 * the result unchecked.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope

internal class KoinViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val parameters: ViewModelParameters<T>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val kClass = parameters.clazz
        val qualifier = parameters.qualifier
        val params = parameters.parametersProducer
        return scope.get(kClass, qualifier, params) as T
    }
}
