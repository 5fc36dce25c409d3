package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.a1_2

internal class KoinViewModelFactory<T : ViewModel>(
    private val scope: p8.b_2,
    private val parameters: ViewModelParameters<T>
) : a1_2.b_2 {

    /**
     * modelClass is not used. The type comes from parameters.clazz, so the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> a(modelClass: Class<T>): T {
        val kClass = parameters.clazz
        val qualifier = parameters.qualifier
        val params = parameters.parametersProducer
        return scope.c(params, kClass, qualifier) as T
    }
}
