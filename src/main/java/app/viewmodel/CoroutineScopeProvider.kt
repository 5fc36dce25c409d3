package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

/**
 * Gives a screen its view model from the Koin definitions, kept in the screen's ViewModelStore:
 * the same instance for the screen's whole life, across configuration changes.
 */
object CoroutineScopeProvider {

    @OptIn(KoinInternal::class)
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> provide(owner: ComponentActivity, clazz: KClass<T>): T {
        val parameters = ViewModelParameters(clazz, owner)
        val scope = GlobalContext.get().scopeRegistry.rootScope
        val provider = ViewModelProvider(owner, KoinViewModelFactory(scope, parameters))
        return ViewModelFactoryLambda(provider, parameters, clazz.java as Class<ViewModel>)() as T
    }

    inline fun <reified T : ViewModel> get(owner: ComponentActivity): T = provide(owner, T::class)
}
